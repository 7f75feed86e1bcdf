/*
 * Shows the details of one scenery spot in a list, with a footer of phone, open time and ticket
 * text. onCreateView injects views from the layout and the footer, creates the plan adapter,
 * resets the picture lists, reads the destination, name and spot ID from the arguments, and starts
 * SceneryDetailTask. The task works through this fragment's package-level fields. onDestroyView
 * cancels the task; onDestroy also removes the "scenerycomment" preference.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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

public class PackSceneryDetailsFragment extends Fragment {
	private View rootView;
	@ViewInject(R.id.activity_scenery_list)
	ListView listView;
	@ViewInject(R.id.detail_header_title_text)
	TextView titleText;
	@ViewInject(R.id.detail_header_grade_text)
	TextView gradeText;
	@ViewInject(R.id.detail_header_address_text)
	TextView addressText;
	@ViewInject(R.id.detail_header_price_text)
	TextView priceText;
	@ViewInject(R.id.detail_footer_phone_text)
	TextView phoneText;
	@ViewInject(R.id.detail_footer_open_time_text)
	TextView openTimeText;
	@ViewInject(R.id.detail_footer_ticket_text)
	TextView ticketText;
	List<Spot> spots;
	/**景点的ID */
	String sceneryId;
	String detailsName;
	String detailsValue;
	String detailsExtra;
	String detailsTitle;
	String detailsSubtitle;
	String detailsNote;
	String detailsFooter;
	List<Plan> plans;
	List<String> photoNames;

	/**
	 * Thumbnail URL lists parallel to plans by index; cleared on each view creation.
	 */
	List<List<String>> picturesPerPlan = new ArrayList<List<String>>();
	PlanListAdapter3 adapter;
	/**
	 * The page counter starts at 0 here, unlike the comment fragment, which starts at 1.
	 */
	int pageIndex = 0;
	String sortType = "1";
	String orderType = "2";
	/** 景点名称 */
	private String sceneryName;
	/** 目的地的英文名字 */
	private String destinationEngName;
	String destinationName;
	List<String> photoUrls;
	DisplayImageOptions imageOptions;
	int userId;
	boolean networkAvailable;
	String reportContent;
	String email;
	User user;
	String cityName;
	String reportId;
	private SceneryDetailTask loadTask;
	/** 首次加载 */
	boolean firstLoad;
	protected ImageLoader imageLoader;
	
	
	/**
	 * Reads the destination's English name, the scenery name and the spot ID; fails with a
	 * NullPointerException if the fragment has no arguments.
	 */
	private void loadArguments() {
		Bundle bound = this.getArguments();
		destinationEngName = bound.getString("packDestinationEngName");
		sceneryName=bound.getString("scenery_name");
		//景点ID
		sceneryId = bound.getString("mSceneryId");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		rootView = inflater
				.inflate(R.layout.activity_scenery_details, container, false);
		ViewUtils.inject(this, rootView);
		// The footer is injected into this fragment, so the phone, open-time and ticket views come
		// from the footer, not the main layout.
		View footer = View.inflate(getActivity(), R.layout.footer_recreation, null);
		ViewUtils.inject(this, footer);
		listView.addFooterView(footer);
		/** 图片加载组件 */
		imageLoader = LanneToApplication.getInstance()
				.getImageLoader();
		 imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		 userId = AppPreferences.getInt(getActivity(), "userId");
		 networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		 /** 显示列表布局 */
		 adapter = new PlanListAdapter3(this);
		 // onCreateView can run again on the same fragment instance, so old picture lists are
		 // cleared first.
		 picturesPerPlan.clear();
		 firstLoad = true;
		 // Must run before the task starts, because the task needs sceneryId.
		 loadArguments();
		 loadTask = new SceneryDetailTask(this);
		 /* 编写task中的execute方法会异步执行doInBackground方法、源码中会调用publishProgress函数 */
		 loadTask.execute();
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the stored "scenerycomment" value once the fragment is destroyed.
		AppPreferences.remove(getActivity(), "scenerycomment");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Analytics page end, paired with onPageStart in onResume.
		MobclickAgent.onPageEnd("PackSceneryDetailsFragment");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackSceneryDetailsFragment");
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
