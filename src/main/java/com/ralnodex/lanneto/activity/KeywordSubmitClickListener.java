/*
 * Hands the trimmed search text back to the caller. It puts the text in the activity's own intent
 * under "keyword", sets result code 87 and finishes. Clicks that NetworkUtils.isFastDoubleClick
 * rejects do nothing.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class KeywordSubmitClickListener implements OnClickListener{

	final TravelsLoctionSearchActivity activity;

	KeywordSubmitClickListener(TravelsLoctionSearchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			String keyword = activity.searchInput.getText().toString()
					.trim();

			Intent intent = activity.getIntent();
			intent.putExtra("keyword", keyword);
			activity.setResult(87, intent);
			activity.finish();
		}
		
	}

}
