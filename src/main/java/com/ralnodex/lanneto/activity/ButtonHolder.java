/*
 * Holds a Button together with its owning trade-message activity.
 */
package com.ralnodex.lanneto.activity;

import android.widget.Button;

class ButtonHolder{
	final ShoppingVIPTradeMessage activity;
	Button button;
	ButtonHolder(ShoppingVIPTradeMessage activity){
		this.activity = activity;
	}
}
