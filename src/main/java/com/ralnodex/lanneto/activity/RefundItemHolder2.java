/*
 * Holds the picture, count text and click area of one tie row, injected by xUtils from the row
 * view.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class RefundItemHolder2 {
	@ViewInject(R.id.lw_image_apply_refund_pic)
	ImageView picImage;

	@ViewInject(R.id.lw_text_apply_refund_comment)
	TextView countText;
	
	@ViewInject(R.id.lw_linear_apply_refund_comment)
    LinearLayout clickArea;

	View itemView;
	final ShoppingVIPApplyForAfterSale activity;

	public RefundItemHolder2(ShoppingVIPApplyForAfterSale activity,View itemView) 
	{
		this.activity = activity;
		this.itemView = itemView;
		ViewUtils.inject(this, itemView);
		// RefundItemAdapter reads the holder back through getTag, so the tag is set before the
		// constructor returns.
		itemView.setTag(this);
	}
}
