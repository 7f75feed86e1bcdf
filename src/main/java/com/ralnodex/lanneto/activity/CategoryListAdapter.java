/*
 * Supplies the subcategory cells of one group's grid in the category popup, showing each
 * category's name in a recycled grid item.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanneto.http.rq.Category;
import com.ralnodex.lanneto.R;

import java.util.List;

class CategoryListAdapter extends BaseAdapter {
	final ShopPingProductListActivity activity;
	private LayoutInflater inflater;
	private List<Category> categories;

	public CategoryListAdapter(ShopPingProductListActivity activity,
			List categories) {
		super();

		this.activity = activity;

		inflater = LayoutInflater.from(activity.getApplicationContext());

		this.categories = categories;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so a group without subcategories yields no cells.
		return categories != null ? categories.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return categories != null ? categories.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder = null;
		// A new cell is inflated once and its name view is cached in a CategoryViewHolder stored
		// as the tag. Recycled cells reuse that holder and skip the lookup.
		if (convertView == null) {

			convertView = View.inflate(activity.getApplicationContext(),
					R.layout.product_category_grid_item, null);
			holder = new CategoryViewHolder(activity);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.category_name);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}

		// The category name is the only field rebound for each position.
		holder.nameView.setText(categories.get(position).getCategoryName());

		return convertView;
	}

}
