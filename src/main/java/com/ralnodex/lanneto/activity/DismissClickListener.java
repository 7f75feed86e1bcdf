/*
 * Click handler that closes the tag popup held in the activity's tagPopup field.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
	
		final YueBanPublishYueBanActivity activity;
		DismissClickListener(YueBanPublishYueBanActivity ac){
			activity=ac;
		}
		@Override
		public void onClick(View v) {
			activity.tagPopup.dismiss();
			
		}
	
}
