/*
 * Builds and shows the bottom popup where a product's sale properties and quantity are chosen and
 * a purchase is started, each time the listened view is clicked. onClick inflates the layout and
 * keeps the views that later callbacks update (image, price, stock, quantity field, scroll view)
 * in this object's fields, while the tag flows and buy button go into the fragment. It then fills
 * price, stock and up to three property groups from the fragment's uiSalePropList and skuList.
 * SkuTagClickListener, QuantityTextWatcher and ScrollToEndOnTouchListener hold this object and
 * read or write these fields, so the fields describe the most recently opened popup.
 */
package com.ralnodex.lanneto.teamup;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.TagFlowLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class SkuPopupClickListener implements View.OnClickListener {
    final ShopPingDetailsFragment host;

    /**
     * Tag index currently selected in each of the up to three property groups. SkuTagClickListener
     * sets firstIndex to -1 when the selected tag is clicked again.
     */
    int firstIndex;
    int secondIndex;
    int thirdIndex;
    /**
     * Quantity mirrored from the quantity field by QuantityTextWatcher; it is 0 while the field is
     * empty.
     */
    int quantity;

    TextView stockText;

    ImageView skuImage;
    TextView priceText;
    /**
     * Alias lists of the three property groups, indexed by tag position, plus the alias of the
     * selected tag in each group. A selected alias is "" before the first onClick and whenever its
     * group has no selection.
     */
    List<String> firstAliases;
    List<String> secondAliases;
    List<String> thirdAliases;
    String firstAlias;
    String secondAlias;
    String thirdAlias;

    EditText quantityInput;
    ScrollView scrollView;

    SkuPopupClickListener(ShopPingDetailsFragment host) {
        this.host = host;
        firstAlias = "";
        secondAlias = "";
        thirdAlias = "";
    }

    @Override
    public void onClick(View v) {
        // Each opening starts from the quantity, first selected index and selected-properties text
        // held by the fragment. This way the popup shows the state the fragment kept rather than
        // starting fresh.
        quantity = host.quantity;
        firstIndex = host.firstPropIndex;
        host.selectedSkuSummary = host.selectedPropsText;
        View skuView = View.inflate(host.getActivity(), R.layout.activity_choice_configuration_pop,
                null);
        View view_line = skuView.findViewById(R.id.view_line);
        skuImage = (ImageView) skuView.findViewById(R.id.iv_choice_configuration_image);
        scrollView = (ScrollView) skuView.findViewById(R.id.sv_bottom);
        final TextView nameText = (TextView) skuView.findViewById(R.id.tv_choice_configuration_text);
        priceText = (TextView) skuView.findViewById(R.id.tv_choice_configuration_price);
        stockText = (TextView) skuView.findViewById(R.id.tv_choice_configuration_nuber);
        TextView propertyTextView1 = (TextView) skuView.findViewById(R.id.tv_choice_configuration_property1);
        TextView propertyTextView2 = (TextView) skuView.findViewById(R.id.tv_choice_configuration_property2);
        TextView propertyTextView3 = (TextView) skuView.findViewById(R.id.tv_choice_configuration_property3);
        host.buyButton = (TextView) skuView.findViewById(R.id.tv_choice_configuration_buy);
        Button reduceQuantity = (Button) skuView.findViewById(R.id.tv_choice_configuration_subtract);
        Button increaseQuantity = (Button) skuView.findViewById(R.id.tv_choice_configuration_add);
        quantityInput = (EditText) skuView.findViewById(R.id.tv_choice_configuration_input);
        quantityInput.setText(host.quantity + "");
        quantityInput.setOnTouchListener(new ScrollToEndOnTouchListener(SkuPopupClickListener.this));
        quantityInput.addTextChangedListener(new QuantityTextWatcher(SkuPopupClickListener.this));
        host.firstPropFlow = (TagFlowLayout) skuView.findViewById(R.id.flow_property1);
        host.secondPropFlow = (TagFlowLayout) skuView.findViewById(R.id.flow_property2);
        host.thirdPropFlow = (TagFlowLayout) skuView.findViewById(R.id.flow_property3);

        // The header image is the first property's picture for the selected tag, if that property
        // has pictures and the entry is non-empty. In every other case it falls back to the
        // product's first image.
        if (host.uiSalePropList.size() > 0 && host.uiSalePropList != null) {
            List<String> tagImages = host.uiSalePropList.get(0).getPics();
            if (tagImages != null && tagImages.size() > 0) {
                String tagImage = tagImages.get(firstIndex);
                if (tagImage == null || "".equals(tagImage)) {
                    ImageLoader.getInstance().displayImage(host.product.getImage().get(0), skuImage,
                            host.imageOptions);
                } else {
                    ImageLoader.getInstance().displayImage(tagImage, skuImage, host.imageOptions);
                }
            } else {
                ImageLoader.getInstance().displayImage(host.product.getImage().get(0), skuImage,
                        host.imageOptions);
            }
        } else {
            ImageLoader.getInstance().displayImage(host.product.getImage().get(0), skuImage,
                    host.imageOptions);
        }

        nameText.setText(host.product.getTitle());
        priceText.setText("价格:￥" + host.product.getPrice());
        // The product price is shown first, then replaced by the price of any SKU whose properties
        // string equals the selected summary. If several SKUs match, the last one wins.
        for (int j = 0; j < host.skuList.size(); j++) {
            if (host.selectedSkuSummary.equals(host.skuList.get(j).getProperties())) {
                String price = PriceFormatter.formatPrice(host.skuList.get(j).getPrice());
                priceText.setText("价格:￥" + price);

            }
        }

        // The loop stops at the first matching SKU with stock above zero, leaving the buy button
        // enabled. Otherwise every iteration disables it and shows zero stock, so the button ends
        // enabled only when such a SKU exists. With an empty skuList neither the button nor the
        // stock text is touched.
        for (int k = 0; k < host.skuList.size(); k++) {

            if (host.selectedSkuSummary.equals(host.skuList.get(k).getProperties())) {
                int number = host.skuList.get(k).getQuantity();
                host.enableBuyButton();
                if (number > 0) {
                    stockText.setText("库存:" + number + "件");
                    host.enableBuyButton();
                    break;
                } else {
                    host.disableBuyButton();
                    stockText.setText("库存:0件");
                }
            } else {
                host.disableBuyButton();
                stockText.setText("库存:0件");
            }
        }

        LinearLayout propertyLayout1 = (LinearLayout) skuView.findViewById(R.id.ll_choice_configuration_property1);
        LinearLayout propertyLayout2 = (LinearLayout) skuView.findViewById(R.id.ll_choice_configuration_property2);
        LinearLayout propertyLayout3 = (LinearLayout) skuView.findViewById(R.id.ll_choice_configuration_property3);

        // A property group is shown only when uiSalePropList has that many entries, and missing
        // groups are hidden. The divider line is hidden only when there are no properties at all.
        if (host.uiSalePropList.size() > 0 && host.uiSalePropList != null) {
            propertyTextView1.setText(host.uiSalePropList.get(0).getPropName());
            firstAliases = host.uiSalePropList.get(0).getAliasName();
            FlowTagAdapter tagAdapter1 = new FlowTagAdapter(host, firstAliases);
            host.firstPropFlow.setAdapter(tagAdapter1);
            // The adapter's selection and the stored alias both come from firstIndex, so
            // firstIndex must be a valid position in the alias list.
            tagAdapter1.setSelectedList(new int[]{firstIndex});
            firstAlias = firstAliases.get(firstIndex);

            // On the first opening (saleIndex1 still 0) the alias is taken from tag 0 and copied
            // to extraText1. Incrementing saleIndex1 skips this on later openings, and the second
            // and third groups follow the same rule with their own counters.
            if (host.saleIndex1 == 0) {
                firstAlias = firstAliases.get(0);
                host.extraText1 = firstAlias;
                host.saleIndex1++;
            }
            // Only the first group's tags use SkuTagClickListener; the second and third groups get
            // their own listener types.
            host.firstPropFlow.setOnTagClickListener(new SkuTagClickListener(SkuPopupClickListener.this));
            if (host.uiSalePropList.size() > 1) {
                secondIndex = host.secondPropIndex;
                propertyTextView2.setText(host.uiSalePropList.get(1).getPropName());
                secondAliases = host.uiSalePropList.get(1).getAliasName();
                FlowTagAdapter tagAdapter2 = new FlowTagAdapter(host, secondAliases);
                host.secondPropFlow.setAdapter(tagAdapter2);
                tagAdapter2.setSelectedList(new int[]{secondIndex});
                secondAlias = secondAliases.get(secondIndex);
                if (host.saleIndex2 == 0) {
                    secondAlias = secondAliases.get(0);
                    host.extraText2 = secondAlias;
                    host.saleIndex2++;
                }
                host.secondPropFlow.setOnTagClickListener(new DestinationDismissListener(SkuPopupClickListener.this));

                if (host.uiSalePropList.size() > 2) {
                    thirdIndex = host.thirdPropIndex;
                    propertyTextView3.setText(host.uiSalePropList.get(2).getPropName());
                    thirdAliases = host.uiSalePropList.get(2).getAliasName();
                    FlowTagAdapter tagAdapter3 = new FlowTagAdapter(
                            host, thirdAliases);
                    host.thirdPropFlow.setAdapter(tagAdapter3);

                    tagAdapter3.setSelectedList(new int[]{thirdIndex});
                    thirdAlias = thirdAliases.get(thirdIndex);
                    if (host.saleIndex3 == 0) {
                        thirdAlias = thirdAliases.get(0);
                        host.extraText3 = thirdAlias;
                        host.saleIndex3++;
                    }
                    host.thirdPropFlow.setOnTagClickListener(new CameraOptionListener(SkuPopupClickListener.this));
                } else {
                    propertyLayout3.setVisibility(View.GONE);
                }
            } else {
                propertyLayout2.setVisibility(View.GONE);
                propertyLayout3.setVisibility(View.GONE);
            }
        } else {
            propertyLayout1.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            propertyLayout2.setVisibility(View.GONE);
            propertyLayout3.setVisibility(View.GONE);
        }

        host.buyButton.setOnClickListener(new GalleryOptionListener(SkuPopupClickListener.this));
        reduceQuantity.setOnClickListener(new MoodClickListener(SkuPopupClickListener.this));
        increaseQuantity.setOnClickListener(new DestinationClickListener(SkuPopupClickListener.this));
        // The popup is full width and wrap-content height, shown at the bottom over the fragment's
        // list view. The input method and adjust-resize modes let the soft keyboard open for the
        // quantity field and resize the popup's window around it.
        host.popupWindow = new PopupWindow(skuView, LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        host.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        host.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Being outside-touchable and focusable with a background drawable lets a touch outside
        // the popup dismiss it, which then runs the registered dismiss listener.
        host.popupWindow.setOutsideTouchable(true);
        host.popupWindow.setFocusable(true);
        host.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        host.setWindowAlpha(0.3f);
        host.popupWindow.setOnDismissListener(new PopupDismissListener(host));
        host.popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        host.popupWindow.showAtLocation(host.listView, Gravity.BOTTOM, 0, 0);
    }
}
