/*
 * Bottom popup that lists the cart's coupons: CouponItemClickListener stores a tapped row in
 * selectedMoney and selectedCouponId, and CouponConfirmListener applies that choice to the
 * activity. These fields are package-visible so the listeners can share them with the popup.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PopupWindowUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

public class CouponPopup extends PopupWindow {

    /**
     * Screen whose coupon list and price fields the listeners read and write.
     */
    final ShoppingConfirmIndentaActivity activity;
    /**
     * Stays null until a row is tapped, which the confirm listener treats the same as a zero
     * amount.
     */
    Double selectedMoney;
    int selectedCouponId;
    private Button confirmButton;
    private ListView couponListView;
    int selectedPosition;
    CouponListAdapter adapter;
    private View contentView;

    public CouponPopup(ShoppingConfirmIndentaActivity activity,
                       Activity activity1) {
        super(activity1);

        selectedPosition = -1;
        this.adapter = new CouponListAdapter(this);
        this.activity = activity;

        LayoutInflater layoutInflater = (LayoutInflater) activity1
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.buycar_coupon_popup,
                null);

        couponListView = (ListView) contentView.findViewById(R.id.coupon_list);
        confirmButton = (Button) contentView.findViewById(R.id.coupon_confirm_btn);

        // With an empty list the ListView gets no adapter and shows nothing, though the listeners
        // below are still attached.
        if (activity.coupons == null || activity.coupons.size() == 0) {
            activity.integralUsed = "0";
            ToastUtil.show(activity, "你还没有可用优惠券哦");
        } else {
            couponListView.setAdapter(adapter);
        }

        couponListView.setOnItemClickListener(new CouponItemClickListener(this));
        confirmButton.setOnClickListener(new CouponConfirmListener(this));

        // Called last, once every view inside contentView has its listener.
        PopupWindowUtils.setupPopupWindow(CouponPopup.this, contentView);
    }
}
