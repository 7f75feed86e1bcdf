/*
 * Keeps a grid cell's thumbnail and delete icon so recycled cells skip lookups.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;

class PhotoItemHolder {

    final AskPhotoFragment owner;

    ImageView thumbView;

    ImageView deleteView;

    PhotoItemHolder(AskPhotoFragment owner) {
        this.owner = owner;
    }
}
