// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch): there is no search
// service. getFromLocationAsyn answers on the main thread with the address the run has set with
// setStandInAddress (code 0), or with no result and code 27 (network error, which the app handles).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static String standInAddress;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    /** The address every reverse geocode answers from now on; null makes them fail with code 27. */
    public static void setStandInAddress(String formatAddress) {
        standInAddress = formatAddress;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        final String address = standInAddress;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (address == null) {
                    l.onRegeocodeSearched(null, 27);
                } else {
                    l.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(address)), 0);
                }
            }
        });
    }
}
