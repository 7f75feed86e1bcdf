/*
 * Holds the image view of one sub-order row and fills it with the product's first image through
 * the fragment's image loader.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;

public class SubOrderViewHolder3 extends RecyclerView.ViewHolder {
	final SubOrderAdapter3 adapter;
	
	private ImageView productImage;
	
	public SubOrderViewHolder3(SubOrderAdapter3 adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		this.productImage = (ImageView) itemView.findViewById(R.id.product_image);
	}

	public void bind(SubOrder subOrder) {
		Product_min productMin = subOrder.getProductInfo();
		// A sub-order without product info leaves the image view as it was, so a recycled row can
		// keep the picture it showed before.
		if (productMin != null) {
			String[] piconUrls = productMin.getImage();
			// Only the first image URL is shown, loaded with the fragment's shared display
			// options.
			this.adapter.fragment.imageLoader.displayImage(piconUrls[0], productImage, this.adapter.fragment.imageOptions);
		}
	}
}
