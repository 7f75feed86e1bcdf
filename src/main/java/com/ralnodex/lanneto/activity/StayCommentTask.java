/*
 * Background task for PackStayCommentActivity that fetches the plan configuration of type "2" on
 * every run and also submits the stay comment with its photos when submitState is 2.
 * showCommentResult fills four detail labels and the input hint from that configuration. Those
 * labels (unusedTextA to D) then serve as the names sent with the scores on a later submission.
 * After a submission it dismisses the dialog, clears the photo lists, and either shows an error
 * toast or moves on to the stay details.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.lanneto.http.rq.PlansConfig;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class StayCommentTask extends AsyncTask {

	private PlansConfig planConfig;
	private String configType = "2";
	private Dialog progressDialog;
	final PackStayCommentActivity activity;

	StayCommentTask(PackStayCommentActivity packstaycommentactivity) {
		activity = packstaycommentactivity;
	}

	protected Boolean submitComment(Void params[]) {
		// flag stays null on failure: either the configuration is missing or the submit response
		// is null.
		Boolean flag = null;
		ApiService apiService = new ApiService();
		planConfig = apiService.getPlansConfig(activity, configType);
		if (planConfig != null) {
			// Without submitState 2, the task only loads the configuration and reports true. With
			// it, the first pair uses the spotNameEngDisplay text with scoreOne, which is also
			// sent as the overall score. The four labels follow with scoreFive, scoreTwo,
			// scoreThree and scoreFour in that order, for example "X:4,A:5,B:3,C:4,D:2".
			if (activity.submitState == 2) {

				// detail values are sent as "label:score" pairs separated by commas
				activity.planResponse = apiService
						.addPlan(
								activity.getApplicationContext(),
								activity.sessionKey,
								activity.photoFiles,
								"2",
								activity.stayId,
								(new StringBuilder(String
										.valueOf(activity.scoreOne))).toString(),
								activity.commentEditText.getText().toString(),
								(new StringBuilder(String
										.valueOf(activity.spotNameEngDisplay
												.getText().toString())))
										.append(":").append(activity.scoreOne)
										.append(",").append(activity.unusedTextA)
										.append(":").append(activity.scoreFive)
										.append(",").append(activity.unusedTextB)
										.append(":").append(activity.scoreTwo)
										.append(",").append(activity.unusedTextC)
										.append(":")
										.append(activity.scoreThree)
										.append(",").append(activity.unusedTextD)
										.append(":")
										.append(activity.scoreFour).toString(),
								null);

				if(null==activity.planResponse){
					return flag;
				}
			}
			flag = true;
		} 
		return flag;
	}

	protected void showCommentResult(Boolean result) {
		if (planConfig != null) {
			String[] config = planConfig.getDetailsSetting();
			for (int i = 0; i < config.length; i++) {
				Log.d("PackStayCommentActivity", (new StringBuilder(
						"mDetailsSettingDatas===")).append(config[i])
						.toString());
			}
			// The configuration must list at least four detail settings. They become the field
			// labels on screen and the names used in the next submission.
			activity.unusedTextA = config[0];
			activity.unusedTextB = config[1];
			activity.unusedTextC = config[2];
			activity.unusedTextD = config[3];
			activity.destinationEngView.setText(activity.unusedTextA);
			activity.spotNameView.setText(activity.unusedTextB);
			activity.spotNameEngView.setText(activity.unusedTextC);
			activity.extraTextView.setText(activity.unusedTextD);
			activity.commentEditText.setHint(planConfig.getPlanContextTitle());
		}
		if (activity.submitState == 2) {

			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// initialized is cleared after the first submission, so onPreExecute shows the dialog
			// only for that one.
			if (activity.initialized) {
				activity.initialized = false;
			}
			
			if(activity.planResponse!=null){
				String errMsg = activity.planResponse.getErrMsg();
				// Both outcomes clear photoPaths, photoFiles and thumbnails. On success the task
				// calls finishTopActivity, starts PackTravelsStayDetailsActivity with the stay
				// name, English destination name and stay ID, and finishes this activity.
				if (errMsg!=null && !errMsg.equals("")) {
					for (int i = activity.photoPaths.size() - 1; i >= 0; i--) {
						activity.photoPaths.remove(i);
					}
					for (int i = activity.photoFiles.size() - 1; i >= 0; i--) {
						activity.photoFiles.remove(i);
					}
					for (int i = activity.thumbnails.size() - 1; i >= 0; i--) {
						activity.thumbnails.remove(i);
					}
					ToastUtil.show(activity.getApplicationContext(), "请输入点评内容");
				} else {
					ToastUtil.show(activity.getApplicationContext(), "点评成功");
					for (int i = activity.photoPaths.size() - 1; i >= 0; i--) {
						activity.photoPaths.remove(i);
					}
					for (int i = activity.photoFiles.size() - 1; i >= 0; i--) {
						activity.photoFiles.remove(i);
					}
					for (int i = activity.thumbnails.size() - 1; i >= 0; i--) {
						activity.thumbnails.remove(i);
					}
					Intent ite = new Intent();
					ite.setClass(activity,
							PackTravelsStayDetailsActivity.class);
					ite.putExtra("stay_name", activity.stayName);
					ite.putExtra("packDestinationEngName",
							activity.destinationEngName);
					ite.putExtra("stay_id", activity.stayId);
					LanneToApplication.finishTopActivity();
					activity.startActivity(ite);
					activity.finish();

				}
			}
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return submitComment(null);
	}

	@Override
	protected void onPostExecute(Object result) {
		showCommentResult((Boolean)result);
	}

	@Override
	protected void onPreExecute() {
		if (activity.submitState == 2 && activity.initialized)
			progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
		super.onPreExecute();
	}
}
