package com.ralnodex.lanneto.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Search box watcher: typed text shows the clear button and the suggestions; an emptied box hides
 * the clear button and shows the first result fragment again. Either way the button reads "搜索".
 */
class SearchTextWatcher implements TextWatcher {

	final PackTravelsSearchActivity activity;

	SearchTextWatcher(PackTravelsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.toString().trim().length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
			activity.showSuggestFragment();
		} else {
			activity.clearButton.setVisibility(View.INVISIBLE);
			activity.showResultFragment();
		}
		activity.searchButton.setText("搜索");
	}
}
