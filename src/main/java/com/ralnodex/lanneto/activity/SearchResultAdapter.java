/*
 * Lists the activity's searchResults as item_relative_resource rows, each showing a title and a
 * content line. Unlike the comment adapters, getItem returns the actual result and getItemId
 * returns the position.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;

public class SearchResultAdapter extends BaseAdapter {

	final PackBigSearchAllContentActivity context;

	public SearchResultAdapter(PackBigSearchAllContentActivity packBigSearchAllContentActivity) {
		context = packBigSearchAllContentActivity;
	}

	@Override
    public int getCount() {
        return context.searchResults.size();
    }

    @Override
    public Object getItem(int position) {
        return context.searchResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchViewHolder holder;
        if (convertView == null) {
	
            // Inflating with no parent means the root's layout attributes from the XML are not
            // applied; the lint warning about this is suppressed above.
            convertView = LayoutInflater.from(context
                    .getApplicationContext()).inflate(
                    R.layout.item_relative_resource, null, false);
            // The holder is filled by xUtils from the new view and stored as its tag, which the
            // recycling branch reads back.
            holder = new SearchViewHolder(context);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }
        // Both texts are set on every bind, so a recycled row never shows another result's text.
        holder.titleView.setText(context.searchResults.get(position).getItemTitle());
        holder.subtitleView.setText(context.searchResults.get(position).getItemContent());

        return convertView;
    }
}
