/*
 * Handles a pull on the travels list by starting a new TravelsLoadTask on the owner fragment. A
 * pull from the header resets the page to 1, and a pull from the footer moves to the next page.
 * The task is stored in refreshTask or loadMoreTask so the fragment can cancel it when its view is
 * destroyed.
 */
package com.ralnodex.lanneto.teamup;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class TravelsRefreshListener implements OnRefreshListener<ListView>{
	
	final VipTravelsFragment owner;
	TravelsRefreshListener(VipTravelsFragment owner){
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(owner.getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
				
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy()
						.setLastUpdatedLabel(label);
				
				if (owner.listView.isHeaderShown()) {
					owner.page = 1;
					// pageText is set again from page in the task's onPreExecute, so the value
					// used is the page number at the moment of execute.
					owner.pageText = String.valueOf(owner.page);
					owner.refreshTask = new TravelsLoadTask(owner);
					owner.refreshTask.execute();
				} else if (owner.listView.isFooterShown()) {
					owner.page++;
					owner.pageText = String.valueOf(owner.page);
					owner.loadMoreTask = new TravelsLoadTask(owner);
					owner.loadMoreTask.execute();
				}
		
	}

}
