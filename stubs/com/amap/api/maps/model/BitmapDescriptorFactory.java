// Stand-in for the AMap map SDK (com.amap.api.maps.model.BitmapDescriptorFactory): see BitmapDescriptor.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Each factory only records its argument; no image is loaded.
 */
public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null, 0);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap, 0);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, null, hue);
    }
}
