/*
 * Fetches every destination and every ask type through ApiService on a background thread, and
 * stores them in the owning AskFilterFragment's fields. When both lists arrive, it caches them as
 * JSON in ConfigPreferences and stamps the destination entry with the current time. Back on the
 * main thread it calls owner.bindTags(), whether or not the fetch succeeded.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;

import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ConfigPreferences;

import java.util.List;

class LoadDestinationsTask extends AsyncTask<Void, Integer, List<Destination>> {

    final AskFilterFragment owner;

    LoadDestinationsTask(AskFilterFragment owner) {
        this.owner = owner;
    }

    protected List<Destination> loadInBackground(Void... v) {

        owner.dataHelper = new ApiService();

        owner.destinations = owner.dataHelper.listDestinationsAll(owner.getActivity());

        owner.askTypes = owner.dataHelper.listAskTypes(owner.getActivity());

        // The cache is written only when both lists arrived, so one entry is never refreshed
        // without the other.
        if (owner.destinations != null && owner.askTypes != null) {

            String dataJsonString = owner.gson.toJson(owner.destinations);

            ConfigPreferences.putString(owner.getActivity(), "MuDiDiJson", dataJsonString);

            // Only the destination cache gets a timestamp; the ask-type entry has none.
            ConfigPreferences.putLong(owner.getActivity(), "MuDiDiJson-time",
                    System.currentTimeMillis());

            String dataJsonString2 = owner.gson.toJson(owner.askTypes);

            ConfigPreferences.putString(owner.getActivity(), "FenLeiJson", dataJsonString2);

        }

        return owner.destinations;
    }

    protected void onLoaded(List<Destination> intertypes) {
        // The loaded list is not used here; bindTags reads the owner's fields directly.
        owner.bindTags();
    }

    @Override
    protected List<Destination> doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(List<Destination> result) {
        onLoaded(result);
    }

}
