/*
 * Receives input tips and replaces activity.historyList with the tip names in order. It then binds
 * a new ArrayAdapter over that list, using the autocomplete_box layout, to the search box.
 * MapSearchItemClickListener reads the same list by position.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ArrayAdapter;

import com.amap.api.services.help.Inputtips.InputtipsListener;
import com.amap.api.services.help.Tip;
import com.ralnodex.lanneto.R;

import java.util.ArrayList;
import java.util.List;

class MapSearchTipsListener implements InputtipsListener {
    final MapSearchTextWatcher searchWatcher;

    MapSearchTipsListener(MapSearchTextWatcher searchWatcher) {
        this.searchWatcher = searchWatcher;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Only result code 0 is handled; any other code leaves the previous list and adapter in
        // place.
        if (rCode == 0) {
            searchWatcher.activity.historyList = new ArrayList<>();

            for (int i = 0; i < tipList.size(); i++) {
                searchWatcher.activity.historyList.add(tipList.get(i).getName());
            }

            ArrayAdapter<String> searchAdapter = new ArrayAdapter<>(
                    searchWatcher.activity.getApplicationContext(), R.layout.autocomplete_box, searchWatcher.activity.historyList);

            searchWatcher.activity.searchInput.setAdapter(searchAdapter);
            searchAdapter.notifyDataSetChanged();
        }
    }
}
