/*
 * Plays the sound of the preview entry at the bottom of the list each time scrolling comes to
 * rest. It keeps at most one MediaPlayer: a new clip releases the old one first, and release lets
 * the screen free it. Nothing plays while activity.loaded is false, and
 * TravelsPreviewSoundToggleListener switches that flag.
 */
package com.ralnodex.lanneto.activity;

import android.media.MediaPlayer;
import android.widget.AbsListView;

import java.io.IOException;

class TravelsPreviewScrollListener implements AbsListView.OnScrollListener {
    private MediaPlayer player;
    final TravelsPreviewActivity activity;

    TravelsPreviewScrollListener(TravelsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:

                // Row 0 lies outside previews, so a row maps to previews at row − 1, and the check
                // skips playing when only row 0 is visible. Example: a last visible row of 4 plays
                // previews.get(3).
                if (activity.loaded && activity.previews != null && activity.previews.size() != 0 && activity.listView.getLastVisiblePosition() != 0) {

                    String soundUrl = activity.previews.get(activity.listView.getLastVisiblePosition() - 1).getSoundRecordingUrl();

                    // An entry without a recording leaves any clip already playing untouched.
                    if (soundUrl == null || soundUrl.isEmpty()) {
                        break;
                    }

                    if (player != null) {
                        player.release();
                        player = null;
                    }

                    player = new MediaPlayer();

                    try {
                        player.setDataSource(soundUrl);
                        player.prepareAsync();
                        player.setOnPreparedListener(new TravelsPreviewPreparedListener(this));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
        }
    }

    /**
     * Releases the clip that is playing or preparing, if any; the screen calls this in onDestroy.
     */
    void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
