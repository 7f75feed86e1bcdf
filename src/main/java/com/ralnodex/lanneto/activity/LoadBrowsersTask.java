/*
 * Loads one page of ten browsing-history items into the ShoppingSeenList grid, sharing paging
 * state with that activity. Page 1 replaces products; later pages land in cachedProducts and are
 * appended in onPostExecute unless an ID already in products reappears, which sets isRefreshing
 * and skips the append. Only the first run (offset 0) shows a loading dialog; when no products
 * exist the grid stops refreshing and bottomLayout is shown instead.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Browser;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class LoadBrowsersTask extends AsyncTask<Void, Void, List<Browser>> {
    private Dialog dialog;
    final ShoppingSeenList list;

    LoadBrowsersTask(ShoppingSeenList shoppingSeenList) {
        this.list = shoppingSeenList;
    }

    protected void onPreExecute() {
        if (this.list.offset == 0) {
            this.dialog = LoadingDialogUtils.showLoadingDialog(this.list);
            // Bumping offset keeps later runs from showing the dialog again.
            this.list.offset++;
        }
        super.onPreExecute();
    }

    protected List<Browser> doInBackground(Void... params) {
        if (this.list.helper == null) {
            // The ApiService is created once and kept on the activity for later pages.
            this.list.helper = new ApiService();
        }
        if (this.list.page != 1) {
            this.list.cachedProducts = this.list.helper.listBrowsers(this.list.getApplicationContext(), new StringBuilder(String.valueOf(this.list.page)).toString(), "10", this.list.sessionKey);
            if (this.list.cachedProducts == null) {
                return this.list.cachedProducts;
            }
            for (Browser browser : this.list.products) {
                for (Browser browser2 : this.list.cachedProducts) {
                    // A single shared ID marks the whole page as a repeat: for example, a page 2
                    // that contains ID 42, already shown from page 1, is not appended.
                    if (browser.getID() == browser2.getID()) {
                        this.list.isRefreshing = true;
                        break;
                    }
                }
            }
        } else {
            this.list.products = this.list.helper.listBrowsers(this.list.getApplicationContext(), new StringBuilder(String.valueOf(this.list.page)).toString(), "10", this.list.sessionKey);
            if (this.list.products == null) {
                return this.list.products;
            }
        }
        return this.list.products;
    }

    protected void onPostExecute(List<Browser> result) {
        if (this.list.page != 1 && this.list.cachedProducts != null && this.list.cachedProducts.size() > 0 && !this.list.isRefreshing) {
            // Appending at the end keeps earlier rows at their positions.
            this.list.products.addAll(this.list.products.size(), this.list.cachedProducts);
        }
        if (this.list.products == null || this.list.products.size() <= 0) {
            this.list.productGrid.onRefreshComplete();
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
            this.list.bottomLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.list.bottomLayout.setVisibility(View.GONE);
        // Page 1 attaches the adapter; later pages only notify it, since the adapter reads
        // products directly.
        if (this.list.page == 1) {
            this.list.productGrid.setAdapter(this.list.adapter);
        } else {
            this.list.adapter.notifyDataSetChanged();
        }
        // Both pull directions are enabled once there is data to show.
        this.list.productGrid.setMode(Mode.BOTH);
        this.list.productGrid.onRefreshComplete();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        super.onPostExecute(result);
    }
}
