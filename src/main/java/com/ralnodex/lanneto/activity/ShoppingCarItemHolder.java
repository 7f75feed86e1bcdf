/*
 * Plain holder, with no behavior, for the views of one cart item row: name, prices, thumbnail,
 * count, two buttons and several layouts, plus the ShoppingCarActivity passed in at construction.
 * The constructor sets only the activity field, so every view field stays null until the code that
 * builds the row assigns it.
 */
package com.ralnodex.lanneto.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ShoppingCarItemHolder {
      TextView nameView;
      TextView priceView;
      TextView discountView;
      ImageView thumbView;
      TextView tagView;
      TextView countView;
      Button   checkoutButton;
      Button   deleteButton;
      ImageView iconView;
      TextView  titleView;
      TextView subtotalView;
      RelativeLayout headerLayout;
      LinearLayout bottomLayout;
      LinearLayout contentLayout;
      TextView totalView;
      LinearLayout rightLayout;
      LinearLayout leftLayout;
      LinearLayout extraLayout;
      LinearLayout footerLayout;
      TextView summaryView;
      TextView noteView;
    TextView originalPriceView;
    final ShoppingCarActivity activity;
    ShoppingCarItemHolder(ShoppingCarActivity activity){
    	this.activity = activity;
    }
}
