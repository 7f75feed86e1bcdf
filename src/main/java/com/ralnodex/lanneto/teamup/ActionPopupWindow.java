/*
 * Builds a confirm-or-cancel popup from the check_delete_popup_view layout for the list fragment
 * that owns it. The cancel label only dismisses it. The delete label goes to
 * ConfirmClickListener2, which dismisses the popup and then deletes, on a background thread, the
 * ask that the fragment marked beforehand.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

public class ActionPopupWindow extends PopupWindow {
	/**
	 * Kept so the click listeners can reach the fragment's ask list, data loader and marked index.
	 */
	final WenDaListFragment2 owner;
	private View contentView;

	public ActionPopupWindow(WenDaListFragment2 f, Activity context) {
		super(context);
		owner = f;
		LayoutInflater layout_inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		contentView = layout_inflater.inflate(R.layout.check_delete_popup_view,
				null);

		TextView delete = (TextView) contentView.findViewById(R.id.check_word_delete);
		TextView cancel = (TextView) contentView.findViewById(R.id.check_word_cancel);

		cancel.setOnClickListener(new DismissClickListener2(this));

		delete.setOnClickListener(new ConfirmClickListener2(this));

		setContentView(contentView);

		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// A focusable popup takes key and touch focus, so the back key and outside touches reach
		// it instead of the list behind it.
		this.setFocusable(true);

		this.setAnimationStyle(R.style.MyDialogStyleBottom); 

		// A background drawable lets the popup close on outside touches on older platform
		// versions. The background is fully transparent.
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		this.setAnimationStyle(android.R.style.Animation_InputMethod);

	}
}
