/*
 * Lists every travel stored in the local database, each paired with the DBTravelsPre records
 * carrying its id, in an XListView with pull refresh and load-more turned off. onCreateView binds
 * the views, reads the user id and session key from preferences, wires the listeners and then
 * calls loadTravels, which fills travels and preByTravel and chooses between the list and the
 * empty layout. The adapter and listeners are built with this fragment and reach its
 * package-visible fields such as travels and listView.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.entity.DBTravels;
import com.ralnodex.lanneto.entity.DBTravelsPre;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.DbHelper;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class NoPublishFragment extends Fragment {
	// 查询条件

	private String sessionKey;
	private int userId;
	private int page;

	// 用于UniversalImageLoader
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;

	DbUtils dbUtils;

	XListView listView;

	List<DBTravels> travels;
	private HashMap<DBTravels, List<DBTravelsPre>> preByTravel;

	/**
	 * 无内容图片 内容
	 */
	private TextView emptyText;
	private ImageView emptyImage;
	private LinearLayout emptyLayout;

	/**
	 * Both are created during construction, before onCreateView assigns listView and travels.
	 */
	private IXListViewListener refreshListener = new ListRefreshListener(this);
	private BaseAdapter travelAdapter = new TravelsListAdapter(this);

	private void loadTravels() {

		// Rebuilds the map on each call and queries the pre-records one travel at a time: with
		// three travels this runs four queries, one findAll for the travels and three filtered by
		// TravelId.
		dbUtils = DbHelper.createDbUtils(getActivity());

		preByTravel = new HashMap<DBTravels, List<DBTravelsPre>>();
		try {

			travels = dbUtils.findAll(DBTravels.class);
			List<DBTravelsPre> preList = null;
			if (travels != null) {
				for (int i = 0; i < travels.size(); i++) {
					// 行程id
					int travelId = travels.get(i).getId();
					preList = dbUtils.findAll(Selector.from(DBTravelsPre.class)
							.where("TravelId", "=", travelId));

					preByTravel.put(travels.get(i), preList);

				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

		/**  设置Adapter */
		if (travels != null) {
			listView.setAdapter(travelAdapter);
		}
		
		if (travels == null ||travels.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
		
	}

	private void bindListeners() {
		listView.setXListViewListener(refreshListener);
		listView.setOnItemClickListener(new TravelItemClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_travels, container,
				false);
		ViewUtils.inject(this, rootView);

		/**
		*无内容
		*/
		emptyText = (TextView) rootView.findViewById(R.id.empty_text);
		emptyText.setText("你还没有待发表游记哦");

		emptyImage = (ImageView) rootView.findViewById(R.id.empty_image);
		emptyImage.setImageResource(R.drawable.mine_travels_empty);
		
		emptyLayout = (LinearLayout)rootView.
				findViewById(R.id.ll_empty);

		displayOptions = LanneToApplication.getInstance()
				.createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();

		// 重置第几页为第一页
		page = 1;
		userId = AppPreferences.getInt(getActivity(), "userId");
		sessionKey = AppPreferences.getString(getActivity(),
				"mSessionKey");

		// listView must be assigned before bindListeners and loadTravels, which both use it, and
		// emptyLayout before loadTravels.
		listView = (XListView) rootView.findViewById(R.id.travel_list);

		listView.setPullRefreshEnable(false);// 禁止下拉刷新
		listView.setPullLoadEnable(false);// 禁止上拉加载更多

		
		bindListeners();

		loadTravels();
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume under the same page name.
		MobclickAgent.onPageEnd("NoPublishFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NoPublishFragment");

	}
}
