/*
 * Runs order actions and a trade page load for NotTakeOrderFragment in one background pass. Flags
 * on the fragment pick the calls: refreshing confirms receipt of selectedTradeId, loading cancels
 * lastKey with cancelReason, hasMore fetches the cancel-reason list, and a trade page is always
 * fetched. A single progress update then merges the page and shows the confirm result on the main
 * thread. After that, onPostExecute reports the cancel result, clears the flags and closes the
 * dialog.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.BuyerCancelTradeResponse;
import com.lanneto.http.rq.BuyerConfirmGoodsResponse;
import com.lanneto.http.rq.KeyValueGetResponse;
import com.lanneto.http.rq.Trade;
import com.lanneto.http.rq.TradesListGetV2Response;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class OrderActionTask extends AsyncTask<Void, Integer, Boolean> {
    private KeyValueGetResponse cancelReasonsResponse;
    private BuyerCancelTradeResponse cancelResponse;
    private BuyerConfirmGoodsResponse confirmResponse;
    /**
     * Set when any trade in the fetched page is already in the fragment's list; such a page is
     * dropped instead of appended.
     */
    private boolean hasDuplicate;
    private String keyValue;
    private List<Trade> newTrades;
    final NotTakeOrderFragment parent;
    private Dialog progressDialog;
    private TradesListGetV2Response tradesResponse;

    OrderActionTask(NotTakeOrderFragment notTakeOrderFragment) {
        this.parent = notTakeOrderFragment;
    }

    protected Boolean requestData(Void... params) {
        ApiService apiService = new ApiService();
        this.hasDuplicate = false;
        // These flags are read here on the worker thread and read again on the main thread in
        // handleProgress and handleResult. The branches taken in each place match only if nothing
        // changes the flags in between.
        if (this.parent.refreshing) {
            this.confirmResponse = apiService.requestBuyerConfirmGoods(
                    this.parent.getActivity(), this.parent.sessionKey,
                    this.parent.selectedTradeId);
        }
        if (this.parent.loading) {
            this.cancelResponse = apiService.cancelTrade(
                    this.parent.getActivity(), this.parent.sessionKey,
                    this.parent.lastKey, this.parent.cancelReason);
        }
        if (this.parent.hasMore) {
            this.cancelReasonsResponse = apiService.getKeyValue(
                    this.parent.getActivity(), "Order_Cancel_Whys");
        }
        // Both branches send the same request; only later pages run the duplicate check below.
        if (this.parent.pageIndex == 1) {
            this.tradesResponse = apiService.listTrades(
                    this.parent.getActivity(), this.parent.sessionKey, null,
                    "5", null, null, null, this.parent.pageText, "40");
            if (this.tradesResponse != null) {
                this.newTrades = this.tradesResponse.getOrderLists();
            }
        } else {
            this.tradesResponse = apiService.listTrades(
                    this.parent.getActivity(), this.parent.sessionKey, null,
                    "5", null, null, null, this.parent.pageText, "40");
            if (this.tradesResponse != null) {
                this.newTrades = this.tradesResponse.getOrderLists();
            }
            // Nested scan of held trade ids against fetched ones, where break leaves only the
            // inner loop. For example, held A, B and fetched B, C sets hasDuplicate on B, and
            // handleProgress then keeps the list at A, B.
            if (!(this.parent.trades == null || this.newTrades == null)) {
                for (Trade trade : this.parent.trades) {
                    for (Trade trade2 : this.newTrades) {
                        if (trade2.getTradeID().equals(trade.getTradeID())) {
                            this.hasDuplicate = true;
                            break;
                        }
                    }
                }
            }
        }
        // Progress is published after the page is fetched, so handleProgress merges it into the
        // trades on the UI thread.
        publishProgress(new Integer[0]);
        // The result is always true; the outcome is read from the stored responses instead.
        return Boolean.valueOf(true);
    }

    protected void handleResult(Boolean result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // hasMore is cleared only here, after handleProgress has used it. AsyncTask delivers the
        // progress message to the main thread before the result message.
        if (this.parent.hasMore) {
            this.parent.hasMore = false;
        }
        if (this.parent.refreshing) {
            this.parent.refreshing = false;
        }
        // Cancel outcome: success shows a toast, but a failure shows one only for the three error
        // codes checked. Any other code, or a null response, shows nothing, and loading is cleared
        // either way.
        if (this.parent.loading) {
            if (this.cancelResponse != null) {
                if (this.cancelResponse.getCancelStatus()) {
                    ToastUtil.showCentered(this.parent.getActivity(), "\u5df2\u6210\u529f\u53d6\u6d88\u8ba2\u5355");
                } else {
                    String errCode = this.cancelResponse.getErrCode();
                    if ("trade_status_error".equals(errCode)) {
                        ToastUtil.showCentered(this.parent.getActivity(), "\u5f53\u524d\u8ba2\u5355\u72b6\u6001\u4e0b\u4e0d\u5141\u8bb8\u53d6\u6d88\u8ba2\u5355");
                    } else if ("Missing_TradeID".equals(errCode)) {
                        ToastUtil.showCentered(this.parent.getActivity(), "\u53c2\u6570\u4e22\u5931");
                    } else if ("Trade_not_exists".equals(errCode)) {
                        ToastUtil.showCentered(this.parent.getActivity(), "\u8ba2\u5355\u4e0d\u5b58\u5728");
                    }
                }
            }
            this.parent.loading = false;
        }
        super.onPostExecute(result);
    }

    protected void handleProgress(Integer... values) {
        // Confirm-receipt feedback is given here rather than in handleResult. Its errors are
        // matched on getErrMsg, while cancel errors use getErrCode.
        if (this.parent.refreshing && this.confirmResponse != null) {
            if (this.confirmResponse.getConfirmStatus()) {
                ToastUtil.showCentered(this.parent.getActivity(), "\u5df2\u786e\u8ba4\u6536\u8d27");
            } else {
                String errMsg = this.confirmResponse.getErrMsg();
                if ("Missing_TradeID".equals(errMsg)) {
                    ToastUtil.showCentered(this.parent.getActivity(), "\u53c2\u6570\u4e22\u5931");
                } else if ("Trade_status_error".equals(errMsg)) {
                    ToastUtil.showCentered(this.parent.getActivity(), "\u5f53\u524d\u8ba2\u5355\u72b6\u6001\u4e0d\u5141\u8bb8\u786e\u8ba4\u6536\u8d27");
                } else if ("Trade_not_exists".equals(errMsg)) {
                    ToastUtil.showCentered(this.parent.getActivity(), "\u8ba2\u5355\u4e0d\u5b58\u5728");
                } else if ("Trade_not_match_user".equals(errMsg)) {
                    ToastUtil.showCentered(this.parent.getActivity(), "\u5f53\u524d\u8ba2\u5355\u4e0d\u5c5e\u4e8e\u5f53\u524d\u7528\u6237");
                }
            }
        }
        // The list the adapter reads changes here, on the main thread.
        if (this.parent.pageIndex == 1 && this.tradesResponse != null) this.parent.trades = this.newTrades;
        // Later pages are appended only when both lists exist and no duplicate was found. On page
        // 1 the line above has already replaced the list, even when getOrderLists gave null, while
        // a null response keeps the old list.
        if (this.parent.pageIndex != 1 && this.parent.trades != null && this.newTrades != null && !this.hasDuplicate) this.parent.trades.addAll(this.parent.trades.size(), this.newTrades);
        // Every branch ends the pull-to-refresh state. Page 1 also sets the adapter whenever it
        // has trades, while later pages only notify it.
        if (this.parent.pageIndex == 1) {
            if (this.parent.trades == null || this.parent.trades.size() == 0) {
                this.parent.emptyView.setVisibility(View.VISIBLE);
                this.parent.listView.onRefreshComplete();
            } else {
                this.parent.emptyView.setVisibility(View.GONE);
                this.parent.listView.setAdapter(this.parent.tradeAdapter);
                this.parent.listView.onRefreshComplete();
            }
        } else if (this.parent.trades == null || this.parent.trades.size() == 0) {
            this.parent.emptyView.setVisibility(View.VISIBLE);
            this.parent.listView.onRefreshComplete();
        } else if (this.hasDuplicate) {
            ToastUtil.show(this.parent.getActivity(), "\u4eb2\uff0c\u522b\u5212\u5f97\u592a\u5feb\u54e6\uff0c\u5df2\u7ecf\u6ca1\u6709\u65b0\u6570\u636e\u4e86~~");
            this.parent.listView.onRefreshComplete();
        } else {
            this.parent.tradeAdapter.notifyDataSetChanged();
            this.parent.listView.onRefreshComplete();
        }
        // This needs hasMore still set, which holds because handleResult clears it afterwards.
        if (this.parent.hasMore && this.cancelReasonsResponse != null) {
            this.keyValue = this.cancelReasonsResponse.getKeyValue();
            if (this.keyValue != null) {
                // split takes a regex, so the pipe is escaped; "a|b|c" gives three titles.
                this.parent.tabTitles = this.keyValue.split("\\|");
            }
            if (this.keyValue == null && "Missing_key".equals(this.cancelReasonsResponse.getErrCode())) {
                ToastUtil.show(this.parent.getActivity(), "\u53c2\u6570\u4e22\u5931");
            }
        }
    }

    protected Boolean doInBackground(Void... params) {
        return requestData(params);
    }

    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    protected void onProgressUpdate(Integer... values) {
        handleProgress(values);
    }

    /**
     * The loading dialog is shown only for the confirm and cancel actions; a plain page load or
     * reason fetch runs without one.
     */
    protected void onPreExecute() {
        if (this.parent.refreshing || this.parent.loading) {
            this.progressDialog = LoadingDialogUtils.showLoadingDialog(this.parent.getActivity());
        }
        super.onPreExecute();
    }
}
