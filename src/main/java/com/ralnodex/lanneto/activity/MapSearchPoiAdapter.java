/*
 * Lists the activity's poiItems, one row per item, showing each item's title. Rows are reused, and
 * each row's views are held in a MapSearchPoiHolder stored as the row's tag.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.amap.api.services.core.PoiItem;
import com.ralnodex.lanneto.R;

class MapSearchPoiAdapter extends BaseAdapter {
    
    final TravelsMapSearchActivity activity;
    
    MapSearchPoiAdapter(TravelsMapSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public int getCount() {
        // Reads the activity's list on every call, so the adapter must be notified after poiItems
        // changes.
        return activity.poiItems.size();
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // The holder constructor sets itself as the view's tag, and the getTag cast below relies
        // on that.
        if (convertView == null) {
            convertView = LinearLayout.inflate(activity, R.layout.item_listview_map_poi,
                    null);
            new MapSearchPoiHolder(activity, convertView);
        }
        
        MapSearchPoiHolder holder = (MapSearchPoiHolder) convertView.getTag();
        
        // The position must be within poiItems, which getCount guarantees for rows the list asks
        // for.
        String title = activity.poiItems.get(position).getTitle();
        holder.titleView.setText(title);
        
        return holder.rootView;
    }
}
