/*
 * Submits the reason typed into the adapter's current cancel dialog. A blank entry, judged after
 * trimming, only shows a prompt toast, and a missing connection shows a network toast. Otherwise
 * the reason is stored on the fragment, a new TradeTask is started and the dialog is closed.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class SubmitCancelReasonListener implements View.OnClickListener {

    final TradeListAdapter2 adapter;

    SubmitCancelReasonListener(TradeListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        String content = adapter.cancelReasonInput.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.show(adapter.fragment.getActivity(), "请填写取消原因哦，亲");
        } else if (NetworkUtils.isNetworkAvailable(adapter.fragment.getActivity())) {
            // showCancelDialog already put the trade id in fragment.sessionTag, so only the reason
            // text is added here before the task runs.
            adapter.fragment.sortKey = content;
            adapter.fragment.dataLoaded = true;
            adapter.fragment.reloadTask = new TradeTask(adapter.fragment);
            adapter.fragment.reloadTask.execute();
            // The dialog is dismissed only on this path, so after either toast the user keeps the
            // dialog and the text they typed.
            adapter.dialog.dismiss();
        } else {
            ToastUtil.show(adapter.fragment.getActivity(), "请检查你的网络");
        }
    }
}
