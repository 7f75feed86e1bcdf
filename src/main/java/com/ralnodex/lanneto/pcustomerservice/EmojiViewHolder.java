package com.ralnodex.lanneto.pcustomerservice;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One chat row's views, kept as the row's tag by MessageAdapter.
 */
class EmojiViewHolder {
	ImageView avatarView;
	ImageView smallAvatar;
	ImageView pictureView;
	TextView contentText;
	TextView nameText;
	TextView subtitleText;
	TextView titleText;
	RelativeLayout imageLayout;
	RelativeLayout textLayout;
	boolean mine;
	final MessageAdapter adapter;

	EmojiViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}
}
