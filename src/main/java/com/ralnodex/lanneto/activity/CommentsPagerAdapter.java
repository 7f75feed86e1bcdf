/*
 * Supplies the two pages of the comments screen's pager: position 0 is a VipRatedFragment and
 * position 1 a VipPendingFragment. Each fragment is created on its first request and cached in a
 * field, so later getItem calls for that position return the same instance. Any other position
 * yields null, which getCount's value of 2 keeps the pager from asking for.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.VipPendingFragment;
import com.ralnodex.lanneto.teamup.VipRatedFragment;

class CommentsPagerAdapter extends FragmentPagerAdapter
{
	private Fragment ratedFragment;
	private Fragment pendingFragment;
	final ShoppingVipCommentsActivity activity;

	public CommentsPagerAdapter(ShoppingVipCommentsActivity activity, FragmentManager fragmentManager)
	{
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int position)
	{
		Fragment f = null;
		switch (position) {
			case 0:
				if (ratedFragment == null)
				{
					ratedFragment = new VipRatedFragment();
				}
				f = ratedFragment;
				break;
			case 1:
				if (pendingFragment == null)
				{
					pendingFragment = new VipPendingFragment();
				}
				f = pendingFragment;
				break;

			default:
				break;
		}
		return f;
	}
}
