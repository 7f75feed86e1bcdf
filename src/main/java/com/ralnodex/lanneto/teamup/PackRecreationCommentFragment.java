/*
 * Shows the comments on one recreation item as an XListView with a header of play name, grade and
 * three sub-ratings. onCreateView wires the views, reads the network state, stored user ID and
 * image loader, then starts CommentLoadTask, which fills the package-visible fields below and
 * drives the list. Adapters, listeners and tasks in this package read and write those fields
 * directly, so they act as shared state for the screen.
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
import com.lanneto.http.rq.Play;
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

/*游玩项目评论*/
public class PackRecreationCommentFragment extends Fragment {
	@ViewInject(R.id.listView)
	XListView listView;
	
	@ViewInject(R.id.comment_play_names)
	TextView playNameView;
	@ViewInject(R.id.comment_grades)
	TextView gradesView;
	@ViewInject(R.id.ratingFirst)
	RatingBar ratingFirst;
	@ViewInject(R.id.ratingSecond)
	RatingBar ratingSecond;
	@ViewInject(R.id.ratingThird)
	RatingBar ratingThird;
	
	String playName;
	double grades;
	String detailsValue;

	/**
	 * email, content and planId are set by ReportDialogClickListener when a report sheet opens,
	 * and the complaint and report listeners then read them.
	 */
	String email;
	String content;
	String planId;
	/**
	 * Page number starting at 1; pageText is its string form, sent with each request.
	 */
	int page;
	String pageText;
	String recreationId;
	String planType = "4";
	List<Play> plays;
	List<Plan> plans;
	User user;
	int userId;
	
	/**
	 * One entry per plan in the same order, holding thumbnail URLs, or null for plans without
	 * pictures.
	 */
	List<List<String>> picLists = new ArrayList<List<String>>();
	
	CommentLoadTask loadTask;
	CommentAdapter adapter;
	
	private View rootView;
	private boolean networkAvailable;
	
	DisplayImageOptions imageOptions;
	protected ImageLoader imageLoader;
	
	private XListView.IXListViewListener refreshListener = new CommentListRefreshListener(this);
	private CommentLoadTask pendingTask;
	
	private void readArguments(){
		this.recreationId = getArguments().getString("mRecreationId");
	}
	
	//实例化
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.item_recreation_comment_listview, container, false);
		ViewUtils.inject(this, rootView);
		
		View headerView = View.inflate(getActivity(), R.layout.fragment_pack_recreation_comment_top, null);
		// The header is inflated separately and injected into the same fragment, which binds the
		// play name, grade and rating fields.
		ViewUtils.inject(this, headerView);
		
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		this.userId = AppPreferences.getInt(this.getActivity(), "userId");
		this.imageLoader = LanneToApplication.getInstance().getImageLoader();
		this.imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		
		listView.addHeaderView(headerView);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		
		this.page = 1;
		listView.setXListViewListener(refreshListener);
		
		// Arguments must be read before the task starts because the task sends recreationId, and
		// getArguments must carry "mRecreationId".
		this.readArguments();
		
		this.loadTask = new CommentLoadTask(this);
		this.loadTask.execute();
		return rootView;
	}
	
	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("PackRecreationCommentFragment"); 
		if (this.pendingTask != null) {
			this.pendingTask.cancel(true);
		}
		listView.stopRefresh();
		super.onPause();
	}

	@Override
	public void onResume(){
		super.onResume();
		//友盟
		MobclickAgent.onPageStart("PackRecreationCommentFragment");
	}

	/** The load is cancelled here, not on pause: a pause lets it finish and show what it loaded. */
	@Override
	public void onDestroyView() {
		if (this.loadTask != null) {
			this.loadTask.cancel(true);
		}
		super.onDestroyView();
	}

}
