/*
 * Background task for the recreation comment screen. doInBackground fetches a PlansConfig for
 * typeCode and, when publishStatus is 2, posts the comment through ApiService.addPlan into
 * publishResponse. Only when both calls return non-null does it publish the config, and
 * onProgressUpdate then relabels the score rows on the main thread and acts on the post's reply.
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
 * 娱乐评分ASyncTask
 * 
 */
class RecreationCommentSubmitTask extends
		AsyncTask<Void, PlansConfig, Boolean> {
	/**
	 * Created only in onPreExecute when publishStatus is 2 and loaded is true; otherwise it stays
	 * null and every dismiss skips it.
	 */
	private Dialog progressDialog;
	/**
	 * Written on the background thread before publishProgress, then read on the main thread in
	 * handleSubmitProgress.
	 */
	private PlansConfig plansConfig;
	
	final PackRecreationCommentActivity activity;

	RecreationCommentSubmitTask(
			PackRecreationCommentActivity packRecreationCommentActivity) {
		activity = packRecreationCommentActivity;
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
				activity.typeCode);

		if (plansConfig == null) {
			// Returning null skips publishProgress, so neither the labels nor any submit reply are
			// handled.
			return null;
		}

		// 状态为2时发送点评
		if (activity.publishStatus == 2) {
			// 发送点评
			activity.publishResponse = apiService.addPlan(activity.getApplicationContext(),
					activity.sessionKey, activity.pictureFiles, "4", activity.recreationId,
					activity.flavorScore + "", activity.commentInput.getText()
							.toString(),
					activity.pendingText + ":" + activity.environmentScore
							+ "," + activity.pendingTextTwo + ":"
							+ activity.serviceScore + ","
							+ activity.pendingTextThree + ":"
							+ activity.priceScore, null);

			// The detail string joins label:score pairs, e.g. labels A, B, C with scores 4, 3, 5
			// give A:4,B:3,C:5. Those labels are the pendingText values left by an earlier run's
			// config, not the one just fetched. A null reply ends the task before any toast or
			// navigation.
			if (activity.publishResponse == null) {
				return null;
			}
		}

		// 走到这里表示动态数据全部获取完成，刷新界面
		publishProgress(plansConfig);

		// The UI work, including leaving the screen, happens in onProgressUpdate on the main
		// thread; onPostExecute only dismisses a loading dialog that is still showing.
		return true;
	}

	/**
	 * 执行结束
	 * 
	 * @param result
	 */
	protected void handleSubmitResult(Boolean result) {
		// The result value is never read; success or failure is handled in handleSubmitProgress,
		// and here only a loading dialog still showing is dismissed.
		if (progressDialog != null && progressDialog.isShowing()) {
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
			// Assumes at least three entries; indexes 0 to 2 feed the three labels in order.
			String[] detailsSetting = plansConfig.getDetailsSetting();
			activity.pendingText = detailsSetting[0];
			activity.pendingTextTwo = detailsSetting[1];
			activity.pendingTextThree = detailsSetting[2];

			activity.labelOne.setText(activity.pendingText);
			activity.labelTwo.setText(activity.pendingTextTwo);
			activity.labelThree.setText(activity.pendingTextThree);
			activity.commentInput.setHint(plansConfig.getPlanContextTitle());
		}

		// 状态为2时处理点评结果
		if (activity.publishStatus == 2) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			// Clearing loaded keeps onPreExecute from showing the dialog on later runs.
			if (activity.loaded) {
				activity.loaded = false;
			}

			// 如果请求响应不为空
			if (activity.publishResponse != null) {
				String error = activity.publishResponse.getErrMsg();
				// A non-empty error message counts as failure: the pictures are cleared, a toast
				// is shown and the screen stays open. A null or empty message counts as success.
				if (error != null && !error.equals("")) {
					// 清除图片列表
					activity.picturePaths.clear();
					// 清除图片路径列表
					activity.pictureFiles.clear();
					// 清除缩略图列表
					activity.pictureBitmaps.clear();

					// The toast text is fixed here, not the server's error message.
					ToastUtil.show(activity.getApplicationContext(), "\u8bf7\u8f93\u5165\u70b9\u8bc4\u5185\u5bb9");

					return;
				}
                ToastUtil.show(activity.getApplicationContext(), "\u70b9\u8bc4\u6210\u529f");

				// 清除图片列表
				activity.picturePaths.clear();
				// 清除图片路径列表
				activity.pictureFiles.clear();
				// 清除缩略图列表
				activity.pictureBitmaps.clear();
				Intent backIntent = new Intent();
				backIntent.setClass(activity,
						PackTravelsRecreationDetailsActivity.class);
				// The top activity is finished before the details screen starts, and this activity
				// finishes last.
				LanneToApplication.finishTopActivity();
				backIntent.putExtra("recreation_name", activity.recreationName);
				backIntent.putExtra("packDestinationEngName",
						activity.destinationEngName);
				backIntent.putExtra("mId", activity.recreationId);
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
		if (activity.publishStatus == 2) {
			// The dialog appears only while loaded is true, and handleSubmitProgress clears that
			// flag.
			if (activity.loaded) {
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
