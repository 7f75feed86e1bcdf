// Stand-in for ShareSDK (cn.sharesdk.sina.weibo.SinaWeibo): a sign-in platform that is not rebuilt (see Platform).
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context context) {
        super(context, NAME);
    }
}
