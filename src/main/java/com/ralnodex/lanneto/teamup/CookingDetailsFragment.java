/*
 * Shows a food venue's details: the first restaurant's address, phone, hours and price, above a
 * list of posted plans with their cropped pictures. onCreateView binds the views, reads the venue
 * ID from the arguments and starts a CookingDetailsLoadTask. That task writes plans, pictureLists,
 * restaurants and user into this fragment's fields and then fills the views. The popup and report
 * listeners share email, contentText and reportId through this fragment to build their report
 * requests.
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
import com.lanneto.http.rq.Restaurant;
import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CookingDetailsFragment extends Fragment {
	
	@ViewInject(R.id.listView)
	ListView listView;

	// 餐厅地址
	TextView addressView;

	// 餐厅电话
	TextView phoneView;

	// 餐厅时间
	TextView timeView;

	// 餐厅收费
	TextView priceView;

	PlanListAdapter2 adapter;

	String cookingId;

	/**
	 * plans and pictureLists run in parallel: entry i of pictureLists holds the cropped URLs for
	 * plan i, or null when that plan has none.
	 */
	List<Plan> plans;

	int userId;

	User user;
	
	//美食城名称
	private String cookingName;
	
	private String packEngName;

	List<Restaurant> restaurants;

	private boolean networkAvailable;
	
	private View rootView;

	private CookingDetailsLoadTask loadTask;

	protected ImageLoader imageLoader;

	/**
	 * The task shows its loading dialog only while this is 0, so a view rebuilt on the same
	 * fragment instance loads without a second dialog.
	 */
	int loadCount = 0;
	
	//返回排序参数
	String typeFilter="2";
	/**
	 * typeFilter and sortFilter are passed unchanged to listPlans.
	 */
	String sortFilter = "3";


	// 餐厅地址
	String restaurantAddress;

	// 餐厅电话
	String restaurantPhone;

	// 餐厅时间
	String restaurantTime;

	// 餐厅收费
	String restaurantPrice;

	// 每条记录具有的图片集合
	List<List<String>> pictureLists = new ArrayList<List<String>>();

	// 当前用户的邮箱
	String email;

	// 要举报的内容
	String contentText;

	// 要举报的记录id
	String reportId;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.list_layout_pack, container, false);
		ViewUtils.inject(this, rootView);
		
		View footerView = View.inflate(getActivity(), R.layout.inflate_no_more_data, null);
		ViewUtils.inject(this, footerView);
		userId = AppPreferences.getInt(getActivity(), "userId");
		listView.addFooterView(footerView);
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		// This field outlives the view, so a second load would otherwise append after the old
		// entries and shift them away from their plans.
		pictureLists.clear();
		// Views and arguments are read before the task starts, since it needs cookingId and later
		// writes into these TextViews.
		initViews();
		readArguments();
		loadTask = new CookingDetailsLoadTask(this);
		loadTask.execute();
		return rootView;
	}

	private void initViews() {
		addressView = (TextView)rootView.findViewById(R.id.tv_address_destiantion_detail);
		phoneView = (TextView)rootView.findViewById(R.id.tv_phone_destiantion_detail);
		timeView = (TextView)rootView.findViewById(R.id.tv_time_destiantion_detail);
		priceView = (TextView)rootView.findViewById(R.id.tv_price_destiantion_detail);
	}
	
	private void readArguments() {
		Bundle bundle = getArguments();
		// getArguments must not be null here; a missing key leaves the field null.
		cookingId = bundle.getString("cookingId");
		cookingName = bundle.getString("cooking_name");
		packEngName = bundle.getString("packDestinationEngName");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PackCookingDetailsFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackCookingDetailsFragment");
	}

	/**
	 * The load is cancelled here, not on pause: a pause lets it finish, fill the views and close
	 * its loading dialog.
	 */
	@Override
	public void onDestroyView() {
		if (loadTask != null)
			loadTask.cancel(true);
		super.onDestroyView();
	}
}
