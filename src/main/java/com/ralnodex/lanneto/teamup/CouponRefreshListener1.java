/*
 * Turns pull gestures on the fragment's list into coupon loads. Pulling down reloads from page 1
 * and pulling up asks for the next page, each through a new CouponLoadTask1 kept in the fragment
 * so onPause can cancel it.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CouponRefreshListener1 implements PullToRefreshBase.OnRefreshListener<ListView>
{
	CouponRefreshListener1(CouponTabFragment1 fragment)
    {
    	this.fragment = fragment;
    }

    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
    	String label = DateUtils.formatDateTime(fragment.getActivity().getApplicationContext(), System.currentTimeMillis(), 524305);
        // The last-updated label is set to the current time before any load starts.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        if(fragment.pullToRefreshList.isHeaderShown())
        {
        	fragment.pageIndex = 1;
        	fragment.pageParam = String.valueOf(fragment.pageIndex);
        	fragment.refreshTask = new CouponLoadTask1(fragment);
        	fragment.refreshTask.execute(new Void[0]);
        } else
        if(fragment.pullToRefreshList.isFooterShown())
        {
        	// Example: on page 3 a pull-up makes pageIndex 4 and pageParam "4". If neither end is
        	// shown, nothing is loaded.
        	fragment.pageIndex++;
        	fragment.pageParam = String.valueOf(fragment.pageIndex);
        	fragment.loadMoreTask = new CouponLoadTask1(fragment);
        	fragment.loadMoreTask.execute(new Void[0]);
        }
    }
    
    final CouponTabFragment1 fragment;
}
