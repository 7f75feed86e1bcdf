/*
 * A Fragment that shows a pull-to-refresh list of Ask items. Loading is done by
 * CommentSendListener tasks, which read and write this fragment's package-private fields (asks,
 * newAsks, destinationNames, pageIndex, loadMode, categoryId, subCategoryId, hasFilter) and then
 * update the list. onCreateView builds the list and starts the first load. A pull-down reloads
 * page 1 with loadMode 0, and a pull-up advances pageIndex so the task appends the next page.
 * Tapping a row opens a detail activity for that Ask and keeps a read marker in AppPreferences
 * keyed by the Ask ID. All load tasks are cancelled in onDestroy.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lanneto.http.rq.Ask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CommentActivityRetryListener extends Fragment implements
		OnItemClickListener, OnRefreshListener2<ListView> {
	PullToRefreshListView listView;
	AskListAdapter4 adapter;
	/**
	 * The rows currently shown; onItemClick indexes it directly, and CommentSendListener replaces
	 * or appends to it.
	 */
	List<Ask> asks;
	/**
	 * The page fetched by a pull-up; it is merged into asks only when none of its IDs already
	 * appear there.
	 */
	List<Ask> newAsks;
	LinearLayout emptyView;
	boolean dataLoaded;
	private String sessionKey;
	String userId;
	protected View rootView;
	protected Context context;
	/**
	 * One destination name per Ask, appended by the load task in the same order as asks.
	 */
	ArrayList<String> destinationNames = new ArrayList<String>();
	private int itemOffset = 0;
	/**
	 * 1-based page number; pageNumber holds the same value as the string sent to the API.
	 */
	int pageIndex = 1;
	/**
	 * Starts at -1; the pulls set it to 0, which makes loadAsks bypass the JSON caches, and 99
	 * selects the branch that reloads all pages in one request.
	 */
	int loadMode = -1;
	/**
	 * Set by loadAsks when a fetched page overlaps asks; only a pull-down clears it, so until then
	 * later pull-ups also skip merging.
	 */
	boolean hasDuplicates = false;
	private boolean refreshing = false;
	String pageNumber = "1";
	/**
	 * Filter IDs and the flag are filled in by CommentSendListener.onPreExecute from MainActivity
	 * before each load.
	 */
	String categoryId = null;
	String subCategoryId = null;
	boolean hasFilter = false;

	/**
	 * Replaced with a new ApiService by every load run; CommentTextWatcher uses it too, so it
	 * needs a load to have started first.
	 */
	ApiService dataLoader;
	DisplayImageOptions imageOptions;
	/**
	 * Kept so onDestroy can cancel any task still running.
	 */
	private CommentSendListener initialTask;
	private CommentSendListener refreshTask;
	private CommentSendListener loadMoreTask;
	private CommentSendListener extraTask;

	/**
	 * Converts dp to pixels with the display density; adding 0.5 before truncation rounds to
	 * nearest, e.g. 70 dp at density 1.33 gives 93.1 + 0.5 = 93.6, stored as 93.
	 */
	public static int dipToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Application context outlives the Activity; the load task passes it to ConfigPreferences.
		this.context = activity.getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_comment_list, container,
				false);
		emptyView = (LinearLayout) rootView.findViewById(R.id.empty_view);
		imageOptions = LanneToApplication.getInstance()
				.createRoundedOptions();

		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_refresh_comment);
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
		// BOTH enables pull-down (refresh) and pull-up (next page) on the same list.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// The proxy with (false, true) targets only the end loading layout, so these labels apply
		// to the pull-up footer.
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_up_label));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.release_label));
		int userIdInt = AppPreferences.getInt(getActivity(), "userId");
		userId = new StringBuilder(String.valueOf(userIdInt)).toString();
		// The adapter is attached to the list only when a page-1 load finishes in
		// CommentSendListener.showAsks.
		adapter = new AskListAdapter4(this);

		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		NetworkUtils.isNetworkAvailable(getActivity());
		// pageIndex is 1 and loadMode -1 here, so the first load may be served from the JSON
		// caches.
		initialTask = new CommentSendListener(this);
		initialTask.execute();
		return rootView;
	}
	@Override
	public void onDestroy() {
		// A cancelled AsyncTask does not run onPostExecute, so showAsks never touches this
		// fragment's views after destroy.
		if (initialTask != null)
			initialTask.cancel(true);
		if (refreshTask != null)
			refreshTask.cancel(true);
		if (loadMoreTask != null)
			loadMoreTask.cancel(true);
		if (extraTask != null)
			extraTask.cancel(true);
		super.onDestroy();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long rowId) {
		// Rapid repeated taps are ignored.
		if (NetworkUtils.isFastDoubleClick()) {
		} else {
			if (!NetworkUtils.isNetworkAvailable(getActivity())) {
				Toast.makeText(getActivity(), "当前网络不可用", Toast.LENGTH_SHORT)
						.show();
			} else {
				// The list position counts the pull-to-refresh header row, so position 1 maps to
				// asks index 0.
				int periodicalIndex = itemPosition - 1;
				int position = asks.get(periodicalIndex).getID();
				String Hasread = AppPreferences.getString(getActivity(),
						"" + position);
				// No marker yet: CommentTextWatcher stores the marker, reports the view and opens
				// the detail on a new thread.
				if (Hasread == null) {
					// 未读过：在子线程中上报浏览记录并打开详情
					Runnable runnable = new CommentTextWatcher(this, position);
					new Thread(runnable).start();
				} else {
					// Already read: rewrites the marker and opens the detail straight away on this
					// thread, without reporting the view again.
					AppPreferences.putString(getActivity(), position + "", position
							+ "");
					Intent intent = new Intent(getActivity(),
							WenDaXiangQingYe.class);
					intent.putExtra("XiangQingID", "" + position);
					MobclickAgent.onEvent(
							(Context) getActivity(),
							"HNWAskInfoViewController");
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Resetting these lets a recreated view start from a clean state.
		itemOffset = 0;
		this.refreshing = false;
	}

	@Override
	public void onPause() {
		// Ends the analytics page timing that onResume starts.
		MobclickAgent.onPageEnd("WendaViewPagerFragment2");
		super.onPause();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Current date and time in abbreviated form, shown as the pull header's last-updated
		// label.
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Back to page 1 with loadMode 0, so loadAsks fetches page 1 from the network and rewrites
		// the caches; clearing hasDuplicates lets later pull-ups append again.
		pageIndex = 1;
		this.loadMode = 0;
		this.hasDuplicates = false;
		this.refreshing = true;
		pageNumber = String.valueOf(pageIndex);
		refreshTask = new CommentSendListener(this);
		refreshTask.execute();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// pageIndex above 1 sends loadAsks into its append branch; the index grows even when the
		// fetched page turns out empty or overlapping.
		pageIndex += 1;
		loadMode = 0;
		pageNumber = String.valueOf(pageIndex);
		loadMoreTask = new CommentSendListener(this);
		loadMoreTask.execute();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("WendaViewPagerFragment2");
		super.onResume();
	}
}
