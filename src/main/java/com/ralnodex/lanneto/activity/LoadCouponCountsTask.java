/*
 * Fetches how many coupons are unused, used and expired and writes those counts into the three
 * coupon tab labels. The three listUserCoupons calls run one after another in the background,
 * differing only in the status argument "0", "1" or "2"; only each response's total is used. A
 * loading dialog covers the whole load.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.UserCouponsListGetResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

class LoadCouponCountsTask extends AsyncTask<Void, Integer, Boolean> {
    final ShoppingUserCoupons coupons;
    private Dialog dialog;
    private UserCouponsListGetResponse expiredCoupons;
    private UserCouponsListGetResponse unusedCoupons;
    private UserCouponsListGetResponse usedCoupons;

    LoadCouponCountsTask(ShoppingUserCoupons shoppingUserCoupons) {
        this.coupons = shoppingUserCoupons;
    }

    protected void onPreExecute() {
        this.dialog = LoadingDialogUtils.showLoadingDialog(this.coupons);
        super.onPreExecute();
    }

    protected Boolean doInBackground(Void... params) {
        ApiService helper = new ApiService();
        this.unusedCoupons = helper.listUserCoupons(this.coupons, this.coupons.sessionKey, "0", "1", "1");
        this.usedCoupons = helper.listUserCoupons(this.coupons, this.coupons.sessionKey, "1", "1", "1");
        this.expiredCoupons = helper.listUserCoupons(this.coupons, this.coupons.sessionKey, "2", "1", "1");
        // The empty publishProgress call moves control to the UI thread, where the tab TextViews
        // may be changed.
        publishProgress(new Integer[0]);
        return Boolean.valueOf(true);
    }

    protected void onProgressUpdate(Integer... values) {
        // Each response is checked on its own, so one failed call leaves only its tab label
        // unchanged.
        if (this.unusedCoupons != null) {
            // The label is the tab text followed by the total in parentheses; a total of 3 gives a
            // label ending in "(3)".
            this.coupons.firstTab.setText("未使用(" + this.unusedCoupons.getTotals() + ")");
        }
        if (this.usedCoupons != null) {
            this.coupons.secondTab.setText("已使用(" + this.usedCoupons.getTotals() + ")");
        }
        if (this.expiredCoupons != null) {
            this.coupons.thirdTab.setText("已过期(" + this.expiredCoupons.getTotals() + ")");
        }
    }

    protected void onPostExecute(Boolean result) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        super.onPostExecute(result);
    }
}
