/*
 * Background task for the scenery comment screen. It fetches a PlansConfig for statusDefault and,
 * when submitState is 2, posts the comment through addPlan into planResponse. Progress is
 * published only when both results are non-null; onProgressUpdate then relabels three views and
 * handles the reply on the main thread.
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
 * 景点评分ASyncTask
 * 
 */
class SceneryCommentSubmitTask extends
		AsyncTask<Void, PlansConfig, Boolean> {
	/**
	 * Set only in onPreExecute when submitState is 2 and initialized is true; otherwise null.
	 */
	private Dialog progressDialog;
	private PlansConfig plansConfig;
	final PackSceneryCommentActivity activity;

	SceneryCommentSubmitTask(
			PackSceneryCommentActivity packSceneryCommentActivity) {
		activity = packSceneryCommentActivity;
	}

	/**
	 * 发送点评数据
	 * 
	 * @param params
	 * @return
	 */
	protected Boolean submitComment(Void... params) {
		ApiService apiService = new ApiService();
		plansConfig = apiService.getPlansConfig(activity,
				activity.statusDefault);

		if (plansConfig == null) {
			// A null config skips publishProgress, so onPostExecute alone runs with a null result.
			return null;
		}

		// 状态为2时发送点评
		if (activity.submitState == 2) {
			// 发送点评
			activity.planResponse = apiService.addPlan(activity.getApplicationContext(),
					activity.sessionKey, activity.photoFiles, "1", activity.recreationId,
					activity.scoreFour + "", activity.commentEditText.getText()
							.toString(),
					activity.unusedTextA + ":" + activity.scoreOne + ","
							+ activity.unusedTextB + ":" + activity.scoreTwo
							+ "," + activity.unusedTextC + ":"
							+ activity.scoreThree, null);

			// The post sends scoreFour as the main score and joins label:score pairs from the
			// unusedText fields set by an earlier run, e.g. A:4,B:3,C:5. A null reply stops before
			// publishProgress.
			if (activity.planResponse == null) {
				return null;
			}
		}

		// 走到这里表示动态数据全部获取完成，刷新界面
		publishProgress(plansConfig);

		return true;
	}

	/**
	 * 执行结束
	 * 
	 * @param result
	 */
	protected void handleSubmitResult(Boolean result) {
		// A null result dismisses the loading dialog; other outcomes are handled in handleSubmitProgress.
		if (result == null && progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onPostExecute(result);
	}

	/**
	 * 更新数据
	 * 
	 * @param values
	 */
	protected void handleSubmitProgress(PlansConfig... values) {
		// 如果动态获取到文字信息，更新界面，否则使用默认信息
		if (plansConfig != null) {
			// Assumes at least three entries; indexes 0 to 2 go to the title, destination and
			// country views.
			String[] detailsSetting = plansConfig.getDetailsSetting();
			activity.unusedTextA = detailsSetting[0];
			activity.unusedTextB = detailsSetting[1];
			activity.unusedTextC = detailsSetting[2];

			activity.sceneryTitleView.setText(activity.unusedTextA);
			activity.destinationView.setText(activity.unusedTextB);
			activity.countryView.setText(activity.unusedTextC);
			activity.commentEditText.setHint(plansConfig.getPlanContextTitle());

		}

		// 状态为2时处理点评结果
		if (activity.submitState == 2) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			// Resetting initialized keeps later runs from showing the dialog again.
			if (activity.initialized) {
				activity.initialized = false;
			}
			// 如果请求响应不为空
			if (activity.planResponse != null) {
				String error = activity.planResponse.getErrMsg();
				// A non-empty error message counts as failure: the photos are cleared, the
				// server's error is shown as a toast and the screen stays open.
				if (error != null && !error.equals("")) {
					// 清除图片列表
					activity.photoPaths.clear();
					// 清除图片路径列表
					activity.photoFiles.clear();
					// 清除缩略图列表
					activity.thumbnails.clear();

					ToastUtil.show(activity.getApplicationContext(), error);
					return;
				}
                ToastUtil.show(activity.getApplicationContext(), "\u70b9\u8bc4\u6210\u529f");
				// 清除图片列表
				activity.photoPaths.clear();
				// 清除图片路径列表
				activity.photoFiles.clear();
				// 清除缩略图列表
				activity.thumbnails.clear();
				Intent backIntent = new Intent();
				backIntent
						.setClass(activity.getApplicationContext(),
								PackTravelsSceneryDetailsActivity.class);
                // The top activity is finished before the details screen starts, and this activity
                // finishes afterwards.
                LanneToApplication.finishTopActivity();
				backIntent.putExtra("scenery_name", activity.sceneryName);
				backIntent.putExtra("packDestinationEngName",
						activity.destinationEngName);
				backIntent
						.putExtra("mSceneryId", activity.recreationId);
				activity.startActivity(backIntent);
				activity.finish();
			}
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return this.submitComment(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		this.handleSubmitResult(result);
	}

	@Override
	protected void onPreExecute() {
		// 状态为2时发送点评
		if (activity.submitState == 2) {
			// The loading dialog appears only while initialized is still true.
			if (activity.initialized) {
				// 显示进度提示框
				progressDialog = LoadingDialogUtils
                        .showLoadingDialog(activity);
			}
		}

		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(PlansConfig... values) {
		this.handleSubmitProgress(values);
	}

}
