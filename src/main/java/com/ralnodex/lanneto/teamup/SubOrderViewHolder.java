/*
 * Holds one sub-order row's product image view and fills it from the order's product info, using
 * the fragment's shared image loader and options.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;

public class SubOrderViewHolder extends RecyclerView.ViewHolder {
	final SubOrderAdapter adapter;

	private ImageView picView;

	public SubOrderViewHolder(SubOrderAdapter adapter, View view) {

		super(view);
		this.adapter = adapter;

		picView = (ImageView) view.findViewById(R.id.pro_image);

	}

	public void bind(SubOrder order) {
		Product_min product = order.getProductInfo();

		// An order without product info leaves the image unchanged. Otherwise the image array
		// needs at least one entry, because only pic[0] is shown.
		if (product != null) {
			
			String[] pic=product.getImage();
			adapter.fragment.imageLoader.displayImage(pic[0], picView,
					adapter.fragment.imageOptions);
		}

	}

}
