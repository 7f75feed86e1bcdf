/*
 * Holds the product image view of one sub-order cell and fills it from the sub-order's product
 * data.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;

public class SubOrderViewHolder2 extends RecyclerView.ViewHolder {
	final SubOrderAdapter2 adapter;
	private ImageView productImage;

	public SubOrderViewHolder2(SubOrderAdapter2 subOrderAdapter, View view) {
		super(view);
		this.adapter= subOrderAdapter;
		productImage = (ImageView) view.findViewById(R.id.product_image);

	}
	public void bind(SubOrder order) {
		Product_min productInfo = order.getProductInfo();
		// Sub-orders without product info are skipped; otherwise the first image URL is loaded
		// with the owner fragment's shared loader and options.
		if (productInfo != null) {
			String[] image = productInfo.getImage();
			this.adapter.owner.imageLoader.displayImage(image[0], productImage, this.adapter.owner.imageOptions);
		}
	}
}
