/*
 * Holds the image view of one large item and shows the first image URL of the sub-order's product
 * through the fragment's shared image loader and display options.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;

public class SubOrderViewHolder5 extends RecyclerView.ViewHolder {

    final SubOrderAdapter5 adapter;
    private ImageView image;

    public SubOrderViewHolder5(SubOrderAdapter5 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.image = (ImageView) itemView.findViewById(R.id.trade_big_image);
    }

    public void bind(SubOrder subOrder) {
        Product_min product_min = subOrder.getProductInfo();
        // A sub-order without product info loads no image, and the image view is left as it is.
        if (product_min != null) {
            String[] urls = product_min.getImage();
            // Only the first URL is shown, so the product's image array must have at least one
            // element.
            String url = urls[0];
            adapter.fragment.imageLoader.displayImage(url, image, adapter.fragment.imageOptions);
        }
    }
}
