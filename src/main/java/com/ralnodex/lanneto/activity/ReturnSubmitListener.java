/*
 * Submit button handler for returning goods. After a double-click guard and a network check, it
 * requires an express name on the submit button and non-empty text in reasonInput. It then stores
 * the express ID and that text on the activity, sets confirmed, and starts a new RestoreGoodsTask
 * to send them.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class ReturnSubmitListener implements OnClickListener {
    final ShoppingVIPReturnProductActivity activity;

    ReturnSubmitListener(ShoppingVIPReturnProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) return;
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            // The button text is the name that PickerConfirmListener copied there.
            String expressName = this.activity.submitButton.getText()
                    .toString().trim();
            if (null == expressName || expressName.isEmpty()) {
                ToastUtil.show(this.activity, "请选择快递方式");
                return;
            }
            String reason = this.activity.reasonInput.getText().toString()
                    .trim();
            if (null == reason || reason.isEmpty()) {
                ToastUtil.show(this.activity, "请填写快递单号");
                return;
            }
            // The name must be a key in countMap, which RestoreGoodsTask fills; a missing key
            // unboxes null and throws NullPointerException.
            int expressId = this.activity.countMap.get(expressName);
            // The express ID is stored as text, so ID 7 becomes "7".
            this.activity.returnExpressNo = String.valueOf(expressId);
            this.activity.reasonText = reason;
            // Only confirmed is set here, so the task submits; its load branch also runs if
            // canSubmit is still true.
            this.activity.confirmed = true;
            this.activity.fetchTask = new RestoreGoodsTask(this.activity);
            this.activity.fetchTask.execute();

        } else {
            ToastUtil.show(this.activity, "请检查您的网络");
        }
    }

}
