/*
 * Removes the picked image at its captured position from selectedPaths and notifies the activity's
 * picture adapter, which rebinds each cell with its new position.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class RemoveImageListener implements View.OnClickListener {

    private final int position;
    final ImageGridAdapter adapter;

    RemoveImageListener(ImageGridAdapter gridAdapter, int position) {
        this.adapter = gridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.activity.selectedPaths.remove(position);
        adapter.activity.pictureAdapter.notifyDataSetChanged();
    }

}
