/*
 * Handles the dialog's OK button. It rejects an empty reason with a toast. With a network, it
 * stores the reason on the fragment, sets the loading flag, starts a new OrderActionTask and
 * closes the dialog; without one, it only shows a toast.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class CancelReasonSubmitListener2 implements View.OnClickListener {
    final TradeListAdapter5 owner;

    CancelReasonSubmitListener2(TradeListAdapter5 owner) {
      this.owner = owner;
    }

    @Override
    public void onClick(View v) {// 点击确定按钮逻辑
      if(NetworkUtils.isFastDoubleClick()) {
        return;
      }
      // Trimming makes input of only spaces count as empty, so it gets the empty-reason toast.
      String cancelReason = owner.reasonInput.getText().toString().trim();
      if (cancelReason.isEmpty()) {
        ToastUtil.show(owner.owner.getActivity(),"请填写取消原因哦，亲");
      } else {
        if (NetworkUtils.isNetworkAvailable(owner.owner.getActivity())) {
          // The reason is put on the fragment before execute(), because the task is given only the
          // fragment.
          owner.owner.cancelReason = cancelReason;
          owner.owner.loading = true;
          owner.owner.cancelTask = new OrderActionTask(owner.owner);
          owner.owner.cancelTask.execute();
          owner.dialog.dismiss();
        } else {
          ToastUtil.show(owner.owner.getActivity(),"请检查您的网络");
        }
      }
    }
}
