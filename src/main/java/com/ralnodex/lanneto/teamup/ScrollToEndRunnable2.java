/*
 * Scrolls the AskFilterFragment scroll view to its bottom; DestinationTagClickListener starts it
 * on a new thread after a destination tap.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ScrollView;

  class ScrollToEndRunnable2
	     implements Runnable
	   {

		 ScrollToEndRunnable2(DestinationTagClickListener owner)
		{
			super();
			this.owner = owner;
		}


		public void run()
	     {
	    	 owner.outer.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	     }

		final DestinationTagClickListener owner;

	   }
