/*
 * Lowers the count of the tie at one row position when its IsSyncAdd flag is 0. The new count is
 * written to the row's count view, to indexList at that position, and into shoppingCarXPs as an
 * entry keyed by tie id. A removable tie (type 0) at count 1 opens the activity's delete dialog
 * instead of going to zero, and a type 1 tie stops at 1. The activity field selectedTab holds the
 * count during the tap, so after a tap it is the parsed or the new count.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanneto.http.rq.Tie;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.entity.ShoppingCarXP;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * 减少搭配商品数量的监听器
 * 
 */
	class TieDecreaseClickListener implements OnClickListener {
	
		final TieListAdapter adapter;
		private final int position;
		private ShoppingCarXP updatedTie;
		/**
		 * Set once an existing entry has been replaced, which makes the append step skip; it
		 * starts false and is never cleared.
		 */
		private boolean changed;
		TieDecreaseClickListener(TieListAdapter listAdapter,int position) {
					this.adapter = listAdapter;
					this.position = position;
					changed = false;
				}
			
				@Override
				public void onClick(View v) {
					// The count view is looked up in the clicked button's parent, so the button
					// must sit in a LinearLayout that also holds R.id.count_view.
					LinearLayout parent =(LinearLayout) v.getParent();
					//在当前点击的按钮父布局中找到这个指定的textview
					EditText textView =(EditText) parent.findViewById(R.id.count_view);
					//首先，将原有数量及商品标识号封装到相应的实体类中
					//1.获取原有数量
					String  textViewValue = textView.getText().toString().trim();
					// Empty text falls back to this row's last stored count. Non-integer text makes
					// parseInt throw.
					if (textViewValue==null||textViewValue.isEmpty()) {
						adapter.dialog.activity.selectedTab = adapter.dialog.activity.indexList.get(position);
					}else {
						adapter.dialog.activity.selectedTab =  Integer.parseInt(textViewValue);
					}
					Tie  product= adapter.dialog.activity.buyCarTies.get(position).getTie();
					int isSyncAdd = product.getIsSyncAdd();//该商品是否能够更改数量
					int isSyncDel = product.getTieType();//该商品是否能够移除
					if (isSyncAdd==0) {
						int tiedId = adapter.dialog.activity.buyCarTies.get(position).getTieID();
						// Example for a removable tie showing "3": selectedTab becomes 2, the view
						// and indexList show 2, and shoppingCarXPs gets, or has replaced, an entry
						// with that tie id and count 2.
						if (isSyncDel==0) {
							if (adapter.dialog.activity.selectedTab>0) {
	                    		// The parsed count is written back first, so trimmed text or the
	                    		// fallback count shows as a plain number even when the dialog
	                    		// opens.
	                    		textView.setText(adapter.dialog.activity.selectedTab+"");
								if (adapter.dialog.activity.selectedTab==1) {
									// At count 1 the count is left unchanged, and removal is
									// handed to the delete dialog with this tie id and row
									// position.
									adapter.dialog.activity.showDeleteDialog(tiedId,position);
								}else {
								adapter.dialog.activity.selectedTab+=-1;//商品数量减少
								textView.setText(adapter.dialog.activity.selectedTab+"");//改变当前界面的数量
					
                                updatedTie = new ShoppingCarXP();
	                            adapter.dialog.activity.isLoaded = true;

					
					
					
                                updatedTie.setTie_ID(tiedId);
                                updatedTie.setTie_Num(adapter.dialog.activity.selectedTab);
					
          						adapter.dialog.activity.indexList.set(position, adapter.dialog.activity.selectedTab);
                                // An entry with the same tie id is replaced in place; otherwise
                                // the new entry is appended, whether or not the list was empty.
                                if (adapter.dialog.activity.shoppingCarXPs.size()!=0) {
                                	for (int i = 0; i < adapter.dialog.activity.shoppingCarXPs.size(); i++) {
    	                				if (tiedId==adapter.dialog.activity.shoppingCarXPs.get(i).getTie_ID()) {
    	                					adapter.dialog.activity.shoppingCarXPs.set(i, updatedTie);
    	                					changed = true;
    	                					//不等于0时，说明记录以存在，更新该项
    	                					break;
    	                					}
    	                				}
                                	if (!changed) {
                                		
									adapter.dialog.activity.shoppingCarXPs.add(updatedTie);
                                	}
                                }else {
                                	adapter.dialog.activity.shoppingCarXPs.add(updatedTie);
								}
								}
								}
								} else if (isSyncDel==1) {
							// A non-removable tie never goes below 1, so a tap at count 1 changes
							// nothing.
							if (adapter.dialog.activity.selectedTab>1) {
								adapter.dialog.activity.selectedTab+=-1;//商品数量减少
								textView.setText(adapter.dialog.activity.selectedTab+"");//改变当前界面的数量
								adapter.dialog.activity.isLoaded = true;

								
								adapter.dialog.activity.indexList.set(position, adapter.dialog.activity.selectedTab);

								updatedTie = new ShoppingCarXP();
								updatedTie.setTie_ID(tiedId);
								updatedTie.setTie_Num(adapter.dialog.activity.selectedTab);
								if (adapter.dialog.activity.shoppingCarXPs.size()!=0) {
									for (int i = 0; i < adapter.dialog.activity.shoppingCarXPs.size(); i++) {
	                    				if (tiedId==adapter.dialog.activity.shoppingCarXPs.get(i).getTie_ID()) {
	                    					adapter.dialog.activity.shoppingCarXPs.set(i, updatedTie);
	                    					changed = true;
	                    					//不等于0时，说明记录以存在，更新该项
	                    					break;
	                    				}
	                    			}
									if (!changed) {
										//如果更新为false则直接加入到里面，此时肯定是一个新的项
										adapter.dialog.activity.shoppingCarXPs.add(updatedTie);
									}
								}else {			
									adapter.dialog.activity.shoppingCarXPs.add(updatedTie);
								}
							}
								}
					
               }else {
					ToastUtil.show(adapter.dialog.activity, "此搭配商品不能更改数量哦");
				}
			}

}
