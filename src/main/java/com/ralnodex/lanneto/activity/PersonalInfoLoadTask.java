package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads the user's profile off the UI thread. It then fills the settings views and copies each
 * field into the first entry of BitmapLoader.profiles.
 */
class PersonalInfoLoadTask extends AsyncTask<Void, Void, Void> {

	private Dialog progressDialog;
	final ShoppingVipPersonalSettingsActivity activity;

	PersonalInfoLoadTask(ShoppingVipPersonalSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Created on first use and kept on the activity.
		if (activity.apiService == null) {
			activity.apiService = new ApiService();
		}
		activity.userInfo = activity.apiService.getUser(activity.getApplicationContext(), activity.userId,
				activity.sessionKey);
		return null;
	}

	protected void onPostExecute(Void result) {
		// A null result leaves every view and field untouched; only the dialog is dismissed.
		if (activity.userInfo != null) {
			String face = activity.userInfo.getFace();
			activity.faceUrl = face;
			// A null or empty face URL shows the default avatar. faceUrl keeps the raw value
			// either way.
			if (face != null && !face.equals("")) {
				ImageLoader.getInstance().displayImage(face, activity.avatarView,
						activity.avatarOptions);
				// BitmapLoader.profiles must hold at least one entry, because every field below is
				// written into index 0.
				BitmapLoader.profiles.get(0).setIconNet(face);
				Log.d("ShoppingVipPersonalSettingsActivity", "onCr走了网络图片" + face);

			} else {
				Log.d("ShoppingVipPersonalSettingsActivity", "onCr没走" + face);
				activity.avatarView.setImageResource(R.drawable.friend_for_default_icon);
			}
			String customNick = activity.userInfo.getCustomNick();
			if (customNick != null && !customNick.equals("")) {
				activity.nickView.setText(customNick);
				BitmapLoader.profiles.get(0).setName(customNick);
			} else {
				activity.nickView.setText("");
			}
			// Codes 0 and 3+ show blank text. Only 1 (男) and 2 (女) set pickedSex. An unknown code
			// leaves pickedSex and sexValue as they were.
			int sex = activity.userInfo.getSex();
			BitmapLoader.profiles.get(0).setSex(sex);
			if (sex == 0) {
				activity.sexView.setText("");
				activity.sexValue = 0;
			} else if (sex == 1) {
				activity.sexView.setText("男");
				activity.pickedSex = "男";
				activity.sexValue = 1;
			} else if (sex == 2) {
				activity.sexView.setText("女");
				activity.pickedSex = "女";
				activity.sexValue = 2;
			} else {
				activity.sexView.setText("");
			}
			String birthdayDay = activity.userInfo.getBirthdayDay();
			BitmapLoader.profiles.get(0).setTime(birthdayDay);
			activity.birthdayText = birthdayDay;
			// A null or empty birthday displays 1900-1-1, while birthdayText and the profile keep
			// the raw value.
			if (birthdayDay != null && !birthdayDay.equals("")) {
				activity.birthdayView.setText(birthdayDay);
			} else {
				activity.birthdayView.setText("1900-1-1");
			}
			String email = activity.userInfo.getEmail();
			BitmapLoader.profiles.get(0).setMial(email);
			activity.emailText = email;
			if (email != null && !email.equals("")) {
				activity.emailView.setText(email);
			} else {
				activity.emailView.setText("");
			}
			// The != 0 test unboxes income, so a null income throws here. A value of 3000 is shown
			// and stored as "3000.0".
			Double income = activity.userInfo.getIncome();
			BitmapLoader.profiles.get(0).setIncome(income + "");
			activity.incomeText = income + "";
			if (income != 0) {
				activity.incomeView.setText(income + "");
			} else {
				activity.incomeView.setText("0");
			}
			// Codes 0 to 8 map to the labels in order. Any other code blanks the text and sets
			// educationValue to 0 but leaves pickedEducation unchanged.
			int education = activity.userInfo.getTecher();
			BitmapLoader.profiles.get(0).setEducation(education);
			if (education == 0) {
				activity.educationView.setText("保密");
				activity.pickedEducation = "保密";
				activity.educationValue = 0;
			} else if (education == 1) {
				activity.educationView.setText("初中");
				activity.pickedEducation = "初中";
				activity.educationValue = 1;
			} else if (education == 2) {
				activity.educationView.setText("高中");
				activity.pickedEducation = "高中";
				activity.educationValue = 2;
			} else if (education == 3) {
				activity.educationView.setText("中专");
				activity.pickedEducation = "中专";
				activity.educationValue = 3;
			} else if (education == 4) {
				activity.educationView.setText("大专");
				activity.pickedEducation = "大专";
				activity.educationValue = 4;
			} else if (education == 5) {
				activity.educationView.setText("本科");
				activity.pickedEducation = "本科";
				activity.educationValue = 5;
			} else if (education == 6) {
				activity.educationView.setText("硕士");
				activity.pickedEducation = "硕士";
				activity.educationValue = 6;
			} else if (education == 7) {
				activity.educationView.setText("博士");
				activity.pickedEducation = "博士";
				activity.educationValue = 7;
			} else if (education == 8) {
				activity.educationView.setText("其他");
				activity.pickedEducation = "其他";
				activity.educationValue = 8;
			} else {
				activity.educationView.setText("");
				activity.educationValue = 0;
			}
			// Codes 0 to 2 map to 保密, 未婚 and 已婚. Any other code is treated as 0 (保密).
			int maritalStatus = activity.userInfo.getMaritalStatus();
			BitmapLoader.profiles.get(0).setSex(maritalStatus);
			if (maritalStatus == 0) {
				activity.maritalView.setText("保密");
				activity.maritalText = "保密";
				activity.maritalValue = 0;
			} else if (maritalStatus == 1) {
				activity.maritalView.setText("未婚");
				activity.maritalText = "未婚";
				activity.maritalValue = 1;
			} else if (maritalStatus == 2) {
				activity.maritalView.setText("已婚");
				activity.maritalText = "已婚";
				activity.maritalValue = 2;
			} else {
				activity.maritalView.setText("保密");
				activity.maritalText = "保密";
				activity.maritalValue = 0;
			}

			activity.interests = activity.userInfo.getInterests();
			// The count is the number of comma-separated entries, so "a,b,c" shows 3. Trailing
			// empty entries are dropped, so "a,b," shows 2. With no interests the profile's
			// interest is not written.
			if (activity.interests == null || "".equals(activity.interests)) {
				activity.interestsView.setText("" + 0);
			} else {
				BitmapLoader.profiles.get(0).setInterest(activity.interests);
				String[] interestsArr = activity.interests.split(",");
				activity.interestsView.setText("" + interestsArr.length);
			}
		}

		// progressDialog is set only when this task showed it in onPreExecute.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onPostExecute(result);
	}

	protected void onPreExecute() {
		// Only the first load shows the dialog. This class only increments loadingCount, so later
		// loads run without one.
		if (activity.loadingCount == 0) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
			activity.loadingCount++;
		}
		super.onPreExecute();
	}
}
