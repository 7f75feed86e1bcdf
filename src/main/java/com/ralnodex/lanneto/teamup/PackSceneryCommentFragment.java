/*
 * Shows the comment list for one scenery spot, with a header of the spot's name, score and three
 * sub-ratings. onCreateView injects views from the layout and the separately inflated header,
 * reads the spot ID from the arguments, and starts CommentLoadTask2 on page 1. Load-more in
 * CommentListListener raises pageIndex and starts a new task. The task and the adapter read and
 * write this fragment's package-level fields, such as plans, picturesPerPlan, spots and user, as
 * shared state. onDestroyView cancels the latest task.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanneto.http.rq.Plan;
import com.lanneto.http.rq.Spot;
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

public class PackSceneryCommentFragment extends Fragment{
	private View rootView;
	@ViewInject(R.id.activity_scenery_list)
	XListView listView;
	@ViewInject(R.id.scenery_name)
	TextView nameView;
	@ViewInject(R.id.scenery_score)
	TextView gradeView;
	@ViewInject(R.id.scenery_rating_bar1)
	RatingBar ratingBar1;
	@ViewInject(R.id.scenery_rating_bar2)
	RatingBar ratingBar2;
	@ViewInject(R.id.scenery_rating_bar3)
	RatingBar ratingBar3;
	/** 页码 */
	int pageIndex;
	/**
	 * String form of pageIndex passed to the service; it must be updated whenever pageIndex
	 * changes.
	 */
	String pageIndexText;
	/** 景点的ID */
	String sceneryId;
	/**
	 * Spot details from the last load; only the first entry fills the header.
	 */
	List<Spot> spots;
	/** 景点的名字 */
	String spotName;
	/** 景点的评分 */
	double grades;
	/** 景点详细属性 */
	String detailsValue;
		
	/**
	 * The loaded comment plans. Page 1 replaces this list and later pages are appended on the main
	 * thread.
	 */
	List<Plan> plans;
	/**
	 * Thumbnail URL lists parallel to plans by index, with null for plans without pictures.
	 */
	List<List<String>> picturesPerPlan = new ArrayList<List<String>>();
	CommentAdapter2 adapter;
	
	/** 用户邮箱 */
	String email;
	/** 评论内容 */
	String content;
	/**
	 * ID of the most recently tapped comment, set by ReportOptionsListener for the report screens.
	 */
	String planId;
	/**
	 * The signed-in user, fetched by the load task; its email fills the email field.
	 */
	User user;
	
	private boolean networkAvailable;
	/** 用户id */
	int userId;
	/** loading图标  */
	LinearLayout loadingLayout;
	/** 刷新控件 */
	private View footView;
	/** 图片加载 */
	protected ImageLoader imageLoader;
	/** 图片 */
	DisplayImageOptions imageOptions;
	/**
	 * The most recently started task. Load-more replaces it, so onDestroyView cancels only the latest
	 * one.
	 */
	CommentLoadTask2 loadTask;
	
	/** 监听 */
	private IXListViewListener listener = new CommentListListener(this);
	/** 排序 */
	String sortType = "1";
	private CommentLoadTask2 pendingTask;
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_scenery_comment, container, false);
		ViewUtils.inject(this, rootView);
		// The header is inflated on its own and injected into this fragment, so nameView,
		// gradeView and the rating bars are found in the header, not in rootView.
		final View header = View.inflate(getActivity(), R.layout.header_scenery_list, null);
		ViewUtils.inject(this, header);
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		/** 用户id */
		userId = AppPreferences.getInt(getActivity(), "userId");
		/** 图片加载组件 */
		imageLoader = LanneToApplication.getInstance()
				.getImageLoader();
		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		// The loading footer is inflated here but not added to the list; the task only hides its
		// layout.
		footView = inflater.inflate(R.layout.loading, null);
		loadingLayout = (LinearLayout) footView.findViewById(R.id.linearLayout_loading);
		listView.addHeaderView(header);
		// Only load-more is enabled; the refresh handler just stops the indicator.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		/** 从第一页开始 */
		pageIndex = 1;
		listView.setXListViewListener(listener);
		// Must run before the task starts, because the task reads sceneryId.
		loadArguments();
		loadTask = new CommentLoadTask2(this);
		/* 编写task中的execute方法会异步执行doInBackground方法、源码中会调用publishProgress函数 */
		loadTask.execute();
		return rootView;
	}
	/** 从fragment 接收 相关参数 */
	private void loadArguments() {
		// A fragment created without arguments makes this null and throws on the next line.
		Bundle bound = this.getArguments();
		//景点ID
		sceneryId = bound.getString("mSceneryId");
	}
	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("PackSceneryCommentFragment"); 
		if (pendingTask != null) {
			pendingTask.cancel(true);
		}
		// Ends any refresh indicator before the pause completes.
		listView.stopRefresh();
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackSceneryCommentFragment"); 
	}

	/** The load is cancelled here, not on pause: a pause lets it finish and show what it loaded. */
	@Override
	public void onDestroyView() {
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroyView();
	}
}
