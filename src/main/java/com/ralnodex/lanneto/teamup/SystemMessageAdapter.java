package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

/**
 * message list adapter
 */
class SystemMessageAdapter extends BaseAdapter {

	final SystemMessageFragment fragment;

	SystemMessageAdapter(SystemMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.messages != null ? fragment.messages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return fragment.messages != null ? fragment.messages.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		SystemMessageHolder holder;
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(),
					R.layout.cell_message, null);
			holder = new SystemMessageHolder(fragment);
			convertView.setTag(holder);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.text_cell_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.text_message_content);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.text_message_time);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.image_cell_avatar);
		} else
			holder = (SystemMessageHolder) convertView.getTag();

		holder.avatarView.setVisibility(View.GONE);
		String date = fragment.messages.get(position).getMessage_Time();
		String customNick = fragment.messages.get(position).getMessage_Title();
		String content = fragment.messages.get(position).getMessage_Content();

		holder.titleView.setText(customNick);
		holder.contentView.setText(content);
		holder.timeView.setText(date);

		return convertView;
	}
}
