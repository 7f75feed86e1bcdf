// Stand-in for the JPush client SDK (cn.jpush.android.api.JPushInterface): the push service is not
// rebuilt; every call is accepted and does nothing, and no tag/alias callback is ever answered.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
    }
}
