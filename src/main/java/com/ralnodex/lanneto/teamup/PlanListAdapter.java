/*
 * Binds the fragment's plan list to rows of item_cooking_plan. Each row shows a nickname, a date,
 * an overall rating and three sub-ratings, text, an avatar and a picture grid. Rows read
 * fragment.plans and fragment.picLists, which PlanLoadTask fills with matching indexes. Each row
 * also attaches listeners that open the picture viewer, the poster's VIP page or a report popup.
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

class PlanListAdapter extends BaseAdapter {

	final CookingCommentFragment fragment;
	private List<String> picUrls;
	
	PlanListAdapter(CookingCommentFragment fragment) {

		super();
		this.fragment = fragment;
	}

	@Override
	public int getCount() {

		return fragment.plans == null ? 0 : fragment.plans.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself, not the plan, or null while no plans are loaded.
		return fragment.plans == null ? null : position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		DetailViewHolder holder = null;

		// A recycled row carries its holder in its tag, so views are injected only once per
		// inflated row.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
			convertView = inflater.inflate(R.layout.item_cooking_plan, null,
					false);
			holder = new DetailViewHolder(this);

			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (DetailViewHolder) convertView.getTag();
		}
		String planType = String.valueOf(fragment.plans.get(position)
				.getPlanType());
		String name = fragment.plans.get(position).getCustomNick();
		// Nicknames longer than three characters are cut to three plus an ellipsis, e.g. "abcdef"
		// becomes "abc...".
		if(name.length()>3){
			String substring = name.substring(0,3);
			holder.nameView.setText(substring + "...");
		}else{
			holder.nameView.setText(name);
		}
		// Shows the first ten characters of planTime, which must be at least that long.
		String date = fragment.plans.get(position).getPlanTime().substring(0,10);
		holder.timeView.setText(date);		
		int score = fragment.plans.get(position).getFullValue();
		holder.overallRating.setRating(score);
		String detailsText = fragment.plans.get(position).getDetailsValue();
		detailsText = detailsText == null ? null : detailsText.trim();
		if(detailsText != null && !"".equals(detailsText)){
			String text = "";
			// Keeps only characters from '0' to '<', that is digits plus ':', ';' and '<', so
			// commas and letters drop out. For "a:4,b:3,c:5" this yields ":4:3:5", then "435" once
			// the colons are removed.
			for(int i = 0;i < detailsText.length();i++){
				char ch = detailsText.charAt(i);
				if(ch >= '0' && ch <= '<'){
					text += detailsText.charAt(i);
				}
			}
			System.out.println(text);
			text = text.replace(":", "");
			System.out.println(text);
			// Splits into single characters after a leading space, so the digits start at index 1
			// on every Java version.
			String[] scoreStrings = (" " + text).split("");
			for(int i=0;i<scoreStrings.length;i++){
				System.out.println(i+""+scoreStrings[i]);
			}
			
			// Taste reads the first digit, environment the second and service the third, so "435"
			// gives taste 4, environment 3 and service 5. At least three characters must remain.
			holder.environmentRating.setRating(Integer.parseInt(scoreStrings[2]));	
			holder.tasteRating.setRating(Integer.parseInt(scoreStrings[1]));
			holder.serviceRating.setRating(Integer.parseInt(scoreStrings[3]));
		}else{
			
			// Without details all three sub-ratings reset to zero, so a recycled row shows no old
			// values.
			holder.environmentRating.setRating(0f);	
			holder.tasteRating.setRating(0f);
			holder.serviceRating.setRating(0f);
		}
			
		
		String content = fragment.plans.get(position).getPlanContext();
		holder.contentView.setText(content);
		// With no face URL, any pending load into this view is cancelled and the default avatar is
		// set, so a load started for the row's previous plan cannot finish into it.
		if(fragment.plans.get(position).getFace() != null){
			fragment.imageLoader.displayImage(fragment.plans.get(position).getFace(),
					holder.avatar, fragment.imageOptions);
		}else{
			fragment.imageLoader.cancelDisplayTask(holder.avatar);
			holder.avatar.setImageDrawable(null);
			holder.avatar.setBackgroundResource(R.drawable.search_avatar);
		}
		holder.avatar.setOnClickListener(new PlanVipClickListener(this, position));

		picUrls = fragment.plans.get(position).getPlanPics();
		// picLists holds null for plans without pictures, which hides the grid. A non-empty entry
		// gets a fresh ImageUrlAdapter with the resized URLs.
		if(fragment.picLists.get(position) == null){
			holder.pictureGrid.setVisibility(View.GONE);
		}else{
			holder.pictureGrid.setVisibility(View.VISIBLE);
		}
		if(fragment.picLists.size() > 0 && fragment.picLists.get(position) != null && fragment.picLists.get(position).size() > 0){
			ImageUrlAdapter picAdapter = new ImageUrlAdapter(fragment.getActivity(), fragment.picLists.get(position));
			holder.pictureGrid.setAdapter(picAdapter);
		} 
		// Listeners are rebuilt on every bind so they carry the row's current position.
		holder.pictureGrid.setOnItemClickListener(new PlanPicClickListener(this, position));
		holder.reportButton.setOnClickListener(new PlanPopupListener(this, position));

		return convertView;
	}

	
}
