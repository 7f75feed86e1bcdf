/*
 * Bottom popup for paying part of the order with points. It shows the available balance from the
 * cart data, pre-fills any amount already applied, previews the cash value through
 * IntegralInputWatcher and applies it through IntegralConfirmListener. Both listeners get the same
 * balance j as their upper limit.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PopupWindowUtils;
import com.ralnodex.lanneto.utils.PriceFormatter;

public class IntegralPopup extends PopupWindow {

    final ShoppingConfirmIndentaActivity activity;
    /**
     * Preview line for the cash value of the entered points, rewritten by IntegralInputWatcher.
     */
    TextView balanceText;
    EditText integralInput;
    private Button confirmButton;
    private View contentView;
    private TextView titleText;

    public IntegralPopup(ShoppingConfirmIndentaActivity activity,
                         Activity activity1) {
        super(activity1);
        this.activity = activity;
        LayoutInflater layoutInflater = (LayoutInflater) activity1
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.buycar_integral, null);
        titleText = (TextView) contentView
                .findViewById(R.id.integral_read_balance);
        balanceText = (TextView) contentView
                .findViewById(R.id.integral_is_read);
        integralInput = (EditText) contentView
                .findViewById(R.id.integral_input);
        // 确定按钮
        confirmButton = (Button) contentView
                .findViewById(R.id.integral_sure_btn);

        // Available points, used in the title and passed to both listeners as the limit.
        int j = activity.buyCar.getIntegrals();
        titleText.setText("积分抵钱(当前可用积分" + j + "分)");
        String s1;
        // couponUsed holds the points already applied as text, with "0" meaning none, so reopening
        // the popup restores the last confirmed amount.
        if (activity.couponUsed.equals("0")) {
            integralInput.setText("");
            balanceText.setText("抵现" + "0.00" + "元");
        } else {
            // Example: a stored "250" fills the field with 250 and shows 2.5 before formatting.
            integralInput.setText(activity.couponUsed);
            // 积分兑现(100抵现为1)
            s1 = PriceFormatter.formatPrice((float) (Double
                    .parseDouble(activity.couponUsed) / 100));
            balanceText.setText("抵现" + s1 + "元");
        }

        // Attached after the pre-fill, so setting the initial text does not fire the watcher.
        integralInput.addTextChangedListener(new IntegralInputWatcher(this, j));

        // 确定按钮逻辑
        confirmButton.setOnClickListener(new IntegralConfirmListener(this, j));

        PopupWindowUtils.setupPopupWindow(this, contentView);
    }
}
