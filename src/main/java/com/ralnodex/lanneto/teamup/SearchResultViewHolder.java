package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one ask row of AskListAdapter5, found once per inflated row and kept in its tag.
 */
class SearchResultViewHolder {
	ImageView avatar;
	TextView rewards;
	TextView nick;
	TextView destinationName;
	TextView typeName;
	TextView title;
	TextView content;
	ImageView pic1;
	ImageView pic2;
	ImageView pic3;
	TextView replies;
	TextView postTime;
	RelativeLayout replyLayout;
	LinearLayout container;
	final WendaListFragment fragment;

	SearchResultViewHolder(WendaListFragment fragment) {
		this.fragment = fragment;
	}
}
