/*
 * Shows the applies for the ID passed as the XiangQinID argument in a pull-to-refresh list.
 * onCreateView injects the views and reads the session key and image loader setup. It then builds
 * the adapter, loads page 1 through TeamUpApplyFragmentListTask and installs ApplyRefreshListener
 * for later pulls. The task and listener read and write the package-private fields here directly.
 * page and pageText track the current page, while response and applys hold the latest result and
 * the loaded list.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.TeamUpApplysListGetResponse;
import com.lanneto.http.rq.TeamupApply;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TeamUpApplyFragment extends Fragment {

	TeamUpApplysListGetResponse response;
	ImageLoader imageLoader;
	DisplayImageOptions imageOptions;

	String sessionKey;
	String xiangQinId;
	int page;
	String pageText;

	@ViewInject(R.id.team_up_apply_list_fragment_list)
	PullToRefreshListView listView;

	/**
	 * Stays null until the first page arrives. That page's list object then becomes this list, and
	 * later pages are appended to it.
	 */
	List<TeamupApply> applys;

	ApplyAdapter adapter;

	/**
	 * Only the first load is held privately; the refresh listener creates refresh and load-more
	 * tasks and stores them in the fields below.
	 */
	private TeamUpApplyFragmentListTask initialTask;
	TeamUpApplyFragmentListTask refreshTask;
	TeamUpApplyFragmentListTask loadMoreTask;

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.team_up_apply_fragment, container,
				false);
		ViewUtils.inject(this, rootView);

		sessionKey = AppPreferences.getString(this.getActivity(), "mSessionKey");

		imageOptions = LanneToApplication.getInstance()
				.createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();

		adapter = new ApplyAdapter(this);

		// Arguments must be read before the first load, because the task sends xiangQinId. A
		// fragment created without an arguments bundle throws here.
		readArguments();

		// page must be 1 before loading so that the task replaces the list and attaches the
		// adapter.
		page = 1;
		loadFirstPage();

		setupRefresh();
		return rootView;
	}

	private void readArguments() {
		Bundle arguments = getArguments();
		xiangQinId = arguments.getString("XiangQinID");
	}
	
	private void setupRefresh() {

		// BOTH allows pulls at the top for refresh and at the bottom for the next page. Only the
		// bottom-end labels are customised here.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_refresh_label1));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.refreshing_label1));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.release_refresh_label1));

		listView.setOnRefreshListener(new ApplyRefreshListener(this));
	}

	private void loadFirstPage() {
		initialTask = new TeamUpApplyFragmentListTask(this);
		initialTask.execute(new Void[0]);
	}
	

}
