/*
 * Turns each tag string into a TextView built from item_tag_youji, for the activity's tag flow
 * layout.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.TagAdapter;

import java.util.List;

class TagFlowAdapter2 extends TagAdapter<String> {
final YueBanXiangQingActivity activity;
	public TagFlowAdapter2(YueBanXiangQingActivity activity, List datas) {
		super(datas);
		this.activity = activity;
	}

	@Override
	public View createView(FlowLayout parent, int position, String t) {
		// Inflated with tagLayout as the parent only for its layout params; false leaves the view
		// unattached.
		TextView tv = (TextView) activity.inflater.inflate(
                R.layout.item_tag_youji, activity.tagLayout, false);
		tv.setText(t);
		return tv;
	}

}
