/*
 * Handles the confirm tap of the tie popup by applying the tie edits held on popup.activity and
 * then closing the popup. For a signed-out user, the edits are merged into the locally stored cart
 * row, then a CartUpdateTask runs and the list is refreshed. That row's ties column is a string
 * such as "3:1;5:2" of tie id and count pairs. For a signed-in user, a CartUpdateTask runs when
 * the network is up. The merge reads tabTitles (string ids of deselected ties) and shoppingCarXPs
 * (edited counts), which the tie row listeners fill before this tap.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.lanneto.http.rq.BuyCarSubOrder;
import com.ralnodex.lanneto.entity.DBBuyCarInfo;
import com.ralnodex.lanneto.entity.ShoppingCarXP;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭配商品的监听器
 */
class ConfirmClickListener implements OnClickListener {
	
	/**
	 * Popup whose activity holds all the shared cart state and whose position picks the sub-order
	 * being edited.
	 */
	final TiePopupWindow popup;
	
	ConfirmClickListener(TiePopupWindow pop) {
				this.popup = pop;
			}

			@Override
			public void onClick(View v) {
				// A fast repeat tap does nothing at all, not even the dismiss at the end, so the
				// popup stays open.
				if(!NetworkUtils.isFastDoubleClick()){
				if (popup.activity.sessionKey==null||popup.activity.sessionKey.isEmpty()) {
					//没有登陆的情况下
					//1.将数据更新到数据库
					//查询指定位置的商品
					BuyCarSubOrder buyCarSubOrder = popup.activity.subOrders.get(popup.position);
					if (buyCarSubOrder!=null) {
						int productId = buyCarSubOrder.getProductID();
						String colorValue = buyCarSubOrder.getSkuName();
						// A null SKU is matched as the empty string, so the query can still find
						// rows stored with an empty SkuName.
						if (colorValue==null) {
							colorValue = "";
						}
						try {
							DBBuyCarInfo existProduct = popup.activity.dbUtils.findFirst(Selector.from(DBBuyCarInfo.class).where("ProductID", "=", String.valueOf(productId)).and("SkuName", "=", colorValue));
							if (existProduct!=null) {
								String  tieList = existProduct.getTies();
								// Each nonempty entry must hold an id and a count separated by a
								// colon, or the [1] index or parseInt throws; an empty ties string
								// yields one empty entry, which is skipped.
								String[] oldProducts = tieList.split(";");
									if (oldProducts!=null) {
										List<ShoppingCarXP> formerShoppingCarXP = new ArrayList<ShoppingCarXP>();
										for (int i = 0; i < oldProducts.length; i++) {
											if (oldProducts[i].isEmpty()) {
												continue;
											}
											String[] eachDetailStr = oldProducts[i].split("\\:");//包含商品标识和商品数量的数组
											String tieIdStr = eachDetailStr[0];
											String productCount = eachDetailStr[1];
											
											ShoppingCarXP shoppingCarXP = new ShoppingCarXP();
											shoppingCarXP.setTie_ID(Integer.parseInt(tieIdStr));
											shoppingCarXP.setTie_Num(Integer.parseInt(productCount));
											formerShoppingCarXP.add(shoppingCarXP);
										}
										
										//至此，formerShoppingCarXP中，就存有从数据库查询出来的未修改过的所有的商品搭配（id号列表）
										
										//最终shoppingCarXPs和formerShoppingCarXP合并
										if (popup.activity.tabTitles!=null&&popup.activity.shoppingCarXPs!=null) {
											List<ShoppingCarXP> forDel = new ArrayList<ShoppingCarXP>();
											for (String string : popup.activity.tabTitles) {
												for (ShoppingCarXP shoppingCarXP : popup.activity.shoppingCarXPs) {
													if (string.equals(String.valueOf(shoppingCarXP.getTie_ID()))) {
														forDel.add(shoppingCarXP);
													}
												}
										}
											popup.activity.shoppingCarXPs.removeAll(forDel);
									}
									if (popup.activity.tabTitles!=null) {
										List<ShoppingCarXP> forDel = new ArrayList<ShoppingCarXP>();
										for (String string : popup.activity.tabTitles) {
											for (ShoppingCarXP shoppingCarXP : formerShoppingCarXP) {
												if (string.equals(String.valueOf(shoppingCarXP.getTie_ID()))) {
													forDel.add(shoppingCarXP);
												}
											}
										}
										formerShoppingCarXP.removeAll(forDel);
									}
									// Only ties already stored in the row are written back: an
									// edited count replaces the stored count for the same id, and
									// an id with no stored match is not added. Example: stored
									// "3:1;5:2", tabTitles ["5"] and shoppingCarXPs [3 with count
									// 4] give "3:4".
									if (popup.activity.shoppingCarXPs!=null) {
										for (int i = 0; i < popup.activity.shoppingCarXPs.size(); i++) {
											int tieId1 = popup.activity.shoppingCarXPs.get(i).getTie_ID();
											for (int j = 0; j < formerShoppingCarXP.size(); j++) {
												int tieId2 = formerShoppingCarXP.get(j).getTie_ID();
												if (tieId1==tieId2) {
													int count1 = popup.activity.shoppingCarXPs.get(i).getTie_Num();
													formerShoppingCarXP.get(j).setTie_Num(count1);
												}
											}
										}
									}
									
									// Each pair is joined with a trailing semicolon and the last
									// character is then cut, which yields text such as "3:4;7:1";
									// an empty list stays an empty string.
									popup.activity.ties = "";
									for (int i = 0; i < formerShoppingCarXP.size(); i++) {
										ShoppingCarXP shoppingCarXP = formerShoppingCarXP.get(i);
										int tieId = shoppingCarXP.getTie_ID();
										int tieCount = shoppingCarXP.getTie_Num();
										String comnectStr = tieId+":"+tieCount;
										//把每个条目连接在一起
										popup.activity.ties+=comnectStr+";";
									}
									if (popup.activity.ties!=null&&!(popup.activity.ties.isEmpty())) {
										popup.activity.ties = popup.activity.ties.substring(0, (popup.activity.ties.length()-1));
									}
									//更新数据
									existProduct.setTies(popup.activity.ties);
									// Saving, starting CartUpdateTask and refreshing happen only
									// when a stored row matched; with no stored row, nothing is
									// changed.
									popup.activity.dbUtils.update(existProduct);
									popup.activity.updateTask = new CartUpdateTask(popup.activity);
									popup.activity.updateTask.execute();
									popup.activity.adapter.notifyDataSetChanged();
									}
							}
						} catch (DbException e) {
							// A database failure is only printed, which skips the save, the task
							// and the refresh, but the popup is still dismissed.
							e.printStackTrace();
						}
					}
				}else {
					//在登陆的情况下：
					//将修改后的数据跟服务器同步
					if (popup.activity.tabTitles!=null&& popup.activity.tabTitles.size()!=0) {
						// hasAlert is raised whenever any tie was deselected, before the sync task
						// is created.
						popup.activity.hasAlert = true;
					}
					if (NetworkUtils.isNetworkAvailable(popup.activity)) {
						popup.activity.syncTask = new CartUpdateTask(popup.activity);
						popup.activity.syncTask.execute();
					}else {
						// Without a network nothing is sent, but the popup still closes and the
						// edited lists stay as they are in memory.
						ToastUtil.show(popup.activity, "请检查你的网络哦");
						}
					}
		
				popup.dismiss();
			}
		}
	}
