/*
 * Submit handler for the cancel-reason dialog: after a fast-tap guard it requires non-empty
 * trimmed text and an available network, showing a toast and stopping otherwise. It then stores
 * the reason on the owning fragment, sets cancelRequested, starts a new TradeActionTask and
 * dismisses the dialog.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * 提交取消原因监听器
 */
class CancelReasonSubmitListener implements View.OnClickListener {
  final TradeListAdapter owner;

    CancelReasonSubmitListener(TradeListAdapter owner) {
        this.owner = owner;
    }

    @Override
	public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
		String insertText = owner.searchInput.getText().toString().trim();
		if (insertText.isEmpty()) {
			ToastUtil.show(owner.fragment.getActivity(), "请填写取消原因哦，亲");
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(owner.fragment.getActivity())) {
			ToastUtil.show(owner.fragment.getActivity(), "请检查你的网络");
			return;
		}
		owner.fragment.cancelReason = insertText;
		owner.fragment.cancelRequested = true;
		owner.fragment.cancelTask = new TradeActionTask(owner.fragment);
		owner.fragment.cancelTask.execute();
		owner.dialog.dismiss();
	}
}
