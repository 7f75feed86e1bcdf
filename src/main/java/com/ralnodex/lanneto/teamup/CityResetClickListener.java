/*
 * Declines the prompt to switch city: clears the selected city and reloads the team-up list from
 * page 1 using whatever city is saved.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class CityResetClickListener implements View.OnClickListener{
	
	final TeamUpListFragment3 fragment;
	
	CityResetClickListener(TeamUpListFragment3 teamUpListFragment2){
		this.fragment = teamUpListFragment2;
	}

	@Override
	public void onClick(View v) {
		fragment.selectedCity = null;
		fragment.page = 1;
		fragment.pageText =  String.valueOf(fragment.page);
		new TeamUpLoadTask7(fragment).execute();
	}

}
