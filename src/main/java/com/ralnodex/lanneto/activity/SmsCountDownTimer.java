/*
 * Countdown for the send-code button: each tick shows the whole seconds left, and finishing
 * restores the label and enables the button again.
 */
package com.ralnodex.lanneto.activity;

import android.os.CountDownTimer;

class SmsCountDownTimer extends CountDownTimer {

	final RegisterActivity activity;

	SmsCountDownTimer(RegisterActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setText("发送验证码");
		activity.sendCodeButton.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the remainder, so 59500 ms left shows as 59s.
		activity.sendCodeButton.setText(millisUntilFinished / 1000 + "s");
	}
}
