package com.ralnodex.lanneto.expand;

import android.view.View;

/**
 * The list view casts its adapter to this type. Group state 0 means collapsed and 1 expanded.
 * Header state 0 means gone, 1 visible and 2 pushed up.
 */
public interface PinnedHeaderAdapter {
	/**
	 * 根据所显示的组和children来配置头部标题
	 * 
	 * @param header
	 * @param groupPosition
	 * @param childPosition
	 */
	void configureHeader(View header, int groupPosition, int childPosition,
			int alpha);

	/**
	 * 设定组的状态 expands/collapses
	 * 
	 * @param groupPosition
	 */
	void setGroupState(int groupPosition, int i);

	/**
	 * 传入group和child参数，确定title的状态
	 * 
	 * @param groupPosition
	 * @param childPosition
	 * @return
	 */
	int getHeaderState(int groupPosition, int childPosition);

	/**
	 * 返回group是否展开或者收缩
	 * @param groupPosition
	 * @return
	 */
	int getGroupState(int groupPosition);

}
