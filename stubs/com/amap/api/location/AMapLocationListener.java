// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener): the interface the app implements.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
