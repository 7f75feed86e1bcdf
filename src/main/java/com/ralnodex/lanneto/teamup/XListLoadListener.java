/*
 * Handles pull-to-refresh and load-more gestures on the plan list.
 */
package com.ralnodex.lanneto.teamup;

import me.maxwin.view.XListView.IXListViewListener;

class XListLoadListener implements IXListViewListener {
	final CookingCommentFragment fragment;

	XListLoadListener(CookingCommentFragment fragment) {
		
		super();
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {

		// Refresh only stops the indicator; no data is reloaded.
		fragment.listView.stopRefresh();
		
	
	}

	@Override
	public void onLoadMore() {
		
		// Advances to the next page and starts a PlanLoadTask, which takes its later-page path
		// because page is now above 1.
		fragment.page++;
		fragment.pageText = String.valueOf(fragment.page);
		
		fragment.loadTask = new PlanLoadTask(fragment);
		fragment.loadTask.execute();
	}
	
}
