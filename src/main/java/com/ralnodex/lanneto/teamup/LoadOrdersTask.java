package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.SubOrder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

/**
 * Loads one page of up to 20 sub-orders for the host fragment and shows them. Page 1 replaces
 * host.pendingList; later pages are appended to it.
 */
class LoadOrdersTask extends AsyncTask<Void, Void, List<SubOrder>> {
    private Dialog loadingDialog;
    private List<SubOrder> page;

    LoadOrdersTask(VipPendingFragment host) {
        this.host = host;
    }

    /**
     * Runs on the worker thread. A null reply returns null. On page 1 showOrders then sets
     * pendingList to null; on later pages pendingList keeps its old contents.
     */
    protected List<SubOrder> loadOrders(Void[] params) {
        List<SubOrder> result = null;
        if (host.rateRequests == null) {
            host.rateRequests = new ApiService();
        }
        if (host.page != 1) {
            host.newPending = host.rateRequests.listSubOrders(host.getActivity(), null, new StringBuilder(String.valueOf(host.page)).toString(), "20", host.sessionKey);
            if (host.newPending == null) {
                return result;
            }
            // The new page is only appended if none of its orders is already listed
            host.hasMore = false;
            for (SubOrder existing : host.pendingList) {
                for (SubOrder fetched : host.newPending) {
                    if (existing.getID() == fetched.getID()) {
                        host.hasMore = true;
                        break;
                    }
                }
            }
            // showOrders appends it to the end. Nothing is appended while hasMore is true, and an
            // empty page adds nothing.
            if ((host.newPending.size() > 0) && (!host.hasMore)) {
                page = host.newPending;
            }
        } else {
            page = host.rateRequests.listSubOrders(host.getActivity(), null, new StringBuilder(String.valueOf(host.page)).toString(), "20", host.sessionKey);
            if (page == null) {
                return result;
            }
        }
        return host.pendingList;
    }

    protected void showOrders(List<SubOrder> orders) {
        // The list the adapter reads changes here, on the main thread.
        if (host.page == 1) host.pendingList = page;
        else if (page != null) host.pendingList.addAll(host.pendingList.size(), page);
        // This checks host.pendingList, not the orders argument. A later page that came back null
        // still refreshes the existing list.
        if ((host.pendingList != null) && (host.pendingList.size() > 0)) {
            host.emptyView.setVisibility(View.GONE);
            if (host.page != 1) {
                host.orderListAdapter.notifyDataSetChanged();
            } else {
                // Page 1 attaches the adapter. Later pages only notify it, because the adapter
                // reads pendingList directly.
                host.listView.setAdapter(host.orderListAdapter);
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            host.listView.setMode(PullToRefreshBase.Mode.BOTH);
            host.listView.onRefreshComplete();
            super.onPostExecute(orders);
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            host.emptyView.setVisibility(View.VISIBLE);
            host.listView.onRefreshComplete();
        }
    }

    protected List<SubOrder> doInBackground(Void[] params) {
        return loadOrders(params);
    }

    protected void onPostExecute(List<SubOrder> orders) {
        showOrders(orders);
    }

    protected void onPreExecute() {
        // Only the first load shows the blocking dialog. After that, loadCount is non-zero, so
        // loadingDialog stays null and the null checks skip the dismiss.
        if (host.loadCount == 0) {
            loadingDialog = LoadingDialogUtils.showLoadingDialog(host.getActivity());
            host.loadCount = host.loadCount + 1;
        }
        super.onPreExecute();
    }

    final VipPendingFragment host;
}
