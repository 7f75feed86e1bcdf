/*
 * Handles a tap on a category group header by opening a new product list for that top-level
 * category and logging an analytics event. It then finishes the list held in the static instance
 * field.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CategoryGroupClickListener implements View.OnClickListener {
	final CategoryExpandableAdapter adapter;
	private final int position;

	CategoryGroupClickListener(CategoryExpandableAdapter adapter,
			int position) {
		this.adapter = adapter;

		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// Uses the group's own category ID, not a subcategory's, passed on as a string extra.
		int categoryID = adapter.activity.items.get(
				position).getCategory().getID();

		Intent intent = new Intent(adapter.activity,
				ShopPingProductListActivity.class);
		intent.putExtra("CategoryID", categoryID + "");
		//友盟统计
		MobclickAgent.onEvent(adapter.activity
				.getApplicationContext(), "ProductListViewController");
		adapter.activity.startActivity(intent);
		ShopPingProductListActivity.instance.finish();
	}
}
