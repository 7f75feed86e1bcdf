/*
 * Handles both pull directions of my team-up list. A pull from the top resets to page 1 and
 * reloads, and a pull from the bottom moves on by one page and loads it. In both cases a new
 * LoadTeamUpTask stored on the fragment does the work, so onPause can cancel it.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 我的约伴界面,我发起的约伴的加载监听器
 * 
 */
class MyTeamUpRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final MyTeamUpFragment fragment;

	MyTeamUpRefreshListener(MyTeamUpFragment paramFragment) {
		this.fragment = paramFragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
		// The current time is formatted with fixed DateUtils flags and shown as the last-updated
		// label of the loading header.
		String str = DateUtils.formatDateTime(this.fragment.getActivity(),
				System.currentTimeMillis(), 524305);
		paramPullToRefreshBase.getLoadingLayoutProxy()
				.setLastUpdatedLabel(str);
		// Offline nothing loads: end the pull here, leaving the page as it is.
		if (!this.fragment.hasNetwork) {
			this.fragment.listView.onRefreshComplete();
			return;
		}
		if (this.fragment.listView.isHeaderShown()) {
			// 重新获得最初的约伴列表数据
			this.fragment.page = 1;
			this.fragment.pageStr = String.valueOf(this.fragment.page);
			// This repeats the check made above and is true at this point.
			if (this.fragment.hasNetwork) {
				this.fragment.refreshTask = new LoadTeamUpTask(
						this.fragment);
				this.fragment.refreshTask.execute(new Void[0]);
			}
		} else {
			if (this.fragment.listView.isFooterShown()) {
				// 加载更多约伴列表数据
				this.fragment.page = 1 + this.fragment.page;
				// From page 2 this asks for "3". If that request fails, LoadTeamUpTask steps page
				// back to 2, so the next pull asks for "3" again.
				this.fragment.pageStr = String.valueOf(this.fragment.page);
				if (this.fragment.hasNetwork) {
					this.fragment.loadMoreTask = new LoadTeamUpTask(
							this.fragment);
					this.fragment.loadMoreTask.execute(new Void[0]);
				}

			}
		}
	}
}
