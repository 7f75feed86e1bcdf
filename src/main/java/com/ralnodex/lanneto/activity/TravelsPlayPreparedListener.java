/*
 * Starts the slideshow's current clip once prepareAsync completes, reaching the player through the
 * runnable's activity rather than the mp argument.
 */
package com.ralnodex.lanneto.activity;

import android.media.MediaPlayer;

class TravelsPlayPreparedListener implements MediaPlayer.OnPreparedListener {
    final TravelsPlayRunnable runnable;

    TravelsPlayPreparedListener(TravelsPlayRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        runnable.activity.mediaPlayer.start();
    }
}
