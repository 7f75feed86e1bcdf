// Stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQ): a sign-in platform that is not rebuilt (see Platform).
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context, NAME);
    }
}
