/*
 * Maps a pull on TeamUpApplysFragment's list to a LoadApplysTask. Pulling down resets pageIndex to
 * 1 for a full reload, and pulling up raises it by one to append the next page. Every pull also
 * sets the loading layout's last-updated label to the current date and time.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TeamUpRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final TeamUpApplysFragment host;

    TeamUpRefreshListener(TeamUpApplysFragment host) {
        this.host = host;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(
                this.host.getActivity().getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // If neither the header nor the footer is shown, only the label is updated.
        if (host.listView.isHeaderShown()) {
            // Pull Refresh
            host.pageIndex = 1;
            host.pageIndexText = String.valueOf(host.pageIndex);
            host.refreshTask = new LoadApplysTask(host);
            host.refreshTask.execute();
        } else if (host.listView.isFooterShown()) {
            // Load More
            host.pageIndex += 1;
            // The text copy follows the new index. LoadApplysTask lowers pageIndex again if this
            // page fails to load, for example from 3 back to 2.
            host.pageIndexText = String.valueOf(host.pageIndex);
            host.loadMoreTask = new LoadApplysTask(host);
            host.loadMoreTask.execute();
        }
    }
}
