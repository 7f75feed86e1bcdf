/*
 * Renders one row per entry in the activity's subTracts list. Each row shows the sub-order id, the
 * product's title and first image, a status label chosen by the entry's type, and the entry's
 * remark, money and count. A null convertView is inflated and given a new RentItemHolder, and in
 * both cases the holder is then read from the view's tag.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.Product_min;
import com.ralnodex.lanneto.R;

class RentSubTractAdapter extends BaseAdapter {
	
	final ShoppingVIPRentActivity activity;

	RentSubTractAdapter(ShoppingVIPRentActivity required) 
	{
		activity = required;
	}

	public int getCount()
	{
		return activity.subTracts.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		RentItemHolder holder;
		
		String titleString;
		Product_min productMin;
		String brieflyString;
		String[] thumbUrls;
		
		if (convertView == null)
		{
			convertView = LayoutInflater.from(activity).inflate(R.layout.activity_shopping_vip_rent_item, null);
			holder = new RentItemHolder(activity, convertView);
		}
		
		holder = (RentItemHolder) convertView.getTag();
		titleString = activity.subTracts.get(position).getSubOrderID();
		holder.titleText.setText(titleString);
		
		// getSubOrder() must not be null for any entry, or this line throws.
		productMin =  activity.subTracts.get(position).getSubOrder().getProductInfo();
		
		if (productMin != null)
		{
			brieflyString = productMin.getTitle();
			thumbUrls = productMin.getImage();
			
			// If product info exists but its title or image array is null, the recycled row keeps
			// its previous text or image; only a missing product clears both. thumbUrls needs at
			// least one element.
			if (brieflyString != null)
				holder.dateText.setText(brieflyString);
			
			if (thumbUrls != null)
				activity.imageLoader.displayImage(thumbUrls[0], holder.thumbImage, activity.imageOptions);
		}
		else
		{
			holder.dateText.setText("");
			activity.imageLoader.displayImage(null, holder.thumbImage, activity.imageOptions);
		}
		
		int subsidyType = activity.subTracts.get(position).getSubTractType();
		
		// Types 0 to 4 map to fixed labels, and any other value leaves the label from the recycled
		// row.
		if (subsidyType == 0)
			holder.statusText.setText("装备无损返还");
		else if (subsidyType == 1)
			holder.statusText.setText("装备丢失");
		else if (subsidyType == 2)
			holder.statusText.setText("装备损坏");
		else if (subsidyType == 3)
			holder.statusText.setText("超期归还");
		else if (subsidyType == 4)
			holder.statusText.setText("装备提前返还");
		
		String remark = activity.subTracts.get(position).getSubTractRemark();
		holder.depositText.setText(remark);
		
		Double price = activity.subTracts.get(position).getSubTractMoneys();
		// The Double is concatenated unformatted, so 12.5 shows as "¥12.5".
		holder.priceText.setText("¥" + price);
		
		int rent = activity.subTracts.get(position).getNum();
		holder.rentText.setText("x" + rent);
		return holder.rootView;
	}
}
