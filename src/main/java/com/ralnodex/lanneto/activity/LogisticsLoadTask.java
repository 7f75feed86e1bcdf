/*
 * Fetches the logistics list for one trade in the background and turns each logistics type into a
 * titled tab page on the activity's pager. doInBackground builds the API request from the
 * activity's sessionKey and tradeId, stores the response in a field and calls publishProgress, so
 * updateLogisticsTabs reads that field on the UI thread. The task appends to the activity's titles
 * and fragments lists, which PhysicalDistributionPagerAdapter reads. Once the task finishes, it
 * dismisses the loading dialog shown in onPreExecute.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Logistics;
import com.lanneto.http.rq.LogisticsListGetResponse;
import com.lanneto.http.rq.LogisticsType;
import com.ralnodex.lanneto.teamup.LogisticsFragment;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class LogisticsLoadTask extends AsyncTask{
	private Dialog progressDialog;
	private LogisticsListGetResponse response;
	private List<LogisticsType> logisticsTypes;
	private List<Logistics> logistics;
	
    final ShoppingVIPPhysicalDistribution activity;
    
	LogisticsLoadTask(ShoppingVIPPhysicalDistribution activity) {
		this.activity = activity;
	}

	protected Boolean loadLogistics(Void... params) 
	{
		response = new ApiService(). 
			requestLogistics(activity, activity.sessionKey, activity.tradeId);
		
		// The UI work happens in the progress callback rather than in onPostExecute, and nothing
		// else inspects the returned true.
		publishProgress(new Integer[0]);
		return true;
	}
	
	protected void handleResult(Boolean result) 
	{
		if (progressDialog != null)
			progressDialog.dismiss();
		
		super.onPostExecute(result);
	}
	
	protected void updateLogisticsTabs(Integer... progress)
	{
		if (response != null)
		{
			logisticsTypes = response.getLogistics();

			// A null or empty list returns before the pager is set up, so no tabs and no adapter
			// appear.
			if (logisticsTypes == null || logisticsTypes.size() == 0)
				return;
		
			for (int i = 0; i < logisticsTypes.size(); i++)
			{
				String typeName = logisticsTypes.get(i).getLogisticsTypeName();
				
				if (typeName != null)
					activity.titles.add(typeName);

				logistics = logisticsTypes.get(i).getLogistics();
				LogisticsFragment fragment = new LogisticsFragment(logistics, activity.trade);
				activity.fragments.add(fragment);
			}

			if (activity.fragments != null)
        	{
				activity.tabIndicator.setVisibility(View.VISIBLE);
				// The limit equals the type count, so every page stays alive once created. With
				// three types the limit of 3 covers every other page, and swiping destroys none of
				// them.
				activity.viewPager.setOffscreenPageLimit(logisticsTypes.size());
				activity.viewPager.setAdapter(new PhysicalDistributionPagerAdapter(activity, activity.getSupportFragmentManager()));
				activity.tabIndicator.setViewPager(activity.viewPager);
				activity.tabIndicator.setOnPageChangeListener(activity.pageChangeListener);
			}
		}
	}

	protected Object doInBackground(Object... params)
	{
		return loadLogistics(new Void[0]);
	}

	protected void onPostExecute(Object result)
	{
		handleResult((Boolean) result);
	}

	protected void onPreExecute()
	{
		progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
		super.onPreExecute();
	}

	protected void onProgressUpdate(Object... values)
	{
		updateLogisticsTabs((Integer[]) values);
	}
}
