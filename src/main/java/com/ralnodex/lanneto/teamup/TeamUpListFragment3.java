/*
 * Lists team-ups for a city and an optional destination, loading pages through TeamUpLoadTask7 and
 * the helper listeners, which read and write this fragment's package-level fields (page, pageText,
 * teamUps, destinationNames and the city fields). A saved "mCityAddress" triggers an immediate
 * load. Without one, the user is asked whether to switch to the current city, and either answer
 * starts the load. An AMap location layer feeds fixes into onLocationChanged, which
 * reverse-geocodes them and stores the located city and the first part of an address line in
 * preferences. Paging is reset when the view is destroyed, since the fragment and its fields
 * outlive its views.
 */
package com.ralnodex.lanneto.teamup;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.OnSelectionListener;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.dialog.ActionSheetBuilder;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

/**
 * 组队列表
 */
public class TeamUpListFragment3 extends Fragment implements 
				AMapLocationListener, LocationSource,OnSelectionListener{

	private View rootView;

	/**
	 * Only the first load of a view is kept here so that onDestroy can cancel it; loads started by
	 * the city prompt or the selector are not held.
	 */
	private TeamUpLoadTask7 initialLoadTask;
	/**
	 * Set by TeamUpListListener2 for each load-more and cancelled in onDestroy.
	 */
	TeamUpLoadTask7 loadMoreTask;
	@ViewInject(R.id.listview)
	XListView listView;

	@ViewInject(R.id.teamup_list_empty_layout)
	LinearLayout emptyView;

	List<TeamUp> teamUps;
	/**
	 * Holds the latest page beyond the first until showResult appends it to teamUps.
	 */
	List<TeamUp> newTeamUps;
	TeamUpListAdapter2 adapter;

	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;

	int page;
	/**
	 * String form of page that is sent to the server; every change to page is followed by an
	 * update of this field.
	 */
	String pageText;
	boolean networkAvailable;
	List<String> picUrls;
	String destinationQuery;
	/**
	 * The saved city, which the load task overwrites with cityFilter when a filter is set.
	 */
	String cityAddress;
	String destinationId;
	
	private MapView mapView;
	private AMap aMap;
	private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private LocationSource.OnLocationChangedListener locationListener;
    
    String selectedCity;
    /**
     * Locality of the latest geocoded fix; null until one arrives.
     */
    String locatedCity;
    String cityFilter;
    
    /**
     * Index-aligned with teamUps: page 1 replaces both, and a later page appends to both, or to
     * neither when it holds a duplicate.
     */
    ArrayList<String> destinationNames = new ArrayList<String>();
	/**
	 * The load task shows its progress dialog only while this is 0 and then raises it;
	 * onDestroyView resets it so a new view shows the dialog again.
	 */
	int loadCount = 0;

	private IXListViewListener refreshListener = new TeamUpListListener2(this);

	/**
	 * Reads cityAddress as loaded in onCreateView, so the prompt appears only when no city has
	 * been saved yet.
	 */
	private void showCityChangeDialog() {
		if (cityAddress == null) {
			new ActionSheetBuilder(getActivity()).builder().setTitle("")
					.setMessage("要切换到当前城市吗？")
					.setPositiveButton("确定", new CityConfirmClickListener(this))
					.setNegativeButton("取消", new CityResetClickListener(this)).show();
		}
	}

	private void setupListView() {
		listView.setOnItemClickListener(new TeamUpItemClickListener3(this));
	}

	/**
	 * With no saved city, nothing loads here; the city prompt's buttons start the first load
	 * instead.
	 */
	private void loadInitialData() {
		cityAddress = AppPreferences.getString(getActivity(), "mCityAddress");
		if (cityAddress != null) {
			initialLoadTask = new TeamUpLoadTask7(this);
			initialLoadTask.execute();
		}
	}
	
	private void initMap() {
		// onCreateView nulls aMap after making a new MapView, so each view binds its own map to
		// this location source.
		if (aMap == null) {
			aMap = mapView.getMap();
			enableMyLocation();
		}
	}

	/**
	 * 设置定位事件监听，默认显示定位按钮
	 */
	private void enableMyLocation() {
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
	}

	/**
	 * A city picked in the selector is stored in cityFilter, which TeamUpLoadTask7 prefers over the
	 * saved city. Paging restarts at 1, so the list is replaced rather than appended to.
	 */
	@Override
	public void onValueSelected(String selectedCity) {
		this.cityFilter = selectedCity;
		page = 1;
		pageText = String.valueOf(page);
		new TeamUpLoadTask7(this).execute();
	}

	/**
	 * 激活定位
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
		locationClient = new AMapLocationClient(getActivity());
		locationClient.setLocationListener(this);
		locationOption = new AMapLocationClientOption();
		locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
		locationOption.setNeedAddress(true);
		locationOption.setOnceLocation(false);
		locationOption.setWifiActiveScan(true);
		locationOption.setMockEnable(false);
		// 20 * 10000 is 200000 milliseconds, so repeating fixes come every 200 seconds.
		locationOption.setInterval(20 * 10000);
		locationClient.setLocationOption(locationOption);
		locationClient.startLocation();// 开始定位
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		// Clearing the listener makes onLocationChanged ignore any fixes that arrive after this.
		locationListener = null;
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		locationClient = null;
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		rootView = inflater.inflate(R.layout.teamup_list_fragment2, container,
				false);
		ViewUtils.inject(this, rootView);	
		cityAddress = AppPreferences.getString(getActivity(), "mCityAddress");
		// The fragment outlives its view, so a map left from an earlier view is destroyed before a
		// new one replaces it.
		if (mapView != null) {
			mapView.onDestroy();
		}
		aMap = null;
		mapView = new MapView(getActivity());
		mapView.onCreate(bundle);
		imageOptions = LanneToApplication.getInstance()
				.createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		if (!networkAvailable) {
			ToastUtil.show(getActivity(), "当前网络不可用");
		}
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(refreshListener);
		// A null or empty destination ID makes the load task drop the destination filter.
		destinationId = this.getArguments().getString("mDestinationID");
		cityFilter = null;
		page = 1;
		loadInitialData();
		setupListView();	
		initMap();
		showCityChangeDialog();
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		if (null != locationClient) {
			locationClient.onDestroy();
		}
		if (loadMoreTask != null) {
			loadMoreTask.cancel(true);
		}
		if (initialLoadTask != null) {
			initialLoadTask.cancel(true);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		loadCount = 0;
		page = 1;
		pageText =  String.valueOf(page);
	}
	
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (locationListener != null && amapLocation != null) {
			// Error code 0 is a successful fix; any other code is only logged.
			if (amapLocation != null && amapLocation.getErrorCode() == 0) {
				double latitude = amapLocation.getLatitude();// 现在位置坐标的纬度
				double longitude = amapLocation.getLongitude();// 现在位置坐标的经度
				Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
				List<Address> Addresses = null;
				try {
					// The geocoder runs on the calling thread and returns at most one address; an
					// IOException leaves the list null, so nothing is saved.
					Addresses = geocoder.getFromLocation(latitude, longitude, 1);
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (Addresses != null && !Addresses.isEmpty()) {
					Address address = Addresses.get(0);
					 address.getCountryName();
					 locatedCity = address.getLocality();// 市区
					 Log.d("YueBanStartOffViewPagerFragment", "addressCitys="+ locatedCity);	       
					 AppPreferences.putString(getActivity(), "mCity",locatedCity);
					 String addrStr = null;
					 // Each address line has "省" turned into a space, and its first
					 // space-separated token is saved as "mCitys", so the last line wins; a line
					 // "AB省CD" yields "AB".
					 for (int i = 0; address.getAddressLine(i) != null; i++) {  
						 addrStr = address.getAddressLine(i);  
						 String cutStrs = addrStr.replace("省", " ");
						 String strs[] = cutStrs.split(" ");
						 AppPreferences.putString(getActivity(), "mCitys",strs[0]); //省
						 System.out.println("=========================" + strs);
					 }
				}
			} else {
				Log.e("AmapErr","定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo());
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("YueBanStartOffViewPagerFragment");// 保持与onPageStart一致，
		listView.stopLoadMore();
		mapView.onPause();
		deactivate();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("YueBanStartOffViewPagerFragment"); // 统计页面
		mapView.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
	
}
