/*
 * Counts down on ThridBindActivity's send-code button. Each tick shows the whole seconds left, and
 * when it finishes the original label returns and the button is enabled again.
 */
package com.ralnodex.lanneto.activity;

import android.os.CountDownTimer;

class SmsCountDownTimer2 extends CountDownTimer {
	final ThridBindActivity context;

	SmsCountDownTimer2(ThridBindActivity thridBindActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
		context = thridBindActivity;
    }

    @Override
    public void onFinish() {
    	context.sendCodeButton.setText("发送验证码");
        context.sendCodeButton.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    	// Integer division truncates, so 59,800 ms left shows "59s".
    	context.sendCodeButton.setText(millisUntilFinished / 1000 + "s");
    }
}
