/*
 * Opens MultiImageSelectorActivity to pick up to 3 review photos for a row, with the camera
 * allowed, using request code 2 on the fragment. It first sets currentPosition to this row, which
 * RemoveImageClickListener and SubmitReviewTask also use as the row index.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

class PickPhotoClickListener implements View.OnClickListener {

    PickPhotoClickListener(OrderListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    public void onClick(View view) {
        host.host.currentPosition = this.position;
        Intent intent = new Intent(host.host.getActivity(), MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 3);
        intent.putExtra("select_count_mode", 1);
        host.host.startActivityForResult(intent, 2);
    }

    final OrderListAdapter host;
    private final int position;
}
