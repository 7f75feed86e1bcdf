/*
 * Toggles one logistics row between showing and hiding its express timeline when its title area is
 * clicked, and swaps the arrow image to match. The open or closed flag lives in this listener, and
 * the slide-in animation comes from the fragment reached through the adapter.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class ExpandClickListener implements View.OnClickListener {
    final LogisticsAdapter adapter;
    boolean expanded;

    ExpandClickListener(LogisticsAdapter logisticsAdapter) {
        this.adapter = logisticsAdapter;
        this.expanded = false;
    }

    @Override
    public void onClick(View view) {
        // Clicks rejected by isFastDoubleClick change neither the state nor the arrow.
        if (!NetworkUtils.isFastDoubleClick()) {
            this.expanded = !this.expanded;
            ImageView arrowImageView = (ImageView) view.findViewById(R.id.arrow);
            // The timeline is found in the clicked view's parent, so the title area must sit
            // directly inside a LinearLayout that also contains express_list_layout.
            LinearLayout linearLayoutTemp = (LinearLayout) ((LinearLayout) view.getParent()).findViewById(R.id.express_list_layout);
            if (this.expanded) {
                arrowImageView.setImageResource(R.drawable.arrow_top);
                linearLayoutTemp.startAnimation(this.adapter.parent.slideInAnim);
                linearLayoutTemp.setVisibility(View.VISIBLE);
            } else {
                arrowImageView.setImageResource(R.drawable.arrow_bottom);
                linearLayoutTemp.setVisibility(View.GONE);
            }
        }
    }
}
