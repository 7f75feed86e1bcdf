/*
 * Lists the coupons held by the popup's activity, one freshly built row each, showing the order
 * threshold and the discount, with a checked box only on the row at the popup's selectedPosition.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class CouponListAdapter extends BaseAdapter {
	
	private boolean	 		isflag=false;
	
	private TextView		  couponText;
	
	private ImageView			 checkIcon;
	
	final CouponPopup owner;
	
	CouponListAdapter(CouponPopup adapter){
		owner=adapter;
	}
	
	/**
	 * Only stores the index; the check mark moves when rows are next rebuilt through getView.
	 */
	public void setSelectedPosition(int position) {
		owner.selectedPosition = position;
	}
	
	@Override
	public int getCount() {
		return owner.activity.coupons.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so no state carries over
		// from a reused row.
		View vi = LayoutInflater.from(owner.activity).inflate(R.layout.couponpopup_list_row,parent,false);
		Double key,value =0D;
		
		couponText=(TextView)vi.findViewById(R.id.coupon_text);
		checkIcon=(ImageView)vi.findViewById(R.id.check_image);
		
		key=owner.activity.coupons.get(position).getCouponOrderMoneys();
		value=owner.activity.coupons.get(position).getCouponMoneys();

		// Example: threshold 100.0 and discount 10.0 give "满100.0减10.0优惠券", since Double values
		// print with a decimal point.
		String couponText2="满"+key+"减"+value+"优惠券";
		couponText.setText(couponText2);
		
		if (owner.selectedPosition==position) {
			checkIcon.setBackgroundResource(R.drawable.checkbox_selected);
		}else{
			checkIcon.setBackgroundResource(R.drawable.checkbox_unselected);
		}
		
		return vi;
	}

}
