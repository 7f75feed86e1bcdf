/*
 * Clears the map search hint while the box has focus and restores it from the view's tag when
 * focus leaves.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class MapSearchHintFocusListener implements OnFocusChangeListener{

	private String hintText;
	final TravelsMapSearchActivity activity;

	MapSearchHintFocusListener(TravelsMapSearchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			hintText = activity.searchInput.getHint().toString();
			activity.searchInput.setTag(hintText);
			activity.searchInput.setHint("");
		}else{
			// The tag is set only in the focus branch, so a focus gain must come first.
			hintText = activity.searchInput.getTag().toString();
			activity.searchInput.setHint(hintText);
		}
	}

}
