/*
 * A row tag that keeps the coupon image view, so recycled rows skip the lookup.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;

class CouponViewHolder1
{
	CouponViewHolder1(CouponTabFragment1 fragment)
    {
    	this.fragment = fragment;
    }

    ImageView image;
    final CouponTabFragment1 fragment;
}
