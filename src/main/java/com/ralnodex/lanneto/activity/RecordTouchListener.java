/*
 * Drives a single record button through a state machine kept in activity.recordMode: 1 ready, 2
 * recording, 3 recorded, 4 playing and 5 paused. A press starts a recording, starts playback or
 * pauses it; a release ends a recording or leaves the pause for mode 3. Recording writes a WAV
 * file through ExtAudioRecorder under folderPath. Playback uses a MediaPlayer prepared on that
 * file when a take ends. The take length is parsed from the timer's text.
 */
package com.ralnodex.lanneto.activity;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.entity.ExtAudioRecorder;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.io.IOException;

class RecordTouchListener implements View.OnTouchListener {
    final TravelsRecordActivity activity;
    /**
     * Folder prefix captured from activity.folderPath at the first recording. Since folderPath is
     * rewritten on each take, keeping the prefix stops suffixes from piling up: base "/r/" gives
     * "/r/0" every time, not "/r/00".
     */
    private String basePath;


    RecordTouchListener(TravelsRecordActivity recordActivity) {
        activity = recordActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        switch (motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                if (activity.recordMode == 1)
                {
                    activity.recordButton.setBackgroundResource(R.drawable.record_btn_recording_018d);
                    activity.recordMode = 2;
                    activity.timer.setCode(1);
                    activity.timer.startTiming();
                    activity.timer.setTextColor(activity.getResources().getColor(R.color.main_question_time_bg));
                    if (activity.audioRecorder == null) {
                        activity.audioRecorder = ExtAudioRecorder.getInstanse(false);
                    }
                    if (basePath == null) {
                        basePath = activity.folderPath;
                    }
                    // From the preview, the file is named by the entry position, otherwise by 0;
                    // base "/r/" with position 3 gives "/r/3lv.wav".
                    if ("From_PRE_TORECORD".equals(activity.action)) {
                        activity.folderPath = (basePath + activity.position);
                    } else {
                        activity.folderPath = (basePath + 0);
                    }
                    activity.audioRecorder.setOutputFile(activity.folderPath + "lv.wav");
                    activity.audioRecorder.prepare();
                    activity.audioRecorder.start();
                }else if (activity.recordMode == 3){
                    activity.recordButton.setBackgroundResource(R.drawable.record_btn_playing_0308);
                    activity.recordMode = 4;
                    // Resuming an existing recording opened from the preview keeps the timer's
                    // current value; otherwise the timer is first reset to the take length in
                    // seconds.
                    if ("From_PRE_TORECORD".equals(activity.action) && activity.secondsText!= null
                            && activity.hasRecording) {

                        // recordOffset is a position in milliseconds saved on pause; 0 means
                        // playback starts from the beginning.
                        if (activity.recordOffset>0){
                            activity.player.seekTo(activity.recordOffset);
                        }
                        activity.player.start();
                        activity.timer.setCode(2);
                        activity.timer.startTiming();
                    }else {
                        activity.timer.setSeconds(activity.seconds);
                        if (activity.recordOffset>0){
                            activity.player.seekTo(activity.recordOffset);
                        }
                        activity.timer.setCode(2);
                        activity.timer.startTiming();
                        activity.player.start();
                    }
                }else if (activity.recordMode == 4){
                    activity.recordButton.setBackgroundResource(R.drawable.record_btn_normal_0307);
                    activity.recordMode = 5;
                    activity.player.pause();
                    // Saves where playback stopped, so the next press in mode 3 seeks back to it.
                    activity.recordOffset = activity.player.getCurrentPosition();
                    activity.timer.pauseTiming();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (activity.recordMode == 2)
                {
                    // The timer text must be minutes:seconds with integer parts; for example,
                    // "01:05" gives 65.
                    activity.recordName = activity.timer.getText().toString();
                    String[] s = activity.recordName.split(":");
                    int min = Integer.parseInt(s[0]);
                    int sec = Integer.parseInt(s[1]);
                    activity.seconds = (min * 60 + sec);
                    // Once isRecording is set, later takes no longer overwrite time, which
                    // RecordCountdownCallback reads back. This runs before the length check, so a
                    // first take under 2 seconds is stored too.
                    if (!activity.isRecording) {
                        AppPreferences.putInt(activity,"time", activity.seconds);
                        activity.isRecording = true;
                    }
                    // A take under 2 seconds, such as "00:01", is discarded: the timer is reset,
                    // the recorder is released and the mode returns to 1 for a retry.
                    if (activity.seconds < 2) {
                        activity.timer.pauseTiming();
                        activity.timer.setSeconds(0);
                        activity.timer.pauseTiming();
                        activity.timer.setTextColor(activity.getResources().getColor(R.color.travels_record));
                        Toast.makeText(activity, "录音不能小于2秒哦", Toast.LENGTH_SHORT).show();
                        activity.audioRecorder.stop();
                        activity.audioRecorder.release();
                        activity.audioRecorder = null;
                        activity.recordMode = 1;
                    } else {
                        activity.audioRecorder.stop();
                        activity.audioRecorder.release();
                        activity.audioRecorder = null;
                        activity.player = new MediaPlayer();
                        // A failure to open the file is only logged, and the mode still moves to
                        // 3.
                        try {
                            activity.player.setDataSource(activity.folderPath + "lv.wav");
                            activity.player.prepare();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        activity.recordButton.setBackgroundResource(R.drawable.record_btn_normal_0307);
                        activity.recordMode = 3;
                        activity.timer.pauseTiming();
                        activity.stopButton.setVisibility(View.VISIBLE);
                    }
                }else if (activity.recordMode == 5){
                    activity.recordName = activity.timer.getText().toString();
                    String[] s = activity.recordName.split(":");
                    int min = Integer.parseInt(s[0]);
                    int sec = Integer.parseInt(s[1]);
                    activity.seconds = (min * 60 + sec);
                    activity.recordMode = 3;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
