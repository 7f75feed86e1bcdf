/*
 * Runs on the UI thread and writes the points total into the fragment's label; a total of 35 gives
 * "(您目前拥有35分)".
 */
package com.ralnodex.lanneto.teamup;

	  class IntegralTextUpdater implements Runnable
	  {

			IntegralTextUpdater(IntegralLoader outer)
			{
				super();
				this.outer = outer;
			}

			public void run()
			{
				// Zero and negative totals both show as 0.
				if(outer.outer.integrals>0)
				{
					outer.outer.integralText.setText("("+"您目前拥有" +outer.outer.integrals + "分"+")");
				}
				else 
				{
					outer.outer.integralText.setText("("+"您目前拥有" +"0分"+")");
				}
		
			}

			final IntegralLoader outer;
	    }
