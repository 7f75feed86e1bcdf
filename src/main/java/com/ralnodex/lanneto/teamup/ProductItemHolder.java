/*
 * Holds the image, title and price views of one recommended-product grid cell, so
 * ProductItemAdapter can fill a reused cell without looking the views up again.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

class ProductItemHolder
{
    final ShopPingDetailsFragment owner;
    ImageView image;
    TextView price;
    TextView title;

    ProductItemHolder(ShopPingDetailsFragment shopPingDetailsFragment)
    {
        super();
        owner = shopPingDetailsFragment;
    }
}
