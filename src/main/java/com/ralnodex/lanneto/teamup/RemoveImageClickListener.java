/*
 * Removes one photo from a row's grid and stores the shortened list back in picsById under
 * currentPosition. It then refreshes pendingAdapter, the adapter that ToggleDetailClickListener
 * sets on the grid.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import java.util.List;

class RemoveImageClickListener implements View.OnClickListener {

    RemoveImageClickListener(ImageGridAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    public void onClick(View view) {
        host.host.selectedPics = (List) host.host.picsById.get(host.host.currentPosition);
        // With an int argument, remove drops by index; for example, index 1 removes the second
        // photo.
        host.host.selectedPics.remove(this.position);
        host.host.picsById.put(host.host.currentPosition, host.host.selectedPics);
        host.host.pendingAdapter.notifyDataSetChanged();
    }

    final ImageGridAdapter host;
    private final int position;
}
