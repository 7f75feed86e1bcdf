/*
 * Supplies the three fragments of the stay detail pager (details, pictures, comments) and builds
 * each one's arguments from the activity's fields when the fragment is created.
 */
package com.ralnodex.lanneto.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.StayCommentFragment;
import com.ralnodex.lanneto.teamup.StayDetailsFragment;
import com.ralnodex.lanneto.teamup.StayPictureFragment;

class StayDetailPagerAdapter extends FragmentPagerAdapter {

	final PackTravelsStayDetailsActivity activity;

	public StayDetailPagerAdapter(PackTravelsStayDetailsActivity activity,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is fixed at three, so getItem only sees positions 0 to 2.
		return 3;
	}

	@Override
	public Fragment getItem(int position) {

		// A position outside 0 to 2 reaches default and returns null.
		Fragment fragment = null;

		switch (position) {
		case 0:
			fragment = new StayDetailsFragment();
			Bundle arg = new Bundle();
			arg.putString("stay_id", activity.stayId);
			arg.putString("stay_name", activity.stayName);
			arg.putString("packDestinationEngName", activity.destinationEngName);
			fragment.setArguments(arg);
			break;
		case 1:
			fragment = new StayPictureFragment();
			Bundle arg1 = new Bundle();
			arg1.putString("stay_id", activity.stayId);
			arg1.putString("packDestinationEngName", activity.destinationEngName);
			arg1.putString("stay_name", activity.stayName);
			// The stay id goes in under both stay_id and stayid.
			arg1.putString("stayid", activity.stayId);
			// pageCount is the picture count set by HotelDetailLoadTask; it is read only when this
			// fragment is first created, so a count set later is not passed to an existing page.
			arg1.putInt("cuteImageSize", activity.pageCount);
			fragment.setArguments(arg1);
			break;
		case 2:
			fragment = new StayCommentFragment();
			Bundle arg2 = new Bundle();
			arg2.putString("stay_id", activity.stayId);
			fragment.setArguments(arg2);
			break;
		default:
			break;
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// No titles are supplied for the pages.
		return null;
	}
}
