/*
 * Handles a tap on an ask-type tag by looking up the AskType at the tapped position in
 * AskFilterFragment.askTypes and passing its ID to the host activity.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.activity.WenDaWoYaoWen;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.OnTagClickListener;

 class AskTypeTagClickListener implements OnTagClickListener{
	 
	 AskTypeTagClickListener(AskFilterFragment outer){
		super();
		this.outer = outer;
	}
	public boolean onTagClick(View view, int position, FlowLayout parent)
	 {     
		 int typeid = outer.askTypes.get(position).getID();
		 // The host must be WenDaWoYaoWen; under any other activity this cast throws.
		 WenDaWoYaoWen activity = (WenDaWoYaoWen)outer.getActivity();
		 activity.setTypeId(typeid);		
        return true;
	 }
	 
	 final AskFilterFragment outer;
}
