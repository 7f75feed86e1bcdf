/*
 * Builds the pairing popup from the shopping_car_dialog_1 layout. It holds a list filled by a
 * TieListAdapter and a confirm button with a ConfirmClickListener, both given this window. The
 * window and its content view are then handed to PopupWindowUtils.setupPopupWindow.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PopupWindowUtils;

public class TiePopupWindow extends PopupWindow {

	private View contentView;
	int position;
	/**
	 * The cart activity is kept here for the helpers, while the Activity parameter supplies the
	 * window's context and the layout inflater.
	 */
	final ShoppingCarActivity activity;

	public TiePopupWindow(ShoppingCarActivity activity,
			Activity parentActivity, int position) {
		super(parentActivity);

		this.activity = activity;
		this.position = position;

		LayoutInflater layoutInflater = (LayoutInflater) parentActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = layoutInflater.inflate(R.layout.shopping_car_dialog_1,
				null);

		ListView listView = (ListView) contentView
				.findViewById(R.id.shopping_car_list);
		
		Button button = (Button) contentView
				.findViewById(R.id.shopping_car_affirm);
		button.setOnClickListener(new ConfirmClickListener(this));
		
		TieListAdapter adapter = new TieListAdapter(this);
		listView.setAdapter(adapter);

		// Called last, after the list and the button are wired.
		PopupWindowUtils.setupPopupWindow(this, contentView);

	}
}
