/*
 * Shows short toasts with a custom layout, either at the default position or centered. Each call
 * cancels the toast held in the static field before making a new one, so quick successive messages
 * replace each other rather than queue.
 */
package com.ralnodex.lanneto.utils;

import static android.widget.Toast.LENGTH_SHORT;
import static android.widget.Toast.makeText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnodex.lanneto.R;

/**
 * 简化了原生Toast</br>
 * 用于消息提示</br>
 */
@SuppressLint("InflateParams")
public class ToastUtil {

	private static TextView messageView;
	private static Toast toast;

	public static final void show(final Context context, final String message) {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}

		// makeText's default view is swapped for the inflated toast_layout below, so the message
		// is also set on that layout's own TextView.
		toast = makeText(context, message, LENGTH_SHORT);

		final View inflate = LayoutInflater.from(context).inflate(
				R.layout.toast_layout, null);
		messageView = (TextView) inflate.findViewById(R.id.tv_toast_message);

		toast.setView(inflate);
		messageView.setText(message);
		toast.show();
	}

	public static final void showCentered(final Context context,
			final String message) {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}

		toast = makeText(context, message, LENGTH_SHORT);

		final View inflate = LayoutInflater.from(context).inflate(
				R.layout.toast_layout, null);
		messageView = (TextView) inflate.findViewById(R.id.tv_toast_message);

		toast.setView(inflate);
		messageView.setText(message);
		// Centered with zero offsets. Otherwise the same as show.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
