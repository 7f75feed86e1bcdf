/*
 * Opens MainActivity and finishes the guide screen, so going back does not return to it.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class GuideStartListener implements OnClickListener {
	
	final GuideActivity activity;
	
	GuideStartListener(GuideActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(activity, MainActivity.class);
	
		activity.startActivity(intent);
		activity.finish();
	}
}
