/*
 * Feeds one page of Emoji entries into a GridView, reusing each cell's view through an EmojiHolder
 * stored as its tag. Every cell is drawn in one of three ways, chosen from the entry's drawable id
 * and code.
 */
package com.ralnodex.lanneto.pcustomerservice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

import java.util.List;

public class EmojiGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int count = 0;
	private List<Emoji> emojis;

	public EmojiGridAdapter(Context context, List<Emoji> emojis) {
		inflater = LayoutInflater.from(context);
		this.emojis = emojis;
		// The count is fixed here, so later changes to the list do not change getCount.
		count = emojis.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return emojis.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Emoji localEmoji = emojis.get(position);
		EmojiHolder holder = null;
		if (convertView == null) {
			holder = new EmojiHolder(this);
			convertView = inflater.inflate(R.layout.pcustomerservice_emoji_gridview_item, null);
			holder.icon = ((ImageView) convertView.findViewById(R.id.emoji_gridview_item_image));
			convertView.setTag(holder);
		} else {
			holder = (EmojiHolder) convertView.getTag();
		}
		// The delete key shows its icon; a padding entry with no code clears both image and
		// background; a real emoji is tagged onto its icon and shown.
		if (localEmoji.getResId() == R.drawable.ic_delete) {
			convertView.setBackgroundDrawable(null);
			holder.icon.setImageResource(localEmoji.getResId());
		} else if (TextUtils.isEmpty(localEmoji.getCode())) {
			convertView.setBackgroundDrawable(null);
			holder.icon.setImageDrawable(null);
		} else {
			holder.icon.setTag(localEmoji);
			holder.icon.setImageResource(localEmoji.getResId());
		}
		return convertView;
	}
}
