/*
 * Loads the default face icon URLs for the icon settings activity in the background. Before the
 * work starts it may show a loading dialog. The worker thread then asks the activity's ApiService
 * for the list and stores it in iconUrls. Back on the UI thread, it attaches iconAdapter to
 * iconGrid and closes the dialog.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

/**
 * 加载icon列表的异步任务
 * 
 */
class LoadIconListTask extends AsyncTask<Void, Void, Void> {

	private Dialog loadingDialog;

	@Override
	protected void onPreExecute() {
		// The activity's index counter shows the dialog only on the first run of this task for
		// that activity; later runs load without it.
		if (activity.index == 0) {
			loadingDialog = LoadingDialogUtils.showLoadingDialog(activity);
			activity.index++;
		}
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadIconList(params);
	}

	/**
	 * 实现异步加载icon列表
	 */
	protected Void loadIconList(Void... params) {
		// The request count is passed as the string 6.
		String count = "6";
		// The service is created lazily and kept on the activity, so later runs reuse it.
		if (activity.dialog == null) {
			activity.dialog = new ApiService();
		}
		activity.iconUrls = activity.dialog.listDefaultFaces(activity.getApplicationContext(), count, null);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		onIconListLoaded(result);
	}

	/**
	 * icon列表加载后处理
	 */
	protected void onIconListLoaded(Void result) {
		// Setting the adapter only after iconUrls is assigned is what makes the grid show the
		// loaded list.
		activity.iconGrid.setAdapter(activity.iconAdapter);
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onPostExecute(result);
	}

	/**
	 * 个人设置页面icon设置的Activity实例
	 */
	final ShoppingVipPersonalSettingsIconActivity activity;

	LoadIconListTask(ShoppingVipPersonalSettingsIconActivity shoppingvippersonalsettingsiconactivity) {
		super();
		this.activity = shoppingvippersonalsettingsiconactivity;
	}
}
