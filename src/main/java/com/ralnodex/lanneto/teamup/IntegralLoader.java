/*
 * Background job that fetches the user's points for AskFilterFragment, stores the total on the
 * fragment, then posts IntegralTextUpdater to the UI thread to show it.
 */
package com.ralnodex.lanneto.teamup;

import com.ralnodex.lanneto.utils.ApiService;

	  class IntegralLoader implements Runnable
	  {

			IntegralLoader(AskFilterFragment outer)
			{
				super();
				this.outer = outer;
			}

			public void run()
			{
				// ApiService is created once and kept on the fragment for later calls.
				if(outer.dataHelper == null)
					outer.dataHelper = new ApiService();
				outer.integralData=outer.dataHelper.getIntegralData(outer.getActivity(),"1","100","1",outer.sessionKey);			
				// Null data from the fetch leaves the total at 0.
				if(outer.integralData != null)
				{
					outer.integrals=outer.integralData.getIntegrals();
				}
				else outer.integrals = 0 ;
				android.app.Activity activity = outer.getActivity();
				// getActivity returns null once the fragment is detached, in which case the label
				// update is dropped.
				if (activity != null)
					activity.runOnUiThread(new IntegralTextUpdater(this));
		
			}

			final AskFilterFragment outer;
	    }
