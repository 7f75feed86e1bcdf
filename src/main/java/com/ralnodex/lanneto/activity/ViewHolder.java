/*
 * Holds the child views of one pre_list_item row, so the adapters can rebind a recycled row
 * without looking up its views again. The constructor has xUtils fill each annotated field from
 * the matching id under rootView, then stores itself as the row's tag.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 暂存需要绑定的数据
 * 
 */
class ViewHolder {
	@ViewInject(R.id.datetext)
	TextView dateText;
	@ViewInject(R.id.datehead)
	LinearLayout dateHeader;
	@ViewInject(R.id.photo)
	ImageView photoView;
	@ViewInject(R.id.photo_mark)
	ImageView photoMarkView;
	@ViewInject(R.id.spotname)
	TextView spotText;
	@ViewInject(R.id.savetime)
	TextView timeText;
	@ViewInject(R.id.notetext)
	TextView noteText;
	@ViewInject(R.id.soundbtn)
	TextView soundView;
	final ReleaseTravelsActivity activity;
	View rootView;

	public ViewHolder(ReleaseTravelsActivity activity, View rootView) {
		super();
		this.activity = activity;
		this.rootView = rootView;
		// Injection runs before the tag is set, so any holder read back from a tag already has its
		// fields filled.
		ViewUtils.inject(this, rootView);
		// The adapters' getView reads this tag back on recycled rows, so it must be set here.
		rootView.setTag(this);
	}
}
