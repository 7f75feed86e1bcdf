package com.ralnodex.lanneto.dialog;

/**
 * An ActionSheetDialog was dismissed. The screens implement it as onDismiss or onDialogCancel;
 * the dialog calls onDismiss, which by default passes on to onDialogCancel.
 */
public interface ActionCallback {

	default void onDismiss(Object dialog) {
		onDialogCancel(dialog);
	}

	default void onDialogCancel(Object dialog) {
	}
}
