/*
 * Feeds the search fragment's hot words into a grid. Each item_grid_search row is inflated once
 * and then reused through a holder cached in the view's tag.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

// 热词适配器
class SearchHotWordAdapter extends BaseAdapter {

	final BigSearchFragment fragment;

	SearchHotWordAdapter(BigSearchFragment BigSearchFragment) {
		this.fragment = BigSearchFragment;
	}

	@Override
	public int getCount() {
		// A null hotWords list shows an empty grid.
		return fragment.hotWords != null ? fragment.hotWords.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return fragment.hotWords != null ? fragment.hotWords.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are just the positions.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 引用的布局文件中的控件
		ItemViewHolder2 viewHolder = null;
		// 一个holder对象
		if (convertView == null) {
			// Inflating with a null parent means the grid does not apply the layout's root params.
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.item_grid_search, null, false);
			// 实例化适配器所需view
			viewHolder = new ItemViewHolder2(fragment);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.hot_word_text);
			// 设置控件集到convertView
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemViewHolder2) convertView.getTag();
		}
		// This runs for both fresh and recycled views, so every call rewrites the text.
		viewHolder.textView.setText(fragment.hotWords.get(position).getSearchWord());
		return convertView;
	}
}
