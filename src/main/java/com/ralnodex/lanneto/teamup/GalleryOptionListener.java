/*
 * Confirms the SKU popup. It first checks the requested quantity against the stock of the SKU
 * whose key matches the host's current selection, then accepts only 1 to 99 items, requires every
 * sale property to be chosen, and copies the selections, aliases and summary text into the host
 * fragment. On success it reports the chosen SKU and quantity to the activity, starts
 * ProductDetailsTask for the host and closes the popup; other outcomes show a toast and leave the
 * popup open.
 */
package com.ralnodex.lanneto.teamup;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class GalleryOptionListener implements View.OnClickListener {
	final SkuPopupClickListener owner;
	GalleryOptionListener(SkuPopupClickListener owner) {
		this.owner = owner;
	}

	/**
	 * Kept between clicks: when no SKU key matches, the check uses the value from the previous
	 * click, or 0 on the first.
	 */
	private int stock;
	@Override
	public void onClick(View v) {
		//如果uiSalePropList长度大于0，代表商品有属性
		if (owner.host.uiSalePropList.size() > 0 && owner.host.uiSalePropList != null) {
			for(int i = 0;i < owner.host.skuList.size();i ++){
				if(owner.host.selectedSkuSummary.equals(owner.host.skuList.get(i).getProperties())){
					stock = owner.host.skuList.get(i).getQuantity();
				}
			}
			//判断商品数量是否超过了该型号所对应的库存数量,是的话弹出提示
			if (owner.quantity > stock) {
				Toast.makeText(owner.host.getActivity(), "当前商品库存为:"+stock+"件", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// Valid range is 1 to 99; 0 or less falls to the empty-quantity toast, and 100 or more is
		// clamped.
		if (owner.quantity > 0 && owner.quantity < 100) {
			//购物车中的商品数量text
			owner.host.quantity = owner.quantity;
			if (owner.host.uiSalePropList.size()>0) {
				if (owner.firstIndex == -1) {
					Toast.makeText(owner.host.getActivity(), "请选择商品属性", Toast.LENGTH_SHORT).show();
					return;
				}else{
					// Host fields are written before the later checks, so a return at the second
					// or third property still leaves the first one stored.
					owner.host.firstPropIndex = owner.firstIndex;
					owner.host.extraText1 = owner.firstAlias;
					// An empty alias shows only the count and sends no SKU to the activity at this
					// level.
					if (!owner.host.extraText1.equals("")) {
						owner.host.saleAttrView.setText(owner.host.extraText1+"、" + owner.host.quantity+"件");
						int id1 = owner.host.uiSalePropList.get(0).getPropID();
						String name1 = owner.host.uiSalePropList.get(0).getPropName();
						String value1 = owner.host.uiSalePropList.get(0).getPropValues().get(owner.firstIndex);
						owner.host.selectedPropsText = id1 +":"+name1+":"+value1+":"+owner.host.extraText1;
						owner.host.selectedSkuSummary = owner.host.selectedPropsText;
						owner.host.activity.setSelectedSku(owner.host.selectedPropsText);
						Log.d("ShopPingDetailsFragment1", "只有1号属性Sku："+owner.host.selectedPropsText);
					}else {
						owner.host.saleAttrView.setText(owner.host.quantity+"件");
					}
				}
			// Runs after the first-property block because it reads extraText1 set there; each
			// deeper level rewrites the label, summary and activity SKU, so the fullest one wins.
			if (owner.host.uiSalePropList.size()>1) {
				if (owner.firstIndex == -1 || owner.secondIndex == -1) {
					Toast.makeText(owner.host.getActivity(), "请选择商品属性", Toast.LENGTH_SHORT).show();
					return;
				}else{
					owner.host.secondPropIndex = owner.secondIndex;
					owner.host.extraText2 = owner.secondAlias;
					// If either alias is empty, the label from the first level stays.
					if (!owner.host.extraText1.equals("")) {
						if (!owner.host.extraText2.equals("")) {
							owner.host.saleAttrView.setText(owner.host.extraText1+"、" + owner.host.extraText2+"、" + owner.host.quantity+"件");
							int id1 = owner.host.uiSalePropList.get(0).getPropID();
							String name1 = owner.host.uiSalePropList.get(0).getPropName();
							String value1 = owner.host.uiSalePropList.get(0).getPropValues().get(owner.firstIndex);
							int id2 = owner.host.uiSalePropList.get(1).getPropID();
							String name2 = owner.host.uiSalePropList.get(1).getPropName();
							String value2 = owner.host.uiSalePropList.get(1).getPropValues().get(owner.secondIndex);
							owner.host.selectedPropsText = id1 +":"+name1+":"+value1+":"+owner.host.extraText1 +";"+id2 +":"+name2+":"+value2+":"+owner.host.extraText2;
							//将获取到的SKU值传递到Activity
							owner.host.activity.setSelectedSku(owner.host.selectedPropsText);
							owner.host.selectedSkuSummary = owner.host.selectedPropsText;
							Log.d("ShopPingDetailsFragment1", "有2号属性Sku："+owner.host.selectedPropsText);
						}
					}
				}
				// Nested in the two-property check, so three properties require all three indices.
				if (owner.host.uiSalePropList.size()>2) {
					if (owner.firstIndex == -1 || owner.secondIndex == -1 || owner.thirdIndex == -1) {
						Toast.makeText(owner.host.getActivity(), "请选择商品属性", Toast.LENGTH_SHORT).show();
						return;
					}else{
						owner.host.thirdPropIndex = owner.thirdIndex;
						owner.host.extraText3 = owner.thirdAlias;
						if (!owner.host.extraText1.equals("")) {
							if (!owner.host.extraText2.equals("")) {
								if (!owner.host.extraText3.equals("")) {
									owner.host.saleAttrView.setText(owner.host.extraText1+"、" + owner.host.extraText2+"、" + owner.host.extraText3+"、" +
											owner.host.quantity+"件");
									int id1 = owner.host.uiSalePropList.get(0).getPropID();
									String name1 = owner.host.uiSalePropList.get(0).getPropName();
									String value1 = owner.host.uiSalePropList.get(0).getPropValues().get(owner.firstIndex);
									int id2 = owner.host.uiSalePropList.get(1).getPropID();
									String name2 = owner.host.uiSalePropList.get(1).getPropName();
									String value2 = owner.host.uiSalePropList.get(1).getPropValues().get(owner.secondIndex);
									int id3 = owner.host.uiSalePropList.get(2).getPropID();
									String name3 = owner.host.uiSalePropList.get(2).getPropName();
									String value3 = owner.host.uiSalePropList.get(2).getPropValues().get(owner.thirdIndex);
									owner.host.selectedPropsText = id1 +":"+name1+":"+value1+":"+owner.host.extraText1+";" +
											id2 +":"+name2+":"+value2+":"+owner.host.extraText2+";"+id3 +":"+name3+":"+value3+":"+owner.host.extraText3;
									//将获取到的SKU值传递到Activity
									owner.host.activity.setSelectedSku(owner.host.selectedPropsText);
									//获取当前选中的SKu型号值
									owner.host.selectedSkuSummary = owner.host.selectedPropsText;
									Log.d("ShopPingDetailsFragment1", "有3号属性Sku："+owner.host.selectedPropsText);
								}
							}
						}
					}
				}
			}
			}else {
				// No sale properties: the label shows only the count.
				owner.host.saleAttrView.setText(owner.host.quantity+"件");
			}

			//调用接口,更新购物车数
			owner.host.activity.setBuyQuantity(owner.host.quantity);
			new ProductDetailsTask(owner.host).execute();

			owner.host.popupWindow.dismiss();
		}else if (owner.quantity > 99) {
			Toast.makeText(owner.host.getActivity(), "商品数量最多为99件", Toast.LENGTH_SHORT).show();
			// Clamps to 99 and updates the input; the user must tap again to confirm.
			owner.quantity = 99;
			owner.quantityInput.setText(""+owner.quantity);
		} else {
			Toast.makeText(owner.host.getActivity(), "商品数量不能为空", Toast.LENGTH_SHORT).show();
		}

	}
}
