/*
 * Accepts the prompt to switch to the current city: the located city becomes the selected one, is
 * saved under "mCityAddress", and the team-up list reloads from page 1.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.AppPreferences;

class CityConfirmClickListener implements View.OnClickListener {

	final TeamUpListFragment3 fragment;

	CityConfirmClickListener(TeamUpListFragment3 teamUpListFragment2) {
		this.fragment = teamUpListFragment2;
	}

	@Override
	public void onClick(View v) {
		fragment.selectedCity = fragment.locatedCity;
		AppPreferences.putString(fragment.getActivity(), "mCityAddress", fragment.selectedCity);
		fragment.page =1;
		fragment.pageText = String.valueOf(fragment.page);
		new TeamUpLoadTask7(fragment).execute();
	}

}
