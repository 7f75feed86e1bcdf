// Stand-in for MobTools (com.mob.tools.utils.UIHandler): hands a message to the given callback on the
// main thread, as the app's sign-in flow expects.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        return sendMessage(Message.obtain(null, what), callback);
    }

    public static boolean sendMessage(final Message msg, final Handler.Callback callback) {
        return new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.handleMessage(msg);
            }
        });
    }
}
