/*
 * Answers the list's pull gestures: refresh only stops the indicator, while load-more advances the
 * page and starts a load, or rolls the page back with a toast when offline.
 */
package com.ralnodex.lanneto.teamup;

import com.ralnodex.lanneto.utils.ToastUtil;

import me.maxwin.view.XListView.IXListViewListener;

class TeamUpListListener2 implements IXListViewListener {

	final TeamUpListFragment3 fragment;

	TeamUpListListener2(TeamUpListFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.listView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		fragment.page += 1;
		fragment.pageText = String.valueOf(fragment.page);
		// Uses the network state sampled in onCreateView; when offline, page 3 goes to 4 and
		// straight back to 3.
		if (fragment.networkAvailable) {
			fragment.loadMoreTask = new TeamUpLoadTask7(fragment);
			fragment.loadMoreTask.execute();
		} else {
			fragment.page -= 1;
			fragment.pageText = String.valueOf(fragment.page);
			fragment.listView.stopLoadMore();
			ToastUtil.show(fragment.getActivity(), "当前网络不可用");
		}
	}

}
