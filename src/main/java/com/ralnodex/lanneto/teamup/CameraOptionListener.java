/*
 * Handles taps on the third sale-property tag group of the SKU popup. A tap on the selected tag
 * clears the selection, and any other tap selects that tag and its alias. Once every property the
 * product has is chosen, it rebuilds the selection key in the host, shows the matching SKU's price
 * and stock, and enables or disables the buy button. Selection state lives in the owning popup
 * listener and is shared with the handlers of the other tag groups.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.OnTagClickListener;

class CameraOptionListener implements OnTagClickListener {
	final SkuPopupClickListener owner;
	CameraOptionListener(SkuPopupClickListener owner) {
		this.owner = owner;
	}
	@Override
	public boolean onTagClick(View view, int position, FlowLayout parent) {
		// Deselect: -1 and an empty alias mark the third property as unchosen, which the size-3
		// branch below and the confirm click both check.
		if (position == owner.thirdIndex) {
			owner.thirdIndex = -1;
			owner.thirdAlias = "";
		}else {
			owner.thirdIndex = position;
			owner.thirdAlias = owner.thirdAliases.get(position);
		}
		//此处添加获取选择Sku值的代码
		if (owner.host.uiSalePropList.size() == 1) {
			if (owner.firstIndex != -1) {
				//当前选中的Sku值
				int id1 = owner.host.uiSalePropList.get(0).getPropID();
				String name1 = owner.host.uiSalePropList.get(0).getPropName();
				String value1 = owner.host.uiSalePropList.get(0).getPropValues().get(owner.firstIndex);
				//id1:name1:value1:alias1
				owner.host.selectedSkuSummary = id1+":"+name1+":"+value1+":"+owner.firstAlias;
				// Each matching entry overwrites the price, so the last match wins; with no match
				// the price text keeps what it showed before.
				for(int i = 0;i < owner.host.skuList.size();i ++){
					if(owner.host.selectedSkuSummary.equals(owner.host.skuList.get(i).getProperties())){
						String price = PriceFormatter.formatPrice(owner.host.skuList.get(i).getPrice());
						owner.priceText.setText("价格:￥"+price);
					}
				}
				// Ends enabled only if a matching entry has stock above zero: for [A no match, B
				// match qty 5, C], A disables and shows 0, B enables and shows 5, then break skips
				// C. Every other path leaves the button disabled and the stock at 0.
				for(int i = 0;i < owner.host.skuList.size();i ++){
					if(owner.host.selectedSkuSummary.equals(owner.host.skuList.get(i).getProperties())){
						int quantity = owner.host.skuList.get(i).getQuantity();
						owner.host.enableBuyButton();
						if(quantity > 0) {
							owner.stockText.setText("库存:" + quantity + "件");
							owner.host.enableBuyButton();
							break;
						}else{
							owner.host.disableBuyButton();
							owner.stockText.setText("库存:" + "0" + "件");
						}
					}else {
						owner.host.disableBuyButton();
						owner.stockText.setText("库存:" + "0" + "件");
					}
				}
			}else {
				// Property not chosen yet: the price falls back to zero while the stock text and
				// the button stay as they were.
				owner.priceText.setText("价格:￥0.00");
			}

		}else if (owner.host.uiSalePropList.size() == 2) {
			if (owner.firstIndex != -1 && owner.secondIndex != -1) {
				//当前选中的Sku值
				int id1 = owner.host.uiSalePropList.get(0).getPropID();
				String name1 = owner.host.uiSalePropList.get(0).getPropName();
				String value1 = owner.host.uiSalePropList.get(0).getPropValues().get(owner.firstIndex);
				int id2 = owner.host.uiSalePropList.get(1).getPropID();
				String name2 = owner.host.uiSalePropList.get(1).getPropName();
				String value2 = owner.host.uiSalePropList.get(1).getPropValues().get(owner.secondIndex);
				//id1:name1:value1:alias1;id2:name2:value2:alias2
				owner.host.selectedSkuSummary = id1+":"+name1+":"+value1+":"+owner.firstAlias+";"+id2+":"+name2+":"+value2+":"+owner.secondAlias;
				for(int i = 0;i < owner.host.skuList.size();i ++){
					if(owner.host.selectedSkuSummary.equals(owner.host.skuList.get(i).getProperties())){
						String price = PriceFormatter.formatPrice(owner.host.skuList.get(i).getPrice());
						owner.priceText.setText("价格:￥"+price);
					}
				}
				for(int i = 0;i < owner.host.skuList.size();i ++){
					if(owner.host.selectedSkuSummary.equals(owner.host.skuList.get(i).getProperties())){
						int quantity = owner.host.skuList.get(i).getQuantity();
						owner.host.enableBuyButton();
						if(quantity > 0){
							owner.stockText.setText("库存:"+quantity+"件");
							owner.host.enableBuyButton();
							break;
						}else {
							owner.host.disableBuyButton();
							owner.stockText.setText("库存:"+"0"+"件");
						}
					}else {
						owner.host.disableBuyButton();
						owner.stockText.setText("库存:"+"0"+"件");
					}

				}
			}else {
				owner.priceText.setText("价格:￥0.00");
			}
		}else if (owner.host.uiSalePropList.size() == 3) {
			// All three selections are needed; clearing any one lands in the else branch below.
			if (owner.firstIndex != -1 && owner.secondIndex != -1 && owner.thirdIndex != -1) {
				//当前选中的Sku值
				int id1 = owner.host.uiSalePropList.get(0).getPropID();
				String name1 = owner.host.uiSalePropList.get(0).getPropName();
				String value1 = owner.host.uiSalePropList.get(0).getPropValues().get(owner.firstIndex);
				int id2 = owner.host.uiSalePropList.get(1).getPropID();
				String name2 = owner.host.uiSalePropList.get(1).getPropName();
				String value2 = owner.host.uiSalePropList.get(1).getPropValues().get(owner.secondIndex);
				int id3 = owner.host.uiSalePropList.get(2).getPropID();
				String name3 = owner.host.uiSalePropList.get(2).getPropName();
				String value3 = owner.host.uiSalePropList.get(2).getPropValues().get(owner.thirdIndex);
				//id1:name1:value1:alias1;id2:name2:value2:alias2;id3:name3:value3:alias3
				owner.host.selectedSkuSummary = id1+":"+name1+":"+value1+":"+owner.firstAlias+";"+id2+":"+name2+":"+value2+":"+owner.secondAlias+";"+id3+":"+name3+":"+value3+":"+owner.thirdAlias;
				// Reset first so a key with no matching SKU shows zero rather than the last price.
				owner.priceText.setText("价格:￥0.00");
				for(int i = 0;i < owner.host.skuList.size();i ++){
					if(owner.host.selectedSkuSummary.equals(owner.host.skuList.get(i).getProperties())){
						String price = PriceFormatter.formatPrice(owner.host.skuList.get(i).getPrice());
						owner.priceText.setText("价格:￥"+price);
					}
				}
				for(int i = 0;i < owner.host.skuList.size();i ++){
					if(owner.host.selectedSkuSummary.equals(owner.host.skuList.get(i).getProperties())){
						int quantity = owner.host.skuList.get(i).getQuantity();
						owner.host.enableBuyButton();
						if(quantity > 0){
							owner.stockText.setText("库存:"+quantity+"件");
							owner.host.enableBuyButton();
							break;
						}else {
							owner.host.disableBuyButton();
							owner.stockText.setText("库存:"+"0"+"件");
						}
					}else {
						owner.host.disableBuyButton();
						owner.stockText.setText("库存:"+"0"+"件");
					}
				}
			}else {
				owner.priceText.setText("价格:￥0.00");
			}
		}
		return true;
	}
}
