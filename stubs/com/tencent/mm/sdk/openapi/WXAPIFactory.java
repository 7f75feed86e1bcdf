// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory): payment is not rebuilt. The
// API it gives keeps each request the app sends (SENT) and answers unpaid: registerApp and sendReq
// return false and nothing is paid. Only a test's own call to setPaidForTest(true) makes sendReq
// answer true; nothing else ever sets it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    /** Every request sent through an API from this factory, oldest first. */
    public static final List<BaseReq> SENT = new ArrayList<BaseReq>();
    private static boolean paid;

    /** For tests only. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                synchronized (SENT) {
                    SENT.add(req);
                }
                return paid;
            }
        };
    }
}
