// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): the share/sign-in service is not rebuilt; no-ops.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static void removeCookieOnAuthorize(boolean remove) {
    }
}
