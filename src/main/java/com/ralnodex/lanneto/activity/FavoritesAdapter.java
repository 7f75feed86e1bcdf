/*
 * Binds the activity's favorites to its list view. Each row shows the product's first image, a
 * formatted price, a title built by SpannableUtils and a remove control wired to
 * FavoriteRemoveListener. Rows are recycled through a FavoriteViewHolder kept in each view's tag,
 * so every shown field is set or cleared on each bind.
 */
package com.ralnodex.lanneto.activity;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.Product_min;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.SpannableUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class FavoritesAdapter extends BaseAdapter {
	final ShopPingVIPCollectActivity activity;

	FavoritesAdapter(ShopPingVIPCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null favorites list, as before the first load, gives an empty list.
		return (activity.favorites != null) ? activity.favorites.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (activity.favorites != null) ? activity.favorites.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavoriteViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity.getApplicationContext(),
					R.layout.shop_vip_collect_list_item, null);
			holder = new FavoriteViewHolder(activity);
			convertView.setTag(holder);
			// 商品缩略图
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.collect_item_image);
			// 商品标题
			holder.titleView = (TextView) convertView
					.findViewById(R.id.collect_item_title);
			// 商品单价
			holder.priceView = (TextView) convertView
					.findViewById(R.id.collect_item_price);
			holder.removeView = (TextView) convertView
					.findViewById(R.id.collect_item_remove);
		} else {
			holder = (FavoriteViewHolder) convertView.getTag();
		}

		Product_min product = activity.favorites
				.get(position).getProductInfo();

		// The row's content comes from the favorite's product info; when that is null, the else
		// branch blanks the row.
		if (product != null && !product.equals("")) {
			String[] imageUrls = product.getImage();

			// 加载商品缩略图
			ImageLoader.getInstance().displayImage(imageUrls[0],
					holder.imageView, activity.imageOptions);

			// 设置商品价格
			String price = PriceFormatter.formatPrice(product.getPrice());
			holder.priceView.setText("￥" + price);

			// 设置商品标题
			if (product.getType() == 0) {
				Spannable goodInfo = SpannableUtils
						.createSpannable(activity.getApplicationContext(), product
								.getTitle(), true, R.drawable.mark, R.drawable.deliver,
								80, 40);
				holder.titleView.setText(goodInfo);
			} else if (product.getType() == 1) {
				Spannable goodInfo = SpannableUtils
						.createSpannable(activity.getApplicationContext(), product
								.getTitle(), false, R.drawable.mark,
								R.drawable.deliver, 80, 40);
				holder.titleView.setText(goodInfo);
			}
		} else {
			// Cancelling the pending load stops an image requested for this view's previous row
			// from appearing after the view is reused.
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageDrawable(null);
			holder.priceView.setText("");
			holder.titleView.setText("");
		}
		// The listener is replaced on each bind, so a recycled row removes the favorite at its
		// current position.
		holder.removeView
				.setOnClickListener(new FavoriteRemoveListener(this, position));

		return convertView;
	}

}
