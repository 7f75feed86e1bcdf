/*
 * Backs the ad grid on the classification screen. Every call reads activity.adList as it stands,
 * so the count and items follow the list LoadAdsTask last stored. getView reuses recycled rows
 * through a ViewHolder2 kept in the row's tag. It hands each ad's picture URL to ImageLoader with
 * the activity's displayOptions.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanneto.http.rq.Ad;
import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

	class AdListAdapter extends BaseAdapter {
		final ShonPingClassificationActivity activity;

		AdListAdapter(ShonPingClassificationActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			// A null list gives an empty grid instead of an error.
			if (activity.adList != null)
				return activity.adList.size();
			else {

				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			if (activity.adList != null) {
				return activity.adList.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids are only stable while the list is unchanged.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder2 viewHolder;
			// A row is inflated and its holder attached only when there is no recycled view, so
			// the findViewById lookup runs once per row.
			if (convertView == null) {
				convertView = View.inflate(activity, R.layout.item_ads, null);
				viewHolder = new ViewHolder2(this);
				convertView.setTag(viewHolder);
				viewHolder.imageView = ((ImageView) convertView.findViewById(R.id.iv_ad));
			} else {
				viewHolder = (ViewHolder2) convertView.getTag();
			}
			if (activity.adList == null)
				convertView = null;
			else if (activity.adList != null) {
				ImageLoader.getInstance().displayImage(activity.adList.get(position).getPosPicUrl(), viewHolder.imageView, activity.displayOptions);
			} else {
				viewHolder.imageView.setVisibility(View.GONE);
			}
			return convertView;
		}
	}
