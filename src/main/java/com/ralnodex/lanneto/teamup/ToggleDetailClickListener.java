/*
 * Opens a row's review area. It fetches the row's views from the fragment's position-keyed maps,
 * points selectedPics at the row's photos in picsById, and attaches pendingAdapter to the row's
 * grid. It then toggles the comment area, shows the detail area and hides the comment label;
 * ExpandClickListener2 hides the detail again.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

import java.util.List;

class ToggleDetailClickListener implements View.OnClickListener {

    ToggleDetailClickListener(OrderListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    public void onClick(View view) {
        LinearLayout commentLayout = host.host.footerLayouts.get(this.position);
        LinearLayout detailLayout = host.host.headerLayouts.get(this.position);
        TextView commentLabel = host.host.titleViews.get(this.position);
        GridView photoGrid = host.host.gridViews.get(this.position);
        host.host.selectedPics = (List) host.host.picsById.get(this.position);
        // Setting the adapter again makes the grid rebuild from the selectedPics just assigned.
        photoGrid.setAdapter(host.host.pendingAdapter);
        // A hidden comment area is shown, a visible one is hidden.
        if (View.GONE == commentLayout.findViewById(R.id.comment_layout_078d).getVisibility()) {
            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }
        detailLayout.setVisibility(View.VISIBLE);
        commentLabel.setVisibility(View.GONE);
    }

    final OrderListAdapter host;
    private final int position;
}
