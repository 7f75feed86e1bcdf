/*
 * Handles a tap on the express name list: it copies the tapped name into the search edit and marks
 * that row as selected in the list adapter.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener2 implements AdapterView.OnItemClickListener {

    final ShoppingVipServiceDetailsActivity activity;

    ItemClickListener2(ShoppingVipServiceDetailsActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 获取到Item的值
        String name = activity.expressNames[position];
        // The position indexes expressNames directly, so the array must have the same order as the
        // list rows.
        activity.searchEdit.setText(name);
        activity.listAdapter.setSelectedPosition(position);
        // Redraws the rows so the new selected position is shown.
        activity.listAdapter.notifyDataSetChanged();
    }
}
