package com.ralnodex.lanneto.uiutil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * The "mm:ss" timer of the voice recorder. With code 1 it counts up once a second (recording),
 * with code 2 it counts down (playing back) and, on reaching 00:00, stops and tells its
 * CountdownCallback.
 */
public class Anticlockwise extends TextView {

	private int seconds;
	private int code = 1;
	private boolean running;
	private CountdownCallback callback;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			seconds += code == 2 ? -1 : 1;
			showTime();
			if (code == 2 && seconds <= 0) {
				pauseTiming();
				if (callback != null) {
					callback.onCountdownEnd();
					callback.onCountdownStart();
				}
			} else {
				postDelayed(this, 1000);
			}
		}
	};

	public Anticlockwise(Context context, AttributeSet attrs) {
		super(context, attrs);
		showTime();
	}

	public void initTime(long seconds) {
		pauseTiming();
		setSeconds((int) seconds);
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
		showTime();
	}

	/** 1 counts up, 2 counts down. */
	public void setCode(int code) {
		this.code = code;
	}

	public void setOnTimeCompleteListener(CountdownCallback callback) {
		this.callback = callback;
	}

	public void startTiming() {
		if (!running) {
			running = true;
			postDelayed(tick, 1000);
		}
	}

	public void pauseTiming() {
		running = false;
		removeCallbacks(tick);
	}

	private void showTime() {
		setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
	}
}
