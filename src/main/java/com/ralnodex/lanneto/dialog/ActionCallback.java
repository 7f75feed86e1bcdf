package com.ralnodex.lanneto.dialog;

/**
 * An ActionSheetDialog was dismissed: the dialog calls onDismiss.
 */
public interface ActionCallback {

	void onDismiss(Object dialog);
}
