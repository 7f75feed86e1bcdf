/*
 * Drives slideshow autoplay as a task that reposts itself on activity.handler. Each run shows
 * activity.currentIndex in the pager. When active, it also starts that slide's clip if the slide
 * has sound. It then posts itself again after the longer of 5 seconds or the clip length. The last
 * slide ends the loop and restores the play icon; a paused run removes pending posts instead.
 */
package com.ralnodex.lanneto.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.ralnodex.lanneto.R;

import java.io.IOException;
import java.util.Date;

class TravelsPlayRunnable implements Runnable {
    final TravelsPlayActivity activity;
    /**
     * The wait before the next slide, recomputed on every run; the 1000 set in the constructor is
     * replaced before its first use.
     */
    private long delayMillis;

    TravelsPlayRunnable(TravelsPlayActivity activity) {
        this.activity = activity;
        this.delayMillis = 1000;
    }

    @Override
    public void run() {
        // Unmutes the music stream on every run, before any clip can start.
        activity.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        // When paused, the index is taken from the page on screen, so the slide on screen stays
        // shown instead of skipping ahead, and its sound is silenced.
        if (!activity.active) {
            activity.currentIndex = activity.pager.getCurrentItem();
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }
        }

        int totalCount = activity.travelPres.size();
        int currentPosition = activity.currentIndex + 1;
        // Caption text for slide 0 is written here; for other slides it comes from
        // TravelsPlayPageChangeListener when the pager's selected page changes.
        if (activity.currentIndex == 0) {
            int currentDay = activity.travelPres.get(0).getDaysIndex();
            String preIndexString = "第" + currentDay + "天" + (currentPosition) + "/" + totalCount;
            activity.timeView.setText(preIndexString);

            String titleString = activity.travelPres.get(0).getFeelingDesc();
            activity.titleView.setText(titleString);

            String soundRecordingUrl = activity.travelPres.get(0).getSoundRecordingUrl();

            String placeIdString = activity.travelPres.get(0).getSpotName();
            activity.dateView.setText(placeIdString);

            Date dateStampDate = activity.travelPres.get(0).getShootTime();
            activity.countView.setText(activity.dateFormat.format(dateStampDate));

            String imageUrl = activity.travelPres.get(0).getPicUrl_Full();
        }

        activity.pager.setCurrentItem(activity.currentIndex);

        int soundSeconds = 0;

        soundSeconds = activity.travelPres.get(activity.currentIndex).getSoundSeconds();

        String soundUrl = activity.travelPres.get(activity.currentIndex).getSoundRecordingUrl();

        // Each slide gets a fresh player and the previous one is released first. Slides with 0
        // seconds of sound, and paused runs, play nothing.
        if (soundSeconds != 0 && activity.active) {

            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }

            activity.mediaPlayer = new MediaPlayer();
            try {
                activity.mediaPlayer.setDataSource(soundUrl);
                activity.mediaPlayer.setOnPreparedListener(new TravelsPlayPreparedListener(this));
                activity.mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }
        }


        // Example: a 3-second clip waits 5000 ms and a 12-second clip waits 12000 ms. Slides
        // without sound (0 seconds) also wait 5000 ms.
        if (soundSeconds <= 5) {
            delayMillis = 5000;
        } else {
            delayMillis = soundSeconds * 1000;
        }
        // The last slide ends the loop: pending posts are removed and active is cleared, so the
        // button's next tap counts as play.
        if (activity.currentIndex == totalCount - 1) {
            activity.handler.removeCallbacks(activity.autoPlayTask);
            activity.prevButton.setImageResource(R.drawable.icon_play);
            activity.active = false;
        } else {
            if (activity.active) {
                // The index advances before posting, so the next run shows the following slide.
                // With 5 slides, the runs show 0 through 4, and the run at 4 stops.
                activity.currentIndex++;
                activity.handler.postDelayed(this, delayMillis);
            }else{
                activity.handler.removeCallbacks(activity.autoPlayTask);
            }
        }
    }
}
