/*
 * Starts the preview list's audio clip, using the mp passed in, as soon as its asynchronous
 * preparation completes.
 */
package com.ralnodex.lanneto.activity;

import android.media.MediaPlayer;

class TravelsPreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    final TravelsPreviewScrollListener scrollListener;

    TravelsPreviewPreparedListener(TravelsPreviewScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
