/*
 * Handles pull-to-refresh on the scenery list. It first sets the current date and time as the
 * last-updated label. A header pull resets to page 1 and a footer pull moves to the next page,
 * then either starts a SceneryLoadTask. If the activity's netConnected flag is false, it only ends
 * the refresh animation.
 */
package com.ralnodex.lanneto.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * 
 * 在执行下拉刷新的时候回调的方法
 */
class SceneryRefreshListener implements OnRefreshListener<ListView> {

	final PackTravelsSceneryActivity activity;

	SceneryRefreshListener(PackTravelsSceneryActivity parame) {
		activity = parame;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// 设置下拉刷新文本
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		if (activity.listView.isHeaderShown()) {
			if (activity.netConnected) {
				activity.page = 1;
				// Clearing the duplicate flag lets later pages be appended to the fresh list.
				activity.loaded = false;
				activity.pageNumberText = String.valueOf(activity.page);
				new SceneryLoadTask(activity).execute();
			} else {
				refreshView.onRefreshComplete();
			}
		} else if (activity.listView.isFooterShown()) {
			if (activity.netConnected) {
				activity.page++;
				activity.pageNumberText = String.valueOf(activity.page);
				new SceneryLoadTask(activity).execute();
			} else {
				refreshView.onRefreshComplete();
			}
		}
	}

}
