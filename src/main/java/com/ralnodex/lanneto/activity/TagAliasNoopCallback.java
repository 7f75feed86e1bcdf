/*
 * Implements the push library's tag and alias callback with an empty gotResult, so the reported
 * result is discarded.
 */
package com.ralnodex.lanneto.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasNoopCallback implements TagAliasCallback {

	final PushTagsTask2 owner;

	TagAliasNoopCallback(PushTagsTask2 owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void gotResult(int arg0, String arg1, Set<String> arg2) {}
}
