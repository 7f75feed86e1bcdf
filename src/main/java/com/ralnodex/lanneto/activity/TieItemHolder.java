/*
 * Holds the name, price, thumb, add, tag and count views of one tie row, plus the owning activity;
 * TieListAdapter keeps it in the row view's tag.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;
import android.widget.TextView;

class TieItemHolder {
      TextView nameView;
      TextView priceView;  
      ImageView thumbView;  
      TextView addButton;
      TextView tagView;
      TextView countView;

      final ShoppingCarActivity activity;
      TieItemHolder(ShoppingCarActivity activity) {
    	  this.activity = activity; 
      }
}
