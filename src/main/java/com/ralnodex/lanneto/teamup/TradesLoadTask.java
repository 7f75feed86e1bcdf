/*
 * Loads one page of trades for TradeListFragment2 in the background and merges it into the
 * fragment's list on the main thread. doInBackground requests fragment.pageNumber with fixed
 * arguments. On pageIndex 1 the result replaces fragment.trades; on later pages it is appended
 * unless one of its trade IDs is already in the list. All list and view changes happen in
 * onProgressUpdate, which a single publishProgress at the end of doInBackground triggers.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Trade;
import com.lanneto.http.rq.TradesListGetV2Response;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.Iterator;
import java.util.List;

class TradesLoadTask extends AsyncTask<Void, Integer, Boolean> {
    private TradesListGetV2Response response;
    private List<Trade> trades;
    private boolean foundDuplicate;
    final TradeListFragment2 fragment;

    TradesLoadTask(TradeListFragment2 fragment) {
        this.fragment = fragment;
    }

    protected Boolean doInBackground(Void[] params) {
        ApiService apiService = new ApiService();
        // Reset for each run, so only a match from this page can block the append.
        this.foundDuplicate = false;
        if (fragment.pageIndex == 1) {
            response = apiService.listTrades(fragment.getActivity(), fragment.sessionKey, null, "6", null, null, null, fragment.pageNumber, "40");
            if (response != null) {
                this.trades = response.getOrderLists();
            }
        } else {
            this.response = apiService.listTrades(fragment.getActivity(), fragment.sessionKey, null, "6", null, null, null, fragment.pageNumber, "40");
            if (this.response != null) {
                this.trades = response.getOrderLists();
            }
            if (fragment.trades != null && this.trades != null) {
                // Only append the new page if none of its trades is already in the list
                Iterator<Trade> provider = fragment.trades.iterator();
                while (provider.hasNext()) {
                    Trade trade1 = provider.next();
                    Iterator<Trade> pageIterator = this.trades.iterator();
                    while (pageIterator.hasNext()) {
                        Trade trade2 = pageIterator.next();
                        // getTradeID of each new-page trade must not be null, because equals is
                        // called on it.
                        if (trade2.getTradeID().equals(trade1.getTradeID())) {
                            this.foundDuplicate = true;
                            // break leaves only the inner loop, but foundDuplicate is never
                            // cleared in this run, so one match anywhere keeps the whole page out.
                            break;
                        }
                    }
                }
            }
        }
        // publishProgress hands the results to the main thread, where onProgressUpdate applies
        // them; the empty array carries no values.
        publishProgress(new Integer[0]);
        // Always true; the outcome is carried in response, trades and foundDuplicate.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // The list the adapter reads changes here, on the main thread.
        if (fragment.pageIndex == 1 && response != null) fragment.trades = this.trades;
        // Example: the fragment holds 40 trades and page 2 brings 40 IDs that are all new, so they
        // are added at index 40, giving 80. If any one ID matches, nothing is added.
        if (fragment.pageIndex != 1 && fragment.trades != null && this.trades != null && !this.foundDuplicate) fragment.trades.addAll(fragment.trades.size(), this.trades);
        // For the first page, an empty or missing list shows emptyView; otherwise emptyView is
        // hidden and the adapter is set on the list again.
        if (fragment.pageIndex == 1) {
            if (fragment.trades == null || fragment.trades.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.listView.onRefreshComplete();
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.listView.onRefreshComplete();
            }
        } else if (fragment.trades == null || fragment.trades.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.listView.onRefreshComplete();
        } else if (!this.foundDuplicate) {
            fragment.adapter.notifyDataSetChanged();
            fragment.listView.onRefreshComplete();
        } else {
            // On a duplicate the user gets a toast that there is no new data. Every branch ends
            // with onRefreshComplete, so the pull indicator always stops.
            ToastUtil.show(fragment.getActivity(), "亲，别划得太快哦，已经没有新数据了~~");
            fragment.listView.onRefreshComplete();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
