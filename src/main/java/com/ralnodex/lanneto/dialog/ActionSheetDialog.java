/*
 * Builds a list-style dialog in code: title and message views only when non-empty, then one
 * full-width button per entry, placed at the bottom for ActionSheet style or centred otherwise.
 * Positions count from 0 through the destructive labels and go on through the others; with two
 * destructive and one other label they are 0, 1 and 2, and the cancel button, added last, reports
 * -1. A tap calls the ConfirmCallback and then closes the dialog. Any close then reaches the
 * ActionCallback through the dismiss listener.
 */
package com.ralnodex.lanneto.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: optional title, message, then one button per destructive and other entry and
 * the cancel button. A tap reports its position to the ConfirmCallback (cancel = -1) and closes
 * the dialog; closing reports to the ActionCallback.
 */
public class ActionSheetDialog {

	public static final int CANCEL_POSITION = -1;

	private final Dialog dialog;
	private ActionCallback actionCallback;

	public ActionSheetDialog(String title, String msg, String cancel, String[] destructive,
			String[] others, Context context, DialogStyle style, final ConfirmCallback onItemClick) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(0xFFFFFFFF);
		if (title != null && !title.isEmpty()) {
			content.addView(text(context, title));
		}
		if (msg != null && !msg.isEmpty()) {
			content.addView(text(context, msg));
		}
		int position = 0;
		// Either array may be null and is skipped; the counter carries over, so the first other
		// label follows the last destructive one.
		for (String[] group : new String[][] { destructive, others }) {
			if (group == null) {
				continue;
			}
			for (String label : group) {
				content.addView(button(context, label, position++, onItemClick));
			}
		}
		// Only a null label leaves out the cancel button; an empty string still adds an unlabelled
		// one.
		if (cancel != null) {
			content.addView(button(context, cancel, CANCEL_POSITION, onItemClick));
		}
		dialog.setContentView(content);
		dialog.getWindow().setGravity(style == DialogStyle.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
		// This fires however the dialog closes (a button, dismiss(), or back when cancelable), and
		// actionCallback is read only then, so setCallback may be called after construction.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (actionCallback != null) {
					actionCallback.onDismiss(ActionSheetDialog.this);
				}
			}
		});
	}

	private static TextView text(Context context, String value) {
		TextView view = new TextView(context);
		view.setText(value);
		view.setTextColor(0xFF333333);
		view.setGravity(Gravity.CENTER);
		view.setPadding(30, 30, 30, 30);
		return view;
	}

	/**
	 * The item callback runs before dismiss(), and a null callback still lets the tap close the
	 * dialog.
	 */
	private Button button(Context context, String label, final int position, final ConfirmCallback callback) {
		Button button = new Button(context);
		button.setText(label);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null) {
					callback.onItemClick(ActionSheetDialog.this, position);
				}
				dismiss();
			}
		});
		return button;
	}

	public ActionSheetDialog setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		return this;
	}

	public ActionSheetDialog setCallback(ActionCallback callback) {
		this.actionCallback = callback;
		return this;
	}

	public void show() {
		dialog.show();
	}

	/**
	 * The isShowing check lets dismiss() be called on a closed dialog without a second dismissal.
	 */
	public void dismiss() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}
}
