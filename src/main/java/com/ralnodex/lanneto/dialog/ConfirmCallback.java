package com.ralnodex.lanneto.dialog;

/**
 * A button of an ActionSheetDialog was tapped: position -1 is the cancel button, then 0.. the
 * destructive buttons followed by the others. The screens implement it under one of two names
 * (onItemClick or onDialogSelect); the dialog calls onItemClick, which by default passes on to
 * onDialogSelect.
 */
public interface ConfirmCallback {

	default void onItemClick(Object dialog, int position) {
		onDialogSelect(dialog, position);
	}

	default void onDialogSelect(Object dialog, int position) {
	}
}
