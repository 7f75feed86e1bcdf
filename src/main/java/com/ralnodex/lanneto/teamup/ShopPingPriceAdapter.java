/*
 * Turns the owning ShopPingPriceListFragment's products list into rows, reading fragment.products
 * on every call, so reassigning or appending to it shows up after setAdapter or
 * notifyDataSetChanged. Each row inflates commodity_item once and keeps its views in a
 * ShopPingPriceViewHolder stored as the row's tag, so recycled rows only rebind the image, title,
 * price and sales text.
 */
package com.ralnodex.lanneto.teamup;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.SpannableUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShopPingPriceAdapter extends BaseAdapter {
	final ShopPingPriceListFragment fragment;

	public ShopPingPriceAdapter(ShopPingPriceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list is blank before the first page arrives.
		return fragment.products != null ? fragment.products.size() : 0;
	}

	@Override
	public Object getItem(int item) {
		return fragment.products != null ? fragment.products.get(item) : null;
	}

	@Override
	public long getItemId(int position) {
		// IDs are plain positions, so they are not tied to a product across reloads.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopPingPriceViewHolder viewHolder;
		if (convertView == null) {
			// Inflates with the fragment's application context, taken in onAttach.
			convertView = View.inflate(fragment.context, R.layout.commodity_item, null);
			viewHolder = new ShopPingPriceViewHolder(this);
			convertView.setTag(viewHolder);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img_commodity_icon);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_commodity_title);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_commodity_price);
			viewHolder.salesView = (TextView) convertView.findViewById(R.id.tv_commodity_sales);
		} else {
			viewHolder = (ShopPingPriceViewHolder) convertView.getTag();
		}
		String[] imgPath= fragment.products.get(position).getImage();
		// Only the first image path is shown; a null image array hides the image view instead.
		if(imgPath!=null){
		String imgPathUrl=imgPath[0];
		// a recycled row may have hidden the image before
		viewHolder.imageView.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(imgPathUrl,
				viewHolder.imageView, fragment.imageOptions);
		}else{
			viewHolder.imageView.setVisibility(View.GONE);
		}
		boolean globalSign = false;
		int type=fragment.products.get(position).getType();
		// Type 0 sets globalSign; type 1 and any other value leave it false.
		switch (type) {
		case 0:
			globalSign = true;
			break;
		case 1:
			globalSign = false;
			break;
		default:
			break;
		}
		String title = fragment.products.get(position).getTitle();
		String price = PriceFormatter.formatPrice(fragment.products.get(position)
				.getPrice());
		// The price line is the formatted price after a ￥ sign, and the sales line appends
		// getHistorySellers to a fixed label.
		viewHolder.priceView.setText("￥" + price);
		int sales = fragment.products.get(position).getHistorySellers();
		viewHolder.salesView.setText("累计销售数量:" + sales);
		// SpannableUtils builds the title text from the title, globalSign, the two icon resources
		// and the fixed 68 and 35 arguments.
		Spannable item = SpannableUtils.createSpannable(fragment.context,
				title, globalSign, R.drawable.ico_global_buy_36_36,
				R.drawable.ico_haitao_buy_25_25, 68, 35);
		viewHolder.titleView.setText(item);
		return convertView;
	}
}
