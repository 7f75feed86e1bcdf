/*
 * Opens the pairing popup for one row. It reloads the row's ties into activity.buyCarTies and
 * rebuilds productIdList with one 1 per tie and indexList with each tie's getTieNum. It replaces
 * shoppingCarXPs and tabTitles with empty lists and stores the row key in unusedText. It then
 * shows a TiePopupWindow at the bottom of the window.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;

class TiePopupClickListener implements OnClickListener {

	final ShoppingCarAdapter adapter;
	private final int position;

	TiePopupClickListener(ShoppingCarAdapter adapter, int position) {
		super();

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		adapter.activity.buyCarTies = adapter.activity.subOrders.get(position)
				.getTies();
		
	    // Old lists are emptied before being replaced, so any other holder of those references
	    // also sees them empty.
	    if(adapter.activity.tabTitles != null){
			
			adapter.activity.tabTitles.clear();
		}
		
		if(adapter.activity.shoppingCarXPs != null){	
		
			adapter.activity.shoppingCarXPs.clear();
		}
		
		if(adapter.activity.productIdList != null){
		
			adapter.activity.productIdList.clear();
		}
		
		if(adapter.activity.indexList != null){
			
			adapter.activity.indexList.clear();
		}
		
		adapter.activity.productIdList = new ArrayList<Integer>();
		
		for(int i=0;i<adapter.activity.buyCarTies.size();i++){
			
			adapter.activity.productIdList.add(1);
		}
		
		adapter.activity.indexList = new ArrayList<Integer>();

		for (int i = 0; i < adapter.activity.buyCarTies.size(); i++) {

			int index = adapter.activity.buyCarTies.get(i).getTieNum();

			adapter.activity.indexList.add(index);

		}
		
		adapter.activity.shoppingCarXPs= new ArrayList<>();
		adapter.activity.tabTitles = new ArrayList<>();
		
		adapter.activity.unusedText = adapter.activity.subOrders.get(position).getKey();

		// Every field above is set before the window is built, so all are ready when its
		// constructor creates the TieListAdapter.
		TiePopupWindow popupWindow = new TiePopupWindow(adapter.activity,
				adapter.activity,position);
		// The anchor is the last row bound through goodsHolder; showAtLocation takes only its
		// window, so with Gravity.BOTTOM and zero offsets the popup sits at the window's bottom
		// edge.
		popupWindow.showAtLocation(adapter.goodsHolder.rightLayout,
				Gravity.BOTTOM, 0, 0);
	}
}
