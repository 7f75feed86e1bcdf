/*
 * AsyncTask for the category screen. In the background it fetches all destinations and all
 * question types, writes both onto the activity and caches them as JSON. Back on the UI thread it
 * builds the tag layouts, or hides both section titles if either fetch failed. The loading dialog
 * shows only while the activity's selectedIndex is 0.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

/**
 * Destination加载AsyncTask
 * 
 * 异步加载目的地列表和问题类型列表数据
 * 
 */
class DestinationLoadTask extends AsyncTask<Void, Void, List<Destination>> {
    
    /** 所属的Activity */
    final WenDaFenLeiActivity activity;
    
    /** 加载对话框 */
    private Dialog progressDialog;

    /**
     * 创建Destination加载任务
     * 
     * @param activity 所属的Activity
     */
    DestinationLoadTask(WenDaFenLeiActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载目的地和问题类型数据
     * 
     * @param params 无参数
     * @return List<Destination> 加载的目的地列表
     */
    @Override
    protected List<Destination> doInBackground(Void... params) {
        // 初始化API服务
        activity.progressHelper = new ApiService();
        
        // 加载目的地列表
        activity.destinations = activity.progressHelper.listDestinationsAll(activity.getApplicationContext());
        
        // 加载问题类型列表
        activity.askTypes = activity.progressHelper.listAskTypes(activity.getApplicationContext());
        
        // The result stays null unless both lists load.
        List<Destination> destinations = null;
        
        // Both lists must be non-null to count as a load. If either fetch fails nothing is cached,
        // and the previous cached JSON stays as it was.
        if (activity.destinations != null && activity.askTypes != null) {
            // 保存目的地数据到缓存
            String destinationsJson = activity.gson.toJson(activity.destinations);
            ConfigPreferences.putString(activity.getApplicationContext(), "MuDiDiJson", destinationsJson);
            // Only the destination cache gets a timestamp. The question-type JSON below is saved
            // without one.
            ConfigPreferences.putLong(activity.getApplicationContext(), "MuDiDiJson-time", System.currentTimeMillis());
            
            // 保存问题类型数据到缓存
            String askTypesJson = activity.gson.toJson(activity.askTypes);
            ConfigPreferences.putString(activity.getApplicationContext(), "FenLeiJson", askTypesJson);
            
            // The task returns the same list object held in activity.destinations, not a copy.
            destinations = activity.destinations;
        }
        
        // Null here means at least one fetch failed.
        return destinations;
    }

    /**
     * 预执行操作
     * - 首次加载时显示加载对话框
     */
    @Override
    protected void onPreExecute() {
        // 显示加载对话框
        if (this.activity.selectedIndex == 0) {
            // Runs on the UI thread before doInBackground, so the dialog appears before any
            // network call starts.
            progressDialog = LoadingDialogUtils.showLoadingDialog(this.activity);
            // selectedIndex goes from 0 to 1, so later runs on the same activity skip the dialog.
            // progressDialog then stays null, which the null checks in onDestinationsLoaded allow
            // for.
            this.activity.selectedIndex = this.activity.selectedIndex + 1;
        }
        super.onPreExecute();
    }

    /**
     * 加载完成后的处理
     * 
     * @param result 加载的目的地列表
     */
    @Override
    protected void onPostExecute(List<Destination> result) {
        // The UI handling is kept in its own method. That method ignores its argument and checks
        // the activity fields that doInBackground set.
        onDestinationsLoaded(result);
    }

    /**
     * 处理加载完成的数据
     * 
     * @param destinations 加载的目的地列表
     */
    protected void onDestinationsLoaded(List<Destination> destinations) {
        // Success is judged by the activity fields, not the destinations parameter. Both are
        // non-null in exactly the same case.
        if (activity.destinations != null && activity.askTypes != null) {
            // 关闭加载对话框
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            
            // 初始化标签布局
            activity.initTagLayouts();
        } else {
            // 隐藏标题
            activity.destinationTitle.setVisibility(View.GONE);
            // On failure both section titles are hidden and the tag layouts are never built, so
            // the screen shows neither section.
            activity.askTypeTitle.setVisibility(View.GONE);
            
            // 关闭加载对话框
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
}
