/*
 * Background task for the goods-return screen, driven by two activity flags. With canSubmit set,
 * it loads the express company list and the return address. With confirmed set, it submits the
 * return using returnExpressNo and reasonText. Both can run in one pass. A loading dialog covers
 * the work, and a single publishProgress call moves the results to the UI thread. There,
 * onProgressUpdate fills the text views and the express lists or shows a result toast, and
 * onPostExecute then clears both flags.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.lanneto.http.rq.BuyerRestoreGoodsResponse;
import com.lanneto.http.rq.UserAddress;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class RestoreGoodsTask extends AsyncTask<Void, Integer, Boolean> {

    /**
     * Loading dialog shown in onPreExecute and dismissed in onPostExecute.
     */
    private Dialog dialog;
    private UserAddress address;
    private BuyerRestoreGoodsResponse response;

    RestoreGoodsTask(ShoppingVIPReturnProductActivity activity) {
        this.activity = activity;
    }

    protected Boolean doInBackground(Void... params) {
        ApiService service = new ApiService();
        // Load mode runs on the background thread, so results are only stored here; the views are
        // updated later on the UI thread.
        if (this.activity.canSubmit) {
            this.activity.expressList = service.listExpresses(this.activity);
            this.address = service.getRestoreGoodsAddress(this.activity,
                    "restore", this.activity.tradeInfo.getTradeID());
        }
        // Submit mode, set by ReturnSubmitListener; response stays null when this branch is
        // skipped.
        if (this.activity.confirmed) {
            this.response = service.restoreBuyerGoods(this.activity,
                    this.activity.sessionKey, this.activity.tradeInfo
                            .getTradeID(), this.activity.returnExpressNo,
                    this.activity.reasonText);
        }
        // Hands off to onProgressUpdate on the UI thread. This is posted before the result, so
        // onProgressUpdate sees the flags before onPostExecute clears them. The boolean result is
        // always true and carries no error state.
        publishProgress();
        return true;
    }

    protected void onPostExecute(final Boolean success) {
        if (null != dialog)
            dialog.dismiss();
        // Clearing the flags means a later run repeats a load or a submit only if a caller sets
        // the flags again.
        if (this.activity.canSubmit)
            this.activity.canSubmit = false;
        if (this.activity.confirmed)
            this.activity.confirmed = false;
        super.onPostExecute(success);
    }

    protected void onProgressUpdate(Integer... progress) {
        if (this.activity.canSubmit) {
            if (null != this.address) {

                // Each receiver field is concatenated without a check, so a null field shows as
                // the text "null" after its label.
                String name = this.address.getReceiver_name();
                this.activity.priceText.setText("收件人：" + name);

                String province = this.address.getReceiver_province();
                String city = this.address.getReceiver_city();
                String district = this.address.getReceiver_district();
                String addr = this.address.getReceiver_address();
                this.activity.feeText.setText("收货地址：" + province + city + district
                        + addr);

                String email = this.address.getReceiver_zip();
                this.activity.countText.setText("邮编：" + email);

                String mobile = this.address.getReceiver_mobile();
                this.activity.dateText.setText("联系电话：" + mobile);

                String phone = this.address.getReceiver_phone();
                this.activity.statusText.setText("收件人电话：" + phone);

            }

            if (null != this.activity.expressList) {
                for (int i = 0; i < this.activity.expressList.size(); i++) {
                    String name = this.activity.expressList.get(i)
                            .getExpressName();
                    int id = this.activity.expressList.get(i).getID();
                    // countMap maps a chosen name back to its ID for ReturnSubmitListener, while
                    // selectedIds feeds the picker wheel. Entries are appended to what is already
                    // there. A repeated name keeps the later ID in the map but appears twice in
                    // the list.
                    this.activity.countMap.put(name, id);
                    this.activity.selectedIds.add(name);
                }
            }
        }

        // A failed request leaves response null, so no toast appears at all.
        if (this.activity.confirmed && null != this.response) {
            if (this.response.getRestoreSubmitStatus()) {
                ToastUtil.show(this.activity, "提交成功");
                MobclickAgent.onEvent(this.activity,
                        "MyOrderListViewController");
                Intent intent = new Intent(this.activity,
                        com.ralnodex.lanneto.activity.ShoppingVIPMyOrder.class);
                // The order list is opened and this screen closed only after a successful submit.
                LanneToApplication.finishTopActivity();
                this.activity.startActivity(intent);
                this.activity.finish();
            } else {

                // Each known error code maps to its own toast, and the three missing-parameter
                // codes share one. An unrecognized or null code shows nothing.
                String code = this.response.getErrCode();
                if ("Express_no_value_error".equals(code)) {
                    ToastUtil.show(this.activity, "物流单号出错，请核实");
                } else if ("Missing_TradeID".equals(code)
                        || "Missing_Express_ID".equals(code)
                        || "Missing_Express_no".equals(code)) {
                    ToastUtil.show(this.activity, "参数丢失");
                } else if ("TradeStatus_error".equals(code)) {
                    ToastUtil.show(this.activity, "订单状态不正确，当前状态下不能退还装备，请核实");
                } else if ("trade_RestoreGoodsed".equals(code)) {
                    ToastUtil.show(this.activity, "此订单已返还装备，请勿重复发货");
                } else if ("Express_ID_value_error".equals(code)) {
                    ToastUtil.show(this.activity, "参数值不正确，不存在此物流名称");
                } else if ("Trade_not_exists".equals(code)) {
                    ToastUtil.show(this.activity, "订单不存在");
                } else if ("Trade_not_match_user".equals(code)) {
                    ToastUtil.show(this.activity, "订单不属于当前用户所有，请核实");
                }
            }

        }

    }

    /**
     * Runs on the UI thread before doInBackground starts.
     */
    protected void onPreExecute() {
        this.dialog = LoadingDialogUtils
                .showLoadingDialog(this.activity);
        super.onPreExecute();
    }

    final ShoppingVIPReturnProductActivity activity;

}
