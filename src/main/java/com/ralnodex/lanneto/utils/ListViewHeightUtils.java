/*
 * Measures each adapter row with no size limit, sums the heights and adds one divider per gap
 * between rows. It then sets the total as the list's layout height, and does nothing if there is
 * no adapter.
 */
package com.ralnodex.lanneto.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Gives a ListView inside a ScrollView the height of all its rows, so it shows them all.
 */
public class ListViewHeightUtils {

	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// With 3 rows of 40 px and a 2 px divider, the height is 120 + 2*2 = 124. The max keeps an
		// empty adapter at 0 instead of a negative divider count.
		params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
