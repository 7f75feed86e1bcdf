/*
 * Binds each comment plan held by PackRecreationCommentFragment to a recycled row: nickname, date,
 * overall and three sub-ratings, text, avatar and a picture grid. It reads the fragment's plans
 * list and its parallel picLists list by the same position, so both must hold one entry per plan
 * in the same order. Each bind attaches new listeners that carry the row position back to the
 * fragment for avatar, picture and report clicks.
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

public class CommentAdapter extends BaseAdapter {
	private List<String> picUrls;
	final PackRecreationCommentFragment fragment;

	public CommentAdapter(PackRecreationCommentFragment packRecreationCommentFragment){
		fragment = packRecreationCommentFragment;
	}
	
	@Override
	public int getCount() {
		// A null plans list, as before the first load finishes, shows an empty list.
		return this.fragment.plans == null ? 0 : fragment.plans.size();
	}

	@Override
	public Object getItem(int position) {
		return this.fragment.plans == null ? null : Integer
				.valueOf(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder commentViewHolder;
		// A row is inflated and its holder injected only when no view is recycled; later binds
		// reuse the holder stored in the tag.
		if (convertView == null) {
			// 加载布局为一个视图
			convertView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.item_recreation_comment, null, false);
			commentViewHolder = new CommentViewHolder(this);
			ViewUtils.inject(commentViewHolder, convertView);
			convertView.setTag(commentViewHolder);
		} else {
			commentViewHolder = (CommentViewHolder) convertView.getTag();
		}
		
		String TypeID = new StringBuilder(String.valueOf(this.fragment.plans.get(position).getPlanType())).toString();

		String custom = this.fragment.plans.get(position).getCustomNick();
		// Nicknames over four characters show their first three plus an ellipsis, e.g. "abcdef"
		// becomes "abc..."; exactly four are shown whole.
		if(custom.length() > 4){
			custom = custom.substring(0, 3);
			commentViewHolder.nickView.setText(custom + "...");
		}else{
			commentViewHolder.nickView.setText(custom);
		}
		
		// Keeps the first ten characters of the plan time, so it must be at least ten long or
		// substring throws.
		String time = this.fragment.plans.get(position).getPlanTime().substring(0, 10);
		commentViewHolder.timeView.setText(time);
		int fullTimes = this.fragment.plans.get(position).getFullValue();
		commentViewHolder.fullRating.setRating(fullTimes);

		String string = this.fragment.plans.get(position).getDetailsValue();
		string = string == null ? null : string.trim();
		String req = "";
		if (string != null && !"".equals(string)) {
			// 只保留string中'0'到'<'之间的字符（数字和冒号等）
			for (int i = 0; i < string.length(); i++) {
				// Keeps digits and the characters ':' ';' '<' and drops letters and commas, e.g.
				// "a:4,b:3,c:5" yields ":4:3:5", which becomes "435" once the colons are removed.
				if (string.charAt(i) >= '0' && string.charAt(i) <= '<') {
					req = req + string.charAt(i);
				}
			}
			System.out.println(req);
			string = req.replace(":", "");
			System.out.println(string);
			// 使用split方法将string分割为单个字符
			String[] part = (" " + string).split("");
			commentViewHolder.ratingOne.setRating(Integer.parseInt(part[1]));
			commentViewHolder.ratingTwo.setRating(Integer.parseInt(part[2]));
			commentViewHolder.ratingThree.setRating(Integer.parseInt(part[3]));	
		}else{
			commentViewHolder.ratingOne.setRating(0);
			commentViewHolder.ratingTwo.setRating(0);
			commentViewHolder.ratingThree.setRating(0);
		}
		
		String planContent = this.fragment.plans.get(position).getPlanContext();
		commentViewHolder.contentView.setText(planContent);	
		
		if (this.fragment.plans.get(position).getFace() != null) {
			fragment.imageLoader.displayImage(this.fragment.plans.get(position)
					.getFace(), commentViewHolder.avatar,
					this.fragment.imageOptions);
		}
		commentViewHolder.avatar.setOnClickListener(new VipCenterClickListener(this,position));
		
		 picUrls= this.fragment.plans.get(position).getPlanPics();
		// A null picLists entry marks a plan without pictures and hides the grid. Recycled rows
		// need the explicit VISIBLE reset.
		if(this.fragment.picLists.get(position) == null){
			commentViewHolder.picGrid.setVisibility(View.GONE);
		}else{
			commentViewHolder.picGrid.setVisibility(View.VISIBLE);
		}
		
		if (this.fragment.picLists.size() > 0) {
			if(this.fragment.picLists.get(position) == null){
			}else{
				if (this.fragment.picLists.get(position).size() > 0) {
					ImageUrlAdapter adapter = new ImageUrlAdapter(
							this.fragment.getActivity(), this.fragment.picLists.get(position));
					commentViewHolder.picGrid.setAdapter(adapter);
				}
			}
		}

		commentViewHolder.picGrid.setOnItemClickListener(new PlanPicItemClickListener(this, position));
		
		commentViewHolder.reportView.setOnClickListener(new ReportDialogClickListener(this, position));
		return convertView;
	}
}
