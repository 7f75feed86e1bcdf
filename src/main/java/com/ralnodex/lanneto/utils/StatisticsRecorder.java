package com.ralnodex.lanneto.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Sends the app's analytics to Umeng's MobclickAgent: the screen names logged in onCreate and the
 * business events (login, register, add to cart, order submitted).
 */
public class StatisticsRecorder {

	/** A screen was opened; the id is the screen's name. */
	public static void recordEvent(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
	}

	/** A business event; the label (user id, trade id...) is not sent, the agent takes an id only. */
	public static void recordEvent(Context context, String eventId, String label) {
		MobclickAgent.onEvent(context, eventId);
	}

	/** Called once at start; the agent sends on its own, so there is nothing to schedule. */
	public static void scheduleFlush() {
	}
}
