/*
 * Binds the fragment's rate list to rows showing a reviewer's avatar, nickname, time, text, star
 * rating and up to three review pictures. Rows are inflated once and recycled through a
 * RateViewHolder stored as the view tag. Because of that, each bind resets state a previous row
 * may have left, such as text size, gravity, visibilities and images. Each bind also attaches
 * fresh click listeners that carry the row position. The three picture listeners open the image
 * viewer at index 0, 1 or 2, and the avatar listener opens the user centre.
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

// 评论区域，ListView适配器
		class RateListAdapter extends BaseAdapter {
			final ShopPingDetailsFragment fragment;
			/**
			 * Text size of the content view as inflated, in pixels; rows with a user restore it
			 * after rows without one have changed it to 15.
			 */
			private float defaultContentSize;
			/**
			 * Gravity of the content view as inflated; rows with a user restore it after rows
			 * without one have centred it.
			 */
			private int defaultContentGravity;

			RateListAdapter(ShopPingDetailsFragment fragment) {
				this.fragment = fragment;
			}

			@Override
			public int getCount() {
				return fragment.rateList != null ? fragment.rateList.size() : 0;
			}

			@Override
			public Object getItem(int position) {
				return fragment.rateList != null ? fragment.rateList.get(position) : null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(final int position, View convertView,
					ViewGroup parent) {
				RateViewHolder viewHolder = null;
				// A new row looks up each child view once and keeps it in the holder; a recycled
				// row gets the holder back from its tag.
				if (convertView == null) {
					convertView = View.inflate(fragment.getActivity(),
							R.layout.rate_list_item, null);
					viewHolder = new RateViewHolder(fragment);
					convertView.setTag(viewHolder);

					viewHolder.picture = (ImageView) convertView
							.findViewById(R.id.rateList_item_iv_picture);
					viewHolder.userNick = (TextView) convertView
							.findViewById(R.id.rateList_item_tv_userNick);
					viewHolder.rateTime = (TextView) convertView
							.findViewById(R.id.rateList_item_tv_rateTime);
					viewHolder.rateContent = (TextView) convertView
							.findViewById(R.id.rateList_item_tv_rateContent);
					// Read straight after inflation, before any bind has changed the view, so
					// these hold the layout's own size and gravity.
					defaultContentSize = viewHolder.rateContent.getTextSize();
					defaultContentGravity = viewHolder.rateContent.getGravity();
					viewHolder.ratingBar = (RatingBar) convertView
							.findViewById(R.id.rateList_item_ratingBar);

					viewHolder.pic1 = (ImageView) convertView
							.findViewById(R.id.rateList_item_iv_pic1);
					viewHolder.pic2 = (ImageView) convertView
							.findViewById(R.id.rateList_item_iv_pic2);
					viewHolder.pic3 = (ImageView) convertView
							.findViewById(R.id.rateList_item_iv_pic3);
					viewHolder.picLayout = (LinearLayout) convertView
							.findViewById(R.id.rateList_item_pic_layout);

				} else {
					viewHolder = (RateViewHolder) convertView.getTag();
				}

				if (fragment.rateList == null) {
					return null;
				}

				User user = fragment.rateList.get(position).getUser();
				// A row with a user shows avatar, time and nickname in the layout's default style;
				// otherwise time and nickname are hidden and the content is centred at 15 sp.
				if ((user != null) && (!user.equals(""))) {
					String rateTime = fragment.rateList.get(position).getRateTime();
					String pic = fragment.rateList.get(position).getUser().getFace();
					// A null or empty face URL hides the avatar rather than leaving a recycled
					// row's image visible.
					if (pic != null && !"".equals(pic)) {
						viewHolder.picture.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(
								pic , viewHolder.picture, fragment.imageOptions);
					} else {
						viewHolder.picture.setVisibility(View.GONE);
					}

					viewHolder.rateTime.setVisibility(View.VISIBLE);
					viewHolder.userNick.setVisibility(View.VISIBLE);
					// getTextSize returns pixels, so the size is restored with the pixel unit;
					// passing it in the default sp unit would scale it a second time.
					viewHolder.rateContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultContentSize);
					viewHolder.rateContent.setGravity(defaultContentGravity);
					viewHolder.rateTime.setText(rateTime);

					String userNick = fragment.rateList.get(position).getUser()
							.getCustomNick();
					// A null or empty nickname shows the anonymous label instead.
					if (null != userNick && !"".equals(userNick)) {
						viewHolder.userNick.setText(userNick);
					} else {
						viewHolder.userNick.setText("匿名");
					}
				} else {
					viewHolder.rateTime.setVisibility(View.GONE);
					viewHolder.userNick.setVisibility(View.GONE);
					viewHolder.rateContent.setTextSize(15.0f);
					viewHolder.rateContent.setGravity(Gravity.CENTER);
				}

				// Null content becomes empty text, so a recycled row never shows the previous
				// review's words.
				String rateContext = fragment.rateList.get(position).getRateContext();
				if (rateContext != null) {
					viewHolder.rateContent.setText(rateContext);
				} else {
					viewHolder.rateContent.setText("");
				}

				// A rate of zero or more shows the bar with that rating, so 4 sets four stars; a
				// negative rate leaves the bar as it was.
				int productRate = fragment.rateList.get(position).getProductRate();
				if (productRate >= 0) {
					viewHolder.ratingBar.setVisibility(View.VISIBLE);
					viewHolder.ratingBar.setRating(productRate);
				}

				if (fragment.rateList != null) {
					String[] pics = fragment.rateList.get(position).getRatePics();

					// All three slots are reset to the default drawable before loading, so a
					// recycled row's pictures do not show in this one.
					viewHolder.pic1.setImageResource(R.drawable.geren_default);
					viewHolder.pic2.setImageResource(R.drawable.geren_default);
					viewHolder.pic3.setImageResource(R.drawable.geren_default);
					// Pictures are shown only when the first entry is non-empty. At most three are
					// shown and further entries are ignored. A null array shows none.
					if (pics != null && pics.length > 0 && !pics[0].equals("")) {
						viewHolder.picLayout.setVisibility(View.VISIBLE);
						viewHolder.pic1.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(pics[0],
								viewHolder.pic1, fragment.imageOptions);

						// With two pictures, pic1 and pic2 are shown and pic3 is hidden; with one
						// picture, only pic1 stays visible.
						if (pics.length > 1) {
							viewHolder.pic2.setVisibility(View.VISIBLE);
							ImageLoader.getInstance().displayImage(
									pics[1], viewHolder.pic2,
									fragment.imageOptions);

							if (pics.length > 2) {
								viewHolder.pic3.setVisibility(View.VISIBLE);
								ImageLoader.getInstance().displayImage(
										pics[2], viewHolder.pic3,
										fragment.imageOptions);
							} else {
								viewHolder.pic3.setVisibility(View.GONE);
							}

						} else {
							viewHolder.pic2.setVisibility(View.GONE);
							viewHolder.pic3.setVisibility(View.GONE);
						}
					} else {
						viewHolder.picLayout.setVisibility(View.GONE);
						viewHolder.pic3.setVisibility(View.GONE);
						viewHolder.pic2.setVisibility(View.GONE);
						viewHolder.pic1.setVisibility(View.GONE);
					}

					// Listeners are rebuilt on every bind, so they carry this row's position and
					// not the position the view was first created for.
					viewHolder.pic1.setOnClickListener(new RatePicZeroClickListener(this, position));

					viewHolder.pic2.setOnClickListener(new RatePicOneClickListener(this, position));

					viewHolder.pic3.setOnClickListener(new RatePicTwoClickListener(this, position));

					viewHolder.picture.setOnClickListener(new UserCenterClickListener(this, position));

				}
				return convertView;
			}

		}
