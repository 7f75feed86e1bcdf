/*
 * Click listener that keeps a SearchResultAdapter reference and has an empty onClick, so a view
 * given this listener does nothing when tapped.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final SearchResultAdapter owner;

	EmptyClickListener(SearchResultAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
	}
}
