/*
 * Binds each hotel comment held in StayCommentFragment to a list row. It keeps no data of its own:
 * the count, the plan fields and the picture lists are read straight from fragment.plans and
 * fragment.planPicLists, which CommentLoadTask3 fills and extends, so the two lists must hold one
 * entry per comment at the same index. Each bind creates new click listeners for the avatar, the
 * picture grid and the report text, each bound to that row's position.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.ImageUrlAdapter;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 客栈-》评论的适配器
 *
 */
class CommentAdapter3 extends BaseAdapter {

	/**
	 * Reassigned on every getView call to the holder of the row being bound; each row keeps its
	 * own holder in its view tag.
	 */
	HotelViewHolder holder = null;
	private List<String> picUrls;

	final StayCommentFragment fragment;
	
	CommentAdapter3(StayCommentFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		return fragment.plans == null ? 0 : fragment.plans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the plan, so callers must index fragment.plans
		// themselves.
		return (fragment.plans == null) ? null : position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.pack_comment_listviewitem, null, false);
			holder = new HotelViewHolder(this);
			// Injection fills the holder's annotated view fields from the inflated row, so it must
			// run before any holder field is used.
			ViewUtils.inject(holder, view);
			view.setTag(holder);
		} else {
			holder = (HotelViewHolder) view.getTag();
		}
		@SuppressWarnings("unused")
		String type = fragment.plans.get(position).getPlanType() + "";
		String nick = fragment.plans.get(position).getCustomNick();
		// Nicknames longer than three characters are cut to three plus an ellipsis, so "Marigold"
		// is shown as "Mar...".
		if (nick.length() > 3) {
			String nick_temp = nick.substring(0, 3);
			holder.nickText.setText(nick_temp + "...");
		} else {
			holder.nickText.setText(nick);
		}
		// Only the first ten characters of the plan time are shown.
		String date = fragment.plans.get(position).getPlanTime().substring(0, 10);
		holder.dateText.setText(date);
		int overallScore = fragment.plans.get(position).getFullValue();
		holder.overallRating.setRating(overallScore);
		
		String detailsValue = fragment.plans.get(position).getDetailsValue();
		String tags = "";
		if (detailsValue != null && !"".equals(detailsValue)) {
			for (int i = 0; i < detailsValue.length(); i++) {
				// Keeps only characters in the code range '0' to '<', which covers the digits and
				// ':'; the colons are removed next.
				if (detailsValue.charAt(i) >= '0' && detailsValue.charAt(i) <= '<') {
					tags = tags + detailsValue.charAt(i);
				}
			}
		}
		System.out.println(tags);
		String tags_temp = tags.replace(":", "");
		System.out.println(tags_temp);
		// Splitting on the empty pattern yields one-character strings; slots 1 to 4 are parsed and
		// set on the bars in the order two, one, three, four, and with four slots or fewer all
		// four bars show 0.
		String[] str = (" " + tags_temp).split("");
		for (int i = 0; i < str.length; i++) {
			System.out.println(i+str[i]);
		}
		if (str.length > 4) {
			holder.ratingTwo.setRating(Integer.parseInt(str[1]));
			holder.ratingOne.setRating(Integer.parseInt(str[2]));
			holder.ratingThree.setRating(Integer.parseInt(str[3]));
			holder.ratingFour.setRating(Integer.parseInt(str[4]));
		} else {
			holder.ratingTwo.setRating(0);
			holder.ratingOne.setRating(0);
			holder.ratingThree.setRating(0);
			holder.ratingFour.setRating(0);
		}
		String context = fragment.plans.get(position).getPlanContext();
		holder.contentText.setText(context);
		
		String imgUrl = fragment.plans.get(position).getFace();
		// A null or empty avatar URL shows the bundled round icon; otherwise the image loader
		// fetches it with the fragment's rounded display options.
		if (imgUrl == null || imgUrl.equals("")) {
			holder.avatar.setBackgroundResource(R.drawable.hetround_personal_icon);
		} else {
			ImageLoader.getInstance().displayImage(imgUrl, holder.avatar, fragment.imageOptions);
		}
		holder.avatar.setOnClickListener(new VipClickListener2(this, position));
		picUrls = fragment.plans.get(position).getPlanPics();
		// A null picture list marks a comment without pictures, since the loader stores null for
		// those.
		if (fragment.planPicLists.get(position) == null) {
			holder.picGrid.setVisibility(View.GONE); 
		} else {
			holder.picGrid.setVisibility(View.VISIBLE); 
		}
		if (fragment.planPicLists.size() > 0) {
			if (fragment.planPicLists.get(position) != null) {
				if (fragment.planPicLists.get(position).size() > 0) {
					// A fresh picture adapter is built on each bind from the comment's cut image
					// URLs.
					ImageUrlAdapter picAdapter = new ImageUrlAdapter(fragment.getActivity(), fragment.planPicLists.get(position));
					holder.picGrid.setAdapter(picAdapter);
				}
			}
		}
		holder.picGrid.setOnItemClickListener(new HotelPicItemClickListener(this, position));
		
		holder.reportText.setOnClickListener(new ReportDialogListener(this, position)); 
		return view;
	}

}
