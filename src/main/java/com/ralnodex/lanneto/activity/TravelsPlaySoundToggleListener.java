package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class TravelsPlaySoundToggleListener implements View.OnClickListener {
    final TravelsPlayActivity activity;

    TravelsPlaySoundToggleListener(TravelsPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            // autoPlay is the sound switch here. Turning it off pauses the current player and shows
            // the mute icon; turning it on calls start.
            if (activity.autoPlay) {
                activity.nextView.setImageResource(R.drawable.b_travels_phonto_play_btn_mute);
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.pause();
                }
                activity.autoPlay = false;
            } else {
                activity.nextView.setImageResource(R.drawable.b_travels_photo_play_btn_voice);
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.start();
                }
                activity.autoPlay = true;
            }
        }
    }
}
