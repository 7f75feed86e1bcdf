/*
 * Confirms the payment choice: it needs a service name in orderNo, shows that name and the payment
 * mode on the order screen, recomputes the amount due and closes the popup. With no choice made it
 * only shows a toast.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.utils.ToastUtil;

class PayOptionsConfirmListener implements View.OnClickListener {
    final PayOptionsPopup popup;

    PayOptionsConfirmListener(PayOptionsPopup paramShoppingConfirmIndentaActivity) {
        this.popup = paramShoppingConfirmIndentaActivity;
    }

    @Override
    public void onClick(View paramView) {
        if (!NetworkUtils.isFastDoubleClick()) {
            if (popup.activity.orderNo != null) {
                popup.activity.regionText.setText(popup.activity.orderNo);
                if (popup.activity.loadState == 1) {
                    popup.activity.contactText.setText("合并支付");
                    // Merge pay subtracts only the two discounts, e.g. 500 − 20 − 5 gives 475.
                    String payAmount = PriceFormatter.formatPrice(popup.activity.paymentTotal - popup.activity.expressFee - popup.activity.discountFee);
                    popup.activity.payAmountText.setText("实付金额：" + "¥" + payAmount);
                } else if (popup.activity.loadState == 2) {
                    popup.activity.contactText.setText("先付租金");
                    // The guaranty mode also subtracts foregiftTotal, so the same order with
                    // foregiftTotal 300 comes to 175.
                    String payAmount = PriceFormatter.formatPrice(popup.activity.paymentTotal - popup.activity.expressFee - popup.activity.discountFee - popup.activity.foregiftTotal);
                    popup.activity.payAmountText.setText("实付金额：" + "¥" + payAmount);
                }
                popup.dismiss();
            } else {
                ToastUtil.show(popup.activity, "请选择支付方式哦");
            }
        }
    }
}
