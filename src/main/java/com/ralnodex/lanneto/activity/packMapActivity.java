/*
 * Map screen that shows the device's live location and places one marker at a point passed in the
 * Intent. onCreate injects the views, reads the extras, starts the MapView and registers this
 * activity as the map's location source. The map then calls activate, which starts a location
 * client, and each successful fix goes through onLocationChanged to the map's listener. The first
 * successful fix also moves the camera to the "lat,lng" point and adds a titled marker. onPause
 * calls deactivate, which stops and destroys the client, and the MapView lifecycle calls are
 * forwarded throughout.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

/**
 * xUtils applies this layout and binds the OnClick method when ViewUtils.inject runs in onCreate.
 */
@ContentView(R.layout.mappacktopost)
public class packMapActivity extends Activity implements AMapLocationListener,
        LocationSource {
    private MapView mapView;
    private AMap aMap;
    /**
     * Listener handed in by the map in activate; it is null after deactivate, which makes
     * onLocationChanged ignore any fix.
     */
    private LocationSource.OnLocationChangedListener onLocationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Point text from the mLanLat extra; if it is null, no marker is ever placed.
     */
    private String lanLat;
    private String cooking_name;
    private String cookingEngname;
    private MarkerOptions markerOptions;
    /**
     * Stays null until the first successful fix places the marker; after that it blocks a second
     * marker.
     */
    Marker marker;

    /**
     * Only the first call fetches and configures the map.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            configureMap();
        }
    }

    private void configureMap() {
        // Registers this activity as the location source, so the map drives activate and
        // deactivate.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        // zoomBy is relative: it zooms four levels in from the map's starting zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomBy(4));
        aMap.setOnMapClickListener(new MapClickListener(this));
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        this.lanLat = intent.getStringExtra("mLanLat");
        this.cooking_name = intent.getStringExtra("cooking_name");
        this.cookingEngname = intent.getStringExtra("cookingEngname");
    }

    @OnClick(R.id.pack_map_back)
    public void mapBack(View u) {
        finish();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        this.onLocationChangedListener = listener;
        // A new client is built on each activate, because deactivate destroys the previous one.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        // 定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 返回地址信息
        locationOption.setNeedAddress(true);
        // 持续定位
        locationOption.setOnceLocation(false);
        // 强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        // 不允许模拟位置
        locationOption.setMockEnable(false);
        // 定位间隔,单位毫秒
        locationOption.setInterval(200000);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // Fixes arrive through onLocationChanged; with the 200000 ms interval, that is about every
        // 200 seconds after the first.
        locationClient.startLocation();
    }

    /**
     * Calling this twice does nothing more, because the client is checked and then set to null.
     */
    @Override
    public void deactivate() {
        onLocationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first, so the layout is set before findViewById.
        ViewUtils.inject(this);
        StatisticsRecorder.recordEvent(this, "packMapActivity");
        this.readIntentExtras();
        mapView = (MapView) findViewById(R.id.pack_map);
        // The MapView needs its lifecycle forwarded, starting here with the saved state, before
        // initMap asks it for the map.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Usually already null here, because onPause ran deactivate.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are dropped once deactivate has cleared the listener.
        if (onLocationChangedListener != null && amapLocation != null) {
            // An error code of 0 is treated as success; any other code is logged under the AmapErr
            // tag, and no marker is placed.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                onLocationChangedListener.onLocationChanged(amapLocation);
                // Runs only for the first successful fix that finds lanLat set, because marker is
                // non-null afterwards.
                if(this.lanLat != null && marker == null) {
                    // Expects "latitude,longitude": "31.2,121.5" gives latitude 31.2 and longitude
                    // 121.5. Text without a comma, or with non-numeric parts, throws here.
                    String [] latlng = this.lanLat.split(",");
                    String geoLat = latlng[0];
                    String geoLng = latlng[1];
                    double g2 = Double.parseDouble(geoLat);
                    double g3 = Double.parseDouble(geoLng);
                    System.out.println("geoLat+geoLng======================"
                            + g2+g3);
                    LatLng latlng1 = new LatLng(g2,g3);
                    CameraUpdate mCameraUpdate = CameraUpdateFactory
                            .changeLatLng(latlng1);
                    // Recenters the camera on the target point and keeps the current zoom.
                    aMap.moveCamera(mCameraUpdate);
                    markerOptions = new MarkerOptions() ;
                    markerOptions.position(latlng1);
                    // The title reads as name(English name); an absent extra appears as the text
                    // "null".
                    markerOptions.title(cooking_name +"("+ cookingEngname + ")");
                    // Hue 0 gives the red default pin.
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0.0F));
                    // The user can drag the marker, but its new position is never read back in
                    // this class.
                    markerOptions.draggable(true);
                    marker = aMap.addMarker(markerOptions);
                    marker.showInfoWindow();
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        MobclickAgent.onPageEnd("packMapActivity");
        MobclickAgent.onPause(this);
        // Location updates stop on every pause; onResume does not restart the client itself.
        deactivate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        MobclickAgent.onPageStart("packMapActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the map view can save its own state.
        mapView.onSaveInstanceState(outState);
    }

}
