/*
 * Confirm handler for the quantity dialog. Quantities from 1 to 99 update the item, and 100 or
 * more is rejected. Zero needs a second click before the item is removed. Without a session key
 * the change is made through the activity's local methods, and otherwise the key and flag are set
 * on the activity and a CartUpdateTask is started.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class QuantityConfirmListener implements View.OnClickListener {
    private final int index;
    final ShoppingCarActivity activity;

    QuantityConfirmListener(ShoppingCarActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            String inputText = activity.numberInput.getText().toString().trim();
            // Empty or non-numeric text makes parseInt throw NumberFormatException; such input is ignored.
            int quantity;
            try {
                quantity = Integer.parseInt(inputText);
            } catch (NumberFormatException e) {
                return;
            }
            // For example, 99 is accepted and 100 is rejected.
            if (quantity >= 100) {
                ToastUtil.show(activity, "亲，最多一单可购99个哦");
            } else if (quantity != 0) {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    // With no session key, the locally stored cart entry at index is changed
                    // directly and no task is started.
                    if (activity.sessionKey == null || activity.sessionKey.isEmpty()) {
                        activity.quantity = quantity;
                        activity.updateQuantity(index);
                        activity.inputDialog.dismiss();
                    } else {
                        // index must be valid in subOrders. The key travels to CartUpdateTask
                        // through errorMessage.
                        activity.errorMessage = activity.subOrders.get(index).getKey();
                        activity.quantity = quantity;
                        activity.isEditing = true;

                        // Flags and the key are set before execute so that the background pass
                        // reads them.
                        activity.updateTask = new CartUpdateTask(activity);
                        activity.updateTask.execute();

                        activity.inputDialog.dismiss();
                    }
                } else {
                    ToastUtil.show(activity, "请检查你的网络");
                }
            } else if (!activity.isDialogShown) {
                // A quantity of zero needs a second confirmation before the item is removed
                ToastUtil.show(activity, "你确定要删除子订单吗，再次确认删除");
                // The flag stays true afterwards, so on a later visit a single zero confirmation
                // removes the item.
                activity.isDialogShown = true;
            } else {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (activity.sessionKey == null || activity.sessionKey.isEmpty()) {
                        activity.removeProduct(index);
                        activity.inputDialog.dismiss();
                    } else {
                        // The key for the removal travels to CartUpdateTask through cityName.
                        activity.cityName = activity.subOrders.get(index).getKey();
                        activity.isRefreshing = true;

                        activity.cartRefreshTask = new CartUpdateTask(activity);
                        activity.cartRefreshTask.execute();

                        // This notification runs right away. The list data itself changes only
                        // when the task's redraw runs.
                        activity.adapter.notifyDataSetChanged();
                        activity.inputDialog.dismiss();
                    }
                } else {
                    ToastUtil.show(activity, "请检查你的网络");
                }
            }
        }
    }
}
