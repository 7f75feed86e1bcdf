/*
 * Caches the three text views of one point-log row, so IntegralAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.TextView;

class IntegralViewHolder {
    TextView contentView;
    TextView timeView;
    TextView changeView;
    
    IntegralViewHolder(IntegralFragment fragment) {
        this.fragment = fragment;
    }
    
    final IntegralFragment fragment;
}
