/*
 * Fetches the refund's log entries in the background. On the UI thread it turns each entry into a
 * map with "Logs" and "LogTime" keys, reverses the list into extraItems and attaches new adapters
 * to both lists on the log screen. A loading dialog is shown only on the first run, tracked by
 * activity.index.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lanneto.http.rq.RefundLog;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ServiceLogLoadTask extends AsyncTask<Void, Void, List<RefundLog>> {
	private Dialog progressDialog;
	final ShoppingVipServiceLogActivity activity;

	ServiceLogLoadTask(ShoppingVipServiceLogActivity paramShoppingVipServiceLogActivity) {
		this.activity = paramShoppingVipServiceLogActivity;
	}

	/**
	 * Returns activity.logs, which may be null; bindLogs checks it.
	 */
	protected List<RefundLog> loadLogs(Void[] paramArrayOfVoid) {
		if (activity.helper == null)
			activity.helper = new ApiService();
		activity.logs = activity.helper.getRefundLogs(activity.getApplicationContext(),
				activity.refundId, activity.sessionKey);
		if (activity.logs == null)
			return activity.logs;

		return activity.logs;
	}

	protected void bindLogs(List<RefundLog> paramList) {
		if ((activity.logs != null) && (activity.logs.size() > 0)) {
			activity.logItems = new ArrayList();
			for (int i = 0; i < activity.logs.size(); ++i) {
				Map localHashMap = new HashMap();
				localHashMap.put("Logs", activity.logs.get(i).getLogs());
				localHashMap
						.put("LogTime", activity.logs.get(i)
								.getLogsTime());
				activity.logItems.add(localHashMap);
			}
			// newest entries first
			activity.extraItems = new ArrayList();
			// Reverse copy: logItems [A, B, C] becomes extraItems [C, B, A], so the last entry
			// returned is row 0 and gets the highlight.
			for (int i = -1 + activity.logItems.size(); i >= 0; --i)
				activity.extraItems.add((Map) activity.logItems.get(i));
			// Fresh adapter instances are made on each run; the product list reads
			// activity.subRefunds.
			activity.logList.setAdapter(new ServiceLogProductAdapter(activity));
			activity.listView.setAdapter(new ServiceLogEntryAdapter(activity));
			if (progressDialog != null)
				progressDialog.dismiss();
			super.onPostExecute(paramList);
		} else {
			Toast.makeText(activity.getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
			if (progressDialog != null)
				progressDialog.dismiss();
		}
	}

	protected List<RefundLog> doInBackground(Void[] paramArrayOfVoid) {
		return loadLogs(paramArrayOfVoid);
	}

	protected void onPostExecute(List<RefundLog> paramList) {
		bindLogs(paramList);
	}

	protected void onPreExecute() {
		// Only the run that sees index 0 shows the dialog; the increment keeps later runs silent.
		if (activity.index == 0) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
			activity.index += 1;
		}
		super.onPreExecute();
	}
}
