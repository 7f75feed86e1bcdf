/*
 * Handles pull-to-refresh on the reply list. It first stamps the current date and time as the
 * last-updated label. A pull from the top then reloads from page 1, and a pull from the bottom
 * asks for the next page. In both cases page and its string form pageText are updated before a
 * CommentLoadTask starts.
 */
package com.ralnodex.lanneto.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
	final TravelsCommentActivity context;

	CommentRefreshListener(TravelsCommentActivity travelsCommentActivity) {
		context = travelsCommentActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
	    String label = DateUtils.formatDateTime(
	            context.getApplicationContext(),
	            System.currentTimeMillis(),
	            DateUtils.FORMAT_SHOW_TIME
	                    | DateUtils.FORMAT_SHOW_DATE
	                    | DateUtils.FORMAT_ABBREV_ALL);

	    // Update the LastUpdatedLabel
	    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// On a top pull the page resets to 1 and pageText to "1", and the task is kept in
		// replyTask.
		if (context.replyList.isHeaderShown()) {
			context.page = 1;
			context.pageText = String.valueOf(context.page);
			context.replyTask = new CommentLoadTask(context);
			context.replyTask.execute();

		}
		else if (context.replyList.isFooterShown()) {
			// On a bottom pull, page 3 becomes 4 and pageText becomes "4", and the task is kept in
			// userTask. If neither end is shown, nothing loads.
			context.page = context.page + 1;
			context.pageText = String.valueOf(context.page);
			context.userTask = new CommentLoadTask(context);
			context.userTask.execute();
		}
	}
}
