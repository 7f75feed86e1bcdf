/*
 * Passes a tap on a destination row to the adapter's OnItemClickListener with the row's layout
 * position, read from the holder at click time.
 */
package com.ralnodex.lanneto.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final DestinationAdapter adapter;

    private final DestinationViewHolder holder;

    ItemClickListener(DestinationAdapter adapter, DestinationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the tap happens rather than at bind time, so it stays correct
        // after items move.
        int pos = holder.getLayoutPosition();
        adapter.listener.onItemClick(holder.itemView, pos);
    }
}
