/*
 * Builds the drop-down menu shown on the refund service screen from refunds_host_menu. It wires
 * four entries to listeners that read this popup's activity field to open their target screen and
 * finish the service activity. The window is focusable, wraps its content and has a transparent
 * background.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ralnodex.lanneto.R;

public class RefundMenuPopupWindow extends PopupWindow {
    private View contentView;
    final ShopPingVIPServiceActivity activity;

    @SuppressWarnings("deprecation")
    public RefundMenuPopupWindow(final ShopPingVIPServiceActivity serviceActivity, Activity activity) {

        super(activity);

        this.activity = serviceActivity;

        this.contentView = ((LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.refunds_host_menu, null);

        // The casts require these four ids to be RelativeLayouts in refunds_host_menu, otherwise
        // construction throws.
        RelativeLayout collectItem = (RelativeLayout) contentView.findViewById(R.id.vip_collect);
        RelativeLayout myOrderItem = (RelativeLayout) contentView.findViewById(R.id.vip_order);
        RelativeLayout couponsItem = (RelativeLayout) contentView.findViewById(R.id.vip_coupons);
        RelativeLayout commentsItem = (RelativeLayout) contentView.findViewById(R.id.vip_comments);

        // Each listener keeps this popup and reads its activity field, so that field must be
        // assigned before any of them can be clicked.
        collectItem.setOnClickListener(new CollectClickListener(this));
        myOrderItem.setOnClickListener(new MyOrderClickListener(this));
        couponsItem.setOnClickListener(new CouponsMenuClickListener(RefundMenuPopupWindow.this));
        commentsItem.setOnClickListener(new CommentsClickListener(this));

        this.setContentView(contentView);
        this.setWidth(LayoutParams.WRAP_CONTENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // Being focusable makes the popup take key and touch focus while it is shown.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimationPreview);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // the final popup animation replaces the one set above
        this.setAnimationStyle(R.style.PopupAnimDropDown_7f080013_0013);
    }
}
