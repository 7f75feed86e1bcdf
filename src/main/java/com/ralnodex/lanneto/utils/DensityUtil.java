/*
 * Converts dp to pixels, rounding to the nearest whole pixel. For example, 3dp at density 1.5
 * gives 4.5+0.5, which is 5. A null context gives 0.
 */
package com.ralnodex.lanneto.utils;

import android.content.Context;

public class DensityUtil {

	/**根据手机的分辨率从 dip的单位 转成为 px(像素) */
	public static int dipToPx(Context context,float dpValue){
		if(context != null){
			final float scale = context.getResources().getDisplayMetrics().density;
			return (int) (dpValue * scale + 0.5f);
		}else {
			return 0;
		}
	}
}
