/*
 * Turns each Category into a tag view for the interests screen's FlowLayout. It inflates the
 * shared tv layout through the activity's inflater and shows the category name.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.TextView;

import com.lanneto.http.rq.Category;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.FlowLayout;

import java.util.List;

class InterestTagAdapter extends com.ralnodex.lanneto.view.TagAdapter<Category> {

    final ShoppingVipPersonalSettingsInterestsActivity activity;

    public InterestTagAdapter(ShoppingVipPersonalSettingsInterestsActivity a, List<Category> datas) {
        super(datas);
        activity = a;
    }

    @Override
    public View createView(FlowLayout parent, int position, Category category) {
        // Inflated with tagLayout as parent but not attached, so the layout params fit the
        // FlowLayout while attaching the view is left to the caller.
        TextView tv = (TextView) activity.inflater.inflate(R.layout.tv, activity.tagLayout, false);
        tv.setText(category.getCategoryName());
        return tv;
    }

}
