/*
 * Holds the photo and remove-button views of one picked-image cell, stored as the view tag by
 * ImageGridAdapter.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;

class ImageHolder2 {

    ImageView photo;
    ImageView removeButton;
    final PackTravelsDestinationsCommentActivity activity;

    ImageHolder2(PackTravelsDestinationsCommentActivity packTravelsDestinationsCommentActivity) {
        this.activity = packTravelsDestinationsCommentActivity;
    }
}
