package com.ralnodex.lanneto.dialog;

/**
 * Where ActionSheetDialog shows: Alert in the middle of the screen, ActionSheet at the bottom.
 */
public enum DialogStyle {
	ActionSheet, Alert
}
