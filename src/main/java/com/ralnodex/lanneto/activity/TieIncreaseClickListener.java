/*
 * Raises by one the count of the tie at one row position when its IsSyncAdd flag is 0, and
 * otherwise shows a toast. The current count is read from the count view in the button's parent,
 * or from indexList when that text is empty. The new count goes to the view, to indexList at that
 * position, and into shoppingCarXPs as a replacement or new entry for that tie id. The activity
 * field selectedTab holds the count during the tap.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.entity.ShoppingCarXP;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * 增加按钮的监听器
 * 
 */
class TieIncreaseClickListener implements OnClickListener {
	
	final TieListAdapter adapter;
	private final int position;
	private ShoppingCarXP updatedTie;
	/**
	 * Becomes true once an existing entry for the tie id has been replaced, so the append below is
	 * skipped.
	 */
	private boolean changed; 
	TieIncreaseClickListener(TieListAdapter listAdapter,int position) {
				this.adapter = listAdapter;
				this.position = position;
				changed = false;
			}

			@Override
			public void onClick(View v) {
				
				LinearLayout parent =(LinearLayout) v.getParent();
				//在当前点击的按钮父布局中找到这个指定的textview
				EditText textView =(EditText) parent.findViewById(R.id.count_view);
				//首先，将原有数量及商品标识号封装到相应的实体类中
				//1.获取原有数量
				String  textViewValue = textView.getText().toString().trim();
				// Empty text falls back to this row's last stored count. The text
				// must be an integer, or parseInt throws.
				if (textViewValue==null||textViewValue.isEmpty()) {
					adapter.dialog.activity.selectedTab = adapter.dialog.activity.indexList.get(position);
				}else {
					adapter.dialog.activity.selectedTab =  Integer.parseInt(textViewValue);
				}
				
				// Example: text "2" gives selectedTab 3, the view shows 3, indexList[position]
				// becomes 3, and shoppingCarXPs holds the tie id with count 3; no upper limit is
				// checked.
				if (adapter.dialog.activity.buyCarTies.get(position).getTie().getIsSyncAdd()==0) {
                	int tieId = adapter.dialog.activity.buyCarTies.get(position).getTieID();//商品标识
                	updatedTie = new ShoppingCarXP();
                	//调用增加方法后的数量
                	adapter.dialog.activity.selectedTab+=1;//商品数量增加
                	textView.setText(adapter.dialog.activity.selectedTab+"");//改变当前界面的数量
                	adapter.dialog.activity.isLoaded = true;
                	adapter.dialog.activity.indexList.set(position, adapter.dialog.activity.selectedTab);
                	//设置属性
                	updatedTie.setTie_ID(tieId);
                	updatedTie.setTie_Num(adapter.dialog.activity.selectedTab);
                	// An empty list, or a list with no matching id, leads to an append; a match is
                	// replaced in place, which keeps one entry per tie id.
                	if (adapter.dialog.activity.shoppingCarXPs.size()!=0) {
                		for (int i = 0; i < adapter.dialog.activity.shoppingCarXPs.size(); i++) {
                			if (tieId==adapter.dialog.activity.shoppingCarXPs.get(i).getTie_ID()) {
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
				}else {
					ToastUtil.show(adapter.dialog.activity, "此搭配商品不能更改数量哦");
				}
			}
		}
