/*
 * Loads the signed-in user's shipping addresses in the background and shows them in the address
 * list, with a loading dialog from start to finish. The response reaches the UI thread through
 * publishProgress, where it replaces the activity's addresses and attaches the address adapter,
 * or, when there are none and the screen came from order confirmation, asks
 * ShoppingConfirmIndentaActivity to show its no-address state.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.UserAddressListGetResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class LoadAddressesTask extends AsyncTask<Void, List<Ask>, Boolean> {
    private Dialog dialog;
    final ShoppingShippingAddressActivity activity;
    private UserAddressListGetResponse response;

    LoadAddressesTask(ShoppingShippingAddressActivity shoppingShippingAddressActivity) {
        this.activity = shoppingShippingAddressActivity;
    }

    protected void onPreExecute() {
        this.dialog = LoadingDialogUtils.showLoadingDialog(this.activity);
        super.onPreExecute();
    }

    protected Boolean doInBackground(Void... params) {
        this.response = new ApiService().listUserAddresses(this.activity, this.activity.sessionKey);
        // The empty publishProgress call only moves control to onProgressUpdate on the UI thread;
        // the data travels in the response field.
        publishProgress(new List[0]);
        return Boolean.valueOf(true);
    }

    protected void onProgressUpdate(List<Ask>... values) {
        if (this.response != null) {
            this.activity.addresses = this.response.getUserAddresses();
            if (this.activity.addresses != null) {
                // The adapter is attached only after addresses is non-null, because its getCount
                // reads addresses.size().
                this.activity.addressList.setAdapter(this.activity.addressAdapter);
            } else if ("From_Confirm_Indenta_To_Shipping".equals(this.activity.action)) {
                ShoppingConfirmIndentaActivity.showNoAddress();
            }
        }
    }

    protected void onPostExecute(Boolean result) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        super.onPostExecute(result);
    }
}
