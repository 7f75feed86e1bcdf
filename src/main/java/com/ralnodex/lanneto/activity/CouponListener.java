/*
 * Opens the coupon picker from the order screen after refreshing activity.coupons from the cart
 * data; with no coupons it resets integralUsed to "0" and shows a toast instead of the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class CouponListener implements View.OnClickListener {
    final ShoppingConfirmIndentaActivity activity;

    CouponListener(ShoppingConfirmIndentaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtils.isFastDoubleClick()) {
            activity.coupons = activity.buyCar.getCoupons();
            if (activity.coupons == null || activity.coupons.size() == 0) {
                activity.integralUsed = "0";
                ToastUtil.show(activity, "你还没有可用优惠券哦");
            } else {
                (new CouponPopup(activity, activity)).showAtLocation(activity.couponLayout, Gravity.BOTTOM, 0, 0);
            }
        }
    }
}
