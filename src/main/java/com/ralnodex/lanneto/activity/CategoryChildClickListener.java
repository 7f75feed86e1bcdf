/*
 * Handles a tap on a subcategory cell in the category popup's grid by opening a new product list
 * filtered to that subcategory.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

class CategoryChildClickListener implements AdapterView.OnItemClickListener {

	final CategoryExpandableAdapter adapter;
	/**
	 * Index of the group whose grid this listener serves; the item index passed to onItemClick
	 * picks the subcategory within that group.
	 */
	private final int position;

	CategoryChildClickListener(CategoryExpandableAdapter adapter,
			int position) {
		this.adapter = adapter;

		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		int categoryID = adapter.activity.items.get(
				position).getChildren().get(pos).getID();

		Intent intent = new Intent(adapter.activity,
				ShopPingProductListActivity.class);
		intent.putExtra("CategoryID", categoryID + "");
		//友盟统计
		MobclickAgent.onEvent(adapter.activity
				.getApplicationContext(), "ProductListViewController");
		
		adapter.activity.startActivity(intent);
		// The list held in the static instance field is finished only after the new list has been
		// started.
		ShopPingProductListActivity.instance.finish();
	}

}
