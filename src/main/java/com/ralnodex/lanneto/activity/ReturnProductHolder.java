/*
 * Row holder for ReturnProductAdapter. xUtils injects the image, name and count views from the
 * row, and the holder stores itself as the row's tag so the adapter can fetch it back.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class ReturnProductHolder {
    @ViewInject(R.id.order_confirm_product_image)
    ImageView productImage;
    @ViewInject(R.id.order_confirm_product_name)
    TextView nameText;
    @ViewInject(R.id.order_confirm_product_count)
    TextView countText;
    View rootView;
    final ShoppingVIPReturnProductActivity activity;

    public ReturnProductHolder(ShoppingVIPReturnProductActivity activity, View rowView) {
        this.activity = activity;
        this.rootView = rowView;
        // Must follow the rootView assignment, because the annotated ids are resolved inside that
        // view.
        ViewUtils.inject(this, this.rootView);
        this.rootView.setTag(this);
    }

}
