/*
 * Holds a single View reference along with the adapter that created it.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class ViewRefHolder {
	View view;
	final ItemAdapter owner;

	ViewRefHolder(ItemAdapter owner) {
		this.owner = owner;
	}
}
