// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient): there is no
// positioning service. startLocation reports, on the main thread, the location the run has set
// with setStandInLocation (or the system property amap.location="lat,lng"), again every interval
// until stopped unless the option asks for one fix; with no location set it reports an error
// location (error code 12), which the app handles.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final int ERROR_NO_LOCATION = 12;

    private static AMapLocation standInLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = currentLocation();
            if (!option.onceLocation && location.getErrorCode() == 0) {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** Sets the location every client reports from now on; null makes them report an error. */
    public static void setStandInLocation(AMapLocation location) {
        standInLocation = location;
    }

    static AMapLocation currentLocation() {
        AMapLocation set = standInLocation;
        if (set == null) {
            String property = System.getProperty("amap.location");
            if (property != null && property.contains(",")) {
                set = new AMapLocation("stand-in");
                set.setLatitude(Double.parseDouble(property.split(",")[0].trim()));
                set.setLongitude(Double.parseDouble(property.split(",")[1].trim()));
            }
        }
        if (set == null) {
            AMapLocation error = new AMapLocation("stand-in");
            error.setErrorCode(ERROR_NO_LOCATION);
            error.setErrorInfo("no location set for the location stand-in");
            return error;
        }
        AMapLocation copy = new AMapLocation(set);
        copy.setErrorCode(0);
        copy.setAddress(set.getAddress());
        copy.setCountry(set.getCountry());
        copy.setProvince(set.getProvince());
        copy.setCity(set.getCity());
        copy.setCityCode(set.getCityCode());
        copy.setDistrict(set.getDistrict());
        copy.setRoad(set.getRoad());
        copy.setLocationType(set.getLocationType());
        copy.setTime(System.currentTimeMillis());
        return copy;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }
}
