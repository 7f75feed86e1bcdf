/*
 * Toggles the cancel dialog's reason list between visible and gone on each accepted click. The
 * state is tracked in its own expand flag, which starts false, so the first click shows the list.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ToggleReasonListListener implements View.OnClickListener {
    boolean expand;
    final TradeListAdapter2 adapter;

    ToggleReasonListListener(TradeListAdapter2 adapter) {
        this.adapter = adapter;
        expand = false;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        expand = !expand;
        if (expand) {
            adapter.reasonList.setVisibility(View.VISIBLE);
        } else {
            adapter.reasonList.setVisibility(View.GONE);
        }
    }
}
