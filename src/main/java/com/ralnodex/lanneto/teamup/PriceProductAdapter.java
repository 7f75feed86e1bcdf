/*
 * Binds each product of ShopPingListFragment's products list to a recycled row with image,
 * type-marked title, price and total sales. The list is read live from the fragment, so
 * PriceSortLoadTask decides what is shown and notifies this adapter after appending.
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

public class PriceProductAdapter extends BaseAdapter {
	final ShopPingListFragment fragment;
	
	public PriceProductAdapter(ShopPingListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		// An unloaded list counts as empty, so getView is never asked for a row while products is
		// null.
		return fragment.products!=null?fragment.products.size():0;
	}

	@Override
	public Object getItem(int position) {
		return fragment.products!=null?fragment.products.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are positions, not product IDs.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PriceProductHolder holder;
		// New rows get a holder kept in the view tag; recycled rows reuse it instead of looking up
		// views again.
		if(convertView==null){
			convertView = View.inflate(fragment.context, R.layout.item_shop_ping_list, null);
			holder = new PriceProductHolder(this);
			convertView.setTag(holder);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_item_shop_ping_list);
			holder.title = (TextView) convertView.findViewById(R.id.tv_item_shop_ping_list_title);
			holder.price = (TextView) convertView.findViewById(R.id.tv_item_shop_ping_list_price);
			holder.sales = (TextView) convertView.findViewById(R.id.tv_item_shop_ping_list_sales);
		}else{
			holder = (PriceProductHolder) convertView.getTag();
		}
		//加载图片
		String[] image = fragment.products.get(position).getImage();
		// Only the first image URL is loaded; a null array hides the image view.
		if(image!=null){
			holder.image.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(image[0], holder.image, fragment.imageOptions);
		}else{
			holder.image.setVisibility(View.GONE);
		}
		// Type 0 gives true, type 1 false, and any other type keeps the false default.
		boolean typeFaceFlag = false;
		if(fragment.products.get(position).getType()== 0){
			typeFaceFlag = true;
		}else if(fragment.products.get(position).getType()==1){
			typeFaceFlag = false;
		}
		
		/** 加载标题和价格 */
		String title = fragment.products.get(position).getTitle();
		String price = PriceFormatter.formatPrice(fragment.products.get(position).getPrice());
		holder.price.setText("￥"+price);
		int sellers = fragment.products.get(position).getHistorySellers();
		holder.sales.setText("累计销售数量:"+sellers);
		// The flag, title and two mark drawables go to SpannableUtils to build the title text.
		Spannable text= SpannableUtils.createSpannable(fragment.context, title, typeFaceFlag, R.drawable.ic_customs_mark, R.drawable.ic_duty_free_mark, 68,35);
		holder.title.setText(text);
		return convertView;
	}

	
}
