/*
 * Toggles the clicked tag's name in the activity's selectedTags: a name already present is
 * removed, and otherwise it is appended.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.OnTagClickListener;

// 标签点击事件
class PublishTagClickListener implements OnTagClickListener {
	
	final YueBanPublishYueBanActivity activity;
	
	PublishTagClickListener(YueBanPublishYueBanActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTagClick(View view, int position, FlowLayout parent) {
		// Position indexes tagNames, so tagNames must follow the order in which the tags are
		// shown.
		if (activity.selectedTags.contains(activity.tagNames.get(position))) {
			activity.selectedTags.remove(activity.tagNames.get(position));
		} else {
			activity.selectedTags.add(activity.tagNames.get(position));
		}
		return false;
	}
}
