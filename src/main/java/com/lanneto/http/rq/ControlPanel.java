/*
 * Serializable form section that groups a list of ControlItem inputs with a title, tips, a display
 * mode number and a uniqueness flag, all stored as set with no checks.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class ControlPanel implements Serializable {

	/**
	 * 控制板块项类型：array[ControlItem]必有：是说明：
	 */
	private List<ControlItem> ControlList;
	/**
	 * 输入项是否必须唯一类型：Boolean必有：是说明：
	 */
	private boolean QtyIdentity;
	/**
	 * 输入项提示类型：String必有：是说明：
	 */
	private String Tips;
	/**
	 * 输入项名称类型：String必有：是说明：
	 */
	private String Title;
	/**
	 * 输入项显示模式类型：Int必有：是说明：1：顶行标题，非表格2：左侧标题，左右结构，类表格3：上下结构，上标题下输入项4：无标题，下输入项5：列表形式（一般做为表格行表头格式，或者无标题模式；
	 * 列表单项限定字符串输入，对应生成的控件将根据指定格式设置提交值）Int = {1 | 2 | 3 | 4 | 5}
	 */
	private int ViewType;

	/**
	 * Returns the stored list itself, so edits made through it change this panel; it is null until
	 * setControlList runs.
	 */
	public List<ControlItem> getControlList() {
		return ControlList;
	}

	public boolean getQtyIdentity() {
		return QtyIdentity;
	}

	public String getTips() {
		return Tips;
	}

	public String getTitle() {
		return Title;
	}

	/**
	 * Reads 0 on a new panel, since nothing assigns a default mode.
	 */
	public int getViewType() {
		return ViewType;
	}

	public void setControlList(List<ControlItem> controlList) {
		ControlList = controlList;
	}

	public void setQtyIdentity(boolean qtyIdentity) {
		QtyIdentity = qtyIdentity;
	}

	public void setTips(String tips) {
		Tips = tips;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setViewType(int viewType) {
		ViewType = viewType;
	}
}
