/*
 * Receives the bitmaps BitmapCache loads for ImageGridAdapter and sets each one on its ImageView
 * only if the view still belongs to the same image. args[0] holds the image path and is compared
 * with the path getView stored in the view's tag, so a view recycled for another item during
 * loading keeps its newer image.
 */
package com.ralnodex.lanneto.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

class GridImageLoadCallback implements com.ralnodex.lanneto.utils.ImageLoadCallback {

    final ImageGridAdapter adapter;

    GridImageLoadCallback(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bmp, Object... args) {
        if (view != null && bmp != null) {
            String imagePath = (String) args[0];
            if (imagePath != null && imagePath.equals((String) view.getTag())) {
                view.setImageBitmap(bmp);
            } else {
                Log.e(adapter.tag, "callback, bmp not match");
            }
        } else {
            Log.e(adapter.tag, "callback, bmp null");
        }
    }

}
