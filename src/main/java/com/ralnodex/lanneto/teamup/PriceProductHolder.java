/*
 * Caches one product row's four views for PriceProductAdapter, stored in the row's tag.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

class PriceProductHolder {
	final PriceProductAdapter adapter;
	ImageView image;
	TextView title;
	TextView price;
	TextView sales;
	
	PriceProductHolder(PriceProductAdapter adapter){
		this.adapter = adapter;
	}
}
