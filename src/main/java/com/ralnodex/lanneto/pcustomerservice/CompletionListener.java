/*
 * Playback completion callback that MessageAdapter.playVoice attaches to its MediaPlayer after
 * each start, holding that adapter.
 */
package com.ralnodex.lanneto.pcustomerservice;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final MessageAdapter adapter;

    CompletionListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
