/*
 * Caches a subcategory cell's name view in the cell's tag, so CategoryListAdapter can rebind it.
 */
package com.ralnodex.lanneto.activity;

import android.widget.TextView;

class CategoryViewHolder {
	TextView nameView;
	final ShopPingProductListActivity activity;

	CategoryViewHolder(ShopPingProductListActivity activity) {
		this.activity = activity;
	}
}
