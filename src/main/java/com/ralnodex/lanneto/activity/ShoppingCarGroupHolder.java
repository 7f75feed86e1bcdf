/*
 * Plain holder, with no behavior, for a group row's layout, title, arrow, count and total views,
 * plus the ShoppingCarActivity passed in at construction.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ShoppingCarGroupHolder {
		  RelativeLayout groupLayout;
	      TextView titleView;
	      ImageView arrowView;
	      TextView countView;
	      TextView totalView;
	      final ShoppingCarActivity activity;
	      ShoppingCarGroupHolder(ShoppingCarActivity activity) {
	    	  this.activity = activity;
	      }

}
