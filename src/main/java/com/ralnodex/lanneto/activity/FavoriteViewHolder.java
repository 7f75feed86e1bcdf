/*
 * Holds one favorite row's image, title, price and remove views, which FavoritesAdapter caches in
 * the row's tag.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;
import android.widget.TextView;

class FavoriteViewHolder {
	ImageView imageView; // 商品图标
	TextView titleView; // 商品标题
	TextView priceView; // 商品单价
	TextView removeView;
	final ShopPingVIPCollectActivity activity;

	FavoriteViewHolder(ShopPingVIPCollectActivity activity) {
		this.activity = activity;
	}
}
