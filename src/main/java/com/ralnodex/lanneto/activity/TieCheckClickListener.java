/*
 * Toggles whether the tie at one row position is kept, but only for ties whose type is 0; for
 * other ties it shows a toast. The state lives in the activity's productIdList (1 kept, 2 removed)
 * and in tabTitles, which collects the string ids of removed ties for the confirm step. The
 * clicked ImageView is switched to the matching checkbox image.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * 购物车搭配商品的内容监听器
 * 
 */
class TieCheckClickListener implements OnClickListener {

	final TieListAdapter adapter;
	private boolean selected;
	private final int position;
	TieCheckClickListener(TieListAdapter listAdapter,int position) {
				this.adapter = listAdapter;
				this.position = position;
			}

			@Override
			public void onClick(View v) {
				
				Integer productId = adapter.dialog.activity.productIdList.get(position); 
				// selected is reloaded from the list on each tap, so the flip below turns 1 into 2
				// and 2 into 1; a value other than 1 or 2 leaves the previous tap's state to be
				// flipped.
				if (productId==1) {
					selected = true;
				}else if (productId==2) {
					selected = false;
				}
				ImageView selectView = (ImageView)v;
				//将位置传递,首先判断是否为异步且不能删除的商品
				int isSyncronize = adapter.dialog.activity.buyCarTies.get(position).getTie().getTieType();
				if (isSyncronize==0) {
					//当为可删除商品时进行下列操作
					int tieId = adapter.dialog.activity.buyCarTies.get(position).getTieID();
					selected = !selected;
					if (selected) {
						//将选项置为1
						adapter.dialog.activity.productIdList.set(position, 1);
						//选中状态改变，更新要购买的tab
						if (adapter.dialog.activity.tabTitles.contains(String.valueOf(tieId))) {
							adapter.dialog.activity.tabTitles.remove(String.valueOf(tieId));//删除对应的元素
						}
						selectView.setImageResource(R.drawable.list_cb_on);
					}else {
						//将选项置为2
						adapter.dialog.activity.productIdList.set(position, 2);
						
						// The contains check keeps each id in tabTitles at most once.
						if (!adapter.dialog.activity.tabTitles.contains(String.valueOf(tieId))) {
							adapter.dialog.activity.tabTitles.add(String.valueOf(tieId));//添加选项卡号
						}
						//取消选中状态
						selectView.setImageResource(R.drawable.list_cb_off);
					}
				}else {
					ToastUtil.show(adapter.dialog.activity, "此搭配商品不允许移除");
				}
			}
		}
