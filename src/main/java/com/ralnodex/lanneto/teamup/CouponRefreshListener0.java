/*
 * Turns pull gestures on the fragment's list into coupon loads. Pulling down reloads from page 1
 * and pulling up asks for the next page, each through a new CouponLoadTask0 kept in the fragment
 * so onPause can cancel it.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CouponRefreshListener0 implements PullToRefreshBase.OnRefreshListener<ListView>
{
    CouponRefreshListener0(TravelsListFragment fragment)
    {
    	this.fragment = fragment;
    }

    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
    	String label = DateUtils.formatDateTime(fragment.getActivity().getApplicationContext(), System.currentTimeMillis(), 524305);
        // The last-updated label is set to the current time before any load starts.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        if(fragment.listView.isHeaderShown())
        {
        	fragment.page = 1;
        	fragment.title = String.valueOf(fragment.page);
        	fragment.refreshTask = new CouponLoadTask0(fragment);
        	fragment.refreshTask.execute(new Void[0]);
        } else
        if(fragment.listView.isFooterShown())
        {
        	// Example: on page 3 a pull-up makes page 4 and title "4". If neither end is shown,
        	// nothing is loaded.
        	fragment.page++;
        	fragment.title = String.valueOf(fragment.page);
        	fragment.loadMoreTask = new CouponLoadTask0(fragment);
        	fragment.loadMoreTask.execute(new Void[0]);
        }
    }
    
    final TravelsListFragment fragment;
}
