/*
 * Applies the points typed into IntegralPopup when confirm is tapped: it converts them at 100
 * points per unit, stores them on the activity, refreshes the discount and amount due, and closes
 * the popup. Empty or negative input just closes the popup with nothing changed.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.utils.ToastUtil;

class IntegralConfirmListener implements View.OnClickListener {
    final IntegralPopup popup;
    private final int maxIntegral;
    IntegralConfirmListener(IntegralPopup paramIntegralPopup, int j) {
        this.popup = paramIntegralPopup;
        maxIntegral = j;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtils.isFastDoubleClick()) {
            String integral = popup.integralInput.getText().toString().trim();
            if (integral != null && !integral.isEmpty()) {
                double d1 = Double.parseDouble(integral);
                if (d1 >= 0) {
                    // Example: 250 points give a cash value of 2.5; the float cast happens before
                    // the balance check.
                    float cash = (float) (d1 / 100);
                    // Entering more than the balance only shows a toast and leaves the popup open
                    // for correction.
                    if (maxIntegral >= d1) {
                        // Stored as the trimmed text, which IntegralPopup reads back to pre-fill
                        // and SubmitOrderTask sends with the order.
                        popup.activity.couponUsed = integral;
                        popup.activity.discountFee = cash;

                        integral = PriceFormatter
                                .formatPrice(cash);
                        popup.activity.remarkText.setText("已抵用" + integral
                                + "元");
                        popup.activity.couponAmountText.setText("¥" + integral);
                        String mTV;
                        // Amount due, e.g. 100 − 0 − 2.5 gives 97.5 before formatting.
                        mTV = PriceFormatter
                                .formatPrice(popup.activity.paymentTotal
                                        - popup.activity.expressFee
                                        - popup.activity.discountFee);
                        popup.activity.payAmountText.setText("实付金额："
                                + "¥" + mTV);
                        popup.dismiss();
                    } else {
                        ToastUtil.show(popup.activity, "请输入正确的积分哦,不能超过您拥有的积分");
                    }
                } else {
                    popup.dismiss();
                }
            } else {
                popup.dismiss();
            }
        }
    }
}
