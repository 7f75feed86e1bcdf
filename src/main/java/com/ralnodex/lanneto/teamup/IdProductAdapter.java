/*
 * Binds each product of the fragment's products list to a recycled row showing image, title with a
 * type mark, price and total sales. It reads the list live from IdSortListFragment, so
 * IdSortLoadTask decides what is shown and calls notifyDataSetChanged after appending.
 */
package com.ralnodex.lanneto.teamup;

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

/**
 * 最新排列的列表项适配器
 * 
 */
public class IdProductAdapter extends BaseAdapter {
	final IdSortListFragment fragment;

	public IdProductAdapter(IdSortListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A list that has not loaded yet counts as empty, so getView is never asked for a row
		// while products is null.
		return fragment.products != null ? fragment.products.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return fragment.products != null ? fragment.products.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		// The row ID is just the position; no product ID is used.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IdProductHolder holder;
		// A new row gets a holder stored in its tag; a recycled row reuses that holder instead of
		// looking up its views again.
		if (convertView == null) {
			convertView = View.inflate(fragment.context, R.layout.item_shop_ping_list, null);
			holder = new IdProductHolder(this);
			convertView.setTag(holder);
			holder.image = (ImageView) convertView
					.findViewById(R.id.iv_item_shop_ping_list);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_item_shop_ping_list_title);
			holder.price = (TextView) convertView
					.findViewById(R.id.tv_item_shop_ping_list_price);
			holder.sales = (TextView) convertView
					.findViewById(R.id.tv_item_shop_ping_list_sales);
		} else {
			holder = (IdProductHolder) convertView.getTag();
		}
		/** 设置图片 */
		String[] image = fragment.products.get(position).getImage();
		// Only the first image URL is shown; a null array hides the image view instead of leaving
		// a recycled row's old picture.
		if (image != null) {
			holder.image.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(image[0], holder.image, fragment.imageOptions);
		} else {
			holder.image.setVisibility(View.GONE);
		}
		// Type 0 gives true and type 1 false; any other type keeps the false default.
		boolean typeFaceFlag = false;
		if (fragment.products.get(position).getType() == 0) {
			typeFaceFlag = true;
		} else if (fragment.products.get(position).getType() == 1) {
			typeFaceFlag = false;
		}
		//设置图片和文字
		String title = fragment.products.get(position).getTitle();
		String price = PriceFormatter.formatPrice(fragment.products.get(position).getPrice());
		holder.price.setText("￥" + price);
		int sellers = fragment.products.get(position).getHistorySellers();
		holder.sales.setText("累计销售数量:" + sellers);
		// The flag is passed with the title and the two mark drawables to SpannableUtils, which
		// builds the title text.
		Spannable text = SpannableUtils.createSpannable(fragment.context,
				title, typeFaceFlag, R.drawable.ic_customs_mark,
				R.drawable.ic_duty_free_mark, 68, 35);
		holder.title.setText(text);
		return convertView;
	}

}
