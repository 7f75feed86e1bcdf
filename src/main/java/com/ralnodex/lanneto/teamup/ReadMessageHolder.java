package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

// 已读消息：
class ReadMessageHolder {
	final ReadMessageFragment fragment;

	ReadMessageHolder(ReadMessageFragment fragment) {
		this.fragment = fragment;
	}

	ImageView avatarView;
	TextView titleView;
	TextView timeView;
	TextView contentView;
}
