/*
 * JPush tag and alias callback used by PushTagsTask; gotResult ignores the response code, alias
 * and tags.
 */
package com.ralnodex.lanneto.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class PushTagCallback implements TagAliasCallback {

	final PushTagsTask task;

	PushTagCallback(PushTagsTask task) {
		this.task = task;
	}

	@Override
	public void gotResult(int responseCode, String alias, Set<String> tags) {
	}

}
