/*
 * Feeds the category popup's expandable list from the activity's items, a list of CategoryGroup
 * objects. Each group row shows a top-level category's name, and tapping its header opens that
 * category through CategoryGroupClickListener. Each group has a single child row: a grid of all
 * its subcategories, bound to a CategoryListAdapter and a CategoryChildClickListener. Every value
 * is read from activity.items at bind time, so that list must be filled, as LoadCategoriesTask
 * does, before rows are drawn.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Category;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.MyGridView;

import java.util.List;

class CategoryExpandableAdapter extends BaseExpandableListAdapter {
	final ShopPingProductListActivity activity;
	private LayoutInflater inflater;

	public CategoryExpandableAdapter(ShopPingProductListActivity activity) {
		super();

		this.activity = activity;
		inflater = LayoutInflater.from(activity.getApplicationContext());
	}

	private View createChildView() {
		return inflater.inflate(R.layout.category_pop_grid_list,
				null);
	}

	private View createGroupView() {
		return inflater.inflate(R.layout.category_pop_group_item,
				null);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return activity.items != null ? activity.items.get(
				groupPosition).getChildren().get(childPosition) : null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A recycled child row gets a new grid adapter and listener on every bind, so a view
		// reused for another group shows that group's subcategories.
		if (convertView == null) {
			convertView = createChildView();
		}
		MyGridView gridViewChild = (MyGridView) convertView
				.findViewById(R.id.category_pop_gridview);
		gridViewChild.setAdapter(new CategoryListAdapter(activity,
				activity.items.get(groupPosition)
						.getChildren()));

		List<Category> categorys=activity.items.get(
				groupPosition)
				.getChildren();
		// An empty or null subcategory list hides the grid, leaving the child row blank.
		if (categorys!=null&&categorys.size()>0) {
			gridViewChild.setVisibility(View.VISIBLE);
			
		}else {
			gridViewChild.setVisibility(View.GONE);
		}
		gridViewChild.setOnItemClickListener(new CategoryChildClickListener(this, groupPosition));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Exactly one child per group, because the whole set of subcategories lives in the single
		// grid row; expanding a group reveals that grid.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.items.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// Null items gives zero groups, so the list draws nothing until categories are loaded.
		return activity.items != null ? activity.items.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = createGroupView();
		}

		TextView groupNameView = (TextView) convertView
				.findViewById(R.id.group_name);
		ImageView groupMenuView = (ImageView) convertView
				.findViewById(R.id.group_more_indicator);
		LinearLayout categoryHeader = (LinearLayout) convertView
				.findViewById(R.id.product_category_group_header_ll);

		groupNameView.setText(activity.items
				.get(groupPosition).getCategory()
				.getCategoryName());

		// The listener is attached to the header layout and replaced on every bind, so a recycled
		// header opens the category of its current group.
		categoryHeader
				.setOnClickListener(new CategoryGroupClickListener(this, groupPosition));

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
