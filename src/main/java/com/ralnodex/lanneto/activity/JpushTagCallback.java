/*
 * Receives the JPush tag and alias result for LoginPushTagsTask and only logs the status code; the
 * alias and tags are ignored.
 */
package com.ralnodex.lanneto.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class JpushTagCallback
	implements TagAliasCallback
{
	JpushTagCallback(LoginPushTagsTask task)
	{
		this.owner = task;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags)
	{
		String logs = "Jpush status:================ " + code;
		Log.d("LoginActivity", logs);
	}

	final LoginPushTagsTask owner;
}
