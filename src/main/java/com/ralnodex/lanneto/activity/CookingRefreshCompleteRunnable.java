/*
 * Posted runnable that stops the cooking list's pull-to-refresh indicator for the task's activity.
 */
package com.ralnodex.lanneto.activity;

class CookingRefreshCompleteRunnable implements Runnable{

	final CookingListLoadTask task;
	
	CookingRefreshCompleteRunnable(CookingListLoadTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.activity.listView.onRefreshComplete();
	}

}
