/*
 * Holds one product thumbnail in a sub-order strip and loads it through the image loader and
 * display options of the fragment behind its adapter.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;

public class SubOrderViewHolder4 extends RecyclerView.ViewHolder {

    final SubOrderAdapter4 outerAdapter;

    private ImageView productImage;

    public SubOrderViewHolder4(SubOrderAdapter4 outerAdapter, View itemView) {
        super(itemView);
        this.outerAdapter=outerAdapter;
        productImage= (ImageView) itemView.findViewById(R.id.product_image_025d);
    }

    public void bind(SubOrder subOrder){
        Product_min product_min=subOrder.getProductInfo();
        // Without product info, the image view is left as it is. Otherwise only the first image
        // URL is loaded, so the image array must have at least one entry.
        if(product_min!=null){
            String urls[] = product_min.getImage();
            outerAdapter.fragment.imageLoader.displayImage(urls[0], productImage, outerAdapter.fragment.imageOptions);
        }
    }

}
