/*
 * Turns each destination string into a TextView tag for a flow layout, inflated from
 * destination_flow_textview.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.TagAdapter;

import java.util.List;

class DestinationFlowAdapter extends TagAdapter<String> {
		final YueBanPublishYueBanActivity activity;
		
		public DestinationFlowAdapter(YueBanPublishYueBanActivity ac,List<String> datas) {
			super(datas);
			activity=ac;
		}
		@Override
		public View createView(FlowLayout parent, int position, String t) {
			// Inflated with tagFlowLayout as the parent but with attachToRoot false, so the view
			// gets that layout's params and is only returned, not attached.
			TextView textView=(TextView) activity.inflater.inflate(R.layout.destination_flow_textview, activity.tagFlowLayout, false);
			textView.setText(t);
			return textView;
		}
	 
}
