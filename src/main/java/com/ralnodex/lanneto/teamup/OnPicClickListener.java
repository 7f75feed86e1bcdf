/*
 * Callback for a tap on one picture, given its view and position.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

public interface OnPicClickListener {
	
	void onPicClick(View view, int position);

}
