/*
 * Shows the comments on one hotel under a list header that holds the hotel name, the average grade
 * and four sub-rating bars. It starts CommentLoadTask3 for page 1 when its view is built, and each
 * load-more from CommentListListener2 raises page and starts another task. The task writes plans,
 * planPicLists, hotels and user into these package fields and fills the header, and
 * CommentAdapter3 reads plans and planPicLists to draw each row.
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

import com.lanneto.http.rq.Hotel;
import com.lanneto.http.rq.Plan;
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

public class StayCommentFragment extends Fragment {
	
	private View rootView;
	
	/**
	 * Pull refresh is turned off and load-more turned on in onCreateView.
	 */
	@ViewInject(R.id.pack_stay_comment_list)
	XListView listView;
	
	/**
	 * Read from the "stay_id" argument and sent with every comment and hotel request.
	 */
	String stayId;
	
	// 各项评分
	@ViewInject(R.id.stay_comment_guider_rating)
	RatingBar ratingFirst;
	@ViewInject(R.id.stay_comment_planner_rating)
	RatingBar ratingSecond;
	@ViewInject(R.id.stay_comment_sights_rating)
	RatingBar ratingThird;
	@ViewInject(R.id.pack_stay_comment_value_rating)
	RatingBar ratingFourth;
	@ViewInject(R.id.stay_comment_good_line_name)
	TextView hotelNameView;
	@ViewInject(R.id.stay_comment_good_line_grade)
	TextView gradeView;
	
	/** 客栈名称 */
	String hotelName;
	/**
	 * Built by the load task for page 1 and only notified for later pages.
	 */
	CommentAdapter3 adapter;
	
	/** 用户详情 */
	User user;
	String email;
	
	/** 页码 */
	String pageNumber;

	/** 第几页，加载更多时加一 */
	int page;
	
	/** 计划类型 */
	String planType = "2";
	
	private boolean networkAvailable;
	
	// 设置上拉与下拉的监听
	private XListView.IXListViewListener loadMoreListener = new CommentListListener2(this);
	
	/** 用户id */
	int userId;
	
	// 评论列表
	List<Plan> plans;
	
	/** 加载评论的异步任务 */
	CommentLoadTask3 commentTask;
	
	@SuppressWarnings("unused")
	String mContent;
	@SuppressWarnings("unused")
	String mId;
	
	double averageGrade;
	
	/**
	 * Only the first hotel is read.
	 */
	List<Hotel> hotels;
	
	/** 客栈的分项评分信息 */
	String details;
	
	/** 评论的列表 图片信息 */
	List<List<String>> planPicLists = new ArrayList<List<String>>();
	
	/** 图片加载器 */
	protected ImageLoader imageLoader;

	/** 图片显示参数 */
	DisplayImageOptions imageOptions;
	
	private void loadStayId() {
		Bundle arguments = this.getArguments();
		stayId = arguments.getString("stay_id");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.pack_stay_comment_layout, container, false);
		ViewUtils.inject(this, rootView);
		
		// Header layout holding the hotel name, grade and rating views declared above.
		View header = View.inflate(getActivity(), R.layout.pack_comment_layout_head, null);
		//头部也要注入事件
		ViewUtils.inject(this, header);
		
		// The stored user ID is what the load task fetches the user record with.
		userId = AppPreferences.getInt(getActivity(), "userId");
		
		// Cleared because a rebuilt view reloads page 1, which appends picture lists again;
		// leftovers would shift their indexes against plans.
		planPicLists.clear();
		imageOptions =  LanneToApplication.getInstance().createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader(); // 初始化图片加载器
		
		listView.addHeaderView(header);
		
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		
		// 加载更多
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		// Reset to 1 so the new task replaces the comment list instead of appending to it.
		page = 1;
		listView.setXListViewListener(loadMoreListener);
		
		// 加载数据
		loadStayId();
		// stayId must be read before the task starts, since its background work sends it.
		commentTask = new CommentLoadTask3(this);
		commentTask.execute();
		return rootView;
	}
	
	// 在 onPause、onResume实现中分别插入以下代码
	@Override
	public void onPause() {
		super.onPause();
		// Ends any refresh animation still showing when the page is left.
		listView.stopRefresh();
		// The page name must match the one started in onResume for the analytics pairing.
		MobclickAgent.onPageEnd("PackStayCommentFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackStayCommentFragment");
	}

	/** The page load is cancelled here, not on pause: a pause lets it finish and show its comments. */
	@Override
	public void onDestroyView() {
		if (commentTask != null ) {
			commentTask.cancel(true);
		}
		super.onDestroyView();
	}

}
