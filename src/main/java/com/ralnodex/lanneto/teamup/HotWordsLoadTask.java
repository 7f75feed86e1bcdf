/*
 * Fetches the search screen's hot words and then its destinations on a background thread, writing
 * both straight into the fragment's fields. On the main thread it then attaches the grid adapters
 * and shows a toast if either request came back null.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;

import com.lanneto.http.rq.HotWord;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class HotWordsLoadTask extends AsyncTask<Void, Void, List<HotWord>> {
    final BigSearchFragment parent;

    HotWordsLoadTask(BigSearchFragment bigSearchFragment) {
        this.parent = bigSearchFragment;
    }

    /**
     * The destination request runs only when hot words came back non-null, and the returned list
     * is non-null only when both requests did.
     */
    protected List<HotWord> loadHotWords(Void... params) {
        List<HotWord> hotWordList = null;
        ApiService apiService = new ApiService();
        this.parent.hotWords = apiService.listHotWords(this.parent.getActivity(), "1", "12");
        if (this.parent.hotWords != null) {
            this.parent.destinations = apiService.searchDestinations(this.parent.getActivity(), null, null, "1", "8");
            if (this.parent.destinations != null) {
                hotWordList = this.parent.hotWords;
            }
        }
        return hotWordList;
    }

    protected void showResult(List<HotWord> hotWordList) {
        if (this.parent.hotWords == null || this.parent.destinations == null) {
            ToastUtil.show(this.parent.getActivity(), "当前网络不可用");
        }
        // The adapters are attached even after a failure, and showResult reads the fragment fields
        // rather than the list passed to it.
        this.parent.historyGrid.setAdapter(this.parent.hotWordAdapter);
        this.parent.destinationGrid.setAdapter(this.parent.destinationAdapter);
    }

    protected List<HotWord> doInBackground(Void... params) {
        return loadHotWords(params);
    }

    protected void onPostExecute(List<HotWord> hotWordList) {
        showResult(hotWordList);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
