/*
 * Row holder for a rent list. xUtils fills the annotated views from the row, and the holder is
 * stored as the row's tag so an adapter can fetch it again when the row is recycled.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class RentItemHolder {
    @ViewInject(R.id.my_rent_title)
    TextView titleText;
    @ViewInject(R.id.my_rent_thumb)
    ImageView thumbImage;
    @ViewInject(R.id.my_rent_date)
    TextView dateText;
    @ViewInject(R.id.my_rent_status)
    TextView statusText;
    @ViewInject(R.id.my_rent_price)
    TextView priceText;
    @ViewInject(R.id.my_rent_deposit)
    TextView depositText;
    @ViewInject(R.id.my_rent_total)
    TextView rentText;
    View rootView;
    final ShoppingVIPRentActivity activity;
    
    public RentItemHolder(ShoppingVIPRentActivity activity, View rowView) {
        this.activity = activity;
        this.rootView = rowView;
        // Injection must run after rootView is set, because the annotated ids are looked up inside
        // that view.
        ViewUtils.inject(this, this.rootView);
        // The tag lets a recycled row return this same holder instead of searching its views
        // again.
        this.rootView.setTag(this);
    }
    
}
