// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiItemDetail): only a parameter type
// of the app's listener; the stand-in never answers a detail search.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class PoiItemDetail extends PoiItem {
    public enum DeepType {
    }

    public PoiItemDetail(String id, LatLonPoint point, String title, String snippet) {
        super(id, point, title, snippet);
    }

    public DeepType getDeepType() {
        return null;
    }
}
