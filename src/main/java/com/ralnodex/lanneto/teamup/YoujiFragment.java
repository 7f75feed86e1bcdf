package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.ForumTopical;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.MainActivity;
import com.ralnodex.lanneto.adapter.ForumListAdapter;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Fragment for the "游记" (Travel Notes) tab in the team-up module.
 * Displays a list of travel notes with search, write, and personal travel features.
 */
public class YoujiFragment extends Fragment {

	/** Root view of this fragment */
	View rootView;
	/** List view displaying travel notes */
	PullToRefreshListView listView;
	/** Current page index for pagination */
	int pageIndex;
	/** List of forum topics */
	List<ForumTopical> topicalList;
	/** Cached list of topics */
	List<ForumTopical> cachedTopicalList;
	/** Topic list adapter */
	ForumListAdapter adapter;
	/** Service handler for API calls */
	ApiService helper;
	/** Page number text for current request */
	String pageNumberText;
	/** Note ID text for filtering */
	String noteIdText;
	/** Keyword for search filtering */
	String keyword;
	/** Set when the view is created */
	boolean loaded;
	/** Whether the network is available */
	private boolean networkAvailable;
	/** Write travel notes button */
	private ImageView writeButton;
	/** My travel notes button */
	private ImageView myTravelButton;
	/** Search button */
	private ImageView searchButton;
	/** Title text view showing current filter */
	TextView titleView;
	/** Saved location ID from parent activity */
	private String savedLocation;
	/** Saved location name from parent activity */
	private String savedLocationName;
	/** Note ID for location filtering */
	private int noteId;
	/** Initial data load task */
	private TopicLoadTask3 initialTask;
	/** Pull-to-refresh task */
	TopicLoadTask3 refreshTask;
	/** Load-more task */
	protected TopicLoadTask3 currentTask;
	/** Task for loading by note ID filter */
	private TopicLoadTask3 noteTask;
	/** Task for loading by keyword filter */
	private TopicLoadTask3 keywordTask;

	/**
	 * onCreateView sets noteIdText and pageIndex before calling this, because the initial task
	 * starts here. Pull-to-refresh is wired after the first load is started.
	 */
	private void setupListenersAndLoad() {
		listView.setOnItemClickListener(new YoujiItemClickListener(this));
		writeButton.setOnClickListener(new WriteTravelClickListener(this));
		myTravelButton.setOnClickListener(new MyTravelClickListener(this));
		searchButton.setOnClickListener(new SearchTravelClickListener(this));
		initialTask = new TopicLoadTask3(this);
		initialTask.execute();
		setupPullToRefresh();
	}

	private void setupPullToRefresh() {
		listView.setMode(Mode.BOTH);
		// (false, true) targets only the footer loading layout. The header keeps its default
		// labels.
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_pull_label));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_release_label1));
		listView.setOnRefreshListener(new YoujiRefreshListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 89 carries "noteid" and "locationname". It filters by note id, drops any keyword
		// and restarts at page 1. data must be non-null for 89 and 87.
		if (resultCode == 89) {
			Bundle extras = data.getExtras();
			noteId = extras.getInt("noteid");
			noteIdText = String.valueOf(noteId);
			String locationName = data.getStringExtra("locationname");
			titleView.setText(locationName + "·游记");
			pageIndex = 1;
			pageNumberText = String.valueOf(pageIndex);
			keyword = null;
			noteTask = new TopicLoadTask3(this);
			noteTask.execute();
		} else if (resultCode == 87) {
			keyword = data.getStringExtra("keyword");
			pageIndex = 1;
			pageNumberText = String.valueOf(pageIndex);
			noteIdText = null;
			titleView.setText("游记");
			keywordTask = new TopicLoadTask3(this);
			keywordTask.execute();
		} else {
			// Any other result clears both filters without reloading. The list keeps its old rows
			// until the next refresh.
			noteIdText = null;
			keyword = null;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Read once per view creation and not updated later.
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		rootView = inflater.inflate(R.layout.team_youji_main, null);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
		writeButton = (ImageView) rootView.findViewById(R.id.wirteTravel);
		searchButton = (ImageView) rootView.findViewById(R.id.search_toptop);
		myTravelButton = (ImageView) rootView.findViewById(R.id.search_top);
		pageIndex = 1;
		titleView = (TextView) rootView.findViewById(R.id.toptitle);
		StatisticsRecorder.recordEvent(getActivity(), "ShowYoujiFragment");
		loaded = true;

		MainActivity mainActivity = (MainActivity) getActivity();
		savedLocation = mainActivity.getPackTravelnotesId();
		savedLocationName = mainActivity.getPackDestinationName();
		// A non-empty travel-notes id from MainActivity preselects the location filter. Otherwise
		// the list is unfiltered.
		if (savedLocation != null && !savedLocation.isEmpty()) {
			noteIdText = savedLocation;
			titleView.setText(savedLocationName + "·游记");
		}
		setupListenersAndLoad();
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ShowYoujiFragment");
		// Every load task is cancelled so none finishes into a paused fragment. Nothing restarts
		// them in onResume.
		if (initialTask != null)
			initialTask.cancel(true);
		if (refreshTask != null)
			refreshTask.cancel(true);
		if (currentTask != null)
			currentTask.cancel(true);
		if (noteTask != null)
			noteTask.cancel(true);
		if (keywordTask != null)
			keywordTask.cancel(true);
		// Clears any refresh spinner left by a cancelled task.
		listView.onRefreshComplete();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShowYoujiFragment");
	}
}
