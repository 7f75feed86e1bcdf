/*
 * Callback for a tapped row that receives the row's view and its position.
 */
package com.ralnodex.lanneto.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int pos);
}
