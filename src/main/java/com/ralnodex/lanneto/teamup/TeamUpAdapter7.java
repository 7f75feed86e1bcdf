/*
 * Binds each TeamUp entry of the owning TeamUpListFragment4 to a recycled row. It reads teamUps
 * and the parallel destinationNames list from the fragment and loads images through the fragment's
 * shared image loader and options. A row shows the poster's avatar, nickname, sex and age badges
 * and level icon, plus the entry's title, description, start date, destination, join and reply
 * counts, up to five photos and origin address. It also shows how long ago the entry was posted
 * and how far off the start is. getCount reports zero while teamUps is null.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.TeamUpUser;
import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TeamUpAdapter7 extends BaseAdapter
{
    final TeamUpListFragment4 owner;
    
    public TeamUpAdapter7(TeamUpListFragment4 teamUpListFragment)
    {
        owner = teamUpListFragment;
    }

    @Override
    public int getCount()
    {
        if(owner.teamUps != null) return owner.teamUps.size();
        else return 0;
    }

    @Override
    public Object getItem(int i)
    {
    	if(owner.teamUps != null) return owner.teamUps.get(i);
        else return null;
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

	@SuppressLint({ "InflateParams", "SimpleDateFormat" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TravelsViewHolder holder;
		// Rows are inflated once and their holder is kept in the view tag. Recycled rows reuse
		// that holder, so each field below must be set on every call or text from another entry
		// would remain.
		if (convertView == null) 
		{
			convertView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.teamup_list_item, null, false);
			holder = new TravelsViewHolder(owner);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else
		{
			holder = (TravelsViewHolder) convertView.getTag();
		}
		TeamUpUser teamupUser = owner.teamUps.get(position).getTeamupUser();
		if (teamupUser != null)
		{
			String iconUrl = teamupUser.getFace();
			if (iconUrl != null && (!iconUrl.isEmpty())) 
			{
				owner.imageLoader.displayImage(iconUrl, holder.avatar, owner.imageOptions);
			}else
			{
				// Clearing the image first stops a recycled row from still showing an earlier
				// user's avatar over the placeholder background.
				holder.avatar.setImageDrawable(null);
				holder.avatar.setBackgroundResource(R.drawable.ic_head_photo);
			}
			String nameString = teamupUser.getCustomNick();
			holder.nameText.setText(nameString);
			
			int userSex = teamupUser.getUserSex();
			// Only sex codes 0 and 1 set a drawable. Other values clear it.
			if (userSex == 0) 
			{
				holder.coverImage.setBackgroundResource(R.drawable.circle_womean);
			} else if (userSex == 1) {
				holder.coverImage.setBackgroundResource(R.drawable.circle_man);
			} else {
				holder.coverImage.setBackgroundResource(0);
			}
			
			int userAge = teamupUser.getUserAge();
			// Only age codes 1 to 6 set a label. Other values clear it.
			if (userAge == 1) 
			{
				holder.coverTitle.setText("60后");
			} else if (userAge == 2) 
			{
				holder.coverTitle.setText("70后");
			}else if (userAge == 3) 
			{
				holder.coverTitle.setText("80后");
			}else if (userAge == 4) 
			{
				holder.coverTitle.setText("85后");
			}else if (userAge == 5) 
			{
				holder.coverTitle.setText("90后");
			}else if (userAge == 6) 
			{
				holder.coverTitle.setText("00后");
			} else {
				holder.coverTitle.setText("");
			}
			String levelIconPic = teamupUser.getLevalPic();
			owner.imageLoader.displayImage(levelIconPic, holder.iconImage, owner.imageOptions);
		}
		String title = owner.teamUps.get(position).getTitle();
		holder.subtitle.setText(title);
		
		String desc = owner.teamUps.get(position).getDesc();
		holder.countText.setText(desc);
		
		String startTime = owner.teamUps.get(position).getStartTime();
		// Keeps the text before the first space, so a start time in the yyyy/MM/dd HH:mm:ss form
		// parsed below shows only its date part, with slashes turned into dashes.
		String chuState = startTime.substring(0, startTime.indexOf(" ", startTime.indexOf(" ")));
		chuState = chuState.replace("/", "-");
		holder.dateText.setText(chuState);
		
		// destinationNames is read at the same position, so it must keep the same order and length
		// as teamUps.
		if (owner.destinationNames != null && owner.destinationNames.size() > 0) 
		{
			holder.priceText.setText(owner.destinationNames.get(position));
		}
		
		int joinNum = owner.teamUps.get(position).getApplys();
		String joinNumString = joinNum+"";
		holder.statusText.setText(joinNumString+"人加入");
		int day = owner.teamUps.get(position).getDays();
		String dayString = day +"";
		holder.tagText.setText("("+dayString+"天)");
		// All five slots are reset to the placeholder, then the nested checks show one slot per
		// picture and hide the rest. For example, two pictures make photo1 and photo2 visible and
		// hide photo3 to photo5. Pictures past the fifth are not shown.
		holder.photo1.setImageResource(R.drawable.empty_photo);
		holder.photo2.setImageResource(R.drawable.empty_photo);
		holder.photo3.setImageResource(R.drawable.empty_photo);
		holder.photo4.setImageResource(R.drawable.empty_photo);
		holder.photo5.setImageResource(R.drawable.empty_photo);
		String [] teamupPics = owner.teamUps.get(position).getTeamupPics();
		if (teamupPics.length > 0) 
		{
			holder.photo1.setVisibility(View.VISIBLE);
			owner.imageLoader.displayImage(teamupPics[0], holder.photo1, owner.imageOptions);
			if (teamupPics.length> 1) 
			{
				holder.photo2.setVisibility(View.VISIBLE);
				owner.imageLoader.displayImage(teamupPics[1], holder.photo2, owner.imageOptions);
				if (teamupPics.length > 2) 
				{
					holder.photo3.setVisibility(View.VISIBLE);
					owner.imageLoader.displayImage(teamupPics[2], holder.photo3, owner.imageOptions);
					if (teamupPics.length > 3) 
					{
						holder.photo4.setVisibility(View.VISIBLE);
						owner.imageLoader.displayImage(teamupPics[3], holder.photo4, owner.imageOptions);
						if (teamupPics.length > 4) 
						{
							holder.photo5.setVisibility(View.VISIBLE);
							owner.imageLoader.displayImage(teamupPics[4], holder.photo5, owner.imageOptions);
						} else {
							holder.photo5.setVisibility(View.GONE);
						}
					}else 
					{
						holder.photo4.setVisibility(View.GONE);
						holder.photo5.setVisibility(View.GONE);
					}
				}else
				{
					holder.photo3.setVisibility(View.GONE);
					holder.photo4.setVisibility(View.GONE);
					holder.photo5.setVisibility(View.GONE);
				}
			}else {
				holder.photo2.setVisibility(View.GONE);
				holder.photo3.setVisibility(View.GONE);
				holder.photo4.setVisibility(View.GONE);
				holder.photo5.setVisibility(View.GONE);
			}
		} else
		{
			holder.photo1.setVisibility(View.GONE);
			holder.photo2.setVisibility(View.GONE);
			holder.photo3.setVisibility(View.GONE);
			holder.photo4.setVisibility(View.GONE);
			holder.photo5.setVisibility(View.GONE);
		}
		
		int replyNum = owner.teamUps.get(position).getReplys();
		String replyNumString = replyNum +"";
		holder.footerText.setText(replyNumString);
		
		String submitTime = owner.teamUps.get(position).getCreateTime();
		String address = owner.teamUps.get(position).getFromAddr();
		// Keeps the text after the first comma; with no comma, indexOf gives -1, so the whole
		// address is shown.
		String address2 = address.substring(address.indexOf(",")+1);
		holder.likeCount.setText(address2);
		
		// The current time is formatted and parsed again with the same formatter, so it is cut to
		// whole seconds and read in the same default time zone as the entry's times.
		Date TeamUpDate = new Date();
		SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String currentDate = timeFormatter.format(TeamUpDate);
		// Slashes become dashes so both stored times match the yyyy-MM-dd HH:mm:ss pattern; a time
		// in any other form throws ParseException, handled at the end.
		submitTime = submitTime.replace("/", "-");
		startTime = startTime.replace("/", "-");
		try {
			Date submitDate = timeFormatter.parse(submitTime);
			Date currentDate2 = timeFormatter.parse(currentDate);
			Date startTimeDate = timeFormatter.parse(startTime);
			Calendar cal = Calendar.getInstance();
			cal.setTime(currentDate2);
			long currentTime = cal.getTimeInMillis();
			cal.setTime(submitDate);
			long submitTime2 = cal.getTimeInMillis();
			cal.setTime(startTimeDate);
			long startTimeCalender = cal.getTimeInMillis();
			// seconds elapsed since the entry was posted
			long getTime = (currentTime -submitTime2) / 1000;
			// The elapsed seconds pick the unit: 45 shows as seconds, 150 as 2 minutes, 7200 as 2
			// hours, and a full day or more falls through to the posting date.
			if (getTime < 60) 
			{
				holder.commentCount.setText(getTime + "秒前");
			}else if (getTime < 3600) 
			{
				long minute = getTime/60;
				holder.commentCount.setText(minute + "分钟前");
			}else if (getTime < 24*3600) 
			{
				long hour = (getTime/60)/60;
				holder.commentCount.setText(hour + "小时前");
			}else 
			{
				SimpleDateFormat times = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// Older posts print their date in the zone it was parsed in.
				times.setTimeZone(timeFormatter.getTimeZone());
				String stimes = times.format(submitDate);
				stimes = stimes.substring(0, stimes.indexOf(" ", stimes.indexOf(" ")));
				holder.commentCount.setText(stimes);
			}
			// Milliseconds until the start; a negative value means the start time has passed and
			// the departed label is shown.
			long daysToStart = startTimeCalender-currentTime;
			if (daysToStart >= 0) 
			{
				if (daysToStart < 24*3600*1000L) 
				{
					holder.shareText.setText("当");
					holder.moreText.setText("天出发");
				}else
				{
					// Whole days are rounded down and one is added, so 36 hours ahead gives 1 + 1
					// = 2 days and exactly 48 hours gives 3. The two branches below differ only by
					// a trailing space after the count.
					daysToStart = daysToStart/(24*3600*1000)+1;
					if (daysToStart > 2) 
					{
						holder.shareText.setText(daysToStart+"天");
						holder.moreText.setText("后出发");
					}else
					{
						holder.shareText.setText(daysToStart+"天 ");
						holder.moreText.setText("后出发");
					}
				}   
			}else
			{
				holder.shareText.setText("已  ");
				holder.moreText.setText("出发");
			}
		} catch (ParseException e) {
			// A parse failure blanks the three time labels instead of leaving text from a recycled
			// row.
			holder.commentCount.setText("");
			holder.shareText.setText("");
			holder.moreText.setText("");
			e.printStackTrace();
		}
		return convertView;
	}
}
