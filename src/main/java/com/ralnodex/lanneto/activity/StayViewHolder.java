/*
 * Holds one hotel row's views. xUtils ViewUtils.inject fills the annotated fields from the ids in
 * the row layout. The fields stay null until StayAdapter.getView runs that injection, and the
 * holder then travels with the row in its tag.
 */
package com.ralnodex.lanneto.activity;

import android.widget.GridView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.view.annotation.ViewInject;

public class StayViewHolder {

    @ViewInject(R.id.tv_item_stay_name)
    TextView nameView;

    @ViewInject(R.id.tv_item_stay_nameEng)
    TextView nameEngView;

    @ViewInject(R.id.tv_item_stay_grades)
    TextView gradeView;

    @ViewInject(R.id.tv_item_stay_plans)
    TextView planView;

    @ViewInject(R.id.tv_item_stay_about)
    TextView aboutView;

    @ViewInject(R.id.gridView)
    GridView picGrid;

    final StayAdapter adapter;

    public StayViewHolder(final StayAdapter adapter) {
        this.adapter = adapter;
    }
}
