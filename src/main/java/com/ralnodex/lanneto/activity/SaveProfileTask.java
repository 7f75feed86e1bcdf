/*
 * Saves the personal settings activity's edited profile to the server. On the UI thread it first
 * shows a progress dialog. The worker thread then calls ApiService.updateUser, sending either a
 * compressed local icon file or a path cut from the network icon URL. Back on the UI thread it
 * reports the outcome held in the response field. On success it records the uploaded path, stores
 * name and email in preferences and starts ProfileRefreshRunnable, which reloads the user and
 * finishes the activity.
 */
package com.ralnodex.lanneto.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.lanneto.http.rq.UserUpdateResponse;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BitmapFileUtil;
import com.ralnodex.lanneto.utils.LoadingUtil;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 保存个人资料的异步任务
 * 
 * 
 */
class SaveProfileTask extends AsyncTask<Void, Void, Void> {

	/**
	 * 加载进度对话框
	 */
	private ProgressDialog progressDialog;

	/**
	 * 上传的头像文件
	 */
	private File iconFile;

	/**
	 * 针对个人资料的上传响应
	 */
	private UserUpdateResponse response;

	@Override
	protected void onPreExecute() {
		// The dialog can be cancelled with the back key but not by touching outside it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setIndeterminate(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(true);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
			// The content view is replaced after show, swapping the default dialog layout for the
			// loading view.
			progressDialog.setContentView(LoadingUtil.createLoadingView(activity, "更新中..."));
		}
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return saveProfile(params);
	}

	/**
	 * 保存资料
	 */
	protected Void saveProfile(Void... params) {
		// The service is kept on the activity, and ProfileRefreshRunnable reads it from there
		// later.
		if (activity.apiService == null) {
			activity.apiService = new ApiService();
		}
		// Birthday strings are parsed as year-month-day, e.g. 1996-01-01.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// A local icon path wins over a network URL; when neither is set no request is made and
		// response stays null, which onSaveResult reports as a failure.
		if (!(activity.localIconPath == null || activity.localIconPath.equals(""))) {// 本地上传
			Log.d("ShoppingVipPersonalSettingsActivity", "走的本地图片上传Icon:" + activity.localIconPath + "**************IconIs:"+activity.lastIconPath);
			try {
				try {
					// 压缩图成为文件保存起来
					Bitmap bm = BitmapLoader.loadBitmap(activity.localIconPath);
					// The compressed icon is written under LanneTo on external storage.
					String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LanneTo";
					this.iconFile = BitmapFileUtil.saveBitmap(bm, path, "vip_settingsIcon_image");
					Log.d("ShoppingVipPersonalSettingsActivity", "压缩出来的文件:" + bm);
				} catch (IOException e) {
					e.printStackTrace();
					// A failed compression ends the task without a request, so the failure toast
					// is shown.
					return null;
				}
				// A ParseException here jumps to the outer catch and also skips the request.
				activity.birthdayDate = sdf.parse(activity.birthdayValue);

				// An icon path equal to the last uploaded one is not re-sent, so updateUser gets a
				// null file; a new path whose file was not written aborts.
				if (activity.localIconPath.equals(activity.lastIconPath)) {
					iconFile = null;
				} else if (iconFile == null) {
					// the compressed icon could not be written (e.g. no storage)
					return null;
				}
				// Codes are sent as strings by appending an empty string, so sexCode 1 becomes
				// "1"; the slot that carries the network icon path in the other branch is null
				// here.
				response = activity.apiService.updateUser(activity.getApplicationContext(), iconFile, activity.nameValue, activity.emailValue, activity.sexCode + "", activity.birthdayDate, activity.interestsValue, activity.maritalCode
						+ "", activity.incomeValue, activity.educationCode + "", null, // 这里传空
						activity.sessionKey);
				Log.d("ShoppingVipPersonalSettingsActivity", "上传的File文件:"+iconFile);
			} catch (ParseException e) {
				e.printStackTrace();
			}

		} else if (!(activity.netIconUrl == null || activity.netIconUrl.equals(""))) {
			// 网络上传
			try {
				// Here a parse failure only logs, and the request still goes out with whatever
				// birthdayDate the activity already held.
				activity.birthdayDate = sdf.parse(activity.birthdayValue);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The icon path sent is everything after the first occurrence of com in the URL, and
			// it takes the place of a file.
			int Num = activity.netIconUrl.indexOf("com");
			String Path = activity.netIconUrl.substring(Num + "com".length(), activity.netIconUrl.length());
			Log.d("ShoppingVipPersonalSettingsActivity", "走的网络上传,上传的路径:" + Path);
			response = activity.apiService.updateUser(activity.getApplicationContext(), null, activity.nameValue, activity.emailValue, activity.sexCode + "", activity.birthdayDate, activity.interestsValue, activity.maritalCode + "", activity.incomeValue,
					activity.educationCode + "", Path, activity.sessionKey);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		onSaveResult(result);
	}

	/**
	 * 保存完成之后的处理
	 */
	protected void onSaveResult(Void result) {
		LoadingUtil.dismissDialog(progressDialog);
		// A null response covers a skipped request as well as a missing server reply.
		if (response == null) {
			Toast.makeText(activity.getApplicationContext(), "更新失败", Toast.LENGTH_SHORT).show();
		} else if (response.getUpdateStatus()) {
			Toast.makeText(activity.getApplicationContext(), "更新成功", Toast.LENGTH_SHORT).show();
			// Remembering the uploaded local path lets the next save skip re-sending an unchanged
			// icon.
			activity.lastIconPath=activity.localIconPath;
			// 写进本地
			AppPreferences.putString(activity, "name", activity.nameValue);
			// A null or empty email is stored as an empty string.
			if (activity.emailValue != null && !"".equals(activity.emailValue)) {
				AppPreferences.putString(activity, "Email", activity.emailValue);
			}else{
				AppPreferences.putString(activity, "Email", "");
			}
			// The user reload calls the server, so it runs on a new thread; on every other path
			// here the activity stays open.
			new Thread(new ProfileRefreshRunnable(this)).start();
		} else {
			// The server's own error text is shown when it reports that the update did not
			// succeed.
			Toast.makeText(activity.getApplicationContext(), response.getErrMsg(), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	/**
	 * 保存用户资料的activity
	 */
	final ShoppingVipPersonalSettingsActivity activity;

	SaveProfileTask(ShoppingVipPersonalSettingsActivity shoppingvippersonalsettingsactivity) {
		super();
		this.activity = shoppingvippersonalsettingsactivity;
	}
}
