/*
 * Drives FindPasswordActivity's send-code button during a countdown. Each tick shows the whole
 * seconds left, and finishing restores the idle label and re-enables the button.
 */
package com.ralnodex.lanneto.activity;

import android.os.CountDownTimer;

class FindPasswordCountDownTimer extends CountDownTimer {
	final FindPasswordActivity activity;

	FindPasswordCountDownTimer(FindPasswordActivity findPasswordActivity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = findPasswordActivity;
	}

	@Override
	public void onFinish() {
		activity.btnSendCode.setText("\u53d1\u9001\u9a8c\u8bc1\u7801");
		activity.btnSendCode.setEnabled(true);
	}

	@Override
	public void onTick(long paramLong) {
		// Integer division truncates, so 59,999 ms left shows as 59s.
		activity.btnSendCode.setText(paramLong / 1000 + "s");
	}
}
