/*
 * Binds each reply in the activity's replies list to a row showing the replier's avatar, nickname,
 * sex frame, generation label, level picture, time and text. Rows are recycled through a holder
 * injected by ViewUtils, and every bind sets click listeners that carry the row position. When the
 * replier is the current user, the row hides titleView and dateView, the two views that receive
 * the reply listeners.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.TeamUpUser;
import com.lanneto.http.rq.TeamupReply;
import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;

class ReplyAdapter extends BaseAdapter {
	
	final YueBanXiangQingActivity activity;
	
	ReplyAdapter(YueBanXiangQingActivity activity) {
		super();
		this.activity = activity;
	}

	public int getCount() {
		
		return activity.replies != null ? activity.replies.size() : 0;
	}

	public Object getItem(int position) {
		
		return activity.replies != null ? activity.replies.get(position) : null;
	}

	public long getItemId(int position) {
	
		return position;
	}

	public View getView(int position, View convertView,
			ViewGroup parent) {

		YueBanViewHolder viewHolder;

		if (convertView == null) {
			convertView = View.inflate(activity.getApplicationContext(),
					R.layout.hainiao_yueban_xiangqing_item, null);
			viewHolder = new YueBanViewHolder(activity);
			// ViewUtils.inject fills the holder's view fields from the inflated layout, so it must
			// run before any of those fields are read below.
			ViewUtils.inject(viewHolder, convertView);
			convertView.setTag(viewHolder);
			
			
		} else {
			viewHolder = (YueBanViewHolder) convertView.getTag();
		}
		
		TeamUpUser teamUpUser = activity.replies.get(position).getTeamupUser();
		if (teamUpUser != null) {
			String face = teamUpUser.getFace();
			// A missing or empty face URL clears the image and shows the default user background
			// instead.
			if (face != null && !face.isEmpty()) {
				activity.imageLoader.displayImage(face, viewHolder.avatarView, activity.postImageOptions);
			} else {
				viewHolder.avatarView.setImageDrawable(null);
				viewHolder.avatarView.setBackgroundResource(R.drawable.defaul_user);
			}
			
			String customNick = teamUpUser.getCustomNick();
			
			viewHolder.nickView.setText(customNick);
		}
		viewHolder.avatarView.setOnClickListener(new ReplyVipClickListener(this, position));
		
		
		// A null user gives -1, which matches neither sex branch and leaves the frame background
		// unchanged. The same value takes the non-male text color below.
		int sex = teamUpUser != null ? teamUpUser.getUserSex() : -1;
		if (sex == 0) {
			
			viewHolder.sexBgView.setBackgroundResource(R.drawable.male_frame);
		} else if(sex == 1){
			viewHolder.sexBgView.setBackgroundResource(R.drawable.female_frame);
		}
		
		// the age field holds a generation code, 1 to 6
		int level = teamUpUser != null ? teamUpUser.getUserAge() : 0;
		// Codes 1 to 6 map to 60后, 70后, 80后, 85后, 90后 and 00后. Sex 0 colors the label with
		// colorMale and any other sex with colorFeMale. A code outside 1 to 6, including 0 for a
		// null user, leaves the label untouched.
		if (level == 1) {
			
			viewHolder.levelView.setText("60后");
			if (sex == 0) {
			
				viewHolder.levelView.setTextColor(activity.getResources().getColor(
						R.color.colorMale));
				
			} else {
				viewHolder.levelView.setTextColor(activity.getResources().getColor(
						R.color.colorFeMale));
				
			}
			
		} else if (level == 2) {
			
			viewHolder.levelView.setText("70后");
			if (sex == 0) {
				
				viewHolder.levelView.setTextColor(activity.getResources().getColor(
						R.color.colorMale));
			} else {
				viewHolder.levelView.setTextColor(activity.getResources().getColor(
						R.color.colorFeMale));
				
			}
			
		} else if (level == 3) {
			viewHolder.levelView.setText("80后");
			if (sex == 0) {
				viewHolder.levelView.setTextColor(activity.getResources().getColor(
						R.color.colorMale));
				
			} else {
				viewHolder.levelView.setTextColor(activity.getResources().getColor(
						R.color.colorFeMale));
				
			}
		} else if (level == 4) {
			viewHolder.levelView.setText("85后");
			if (sex == 0) {
				viewHolder.levelView.setTextColor(activity.getResources().getColor(
						R.color.colorMale));
				
			} else {
				viewHolder.levelView.setTextColor(activity.getResources().getColor(
						R.color.colorFeMale));
				
			}
			
		} else if (level == 5) {
			viewHolder.levelView.setText("90后");
			if (sex == 0) {
				viewHolder.levelView.setTextColor(activity.getResources().getColor(
						R.color.colorMale));
				
			} else {
				viewHolder.levelView.setTextColor(activity.getResources().getColor(
						R.color.colorFeMale));
				
			}
			
		} else if (level == 6) {
			viewHolder.levelView.setText("00后");
			if (sex == 0) {
				viewHolder.levelView.setTextColor(activity.getResources().getColor(
						R.color.colorMale));
				
			} else {
				viewHolder.levelView.setTextColor(activity.getResources().getColor(
						R.color.colorFeMale));
				
			}
		}
		
		// A null user passes a null URL to the image loader.
		String levalPic = teamUpUser != null ? teamUpUser.getLevalPic() : null;
		activity.imageLoader.displayImage(levalPic, viewHolder.levelImageView, activity.postImageOptions);

		
		String replyTime = activity.replies.get(position).getReplyTime();
		viewHolder.timeView.setText(replyTime);
		
		String replyContext = activity.replies.get(position).getReplyContext();
		viewHolder.descView.setText(replyContext);
		
		// The activity's contentId is overwritten on every bind, so it holds the ID of the row
		// bound last, not of any row the user picked.
		activity.contentId = new StringBuilder(String.valueOf(activity.replies.get(position).getID())).toString();
		
		
		// Compares the current user's ID with the replier's ID, and a null user never counts as
		// the current user.
		boolean ownReply = teamUpUser != null && activity.userId == teamUpUser.getUserID();
		if(ownReply) {
			
			viewHolder.titleView.setVisibility(View.GONE);
			viewHolder.dateView.setVisibility(View.GONE);
		} else {
		
			viewHolder.titleView.setVisibility(View.VISIBLE);
			viewHolder.dateView.setVisibility(View.VISIBLE);
		}
		// Listeners are replaced on every bind, so a recycled row never keeps the position of the
		// reply it showed before.
		viewHolder.dateView.setOnClickListener(new ReplyContentClickListener(this, position));
		viewHolder.titleView.setOnClickListener(new ReplyClickListener(this, position));
	  	return convertView;
	}
}
