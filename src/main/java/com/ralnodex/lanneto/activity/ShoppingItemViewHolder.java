/*
 * Holds the views of one item row on the order screen. The constructor has xUtils ViewUtils.inject
 * fill each @ViewInject field from the matching id under the row view, then stores the holder as
 * the row's tag, so an adapter can get it back with getTag instead of looking the views up again.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class ShoppingItemViewHolder{
	
	@ViewInject(R.id.pop_store_imageicon) ImageView imageView;
	
	@ViewInject(R.id.pop_store_item_name) TextView nameText;
	
	@ViewInject(R.id.pop_single_item_price) TextView priceText;
	
	@ViewInject(R.id.pop_single_item_buycount) TextView countText;
	
	@ViewInject(R.id.pop_single_item_detail) LinearLayout detailLayout;
	
	@ViewInject(R.id.pop_choicestatus) TextView statusText;
	
	@ViewInject(R.id.pop_product_amount) TextView amountText;
	
	@ViewInject(R.id.pop_product_description) TextView descriptionText;
	
	@ViewInject(R.id.pop_store_content) LinearLayout itemLayout;
	
	@ViewInject(R.id.pop_store_content_invoce_type) TextView invoiceTypeText;
	
	@ViewInject(R.id.pop_store_content_invoce_layout) LinearLayout invoiceTitleLayout;
	
	@ViewInject(R.id.pop_store_content_remark_text) TextView remarkText;
	
	@ViewInject(R.id.pop_store_content_remark_layout) LinearLayout remarkLayout;
	
	@ViewInject(R.id.pop_store_content_layout) LinearLayout extraLayout;
	
	@ViewInject(R.id.pop_single_item_manjian) TextView extraText;
	
	@ViewInject(R.id.pop_face_title) LinearLayout footerLayout;
	
	/**
	 * The row view the fields were injected from; its tag points back to this holder.
	 */
	View rootView;
	
	final ShoppingConfirmIndentaActivity owner;
	
	public ShoppingItemViewHolder(ShoppingConfirmIndentaActivity activity,View view) {
		this.owner=activity;
		rootView = view;
        // Injection runs before setTag, so every field is already set once the holder can be
        // reached through the tag.
        ViewUtils.inject(this, rootView);
		rootView.setTag(this);
	}
	
}
