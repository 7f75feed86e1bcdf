/*
 * Opens ShoppingVipCommentsActivity exactly as CommentsClickListener does: a fast repeat tap
 * returns early, otherwise the analytics event is logged and the activity starts from the owning
 * fragment with ProductStyle passed as the String "false". Nothing here depends on which row was
 * tapped.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ShoppingVipCommentsActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class CommentsIndexClickListener implements View.OnClickListener {
  final TradeListAdapter owner;

    CommentsIndexClickListener(TradeListAdapter owner) {
        this.owner = owner;
    }

    @Override
	public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        MobclickAgent.onEvent(owner.fragment.getActivity(), "MCevaluationViewController");
		Intent intent = new Intent(owner.fragment.getActivity(),
				ShoppingVipCommentsActivity.class);
		intent.putExtra("ProductStyle", "false");
		owner.fragment.startActivity(intent);
	}
}
