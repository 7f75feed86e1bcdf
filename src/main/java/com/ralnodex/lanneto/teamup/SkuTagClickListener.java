/*
 * Handles a click on a tag of the first sale property in the SKU popup. It swaps the header image
 * for that tag's picture and toggles the first selection. When every property group has a
 * selection, it rebuilds the fragment's selectedSkuSummary and looks up price and stock for it in
 * skuList. It works through the SkuPopupClickListener's fields, including the views created by its
 * latest onClick, and the summary must equal a SKU's properties string exactly for any price or
 * stock to be found.
 */
package com.ralnodex.lanneto.teamup;

import android.util.Log;
import android.view.View;

import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.OnTagClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class SkuTagClickListener implements OnTagClickListener {
    final SkuPopupClickListener host;

    SkuTagClickListener(SkuPopupClickListener host) {
        this.host = host;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The picture list is indexed by the clicked position, as are the alias and value lists
        // below, so all three must line up with the tags. A null or empty picture entry, or no
        // pictures at all, falls back to the product's first image.
        List<String> tagImages = host.host.uiSalePropList.get(0).getPics();
        if (tagImages != null && tagImages.size() > 0) {
            String tagImage = tagImages.get(position);
            if (tagImage == null || "".equals(tagImage)) {
                ImageLoader.getInstance().displayImage(host.host.product.getImage().get(0),
                        host.skuImage, host.host.imageOptions);
            } else {
                ImageLoader.getInstance().displayImage(tagImage, host.skuImage,
                        host.host.imageOptions);
            }
        } else {
            ImageLoader.getInstance().displayImage(host.host.product.getImage().get(0), host.skuImage,
                    host.host.imageOptions);
        }
        // Clicking the already selected tag deselects it: the index becomes -1 and the alias
        // empty, which the checks below treat as no choice. The image has already switched to this
        // tag's picture even when the click deselects it.
        if (position == host.firstIndex) {
            host.firstIndex = -1;
            host.firstAlias = "";
        } else {
            host.firstIndex = position;
            host.firstAlias = host.firstAliases.get(position);
        }
        // The branch is chosen by the number of sale properties. With more than three, only the
        // image and the first selection change.
        if (host.host.uiSalePropList.size() == 1) {
            if (host.firstIndex != -1) {
                int propID1 = host.host.uiSalePropList.get(0).getPropID();
                String propName1 = host.host.uiSalePropList.get(0).getPropName();
                String propValue1 = host.host.uiSalePropList.get(0).getPropValues().get(host.firstIndex);
                // Each property contributes propID:propName:value:alias. For example, id 5, name
                // Size, value L and alias Large give "5:Size:L:Large".
                host.host.selectedSkuSummary = propID1 + ":" + propName1 + ":"
                        + propValue1 + ":" + host.firstAlias;

                // The price is reset to zero before the search so that a summary matching no SKU
                // does not keep the previous price. When several SKUs match, the last one wins.
                host.priceText.setText("价格:￥0.00");
                for (int j = 0; j < host.host.skuList.size(); j++) {
                    if (host.host.selectedSkuSummary.equals(host.host.skuList.get(j)
                            .getProperties())) {

                        String price = PriceFormatter.formatPrice(host.host.skuList.get(j).getPrice());
                        host.priceText.setText("价格:￥" + price);
                    }
                }

                // The loop stops at the first matching SKU with stock above zero, leaving the buy
                // button enabled. Otherwise each iteration disables the button and shows zero
                // stock, so it ends enabled only if such a SKU exists.
                for (int k = 0; k < host.host.skuList.size(); k++) {

                    if (host.host.selectedSkuSummary.equals(host.host.skuList.get(k).getProperties())) {
                        int number = host.host.skuList.get(k).getQuantity();
                        host.host.enableBuyButton();
                        Log.d("ShopPingDetailsFragment1", "有货查库存:" + number);
                        if (number > 0) {
                            host.stockText.setText("库存:" + number + "件");
                            host.host.enableBuyButton();
                            break;
                        } else {
                            host.host.disableBuyButton();
                            host.stockText.setText("库存:0件");
                        }
                    } else {
                        Log.d("ShopPingDetailsFragment1", "没货");
                        host.host.disableBuyButton();
                        host.stockText.setText("库存:0件");
                    }
                }
            } else {
                // With the first property deselected only the price is cleared; the stock text and
                // buy button keep their last state.
                host.priceText.setText("价格:￥0.00");
            }
        } else if (host.host.uiSalePropList.size() == 2) {
            // secondIndex is read from the popup's shared field, so it holds whatever value was
            // last stored there; a -1 in either group leaves only the zeroed price.
            if (host.firstIndex != -1
                    && host.secondIndex != -1) {
                int propID1 = host.host.uiSalePropList.get(0).getPropID();
                String propName1 = host.host.uiSalePropList.get(0).getPropName();
                String propValue1 = host.host.uiSalePropList.get(0).getPropValues().get(host.firstIndex);
                int propID2 = host.host.uiSalePropList.get(1).getPropID();
                String propName2 = host.host.uiSalePropList.get(1).getPropName();
                String propValue2 = host.host.uiSalePropList.get(1).getPropValues().get(host.secondIndex);
                // Properties are joined by semicolons in group order. For example, 5/Size/L/Large
                // and 7/Color/R/Red give "5:Size:L:Large;7:Color:R:Red".
                host.host.selectedSkuSummary = propID1 + ":" + propName1 + ":"
                        + propValue1 + ":" + host.firstAlias
                        + ";" + propID2 + ":" + propName2 + ":"
                        + propValue2 + ":" + host.secondAlias;
                host.priceText.setText("价格:￥0.00");
                for (int j = 0; j < host.host.skuList.size(); j++) {
                    if (host.host.selectedSkuSummary.equals(host.host.skuList.get(j)
                            .getProperties())) {
                        String price = PriceFormatter.formatPrice(host.host.skuList.get(j).getPrice());
                        host.priceText.setText("价格:￥" + price);
                    }
                }
                // The same stock rule as the one-property case applies: the button ends enabled
                // only if a matching SKU has stock above zero.
                for (int k = 0; k < host.host.skuList.size(); k++) {

                    if (host.host.selectedSkuSummary.equals(host.host.skuList.get(k)
                            .getProperties())) {
                        int number = host.host.skuList.get(k).getQuantity();
                        host.host.enableBuyButton();
                        if (number > 0) {
                            host.stockText.setText("库存:" + number + "件");
                            host.host.enableBuyButton();
                            break;
                        } else {
                            host.host.disableBuyButton();
                            host.stockText.setText("库存:0件");
                        }
                    } else {
                        host.host.disableBuyButton();
                        host.stockText.setText("库存:0件");
                    }
                }
            } else {
                host.priceText.setText("价格:￥0.00");
            }
        } else if (host.host.uiSalePropList.size() == 3) {
            // All three indices must be set; a -1 in any group leaves only the zeroed price and
            // the previous stock state.
            if (host.firstIndex != -1
                    && host.secondIndex != -1 && host.thirdIndex != -1) {
                int propID1 = host.host.uiSalePropList.get(0).getPropID();
                String propName1 = host.host.uiSalePropList.get(0).getPropName();
                String propValue1 = host.host.uiSalePropList.get(0)
                        .getPropValues().get(host.firstIndex);
                int propID2 = host.host.uiSalePropList.get(1).getPropID();
                String propName2 = host.host.uiSalePropList.get(1).getPropName();
                String propValue2 = host.host.uiSalePropList.get(1)
                        .getPropValues().get(host.secondIndex);
                int propID3 = host.host.uiSalePropList.get(2).getPropID();
                String propName3 = host.host.uiSalePropList.get(2).getPropName();
                String propValue3 = host.host.uiSalePropList.get(2)
                        .getPropValues().get(host.thirdIndex);
                // Three properties extend the same pattern with a second semicolon, giving
                // id:name:value:alias for each group in order.
                host.host.selectedSkuSummary = propID1 + ":" + propName1 + ":"
                        + propValue1 + ":" + host.firstAlias
                        + ";" + propID2 + ":" + propName2 + ":"
                        + propValue2 + ":" + host.secondAlias
                        + ";" + propID3 + ":" + propName3 + ":"
                        + propValue3 + ":" + host.thirdAlias;
                host.priceText.setText("价格:￥0.00");
                for (int j = 0; j < host.host.skuList.size(); j++) {
                    if (host.host.selectedSkuSummary.equals(host.host.skuList.get(j)
                            .getProperties())) {
                        String price = PriceFormatter.formatPrice(host.host.skuList.get(j).getPrice());
                        host.priceText.setText("价格:￥" + price);
                    }
                }

                // The stock lookup again stops at the first matching SKU with positive stock.
                // Otherwise it disables the buy button on every pass.
                for (int k = 0; k < host.host.skuList.size(); k++) {

                    if (host.host.selectedSkuSummary.equals(host.host.skuList.get(k)
                            .getProperties())) {
                        int number = host.host.skuList.get(k).getQuantity();
                        host.host.enableBuyButton();
                        if (number > 0) {
                            host.stockText.setText("库存:" + number + "件");
                            host.host.enableBuyButton();
                            break;
                        } else {
                            host.host.disableBuyButton();
                            host.stockText.setText("库存:0件");
                        }
                    } else {
                        host.host.disableBuyButton();
                        host.stockText.setText("库存:0件");
                    }
                }
            } else {
                host.priceText.setText("价格:￥0.00");
            }
        }
        return true;
    }
}
