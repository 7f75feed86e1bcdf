/*
 * Runs a removeFavs call off the UI thread for ShopPingVIPCollectActivity while a loading dialog
 * is shown. onPreExecute shows the dialog, and doInBackground delegates to deleteInBackground.
 * onPostExecute delegates to showDeleteResult, which dismisses the dialog, toasts the outcome and,
 * on success, starts a LoadFavoritesTask on the same activity.
 */
package com.ralnodex.lanneto.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingUtil;

import java.util.List;

class DeleteOrderTask extends AsyncTask<Void, Void, List<Boolean>> {
		final ShopPingVIPCollectActivity activity;
		private ProgressDialog progressDialog;

		DeleteOrderTask(final ShopPingVIPCollectActivity activity) {
			super();
			this.activity = activity;
		}

		protected List<Boolean> deleteInBackground(final Void... arg0) {
			// The ApiService is created lazily and stored on the activity, so later tasks on that
			// activity reuse it.
			if (activity.imageHelper == null) {
				activity.imageHelper = new ApiService();
			}
			// The activity's totalCount is passed as its decimal string, for example 12 becomes
			// "12", together with the activity's sessionKey.
			return activity.imageHelper.removeFavs(activity.getApplicationContext(),
					new StringBuilder(String.valueOf(activity.totalCount)).toString(), activity.sessionKey);
		}

		protected void showDeleteResult(final List<Boolean> result) {
			// Only the first element of the list is read, as the success flag.
			if (result.get(0).booleanValue()) {
				// hasMore is set back to true before the reload task starts.
				activity.hasMore = true;
				new LoadFavoritesTask(activity).execute(new Void[0]);
				LoadingUtil.dismissDialog(progressDialog);
				Toast.makeText(activity.getApplicationContext(), "删除成功。",
						Toast.LENGTH_SHORT).show();
			} else {
				LoadingUtil.dismissDialog(progressDialog);
				Toast.makeText(activity.getApplicationContext(), "删除失败。",
						Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(result);
		}

		@Override
		protected List<Boolean> doInBackground(final Void[] params) {
			return deleteInBackground(params);
		}

		@Override
		protected void onPostExecute(final List<Boolean> result) {
			showDeleteResult(result);
		}

		@Override
		protected void onPreExecute() {
			// The dialog is built once per task instance and is not cancelable by touching outside
			// it, though Back can still cancel it.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(activity);
				progressDialog.setIndeterminate(true);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setCancelable(true);
			}

			// The loading view is set only after show(), and only when the dialog was not already
			// showing.
			if (!progressDialog.isShowing()) {
				progressDialog.show();
				progressDialog.setContentView(
						LoadingUtil.createLoadingView(activity, "删除中..."));
			}
			super.onPreExecute();
		}
	}
