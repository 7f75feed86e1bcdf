/*
 * Loads the user identified by activity.userId and sessionKey on a background thread and spreads
 * the result over the personal settings screen. doInBackground stores the fetched user in
 * activity.user. onPostExecute then fills in the avatar, name, sex, birthday, email, income,
 * education, marital status and interest count. It copies each value into the first entry of
 * BitmapLoader.profiles and into the selected labels and codes that the picker popups start from.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class PersonalInfoLoadTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Stays null unless onPreExecute showed the dialog, which the null check before dismissal
	 * relies on.
	 */
	private Dialog progressDialog;
	final ShoppingVipPersonalSettingsActivity activity;

	PersonalInfoLoadTask(ShoppingVipPersonalSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Created lazily on the worker thread the first time a run finds it missing.
		if (activity.apiService == null) {
			activity.apiService = new ApiService();
		}
		// The result goes into a field that onPostExecute reads on the UI thread after this method
		// returns.
		activity.user = activity.apiService.getUser(activity.getApplicationContext(), activity.userId,
				activity.sessionKey);
		return null;
	}

	protected void onPostExecute(Void result) {
		// A null user skips every field update, but the dialog is still dismissed below.
		if (activity.user != null) {
			String face = activity.user.getFace();
			activity.netIconUrl = face;
			// netIconUrl is recorded even when it is empty or null. Only a non-empty URL is loaded
			// into the avatar and copied to the profile; otherwise the default icon is shown and
			// the profile's icon is left unchanged.
			if (face != null && !face.equals("")) {
				ImageLoader.getInstance().displayImage(face, activity.avatarImage,
						activity.imageOptions);
				BitmapLoader.profiles.get(0).setIconNet(face);
				Log.d("ShoppingVipPersonalSettingsActivity", "onCr走了网络图片" + face);

			} else {
				Log.d("ShoppingVipPersonalSettingsActivity", "onCr没走" + face);
				activity.avatarImage.setImageResource(R.drawable.friend_for_default_icon);
			}
			String customNick = activity.user.getCustomNick();
			// An empty nickname clears the name field without touching the profile name.
			if (customNick != null && !customNick.equals("")) {
				activity.nameText.setText(customNick);
				BitmapLoader.profiles.get(0).setName(customNick);
			} else {
				activity.nameText.setText("");
			}
			int sex = activity.user.getSex();
			// The raw sex value reaches the profile before the check, so an out-of-range code is
			// stored while the screen shows blank. For 0 or an out-of-range code, sexSelected
			// keeps its previous label.
			BitmapLoader.profiles.get(0).setSex(sex);
			if (sex == 0) {
				activity.sexText.setText("");
				activity.sexCode = 0;
			} else if (sex == 1) {
				activity.sexText.setText("男");
				activity.sexSelected = "男";
				activity.sexCode = 1;
			} else if (sex == 2) {
				activity.sexText.setText("女");
				activity.sexSelected = "女";
				activity.sexCode = 2;
			} else {
				activity.sexText.setText("");
			}
			String birthdayDay = activity.user.getBirthdayDay();
			// The birthday is stored unchanged in the profile and in birthdayValue, even when
			// null. The "1900-1-1" fallback exists only on screen.
			BitmapLoader.profiles.get(0).setTime(birthdayDay);
			activity.birthdayValue = birthdayDay;
			if (birthdayDay != null && !birthdayDay.equals("")) {
				activity.birthdayText.setText(birthdayDay);
			} else {
				activity.birthdayText.setText("1900-1-1");
			}
			String email = activity.user.getEmail();
			// The email is stored raw in the same way and shown only when non-empty.
			BitmapLoader.profiles.get(0).setMial(email);
			activity.emailValue = email;
			if (email != null && !email.equals("")) {
				activity.emailText.setText(email);
			} else {
				activity.emailText.setText("");
			}
			// A null income is treated as 0. A value of 3000 is shown
			// and stored as "3000.0".
			Double income = activity.user.getIncome() == null ? 0.0 : activity.user.getIncome();
			BitmapLoader.profiles.get(0).setIncome(income + "");
			activity.incomeValue = income + "";
			// The Double is unboxed for the comparison. A missing income therefore shows "0" on
			// screen, while incomeValue and the profile hold "0.0".
			if (income != 0) {
				activity.incomeText.setText(income + "");
			} else {
				activity.incomeText.setText("0");
			}
			int education = activity.user.getTecher();
			// Codes 0 to 8 match the labels used by EducationConfirmListener. Any other code is
			// stored raw in the profile, blanks the text, resets educationCode to 0 and keeps the
			// previous educationSelected.
			BitmapLoader.profiles.get(0).setEducation(education);
			if (education == 0) {
				activity.educationText.setText("保密");
				activity.educationSelected = "保密";
				activity.educationCode = 0;
			} else if (education == 1) {
				activity.educationText.setText("初中");
				activity.educationSelected = "初中";
				activity.educationCode = 1;
			} else if (education == 2) {
				activity.educationText.setText("高中");
				activity.educationSelected = "高中";
				activity.educationCode = 2;
			} else if (education == 3) {
				activity.educationText.setText("中专");
				activity.educationSelected = "中专";
				activity.educationCode = 3;
			} else if (education == 4) {
				activity.educationText.setText("大专");
				activity.educationSelected = "大专";
				activity.educationCode = 4;
			} else if (education == 5) {
				activity.educationText.setText("本科");
				activity.educationSelected = "本科";
				activity.educationCode = 5;
			} else if (education == 6) {
				activity.educationText.setText("硕士");
				activity.educationSelected = "硕士";
				activity.educationCode = 6;
			} else if (education == 7) {
				activity.educationText.setText("博士");
				activity.educationSelected = "博士";
				activity.educationCode = 7;
			} else if (education == 8) {
				activity.educationText.setText("其他");
				activity.educationSelected = "其他";
				activity.educationCode = 8;
			} else {
				activity.educationText.setText("");
				activity.educationCode = 0;
			}
			int maritalStatus = activity.user.getMaritalStatus();
			// Only 1 and 2 have their own labels. Every other value displays as "保密" with code 0,
			// although the profile keeps the raw number.
			BitmapLoader.profiles.get(0).setState(maritalStatus);
			if (maritalStatus == 0) {
				activity.maritalText.setText("保密");
				activity.maritalSelected = "保密";
				activity.maritalCode = 0;
			} else if (maritalStatus == 1) {
				activity.maritalText.setText("未婚");
				activity.maritalSelected = "未婚";
				activity.maritalCode = 1;
			} else if (maritalStatus == 2) {
				activity.maritalText.setText("已婚");
				activity.maritalSelected = "已婚";
				activity.maritalCode = 2;
			} else {
				activity.maritalText.setText("保密");
				activity.maritalSelected = "保密";
				activity.maritalCode = 0;
			}

			activity.interestsValue = activity.user.getInterests();
			// Interests are comma-separated, and the count is the number of pieces, so "a,b,c"
			// shows 3. String.split drops trailing empty pieces, so "a,b," shows 2. An empty or
			// null list shows 0 and leaves the profile's interests unchanged.
			if (activity.interestsValue == null || "".equals(activity.interestsValue)) {
				activity.interestsCountText.setText("" + 0);
			} else {
				BitmapLoader.profiles.get(0).setInterest(activity.interestsValue);
				String[] interestsArr = activity.interestsValue.split(",");
				activity.interestsCountText.setText("" + interestsArr.length);
			}
		}

		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onPostExecute(result);
	}

	protected void onPreExecute() {
		// Only a run that starts while the counter is zero shows the dialog. The counter is then
		// raised, and this class never lowers it, so later runs load without a dialog.
		if (activity.loadingCount == 0) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
			activity.loadingCount++;
		}
		super.onPreExecute();
	}
}
