/*
 * Lets the user look for scenic spots on a map while editing one photo of a travel log. onCreate
 * reads the photo's index and looks up its stored coordinates in PhotoCache. When online, it wires
 * the search box and sets up the map with this activity as its location source. Enabling
 * my-location makes the map call activate, which starts continuous location updates, and the first
 * good fix runs a nearby search limited to scenic and leisure categories. Later calls to
 * searchPois use whatever keyword holds, with no category filter. Results are drawn as a
 * PoiOverlay and bound to the suggestion list.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.overlay.PoiOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.cache.PhotoCache;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改游记界面找景点的地图搜索
 *
 */
public class TravelsMapSearchActivity extends Activity implements
        AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener,
        LocationSource, PoiSearch.OnPoiSearchListener {
    /**
     * This is the index into PhotoCache.preInfoMap of the photo being edited, passed in as the
     * "position" extra.
     */
    int position;
    private MapView mapView;
    private AMap aMap;
    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocation lastLocation;
    private AMapLocationClientOption clientOption;

    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private Dialog progressDialog;
    private int pageIndex = 0;

    private PoiResult poiResult;
    private Marker pickedMarker;
    private Marker locationMarker;
    private PoiOverlay poiOverlay;

    /**
     * Stays true until the first successful fix that finds the network up. It selects the category
     * filter in searchPois and triggers the initial nearby search.
     */
    boolean firstLocate;
    private double latitude, longitude;
    /**
     * The photo's stored "latitude,longitude" from PhotoCache; may be null.
     */
    private String latLngText;
    private String address;
    /**
     * Centre of the 5000 m search bound, set from a location fix or from latLngText. While it is
     * null, searchPois adds no distance bound.
     */
    LatLonPoint centerPoint;
    String city;
    private String poiTypes;

    ArrayList<PoiItem> poiItems;
    ArrayList<String> historyList;

    @ViewInject(R.id.toolbar)
    private LinearLayout toolbar;

    private NetReceiver netReceiver;

    @ViewInject(R.id.backButton)
    ImageView backButton;

    @ViewInject(R.id.searchInput)
    AutoCompleteTextView searchInput;

    @ViewInject(R.id.searchButton)
    ImageView searchButton;

    private ListView suggestionList;
    /**
     * Created together with the activity but attached to suggestionList only after a search
     * returns results.
     */
    MapSearchPoiAdapter suggestionAdapter = new MapSearchPoiAdapter(this);
    String keyword;

    /**
     * 提示城市
     *
     * @param cities
     */
    private void showSuggestedCities(List<SuggestionCity> cities) {
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        // The toast tells the user that only spots in their current city can be searched.
        ToastUtil.show(TravelsMapSearchActivity.this, "只能查找你当前所在城市的景点哦");
    }

    // <editor-fold defaultstate="collapsed" desc="辅助函数以及地图初始化">

    private void registerNetReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, filter);
    }

    private void bindListeners() {
        searchInput.setOnFocusChangeListener(new MapSearchHintFocusListener(
                this));
        searchInput.addTextChangedListener(new MapSearchTextWatcher(this));

        searchInput.setOnItemClickListener(new MapSearchItemClickListener(this));

        backButton.setOnClickListener(new MapSearchFinishClickListener(this));

        searchButton
                .setOnClickListener(new MapSearchClearClickListener(this));
    }

    /**
     * 绑定搜索结果列表适配器到列表视图上
     */
    private void bindSuggestionList() {
        suggestionList.setAdapter(suggestionAdapter);
        suggestionList
                .setOnItemClickListener(new MapSearchPoiClickListener(this));
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // On the first call the map is set up, and searching waits for the first location fix. A
        // later call with a map already present searches around the photo's stored coordinates
        // instead.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupLocationStyle();
            aMap.setOnInfoWindowClickListener(new MapSearchInfoWindowClickListener(this));
        } else {
            if (latLngText != null) {
                // latLngText must be "latitude,longitude" with both parts numeric, latitude first.
                String[] splits = latLngText.split(",");
                String latStr = splits[0];
                String lngStr = splits[1];
                latitude = Double.parseDouble(latStr);
                longitude = Double.parseDouble(lngStr);
                centerPoint = new LatLonPoint(latitude, longitude);
                searchPois();
            }
        }
    }

    /**
     * 设置定位附近小蓝点
     */
    private void setupLocationStyle() {
        // 定位显示样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(
                R.drawable.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // The location source is set before setMyLocationEnabled(true), which makes the map call
        // activate with its listener.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * 停止进度条
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

// </editor-fold>

    /**
     * 开始进行poi搜索
     */
    protected void searchPois() {
        // A new dialog is shown for each search, and both search callbacks dismiss the one stored
        // here last.
        progressDialog = LoadingDialogUtils.showLoadingDialog(this);
        // During the first-fix search firstLocate is still true, because onLocationChanged clears
        // it only after this call returns, so that search is limited to the two category names.
        if (firstLocate) {
            poiTypes = "风景名胜|体育休闲服务";
        } else {
            poiTypes = "";
        }
        // Clears any map click listener when a search starts.
        aMap.setOnMapClickListener(null);
        pageIndex = 0;
        // pageIndex is always reset to 0, so only one page of 30 results is fetched. onPoiSearched
        // compares the returned query against this field.
        query = new PoiSearch.Query(keyword, poiTypes, city);
        query.setPageSize(30);
        query.setPageNum(pageIndex);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);

        // Restricts the search to a 5000 m circle around centerPoint when one is known.
        if (centerPoint != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(
                    centerPoint.getLatitude(), centerPoint.getLongitude()),
                    5000, true));
        }
        poiSearch.searchPOIAsyn();
    }

    /*************************** Event ***************************/

    public void setToolbarVisible(boolean enabled) {
        if (toolbar != null) {
            // Inverted: enabled true hides the toolbar (GONE) and false shows it.
            toolbar.setVisibility(enabled ? View.GONE : View.VISIBLE);
            toolbar.setOnClickListener(new MapSearchHideKeyboardClick(this));
        }
    }

    /*************************** Lifecycle ***************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travels_detail_map_search);
        ViewUtils.inject(this);
        // 注册网络监听器
        registerNetReceiver();
        // 注册EventBus
        EventBus.getDefault().register(this);
        // 友盟统计
        StatisticsRecorder.recordEvent(this, "TravelsMapSearchActivity");
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        suggestionList = (ListView) findViewById(R.id.suggestionList);
        // Set before initMap so that the first good fix triggers the nearby search.
        firstLocate = true;
        // This requires the extras bundle and a valid index into PhotoCache.preInfoMap.
        position = getIntent().getExtras().getInt("position");
        latLngText = PhotoCache.preInfoMap.get(position).getLanLat();
        //判断网络状态
        if (NetworkUtils.isNetworkAvailable(this)) {
            bindListeners();
            initMap();
        }
    }

    @Override
    protected void onDestroy() {
        // 注销网络监听器
        unregisterReceiver(netReceiver);
        // 注销Eventbus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 处理EventBus BooleanFlag
     *
     * @param hide
     */
    public void onEventMainThread(BooleanFlag hide) {
        setToolbarVisible(hide.getEnabled());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TravelsMapSearchActivity");
        MobclickAgent.onPause(this);
        mapView.onPause();
        // deactivate stops and destroys the location client each time the activity pauses.
        deactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // 友盟统计
        MobclickAgent.onPageStart("TravelsMapSearchActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Both adapter methods return null, so markers use the map's default info window.
        return null;
    }

    /*************************** Override **************************/

    /**
     * 定位
     *
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The map's listener is kept so each fix can be forwarded to move the blue dot.
        locationListener = listener;
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationClient.setLocationListener(this);
        clientOption = new AMapLocationClientOption();
        clientOption
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setNeedAddress(true);
        // High-accuracy updates with address lookup arrive every 2000 ms rather than once; each
        // one reaches onLocationChanged.
        clientOption.setOnceLocation(false);
        clientOption.setWifiActiveScan(true);
        clientOption.setMockEnable(false);
        clientOption.setInterval(2000);
        locationClient.setLocationOption(clientOption);
        locationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // Clearing the listener first means a fix that is still delivered is not forwarded to the
        // map. Nulling the client lets a later activate build a new one.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The map listener gets every non-null location, even one with an error code; the rest of
        // the method uses only fixes whose error code is 0.
        if (locationListener != null && amapLocation != null) {
            locationListener.onLocationChanged(amapLocation);
        }
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            lastLocation = amapLocation;
            latitude = amapLocation.getLatitude();
            longitude = amapLocation.getLongitude();
            Bundle bundle = amapLocation.getExtras();

            // address is updated only when the fix carries extras; otherwise the previous value
            // stays.
            if (bundle != null) {
                String citycode = bundle.getString("citycode");
                String desc = bundle.getString("desc");
                address = amapLocation.getAddress();
            }

            city = amapLocation.getCity();

            centerPoint = new LatLonPoint(latitude, longitude);
            // The previous marker is removed so that only one current-position marker exists. The
            // 0.5,1 anchor puts the icon's bottom centre on the point.
            if (locationMarker != null) {
                locationMarker.remove();
            }
            locationMarker = aMap
                    .addMarker(new MarkerOptions()
                            .anchor(0.5f, 1f)
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.location_marker))
                            .position(
                                    new LatLng(centerPoint.getLatitude(),
                                            centerPoint.getLongitude()))
                            .title("这是你的当前位置" + address));

            // Without a network firstLocate stays true, so the next good fix, about 2000 ms later,
            // retries the initial search.
            if (firstLocate) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // 第一次定位时搜索附近热门景点
                    keyword = "";
                    searchPois();
                    locationMarker.showInfoWindow();
                    firstLocate = false;
                } else {
                    ToastUtil.show(this, "你的网络不给力哦");
                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning false keeps the map's own click handling as well.
        return false;
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail result, int rCode) {
        dismissProgress();
        // Only rCode 0 is handled as success; 27 shows the connection toast, and any other code
        // shows nothing.
        if (rCode == 0) {
            if (result != null) {
                if (pickedMarker != null) {
                    StringBuffer autoContent = new StringBuffer(
                            result.getSnippet());
                    double lat = result.getLatLonPoint().getLatitude();
                    double lon = result.getLatLonPoint().getLongitude();
                    LatLng latLng = new LatLng(lat, lon);

                    if (result.getDeepType() != null) {
                        // The snippet and position change only when the detail has a deep type.
                        pickedMarker.setSnippet(autoContent.toString());
                        pickedMarker.setPosition(latLng);
                    }
                } else {
                    ToastUtil.show(TravelsMapSearchActivity.this, "没有搜索到相关数据!");
                }
            }
        } else if (rCode == 27) {
            ToastUtil.show(this, "搜索失败,请检查网络连接！");
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        dismissProgress();
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {
                // Drops results whose query is no longer the current one, as happens when a newer
                // searchPois replaced query before an older reply came back.
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    poiItems = poiResult.getPois();
                    List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();

                    if (poiItems != null && poiItems.size() > 0) {
                        // aMap.clear removes every marker, including locationMarker, before the
                        // overlay of up to 30 results is drawn and the camera is zoomed to fit
                        // them.
                        aMap.clear();
                        poiOverlay = new PoiOverlay(aMap, poiItems);
                        poiOverlay.removeFromMap();
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();

                        // The list is bound only when there are results, and each such call sets
                        // the same adapter again.
                        bindSuggestionList();
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        // With no results but suggested cities, the user is told that searching is
                        // limited to the current city.
                        showSuggestedCities(suggestionCities);
                    } else {
                        ToastUtil.show(TravelsMapSearchActivity.this,
                                "对不起哦，没有搜索到相关数据！");
                    }
                }
            } else {
                // A null result or null query gets the no-data toast as well.
                ToastUtil.show(TravelsMapSearchActivity.this,
                        "对不起，没有搜索到相关数据啊！");
            }
        } else if (rCode == 27) {
            ToastUtil.show(this, "搜索失败,请检查网络连接！");
        }
    }

}
