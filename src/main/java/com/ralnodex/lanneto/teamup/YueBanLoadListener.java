/*
 * Serves the list's pull callbacks. Refresh is just stopped, and load-more starts a TeamUpLoadTask
 * for the next page.
 */
package com.ralnodex.lanneto.teamup;

import com.ralnodex.lanneto.utils.ToastUtil;

import me.maxwin.view.XListView;

class YueBanLoadListener implements XListView.IXListViewListener {

    final YueBanHotFragment owner;

    YueBanLoadListener(YueBanHotFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is disabled in the fragment, so a refresh only clears the indicator.
        owner.listView.stopRefresh();
    }

    @Override
    public void onLoadMore() {

        if (owner.networkAvailable) {
            // For example, page 1 becomes 2 and pageText "2", which the new TeamUpLoadTask reads
            // from the fragment.
            owner.page += 1;
            owner.pageText = String.valueOf(owner.page);
            owner.refreshTask = new TeamUpLoadTask(owner);
            owner.refreshTask.execute();
        } else {
            // Without a network, the footer's loading state is cleared so the user can try again.
            owner.listView.stopLoadMore();
            ToastUtil.show(owner.getActivity(),"当前网络不可用");
        }
    }
}
