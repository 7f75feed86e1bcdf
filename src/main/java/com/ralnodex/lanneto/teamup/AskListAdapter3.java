/*
 * Shows each post in the fragment's asks list as a row inflated from lv_ask2, reusing rows through
 * a holder object kept in the view's tag. All row data come from state on the owning fragment:
 * asks holds the posts, askIds holds a destination name at the same index, userIdText decides
 * whether the reply area shows, and imageOptions is used for image loading. Tapping a row's reply
 * area passes this adapter and the row position to ReplyClickListener2, which stores the popup and
 * session key back on this adapter. The adapter keeps no list of its own, so the fragment must
 * refresh it after changing asks.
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

public class AskListAdapter3 extends BaseAdapter {
	final AskListFragment fragment;
	/**
	 * Reply popup created by the latest ReplyClickListener2 tap; ReplySubmitListener dismisses
	 * whatever is stored here after a send.
	 */
	PopupWindow popupWindow; // 回复
	/**
	 * Session key read when the reply area is tapped; ReplySubmitTask passes it on to addAskReply.
	 */
	String sessionKey;

	public AskListAdapter3(AskListFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public int getCount() {
		// A null asks list counts as zero rows, so the list shows nothing instead of throwing.
		return fragment.asks != null ? fragment.asks.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return fragment.asks != null ? fragment.asks.get(arg0) : null;
	}

	@Override
	public long getItemId(int arg0) {
		// The row position serves as the id, so ids are not stable when asks is replaced or
		// appended.
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		AddActivityRetryListener mViewHolder = null;
		// New rows look up their child views once; the holder stored in the tag lets recycled rows
		// skip findViewById.
		if (view == null) {
			view = View.inflate(fragment.context,
					R.layout.lv_ask2, null);
			mViewHolder = new AddActivityRetryListener(fragment);
			view.setTag(mViewHolder);
			mViewHolder.avatar = (ImageView) view.findViewById(R.id.iv_avatar);
			mViewHolder.rewardsText = (TextView) view.findViewById(R.id.tv_rewards);
			mViewHolder.nick = (TextView) view.findViewById(R.id.tv_nick);
			mViewHolder.destinationNameText = (TextView) view.findViewById(R.id.tv_des);
			mViewHolder.typeName = (TextView) view.findViewById(R.id.tv_type);
			mViewHolder.title = (TextView) view.findViewById(R.id.tv_title);
			mViewHolder.content = (TextView) view.findViewById(R.id.tv_content);
			mViewHolder.pic1 = (ImageView) view.findViewById(R.id.iv_pic1);
			mViewHolder.pic2 = (ImageView) view.findViewById(R.id.iv_pic2);
			mViewHolder.pic3 = (ImageView) view.findViewById(R.id.iv_pic3);
			mViewHolder.replysText = (TextView) view.findViewById(R.id.tv_replys);
			mViewHolder.postTime = (TextView) view.findViewById(R.id.tv_time);
			mViewHolder.replyLayout = (RelativeLayout) view.findViewById(R.id.iv_reply);
			mViewHolder.container = (LinearLayout) view.findViewById(R.id.container);
		} else {
			mViewHolder = (AddActivityRetryListener) view.getTag();
		}
		// The reply area is hidden when the post's user ID as text equals userIdText, e.g. user 42
		// with userIdText "42"; a null userIdText always shows it. Visibility is set on every bind
		// because recycled rows keep their last state.
		int askUserId = fragment.asks.get(position)
				.getUserID();
		if (fragment.userIdText != null
				&& fragment.userIdText.equals(askUserId + "")) {
			mViewHolder.replyLayout.setVisibility(View.GONE);
		} else {
			mViewHolder.replyLayout.setVisibility(View.VISIBLE);
		}
		if (fragment.asks.get(position) != null) {
			String customNick = fragment.asks
					.get(position).getUser().getCustomNick();
			mViewHolder.nick.setText(customNick);
			String face = fragment.asks.get(position)
					.getUser().getFace();
			ImageLoader.getInstance().displayImage(face, mViewHolder.avatar,
					fragment.imageOptions);

			String postTime = fragment.asks.get(position)
					.getPostTime();
			mViewHolder.postTime.setText(postTime);
			String title = fragment.asks.get(position).getTitle();
			mViewHolder.title.setText(title);
			String askContext = fragment.asks.get(position)
					.getAskContext();
			mViewHolder.content.setText(askContext);
			// Placeholders are set before loading so a recycled row does not keep showing the
			// previous post's pictures.
			mViewHolder.pic1.setImageResource(R.drawable.picture_icon_default);
			mViewHolder.pic2.setImageResource(R.drawable.picture_icon_default);
			mViewHolder.pic3.setImageResource(R.drawable.picture_icon_default);
			List<String> picList = fragment.asks.get(position)
					.getPics();
			// At most three pictures are shown: two URLs make pic1 and pic2 visible and pic3 gone,
			// and URLs past the third are ignored. Every branch sets all visibilities because rows
			// are recycled.
			if (picList.size() > 0) {
				mViewHolder.pic1.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(picList.get(0),
						mViewHolder.pic1, fragment.imageOptions);
				if (picList.size() > 1) {
					mViewHolder.pic2.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(picList.get(1),
							mViewHolder.pic2, fragment.imageOptions);
					if (picList.size() > 2) {
						mViewHolder.pic3.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(picList.get(2),
								mViewHolder.pic3, fragment.imageOptions);
					} else {
						mViewHolder.pic3.setVisibility(View.GONE);
					}
				} else {
					mViewHolder.pic2.setVisibility(View.GONE);
					mViewHolder.pic3.setVisibility(View.GONE);
				}
			} else {
				mViewHolder.pic3.setVisibility(View.GONE);
				mViewHolder.pic2.setVisibility(View.GONE);
				mViewHolder.pic1.setVisibility(View.GONE);
			}
			int replys = fragment.asks.get(position)
					.getReplys();
			mViewHolder.replysText.setText(replys + "");
			String typeName = fragment.asks.get(position)
					.getTypeName();
			mViewHolder.typeName.setText(typeName);
			// The name is read at the same index as the post, so a non-empty askIds needs at least
			// position + 1 entries; an empty askIds shows blank text.
			if (fragment.askIds != null && fragment.askIds.size() > 0) {
				String destinationName = fragment.askIds
						.get(position);
				mViewHolder.destinationNameText.setText(destinationName);
			} else {
				mViewHolder.destinationNameText.setText("");
			}

			mViewHolder.rewardsText.setText(fragment.asks.get(position).getRewards() + "分");
			// A fresh listener per bind captures this row's current position, since recycled views
			// change position.
			mViewHolder.replyLayout.setOnClickListener(new ReplyClickListener2(this, position));
		}

		return view;
	}

}
