/*
 * Supplies the home screen's product rows from the activity's productList, reading it on every
 * call so appended pages appear after a data-change notice. Rows are inflated once, with their
 * child views cached in a holder kept as the view's tag.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.Product_min;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;

class ProductListAdapter extends BaseAdapter {

	private Product_min currentProduct;
	final ShoppingHomeActivity owner;

	ProductListAdapter(ShoppingHomeActivity owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// A null list reports 0 rows, so nothing is drawn before the first load.
		return owner.productList != null ? owner.productList.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return owner.productList != null ? owner.productList.get(i) : null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ProductViewHolder holder = null;

		// Only a new view is inflated and searched; a recycled one gives back its holder from the
		// tag.
		if (view == null) {
			view = View.inflate(owner, R.layout.home_products_item_landscape, null);
			holder = new ProductViewHolder(owner);

			view.setTag(holder);
			holder.image = (ImageView) view.findViewById(R.id.product_view);
			holder.titleView = (TextView) view.findViewById(R.id.product_item_name);
			holder.priceView = (TextView) view.findViewById(R.id.product_item_price);
			holder.detailButton = (TextView) view.findViewById(R.id.product_detail);
		} else {
			holder = (ProductViewHolder) view.getTag();
		}
		currentProduct = owner.productList.get(i);
		// A null entry hides title, price and image so a reused row shows none of its earlier
		// product.
		if (currentProduct != null) {
			String formatDescTitle = currentProduct.getDescTitle();
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(formatDescTitle);

			String formatPrice = PriceFormatter.formatPrice(currentProduct.getPrice());
			holder.priceView.setVisibility(View.VISIBLE);
			holder.priceView.setText("￥" + formatPrice);

			String[] images = currentProduct.getImage();
			// Only the first image is shown; an empty array hides the image view.
			if (images.length > 0) {
				// a recycled row may have hidden the image for an earlier product
				holder.image.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(images[0], holder.image, owner.imageOptions);
			} else {
				holder.image.setVisibility(View.GONE);
			}

		} else {
			holder.titleView.setVisibility(View.GONE);
			holder.priceView.setVisibility(View.GONE);
			holder.image.setVisibility(View.GONE);
		}
		// A new listener on each bind carries this row's position, replacing the one a reused view
		// held.
		holder.detailButton.setOnClickListener(new ProductItemClickListener(this, i));
		return view;
	}

}
