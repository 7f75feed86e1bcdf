/*
 * Handles taps on the second sale-property tag group of the SKU popup. Tapping the selected tag
 * clears the second index and alias, and tapping another selects it. The handler then rebuilds the
 * host's selection key from every chosen property, looks it up in the host's SKU list, and updates
 * the price text, the stock text and the buy button. The indices and aliases it reads are shared
 * with the handlers of the first and third groups through the owning popup listener.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.OnTagClickListener;

class DestinationDismissListener implements OnTagClickListener {
	final SkuPopupClickListener owner;
	DestinationDismissListener(SkuPopupClickListener owner) {
		this.owner = owner;
	}
	@Override
	public boolean onTagClick(View view, int position, FlowLayout parent) {
		// -1 with an empty alias means nothing is chosen for the second property; the confirm
		// click rejects that with a toast.
		if (position == owner.secondIndex) {
			owner.secondIndex = -1;
			owner.secondAlias = ""; 
		}else {
			owner.secondIndex = position;
			owner.secondAlias = owner.secondAliases.get(position);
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
				// No reset before this loop, so when no SKU matches the price text keeps its
				// earlier value; with several matches the last one wins.
				for(int i = 0;i < owner.host.skuList.size();i ++){
					if(owner.host.selectedSkuSummary.equals(owner.host.skuList.get(i).getProperties())){
						String price = PriceFormatter.formatPrice(owner.host.skuList.get(i).getPrice());
						owner.priceText.setText("价格:￥"+price);
					}
				}
				// Enabled only when a matching entry has positive stock, which also breaks out; a
				// non-matching entry or one with zero stock disables the button and shows 0, so
				// the last entry visited decides when no break happens.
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
				// First property unchosen: only the price is reset; stock and button keep their
				// state.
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
				// Reset so an unmatched key shows zero instead of a stale price.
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
		}else if (owner.host.uiSalePropList.size() == 3) {
			// Every one of the three indices must be set; a cleared selection falls through to the
			// zero-price branch.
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
