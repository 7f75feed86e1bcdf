/*
 * Holds a photo cell's image and remove button, kept as the cell view's tag by ImageGridAdapter.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;

class ImageHolder {
    ImageView photoImage;
    ImageView removeButton;

    ImageHolder(VipPendingFragment host) {
        this.host = host;
    }

    final VipPendingFragment host;
}
