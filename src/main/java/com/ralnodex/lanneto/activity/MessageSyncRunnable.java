/*
 * Initializes the EmojiManager singleton with the application object taken from the activity.
 * Wrapping the call as a Runnable lets the caller choose the thread or moment it runs.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.pcustomerservice.EmojiManager;

class MessageSyncRunnable implements Runnable
{
	final ShoppingVipMessageActivity activity;
	
	MessageSyncRunnable(ShoppingVipMessageActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		EmojiManager.getInstance().init(activity.getApplication());
	}
}
