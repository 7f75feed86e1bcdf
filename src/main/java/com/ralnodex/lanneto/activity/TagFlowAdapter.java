/*
 * Builds one TextView per tag string for a flow layout, inflated from tag_flow_textview.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.TagAdapter;

import java.util.List;

class TagFlowAdapter extends TagAdapter<String> {
	
		final YueBanPublishYueBanActivity activity;
		
		public TagFlowAdapter(YueBanPublishYueBanActivity ac,List<String> datas) {
			super(datas);
			activity=ac;
		}

		@Override
		public View createView(FlowLayout parent, int position, String t) {
			// Inflated with tagsFlowLayout as the parent but not attached, so the view gets that
			// layout's params and is only returned.
			TextView textView=(TextView) activity.inflater.inflate(R.layout.tag_flow_textview, activity.tagsFlowLayout, false);
			textView.setText(t);
			return textView;
		}
	 
}
