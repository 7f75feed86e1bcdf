/*
 * Listens to the newest team-ups XListView. Loading more increments the fragment's page, sets
 * pageStr to match and starts a TeamUpLoadTask5 kept as loadMoreTask, so that onPause can cancel
 * it. Without a network it ends the footer animation and shows a toast.
 */
package com.ralnodex.lanneto.teamup;

import com.ralnodex.lanneto.utils.ToastUtil;
import me.maxwin.view.XListView;

/**
 * 加载更多最新发布的约伴数据的监听器
 * 
 */
class NewestLoadListener implements XListView.IXListViewListener {
	final NewestTeamUpFragment fragment;

	NewestLoadListener(NewestTeamUpFragment newestTeamUpFragment) {
		this.fragment = newestTeamUpFragment;
	}

	@Override
	public void onLoadMore() {
		if (this.fragment.networkAvailable) {
			// 上拉加载更多
			NewestTeamUpFragment localNewestTeamUpFragment1 = this.fragment;
			localNewestTeamUpFragment1.page = (1 + localNewestTeamUpFragment1.page);
			NewestTeamUpFragment localNewestTeamUpFragment2 = this.fragment;
			localNewestTeamUpFragment2.pageStr = String
					.valueOf(localNewestTeamUpFragment2.page);
			this.fragment.loadMoreTask = new TeamUpLoadTask5(
					this.fragment);
			this.fragment.loadMoreTask.execute(new Void[0]);
		} else {
			// 当前网络不可用,不能进行更多约伴数据的加载
			this.fragment.listView.stopLoadMore();
			ToastUtil.show(this.fragment.getActivity(), "当前网络不可用");
		}
	}

	/**
	 * 不需要响应刷新操作,只有加载
	 */
	@Override
	public void onRefresh() {
		// The fragment turns top pulls off, but any refresh callback that still arrives ends the
		// header animation at once.
		this.fragment.listView.stopRefresh();
	}
}
