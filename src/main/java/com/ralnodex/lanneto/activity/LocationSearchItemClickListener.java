/*
 * Returns the tapped destination to the caller: its travel note ID under "noteid" and its name
 * under "locationname", with result code 89. Before that it logs an analytics event and stores the
 * name in activity.city.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanneto.http.rq.Destination;
import com.umeng.analytics.MobclickAgent;

class LocationSearchItemClickListener implements OnItemClickListener {
    final TravelsLoctionSearchActivity activity;
    /**
     * Holds the ID from the latest click only.
     */
    private int noteId;

    LocationSearchItemClickListener(TravelsLoctionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.destinations directly.
        noteId = activity.destinations.get(position).getTravelnotesID();
        activity.city = activity.destinations.get(position).getDestinationName();
        MobclickAgent.onEvent(activity, "TravelsViewController");

        Intent intent = activity.getIntent();
        intent.putExtra("noteid", noteId);
        intent.putExtra("locationname", activity.city);
        activity.setResult(89, intent);
        activity.finish();
    }
}
