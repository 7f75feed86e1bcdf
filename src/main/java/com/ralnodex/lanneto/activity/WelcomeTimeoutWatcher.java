/*
 * Waits up to 2000 ms for WelcomeActivity.initTask to finish. On timeout it posts a
 * TimeoutNotifier to the UI thread and cancels the task with interrupt.
 */
package com.ralnodex.lanneto.activity;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class WelcomeTimeoutWatcher implements Runnable
{
	final WelcomeActivity activity;

	WelcomeTimeoutWatcher(WelcomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		try
		{
			// get blocks the calling thread for up to two seconds. Interruption and a failed task
			// are both ignored here.
			activity.initTask.get(2000L, TimeUnit.MILLISECONDS);
		}
		catch (InterruptedException | ExecutionException e)
		{
		}
		catch (TimeoutException e)
		{
			activity.runOnUiThread(new TimeoutNotifier(this));
			activity.initTask.cancel(true);
		}
	}
}
