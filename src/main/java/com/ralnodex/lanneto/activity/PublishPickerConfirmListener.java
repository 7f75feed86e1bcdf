/*
 * Confirms the tag picker by capping selection at three and rebuilding the flow layout's adapter
 * from selectedTags. It then closes the tag popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

// 标签选择确定
class PublishPickerConfirmListener implements View.OnClickListener {
	
	final YueBanPublishYueBanActivity activity;
	
	PublishPickerConfirmListener(YueBanPublishYueBanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tagsFlowLayout.setMaxSelectCount(3);
		TagFlowAdapter tagAdapter = new TagFlowAdapter(activity, activity.selectedTags);
		activity.tagsFlowLayout.setAdapter(tagAdapter);
		activity.tagPopup.dismiss(); 
	}
}
