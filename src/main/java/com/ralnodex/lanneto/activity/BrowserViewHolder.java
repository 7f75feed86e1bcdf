/*
 * Caches the image, title and price views of one browsing-history grid cell so
 * ShoppingSeenListAdapter can reuse them.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;
import android.widget.TextView;

class BrowserViewHolder {
    ImageView image;
    final ShoppingSeenList list;
    TextView price;
    TextView title;

    BrowserViewHolder(ShoppingSeenList shoppingSeenList) {
        this.list = shoppingSeenList;
    }
}
