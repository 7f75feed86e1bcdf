/*
 * Builds a horizontal loading indicator in code: a progress bar, then white text, on a background
 * drawable. Also dismisses a progress dialog, but only when it is showing.
 */
package com.ralnodex.lanneto.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

/**
 * 
* <p>标题：加载提示工具类</p>
* <p>内容：用于加载提示工具类库</p>
 */
public class LoadingUtil {

	/**
	 * 得到自定义的loading
	 * @param context
	 * @param loadingText 加载文字
	 * @return
	 *
	 */
	public static View createLoadingView(Context context,String loadingText) {
			// The root's LinearLayout params are only a default; the container it is added to may
			// replace them.
			LinearLayout ll = new LinearLayout(context);
			ll.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			ll.setBackgroundResource(R.drawable.chatting_bg);
			ll.setPadding(0, 0, 0,0);
			ll.setOrientation(LinearLayout.HORIZONTAL);
			ll.setGravity(Gravity.CENTER);
			ProgressBar pb = new ProgressBar(context);
			pb.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			pb.setIndeterminate(false);
			pb.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_horizontal));
			TextView loadText = new TextView(context);
			loadText.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			// These padding values are raw pixels, not dp, so the visible gap around the text gets
			// smaller on denser screens.
			loadText.setPadding(15,5,15,5);
			loadText.setText(loadingText);
			loadText.setTextColor(Color.WHITE);
			// The order of addView sets the layout: the progress bar on the left, the text to its
			// right.
			ll.addView(pb);
			ll.addView(loadText);
			return ll;
	}
	
	/**
	 * Ignores null and hidden dialogs, so any cleanup path can call it without its own check.
	 */
	public static void dismissDialog(ProgressDialog progressDialog) {
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
