/*
 * Binds each plan of the details fragment to a review row: nickname, date, overall and three
 * sub-ratings, text, avatar and a grid of cut thumbnails. It reads plans and planPicLists straight
 * from the fragment; DetailsLoadTask fills planPicLists with one picture entry per plan. Each row
 * gets listeners that carry its position, opening the poster's VIP page, the full picture viewer
 * and the report sheet.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.ImageUrlAdapter;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class PlanAdapter extends BaseAdapter {
	public int getCount() {
		return fragment.plans == null ? 0 : fragment.plans.size();
	}

	private List<String> planPics;

	public Object getItem(int position) {
		// Returns the boxed position rather than the plan object.
		return fragment.plans == null ? null : Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View contentView, ViewGroup parent) {
		PlanViewHolder2 holder;
		// Rows are recycled: a view is inflated and its holder injected only once, then the holder
		// is reused through the view's tag.
		if (contentView == null) {
			contentView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.plans_comment_item, null, false);
			holder = new PlanViewHolder2(this);
			ViewUtils.inject(holder, contentView);
			contentView.setTag(holder);
		} else {
			holder = (PlanViewHolder2) contentView.getTag();
		}
		int planType = fragment.plans.get(position).getPlanType();
		new StringBuilder().append(planType).toString();
		String customNick = fragment.plans.get(position).getCustomNick();
		holder.nickView.setText(customNick);
		// Shows the first ten characters of the plan time, so planTime must be at least ten
		// characters long.
		String planTime = fragment.plans.get(position).getPlanTime().substring(0, 10);
		holder.dateView.setText(planTime);
		int fullValue = fragment.plans.get(position).getFullValue();
		holder.fullRating.setRating((float) fullValue);

		String detailsValue = fragment.plans.get(position).getDetailsValue();
		String plan = "";

		// 判断detailsValue是否为空为空
		if (detailsValue != null && !"".equals(detailsValue.trim())) {
			// 遍历detailsValue的长度，其中包含“：”是字符转
			for (int i = 0; i < detailsValue.length(); i++) {
				// Keeps only the characters '0' through ':' (codes 48 to 58), and the colons are
				// stripped next; e.g. "a:4 b:3 c:5" becomes "4:3:5" and then "435".
				if (48 <= detailsValue.charAt(i) && detailsValue.charAt(i) <= 58) {
					plan += detailsValue.charAt(i);
				}
			}
			// 将“：”去除，然后将返回的字符串添加到一个字符串数组中
			plan = plan.replace(":", "");
			System.out.println(plan);
			// With a leading space, split("") gives one-character strings where index 0 is the
			// space, so indices 1 to 3 hold the first three digits. For example, " 435" rates 4, 3
			// and 5, and missing digits rate 0.
			String[] receivedArray = (" " + plan).split("");
			// 打印数组内容
			for (int ti = 0; ti < receivedArray.length; ti++) {
				System.out.println(ti + receivedArray[ti]);
			}

			holder.ratingOne.setRating(receivedArray.length > 1 ? Integer.parseInt(receivedArray[1]) : 0);
			holder.ratingTwo.setRating(receivedArray.length > 2 ? Integer.parseInt(receivedArray[2]) : 0);
			holder.ratingThree.setRating(receivedArray.length > 3 ? Integer.parseInt(receivedArray[3]) : 0);
		} else {
			holder.ratingOne.setRating(0);
			holder.ratingTwo.setRating(0);
			holder.ratingThree.setRating(0);
		}

		String planContext = fragment.plans.get(position).getPlanContext();
		holder.contentView.setText(planContext);
		if (!(fragment.plans.get(position).getFace()).isEmpty()) {
			ImageLoader.getInstance().displayImage(fragment.plans.get(position).getFace(), holder.avatar, fragment.displayOptions);
		} else {
			// Cancels any image load still bound to this recycled avatar, so an earlier row's face
			// cannot land on it.
			ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
			holder.avatar.setImageDrawable(null);
			holder.avatar.setBackgroundResource(R.drawable.bg_secret_user);
		}
		holder.avatar.setOnClickListener(new VipCenterClickListener2(this, position));

		planPics = fragment.plans.get(position).getPlanPics();
		if (fragment.planPicLists.get(position) == null) {
			holder.picGrid.setVisibility(View.GONE);
		} else {
			holder.picGrid.setVisibility(View.VISIBLE);
		}

		if (fragment.planPicLists.size() > 0 && fragment.planPicLists.get(position) != null && fragment.planPicLists.get(position).size() > 0) {
			ImageUrlAdapter imageAdapter = new ImageUrlAdapter(fragment.getActivity(), fragment.planPicLists.get(position));
			holder.picGrid.setAdapter(imageAdapter);
		}
		holder.picGrid.setOnItemClickListener(new PlanPicClickListener2(this, position));
		holder.reportView.setOnClickListener(new ReportOptionsClickListener(this, position));
		return contentView;
	}

	PlanAdapter(RecreationDetailsFragment recreationdetailsfragment) {
		fragment = recreationdetailsfragment;
	}

	final RecreationDetailsFragment fragment;

}
