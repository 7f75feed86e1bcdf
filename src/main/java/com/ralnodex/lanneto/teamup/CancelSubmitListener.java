/*
 * Confirms a cancellation from the dialog: a blank reason or no network shows a toast and leaves
 * the dialog open; otherwise the reason is stored on the fragment, a LoadTradesTask is started and
 * the dialog is dismissed.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class CancelSubmitListener implements View.OnClickListener {
    final TradeListAdapter4 owner;

    CancelSubmitListener(TradeListAdapter4 adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            // trim() makes a reason of only spaces count as empty.
            String label = owner.reasonEdit.getText().toString().trim();
            if (label.isEmpty()) {
                ToastUtil.show(owner.fragment.getActivity(), "请填写取消原因哦，亲");
                return;
            }
            // The network is checked only after the reason passes, so an empty reason shows its
            // own toast even when offline.
            if (NetworkUtils.isNetworkAvailable(owner.fragment.getActivity())) {
                owner.fragment.label = label;
                owner.fragment.loading = true;
                owner.fragment.pendingTask = new LoadTradesTask(owner.fragment);
                owner.fragment.pendingTask.execute();
                owner.dialog.dismiss();
            } else {
                ToastUtil.show(owner.fragment.getActivity(), "请检查您的网络");
            }
        }
    }
}
