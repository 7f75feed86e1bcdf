/*
 * Background task that loads the comment-form settings for comment type "3" and, when the
 * activity's publishStatus is 2, also posts the comment with its pictures and scores. The steps
 * run in a fixed order. onPreExecute may show a loading dialog. doInBackground delegates to
 * submitComment. A successful run calls publishProgress, so applyPlansConfig runs on the UI
 * thread. onPostExecute delegates to onCommentSubmitted. All state is shared through the parent
 * activity's package-visible fields, such as publishResponse, the pending label texts, the picture
 * lists and the initialized flag. The task both reads and writes these fields.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.lanneto.http.rq.PlansConfig;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * Loads the comment settings and, when publishStatus is 2, also posts the comment. Screen
 * updates happen in onProgressUpdate, except closing the loading dialog after a failed run.
 */
class PackCookingCommentTask extends AsyncTask<Void, PlansConfig, Boolean> {

	/** 父Activity */
	final PackCookingCommentActivity activity;
	
	/**
	 * Written on the background thread in submitComment and read on the UI thread in
	 * applyPlansConfig.
	 */
	private PlansConfig plansConfig;
	/**
	 * Created only when publishStatus is 2 and the activity is initialized; otherwise it stays
	 * null, which is why every dismiss is null-checked.
	 */
	private Dialog progressDialog;
	private String commentType = "3";
	
	PackCookingCommentTask(PackCookingCommentActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Background thread. If the settings or the post return null, publishProgress is never called
	 * and only the loading dialog is closed.
	 */
	protected Boolean submitComment(Void... params) {
		ApiService apiService = new ApiService();
		plansConfig = apiService.getPlansConfig(activity, commentType);
		if (plansConfig == null) {
			return null;
		} else {
			// 添加点评信息
			if (activity.publishStatus == 2) {
				// environmentScore goes as its own argument, and the other three scores are packed
				// into one string. With pendingText "A", serviceScore 4, pendingTextTwo "B",
				// flavorScore 5, pendingTextThree "C" and priceScore 3, the string is
				// "A:4,B:5,C:3". The label texts are read here, before publishProgress in this run
				// refreshes them, so they hold values set on an earlier run.
				activity.publishResponse = apiService.addPlan(
						activity.getApplicationContext(), activity.sessionKey,
						activity.pictureFiles, "3", activity.cookingId,
						String.valueOf(activity.environmentScore), activity.commentInput
								.getText().toString(), activity.pendingText + ":"
								+ activity.serviceScore + "," + activity.pendingTextTwo
								+ ":" + activity.flavorScore + "," + activity.pendingTextThree
								+ ":" + activity.priceScore, null);
				if (activity.publishResponse == null) {
					return null;
				}
			}
			// Reached only when the settings loaded and either no post was needed or the post
			// returned a response.
			publishProgress(plansConfig);
			return true;
		}
	}
	
	/**
	 * A null result closes the loading dialog; other UI work happens in onProgressUpdate.
	 */
	protected void onCommentSubmitted(Boolean result) {
		// A null result means either the settings or the post returned null; the success path
		// closes the dialog in applyPlansConfig instead.
		if (result == null && progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onPostExecute(result);
	}
	
	protected void applyPlansConfig(PlansConfig... values) {
		if (plansConfig != null) {
			// getDetailsSetting must return at least three entries; indexes 0 to 2 are read
			// unconditionally.
			String[] onSetting = plansConfig.getDetailsSetting();
			activity.pendingText = onSetting[0];
			activity.pendingTextTwo = onSetting[1];
			activity.pendingTextThree = onSetting[2];
			activity.labelFlavor.setText(activity.pendingText);
			activity.labelEnvironment.setText(activity.pendingTextTwo);
			activity.labelService.setText(activity.pendingTextThree);
			activity.commentInput.setHint(plansConfig.getPlanContextTitle());
		}

		if (activity.publishStatus == 2) {

			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			// Clearing initialized means later runs skip the loading dialog in onPreExecute.
			if (activity.initialized) {
				activity.initialized = false;
			}
			if (activity.publishResponse != null) {
				String response = activity.publishResponse.getErrMsg();

				// A null or empty error message counts as success.
				if ((response == null) || (response.equals(""))) {

					ToastUtil.show(activity.getApplicationContext(), "点评成功");

					activity.picturePaths.clear();
					activity.pictureFiles.clear();
					activity.pictureBitmaps.clear();

					Intent intent = new Intent();
					intent.setClass(activity.getApplicationContext(),
							PackTravelsCookingDetailsActivity.class);
					// The top activity is finished before the details screen is started, and this
					// activity finishes itself afterwards.
					LanneToApplication.finishTopActivity();
					intent.putExtra("cookingId", activity.cookingId);
					intent.putExtra("cooking_name", activity.cookingName);
					intent.putExtra("packDestinationEngName", activity.destinationEngName);
					activity.startActivity(intent);
					activity.finish();
				} else {
					// The picture lists are cleared on the error branch too, so pictures must be
					// picked again before the next attempt.
					activity.picturePaths.clear();
					activity.pictureFiles.clear();
					activity.pictureBitmaps.clear();
					ToastUtil.show(activity.getApplicationContext(), "请输入点评内容");

				}

			}
		}
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return submitComment(params);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		onCommentSubmitted(result);
	}
	
	@Override
	protected void onPreExecute() {
		if (activity.publishStatus == 2) {
			if (activity.initialized) {
				progressDialog = LoadingDialogUtils
						.showLoadingDialog(activity);
			}
		}
		super.onPreExecute();
	}
	
	@Override
	protected void onProgressUpdate(PlansConfig... values) {
		applyPlansConfig(values);
	}
}
