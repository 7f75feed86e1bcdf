/*
 * Loads pages of refunds for ShopPingVIPServiceActivity and shows them. Page 1 replaces the
 * activity's refunds list. A later page is fetched into refundsCache and appended only if none of
 * its ids are already loaded. showRefunds reads activity.refunds rather than the returned value,
 * and then switches between the empty layout and the pull-to-refresh list. The loading dialog is
 * shown only while currentOffset is still 0, so repeated loads run without it.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Refund;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class RefundLoadTask extends AsyncTask<Void, Void, List<Refund>> {
    private Dialog loadingDialog;
    final ShopPingVIPServiceActivity activity;

    RefundLoadTask(ShopPingVIPServiceActivity activity) {
        this.activity = activity;
    }

    protected List<Refund> loadRefunds(Void... params) {
        // The ApiService is created lazily and reused for later pages.
        if (activity.imageHelper == null) {
            activity.imageHelper = new ApiService();
        }

        int refundQuantityId;
        // Each request asks for the given page with a page size of "100".
        if (activity.pageNumber != 1) {
            activity.refundsCache = activity.imageHelper.listRefunds(activity.getApplicationContext(),
                    null, null, null, String.valueOf(activity.pageNumber), "100", activity.sessionKey);
            // A failed fetch leaves refunds unchanged and returns null.
            if (activity.refundsCache == null) {
                return activity.refundsCache;
            }

            // The current size is used as the insertion index, so addAll appends. For example,
            // with 100 loaded the new page starts at index 100.
            refundQuantityId = activity.refunds.size();

            // Skip appending when the new page overlaps already loaded refunds
            for (Refund firstRefund : activity.refunds) {
                for (Refund secondRefund : activity.refundsCache) {
                    if (firstRefund.getID() == secondRefund.getID()) {
                        activity.loadedOnce = true;
                        break;
                    }
                }
            }

            // An empty page appends nothing.
            if (activity.refundsCache.size() > 0 && !activity.loadedOnce) {
                activity.refunds.addAll(refundQuantityId, activity.refundsCache);
            }
        } else {
            activity.refunds = activity.imageHelper.listRefunds(activity.getApplicationContext(),
                    null, null, null, String.valueOf(activity.pageNumber), "100", activity.sessionKey);
            // An empty or failed first page is handled by the empty-layout branch in showRefunds.
            if (activity.refunds == null || activity.refunds.size() <= 0) {
                return activity.refunds;
            }
        }

        return activity.refunds;
    }

    protected void showRefunds(List<Refund> result) {
        // The empty-layout branch also runs when activity.refunds is null, which a failed first
        // page leaves behind.
        if (activity.refunds == null || activity.refunds.size() <= 0) {
            activity.listView.onRefreshComplete();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);

            // Page 1 attaches the adapter, while a later non-empty page only notifies it. A later
            // page that came back empty or null falls through to the lines below.
            if (activity.pageNumber == 1 || (activity.refundsCache != null && activity.refundsCache.size() > 0)) {
                if (activity.pageNumber == 1) {
                    activity.listView.setAdapter(activity.sessionTask);
                } else {
                    activity.sessionTask.notifyDataSetChanged();
                }

                // Mode.BOTH turns on both pull directions once data is shown.
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
                activity.listView.onRefreshComplete();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                super.onPostExecute(result);
                return;
            }

            // A later page with no data only ends the refresh and closes the dialog. The list mode
            // is left as it was.
            activity.listView.onRefreshComplete();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected List<Refund> doInBackground(Void... params) {
        return loadRefunds(params);
    }

    @Override
    protected void onPostExecute(List<Refund> result) {
        showRefunds(result);
    }

    @Override
    protected void onPreExecute() {
        // currentOffset is incremented the first time, so only the first load shows the dialog.
        if (activity.currentOffset == 0) {
            loadingDialog = LoadingDialogUtils.showLoadingDialog(activity);
            activity.currentOffset++;
        }
        super.onPreExecute();
    }
}
