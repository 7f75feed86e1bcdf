/*
 * Runs a batch of network calls in the background for the unpaid-orders fragment, chosen by flags
 * on that fragment: cancelling a trade (dataLoaded), fetching cancel reasons (autoLoad), fetching
 * pay options (hasMore) and fetching pay data (ready). Every run also fetches a page of 40 trades.
 * Results are applied on the main thread in onProgressUpdate, which replaces or appends the
 * fragment's trades, splits cancel reasons into tabTitles, opens PayTypePopup or starts a WeChat
 * payment. onPostExecute then reports the cancel result and clears each flag, so the next task
 * repeats only what is requested again. Callers set the flags and fields before calling execute().
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lanneto.http.rq.BuyerCancelTradeResponse;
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

class TradeTask extends AsyncTask<Void, Integer, Boolean> {

    private BuyerCancelTradeResponse cancelResponse;
    private TradesListGetV2Response listResponse;
    private KeyValueGetResponse keyValueResponse;
    private TradePayDataGetResponse payResponse;
    private Dialog progressDialog;
    private String keyValue;
    private List<Trade> newTrades;
    /**
     * Set when any trade of a loaded later page has an ID already in the fragment's list; a page
     * with any overlap is then dropped whole rather than partly appended.
     */
    private boolean hasDuplicate;

    final MyOrderNopayFragment controller;

    TradeTask(MyOrderNopayFragment controller) {
        this.controller = controller;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        hasDuplicate = false;
        ApiService apiService = new ApiService();
        // Each flag selects one request. Several flags can be set at once, and then all their
        // requests run in this order before the list is fetched.
        if (controller.dataLoaded) {
            cancelResponse = apiService.cancelTrade(controller.getActivity(),
                    controller.sessionKey, controller.sessionTag, controller.sortKey);
        }
        if (controller.autoLoad) {
            keyValueResponse = apiService.getKeyValue(
                    controller.getActivity(), "Order_Cancel_Whys");
        }
        if (controller.hasMore) {
            // payOptions is written onto the fragment from the background thread; PayTypePopup
            // later reads it from there.
            controller.payOptions = apiService.requestTradePayOptions(controller.getActivity(),
                    controller.sessionKey, controller.statusCode);
        }
        if (controller.ready) {
            payResponse = apiService.getTradePayData(controller.getActivity(), controller.sessionKey,
                    controller.statusCode, controller.tradeType, controller.keyword);
        }
        // Page 1 replaces the list, so only later pages are checked for trades that are already
        // shown.
        if (controller.pageIndex == 1) {
            listResponse = apiService.listTrades(
                    controller.getActivity(), controller.sessionKey,
                    null, "0", null, null, null, controller.pageNumber, "40");
            if (listResponse != null) {
                newTrades = listResponse.getOrderLists();
            }
        } else {
            listResponse = apiService.listTrades(
                    controller.getActivity(), controller.sessionKey,
                    null, "0", null, null, null, controller.pageNumber, "40");
            if (listResponse != null) {
                newTrades = listResponse.getOrderLists();
            }

            // Compares every old trade ID with every new one; for example, old IDs {A,B} and new
            // IDs {B,C} set hasDuplicate because B appears in both.
            if (controller.trades != null && newTrades != null) {
                for (Trade oldTrade : controller.trades) {
                    for (Trade s2 : newTrades) {
                        if (s2.getTradeID().equals(oldTrade.getTradeID())) {
                            hasDuplicate = true;
                            break;
                        }
                    }
                }
            }

        }
        // publishProgress hands control to onProgressUpdate on the main thread, where all list and
        // UI updates happen; the task's result is always true.
        publishProgress();
        return true;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // On page 1 the list is replaced only when a response arrived, so a failed refresh keeps
        // the trades already shown.
        if (controller.pageIndex == 1) {
            // The list the adapter reads changes here, on the main thread.
            if (listResponse != null) controller.trades = newTrades;
            if (controller.trades != null && controller.trades.size() != 0) {
                controller.emptyView.setVisibility(View.GONE);
                // Setting the adapter again rebinds the ListView to the replaced trades list.
                controller.listView.setAdapter(controller.tradeAdapter);
                controller.listView.onRefreshComplete();
            } else {
                controller.emptyView.setVisibility(View.VISIBLE);
                controller.listView.onRefreshComplete();
            }
        } else {
            // Appends at the end only when the page had no overlap; for example, 40 trades shown
            // plus 40 new trades gives 80.
            if (controller.trades != null && newTrades != null && !hasDuplicate) controller.trades.addAll(controller.trades.size(), newTrades);
            if (controller.trades != null && controller.trades.size() != 0) {
                if (!hasDuplicate) {
                    controller.tradeAdapter.notifyDataSetChanged();
                    controller.listView.onRefreshComplete();
                } else {
                    ToastUtil.show(controller.getActivity(),
                            "亲，别划得太快哦，已经没有新数据了~~");
                    controller.listView.onRefreshComplete();
                }
            } else {
                controller.emptyView.setVisibility(View.VISIBLE);
                controller.listView.onRefreshComplete();
            }
        }

        // autoLoad marks the run that loads cancel reasons. In that run the adapter is set again;
        // in other runs the existing adapter is only notified.
        if (controller.autoLoad) {
            if (keyValueResponse != null) {

                keyValue = keyValueResponse.getKeyValue();
                if (keyValue != null) {
                    // Reasons arrive as one string separated by "|", so "a|b|c" becomes three tab
                    // titles; the pipe is escaped because split takes a regular expression.
                    controller.tabTitles = keyValue.split("\\|");
                }
                // A missing key is reported only when no value came back and the server's error
                // code is Missing_key.
                if (keyValue == null
                        && "Missing_key".equals(keyValueResponse
                        .getErrCode())) {
                    ToastUtil.show(controller.getActivity(),
                            "参数丢失");
                }
            }
            if (controller.trades != null && controller.trades.size() != 0) {
                controller.listView.setAdapter(controller.tradeAdapter);
            } else {
                controller.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (controller.trades != null && controller.trades.size() != 0) {
                controller.tradeAdapter.notifyDataSetChanged();
            } else {
                controller.emptyView.setVisibility(View.VISIBLE);
            }
        }

        if (controller.hasMore) {
            if (controller.payOptions != null) {
                String errCode = controller.payOptions.getErrCode();
                // A null or empty error code means the pay options are usable, so the popup opens
                // at the bottom of the list; codes not listed below show nothing.
                if ((errCode == null) || errCode.isEmpty()) {
                    PayTypePopup typePopup = new PayTypePopup(controller, controller.getActivity());
                    typePopup.showAtLocation(controller.listView, Gravity.BOTTOM, 0, 0);
                } else if ("trade_status_error".equals(errCode)) {
                    ToastUtil.showCentered(controller.getActivity(), "订单状态错误，此订单不需要进行付款");
                } else if ("trade_not_exists".equals(errCode)) {
                    ToastUtil.showCentered(controller.getActivity(), "参数丢失,不存在此订单");
                } else if ("Missing_TradeID".equals(errCode)) {
                    ToastUtil.showCentered(controller.getActivity(), "参数丢失");
                } else if ("subOrders_error".equals(errCode)) {
                    ToastUtil.showCentered(controller.getActivity(),
                            "子订单出错，当前订单没有有效的、需要付款的子订单");
                }
            }
        }
        if (controller.ready) {
            if (payResponse != null) {
                PayDetails payData = payResponse.getPayData();
                if (payData != null) {
                    // The trade ID is recorded as an event and saved in preferences before the
                    // payment is launched.
                    StatisticsRecorder.recordEvent(controller.getActivity(),
                            "TRADE_SUBMIT_EVENT", payData.getTradeID());
                    AppPreferences.putString(controller.getActivity(),
                            "shopping_trade_id_statistics", payData.getTradeID());
                    // The pay data list is read by position: index 1 is the partner ID, 2 the
                    // prepay ID, 3 the package, 4 the nonce, 5 the timestamp and 6 the signature;
                    // index 0 is not read here.
                    List<String> payData2 = payData.getAppPayDatas();
                    // 调起微信支付
                    IWXAPI api = WXAPIFactory.createWXAPI(controller.getActivity(), "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = payData2.get(1);
                    req.prepayId = payData2.get(2);
                    req.nonceStr = payData2.get(4);
                    req.timeStamp = payData2.get(5);
                    req.packageValue = payData2.get(3);
                    req.sign = payData2.get(6);
                    Toast.makeText(controller.getActivity(), "正在调起支付", Toast.LENGTH_SHORT)
                            .show();
                    api.sendReq(req);
                } else {
                    // When no pay data came back, the server's error message is shown to the user.
                    String errorMsg = payResponse.getErrCode();
                    errorMsg = payResponse.getErrMsg();
                    ToastUtil.showCentered(controller.getActivity(), errorMsg);
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // The dialog exists only when onPreExecute created it for a cancel or a payment.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Clearing the flags here means a later TradeTask started only for paging does not repeat
        // the reason, pay-option or payment requests.
        if (controller.autoLoad) {
            controller.autoLoad = false;
        }
        if (controller.hasMore) {
            controller.hasMore = false;
        }
        if (controller.ready) {
            controller.ready = false;
        }
        // The cancel result is reported here, after onProgressUpdate has already refreshed the
        // list.
        if (controller.dataLoaded) {
            if (cancelResponse != null) {
                if (cancelResponse.getCancelStatus()) {
                    ToastUtil.showCentered(controller.getActivity(),
                            "已成功取消订单");
                } else {
                    String errorCode = cancelResponse.getErrCode();
                    if ("trade_status_error".equals(errorCode)) {
                        ToastUtil.showCentered(controller.getActivity(),
                                "当前订单状态下不允许取消订单");
                    } else if ("Missing_TradeID".equals(errorCode)) {
                        ToastUtil.showCentered(controller.getActivity(),
                                "参数丢失");
                    } else if ("Trade_not_exists".equals(errorCode)) {
                        ToastUtil.showCentered(controller.getActivity(),
                                "订单不存在");
                    }
                }
            }
            controller.dataLoaded = false;
        }

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        // Only cancels and payments show a loading dialog; list, reason and pay-option loads run
        // without one.
        if (controller.dataLoaded || controller.ready) {
            progressDialog = LoadingDialogUtils.showLoadingDialog(controller.getActivity());
        }

        super.onPreExecute();
    }
}
