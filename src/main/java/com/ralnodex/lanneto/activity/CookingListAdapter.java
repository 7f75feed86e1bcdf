/*
 * List adapter that shows the activity's restaurants list, one teamup_list_item row per entry. It
 * reads activity.restaurants on every call, so the list is swapped or grown on the activity and a
 * new adapter or notifyDataSetChanged makes it show. Rows are recycled through a
 * CookingItemViewHolder stored in each view's tag.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;

class CookingListAdapter extends BaseAdapter {

	final PackTravelsCookingActivity activity;
	
	CookingListAdapter(PackTravelsCookingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView can be given this adapter before any data
		// arrives.
		return activity.restaurants == null ? 0 : activity.restaurants.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.restaurants == null ? 0 : position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CookingItemViewHolder viewHolder;
		// A fresh row is inflated and injected once; a recycled row reuses the holder from its
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.teamup_list_item,
					null, false);
			viewHolder = new CookingItemViewHolder(this);
			ViewUtils.inject(viewHolder, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CookingItemViewHolder) convertView.getTag();
		}

		// Shows the first picture URL when there is one. Otherwise it clears the drawable as well
		// as setting the placeholder background, because a recycled row may still hold an earlier
		// row's image.
		if (activity.restaurants.get(position).getRestaurantPic().size() > 0) {
			activity.imageLoader.displayImage(
					activity.restaurants.get(position).getRestaurantPic().get(0),
					viewHolder.picView,
					activity.displayOptions);
		} else {
			viewHolder.picView.setImageDrawable(null);
			viewHolder.picView.setBackgroundResource(R.drawable.plan_text);
		}
		String restaurantName = activity.restaurants.get(position).getRestaurantName();
		String restaurantFoodType = activity.restaurants.get(position).getRestaurantFoodType();
		String restaurantTime = activity.restaurants.get(position).getRestaurantTime();
		String restaurantAbout = activity.restaurants.get(position).getRestaurantAbout();
		// Numeric fields are turned into text by concatenating with an empty string. For example,
		// a grade of 4 becomes "4" and is shown as "4分".
		String planCount = activity.restaurants.get(position).getPlans()+"";
		String restaurantGrade = activity.restaurants.get(position).getGrades()+"";
		String restaurantPrice = activity.restaurants.get(position).getRestaurantPrice()+"";
		// A missing or empty description is shown as "暂无".
		if (restaurantAbout == null || restaurantAbout.isEmpty()) {
			viewHolder.aboutText.setText("暂无");
		} else {
			viewHolder.aboutText.setText(restaurantAbout);
		}
		viewHolder.timeText.setText(restaurantTime);
		viewHolder.titleText.setText(restaurantName);
		viewHolder.foodTypeText.setText(restaurantFoodType);
		viewHolder.commentCountText.setText("评论("+planCount+")");
		viewHolder.scoreText.setText(restaurantGrade+"分");
		viewHolder.priceText.setText(restaurantPrice);
		
		return convertView;


	}

}
