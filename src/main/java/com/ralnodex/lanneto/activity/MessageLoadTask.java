package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

/**
 * Loads the two unread message lists in the background and shows their counts in the labels.
 */
class MessageLoadTask extends AsyncTask<Void, Void, Void>
{
	final ShoppingVipMessageActivity activity;
	private Dialog dialog;

	MessageLoadTask(ShoppingVipMessageActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Runs on the worker thread. Types "0" and "1" are each requested as page 1 with a size of
	 * 1000, and the prefHelper is created on first use.
	 */
	protected Void loadMessages(Void... params)
	{
		if (activity.prefHelper == null) {
			activity.prefHelper = new ApiService();
		}
		activity.privateMessages = 
				activity.prefHelper.listMessages(activity.getApplicationContext(), "0", "notread", "1", "1000", activity.sessionKey);
		activity.systemMessages = 
				activity.prefHelper.listMessages(activity.getApplicationContext(), "1", "notread", "1", "1000", activity.sessionKey);
		return null;
	}

	/**
	 * Runs on the UI thread. A null or empty list shows a count of 0, and the dialog is dismissed
	 * after both labels are set.
	 */
	protected void showCounts(Void result)
	{
		if (activity.privateMessages != null && activity.privateMessages.size() > 0) {
			activity.systemUnreadText.setText("系统消息("+activity.privateMessages.size()+")");
		} else {
			activity.systemUnreadText.setText("系统消息("+0+")");
		}
		if (activity.systemMessages != null && activity.systemMessages.size() > 0) {
			activity.privateUnreadText.setText("用户私信("+activity.systemMessages.size()+")");
		} else {
			activity.privateUnreadText.setText("用户私信("+0+")");
		}
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onPostExecute(result);
	}

	@Override
	protected Void doInBackground(Void... arg0)
	{
		return this.loadMessages(arg0);
	}

	@Override
	protected void onPostExecute(Void result)
	{
		showCounts(result);
	}
	
	/**
	 * The loading dialog shows only on the first run, while unreadCount is 0. Later runs refresh
	 * without it.
	 */
	@Override
	protected void onPreExecute()
	{
		if (this.activity.unreadCount == 0)
		{
			dialog = LoadingDialogUtils.showLoadingDialog(activity);
			activity.unreadCount++;
		}
		super.onPreExecute();
	}
}
