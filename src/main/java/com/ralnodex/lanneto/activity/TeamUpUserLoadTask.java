/*
 * Loads the current user's team-up profile in the background. For each cut image URL it
 * synchronously fetches a small bitmap and appends it to editBitmaps and bitmapList, and adds the
 * URL to addedNumbers. PhotoSelectedDeleteListener later removes entries from these lists by
 * position. On the main thread the task attaches the grid adapter, fills the contact fields or
 * their hints, highlights the gender choice and shows the age bracket. The profile is passed
 * through activity.teamUpUser, and the task's own result is always null.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.TeamUpUser;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.nostra13.universalimageloader.core.assist.ImageSize;

class TeamUpUserLoadTask extends AsyncTask<Void, Void, TeamUpUser> {

	private Dialog progressDialog;
	final YueBanCommitActivity activity;

	TeamUpUserLoadTask(YueBanCommitActivity activity) {
		this.activity = activity;
	}

	@Override
	protected TeamUpUser doInBackground(Void... params) {
		return loadTeamUpUser(params);
	}
	
	protected TeamUpUser loadTeamUpUser(Void... params) {
		ApiService apiService = new ApiService();
		activity.teamUpUser = apiService.getTeamUpUser(activity.getApplicationContext(), activity.userId + "");
		// Images are fetched only when the profile loaded and cutImages is set, so a failed
		// profile call adds no photos.
		if (activity.teamUpUser != null && activity.cutImages != null) {
			for (int i = 0; i < activity.cutImages.length; i++) {
				// Each image is loaded at a target size of 80 by 50.
				ImageSize mImageSize = new ImageSize(80, 50);
				Bitmap bitmap = activity.imageLoader.loadImageSync(activity.cutImages[i], mImageSize, activity.options);
				activity.editBitmaps.add(bitmap);
				activity.bitmapList.add(bitmap);
				activity.addedNumbers.add(activity.cutImages[i]);
			}
		}
		// showTeamUpUser reads activity.teamUpUser, not its parameter, so null is returned in
		// every case.
		return null;
	}

	@Override
	protected void onPostExecute(TeamUpUser teamUpUser) {
		showTeamUpUser(teamUpUser);
	}
	
	protected void showTeamUpUser(TeamUpUser teamUpUser) {
		if (activity.hasDefaultImage) {
			progressDialog.dismiss();
			activity.hasDefaultImage = false;
		}
		// With more than four entries in editBitmaps, moreCountView is hidden.
		if (activity.editBitmaps.size() > 4) {
			activity.moreCountView.setVisibility(View.GONE);
		}
		activity.avatarImage.setVisibility(View.GONE);
		// The grid is attached before the null check, so photos appear even when the profile call
		// failed.
		activity.photoGrid.setAdapter(activity.gridAdapter);
		activity.gridAdapter.notifyDataSetChanged();
		if (activity.teamUpUser == null) {
			return;
		}
		
		String wxContact = activity.teamUpUser.getWxContact();
		// Each contact value must be non-null because isEmpty is called on it; an empty value sets
		// the field's hint instead of its text.
		if (!wxContact.isEmpty()) {
			activity.nameEdit.setText(wxContact);
		} else {
			activity.nameEdit.setHint("微信");
		}
		String qqContact = activity.teamUpUser.getQQContact();
		if (!qqContact.isEmpty()) {
			activity.countEdit.setText(qqContact);
		} else {
			activity.countEdit.setHint("QQ");
		}
		
		String mobileContact = activity.teamUpUser.getMobileContact();
		if (!mobileContact.isEmpty()) {
			activity.numberEdit.setText(mobileContact);
		} else {
			activity.numberEdit.setHint("号码");
		}
		
		String emailContact = activity.teamUpUser.getEmailContact();
		if (!emailContact.isEmpty()) {
			activity.remarkEdit.setText(emailContact);
		} else {
			activity.remarkEdit.setHint("邮箱");
		}
		// 年龄属性(1-出生年代：60后，2：70后，3：80后，4：85后，5：90后，6：00后)
		// 性别(0-男，1-女)
		int userSex = activity.teamUpUser.getUserSex();
		// Code 0 selects the male background and icon, and 1 the female; any other value leaves
		// both unselected.
		if (userSex == 0) {
			activity.boyIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.yueban_quact_man1));
			activity.boyLayout.setBackgroundResource(R.drawable.yueban_pop_sexselect_buttonbg);
			activity.gridLayout.setBackgroundResource(R.drawable.yueban_pop_sexselect_none);
			activity.gridIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.yueban_quact_girl2));

		} else if (userSex == 1) {
			activity.gridLayout.setBackgroundResource(R.drawable.yueban_pop_sexselect_buttonbg);
			activity.gridIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.yueban_quact_girl1));
			activity.boyIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.yueban_quact_man2));
			activity.boyLayout.setBackgroundResource(R.drawable.yueban_pop_sexselect_none);
		} else {
			activity.boyIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.yueban_quact_man2));
			activity.boyLayout.setBackgroundResource(R.drawable.yueban_pop_sexselect_none);
			activity.gridLayout.setBackgroundResource(R.drawable.yueban_pop_sexselect_none);
			activity.gridIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.yueban_quact_girl2));
		}
		
		// Codes 1 to 6 follow the mapping above; any other code shows 90后, the same as code 5.
		switch (activity.teamUpUser.getUserAge()) {
			case 1:
				activity.ageView.setText("60后");
				break;
				
			case 2:
				activity.ageView.setText("70后");
				break;
				
			case 3:
				activity.ageView.setText("80后");
				break;
				
			case 4:
				activity.ageView.setText("85后");
				break;
				
			case 5:
				activity.ageView.setText("90后");
				break;
				
			case 6:
				activity.ageView.setText("00后");
				break;
			
			default:
				activity.ageView.setText("90后");
				break;
		}
	}

	@Override
	protected void onPreExecute() {
		// The dialog kept here is dismissed in showTeamUpUser under the same flag, which is then
		// cleared.
		if (activity.hasDefaultImage) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
		}
		super.onPreExecute();
	}
	
}
