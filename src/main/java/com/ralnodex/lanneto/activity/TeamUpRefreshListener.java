/*
 * Handles pull-to-refresh on the replies list. It first stamps the current time on the
 * last-updated label. A header pull then reloads page 1 and a footer pull loads the next page,
 * each through a new ReplyLoadTask.
 */
package com.ralnodex.lanneto.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TeamUpRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
	
	final YueBanXiangQingActivity activity;
	
	TeamUpRefreshListener(YueBanXiangQingActivity activity) {
		super();
		this.activity = activity;
	}

	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String str = DateUtils.formatDateTime(
				activity.getApplicationContext().getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(str);
		if (activity.refreshList.isHeaderShown()) {
			activity.page = 1;
			// ReplyLoadTask sends keyword, the page number as text, as the page it asks for.
			activity.keyword = String.valueOf(activity.page);
			if (activity.networkAvailable) {
				activity.applyTask = new ReplyLoadTask(activity);
				activity.applyTask.execute(new Void[0]);
			} 
		} else if (activity.refreshList.isFooterShown()) {
			// The page number goes up before the load, even when offline, so the next footer pull
			// asks for one page further.
			activity.page = activity.page + 1;
			activity.keyword = String.valueOf(activity.page);
			if (activity.networkAvailable) {
				activity.upTask = new ReplyLoadTask(activity);
				activity.upTask.execute(new Void[0]);
			}
		}
	}
}
