/*
 * Turns each reward option string into a TextView tag for the reward flow of AskFilterFragment.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.TagAdapter;

  class StringTagAdapter extends TagAdapter<String>{
	 
	     StringTagAdapter(AskFilterFragment outer, String[] strings, LayoutInflater inflater) {
		super(strings);
		this.outer = outer;
		this.inflater = inflater;
	}

	public View createView(FlowLayout parent, int position, String s)
	     {
	         TextView tv = (TextView)inflater.inflate(R.layout.filter_popup_tv_item,
	        		 outer.rewardFlow, false);
	         // The label is read from outer.rewardOptions by position rather than from s; both
	         // agree because bindTags builds this adapter from that same array.
	         tv.setText(outer.rewardOptions[position]);
	         return tv;
	     }
	     final AskFilterFragment outer;
	     private final LayoutInflater inflater;
	
}
