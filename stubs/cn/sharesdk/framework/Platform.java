// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): third-party sign-in is not rebuilt. A
// platform holds no account before a sign-in. showUser signs in the account that the run sets with
// the system property sharesdk.account="<open id>,<nick>" (the same for every platform): the
// platform's db holds it and onComplete(ACTION_USER_INFOR) follows on the main thread; with none set
// it answers onError(ACTION_USER_INFOR), so the app takes its own "authorization failed" path.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(Context context, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        final String set = System.getProperty("sharesdk.account");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (set == null || !set.contains(",")) {
                    l.onError(Platform.this, ACTION_USER_INFOR,
                            new UnsupportedOperationException(name + " sign-in: no account set (stand-in)"));
                    return;
                }
                db.userId = set.substring(0, set.indexOf(','));
                db.userName = set.substring(set.indexOf(',') + 1);
                l.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>());
            }
        });
    }
}
