/*
 * Holds the icon view of one pay-service row. xUtils injects the annotated field from the row
 * view, and the holder tags the row with itself so PayServiceAdapter2 can recover it when the row
 * is recycled.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class ServiceViewHolder {
    final MyOrderNopayFragment controller;
    @ViewInject(R.id.service)
    ImageView iconView;
    View rootView;

    public ServiceViewHolder(MyOrderNopayFragment controller, View rootView) {
        this.controller = controller;
        this.rootView = rootView;
        ViewUtils.inject(this, rootView);
        rootView.setTag(this);
    }
}
