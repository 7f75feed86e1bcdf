/*
 * Builds a plain two-button dialog in code: a vertical white panel with a title, a message and a
 * row of two buttons that share the width evenly. builder() must run before any setter or show(),
 * because it creates the dialog and every view the other methods use. Each text view and button
 * starts hidden and becomes visible only once it is given content, so unused parts leave no gap. A
 * button tap first dismisses the dialog and then calls the listener given for that button.
 */
package com.ralnodex.lanneto.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A two-button question ("请选择类型": 投诉 / 举报, "确定删除吗？": 确定 / 取消). builder() starts
 * it, the setters fill it and return the builder, show() shows it. A tap on a button closes the
 * dialog and calls that button's listener.
 */
public class ActionSheetBuilder {

	private final Context context;
	private Dialog dialog;
	private TextView titleView;
	private TextView messageView;
	private Button positiveButton;
	private Button negativeButton;

	public ActionSheetBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Each call creates a fresh dialog and views and replaces the stored references, so calling it
	 * again drops everything set before.
	 */
	public ActionSheetBuilder builder() {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(0xFFFFFFFF);
		titleView = text();
		messageView = text();
		content.addView(titleView);
		content.addView(messageView);
		LinearLayout buttons = new LinearLayout(context);
		positiveButton = new Button(context);
		negativeButton = new Button(context);
		// Width 0 with weight 1 splits the row between the visible buttons; the second button gets
		// its own copy of the params.
		LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		buttons.addView(positiveButton, half);
		buttons.addView(negativeButton, new LinearLayout.LayoutParams(half));
		// Hidden until setPositiveButton or setNegativeButton gives a label; a GONE button takes
		// no weight, so a lone visible button fills the row.
		positiveButton.setVisibility(View.GONE);
		negativeButton.setVisibility(View.GONE);
		content.addView(buttons);
		dialog.setContentView(content);
		return this;
	}

	private TextView text() {
		TextView view = new TextView(context);
		view.setTextColor(0xFF333333);
		view.setGravity(Gravity.CENTER);
		view.setPadding(30, 30, 30, 30);
		view.setVisibility(View.GONE);
		return view;
	}

	/**
	 * A null or empty value hides the view, so a dialog without a title shows no padded blank
	 * line.
	 */
	private static void setText(TextView view, String value) {
		view.setText(value);
		view.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
	}

	public ActionSheetBuilder setTitle(String title) {
		setText(titleView, title);
		return this;
	}

	public ActionSheetBuilder setMessage(String message) {
		setText(messageView, message);
		return this;
	}

	private ActionSheetBuilder setButton(Button button, String label, final View.OnClickListener listener) {
		button.setText(label);
		button.setVisibility(View.VISIBLE);
		// The dialog closes before the listener runs, and a null listener only closes it.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
		return this;
	}

	public ActionSheetBuilder setPositiveButton(String label, View.OnClickListener listener) {
		return setButton(positiveButton, label, listener);
	}

	public ActionSheetBuilder setNegativeButton(String label, View.OnClickListener listener) {
		return setButton(negativeButton, label, listener);
	}

	public void show() {
		dialog.show();
	}
}
