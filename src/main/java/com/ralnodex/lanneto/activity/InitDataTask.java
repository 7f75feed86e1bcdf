/*
 * Startup AsyncTask for the welcome screen. onPreExecute prepares Gson, the user-based channelId
 * and the device identifier on the UI thread. doInBackground then gets a channel ID if one is not
 * yet ready, registers the app launch, and fetches ads and icon settings, caching each as JSON.
 * The ad list is returned only when both ads and icon settings loaded.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.lanneto.http.rq.Ad;
import com.lanneto.http.rq.AppChannelIDGetResponse;
import com.lanneto.http.rq.AppInitResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ConfigPreferences;

import java.util.List;

/**
 * 应用初始化AsyncTask
 * 
 * 执行应用的初始化数据加载：
 * - 获取渠道ID
 * - 初始化应用配置
 * - 加载广告数据
 * 
 */
class InitDataTask extends AsyncTask<Void, Void, List<Ad>> {
    
    /** 所属的欢迎页面 */
    final WelcomeActivity welcomeActivity;
    
    /** MAC地址 */
    private String macAddress;
    
    /** IMEI码 */
    private String imeiCode;
    
    /** IMSI码 */
    private String imsiCode;
    
    /** 渠道响应数据 */
    private AppChannelIDGetResponse channelResponse;
    
    /** 应用初始化响应数据 */
    private AppInitResponse initResponse;

    /**
     * 创建应用初始化任务
     * 
     * @param activity 欢迎页面
     */
    InitDataTask(WelcomeActivity activity) {
        // The task reads and writes several of this activity's fields, such as channelReady,
        // adList and gson, so it is tied to one welcome screen.
        this.welcomeActivity = activity;
    }

    /**
     * 异步执行应用初始化
     * 
     * @param params 无参数
     * @return 广告列表
     */
    @Override
    protected List<Ad> doInBackground(Void... params) {
        // Each run builds its own ApiService for all the calls below.
        ApiService apiService = new ApiService();
        
        // 如果渠道ID未就绪，先获取渠道ID
        if (!welcomeActivity.channelReady) {
            // These locals hide the fields of the same names. The channel request uses the raw
            // stored values, while initApp below gets the imeiCode field after onPreExecute's
            // fallback.
            String macAddress = AppPreferences.getString(welcomeActivity, "phone_mac_address");
            String imeiCode = AppPreferences.getString(welcomeActivity, "phone_imei_code");
            String imsiCode = AppPreferences.getString(welcomeActivity, "phone_imsi_code");
            
            // Note the argument order: MAC, then IMSI, then IMEI.
            channelResponse = apiService.getAppChannelId(welcomeActivity, macAddress, imsiCode, imeiCode);

            // If the request returns null, channelReady stays false and the next run tries again.
            if (channelResponse != null) {
                int channelID = channelResponse.getChannelID();
                String subChannelID = channelResponse.getSubChannelID();
                AppPreferences.putString(welcomeActivity, "login_channelid", String.valueOf(channelID));
                AppPreferences.putString(welcomeActivity, "login_subchannelid", subChannelID);
                // The channel IDs are saved before the flag is set, so initApp below reads the new
                // values from the same preferences.
                welcomeActivity.channelReady = true;
            }
        }

        // 初始化应用
        initResponse = apiService.initApp(welcomeActivity, welcomeActivity.channelId, welcomeActivity.traceId, 
                AppPreferences.getString(welcomeActivity, "login_channelid"),
                AppPreferences.getString(welcomeActivity, "login_subchannelid"), 
                AppPreferences.getString(welcomeActivity, "phone_name"),
                AppPreferences.getString(welcomeActivity, "phone_model"),
                AppPreferences.getString(welcomeActivity, "app_version_code"), imeiCode);
        
        // The trace ID is stored only when init succeeds, so a failed init keeps any earlier
        // value.
        if (initResponse != null) {
            String traceId = initResponse.getTraceID();
            AppPreferences.putString(welcomeActivity, "phone_traceid", traceId);
        }
        
        // 获取广告列表
        welcomeActivity.adList = apiService.listAds(welcomeActivity.getApplicationContext());
        // If ads fail to load the task returns null, and the icon settings are not fetched at all.
        if (welcomeActivity.adList != null) {
            // 记录广告数据日志
            for (int i = 0; i < welcomeActivity.adList.size(); i++) {
                Log.d("WelcomeActivity", "WelcomeActivity==============mAdDatas" + welcomeActivity.adList.get(i).getPosPicUrl());
            }
            
            // 保存广告JSON到本地
            String adJson = welcomeActivity.gson.toJson(welcomeActivity.adList);
            // The ad JSON is cached even when the icon settings below fail and the task returns
            // null.
            ConfigPreferences.putString(welcomeActivity.getApplicationContext(), "mAdDatasJson", adJson);
            
            // 获取应用图标配置
            welcomeActivity.iconsResponse = apiService.getAppIcons(welcomeActivity.getApplicationContext());
            // Both the response and its icon settings must be present before the two button lists
            // are read and cached.
            if (welcomeActivity.iconsResponse != null && welcomeActivity.iconsResponse.getAppIconSettings() != null) {
                // 保存索引导航按钮配置
                welcomeActivity.iconSettings = welcomeActivity.iconsResponse.getAppIconSettings().getIndexNavButtons();
                String iconSettingsJson = welcomeActivity.gson.toJson(welcomeActivity.iconSettings);
                ConfigPreferences.putString(welcomeActivity.getApplicationContext(), "mIndexNavButtonsJson", iconSettingsJson);
                
                // 保存导航按钮配置
                welcomeActivity.iconList = welcomeActivity.iconsResponse.getAppIconSettings().getNavigationButtons();
                String iconListJson = welcomeActivity.gson.toJson(welcomeActivity.iconList);
                ConfigPreferences.putString(welcomeActivity, "NavigationButtonJson", iconListJson);
                
                // This is the only path that returns a list: ads and icon settings both loaded.
                return welcomeActivity.adList;
            }
            // The ads were fetched and cached, but null is returned because the icon settings are
            // missing.
            return null;
        } else {
            return null;
        }
    }

    /**
     * 预执行操作
     * - 初始化Gson
     * - 获取会话信息和设备信息
     */
    @Override
    protected void onPreExecute() {
        // 初始化Gson对象
        welcomeActivity.gson = new Gson();

        // 获取会话信息
        welcomeActivity.locationName = AppPreferences.getString(welcomeActivity, "mSessionKey");
        if (welcomeActivity.locationName != null && !welcomeActivity.locationName.isEmpty()) {
            // A non-empty session key marks a logged-in user, whose stored userId becomes
            // channelId. For example, userId 305 gives "305".
            welcomeActivity.channelId = String.valueOf(AppPreferences.getInt(welcomeActivity, "userId"));
        } else {
            // Without a session key, channelId is the empty string, not null.
            welcomeActivity.channelId = "";
        }

        // 获取设备标识信息
        macAddress = AppPreferences.getString(welcomeActivity, "phone_mac_address");
        imeiCode = AppPreferences.getString(welcomeActivity, "phone_imei_code");
        imsiCode = AppPreferences.getString(welcomeActivity, "phone_imsi_code");

        // 设备标识备用方案
        if (imeiCode != null && !imeiCode.isEmpty()) {
            // With IMEI set, the IMSI decides: IMEI "A" with IMSI "B" stays "A", while IMEI "A"
            // with an empty IMSI becomes the MAC address.
            if (imsiCode == null || imsiCode.isEmpty()) {
                imeiCode = macAddress;
            }
        } else {
            // With no IMEI, the IMSI takes its place, and it may itself be null or empty.
            imeiCode = imsiCode;
        }
    }

    /**
     * 异步执行完成后的操作
     * 
     * @param adList 广告列表
     */
    @Override
    protected void onPostExecute(List<Ad> adList) {
        // Runs on the UI thread with the list from doInBackground, which may be null.
        onAdsLoaded(adList);
    }

    /**
     * 广告加载完成后的处理
     * 
     * @param adList 广告列表
     */
    protected void onAdsLoaded(List<Ad> adList) {
    }
}
