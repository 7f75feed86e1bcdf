/*
 * Handles pulls on the fragment's list and stamps the current time as the last-updated label. A
 * header pull resets to page 1 and reloads, while a footer pull moves to the next page and starts
 * a load that appends. Each pull creates a TeamUpLoadTask6 and stores it in refreshTask or
 * loadMoreTask so it can be cancelled with the view.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class TeamUpRefreshListener4 implements OnRefreshListener<ListView>
{
    final TeamUpListFragment4 owner;

    TeamUpRefreshListener4(TeamUpListFragment4 teamUpListFragment)
    {
        owner = teamUpListFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // The integer is a set of DateUtils format flags applied to the current time.
        String label = DateUtils.formatDateTime(owner.getActivity().getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        if(owner.listView.isHeaderShown())
        {
            owner.pageNumber = 1;
            owner.category = String.valueOf(owner.pageNumber);
            owner.refreshTask = new TeamUpLoadTask6(owner);
            owner.refreshTask.execute(new Void[0]);
        } else
        if(owner.listView.isFooterShown())
        {
            // The page is raised before the task starts; if that page times out, the task lowers
            // it again.
            owner.pageNumber++;
            owner.category = String.valueOf(owner.pageNumber);
            owner.loadMoreTask = new TeamUpLoadTask6(owner);
            owner.loadMoreTask.execute(new Void[0]);
        }
    }
}
