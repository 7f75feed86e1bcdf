/*
 * Applies a tapped choice: the title at the tapped position is copied into the reason input, and
 * the tab adapter is told that position is selected and then redrawn.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AdapterView;

class ItemClickHandler implements AdapterView.OnItemClickListener {
    final TradeListAdapter5 parent;

    ItemClickHandler(TradeListAdapter5 adapterGroup) {
        this.parent = adapterGroup;
    }

    @Override
    public void onItemClick(AdapterView<?> tabLayout, View view, int i,
                            long l) {
        String tabTitle = parent.owner.tabTitles[i];
        parent.reasonInput.setText(tabTitle);
        parent.owner.tabAdapter.setSelectedPosition(i);
        parent.owner.tabAdapter.notifyDataSetChanged();
    }
}
