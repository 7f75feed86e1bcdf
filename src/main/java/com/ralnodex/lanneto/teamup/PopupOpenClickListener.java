/*
 * Opens a service-selection popup at the bottom of the screen. It inflates the popup layout,
 * attaches a TieListAdapter with item and confirm listeners, dims the window and shows the popup
 * anchored to the fragment's list view. The popup is kept in fragment.popupWindow. The item and
 * confirm listeners receive this listener rather than the fragment, and PopupDismissListener is
 * called when the popup closes.
 */
package com.ralnodex.lanneto.teamup;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

// 选择服务相关的点击事件监听器
class PopupOpenClickListener implements View.OnClickListener {
	final ShopPingDetailsFragment fragment;

	PopupOpenClickListener(ShopPingDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		View popupView = View.inflate(this.fragment.getActivity(), R.layout.popup_price_list, null);

		// 设置popup窗体相应的控件
		ListView tieListView = (ListView) popupView
				.findViewById(R.id.lv_service_select);
		TextView tieConfirm = (TextView) popupView
				.findViewById(R.id.tv_date_confirm);

		// 加载相应的数据
		tieListView.setAdapter(new TieListAdapter(this.fragment));

		// 设置相应的监听
		tieListView.setOnItemClickListener(new TieItemClickListener(this));
		tieConfirm.setOnClickListener(new ConfirmClickListener(this));

		// Full screen width, with height from its content.
		this.fragment.popupWindow = new PopupWindow(popupView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// Set up to work with the soft keyboard, resizing instead of being covered when the
		// keyboard opens.
		this.fragment.popupWindow
				.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.fragment.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// A PopupWindow only closes on outside touches when it has a background drawable, hence
		// the empty BitmapDrawable; focusable lets it take key events such as Back.
		this.fragment.popupWindow.setOutsideTouchable(true);
		this.fragment.popupWindow.setFocusable(true);
		this.fragment.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The window is dimmed before the popup is shown.
		this.fragment.setWindowAlpha(0.3f);
		this.fragment.popupWindow
				.setOnDismissListener(new PopupDismissListener(this.fragment));
		this.fragment.popupWindow
				.setAnimationStyle(android.R.style.Animation_InputMethod);
		this.fragment.popupWindow.showAtLocation(this.fragment.listView, Gravity.BOTTOM,
				0, 0);
	}
}
