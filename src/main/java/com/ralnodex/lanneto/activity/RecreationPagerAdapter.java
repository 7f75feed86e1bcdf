/*
 * Builds the three fragments of the recreation details ViewPager: details, pictures and comments.
 * Each gets the activity's play id through a Bundle, and the first two also get the recreation,
 * destination and play names. Values are copied from the activity when getItem runs, so a fragment
 * sees playName and tabIndex as they stood when it was created.
 */
package com.ralnodex.lanneto.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.PackRecreationCommentFragment;
import com.ralnodex.lanneto.teamup.RecreationDetailsFragment;
import com.ralnodex.lanneto.teamup.RecreationPicturesFragment;

/** recreation adapter */
class RecreationPagerAdapter extends FragmentPagerAdapter {

	final PackTravelsRecreationDetailsActivity activity;

	public RecreationPagerAdapter(
			PackTravelsRecreationDetailsActivity parameActivity,
			FragmentManager fm) {
		super(fm);
		activity = parameActivity;
	}

	@Override
	public int getCount() {
		return 3;
	}

	// 显示的标题
	@Override
	public CharSequence getPageTitle(int position) {
		// Returns no titles. The tab texts are set directly on the activity's tab views by
		// RecreationLoadTask and the page listener.
		return null;
	}

	@Override
	public Fragment getItem(int position) {
		Bundle args;
		Fragment fragment = null;
		switch (position) {
		case 0: {
			fragment = new RecreationDetailsFragment();
			args = new Bundle();
			args.putString("mRecreationId", activity.playId);
			args.putString("recreation_name", activity.recreationName);
			args.putString("packDestinationEngName",
					activity.destinationEngName);
			args.putString("mPlayName", activity.playName);
			fragment.setArguments(args);
			break;
		}
		case 1: {
			fragment = new RecreationPicturesFragment();
			args = new Bundle();
			args.putString("mRecreationId", activity.playId);
			args.putString("recreation_name", activity.recreationName);
			args.putString("packDestinationEngName",
					activity.destinationEngName);
			// The image count that RecreationLoadTask stored in tabIndex, as it is when this
			// fragment is built.
			args.putInt("cuteImageSize", activity.tabIndex);
			args.putString("mPlayName", activity.playName);
			fragment.setArguments(args);
			break;
		}
		case 2: {
			fragment = new PackRecreationCommentFragment();
			args = new Bundle();
			args.putString("mRecreationId", activity.playId);
			fragment.setArguments(args);
			break;
		}
		// Positions beyond 2 yield a null fragment. getCount keeps the pager to positions 0 to 2.
		default:

			break;
		}

		return fragment;
	}

}
