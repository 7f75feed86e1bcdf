/*
 * Builds the side popup that lists categories in an expandable list with every group opened, at
 * three quarters of the screen width and full height. Building it dims the activity to alpha 0.2,
 * and PopupDismissListener5 restores full alpha on dismiss. Touches that end above the inner
 * layout dismiss it through PopupOutsideTouchListener.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;

public class CategoryPopupWindow extends PopupWindow {
	final ShopPingProductListActivity activity;
	View contentView;

	public CategoryPopupWindow(final ShopPingProductListActivity activity,
			Activity context) {
		super(context);

		this.activity = activity;

		// 获取自定义布局文件的视图
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.category_pop, null);
		ExpandableListView categoriesGroupList = (ExpandableListView) contentView
				.findViewById(R.id.category_pop_group_list);

		categoriesGroupList.setAdapter(new CategoryExpandableAdapter(activity));
		// 展开所有分组
		int count = categoriesGroupList.getCount();
		for (int i = 0; i < count; i++) {
			categoriesGroupList.expandGroup(i);
		}

		// 弹出窗体宽度为屏幕宽度的3/4
		int width = context.getWindowManager().getDefaultDisplay()
				.getWidth() / 4 * 3;
		int height = ViewGroup.LayoutParams.MATCH_PARENT;

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(width);
		// 设置弹出窗体的高
		this.setHeight(height);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.LeftRightPopWindowanimation);

		activity.setWindowAlpha(0.2f);
		this.setOnDismissListener(new PopupDismissListener5(activity));

		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);

		contentView.setOnTouchListener(new PopupOutsideTouchListener(this));
	}
}
