/*
 * Shows the historyWords strings of BigSearchFragment as rows of text. When the list is null the
 * count is 0. Each row view is inflated once and then recycled, with its text view cached in a
 * MessageViewHolder2 stored as the view's tag.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class PicNameAdapter extends BaseAdapter{
	final BigSearchFragment fragment;

	PicNameAdapter(BigSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.historyWords != null ? fragment.historyWords.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return fragment.historyWords != null ? fragment.historyWords.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {

		MessageViewHolder2 holder = null;
		if (convertView == null) {
			// With a null parent, the layout params of the row's root in the XML are not applied.
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_search_diancan, null, false);
			holder = new MessageViewHolder2(fragment);
			holder.textView = (TextView)convertView.findViewById(R.id.txt_name);
			convertView.setTag(holder);
		} else { // ConvertView不为null，从ConvertView的Tag中读取ViewHolder
			holder = (MessageViewHolder2) convertView.getTag();
		}
		// getView is only called for positions below getCount, so historyWords is non-null here.
		holder.textView.setText(fragment.historyWords.get(position));

		return convertView;
	}
}
