/*
 * Builds the VIP menu popup with four rows: comments, orders, coupons and refunds in progress.
 * Each row gets its own click listener, which works from the owning activity. The popup wraps its
 * content, takes focus and draws on a fully transparent background.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ralnodex.lanneto.R;

public class VipMenuPopupWindow extends PopupWindow {
	final ShopPingVIPCollectActivity activity;
	private View contentView;

	/**
	 * activity2 is the favorites screen the menu's listeners act on, while context only supplies
	 * the inflater service.
	 */
	public VipMenuPopupWindow(ShopPingVIPCollectActivity activity2, Activity context) {
		super(context);

		this.activity = activity2;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE); // 利用layoutInflater获得View
		contentView = inflater.inflate(R.layout.vip_top_pop, null);

		RelativeLayout comments = (RelativeLayout) contentView
				.findViewById(R.id.comments_layout);
		RelativeLayout orders = (RelativeLayout) contentView
				.findViewById(R.id.orders_layout);
		RelativeLayout coupons = (RelativeLayout) contentView
				.findViewById(R.id.coupons_layout);
		RelativeLayout refunds = (RelativeLayout) contentView
				.findViewById(R.id.refunds_in_progress_layout);

		// 评论
		comments.setOnClickListener(new VipMenuCommentsListener(this));
		// 订单
		orders.setOnClickListener(new VipMenuOrdersListener(this));
		coupons.setOnClickListener(new CouponsClickListener(this));
		refunds.setOnClickListener(new RefundsClickListener(this));

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimationPreview);

		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// This second animation style replaces the AnimationPreview style set earlier, so
		// CentenPopWindowanimation is the one in effect.
		this.setAnimationStyle(R.style.CentenPopWindowanimation);
	}
}
