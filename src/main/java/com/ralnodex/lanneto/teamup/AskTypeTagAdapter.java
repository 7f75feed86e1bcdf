/*
 * Turns each AskType into a TextView tag for the ask-type flow of AskFilterFragment, labelled with
 * its type name.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanneto.http.rq.AskType;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.TagAdapter;

import java.util.List;

   class AskTypeTagAdapter extends TagAdapter<AskType>{
	 
	     AskTypeTagAdapter(AskFilterFragment outer, List askTypes,
			LayoutInflater inflater)
	{
		super(askTypes);
		this.outer = outer;
		this.inflater = inflater;
	}

	public View createView(FlowLayout parent, int position, AskType s)
	     {
	         // Inflated against askTypeFlow with attachToRoot false, so the parent's layout params
	         // apply while the view is returned unattached for the flow to place.
	         TextView tv = (TextView)inflater.inflate(R.layout.filter_popup_tv_item,
	        		 outer.askTypeFlow, false);
	         tv.setText(s.getTypeName());
	         return tv;
	     }
	   
	     private final LayoutInflater inflater;
	    final AskFilterFragment outer;

	
	 }
