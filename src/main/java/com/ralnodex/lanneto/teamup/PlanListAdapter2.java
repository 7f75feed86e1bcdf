/*
 * Feeds CookingDetailsFragment's plan list: each row shows the poster's nickname, date, overall
 * and three detail ratings, text, avatar and a grid of cropped pictures. Its data are the
 * fragment's plans and pictureLists, which the load task fills with matching indices before
 * setting this adapter. Each getView attaches new listeners for the avatar, picture grid and
 * report button, carrying the row position so that they read the right plan at click time.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.ImageUrlAdapter;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

class PlanListAdapter2 extends BaseAdapter {
	final CookingDetailsFragment fragment;

	PlanListAdapter2(CookingDetailsFragment fragment) {
		this.fragment = fragment;
	}


	private DisplayImageOptions imageOptions;

	@Override
	public int getCount() {
		return fragment.plans == null ? 0 : fragment.plans.size();
	}

	@Override
	public Object getItem(int position) {
		// With no plans this returns the boxed 0, not a Plan.
		return fragment.plans == null ? 0 : fragment.plans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanViewHolder holder;
		// Rows are recycled: a new row inflates the layout and stores its injected holder as the
		// tag, and a reused row takes the holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.list_layout_plan, null, false);
			holder = new PlanViewHolder(this);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (PlanViewHolder) convertView.getTag();
		}

		// 拿到发布者网名
		String nick = fragment.plans.get(position).getCustomNick();
		holder.nameView.setText(nick);

		// 拿到时间（取前10位）
		String time = fragment.plans.get(position).getPlanTime().substring(0, 10);
		holder.timeView.setText(time);

	
		//拿到综合星级
		
		int FullValue = fragment.plans.get(position).getFullValue();
		holder.overallRating.setRating(FullValue);
		//拿到评价，取出其中的分数
		String value = fragment.plans.get(position).getDetailsValue();
		//先判断value的内容是否为空
		if(value == null || "".equals(value.trim())){
			//如果value为空或者是""
			holder.environmentRating.setRating(0);
			holder.tasteRating.setRating(0);
			holder.serviceRating.setRating(0);
		}else{
			//如果value不为空
			String[] values = null;
			String vals = "";
			// Only characters from '0' to '<' survive, which are digits plus ':', ';' and '<', and
			// the colons are removed next, so "a:4,b:3,c:5" becomes "435".
			for(int i=0;i<value.length();i++){
				if( value.charAt(i) >= '0' && value.charAt(i) <= '<'){
					vals += value.charAt(i);
				}
			}
			System.out.println(vals);
			vals = vals.replace(":", "");
			System.out.println(vals);
			// Each score is a single digit, read from indices 1, 2 and 3 as taste, environment and
			// service.
			values = (" " + vals).split("");
			for(int j=0;j<values.length;j++){
				System.out.println(j + "" +values[j]);
			}
			holder.environmentRating.setRating(Integer.parseInt(values[2]));
			holder.tasteRating.setRating(Integer.parseInt(values[1]));
			holder.serviceRating.setRating(Integer.parseInt(values[3]));
		}
		// 拿到内容
		String content = fragment.plans.get(position).getPlanContext();
		holder.contentView.setText(content);

		ImageLoader.getInstance().displayImage(fragment.plans.get(position).getFace(), holder.avatar, imageOptions);

		holder.avatar.setOnClickListener(new VipClickListener(this, position));
		//如果没有图片，就不让显示
		if (fragment.pictureLists.get(position) == null)
			holder.pictureGrid.setVisibility(View.GONE);
		else
			holder.pictureGrid.setVisibility(View.VISIBLE);
		// 显示这些图片
		if (fragment.pictureLists.size() > 0) {
			if (fragment.pictureLists.get(position) != null) {
				if (fragment.pictureLists.get(position).size() > 0) {
					// A fresh ImageUrlAdapter is set on each bind; a recycled row whose plan has
					// no pictures keeps its old adapter, but its grid is hidden.
					ImageUrlAdapter adapter = new ImageUrlAdapter(fragment.getActivity(),
							fragment.pictureLists.get(position));
					holder.pictureGrid.setAdapter(adapter);
					
				}
			}

		}

		holder.pictureGrid
				.setOnItemClickListener(new PictureClickListener(this, position));

		holder.reportButton
				.setOnClickListener(new CookingPopupListener(this, position));
		return convertView;
	}
}
