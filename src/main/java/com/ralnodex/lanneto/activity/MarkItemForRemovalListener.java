/*
 * Handles the buttons of the removal dialog. Confirm records a tie id in tabTitles and then starts
 * a CartUpdateTask, whose hasAlert branch removes every recorded id. Negative just closes the
 * dialog.
 */
package com.ralnodex.lanneto.activity;

import android.content.DialogInterface;

import com.ralnodex.lanneto.utils.ToastUtil;

class MarkItemForRemovalListener implements DialogInterface.OnClickListener {
    private final int itemId;
    private final int position;
    private CartUpdateTask cartUpdateTask;
    final ShoppingCarActivity activity;

    MarkItemForRemovalListener(ShoppingCarActivity activity, int itemId, int position) {
        this.activity = activity;
        this.itemId = itemId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                String itemKey = String.valueOf(itemId);

                // The contains check keeps each id in tabTitles once, so a repeated confirmation
                // does not send a second removal for the same tie.
                if (!activity.tabTitles.contains(itemKey)) {
                    activity.tabTitles.add(itemKey);
                    ToastUtil.show(activity, "商品已记录，点击完成后将一并移除");
                }

                // position must be a valid index into productIdList, otherwise set throws.
                activity.productIdList.set(position, 2);

                // The flag must be set before execute because the background pass reads it.
                activity.hasAlert = true;

                cartUpdateTask = new CartUpdateTask(activity);
                cartUpdateTask.execute();

                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
