package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class YueBanBigPictureBackListener implements View.OnClickListener{

	/** 父Activity */
	final YueBanBigPictureActivity activity;

	YueBanBigPictureBackListener(YueBanBigPictureActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Back button of the picture viewer; closing goes through NetworkUtils.goBack.
		NetworkUtils.goBack(activity);
	}
	
}
