/*
 * Handles a tap on a pay service in the popup. When the network is up, it copies the chosen
 * service's ID and merge-pay flag into the fragment, sets the fragment's ready flag and starts a
 * new TradeTask, which then fetches pay data for that choice. Otherwise it only shows a toast
 * asking the user to check the network.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class PayServiceClickListener implements AdapterView.OnItemClickListener {
    final PayTypePopup popup;

    PayServiceClickListener(PayTypePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (NetworkUtils.isNetworkAvailable(popup.controller.getActivity())) {
            int payType = popup.payServices.get(position).getID();
            // tradeType and keyword are the values TradeTask passes to getTradePayData; keyword is
            // "1" when the service supports merged payment and "0" otherwise.
            popup.controller.tradeType = String.valueOf(payType);
            if (popup.payServices.get(position).getIsSupportMergePay()) {
                popup.controller.keyword = "1";
            } else {
                popup.controller.keyword = "0";
            }
            // ready makes TradeTask request pay data and launch the payment, and TradeTask clears
            // it again in onPostExecute.
            popup.controller.ready = true;

            popup.controller.pullLoadTask = new TradeTask(popup.controller);
            popup.controller.pullLoadTask.execute();

            popup.dismiss();
        } else {
            ToastUtil.show(popup.controller.getActivity(),
                    "请检查你的网络");
        }
    }
}
