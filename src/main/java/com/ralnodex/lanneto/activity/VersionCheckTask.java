package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;
import android.view.Gravity;

import com.lanneto.http.rq.AppVerHistory;
import com.ralnodex.lanneto.utils.ApiService;

/**
 * 版本检查AsyncTask
 * 
 * 异步检查应用版本更新：
 * - 获取最新版本信息
 * - 判断是否需要更新
 * - 显示更新提示
 * 
 */
class VersionCheckTask extends AsyncTask<Void, Void, AppVerHistory> {

    /** 所属的欢迎页面 */
    final WelcomeActivity activity;

    /**
     * 创建版本检查任务
     * 
     * @param activity 欢迎页面
     */
    VersionCheckTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * 执行版本检查
     * 
     * @param params 无参数
     * @return 版本历史信息
     */
    @Override
    protected AppVerHistory doInBackground(Void... params) {
        // 获取API服务实例
        if (activity.progressHelper == null) {
            // The ApiService is created lazily and reused on later checks.
            activity.progressHelper = new ApiService();
        }
        
        // 获取最新版本信息
        return activity.progressHelper.getAppLastVersion(activity.getApplicationContext());
    }

    /**
     * 预执行操作
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * 异步执行完成后的处理
     * 
     * 根据版本信息决定是否显示更新弹窗
     * 
     * @param appVerHistory 版本历史信息
     */
    @Override
    protected void onPostExecute(AppVerHistory appVerHistory) {
        // 检查版本信息是否有效
        if (appVerHistory == null || appVerHistory.getDownloadUrl() == null ||
                "".equals(appVerHistory.getDownloadUrl())) {
            // Missing version info or an empty download URL skips the popup and continues startup.
            activity.navigateAfterDelay();
            return;
        }

        // 获取当前版本号
        String appVer = activity.versionName;
        // versionName is parsed as the current version, and a non-numeric value throws
        // NumberFormatException. For example, "1.5" against a latest of 1.6 shows the popup.
        double currentVer = Double.parseDouble(appVer);
        
        // 获取最新版本号和下载地址
        double latestVer = appVerHistory.getAppVer();
        // Stored before the popup exists because the confirm listener reads it.
        activity.adUrl = appVerHistory.getDownloadUrl();

        // 比较版本号，决定是否更新
        if (latestVer > currentVer) {
            // 显示更新弹窗
            VersionUpdatePopup popup = new VersionUpdatePopup(activity, activity);
            // Equal or lower latest versions take the else branch and navigate without asking.
            popup.showAtLocation(activity.splashImage, Gravity.CENTER, 0, 0);
        } else {
            // 导航到下一页
            activity.navigateAfterDelay();
        }
        
        super.onPostExecute(appVerHistory);
    }
}
