// Stand-in for the AMap search SDK (com.amap.api.services.help.Inputtips): there is no search service.
// requestInputtips answers on the main thread with the tips the run has set with setStandInTips whose
// name contains the typed text (code 0), or, with none set, an empty list and code 27 (network error).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private static List<Tip> standInTips;
    private final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    /** The tips every request answers from from now on; null makes them fail with code 27. */
    public static void setStandInTips(List<Tip> tips) {
        standInTips = tips;
    }

    public void requestInputtips(final String keyword, String city) throws AMapException {
        final List<Tip> all = standInTips;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (all == null) {
                    listener.onGetInputtips(new ArrayList<Tip>(), 27);
                    return;
                }
                List<Tip> found = new ArrayList<Tip>();
                for (Tip tip : all) {
                    if (keyword == null || tip.getName() != null && tip.getName().contains(keyword)) {
                        found.add(tip);
                    }
                }
                listener.onGetInputtips(found, 0);
            }
        });
    }
}
