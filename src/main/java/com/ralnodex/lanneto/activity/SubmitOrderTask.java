/*
 * Submits the cart order in the background, then starts WeChat payment on the main thread from the
 * returned details. onPreExecute shows a loading dialog and picks the address ID; submitTrade
 * sends the activity's order fields through ApiService and calls publishProgress, so
 * launchWechatPay runs on the main thread and fills activity.payDetails before onSubmitResult
 * runs. onSubmitResult closes the dialog and either leaves the screen or reports the error.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.BuyCarSubmitTradeResponse;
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

class SubmitOrderTask extends AsyncTask<Void, List<Ask>, Boolean> {

    private Dialog progressDialog;

    /**
     * Written on the background thread and read afterwards on the main thread.
     */
    private BuyCarSubmitTradeResponse submitResponse;

    final ShoppingConfirmIndentaActivity activity;
    /**
     * Holds the selected address ID, or "0" when the screen has no address-add button; it stays
     * null if that button is shown but no address is selected.
     */
    private String couponId;

    SubmitOrderTask(ShoppingConfirmIndentaActivity activity) {
        this.activity = activity;
    }

    protected Boolean submitTrade(Void... params) {
        ApiService apiService = new ApiService();
        // The response, possibly null, is kept for the main-thread steps; the task result is
        // always true, so success is judged later from activity.payDetails.
        submitResponse = apiService.submitBuyCarTrade(activity, activity.sessionKey, activity.buyerMessage,
                couponId, activity.couponCode, activity.remark, activity.pendingText, activity.integralUsed,
                activity.couponUsed, activity.discountUsed, activity.invoiceType, activity.invoiceContent, activity.shippingType, activity.invoiceTitle);
        // No values are passed; this call only moves launchWechatPay onto the main thread, where
        // AsyncTask delivers it ahead of onPostExecute.
        publishProgress();
        return true;
    }

    protected void onSubmitResult(Boolean result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // payDetails is set by launchWechatPay, so null here means either no response or a
        // response without pay details.
        if (activity.payDetails == null) { // 提交订单失败
            String errCode = submitResponse == null ? null : submitResponse.getErrCode();
            // For this error code the server's message is shown and the user is sent back to the
            // cart; any other failure shows the server message or a fixed fallback text.
            if ("paymentTotals_fee_not_match".equals(errCode)) { // 金额有变化
                ToastUtil.show(activity, submitResponse.getErrMsg());
                MobclickAgent.onEvent(activity, "ShoppingCartViewController");
                // 去购物车界面
                Intent intent = new Intent(activity, ShoppingCarActivity.class);
                activity.startActivity(intent);
            } else {
                ToastUtil.showCentered(activity, submitResponse == null ? "提交订单失败" : submitResponse.getErrMsg());
            }
        } else {
            activity.finish();
        }
        super.onPostExecute(result);
    }

    protected void launchWechatPay(List<Ask>... items) {
        if (submitResponse != null) {
            activity.payDetails = submitResponse.getPayDetails(); // 支付详细内容
            if (activity.payDetails != null) {
                StatisticsRecorder.recordEvent(activity, "TRADE_SUBMIT_EVENT", activity.payDetails.getTradeID());
                AppPreferences.putString(activity, "shopping_trade_id_statistics", activity.payDetails.getTradeID());
                // The pay data list is read by position: 1 partner, 2 prepay, 3 package, 4 nonce,
                // 5 timestamp, 6 signature; index 0 is not read, so the server must keep this
                // order.
                List<String> payDatas = activity.payDetails.getAppPayDatas();
                IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = payDatas.get(1);
                req.prepayId = payDatas.get(2);
                req.nonceStr = payDatas.get(4);
                req.timeStamp = payDatas.get(5);
                req.packageValue = payDatas.get(3);
                req.sign = payDatas.get(6);
                Toast.makeText(activity, "正在调起支付,请稍候", Toast.LENGTH_SHORT).show();
                api.sendReq(req);
                // The confirmation screen closes right after the request is sent, without waiting
                // for the payment result.
                activity.finish();
            } else {
                Toast.makeText(activity, submitResponse.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected Boolean doInBackground(Void... paramVarArgs) {
        return submitTrade(paramVarArgs);
    }

    @Override
    protected void onPostExecute(Boolean paramBoolean) {
        onSubmitResult(paramBoolean);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
        // When the address-add button is shown, the stored selectedAddress supplies the ID.
        if (activity.hasAddressAddButton) {
            if (ShoppingConfirmIndentaActivity.selectedAddress != null) {
                couponId = String.valueOf(ShoppingConfirmIndentaActivity.selectedAddress.getID());
            }
        } else {
            couponId = "0";
        }

        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(List<Ask>... asks) {
        launchWechatPay(asks);
    }
}
