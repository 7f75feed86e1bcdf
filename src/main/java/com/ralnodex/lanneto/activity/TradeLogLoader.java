/*
 * Fetches the order log of a trade for ShoppingVIPTradeLog while a loading dialog is shown.
 * doInBackground stores the response in a field and calls publishProgress, so the list is filled
 * in onProgressUpdate on the UI thread. onPostExecute then only closes the dialog.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.OrderLogsListGetResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.Collections;

/**
 * 加载交易订单日志
 */
class TradeLogLoader extends AsyncTask<Void, Integer, Boolean> {
	
	private Dialog progressDialog;
	final ShoppingVIPTradeLog tradeLog;
	private OrderLogsListGetResponse logsResponse;

	TradeLogLoader(ShoppingVIPTradeLog tradeLog) {
		this.tradeLog = tradeLog;
	}
	
	@Override
	protected void onPreExecute() {
		progressDialog = LoadingDialogUtils.showLoadingDialog(tradeLog);
		super.onPreExecute();
	}
	
	@Override
	protected Boolean doInBackground(Void... args) {
		ApiService service = new ApiService();
		logsResponse = service.requestOrderLogs(tradeLog, tradeLog.sessionKey, tradeLog.tradeId);
		// The response reaches onProgressUpdate through the field, not through the progress
		// arguments.
		this.publishProgress();
		return null;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected void onProgressUpdate(Integer... args) {
		if (logsResponse == null) {
			return;
		}
		tradeLog.orderLogs = logsResponse.getOrderLogs();
		if (tradeLog.orderLogs != null) {
			// The logs are reversed in place before the adapter is attached, flipping the server's
			// order.
			Collections.reverse(tradeLog.orderLogs);
			tradeLog.logList.setAdapter(tradeLog.logAdapter);
		} else {
			// Any error code other than these three shows no message.
			String errCode = logsResponse.getErrCode();
			if ("Missing_TradeID".equals(errCode)) {
				ToastUtil.show(tradeLog, "参数丢失");
			} else if ("Trade_not_exists".equals(errCode)) {
				ToastUtil.show(tradeLog, "交易订单不存在");
			} else if ("Trade_not_match_user".equals(errCode)) {
				ToastUtil.show(tradeLog, "交易订单与当前用户不匹配");
			}
		}
	}
}
