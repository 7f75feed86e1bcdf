/*
 * Binds the team-up entries in fragment.teamUps to item_list_teamup rows, reusing a
 * TeamUpViewHolder6 stored in each row's tag. Each row shows the poster's avatar, nickname, sex
 * icon, age label and level image. It also shows the title, description, start date, destination
 * tag, apply and day counts, up to five pictures, the reply count and the origin. It finally
 * compares the creation and start times with the current time to show how long ago the entry was
 * posted and how soon it departs. Images load through the fragment's shared imageLoader and
 * imageOptions.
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

public class TeamUpListAdapter2 extends BaseAdapter {
	final TeamUpListFragment3 fragment;
	
	public TeamUpListAdapter2(TeamUpListFragment3 fragment) {
		
		super();
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		return fragment.teamUps != null?fragment.teamUps.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike the plan adapter, returns the entry itself.
		return fragment.teamUps != null?fragment.teamUps.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint({ "InflateParams", "SimpleDateFormat", "ResourceAsColor" })
	public View getView(int position, View convertView, ViewGroup parent) {
		TeamUpViewHolder6 holder = null;
		// A recycled row reuses its injected holder, so only new rows are inflated and injected.
		if(convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_list_teamup, null, false);
			holder = new TeamUpViewHolder6(fragment);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (TeamUpViewHolder6) convertView.getTag();
		}
		TeamUpUser u = fragment.teamUps.get(position).getTeamupUser();
		if(u != null) {
			String face = u.getFace();
			// A null or empty face URL shows the default avatar instead of loading an image.
			if(face != null && !face.isEmpty()) {
				fragment.imageLoader.displayImage(face, holder.avatarImage, fragment.imageOptions);
			} else {
				holder.avatarImage.setImageDrawable(null);
				holder.avatarImage.setBackgroundResource(R.drawable.search_avatar);
			}
			String customNick = u.getCustomNick();
			holder.nickText.setText(customNick);
		}
		// Sex 0 shows female and 1 shows male. Any other value sets no icon.
		int sex= u != null ? u.getUserSex() : -1;
		if(sex == 0) {
			holder.sexIcon.setBackgroundResource(R.drawable.female);
		} else if(sex == 1) {
			holder.sexIcon.setBackgroundResource(R.drawable.male);
		} else {
			holder.sexIcon.setBackgroundResource(0);
		}
		// Age codes 1 to 6 map to generation labels. Other codes clear ageText. The text
		// colour follows sex: 0 gets the female colour and anything else the male colour.
		int age= u != null ? u.getUserAge() : -1;
		if(age == 1) {
			holder.ageText.setText("60后");
			if(sex == 0) {
				holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.female_age_color));
			} else {
				holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.male_age_color));
			}
		} else if(age == 2) {
			holder.ageText.setText("70后");
			if(sex == 0) {
				holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.female_age_color));
			} else {
				holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.male_age_color));
			}
		} else if(age == 3) {
			holder.ageText.setText("80后");
			if(sex == 0) {
				holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.female_age_color));
			} else {
				holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.male_age_color));
			}
		} else if(age == 4) {
			holder.ageText.setText("85后");
			if(sex == 0) {
				holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.female_age_color));
			} else {
				holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.male_age_color));
			}
		} else if(age == 5) {
			holder.ageText.setText("90后");
			if(sex == 0) {
				holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.female_age_color));
			} else {
				holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.male_age_color));
			}
		} else if(age == 6) {
			holder.ageText.setText("00后");
			if(sex == 0) {
				holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.female_age_color));
			} else {
				holder.ageText.setTextColor(fragment.getActivity().getResources().getColor(R.color.male_age_color));
			}
		} else {
			holder.ageText.setText("");
		}
		
		String PicturesURL2= u != null ? u.getLevalPic() : null;
		// With no user, a null URL is passed to the image loader for the level image.
		fragment.imageLoader.displayImage(PicturesURL2, holder.levelImage, fragment.imageOptions);
		
		String title = fragment.teamUps.get(position).getTitle();
		holder.titleText.setText(title);
		
		String detail= fragment.teamUps.get(position).getDesc();
	holder.descText.setText(detail);
	
	String startTime1 = fragment.teamUps.get(position).getStartTime();
	// The inner indexOf finds the first space and the outer search starts at that same space, so
	// this keeps everything before the first space: "yyyy/MM/dd HH:mm:ss" becomes "yyyy/MM/dd" and
	// then "yyyy-MM-dd". startTime must contain a space or substring throws.
	String startDateStr = startTime1.substring(0, startTime1.indexOf(" ",startTime1.indexOf(" ")));
	holder.startDateText.setText(startDateStr.replace("/", "-"));
	// destinationNames is indexed by the same position as teamUps. It is only read when the list is
	// non-empty.
	if(fragment.destinationNames != null && fragment.destinationNames.size() > 0) {
		holder.tagText.setText(fragment.destinationNames.get(position));
	}
	int applyCount = fragment.teamUps.get(position).getApplys();
	StringBuilder sb = new StringBuilder().append(String.valueOf(applyCount));
	String applyCountStr = null;
	if(sb != null) {
		applyCountStr = sb.toString();
	}
	// The apply count shows as the number followed by a count suffix, and the day count shows in
	// parentheses with a day suffix, e.g. 3 days gives "(3天)".
	holder.applyCountText.setText(applyCountStr + "人申请");
	int dayCount = fragment.teamUps.get(position).getDays();
	StringBuilder dayCount1 = new StringBuilder().append(String.valueOf(dayCount));
	String dayCountStr = null;
	if(dayCount1 != null) {
		dayCountStr = dayCount1.toString();
	}
	holder.dayCountText.setText("("+dayCountStr +"天)");
	// All five slots get the placeholder first, so a recycled row shows no stale picture while new
	// ones load.
	holder.picture1.setImageResource(R.drawable.pic_fail_to_load);
	holder.picture2.setImageResource(R.drawable.pic_fail_to_load);
	holder.picture3.setImageResource(R.drawable.pic_fail_to_load);
	holder.picture4.setImageResource(R.drawable.pic_fail_to_load);
	holder.picture5.setImageResource(R.drawable.pic_fail_to_load);
	String[] teamupPics = fragment.teamUps.get(position).getTeamupPics();
	// Shows as many slots as there are URLs, up to five, and hides the rest: three URLs show slots
	// 1 to 3 and hide 4 and 5. URLs past the fifth are ignored, and teamupPics must not be null.
	if(teamupPics.length >0){
		holder.picture1.setVisibility(View.VISIBLE);
		fragment.imageLoader.displayImage(teamupPics[0], holder.picture1, fragment.imageOptions);
		if(teamupPics.length >1){
			holder.picture2.setVisibility(View.VISIBLE);
			
			fragment.imageLoader.displayImage(teamupPics[1], holder.picture2, fragment.imageOptions);
			
			if(teamupPics.length >2){
				
				holder.picture3.setVisibility(View.VISIBLE);
				fragment.imageLoader.displayImage(teamupPics[2], holder.picture3, fragment.imageOptions);
				if(teamupPics.length >3){
					
					holder.picture4.setVisibility(View.VISIBLE);
					fragment.imageLoader.displayImage(teamupPics[3], holder.picture4, fragment.imageOptions);
					
					if(teamupPics.length >4){
						
						holder.picture5.setVisibility(View.VISIBLE);

						
						fragment.imageLoader.displayImage(teamupPics[4], holder.picture5, fragment.imageOptions);
					}
					else
					{
						holder.picture5.setVisibility(View.GONE);
					
					}
					
				}
				
				else
				{
					holder.picture4.setVisibility(View.GONE);
					holder.picture5.setVisibility(View.GONE);
				}
				
			}
			
			else
			{
				holder.picture3.setVisibility(View.GONE);
				holder.picture4.setVisibility(View.GONE);
				holder.picture5.setVisibility(View.GONE);
			
			}
			
		}
		
		else
		{
			holder.picture2.setVisibility(View.GONE);
			holder.picture3.setVisibility(View.GONE);
			holder.picture4.setVisibility(View.GONE);
			holder.picture5.setVisibility(View.GONE);
		
		}
		
		
	}
	
	else
	{
		holder.picture1.setVisibility(View.GONE);
		holder.picture2.setVisibility(View.GONE);
		holder.picture3.setVisibility(View.GONE);
		holder.picture4.setVisibility(View.GONE);
		holder.picture5.setVisibility(View.GONE);
		
	}
	
	int replyCount = fragment.teamUps.get(position).getReplys();
	StringBuilder sb1 = new StringBuilder().append(String.valueOf(replyCount));
	String replyCountStr = null;
	if(sb1 != null) {
		replyCountStr = sb1.toString();
	}
	holder.replyCountText.setText(replyCountStr);
	
	String createTime = fragment.teamUps.get(position).getCreateTime();
	
	String fromAddr=fragment.teamUps.get(position).getFromAddr();
	// Shows the text after the first comma, e.g. "A,B" gives "B". With no comma, indexOf gives -1
	// and the whole address is shown.
	int idx = fromAddr.indexOf(",");
	String fromLocation = fromAddr.substring(idx+1);
	holder.fromText.setText(fromLocation);
	
	Date d = new Date();
	// Formatting now and parsing it back drops the milliseconds, so all three times are compared
	// to the whole second in the default time zone.
	SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	String nowTime = sd.format(d);
	// Slashes become dashes so both stored times match the dash pattern of sd.
	createTime = createTime.replace("/", "-");
	startTime1=startTime1.replace("/", "-");		
	Date createTime2 = null;
	Date nowTime2 = null;
	Date startTime2 = null;
	try {
		createTime2 = sd.parse(createTime);
		nowTime2 = sd.parse(nowTime);
		startTime2 = sd.parse(startTime1);
		Calendar now = Calendar.getInstance();
		Calendar createCal = Calendar.getInstance();
		Calendar starCal = Calendar.getInstance();
		now.setTime(nowTime2);
		long timeInMillisNow = now.getTimeInMillis();//转换为毫秒
		
		createCal.setTime(createTime2);
		long timeInMillisCreate=createCal.getTimeInMillis();
		
		starCal.setTime(startTime2);
		long timeInMillisStart = starCal.getTimeInMillis();
		
		// elapsed time since creation, in seconds
		long oneMill = (timeInMillisNow - timeInMillisCreate) / 1000;
		
		// Under a minute shows seconds, under an hour whole minutes and under a day whole hours,
		// e.g. 150 s shows 2 minutes and 5400 s shows 1 hour.
		if(oneMill < 60){
			holder.timeAgoText.setText(oneMill +"秒前");
		}else if(oneMill <60*60){
			long min = oneMill/60;
			holder.timeAgoText.setText(min + "分钟前");
		}else if(oneMill < 24*60*60){
			long hour = oneMill/60/60;
			holder.timeAgoText.setText(hour +"小时前");
		}else{
			// Older than a day shows only the creation date, formatted in the zone used for parsing.
			SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			simpleDateFormat1.setTimeZone(sd.getTimeZone());
			
			// Keeps only the date before the first space of the formatted creation time.
			String dayTime = simpleDateFormat1.format(createTime2).substring(0, simpleDateFormat1.format(createTime2).indexOf(" ",simpleDateFormat1.format(createTime2).indexOf(" ")));
			
			holder.timeAgoText.setText(dayTime);
			
		}
		
		// Milliseconds until departure; zero or less means the start time has passed.
		long oneMill1 = timeInMillisStart - timeInMillisNow;
		
		if(oneMill1 > 0){
			// Less than a day ahead reads as departing today.
			if(oneMill1 < 24*60*60*1000L){
				holder.daysLeftText.setText("当");
				holder.departText.setText("天出发");
			}else{
				// Whole days rounded down, plus one, e.g. 36 hours gives 1 + 1 = 2 days.
				long day = oneMill1/24/60/60/1000+1;
				int len = "".length();
				// len is always 0, so this tests day > 2. Counts of 2 or less get a trailing space
				// after the day suffix.
				if(day+len >2){
					holder.daysLeftText.setText(day + "天");
					holder.departText.setText("后出发");
				}else{
					holder.daysLeftText.setText(day + "天 ");
					holder.departText.setText("后出发");
				}
			}
	
		}else{
			// A start time at or before now reads as already departed.
			holder.daysLeftText.setText("已  ");
			holder.departText.setText("出发");
		}
	} catch (ParseException e1) {
		// Any time that fails to parse clears the three time texts, and the rest of the row stays
		// bound.
		holder.timeAgoText.setText("");
		holder.daysLeftText.setText("");
		holder.departText.setText("");
		e1.printStackTrace();
	}
	
	return convertView;
}

}
