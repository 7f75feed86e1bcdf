/*
 * Renders the plan reviews held by PackSceneryDetailsFragment. Each row shows nickname, date,
 * overall and three detail ratings, text, avatar and a thumbnail grid, and gets listeners for the
 * avatar, the thumbnails and the report button. Row data comes from the fragment's plans list.
 * Thumbnails come from picturesPerPlan, which SceneryDetailTask fills with one entry per plan in
 * the same order.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.ImageUrlAdapter;
import com.lidroid.xutils.ViewUtils;

class PlanListAdapter3 extends BaseAdapter{
	final PackSceneryDetailsFragment owner;

	PlanListAdapter3(PackSceneryDetailsFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public int getCount() {
		// A null list shows as zero rows, so the adapter can be attached before data arrives.
		return owner.plans == null ? 0 : owner.plans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the plan, or 0 when there is no list.
		return owner.plans == null ? 0 : position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanViewHolder3 holder;
		// A row is inflated and injected only for a new view; a recycled view reuses the holder
		// kept in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.fragment_bangbang_priase_item, null, false);
			holder = new PlanViewHolder3(this);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (PlanViewHolder3) convertView.getTag();
		}
		String name = owner.plans.get(position).getCustomNick();
		// Nicknames longer than three characters are cut to three plus an ellipsis, e.g.
		// "Alexander" becomes "Ale...".
		if(name.length()>3){
			String newName= name.substring(0, 3);
			holder.nickText.setText(newName+"...");
		}else{
			holder.nickText.setText(name);
		}
		
		String time = owner.plans.get(position).getPlanTime();
		// Keeps the first ten characters, so the time string must be at least ten characters long.
		time = time.substring(0, 10);
		holder.dateText.setText(time);
		int fullValue = owner.plans.get(position).getFullValue();
		holder.fullRating.setRating(fullValue);
		String details = owner.plans.get(position).getDetailsValue();
		// The trim is assigned inside the condition, so the loop below works on the trimmed text.
		if (details != null && !"".equals(details = details.trim())) {
			String temp = "";
			for (int i = 0; i < details.length(); i++) {
				if (details.charAt(i) >= 48 && details.charAt(i) <= 60) {
				//	 通过ASCII码判断Char是否为数字；
					temp += details.charAt(i);
				}
			}
			// Example: "A:4 B:5 C:3" keeps ":4:5:3", and removing colons gives "453". The leading
			// space pads index 0, and positions 1 to 3 of the split array are parsed as the three
			// detail ratings, so at least three kept digits are needed.
			String[] result = (" " + temp.replace(":", "")).split("");
			for (int i = 0; i < result.length; i++) {
				System.out.println(i+"" + result[i]);
			}
			holder.detailRating1.setRating(Integer.parseInt(result[1]));
			holder.detailRating2.setRating(Integer.parseInt(result[2]));
			holder.detailRating3.setRating(Integer.parseInt(result[3]));
		} else {
			holder.detailRating1.setRating(0);
			holder.detailRating2.setRating(0);
			holder.detailRating3.setRating(0);
		}
		String content = owner.plans.get(position).getPlanContext();
		holder.contentText.setText(content);
		if (!owner.plans.get(position).getFace().isEmpty()) {
			owner.imageLoader.displayImage(owner.plans.get(position).getFace(), holder.avatar, owner.imageOptions);
		} else {
			holder.avatar.setBackgroundResource(R.drawable.mine_head_portrait);
		}
	
		// Listeners are created fresh on every bind so each captures the current row position,
		// even on a recycled view.
		holder.avatar.setOnClickListener(new VipCenterClickListener4(this,position));
		// A null entry marks a plan without pictures and hides its grid.
		if (owner.picturesPerPlan.get(position) == null) {
			holder.picGrid.setVisibility(View.GONE);
		} else {
			holder.picGrid.setVisibility(View.VISIBLE);
		}
		if (owner.picturesPerPlan.size() > 0) {
			if (owner.picturesPerPlan.get(position) != null) {
				// A new ImageUrlAdapter is set only when the plan's picture list is non-empty.
				if(owner.picturesPerPlan.get(position).size() > 0){
					ImageUrlAdapter photoAdapter = new ImageUrlAdapter(owner.getActivity(), owner.picturesPerPlan.get(position));
					holder.picGrid.setAdapter(photoAdapter);
				}
				
			}
			holder.picGrid.setOnItemClickListener(new PlanPicClickListener3(this,position));
		}
		holder.reportButton.setOnClickListener(new ReportMenuClickListener(this,position));
		return convertView;
	}
}
