/*
 * Opens a reply popup for one ask row. A tap first passes the double-tap guard and the network
 * check. A user with no stored session key is sent to the login screen instead. Otherwise a popup
 * is built from the reply layout, and its send area is wired to ReplyClickListener with the text
 * field and the row position, then shown at the bottom of the list's window. The popup is kept on
 * the adapter.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.LoginActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class AskReplyClickListener implements View.OnClickListener {
    final AskListAdapter2 adapter;
    /**
     * The adapter row position this listener was bound for; it is passed on unchanged to
     * ReplyClickListener.
     */
    private final int replyTabbedPosition;

    AskReplyClickListener(AskListAdapter2 adapter, int position) {
        this.adapter = adapter;
        replyTabbedPosition = position;
    }

    @Override
    public void onClick(View v) {

        if (!NetworkUtils.isFastDoubleClick()) {
            if (!NetworkUtils.isNetworkAvailable(this.adapter.fragment.getActivity())) {
                Toast.makeText(this.adapter.fragment.getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
                return;
            }
            this.adapter.sessionKey = AppPreferences.getString(this.adapter.fragment.getActivity(), "mSessionKey");
            // Both a missing key and an empty key count as logged out.
            if (this.adapter.sessionKey == null || this.adapter.sessionKey.equals("")) {
                Toast.makeText(this.adapter.fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                MobclickAgent.onEvent(this.adapter.fragment.getActivity(), "LoginViewController");
                Intent intent = new Intent(this.adapter.fragment.getActivity(), LoginActivity.class);
                this.adapter.fragment.startActivity(intent);
                return;
            }
            View view = View.inflate(this.adapter.fragment.getActivity(), R.layout.replyaskpopwindow, null);
            EditText comment = (EditText) view.findViewById(R.id.replyText);

            RelativeLayout topBar = (RelativeLayout) view.findViewById(R.id.replyAsk);
            // ReplyClickListener receives the text field itself, so it reads whatever the user has
            // typed when the send area is tapped.
            topBar.setOnClickListener(new ReplyClickListener(this,comment,replyTabbedPosition));


            int top = VipAskFragment.dpToPx(this.adapter.fragment.getActivity(), 205.0f);

            this.adapter.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable lets the EditText take input. Outside taps dismiss the popup, and the
            // background drawable is set so that this dismissal works on older Android versions.
            this.adapter.popupWindow.setFocusable(true);
            this.adapter.popupWindow.setOutsideTouchable(true);
            this.adapter.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            this.adapter.popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
            // With the input method needed and adjust-resize mode, the popup is laid out above the
            // soft keyboard rather than hidden behind it.
            this.adapter.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            this.adapter.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.adapter.popupWindow.showAtLocation(this.adapter.fragment.listView, Gravity.BOTTOM,0, 0);
        }
    }
}
