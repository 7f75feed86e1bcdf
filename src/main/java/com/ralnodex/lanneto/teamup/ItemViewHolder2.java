/*
 * Holds one row's text view and a reference to its BigSearchFragment.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.TextView;

public class ItemViewHolder2 {
    TextView textView;
    public ItemViewHolder2(BigSearchFragment f) {
        this.outer = f;
    }
    final BigSearchFragment outer;
}
