package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.UserMessage;
import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

	/**
	 * message list adapter
	 */
	class ReadMessageAdapter extends BaseAdapter {

		final ReadMessageFragment fragment;

		ReadMessageAdapter(ReadMessageFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public int getCount() {
			return fragment.readMessages != null ? fragment.readMessages.size()
					: 0;
		}

		@Override
		public Object getItem(int position) {
			return fragment.readMessages != null ? fragment.readMessages
					.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}


		public View getView(int position, View convertView, ViewGroup parent) {
			ReadMessageHolder holder;
			if (convertView == null) {
				convertView = View.inflate(fragment.getActivity(),
						R.layout.cell_message, null);
				holder = new ReadMessageHolder(fragment);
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
				holder = (ReadMessageHolder) convertView.getTag();

			String date = fragment.readMessages.get(position).getMessage_Time();
			String customNick = fragment.readMessages.get(position)
					.getUser().getCustomNick();
			String content = fragment.readMessages.get(position)
					.getMessage_Content();
			String face = fragment.readMessages.get(position)
					.getUser().getFace();

			ImageLoader.getInstance().displayImage(face, holder.avatarView,
					fragment.imageOptions);

			holder.titleView.setText(customNick);
			holder.contentView.setText(content);
			holder.timeView.setText(date);

			return convertView;
		}
	}
