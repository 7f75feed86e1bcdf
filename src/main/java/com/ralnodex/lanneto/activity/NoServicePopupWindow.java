/*
 * Builds the popup shown for the "NoServiceOnline" poll command, after polling has been stopped.
 * Its confirm button finishes the activity through NoServiceClickListener. Like
 * ConfirmPopupWindow, it dims the activity window to 0.3 alpha on construction and relies on
 * WindowAlphaResetListener to restore it on dismiss.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

public class NoServicePopupWindow extends PopupWindow {
  final ShoppingVipPcustomerServiceActivity activity;
  private View contentView;

  @SuppressWarnings("deprecation")
  public NoServicePopupWindow(ShoppingVipPcustomerServiceActivity activity, Activity context) {
    // The popup is tied to context, while activity supplies the dimming and the finish call.
    super(context);
    this.activity = activity;
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = inflater.inflate(R.layout.isnoresult, null);
    TextView messageTxt = (TextView) contentView.findViewById(R.id.message_txt_062f);
    TextView confirmTxt = (TextView) contentView.findViewById(R.id.no_service_confirm);
    // 确定按钮
    // 点击确定按钮响应的方法
    confirmTxt.setOnClickListener(new NoServiceClickListener(this));

    // 将layout内的控件显示在contentView中
    this.setContentView(contentView);
    // 设置弹出窗体的宽
    this.setWidth(LayoutParams.WRAP_CONTENT);
    // 设置弹出窗体的高
    this.setHeight(LayoutParams.WRAP_CONTENT);
    this.setBackgroundDrawable(new BitmapDrawable());
    activity.setWindowAlpha(0.3f);// 为了让背景变暗淡
    this.setOnDismissListener(new WindowAlphaResetListener(activity)); // 这里要记得设置消失时的监听，让背景变回正常
    this.setAnimationStyle(android.R.style.Animation_InputMethod);
  }
}
