package com.ralnodex.lanneto.dialog;

/**
 * A button of an ActionSheetDialog was tapped: position -1 is the cancel button, then 0.. the
 * destructive buttons followed by the others. The dialog calls onItemClick.
 */
public interface ConfirmCallback {

	void onItemClick(Object dialog, int position);
}
