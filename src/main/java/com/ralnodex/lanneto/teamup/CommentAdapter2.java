/*
 * Shows one row per loaded comment plan for a scenery spot, reading every value from the
 * fragment's shared plans and picturesPerPlan lists, which must stay index-aligned. For each row
 * it shortens the nickname, trims the time to its first ten characters, and sets the overall and
 * three sub-ratings. It loads the avatar and fills the picture grid. It then attaches listeners
 * that carry the row position for the avatar, picture and report taps. The adapter holds no row
 * data of its own, so a change to the fragment's lists shows only after notifyDataSetChanged or a
 * new adapter.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.ImageUrlAdapter;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

public class CommentAdapter2 extends BaseAdapter {
	final PackSceneryCommentFragment fragment;
	public CommentAdapter2(PackSceneryCommentFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list can be bound before the first page arrives.
		return fragment.plans == null ? 0 : fragment.plans.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Plan; callers that expect a Plan from getItem will
		// not get one.
		return fragment.plans == null ? null:position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	private List<String> pictures;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder2 holder;
		View view = convertView;
		if (view == null) {
			// The holder is built and injected only when no recycled view exists; recycled views
			// reuse the holder kept in their tag.
			view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_scenery_comment_rq, null, false); 
			holder = new CommentViewHolder2(this);
			ViewUtils.inject(holder, view);
			view.setTag(holder);
		}else {
			holder = (CommentViewHolder2) view.getTag();
		}
		/** 显示评论者用户名极短 */
		String str=String.valueOf(fragment.plans.get(position).getPlanType());
		String name=fragment.plans.get(position).getCustomNick();
		// Names longer than four characters keep their first three plus "...": "abcdef" (6)
		// becomes "abc...", while "abcd" (4) is shown whole.
		int l=name.length();
		if (l>4) {
			String nam=name.substring(0,3);
			holder.nickText.setText(nam+"...");
		}else {
			holder.nickText.setText(name);
		}
		/** 显示评论时间 */
		String planTime=fragment.plans.get(position).getPlanTime();
		// Keeps the first ten characters of the plan time; a shorter string throws
		// StringIndexOutOfBoundsException.
		String timer=planTime.substring(0, 10);
		holder.timeText.setText(timer);
		/** 评分数 */
		int fullValue=fragment.plans.get(position).getFullValue();
		holder.overallRating.setRating(fullValue);
		/** 三项子评分 */
		String detailsValue=fragment.plans.get(position).getDetailsValue();
		if (detailsValue != null) {
			detailsValue = detailsValue.trim();
		}
		if (detailsValue==null||"".equals(detailsValue)) {
			holder.ratingOne.setRating(0);
			holder.ratingTwo.setRating(0);
			holder.ratingThree.setRating(0);
		}else {
			String five="";
			// Keeps only characters from '0' to '<', which are the digits plus ':', ';' and '<';
			// the colons are then removed. For example, "x:4,y:3,z:5" keeps ":4:3:5" and becomes
			// "435".
			for (int k=0;k<detailsValue.length();k++) {
				if((detailsValue.charAt(k)>='0') && (detailsValue.charAt(k)<='<')){
				five += detailsValue.charAt(k);
				}
			}
			System.out.println(five);
			five=five.replace(":", "");
			System.out.println(five);
			// Indexes start at 1: the space put first stands where runtimes before Java 8 put an
			// empty string. Each score is a single digit.
			String[] score=(" "+five).split("");
			// Fewer than three kept characters make the index past the end throw; a kept character
			// that is not a digit makes parseInt throw.
			holder.ratingOne.setRating(Integer.parseInt(score[1]));
			holder.ratingTwo.setRating(Integer.parseInt(score[2]));
			holder.ratingThree.setRating(Integer.parseInt(score[3]));
		}
		/** 评论的内容 */
		String content=fragment.plans.get(position).getPlanContext();
		holder.contentText.setText(content);
		if (fragment.plans.get(position).getFace() != null) {
			fragment.imageLoader.displayImage(fragment.plans.get(position).getFace(), holder.avatar, fragment.imageOptions);
		}
		// A new listener is made on every bind, so a recycled view always reports the position it
		// now shows.
		holder.avatar.setOnClickListener(new VipCenterClickListener3(this,position));
		pictures = fragment.plans.get(position).getPlanPics();
		// A null entry in picturesPerPlan means the plan has no pictures, and the grid is hidden
		// for that row.
		if (fragment.picturesPerPlan.get(position) == null) {
			holder.picGrid.setVisibility(View.GONE);
		} else {
			holder.picGrid.setVisibility(View.VISIBLE);
			
		}
		// A new grid adapter is set only when the row has at least one picture URL; rows without
		// pictures keep whatever the recycled grid held, but that grid is hidden.
		if (fragment.picturesPerPlan.size() > 0 && fragment.picturesPerPlan.get(position) != null && fragment.picturesPerPlan.get(position).size() > 0) {
			ImageUrlAdapter imageAdapter = new ImageUrlAdapter(
					fragment.getActivity(), fragment.picturesPerPlan.get(position));
			holder.picGrid.setAdapter(imageAdapter);
		}
		holder.picGrid.setOnItemClickListener(new PictureClickListener2(this,position));
		// 查看举报选项
		holder.reportText.setOnClickListener(new ReportOptionsListener(this,position));
		return view;
	}
}
