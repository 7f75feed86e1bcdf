package com.ralnodex.lanneto.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The modal "loading" dialog that tasks show in onPreExecute and dismiss when done.
 */
public class LoadingDialogUtils {

	/** Creates and shows the loading dialog; the caller keeps it and dismisses it. */
	public static Dialog showLoadingDialog(Context context) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(LoadingUtil.createLoadingView(context, "加载中..."));
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}
}
