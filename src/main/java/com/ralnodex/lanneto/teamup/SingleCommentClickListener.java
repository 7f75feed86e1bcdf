/*
 * Handles a tap on the rate button of a single-sub-order trade row. After the fast-double-click
 * guard, it logs the same analytics event as the multi-row listener and opens the comments screen.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShoppingVipCommentsActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单列表页面非多子订单item
 * <p>“订单列表界面”评论按钮事件监听器
 * <p>
 */
class SingleCommentClickListener implements View.OnClickListener {

    final TradeListAdapter3 adapter;

    SingleCommentClickListener(TradeListAdapter3 adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {

        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }

        MobclickAgent.onEvent(adapter.owner.getActivity(), "MCevaluationViewController");

        Intent intent = new Intent(adapter.owner.getActivity(), ShoppingVipCommentsActivity.class);
        // The style flag is passed as the string "false", not as a boolean.
        intent.putExtra("ProductStyle", "false");
        adapter.owner.startActivity(intent);

    }
}
