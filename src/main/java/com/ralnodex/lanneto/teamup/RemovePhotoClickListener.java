/*
 * Removes the tapped photo's path from the fragment's list, passes the shortened list to the host
 * activity, and refreshes the grid so the remaining cells re-bind with their new positions.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class RemovePhotoClickListener implements android.view.View.OnClickListener {

    final PhotoGridAdapter adapter;

    private final int position;

    RemovePhotoClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {

        adapter.owner.selectedPaths.remove(position);

        adapter.owner.parentActivity.setPicPaths(adapter.owner.selectedPaths);

        adapter.owner.photoAdapter.notifyDataSetChanged();

    }
}
