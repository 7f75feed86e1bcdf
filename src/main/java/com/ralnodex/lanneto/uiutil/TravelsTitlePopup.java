package com.ralnodex.lanneto.uiutil;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;

/**
 * Popup to give a travel note its title (layout popupwindow_travels_settitle). What is typed is
 * kept by TitleTextWatcher in the preferences "travels_title" and "title_is_null"; the caller's
 * listener on tv_em_tf1 reads them there. A lift above the panel shop_type_layout closes it.
 */
public class TravelsTitlePopup extends PopupWindow {

	View contentView;
	EditText titleEdit;

	public TravelsTitlePopup(Activity activity, View.OnClickListener listener) {
		super(activity);
		contentView = View.inflate(activity, R.layout.popupwindow_travels_settitle, null);
		titleEdit = (EditText) contentView.findViewById(R.id.et_travels_title);
		titleEdit.addTextChangedListener(new TitleTextWatcher(this, activity));
		contentView.findViewById(R.id.tv_em_tf1).setOnClickListener(listener);
		contentView.setOnTouchListener(new OutsideTouchListener(this));
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x80000000));
	}
}
