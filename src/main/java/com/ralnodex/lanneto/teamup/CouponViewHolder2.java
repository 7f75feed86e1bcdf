/*
 * A row tag that keeps the coupon image view, so recycled rows skip the lookup.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;

class CouponViewHolder2
{
	CouponViewHolder2(CouponTabFragment2 fragment)
    {
    	this.fragment = fragment;
    }

    ImageView image;
    final CouponTabFragment2 fragment;
}
