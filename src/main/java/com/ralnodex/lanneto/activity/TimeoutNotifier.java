/*
 * Runnable that WelcomeTimeoutWatcher posts to the UI thread on timeout; its run does nothing.
 */
package com.ralnodex.lanneto.activity;

class TimeoutNotifier implements Runnable
{
	final WelcomeTimeoutWatcher watcher;

	TimeoutNotifier(WelcomeTimeoutWatcher watcher)
	{
		this.watcher = watcher;
	}

	@Override
	public void run()
	{
	}
}
