/*
 * A row tag that keeps the coupon image view, so recycled rows skip the lookup.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;

class CouponViewHolder0
{
	CouponViewHolder0(TravelsListFragment fragment)
    {
    	this.fragment = fragment;
    }

    ImageView image;
    final TravelsListFragment fragment;
}
