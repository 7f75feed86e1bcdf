/*
 * Handles the XListView's pull gestures for TeamUpListFragment. A pull-up starts loading the next
 * page when the fragment found a network; the disabled pull-down only resets the list's refresh
 * state.
 */
package com.ralnodex.lanneto.teamup;

import com.ralnodex.lanneto.utils.ToastUtil;

import me.maxwin.view.XListView;

class TeamUpListListener implements XListView.IXListViewListener {
    final TeamUpListFragment fragment;

    TeamUpListListener(TeamUpListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.networkAvailable) {
            fragment.pageIndex++;
            fragment.pageIndexText = String.valueOf(fragment.pageIndex);
            fragment.loadMoreTask = new TeamUpLoadTask2(fragment);
            fragment.loadMoreTask.execute();

        } else {
            // stopLoadMore ends the footer's loading state here, since no task will run to end it.
            fragment.listView.stopLoadMore();
            ToastUtil.show(fragment.getActivity(), "当前网络不可用");
        }

    }

    @Override
    public void onRefresh() {
        fragment.listView.stopRefresh();
    }
}
