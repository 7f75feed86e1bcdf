/*
 * Back button handler for the return-product screen. It passes the activity to NetworkUtils.goBack
 * and, unlike the submit and picker handlers, has no double-click guard.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ReturnProductBackListener implements OnClickListener {
    
    final ShoppingVIPReturnProductActivity activity;

    ReturnProductBackListener(ShoppingVIPReturnProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.goBack(activity);
    }

}
