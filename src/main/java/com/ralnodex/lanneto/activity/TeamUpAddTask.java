/*
 * Submits the team-up form in the background, with the call chosen by the activity's deptNumber.
 * Mode 1 adds a new entry with tags, mode 2 sends an update with the entry id and file names, and
 * mode 3 sends a join application. Each response is kept on the activity's addResponse,
 * updateResponse or applyResponse field, and the result step reads those fields. A loading dialog
 * is shown and later dismissed only when hasDefaultImage is set, and the flag is then cleared. On
 * success all activities are finished through the application; otherwise the server's error
 * message is shown as a toast.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.TeamUpAddResponse;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class TeamUpAddTask extends AsyncTask<Void, Void, TeamUpAddResponse> {

	private Dialog progressDialog;
	final YueBanCommitActivity activity;

	TeamUpAddTask(YueBanCommitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected TeamUpAddResponse doInBackground(Void... params) {
		return submitTeamUpAdd(params);
	}

	protected TeamUpAddResponse submitTeamUpAdd(Void... params) {
		ApiService apiService = new ApiService();
		if (activity.deptNumber == 1) {
			activity.addResponse = apiService.addTeamUp(activity.getApplicationContext(), 
							activity.sessionKey, activity.imageFiles, activity.address, activity.selectedCount+"", 
							activity.start_date, activity.daysText+"", activity.title, activity.content, activity.tags, "0", null);
		} else if (activity.deptNumber == 2) { // 更新美旅行信息
			// In update mode the destination text is parsed as the count, so non-numeric text
			// throws NumberFormatException on the background thread.
			activity.selectedCount = Integer.parseInt(activity.destination);
			activity.updateResponse = apiService.addTeamUp(activity.getApplicationContext(), 
							activity.sessionKey, activity.imageFiles, activity.address, activity.selectedCount+"", 
							activity.start_date, activity.daysText+"", activity.title, activity.content, null, activity.xiangQinId, activity.fileNames);
		} else if (activity.deptNumber == 3) {
			activity.applyResponse = apiService.addTeamUpApply(activity.getApplicationContext(), 
					activity.sessionKey, activity.imageFiles, activity.xiangQinId, activity.ageCode+"", activity.gender+"", activity.address, null);
		}
		// Only addResponse is returned; showTeamUpAddResult reads the field for the current mode
		// rather than this value.
		return activity.addResponse;
	}
	
	@Override
	protected void onPostExecute(TeamUpAddResponse response) {
		showTeamUpAddResult(response);
	}

	protected void showTeamUpAddResult(TeamUpAddResponse addResponse) {
		// The dialog exists only if onPreExecute saw this flag set, so the same check guards the
		// dismiss.
		if (activity.hasDefaultImage) {
			progressDialog.dismiss();
			activity.hasDefaultImage = false;
		}
		if (activity.deptNumber == 3) {
			if (activity.applyResponse.getApplyAddStatus()) {
				ToastUtil.show(activity.getApplicationContext(), "加入成功");
				LanneToApplication.finishAllActivities();
				activity.finish();
			} else {
				ToastUtil.show(activity.getApplicationContext(), activity.applyResponse.getErrMsg());
			}
		} else if (activity.deptNumber == 1) {
			// Adding counts as successful when the error message is null or empty.
			if (activity.addResponse.getErrMsg() == null || activity.addResponse.getErrMsg().equals("")) {
				LanneToApplication.finishAllActivities();
				activity.finish();
			} else {
				ToastUtil.show(activity.getApplicationContext(), activity.addResponse.getErrMsg());
			}
		} else if (activity.deptNumber == 2) {
			// For updates the error message is stored in teamId; a null or empty message means
			// success.
			activity.teamId = activity.updateResponse.getErrMsg();
			if (activity.teamId == null || activity.teamId.equals("")) {
				LanneToApplication.finishAllActivities();
				activity.finish();
			} else {
				ToastUtil.show(activity.getApplicationContext(), activity.teamId);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		if (activity.hasDefaultImage) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
		}
	}
	
}
