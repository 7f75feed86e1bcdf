/*
 * Shows a reply popup at the bottom of the message details screen. It inflates popup_login and
 * gives its text field and confirm row to a ReplyClickListener2, together with the id of the
 * message's author. The window is stored in activity.popup and dimmed to 0.8 alpha while it is
 * open, and DetailsPopupDismissListener is registered to run when the popup closes.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ralnodex.lanneto.R;

class DetailsActionClickListener implements View.OnClickListener
{
	final ShoppingVipMessageDetailsActivity activity;
	
	DetailsActionClickListener(ShoppingVipMessageDetailsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		final int userId = activity.message.getUser().getID();
		View popupView = View.inflate(activity.getApplicationContext(),
				R.layout.popup_login, null);
		final EditText content =(EditText) popupView.findViewById(R.id.et_name_input);
		RelativeLayout login = (RelativeLayout) popupView.findViewById(R.id.vip_center_rlt_Confirm_Cashing);
		
		login.setOnClickListener(new ReplyClickListener2(this, content, userId));
		
		activity.popup = new PopupWindow(popupView,LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// INPUT_METHOD_NEEDED combined with ADJUST_RESIZE lets the soft keyboard open for the text
		// field and resize the layout instead of covering the popup.
		activity.popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		activity.popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		activity.popup.setOutsideTouchable(true);
		activity.popup.setFocusable(true);
		// The popup needs a non-null background, together with outside-touchable and focusable, to
		// close on a tap outside it.
		activity.popup.setBackgroundDrawable(new BitmapDrawable());
		
		activity.setWindowAlpha(0.8f);
		activity.popup.setOnDismissListener(new DetailsPopupDismissListener(activity));
		
		activity.popup.setAnimationStyle(android.R.style.Animation_InputMethod);
		activity.popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		activity.popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		activity.popup.showAtLocation(activity.userLayout, Gravity.BOTTOM, 0, 0);
	}
}
