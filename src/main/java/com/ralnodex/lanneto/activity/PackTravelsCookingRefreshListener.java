/*
 * Handles pulls on the cooking list. Each pull updates the last-updated label with the current
 * date and time. A header pull resets to page 1 and a footer pull advances to the next page, each
 * starting a new CookingListLoadTask. Without network it completes the refresh at once, so the
 * indicator does not keep spinning.
 */
package com.ralnodex.lanneto.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PackTravelsCookingRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	
	final PackTravelsCookingActivity activity;

	PackTravelsCookingRefreshListener(PackTravelsCookingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);
		
		if (activity.listView.isHeaderShown()) {
			if(activity.networkAvailable){
				activity.pageIndex = 1;
				// The page number is also written into packCoverUrl as text, which
				// CookingListLoadTask passes to the restaurant request.
				activity.packCoverUrl = String.valueOf(activity.pageIndex);
				activity.loadTask = new CookingListLoadTask(activity);
				activity.loadTask.execute();
			}
		} else if (activity.listView.isFooterShown()) {
			if(activity.networkAvailable){
				// The index is advanced before the request is made, so page 2 follows page 1 at
				// the first footer pull.
				activity.pageIndex += 1;
				activity.packCoverUrl = String.valueOf(activity.pageIndex);
				activity.refreshTask = new CookingListLoadTask(activity);
				activity.refreshTask.execute();
			}
		}
		// With network, the load task stops the indicator after its result arrives.
		if (!activity.networkAvailable) {
			refreshView.onRefreshComplete();
		}
		
	}

}
