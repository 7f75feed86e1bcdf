/*
 * Fills the cancel-reason field with the tapped suggestion's text from the fragment's tabTitles.
 * It then marks that position as selected in the tab adapter and redraws the adapter so the
 * highlight moves.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AdapterView;

class SuggestionClickListener implements AdapterView.OnItemClickListener {
    final TradeListAdapter2 controller;

    SuggestionClickListener(TradeListAdapter2 controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes tabTitles directly, so the suggestion list must show exactly those
        // titles in the same order.
        String suggestStr = controller.fragment.tabTitles[position];
        controller.cancelReasonInput.setText(suggestStr);
        controller.fragment.tabAdapter.setSelectedPosition(position);
        controller.fragment.tabAdapter.notifyDataSetChanged();
    }
}
