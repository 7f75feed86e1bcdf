/*
 * Runs one round of trade actions for TradeListFragment on a background thread, then refreshes its
 * trade list. Flags on the owner choose which requests run (cancel, reason list, pay options,
 * confirm receipt, pay data), and every run then fetches the current page of trades. The worker
 * thread only stores responses; publishProgress hands off to handleProgress on the main thread for
 * dialogs, payment and list updates, and handleResult runs after it, so the flags it clears are
 * still set while handleProgress reads them.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lanneto.http.rq.BuyerCancelTradeResponse;
import com.lanneto.http.rq.BuyerConfirmGoodsResponse;
import com.lanneto.http.rq.KeyValueGetResponse;
import com.lanneto.http.rq.PayDetails;
import com.lanneto.http.rq.Trade;
import com.lanneto.http.rq.TradePayDataGetResponse;
import com.lanneto.http.rq.TradesListGetV2Response;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

class TradeActionTask extends AsyncTask<Void, Integer, Boolean> {
	private TradesListGetV2Response tradesResponse;
	private KeyValueGetResponse keyValueResponse;
	private TradePayDataGetResponse payDataResponse;
	private BuyerCancelTradeResponse cancelResponse;
	private BuyerConfirmGoodsResponse confirmResponse;
	private String keyValue;
	/**
	 * Set when the fetched page shares a trade ID with the loaded list; it blocks appending and
	 * triggers the no-new-data toast.
	 */
	private boolean hasExistingTrade;
	private Dialog progressDialog;
	private List<Trade> newTrades;
	final TradeListFragment owner;
	TradeActionTask(TradeListFragment fragment){
		this.owner=fragment;
	}
	@Override
	protected void onPostExecute(Boolean result) {
		handleResult(result);
	}
	@Override
	protected void onPreExecute() {
		// A blocking loading dialog appears only while the cancel-reason list is fetched;
		// handleResult dismisses it.
		if(owner.fetchKeyValue){
			progressDialog = LoadingDialogUtils.showLoadingDialog(this.owner.getActivity());
		}
		super.onPreExecute();
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return runRequests(params);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		handleProgress(values);
	}
	protected Boolean runRequests(Void... params) {
		hasExistingTrade = false;
		ApiService api = new ApiService();
		if (owner.cancelRequested) {
			cancelResponse = api.cancelTrade(this.owner.getActivity(), this.owner.sessionKey, this.owner.cancelTradeId, this.owner.cancelReason);
		}
		if (owner.fetchKeyValue
				) {
			keyValueResponse = api.getKeyValue(this.owner.getActivity(), "Order_Cancel_Whys");
		}
		if (owner.loadPayOptions
				) {
			// The pay options are written straight onto the owner, where handleProgress reads
			// them.
			owner.payOptions = api.requestTradePayOptions(owner.getActivity() ,owner.sessionKey,owner.tradeId);			
		}
		if (owner.confirmReceipt
				) {
			confirmResponse = api.requestBuyerConfirmGoods(owner.getActivity(), owner.sessionKey, owner.tradeId);
		}
		if (owner.payRequested
				) {
			payDataResponse = api.getTradePayData(owner.getActivity(),owner.sessionKey, owner.tradeId,owner.payServiceId,owner.mergePay);
		}
		

		// Both branches send the same request for owner.pageNumberText with a page size of 40;
		// only later pages are checked against the trades already loaded.
		if (owner.pageNumber == 1) {
				tradesResponse = api.listTrades(this.owner.getActivity(), this.owner.sessionKey, null, null, null, null, null, this.owner.pageNumberText, "40");
				if (tradesResponse != null) {
					newTrades = tradesResponse.getOrderLists();
				}

		} else {
				tradesResponse = api.listTrades(this.owner.getActivity(), this.owner.sessionKey, null, null, null, null, null, this.owner.pageNumberText, "40");
				if (tradesResponse != null) {
					newTrades = tradesResponse.getOrderLists();
					if (owner.trades == null 
							||newTrades == null) {
						
					} else {
						// a page that repeats a known trade is treated as "no more data"
						for (Trade trade : owner.trades) {
							// Every new trade is compared by ID with every loaded one. Example:
							// loaded IDs A and B, new page B and C gives hasExistingTrade true, so
							// C is not appended either.
							for (Trade trade2 : newTrades) {
								if (trade2.getTradeID().equals(trade.getTradeID())) {
									hasExistingTrade = true;
									break;
								}

							}
						}
					}

				}
				
			
		
		}
		
		// Called with no values only to move the UI work into handleProgress on the main thread
		// before onPostExecute.
		publishProgress();
		
		// Returns true on every path; failures surface as null responses checked on the main
		// thread.
		return true;

	}
	protected void handleResult(Boolean result) {
		// Runs after handleProgress, so each flag below is cleared only once its response has been
		// shown; the cancel result is the one action reported here instead.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
			
		if (this.owner.fetchKeyValue) {
			this.owner.fetchKeyValue = false;
		} 
		
		if (owner.loadPayOptions) {
			owner.loadPayOptions = false;
		}
		
		if (owner.payRequested) {
			owner.payRequested = false;
		}
		if (owner.confirmReceipt) {
			owner.confirmReceipt =false;
		}
		if (owner.cancelRequested
				) {
			if (cancelResponse != null) {
				// Error codes other than the three listed produce no toast.
				if (cancelResponse.getCancelStatus()) {
					ToastUtil.showCentered(owner.getActivity(), "已成功取消订单");
				}else{
					String errCode = cancelResponse.getErrCode();
					if("trade_status_error".equals(errCode)){
						ToastUtil.showCentered(owner.getActivity(), "当前订单状态下不允许取消订单");
					}else if("Missing_TradeID".equals(errCode)){
						ToastUtil.showCentered(owner.getActivity(), "参数丢失");
					}else if("Trade_not_exists".equals(errCode)){
						ToastUtil.showCentered(owner.getActivity(), "订单不存在");
					}
				}
			}
			this.owner.cancelRequested = false;
		}

		super.onPostExecute(result);
	}


	protected void handleProgress(Integer... values) {
		if (this.owner.fetchKeyValue) {
			if (keyValueResponse != null) {
				keyValue = keyValueResponse.getKeyValue();
				if (keyValue != null) {
					// Splits on a literal '|' (escaped because split takes a regex); for example
					// 'a|b|c' gives three filter names.
					this.owner.filterNames = keyValue.split("\\|");
				}
				if (keyValue == null) {
					if ("Missing_key".equals(keyValueResponse.getErrCode())) {
						ToastUtil.show(owner.getActivity(), "参数丢失");
					}
				}
			}
		}
		

		if (owner.loadPayOptions) {
			if (owner.payOptions != null) {
				String errCode = owner.payOptions.getErrCode();
				// A null or empty error code means the options are usable, so the pay-channel
				// popup opens anchored at the bottom of the list view.
				if (errCode == null || errCode.isEmpty()) {
					PayChannelPopupWindow pop = new PayChannelPopupWindow(
							owner,
							owner.getActivity());
					pop.showAtLocation(owner.listView,Gravity.BOTTOM,0,0);
				}else{
					if ("trade_status_error".equals(errCode)
							) {
						ToastUtil.showCentered(owner.getActivity(), "订单状态错误，此订单不需要进行付款");
					}else if ("trade_not_exists".equals(errCode)) {
						ToastUtil.showCentered(owner.getActivity(), "参数丢失,不存在此订单");
					}else if ("Missing_TradeID".equals(errCode)) {
						ToastUtil.showCentered(owner.getActivity(), "参数丢失");
						
					}else if ("subOrders_error".equals(errCode)) {
						ToastUtil.showCentered(owner.getActivity(), "子订单出错，当前订单没有有效的、需要付款的子订单");
						
					}
				}
			}
		}
		if (owner.confirmReceipt
				
){
			
			if (confirmResponse != null) {
				// Each known error message gets its own toast; any other is ignored.
				if (confirmResponse.getConfirmStatus()) {
					ToastUtil.showCentered(owner.getActivity(), "已确认收货");
				} else {
					String errMsg = confirmResponse.getErrMsg();
					if ("Missing_TradeID".equals(errMsg)) {
						ToastUtil.showCentered(owner.getActivity(), "参数丢失");
					}
					if ("Trade_status_error".equals(errMsg)) {
						ToastUtil.showCentered(owner.getActivity(), "当前订单状态不允许确认收货");
					}
					if ("Trade_not_exists".equals(errMsg)) {
						ToastUtil.showCentered(owner.getActivity(), "订单不存在");
					}
					if ("Trade_not_match_user".equals(errMsg)) {
						ToastUtil.showCentered(owner.getActivity(), "当前订单不属于当前用户");
					}
				}
			}
		}
		if (owner.payRequested) {
			if (payDataResponse != null) {
				PayDetails payData = payDataResponse.getPayData();
				if (payData != null) {
					// The trade ID is recorded for statistics and saved in preferences before the
					// payment request is sent.
					StatisticsRecorder.recordEvent(
							this.owner.getActivity(),
							"TRADE_SUBMIT_EVENT",
							payData.getTradeID());
					AppPreferences.putString(owner.getActivity(), "shopping_trade_id_statistics", payData.getTradeID());
					List<String> appPayDatas = payData.getAppPayDatas();
					IWXAPI api = WXAPIFactory.createWXAPI(owner.getActivity(), "YOUR_WECHAT_APP_ID");
					api.registerApp("YOUR_WECHAT_APP_ID");
					PayReq req = new PayReq();
					req.appId = "YOUR_WECHAT_APP_ID";
					// The request fields come from fixed positions 1 to 6 of the server's list;
					// position 0 is not read here.
					req.partnerId = appPayDatas.get(1);
					req.prepayId = appPayDatas.get(2);
					req.nonceStr = appPayDatas.get(4);
					req.timeStamp = appPayDatas.get(5);
					req.packageValue = appPayDatas.get(3);
					req.sign = appPayDatas.get(6);
					Toast.makeText(owner.getActivity(), "正在调起支付", Toast.LENGTH_SHORT).show();
					api.sendReq(req);
				} else {
					String errCode2 = payDataResponse.getErrCode();
					ToastUtil.show(owner.getActivity(), payDataResponse.getErrMsg());
				}

			}

		}
		
		// Page 1 sets the adapter again to show the replaced list and hides emptyView.
		if (owner.pageNumber == 1
				) {
			// The list the adapter reads changes here, on the main thread.
			if (tradesResponse != null) owner.trades = newTrades;
			// When the page-1 request failed, owner.trades keeps its old contents and those are
			// shown again.
			if (owner.trades == null
					|| owner.trades.size() == 0) {
				this.owner.emptyView.setVisibility(View.VISIBLE);
				this.owner.listView.onRefreshComplete();

			}else{
				this.owner.emptyView.setVisibility(View.GONE);
				this.owner.listView.setAdapter(this.owner.tradeAdapter);
				this.owner.listView.onRefreshComplete();
			}

		} else {
			// Later pages are appended at the end only when both lists exist and no duplicate was
			// found; onRefreshComplete runs on every path to stop the spinner.
			if (owner.trades != null && newTrades != null && !hasExistingTrade) owner.trades.addAll(owner.trades.size(), newTrades);
			if (this.owner.trades == null
					|| this.owner.trades.size() == 0) {
				this.owner.emptyView.setVisibility(View.VISIBLE);
				this.owner.listView.onRefreshComplete();
			} else {
				if (!hasExistingTrade) {
					this.owner.tradeAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.show(owner.getActivity(), "亲，已经没有新数据了~~");
				}
				this.owner.listView.onRefreshComplete();
			}
		}

	}


}
