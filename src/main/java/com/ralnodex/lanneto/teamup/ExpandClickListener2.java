/*
 * Collapses one order row's review panel when its expand label is clicked. It finds the row's
 * views in the position-keyed maps that OrderListAdapter.getView fills, toggles the comment area,
 * hides the detail area and shows the comment label again.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class ExpandClickListener2 implements View.OnClickListener {

    ExpandClickListener2(OrderListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    public void onClick(View view) {
        // A fast repeat click does nothing.
        if (!NetworkUtils.isFastDoubleClick()) {
            LinearLayout commentLayout = host.host.footerLayouts.get(this.position);
            LinearLayout detailLayout = host.host.headerLayouts.get(this.position);
            TextView commentLabel = host.host.titleViews.get(this.position);
            // findViewById on a view whose own id matches returns that view, so this reads
            // commentLayout's own visibility.
            if (View.GONE == commentLayout.findViewById(R.id.comment_layout_078d).getVisibility()) {
                commentLayout.setVisibility(View.VISIBLE);
            } else {
                commentLayout.setVisibility(View.GONE);
            }
            detailLayout.setVisibility(View.GONE);
            commentLabel.setVisibility(View.VISIBLE);
        }
    }

    final OrderListAdapter host;
    private final int position;

}
