/*
 * Lists the products behind a refund's sub-refunds on the log screen, one row each with the
 * product's image and title. The count is 0 while activity.subRefunds is null, and rows reuse a
 * ServiceLogProductHolder kept as the view's tag. Images load through Universal Image Loader with
 * the activity's shared display options.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.SubRefund;
import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

class ServiceLogProductAdapter extends BaseAdapter {
	final ShoppingVipServiceLogActivity activity;

	ServiceLogProductAdapter(ShoppingVipServiceLogActivity paramShoppingVipServiceLogActivity) {
		this.activity = paramShoppingVipServiceLogActivity;
	}

	public int getCount() {
		if (activity.subRefunds != null)
			return activity.subRefunds.size();
		return 0;
	}

	public Object getItem(int paramInt) {
		if (activity.subRefunds != null)
			return activity.subRefunds.get(paramInt);
		return null;
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		ServiceLogProductHolder localServiceLogProductHolder;
		// Inflates and looks up views only for a new row; a recycled view brings its holder in the
		// tag.
		if (paramView == null) {
			paramView = View.inflate(activity.getApplicationContext(),
					R.layout.vip_service_log_product_item, null);
			localServiceLogProductHolder = new ServiceLogProductHolder(activity);
			paramView.setTag(localServiceLogProductHolder);
			localServiceLogProductHolder.imageView = ((ImageView) paramView
					.findViewById(R.id.iv_vip_service_log_product_item_product_image));
			localServiceLogProductHolder.titleView = ((TextView) paramView
					.findViewById(R.id.tv_vip_service_log_product_item_title));
		} else {
			localServiceLogProductHolder = (ServiceLogProductHolder) paramView.getTag();
		}
		// Only the first image URL of the product is shown; the lookup goes from sub-refund to
		// sub-order to product info.
		String[] str = activity.subRefunds.get(paramInt)
				.getSubOrder().getProductInfo().getImage();
		// displayImage loads asynchronously into the view, so getView returns before the picture
		// appears.
		ImageLoader.getInstance().displayImage(str[0],
				localServiceLogProductHolder.imageView, activity.imageOptions);
		String title = activity.subRefunds.get(paramInt)
				.getSubOrder().getProductInfo().getTitle();
		localServiceLogProductHolder.titleView.setText(title);
		return paramView;
	}
}
