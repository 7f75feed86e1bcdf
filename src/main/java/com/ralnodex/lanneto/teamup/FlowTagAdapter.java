/*
 * Turns each string in the tag list into a TextView inflated from tag_item_edit, using the
 * fragment's inflater.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.TagAdapter;

import java.util.List;

/**
 * 详情页面的标签适配器。
 */
class FlowTagAdapter extends TagAdapter<String> {
    final ShopPingDetailsFragment fragment;

    public FlowTagAdapter(ShopPingDetailsFragment shopPingDetailsFragment, List myList) {
        super(myList);
        this.fragment = shopPingDetailsFragment;
    }

    @Override
    public View createView(FlowLayout parent, int position, String s) {

        // firstPropFlow is given as the parent only for layout parameters, with attach set to
        // false, so the caller adds the returned view. The parent argument passed in is not used.
        TextView tv = (TextView) fragment.inflater.inflate(R.layout.tag_item_edit, fragment.firstPropFlow, false);
        tv.setText(s);
        return tv;
    }


}
