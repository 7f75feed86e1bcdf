/*
 * Shows details for one stay: onCreateView binds the annotated views, adds the footer, reads the
 * user id, image options and network state, clears planPicLists, reads the stay arguments and
 * starts a HotelLoadTask given this fragment. Its package-visible fields are the state shared in
 * this package: PlanListAdapter4 draws rows from plans, planPicLists and displayOptions, the
 * report listener writes mContent and mId, and the option listeners read them back with mEmail.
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

import com.lanneto.http.rq.Hotel;
import com.lanneto.http.rq.HotelAgree;
import com.lanneto.http.rq.HotelHard;
import com.lanneto.http.rq.HotelTraffic;
import com.lanneto.http.rq.Plan;
import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.HotelAgreeAdapter;
import com.ralnodex.lanneto.adapter.HotelHardAdapter;
import com.ralnodex.lanneto.adapter.HotelTrafficAdapter;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.view.MyListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class StayDetailsFragment extends Fragment {

	// 用于UniversalImageLoader
	private ImageLoader imageLoader;

	private HotelLoadTask loadTask;
	private View rootView;

	@ViewInject(R.id.travel_list)
	ListView listView;

	/**
	 * 住宿相关评论list
	 */
	List<Hotel> hotels;

	/**
	 * 我的相关信息
	 */
	int userId;
	User user;

	/**
	 * These carry one report at a time: PlanReportDialogListener sets mContent and mId just before
	 * the option listeners read all three, so a later tap overwrites them.
	 */
	String mEmail;
	String mContent;
	String mId;

	@ViewInject(R.id.fragment_stay_details_comment_list)
	MyListView commentList;

	@ViewInject(R.id.fragment_stay_details_plan_item_list)
	MyListView planList;

	@ViewInject(R.id.fragment_stay_details_hotel_item_list)
	MyListView hotelList;

	/**
	 * 住宿名叫,目的地
	 */

	@ViewInject(R.id.stay_details_title_name_text)
	TextView nameText;

	@ViewInject(R.id.stay_details_title_dest_text)
	TextView destText;

	String stayName2;
	String destName2;

	private String stayName;

	private String destinationEngName;

	String sourceType = "2";
	String targetType = "2";

	String stayLabel;
	String stayLabel2;

	List<HotelTraffic> traffics;
	List<Plan> plans;

	/**
	 * Parallel to plans: entry i holds the pictures drawn for plan i, and a null entry hides that
	 * row's grid.
	 */
	List<List<String>> planPicLists = new ArrayList<>();

	int loadCount = 0;

	PlanListAdapter4 planAdapter;

	String stayId;

	HotelTrafficAdapter hotelDetail;

	List<HotelAgree> agrees;

	List<HotelHard> hards;

	HotelAgreeAdapter roomInfo;
	HotelHardAdapter searchInfo;
	private boolean networkAvailable;

	DisplayImageOptions displayOptions;
	/**
	 * Requires arguments to be set; a missing key leaves the matching field null.
	 */
	private void loadArguments() {
		Bundle bundle = getArguments();
		stayName = bundle.getString("stay_name");
		destinationEngName = bundle.getString("packDestinationEngName");
		stayId = bundle.getString("stay_id");
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_stay_details, container,
				false);

		ViewUtils.inject(this, rootView);

		// 添加ListView的Footer必须在setAdapter之前！！！
		View footer = View.inflate(getActivity(),
				R.layout.search_more_item_footer, null);
		// Injects again against the footer so annotated fields whose ids live in the footer are
		// bound as well.
		ViewUtils.inject(this, footer);

		listView.addFooterView(footer);

		userId = AppPreferences.getInt(getActivity(), "userId");

		displayOptions = LanneToApplication.getInstance()
				.createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();

		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		
		// The list is a field kept with the fragment instance, so it is emptied here in case the
		// view is created again for the same instance.
		planPicLists.clear();
		
		loadArguments();

		// 动态评论
		loadTask = new HotelLoadTask(this);
		loadTask.execute();
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("PackStayDetailsFragment");
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("PackStayDetailsFragment");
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

}
