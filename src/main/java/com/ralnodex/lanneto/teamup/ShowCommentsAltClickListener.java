package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShoppingVipCommentsActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens the comments screen. No trade or position is sent, and unlike the trade screens it does
 * not call LanneToApplication.addActivity.
 */
class ShowCommentsAltClickListener
        implements View.OnClickListener {

    final TradeListAdapter owner;

    ShowCommentsAltClickListener(final TradeListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            MobclickAgent.onEvent(owner.fragment.getActivity(), "MCevaluationViewController");
            Intent intent = new Intent(owner.fragment.getActivity(), ShoppingVipCommentsActivity.class);
            // "false" is a String, not a boolean, so it has to be read with getStringExtra.
            intent.putExtra("ProductStyle", "false");
            owner.fragment.startActivity(intent);
        }
    }
}
