// Stand-in for the AMap map SDK (com.amap.api.maps.LocationSource): the app's source of the own-location dot.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
