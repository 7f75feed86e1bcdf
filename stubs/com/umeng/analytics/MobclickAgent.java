// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): the analytics service is
// not rebuilt; every call the app makes is accepted and does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void openActivityDurationTrack(boolean enable) {
    }
}
