/*
 * Builds the three fragments of the cooking detail screen: details, pictures and comments. It
 * copies the activity's cookingId and cookingName into each fragment's arguments.
 * FragmentPagerAdapter calls getItem only when a page's fragment does not yet exist, so the values
 * read from the activity are those current at that moment. This includes the picture count passed
 * to the picture page.
 */
package com.ralnodex.lanneto.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnodex.lanneto.teamup.CookingCommentFragment;
import com.ralnodex.lanneto.teamup.CookingDetailsFragment;
import com.ralnodex.lanneto.teamup.CookingPictureFragment;

class DetailsPagerAdapter extends FragmentPagerAdapter{

	final PackTravelsCookingDetailsActivity activity;

	public DetailsPagerAdapter(PackTravelsCookingDetailsActivity activity,FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Pages have no titles; the activity's own tab TextViews label them.
		return null;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Fragment getItem(int i) {
		Fragment fragment = null;
		switch (i){
			case 0 : {
				fragment = new CookingDetailsFragment();
				Bundle args1 = new Bundle();
				args1.putString("cookingId", activity.cookingId);
				args1.putString("cooking_name", activity.cookingName);
				args1.putString("packDestinationEngName", activity.destinationEngName);
				fragment.setArguments(args1);
				break;
			}
			case 1: {
				fragment = new CookingPictureFragment();
				Bundle args2 = new Bundle();
				args2.putString("cookingId", activity.cookingId);
				args2.putString("cooking_name", activity.cookingName);
				args2.putString("packDestinationEngName", activity.destinationEngName);
				// The picture page gets pageCount as set when this fragment was first created,
				// e.g. 0 if images had not yet loaded.
				args2.putInt("cuteImageSize", activity.pageCount);
				fragment.setArguments(args2);
				break;
			}
			case 2: {
				fragment = new CookingCommentFragment();
				Bundle args3 = new Bundle();
				args3.putString("cookingId", activity.cookingId);
				args3.putString("cooking_name", activity.cookingName);
				fragment.setArguments(args3);
				break;
			}
	    }
		// Only positions 0 to 2 are built, matching getCount of 3; any other index would return
		// null.
		return fragment;

	}

}
