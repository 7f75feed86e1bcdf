/*
 * Shows a recreation's details: its description, its phone number and a list of user plans with
 * ratings and pictures. On view creation it reads its arguments and the stored user id, then
 * starts DetailsLoadTask, which fills the package-private fields here and sets the list adapter
 * when it finishes. Those fields are the page's shared state. PlanAdapter and its listeners read
 * plans and planPicLists, and the report listeners pass reportContent, reportId and email between
 * them.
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

/**
 * 娱乐咨询详情
 * 
 * 
 */
public class RecreationDetailsFragment extends Fragment {

	private View rootView;

	@ViewInject(R.id.listview)
	ListView listView;

	@ViewInject(R.id.about)
	TextView aboutView;// 简介

	@ViewInject(R.id.tel)
	TextView telView;// 电话

	String recreationId;// 大图和详情的id

	String planType = "2";

	DisplayImageOptions displayOptions;

	protected ImageLoader imageLoader;

	private boolean networkAvailable;
	private String recreationName;
	private String destinationEngName;

	String category = "4";// 类型

	List<Play> plays;
	String playName;// 名字
	String playAbout;// 简介
	String playAddr;// 地址
	String playTel;// 电话

	private boolean loading;
	PlanAdapter adapter;

	List<Plan> plans;

	/**
	 * Holds one entry per plan, in the same order as plans, with null where the plan has no cut
	 * pictures.
	 */
	List<List<String>> planPicLists = new ArrayList<List<String>>();

	private DetailsLoadTask loadTask;

	private void readArguments() {
		Bundle bundle = getArguments();
		destinationEngName = bundle.getString("packDestinationEngName");
		recreationName = bundle.getString("recreation_name");

		// Assumes the fragment was created with arguments; recreationId must be set before
		// DetailsLoadTask starts, since the task's requests use it.
		recreationId = bundle.getString("mRecreationId");
	}
	
	
	/**
	 * Counts loads that showed the loading dialog; DetailsLoadTask shows one only while this is 0.
	 */
	int loadCount = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.pack_recreation_details_fragment, container, false);
		ViewUtils.inject(this, rootView);
		View footerView = View.inflate(getActivity(), R.layout.no_data, null);
		// Injecting the footer too lets annotated fields bind to views that live in the footer
		// layout.
		ViewUtils.inject(this, footerView);
		
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		userId = AppPreferences.getInt(getActivity(), "userId");
		// The footer is added before DetailsLoadTask sets the adapter, the order older ListView
		// versions require for footers.
		listView.addFooterView(footerView);
		displayOptions = LanneToApplication.getInstance().createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		
		loading = true;
		
		planPicLists.clear();
		readArguments();
		
		loadTask = new DetailsLoadTask(this);
		loadTask.execute();
		return rootView;
	}
	

	

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("PackRecreationDetailsFragment");
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackRecreationDetailsFragment");
	}

	/**
	 * The load is cancelled here, not on pause: a pause lets it finish, fill the views and close
	 * its loading dialog.
	 */
	@Override
	public void onDestroyView() {
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroyView();
	}

	
	
	
	User user;
	int userId;// 用户id
	String email;
	
	String reportContent;
	String reportId;

}
