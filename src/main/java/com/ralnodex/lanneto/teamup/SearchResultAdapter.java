/*
 * Backs a two-level expandable list of search results for BigSearchFragment2. Each group is one
 * entry of owner.searchResults, shown with its type name and an icon. Its children are the items
 * in the matching entry of owner.groupedItems, shown by title. Group and child views are both
 * reused through small holders kept as view tags, and new views come from the owner's inflate
 * methods.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class SearchResultAdapter extends BaseExpandableListAdapter {

	final BigSearchFragment2 owner;

	/**
	 * Holds only the name of the group currently being bound; every getGroupView call overwrites
	 * it.
	 */
	private String typeName;

	SearchResultAdapter(final BigSearchFragment2 bigSearchFragment2) {
		owner = bigSearchFragment2;
	}

	/**
	 * Because group counts come from searchResults, groupedItems must hold, at each group index,
	 * the child list for the matching searchResults entry.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return owner.groupedItems.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View contentView, ViewGroup parent) {
		CellHolder holder = null;

		// New child views come from owner.inflateHeaderView, which must contain the item label ID
		// looked up below.
		if (contentView == null) {
			contentView = owner.inflateHeaderView();

			holder = new CellHolder(owner);
			holder.label = (TextView) contentView
					.findViewById(R.id.book_advanced_filter_item_label);
			contentView.setTag(holder);
		} else {
			holder = (CellHolder) contentView.getTag();
		}

		String title = owner.groupedItems.get(groupPosition).get(childPosition)
				.getItemTitle();

		holder.label.setText(title);

		return contentView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return owner.groupedItems.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return owner.searchResults.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return owner.searchResults.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View contentView, ViewGroup parent) {
		ViewHolder3 holder = null;

		// New group views come from owner.inflateFooterView, which must supply the label, icon and
		// layout IDs.
		if (contentView == null) {
			contentView = owner.inflateFooterView();

			holder = new ViewHolder3(owner);
			holder.textView = (TextView) contentView
					.findViewById(R.id.book_advanced_filter_group_label);
			holder.imageView = (ImageView) contentView
					.findViewById(R.id.book_advanced_filter_icon);
			holder.layout = (LinearLayout) contentView
					.findViewById(R.id.book_advanced_filter_group_layout);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder3) contentView.getTag();
		}

		typeName = owner.searchResults.get(groupPosition).getTypeName();
		// The name must be non-null. An empty name skips the icon choice, so a recycled view keeps
		// the icon it showed before.
		if (!typeName.isEmpty()) {
			// Icons are chosen by exact match on the name; for example, 酒店 gives big_hotel_icon,
			// and any other non-empty name gets big_question.
			if (typeName.equals("商品")) {
				holder.imageView.setBackgroundResource(R.drawable.big_product);
			} else if (typeName.equals("目的地")) {
				holder.imageView
						.setBackgroundResource(R.drawable.big_destination);
			} else if (typeName.equals("游记")) {
				holder.imageView
						.setBackgroundResource(R.drawable.big_travel_note);
			} else if (typeName.equals("问答")) {
				holder.imageView.setBackgroundResource(R.drawable.big_ask);
			} else if (typeName.equals("景点")) {
				holder.imageView
						.setBackgroundResource(R.drawable.big_scenic_spot);
			} else if (typeName.equals("酒店")) {
				holder.imageView.setBackgroundResource(R.drawable.big_hotel_icon);
			} else if (typeName.equals("指南")) {
				holder.imageView
						.setBackgroundResource(R.drawable.big_guide);
			} else if (typeName.equals("美食")) {
				holder.imageView.setBackgroundResource(R.drawable.big_food);
			} else if (typeName.equals("玩乐")) {
				holder.imageView
						.setBackgroundResource(R.drawable.big_amusement);
			} else {
				holder.imageView.setBackgroundResource(R.drawable.big_question);
			}
		}
		holder.textView.setText(typeName);
		// A new EmptyClickListener built on this adapter replaces the group layout's listener on
		// every bind.
		holder.layout.setOnClickListener(new EmptyClickListener(this));

		return contentView;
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
