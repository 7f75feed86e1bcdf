/*
 * Negative-button handler for DateTimePickerDialog; its onClick body is empty, so pressing cancel
 * only triggers the AlertDialog's own dismissal.
 */
package com.ralnodex.lanneto.view;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
           final DateTimePickerDialog owner;
	   CancelClickListener(DateTimePickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
