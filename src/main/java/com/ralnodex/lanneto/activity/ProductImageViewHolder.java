/*
 * Holds one product image cell and loads its URL through the shared ImageLoader. It uses the
 * display options of the service activity reached through its adapter.
 */
package com.ralnodex.lanneto.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ProductImageViewHolder extends RecyclerView.ViewHolder {
    private ImageView productImage;
    final ProductImageAdapter adapter;

    public ProductImageViewHolder(ProductImageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The image view is looked up once here, and bind reuses it each time the holder is
        // recycled.
        productImage = (ImageView) itemView.findViewById(R.id.product_item_image);
    }

    public void bind(String path) {
        ImageLoader.getInstance().displayImage(
                path, productImage, adapter.activity.imageOptions);


    }
}
