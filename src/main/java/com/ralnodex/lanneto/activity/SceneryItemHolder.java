/*
 * Caches a scenery row's name and thumbnail views. xUtils ViewInject binds them from the listed
 * ids when SceneryListAdapter inflates the row, and the holder also keeps that adapter.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * @类名: SceneryItemHolder.java
 * @描述: 填充数据的Item的持有者.
 */
public class SceneryItemHolder {

	@ViewInject(R.id.title_item)
	TextView nameText;

	@ViewInject(R.id.thumbnail_item)
	ImageView coverImage;

	final SceneryListAdapter owner;

	public SceneryItemHolder(SceneryListAdapter param) {
		owner = param;
	}

}
