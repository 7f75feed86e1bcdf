/*
 * Holds the image view of one product row for SubOrderAdapter6 and fills it through the fragment's
 * shared image loader and options.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;

public class ProductViewHolder extends RecyclerView.ViewHolder {

	private ImageView productImage;
	final SubOrderAdapter6 owner;

	public ProductViewHolder(SubOrderAdapter6 adapter, View itemView) {
		super(itemView);
		owner = adapter;
		productImage = (ImageView) itemView
				.findViewById(R.id.product_image);
	}

	public void bindOrder(SubOrder subOrder) {
		Product_min products = subOrder.getProductInfo();
		if (products != null) {
			// Only the first image is shown; getImage must return at least one URL, and a null
			// product leaves the view untouched.
			String[] imgUrl = products.getImage();
			owner.owner.imageLoader.displayImage(imgUrl[0],
					productImage, owner.owner.imageOptions);
		}
	}
}
