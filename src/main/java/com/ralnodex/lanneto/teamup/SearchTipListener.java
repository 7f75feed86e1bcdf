package com.ralnodex.lanneto.teamup;

/**
 * 联想词监听
 *
 */
public interface SearchTipListener {
	 /**
     * 选择了联想搜索提示词
     * @param tip
     */
	public abstract void onTipChosen(String tip);
}
