// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearch): there is no search
// service. searchPOIAsyn answers on the main thread from the places the run has set with
// setStandInPois: those whose title or snippet contains the query's keyword, the query's page of
// them (code 0); with none set, no result and code 27 (network error, which the app handles).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }

    public static class Query {
        private final String query;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
        }
    }

    private static List<PoiItem> standInPois;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    /** The places every search answers from from now on; null makes them fail with code 27. */
    public static void setStandInPois(List<PoiItem> pois) {
        standInPois = pois;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        final List<PoiItem> all = standInPois;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (all == null) {
                    l.onPoiSearched(null, 27);
                    return;
                }
                List<PoiItem> found = new ArrayList<PoiItem>();
                for (PoiItem poi : all) {
                    if (query.query == null || contains(poi.getTitle()) || contains(poi.getSnippet())) {
                        found.add(poi);
                    }
                }
                int from = Math.min(query.pageNum * query.pageSize, found.size());
                int to = Math.min(from + query.pageSize, found.size());
                l.onPoiSearched(new PoiResult(query, new ArrayList<PoiItem>(found.subList(from, to))), 0);
            }
        });
    }

    private boolean contains(String text) {
        return text != null && text.contains(query.query);
    }
}
