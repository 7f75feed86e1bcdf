/*
 * Builds the popup shown when a poll reply carries the "Error" command; its button resumes polling
 * through ConfirmPopupClickListener. Creating it dims the activity window to 0.3 alpha at once,
 * and the dismiss listener restores it, so the window stays dim until the popup is dismissed.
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

public class ConfirmPopupWindow extends PopupWindow {

  final ShoppingVipPcustomerServiceActivity activity;

  @SuppressWarnings("deprecation")
  public ConfirmPopupWindow(ShoppingVipPcustomerServiceActivity activity, Activity context) {

    // The inflater comes from context, while activity is kept for the click listener and the
    // dimming.
    super(context);
    this.activity = activity;
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = inflater.inflate(R.layout.isresult, null);
    TextView cancelTxt = (TextView) contentView.findViewById(R.id.choice_sex_indiffrence);
    // 取消按钮
    // 点击取消按钮响应的方法
    cancelTxt.setOnClickListener(new ConfirmPopupClickListener(this));
    // 将layout内的控件显示在contentView中
    this.setContentView(contentView);
    // 设置弹出窗体的宽
    this.setWidth(LayoutParams.WRAP_CONTENT);
    // 设置弹出窗体的高
    this.setHeight(LayoutParams.WRAP_CONTENT);
    this.setBackgroundDrawable(new BitmapDrawable());
    activity.setWindowAlpha(0.3f);// 为了让背景变暗淡
    this.setOnDismissListener(new WindowAlphaResetListener(activity)); // 这里要记得设置消失时的监听，让背景变回正常
    // The input-method animation is used for showing and hiding.
    this.setAnimationStyle(android.R.style.Animation_InputMethod);
  }
  /**
   * Holds the inflated layout, assigned in the constructor before setContentView.
   */
  private View contentView;
}
