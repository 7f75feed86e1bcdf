/*
 * Applies the coupon picked in CouponPopup to the order screen when confirm is tapped, then
 * recomputes the amount due and closes the popup. A null selectedMoney (no row tapped) or a zero
 * amount means no coupon and clears the discount.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.PriceFormatter;

class CouponConfirmListener implements View.OnClickListener {

    final CouponPopup popup;
    CouponConfirmListener(CouponPopup callBackInfo) {
        this.popup = callBackInfo;
    }

    @Override
    public void onClick(View paramView) {
        if (!NetworkUtils.isFastDoubleClick()) {
            if (popup.selectedMoney != null && popup.selectedMoney != 0) {
                String couponAmount = PriceFormatter
                        .formatPrice(popup.selectedMoney);
                popup.activity.noteText.setText("优惠券已抵用" + couponAmount + "元");
                popup.activity.discountText.setText("¥" + couponAmount);
                // The coupon amount is kept in expressFee and the coupon ID, as text, in
                // integralUsed, which SubmitOrderTask sends with the order.
                popup.activity.expressFee = popup.selectedMoney;
                popup.activity.integralUsed = String.valueOf(popup.selectedCouponId);
            } else {
                popup.activity.integralUsed = "0";
                popup.activity.discountText.setText("¥" + 0.0);
                popup.activity.expressFee = 0.0;
                popup.activity.noteText.setText("未使用优惠券");
                String payAmount = PriceFormatter
                        .formatPrice(popup.activity.paymentTotal);
                popup.activity.payAmountText.setText("实付金额：" + "¥" + payAmount);
            }
            // Both branches end here: amount due is paymentTotal minus expressFee minus
            // discountFee, e.g. 100 − 10 − 2.5 gives 87.5 before formatting.
            String payAmount = PriceFormatter.formatPrice(popup.activity.paymentTotal
                    - popup.activity.expressFee - popup.activity.discountFee);
            popup.activity.payAmountText.setText("实付金额：" + "¥" + payAmount);
            popup.dismiss();
        }
    }
}
