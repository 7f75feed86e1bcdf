/*
 * Adapts StayDetailsFragment's plans to comment rows, recycling row views through a holder kept in
 * the view tag. Each row shows a shortened nickname, the day, an overall rating, four detail
 * ratings taken from a digit string, the text and a photo grid, and installs avatar, grid and
 * report listeners bound to its position.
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
 * 用户评论动态
 */

class PlanListAdapter4 extends BaseAdapter {

	final StayDetailsFragment outer;

	private List<String> picUrls;

	PlanListAdapter4(StayDetailsFragment outer) {
		super();
		this.outer = outer;

	}

	@Override
	public int getCount() {
		// Each row position also reads planPicLists, so that list must be at least as long as
		// plans.
		return outer.plans == null ? 0 : outer.plans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the plan, or null when there are no plans.
		return outer.plans == null ? null : (Integer) position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PlanViewHolder4 holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(outer.getActivity()).inflate(
					R.layout.food_comment_list_item, null, false);
			holder = new PlanViewHolder4(PlanListAdapter4.this);
			// The new holder's fields are filled from this row and the holder is stored as its tag
			// for reuse.
			ViewUtils.inject(holder, convertView);

			convertView.setTag(holder);
		} else {
			holder = (PlanViewHolder4) convertView.getTag();
		}
		String planType = outer.plans.get(position).getPlanType() + "";
		// 用户昵称
		String customNick = outer.plans.get(position).getCustomNick();

		// Nicknames over three characters are cut to three plus an ellipsis, so a seven-character
		// nick shows its first three then "...".
		if (customNick.length() > 3) {
			String subSequence = customNick.substring(0, 3);
			holder.nickText.setText(subSequence + "...");
		} else {
			holder.nickText.setText(customNick);
		}

		// 签到时间
		String planTime = outer.plans.get(position).getPlanTime();
		// Shows the first ten characters of planTime; a shorter value makes substring throw.
		String day = planTime.substring(0, 10);
		holder.dateText.setText(day);
		
		// 总体评分
		int fullValueStar = outer.plans.get(position).getFullValue();

		holder.overallRating.setRating(fullValueStar);

		// 其它4项评分
		String detailsValue = outer.plans.get(position).getDetailsValue();
		if (detailsValue != null) {
			detailsValue = detailsValue.trim();
		}
		String starStr = "";
		if (detailsValue != null && !"".equals(detailsValue)) {

			for (int i = 0; i < detailsValue.length(); i++) {
				if (detailsValue.charAt(i) >= 48 && detailsValue.charAt(i) <= 60) {
					starStr += detailsValue.charAt(i);
				}
			}

		}
		System.out.println(starStr);

		// 去掉:号
		String starStr2 = starStr.replace(":", "");
		System.out.println(starStr2);

		// 将其它4项评分转换为数组
		String[] arrayStar = (" " + starStr2).split("");

		for (int i = 0; i < arrayStar.length; i++) {
			System.out.println(i + arrayStar[i]);
		}
		
		// Only indices 1 to 4 are read; a missing one, as for empty details, shows 0. Each element
		// read must be a digit, or getView throws.
		int sereStar = arrayStar.length > 1 ? Integer.parseInt(arrayStar[1]) : 0;
		// Element 1 goes to ratingTwo and element 2 to ratingOne, so "4534" shows 4 on ratingTwo
		// and 5 on ratingOne.
		holder.ratingTwo.setRating(sereStar);
		
		int priceStar = arrayStar.length > 2 ? Integer.parseInt(arrayStar[2]) : 0;
		holder.ratingOne.setRating(priceStar);
		
		int hardStar = arrayStar.length > 3 ? Integer.parseInt(arrayStar[3]) : 0;
		holder.ratingThree.setRating(hardStar);
		
		int CleanStar = arrayStar.length > 4 ? Integer.parseInt(arrayStar[4]) : 0;
		holder.ratingFour.setRating(CleanStar);
		

		// 评论
		String planContext = outer.plans.get(position).getPlanContext();
		holder.contentText.setText(planContext);

		// 头像
		ImageLoader.getInstance().displayImage(
				outer.plans.get(position).getFace(), holder.avatar,
				outer.displayOptions);

		holder.avatar.setOnClickListener(new VipCenterClickListener5(PlanListAdapter4.this,position));

		picUrls = outer.plans.get(position).getPlanPics();



		// Visibility is reset first because a recycled row may have hidden its grid for an earlier
		// plan.
		holder.picGrid.setVisibility(View.VISIBLE);
		if (outer.planPicLists.get(position)==null) {
			holder.picGrid.setVisibility(View.GONE);
			
		} 

		if (outer.planPicLists.size() > 0 && outer.planPicLists.get(position)!=null&& (outer.planPicLists.get(position).size() > 0)) {
			ImageUrlAdapter adapter = new ImageUrlAdapter(outer.getActivity(), outer.planPicLists.get(position));
			holder.picGrid.setAdapter(adapter);
		}

		// OnItemClickListener
		holder.picGrid.setOnItemClickListener(new PlanPicItemClickListener2(PlanListAdapter4.this, position));

		// 举报和投诉
		holder.reportText.setOnClickListener(new PlanReportDialogListener(PlanListAdapter4.this,position));
		return convertView;
	}


}
