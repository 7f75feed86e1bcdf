/*
 * Shows the comments on one cooking entry in a list that loads further pages when pulled up, with
 * a header row for a comment's content, author, date and three ratings. onCreateView builds the
 * list and its header, reads the entry's id and name from the fragment arguments, and starts a
 * PlanLoadTask for page 1. After that, XListLoadListener answers the load-more gestures.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanneto.http.rq.Plan;
import com.lanneto.http.rq.Restaurant;
import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class CookingCommentFragment extends Fragment {

	private View rootView;
	
	@ViewInject(R.id.listview)
	XListView listView;

	@ViewInject(R.id.comment_content)
	TextView contentView;
	@ViewInject(R.id.comment_author)
	TextView authorView;
	@ViewInject(R.id.comment_date)
	TextView dateView;
	@ViewInject(R.id.cooking_comment_ratingbar)
	RatingBar ratingBar;
	@ViewInject(R.id.cooking_comment_servicerating)
	RatingBar serviceRatingBar;
	@ViewInject(R.id.cooking_comment_environmentrating)
	RatingBar environmentRatingBar;	
	
	User user;
	String cookingId;
	String cookingName;
	double grades;	
	PlanListAdapter commentAdapter;
	List<Plan> plans;
	List<List<String>> picLists = new ArrayList<List<String>>();
	String restaurantName;
	String email;
	String detailsText;
	String contentText;
	List<Restaurant> restaurants;
	
	int page;
	int userId;
	String pageText;
	String reportId;
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;
	private boolean networkAvailable;
	PlanLoadTask loadTask;
	private PlanLoadTask refreshTask;
	/**
	 * Built when the field is initialised with this fragment, so it exists before onCreateView
	 * registers it with the list.
	 */
	private IXListViewListener loadMoreListener = new XListLoadListener(this);
	String replyType = "3";
	
	/**
	 * getArguments() must not be null here, so the fragment has to be created with a bundle; a
	 * missing key just leaves cookingId or cookingName null.
	 */
	private void readArguments() {
		Bundle arguments = getArguments();
		cookingId = arguments.getString("cookingId");
		cookingName = arguments.getString("cooking_name");
	}
	
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.cooking_comment_fragment,
				container, false);
		ViewUtils.inject(this, rootView);
		View head = View.inflate(getActivity(), R.layout.cooking_comment_head,
				null);
		// The header layout is not part of rootView, so a second injection binds the comment text
		// views and rating bars that live in it.
		ViewUtils.inject(this, head);
		// picLists is a field that outlives a destroyed view. Clearing it keeps pictures from an
		// earlier load from piling up.
		picLists.clear();
		userId = AppPreferences.getInt(getActivity(), "userId");
		// Network state is sampled once per view and not watched afterwards.
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		imageOptions = LanneToApplication.getInstance().createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		// The header goes in before any adapter is set, because older ListView versions refuse
		// headers added after setAdapter.
		listView.addHeaderView(head);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		page = 1;
		listView.setXListViewListener(loadMoreListener);
		// Arguments are read before the task is built, so cookingId and cookingName are already
		// set when it starts.
		readArguments();
		loadTask = new PlanLoadTask(this);
		loadTask.execute();
		return rootView;
	}

	@Override
	public void onPause() {
		// Ends the analytics page that onResume opened under the same name, then halts the list's
		// refresh indicator.
		MobclickAgent.onPageEnd("PackCookingCommentFragment");
		if (refreshTask != null) {
			refreshTask.cancel(true);
		}
		listView.stopRefresh();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackCookingCommentFragment");
	}

	/** The page load is cancelled here, not on pause: a pause lets it finish and show its comments. */
	@Override
	public void onDestroyView() {
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroyView();
	}
	
}
