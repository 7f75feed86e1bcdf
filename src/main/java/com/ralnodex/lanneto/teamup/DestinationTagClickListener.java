/*
 * Handles a tap on a destination tag: it passes the destination's ID and name to the host
 * WenDaWoYaoWen activity, then scrolls the filter panel to its bottom.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.activity.WenDaWoYaoWen;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.OnTagClickListener;

 class DestinationTagClickListener implements OnTagClickListener{
	 DestinationTagClickListener(AskFilterFragment outer){
		super();
		this.outer = outer;
	}
	public boolean onTagClick(View view, int position, FlowLayout parent)
	 {     
		 
		 // Positions index outer.destinations, the same list DestinationTagAdapter was built from,
		 // so tag order and list order match.
		 int mddid = outer.destinations.get(position).getID();
		 WenDaWoYaoWen activity = (WenDaWoYaoWen)outer.getActivity();
		 activity.setDestinationId(mddid);
		 activity.showText(1, outer.destinations.get(position).getDestinationName());

		 // The scroll runs in ScrollToEndRunnable2 on a new thread.
		 new Thread(new ScrollToEndRunnable2(this)).start();
		 return true;
	 }
	 final AskFilterFragment outer;

}
