/*
 * Shows the owning fragment's asks as list rows. Each call reads asks, replyTexts, userId and
 * imageOptions straight from the fragment, so the count and the rows follow whatever lists the
 * fragment holds at that moment. A new row stores a view holder in its tag, and later binds reuse
 * it; every bind resets text, pictures and visibility because a recycled row still shows its
 * previous ask. Tapping a row's reply area goes through ReplyClickListener3, which keeps the
 * session key and the reply popup in this adapter's fields for the submit and post steps that
 * follow.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Ask;
import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AskListAdapter5 extends BaseAdapter {

	/**
	 * The source of every row's data and of the context, image options and user id used while
	 * binding.
	 */
	final WendaListFragment fragment;

	/**
	 * Filled by ReplyClickListener3 on each reply tap and sent with the reply by ReplyPostTask.
	 */
	String sessionKey;

	/**
	 * The popup opened by the latest reply tap; ReplySubmitListener2 dismisses it after a valid
	 * submit.
	 */
	PopupWindow replyPopup;

	public AskListAdapter5(WendaListFragment searchRetryListener) {
		fragment = searchRetryListener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows until a load has filled asks.
		return fragment.asks != null ? fragment.asks.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return fragment.asks != null ? fragment.asks.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids refer to positions and not to particular asks
		// after a reload.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		SearchResultViewHolder holder = null;

		// Inflation and view lookups happen only for new rows; recycled rows get the same views
		// back from the tag.
		if (convertView == null) {
			convertView = View
					.inflate(fragment.appContext,
							R.layout.fragment_teamup_item, null);
			holder = new SearchResultViewHolder(fragment);
			convertView.setTag(holder);

			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);

			holder.rewards = (TextView) convertView.findViewById(R.id.rewards);
			holder.nick = (TextView) convertView.findViewById(R.id.name);
			holder.destinationName = (TextView) convertView
					.findViewById(R.id.destinationName);
			holder.typeName = (TextView) convertView
					.findViewById(R.id.typeName);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.pic1 = (ImageView) convertView.findViewById(R.id.pic1);
			holder.pic2 = (ImageView) convertView.findViewById(R.id.pic2);
			holder.pic3 = (ImageView) convertView.findViewById(R.id.pic3);
			holder.replies = (TextView) convertView.findViewById(R.id.replies);
			holder.postTime = (TextView) convertView.findViewById(R.id.postTime);

			holder.replyLayout = (RelativeLayout) convertView
					.findViewById(R.id.reply_layout);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.container);

		} else {
			holder = (SearchResultViewHolder) convertView.getTag();
		}
		// The numeric user id is turned into a string to compare with the fragment's userId: with
		// userId "42" and an ask by user 42, the reply area is hidden, because users don't reply
		// to their own asks.
		int square = fragment.asks.get(position).getUserID();
		if (fragment.userId != null && fragment.userId.equals("" + square)) {
			holder.replyLayout.setVisibility(View.GONE);
		} else {
			holder.replyLayout.setVisibility(View.VISIBLE);
		}
		if (fragment.asks.get(position) != null) {
			String textCustomNick = fragment.asks.get(position).getUser()
					.getCustomNick();
			holder.nick.setText(textCustomNick);
			String url = fragment.asks.get(position).getUser().getFace();
			ImageLoader.getInstance().displayImage(url, holder.avatar,
					fragment.imageOptions);
			String postTime = fragment.asks.get(position).getPostTime();
			holder.postTime.setText(postTime);
			String title = fragment.asks.get(position).getTitle();
			holder.title.setText(title);
			String content = fragment.asks.get(position).getAskContext();
			holder.content.setText(content);
			// Every picture is reset to the placeholder first, so a recycled row doesn't show the
			// last ask's images while the new ones load.
			holder.pic1.setImageResource(R.drawable.pic);
			holder.pic2.setImageResource(R.drawable.pic);
			holder.pic3.setImageResource(R.drawable.pic);
			List<String> pics = fragment.asks.get(position).getPics();
			// At most three pictures are shown and any beyond the third are ignored; with two
			// pictures, pic1 and pic2 are shown and pic3 is hidden.
			if (pics.size() > 0) {
				holder.pic1.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(pics.get(0), holder.pic1,
						fragment.imageOptions);
				if (pics.size() > 1) {
					holder.pic2.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(pics.get(1), holder.pic2,
							fragment.imageOptions);
					if (pics.size() > 2) {
						holder.pic3.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(pics.get(2),
								holder.pic3, fragment.imageOptions);
					} else {
						holder.pic3.setVisibility(View.GONE);
					}
				} else {
					holder.pic2.setVisibility(View.GONE);
					holder.pic3.setVisibility(View.GONE);
				}
			} else {
				holder.pic3.setVisibility(View.GONE);
				holder.pic2.setVisibility(View.GONE);
				holder.pic1.setVisibility(View.GONE);
			}
			int replys = fragment.asks.get(position).getReplys();
			holder.replies.setText(replys + "");

			String typeName = fragment.asks.get(position).getTypeName();
			holder.typeName.setText(typeName);
			// replyTexts is read at the same position as asks, so it must hold one destination
			// name per ask in the same order, as AskLoadTask3 builds it.
			if (fragment.replyTexts != null && fragment.replyTexts.size() > 0) {
				holder.destinationName.setText(fragment.replyTexts.get(position));
			}
			// The rewards number is shown followed by a fixed unit suffix.
			holder.rewards.setText(fragment.asks.get(position).getRewards()
					+ "分");
			// A new listener is set on every bind so it carries this row's current position and
			// not one left over from a recycled row.
			holder.replyLayout.setOnClickListener(new ReplyClickListener3(this,
					position));
		}

		return convertView;
	}

}
