/*
 * Builds the rows of a rating list from the fragment's rates list. Each row shows the reviewer's
 * masked nickname, avatar, time, text, star rating and up to three pictures, and it wires
 * listeners that open the pictures or the reviewer's page. Because rows are recycled, each bind
 * sets visibility and content again rather than relying on inflated defaults. The text size and
 * gravity from an inflated row are kept so that rows with a user can undo the centred style that
 * rows without one apply.
 */
package com.ralnodex.lanneto.teamup;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

class RateListAdapter2 extends BaseAdapter {
	final ShopRateListFragment fragment;
	/**
	 * Content text size in pixels as inflated; it is restored with COMPLEX_UNIT_PX because
	 * getTextSize reports pixels.
	 */
	private float contentTextSize;
	private int contentGravity;

	RateListAdapter2(ShopRateListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		if (fragment.rates != null && fragment.rates.size() >= 0) {
			return fragment.rates.size();
		}
		else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {

		return fragment.rates != null ? fragment.rates.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RateViewHolder2 viewHolder = null;

		// A new row inflates the layout, attaches its holder as the tag and looks each view up
		// once; a recycled row reuses that holder.
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(),
					R.layout.item_pull_to_each, null);
			viewHolder = new RateViewHolder2(fragment);
			convertView.setTag(viewHolder);
			viewHolder.avatar = (ImageView) convertView
					.findViewById(R.id.avatar);
			viewHolder.userName = (TextView) convertView
					.findViewById(R.id.name);
			viewHolder.createTime = (TextView) convertView
					.findViewById(R.id.time);
			viewHolder.content = (TextView) convertView
					.findViewById(R.id.text);
			// These values are read before any bind changes the view, so they hold the layout's
			// own size and gravity.
			contentTextSize = viewHolder.content.getTextSize();
			contentGravity = viewHolder.content.getGravity();
			viewHolder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.star);
			viewHolder.firstPic = (ImageView) convertView
					.findViewById(R.id.first_pic);
			viewHolder.secondPic = (ImageView) convertView
					.findViewById(R.id.second_pic);
			viewHolder.thirdPic = (ImageView) convertView
					.findViewById(R.id.third_pic);
			viewHolder.picContainer = (LinearLayout) convertView
					.findViewById(R.id.pic);
		}
		else {
			viewHolder = (RateViewHolder2) convertView.getTag();
		}

		if (fragment.rates == null) {
			return null;
		}

		User userNick = fragment.rates.get(position).getUser();
		if (userNick != null && !userNick.equals("")) {

			// userNick有属性

			String createTime = fragment.rates.get(position).getRateTime();
			viewHolder.createTime.setVisibility(View.VISIBLE);
			viewHolder.userName.setVisibility(View.VISIBLE);
			viewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
			viewHolder.content.setGravity(contentGravity);
			viewHolder.createTime.setText(createTime);
			String faceUrl = fragment.rates.get(position).getUser().getFace();
			// A null or empty face URL hides the avatar, so the row does not keep an earlier
			// reviewer's picture.
			if (faceUrl != null && !"".equals(faceUrl)) {
				viewHolder.avatar.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(faceUrl,
						viewHolder.avatar, fragment.imageOptions);
			}
			else {
				// userNick没有头像

				viewHolder.avatar.setVisibility(View.GONE);
			}
			String User_name1 = fragment.rates.get(position).getUser()
					.getCustomNick();
			// Only the first and last characters are kept around six asterisks: "Alice" becomes
			// "A******e", and a one-character name is repeated, so "A" becomes "A******A". A null
			// or empty nickname shows the fixed placeholder text instead.
			if (User_name1 != null && !"".equals(User_name1)) {
				String Userfirst = User_name1.substring(0, 1);
				String Usersecond = User_name1.substring(
						User_name1.length() - 1, User_name1.length());
				StringBuilder Username = new StringBuilder(Userfirst);
				Username = Username.append("******").append(Usersecond);
				String hidename = Username.toString();

				viewHolder.userName.setText(hidename);
			}
			else {
				viewHolder.userName.setText("匿名");
			}
		}
		else {

			// Without a user, the header lines are hidden and the content is centred at size 15 in
			// the default scaled-pixel unit.
			viewHolder.createTime.setVisibility(View.GONE);
			viewHolder.userName.setVisibility(View.GONE);
			viewHolder.content.setTextSize(15);
			viewHolder.content.setGravity(Gravity.CENTER);
		}

		String ratecontext = fragment.rates.get(position).getRateContext();
		// A null text is set to empty so the row does not show the previous item's text.
		if (ratecontext != null) {
			viewHolder.content.setText(ratecontext);
		} else {
			viewHolder.content.setText("");
		}
		int rate = fragment.rates.get(position).getProductRate();
		// A rate of zero or more shows the bar, so 4 gives four stars; a negative rate leaves the
		// bar as it was.
		if (rate >= 0) {
			viewHolder.ratingBar.setVisibility(View.VISIBLE);
			viewHolder.ratingBar.setRating(rate);

		}
		if (fragment.rates != null) {
			String[] picUrl = fragment.rates.get(position).getRatePics();
			// Every picture slot is reset to the placeholder first, so a recycled row does not
			// show old images while the new ones load.
			viewHolder.firstPic.setImageResource(R.drawable.bg_rating_pic);
			viewHolder.secondPic.setImageResource(R.drawable.bg_rating_pic);
			viewHolder.thirdPic.setImageResource(R.drawable.bg_rating_pic);
			// Pictures appear only when the first URL is non-empty. The array length then decides
			// how many slots are filled: two URLs show the first two slots and hide the third.
			if (picUrl != null && picUrl.length > 0 && !picUrl[0].equals("")) {
				viewHolder.picContainer.setVisibility(View.VISIBLE);
				viewHolder.firstPic.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(picUrl[0],
						viewHolder.firstPic, fragment.imageOptions);
				if (picUrl.length > 1) {
					viewHolder.secondPic.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(picUrl[1],
							viewHolder.secondPic, fragment.imageOptions);
					if (picUrl.length > 2) {
						viewHolder.thirdPic.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(picUrl[2],
								viewHolder.thirdPic, fragment.imageOptions);
					}
					else {
						viewHolder.thirdPic.setVisibility(View.GONE);
					}
				}
				else {
					viewHolder.secondPic.setVisibility(View.GONE);
					viewHolder.thirdPic.setVisibility(View.GONE);
				}

			}
			else {
				viewHolder.picContainer.setVisibility(View.GONE);
				viewHolder.thirdPic.setVisibility(View.GONE);
				viewHolder.secondPic.setVisibility(View.GONE);
				viewHolder.firstPic.setVisibility(View.GONE);
			}

			// New listeners are made on every bind so they carry this row's position, not the
			// position the recycled view had before.
			viewHolder.firstPic.setOnClickListener(new RatePic0ClickListener(
					this, position));
			viewHolder.secondPic.setOnClickListener(new RatePic1ClickListener(
					this, position));
			viewHolder.thirdPic.setOnClickListener(new RatePic2ClickListener(
					this, position));
			viewHolder.avatar.setOnClickListener(new RateUserClickListener(
					this, position));
		}

		return convertView;
	}
}
