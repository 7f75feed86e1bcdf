/*
 * Writes the interests activity's selected items into the first cached profile as one
 * comma-separated string, then finishes the activity.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.data.BitmapLoader;

/**
 * 确认更新兴趣
 */
class InterestsConfirmClickListener implements
		View.OnClickListener {
	/**
	 * 兴趣
	 */
	private String selectedInterests;

	@Override
	public void onClick(View v) {
		String joined = "";
		// Two or more items are joined with a trailing comma that is then cut off, so a, b, c
		// builds "a,b,c," and stores "a,b,c".
		if (activity.selectedInterests.size() > 1) {
			// 用，拼接
			for (int i = 0; i < activity.selectedInterests.size(); i++) {
				joined += activity.selectedInterests.get(i) + ",";
			}
			// 去掉最后一个逗号
			selectedInterests = joined.substring(0, joined.length() - 1);
			BitmapLoader.profiles.get(0).setInterest(selectedInterests);
		} else if (activity.selectedInterests.size() == 1) {
			String single = String.valueOf(activity.selectedInterests.get(0));
			BitmapLoader.profiles.get(0).setInterest(single);
		} else {
			BitmapLoader.profiles.get(0).setInterest("");
		}
		activity.finish();
	}

	/**
	 * 添加兴趣
	 */
	final ShoppingVipPersonalSettingsInterestsActivity activity;

	InterestsConfirmClickListener(
			ShoppingVipPersonalSettingsInterestsActivity shoppingvippersonalsettingsinterestsactivity) {
		this.activity = shoppingvippersonalsettingsinterestsactivity;
	}
}
