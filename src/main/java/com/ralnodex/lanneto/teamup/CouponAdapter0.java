/*
 * Supplies a list view with one image row per coupon in the owning fragment. It reads the
 * fragment's coupons list, image loader and display options on every call, so the rows follow
 * whichever list the fragment holds at that moment.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanneto.http.rq.UserCoupon;
import com.ralnodex.lanneto.R;

class CouponAdapter0 extends BaseAdapter
{

	final TravelsListFragment fragment;

	CouponAdapter0(TravelsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// The size is read without a null check, so this adapter may only be attached while the
		// fragment's coupons list is non-null.
		return fragment.coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A row is inflated only when no recycled view is passed in, and its holder is stored as
		// the tag; a recycled row's holder is read back from that tag.
		if(view == null)
		{
			view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_coupon, null);
			viewHolder = new CouponViewHolder0(fragment);
			viewHolder.image = (ImageView)view.findViewById(R.id.coupon_img);

			view.setTag(viewHolder);
		} else
		{
			viewHolder = (CouponViewHolder0)view.getTag();
		}

		String url = fragment.coupons.get(position).getCouponImageUrl();
		if(url != null) {
			fragment.imageLoader.displayImage(url, viewHolder.image, fragment.imageOptions);
		}

		return view;
	}

	private CouponViewHolder0 viewHolder;
}
