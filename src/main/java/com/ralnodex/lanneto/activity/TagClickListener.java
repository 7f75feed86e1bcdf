/*
 * Toggles a category in the interests activity's selectedInterests when its tag is tapped. The tag
 * position picks the category, and its id, as a string, is added if absent or removed if present.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.lanneto.http.rq.Category;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.OnTagClickListener;

class TagClickListener implements OnTagClickListener {

    final InterestsLoadTask task;

    TagClickListener(InterestsLoadTask task) {
        this.task = task;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Positions match the categories list because InterestTagAdapter was built from that same
        // list.
        Category category = task.activity.categories.get(position);

        int categoryId = category.getID();
        if (!task.activity.selectedInterests.contains("" + categoryId)) {
            task.activity.selectedInterests.add("" + categoryId);
        } else {
            // remove is given a String, so List.remove(Object) removes the first equal entry
            // rather than an index.
            task.activity.selectedInterests.remove("" + categoryId);
        }
        return true;
    }
}
