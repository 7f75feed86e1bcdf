package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

// 系统消息：
class SystemMessageHolder {
	final SystemMessageFragment fragment;

	SystemMessageHolder(SystemMessageFragment fragment) {
		this.fragment = fragment;
	}

	ImageView avatarView;
	TextView titleView;
	TextView timeView;
	TextView contentView;
}
