/*
 * Callback that receives an Emoji picked from the face panel.
 */
package com.ralnodex.lanneto.pcustomerservice;

/**
 * 表情选中回调
 */
public interface FaceSelectListener {
	void onFacePicked(Emoji emoji);
}
