/*
 * Holds one TextView label together with the BigSearchFragment2 that created it.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.TextView;

public class CellHolder {

    public CellHolder(BigSearchFragment2 bigSearchFragment) {
        owner=bigSearchFragment;
    }

    final BigSearchFragment2 owner;
    TextView label;
}
