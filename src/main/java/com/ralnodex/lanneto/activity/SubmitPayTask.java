/*
 * Runs, in one background pass, every order request that a flag on ShoppingVIPTradeMessage asks
 * for: cancel trade, refund, pay options, confirm goods, the Order_Cancel_Whys reasons, and WeChat
 * pay data. onPreExecute shows a loading dialog, and doInBackground sends each flagged request
 * through ApiService, then publishes progress once. onProgressUpdate reports results and may start
 * a WeChat payment. onPostExecute then dismisses the dialog, clears flags and may return to the
 * order list.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lanneto.http.rq.BuyerCancelTradeResponse;
import com.lanneto.http.rq.BuyerConfirmGoodsResponse;
import com.lanneto.http.rq.KeyValueGetResponse;
import com.lanneto.http.rq.PayDetails;
import com.lanneto.http.rq.RefundsSubmitV2Response;
import com.lanneto.http.rq.TradePayDataGetResponse;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class SubmitPayTask extends AsyncTask<Void, Integer, Boolean> {
	final ShoppingVIPTradeMessage activity;
	private Dialog dialog;
	private TradePayDataGetResponse payDataResponse;
	private BuyerCancelTradeResponse cancelResponse;
	private BuyerConfirmGoodsResponse confirmResponse;
	private RefundsSubmitV2Response refundResponse;
	private KeyValueGetResponse keyValueResponse;
	private String keyValue;

	SubmitPayTask(ShoppingVIPTradeMessage activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Runs on the worker thread and checks each flag on its own, so several requests can run in
	 * one pass; a null response leaves its field null, and the UI phase then skips that message.
	 */
	protected Boolean doRequests(Void... params)
	{
		ApiService prefHelper = new ApiService();
		if (activity.loaded)
		{
			cancelResponse = prefHelper.cancelTrade(activity, activity.sessionKey, activity.tradeId, activity.pendingTag);
		}
		if(activity.finishing)
		{
			//申请退款
			refundResponse = prefHelper.submitRefund(activity, activity.sessionKey, activity.tradeId, activity.extraInfo1, activity.extraInfo2, activity.extraInfo3, activity.extraInfo4, "0", "0", "2", activity.pendingTag);
		}
		if (activity.hasPayButton && activity.showTips) {
			activity.payOptions = prefHelper.requestTradePayOptions(activity, activity.sessionKey, activity.tradeId);
		}
		
		if (activity.pendingRefresh) {
			confirmResponse = prefHelper.requestBuyerConfirmGoods(activity, activity.sessionKey, activity.tradeId);
		}
		if (activity.showTips) {
			keyValueResponse = prefHelper.getKeyValue(activity, "Order_Cancel_Whys");
		}
		if (activity.dataReady) {
			payDataResponse = prefHelper.getTradePayData(activity, activity.sessionKey, activity.tradeId, activity.remarkValue, activity.extraText);
		}
		
		// publishProgress makes updateProgress run on the UI thread while every flag is still set;
		// handleResult clears flags only after that, so result messages appear before navigation.
		publishProgress();
		return true;
	}

	protected void handleResult(Boolean result)
	{
		if (dialog != null) {
			dialog.dismiss();
		}
		// Clearing loaded here stops the cancel branch below from starting the order list a second
		// time after a confirm-goods request.
		if (activity.pendingRefresh) {
			activity.pendingRefresh = false;
			activity.loaded = false;
			MobclickAgent.onEvent(activity, "MyOrderListViewController");
			Intent intent = new Intent(activity, ShoppingVIPMyOrder.class);
			LanneToApplication.finishTopActivity();
			activity.startActivity(intent);
			activity.finish();
		}
		if (activity.loaded) {
			ToastUtil.showCentered(activity, "已成功删除订单");
			activity.loaded = false;
			MobclickAgent.onEvent(activity, "MyOrderListViewController");
			Intent intent = new Intent(activity, ShoppingVIPMyOrder.class);
			LanneToApplication.finishTopActivity();
			activity.startActivity(intent);
			activity.finish();
		}
		// Clearing each flag means a later task on this activity will not send that request again.
		if (activity.finishing) {
			activity.finishing = false;
			MobclickAgent.onEvent(activity, "MyOrderListViewController");
			Intent intent = new Intent(activity, ShoppingVIPMyOrder.class);
			LanneToApplication.finishTopActivity();
			activity.startActivity(intent);
			activity.finish();
		}
		// These two only reset their flags and start no screen here.
		if (activity.dataReady) {
			activity.dataReady = false;
		}
		if (activity.showTips) {
			activity.showTips = false;
		}
		super.onPostExecute(result);
	}

	protected void updateProgress(Integer... values)
	{
		if (activity.payOptions != null) {
			String error = activity.payOptions.getErrCode();
			if (error != null && !error.isEmpty()) {
				ToastUtil.show(activity, activity.payOptions.getErrMsg());					
			}
		}
		
		if (activity.pendingRefresh && confirmResponse != null) {
			if (confirmResponse.getConfirmStatus()) {
				ToastUtil.showCentered(activity, "已确认收货");
			} else {
				ToastUtil.show(activity, confirmResponse.getErrMsg());
			}
		}
		if (activity.dataReady) {
			if (payDataResponse != null) {
				PayDetails details = payDataResponse.getPayData();
				if (details != null) {
					StatisticsRecorder.recordEvent(activity, 
							"TRADE_SUBMIT_EVENT", details.getTradeID()); 
					AppPreferences.putString(activity, 
							"shopping_trade_id_statistics", 
							details.getTradeID());
					
					// The pay data is read by position: 1 partner id, 2 prepay id, 3 package, 4
					// nonce, 5 timestamp, 6 sign. The list must hold at least seven entries, or
					// get throws IndexOutOfBoundsException.
					List<String> sign = details.getAppPayDatas();
					
					IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
				    msgApi.registerApp("YOUR_WECHAT_APP_ID");
					PayReq request = new PayReq();
				    request.appId = "YOUR_WECHAT_APP_ID";
				    request.partnerId = sign.get(1);
				    request.prepayId= sign.get(2);
				    request.nonceStr= sign.get(4);
				    request.timeStamp= sign.get(5);
				    request.packageValue = sign.get(3);
				    request.sign= sign.get(6);
					Toast.makeText(activity, "正在调起支付", Toast.LENGTH_SHORT).show();
					msgApi.sendReq(request);
					activity.finish();
				} else {
					ToastUtil.show(activity, this.payDataResponse.getErrMsg());					
				}
			}
		}
		// The reasons arrive as one pipe-separated string. The pipe is escaped because split takes
		// a regex: "a|b|c" gives three entries, while an unescaped "|" would split between every
		// character.
		if (activity.showTips && keyValueResponse != null ) {
			this.keyValue = this.keyValueResponse.getKeyValue();
			if (keyValue != null) {
				activity.suggestions = keyValue.split("\\|");
			}
			if (keyValue == null) {
				//出错了
				ToastUtil.show(activity, this.keyValueResponse.getErrMsg());
			}
		}
		if (activity.loaded && cancelResponse != null) {
			// A null Boolean status shows no message; true shows the cancel toast, and false shows
			// the server's error.
			Boolean status = this.cancelResponse.getCancelStatus();
			if (status != null) {
				if (status == true) {
					ToastUtil.show(activity, "订单已取消~");
				} else {
					ToastUtil.show(activity, this.cancelResponse.getErrMsg());
				}
			}
		}
		if (activity.finishing && refundResponse != null) {
			boolean applyStatus = refundResponse.getRefundApplyStatus();
			if (applyStatus == true) {
				String tip = refundResponse.getRefundTip();
				ToastUtil.show(activity, tip);
			} else {
				ToastUtil.show(activity, refundResponse.getErrMsg());
			}
		}
	}

	@Override
	protected Boolean doInBackground(Void... arg0) {
		return this.doRequests(arg0);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}
	
	@Override
	protected void onPreExecute()
	{
		// The dialog is created on the UI thread before the background work and dismissed in
		// handleResult.
		dialog = LoadingDialogUtils.showLoadingDialog(activity);
		super.onPreExecute();
	}
}
