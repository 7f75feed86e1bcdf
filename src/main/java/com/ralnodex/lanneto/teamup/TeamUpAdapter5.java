/*
 * Binds each team-up in the fragment's teamUps list to an item_teamup5 row, using the fragment's
 * image loader, image options and destinationNameList, which TeamUpLoadTask5 fills at the same
 * indexes as teamUps. getView reuses a TeamUpViewHolder5 stored as the row's tag. It then fills in
 * user info, title and text, start date, up to five photos, counts, origin city, a relative
 * creation time and a departure countdown. Times are parsed as yyyy-MM-dd HH:mm:ss after '/' is
 * turned into '-'. A parse failure blanks only the time and departure fields.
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

public class TeamUpAdapter5 extends BaseAdapter{

    /**
     * The adapter keeps no list of its own and reads everything through this fragment, so changes
     * the task makes to owner.teamUps show up only after notifyDataSetChanged or a new adapter.
     */
    final NewestTeamUpFragment owner;
    public TeamUpAdapter5(NewestTeamUpFragment owner2) {
		this.owner = owner2;
	}

	@Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows until the first load has set
        // teamUps.
        return owner.teamUps!=null?owner.teamUps.size():0;
    }

    @Override
    public Object getItem(int position) {
        return owner.teamUps!=null?owner.teamUps.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not team-up IDs.
        return position;
    }

    @SuppressLint({ "InflateParams", "SimpleDateFormat" }) @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamUpViewHolder5 viewHolder;
        // A recycled row already carries its holder as its tag, so inflating and looking up views
        // happen only for new rows. Every field below is therefore set on each path, because a
        // recycled row holds the previous item's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.item_teamup5, null, false);
            viewHolder = new TeamUpViewHolder5(owner);
            // Fills the holder's @ViewInject fields with the matching child views of the newly
            // inflated row.
            ViewUtils.inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TeamUpViewHolder5) convertView.getTag();
        }
       
        String avatarUrl,nickname,levelPic,title, desc, startTime, applyCount, days;
        int replyCount;
        // When the user is null, the avatar and nickname are not set. Gender falls back to -1 and
        // age to 0, which clear the icon and the label, and a null level picture URL is passed to
        // the image loader.
        TeamUpUser teamupUser = owner.teamUps.get(position).getTeamupUser();
        if(teamupUser!=null) {
	        // 头像
	        avatarUrl = teamupUser.getFace();
	        if (avatarUrl!=null && !avatarUrl.isEmpty()) {
	            owner.imageLoader.displayImage(avatarUrl, viewHolder.avatar, owner.imageOptions);
	        } else {
	            // Clearing the drawable lets the default avatar background show through in place
	            // of an image loaded for an earlier row.
	            viewHolder.avatar.setImageDrawable(null);
	            viewHolder.avatar.setBackgroundResource(R.drawable.ic_defaultavatar_middle);
	        }
	        //昵称
	        nickname = teamupUser.getCustomNick();
	        viewHolder.nickname.setText(nickname);
        }
        int gender = teamupUser!=null ? teamupUser.getUserSex() : -1;
        // 0 means boy and 1 means girl. Any other value sets no icon.
        if(gender==0) {
        	viewHolder.sexIcon.setBackgroundResource(R.drawable.ic_gender_boy);
        }else if(gender==1){
        	viewHolder.sexIcon.setBackgroundResource(R.drawable.ic_gender_girl);
        }else {
        	viewHolder.sexIcon.setBackgroundResource(0);
        }
        int age = teamupUser!=null ? teamupUser.getUserAge() : 0;
        // Codes 1 to 6 select an age label. Gender 0 colours it blue and everything else red.
        // Other codes clear the label.
        if(age==1) {
			viewHolder.ageLabel.setText("60后");
			if(gender==0)
				viewHolder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.light_blue));
	        else
	        	viewHolder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.light_red));
		}else if(age==2) {
			viewHolder.ageLabel.setText("70后");
			if(gender==0)
				viewHolder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.light_blue));
	        else
	        	viewHolder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.light_red));
		}else if(age==3) {
			viewHolder.ageLabel.setText("80后");
			if(gender==0)
				viewHolder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.light_blue));
	        else
	        	viewHolder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.light_red));
		}else if(age==4) {
			viewHolder.ageLabel.setText("85后");
			if(gender==0)
				viewHolder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.light_blue));
	        else
	        	viewHolder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.light_red));
		}else if(age==5) {
			viewHolder.ageLabel.setText("90后");
			if(gender==0)
				viewHolder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.light_blue));
	        else
	        	viewHolder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.light_red));
		}else if(age==6) {
			viewHolder.ageLabel.setText("00后");
			if(gender==0)
				viewHolder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.light_blue));
	        else
	        	viewHolder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.light_red));
		}else {
			viewHolder.ageLabel.setText("");
		}
        levelPic = teamupUser!=null ? teamupUser.getLevalPic() : null;
        owner.imageLoader.displayImage(levelPic, viewHolder.levelPic, owner.imageOptions);
        //标题
        title = owner.teamUps.get(position).getTitle();
        viewHolder.title.setText(title);
        //描述
        desc = owner.teamUps.get(position).getDesc();
        viewHolder.desc.setText(desc);
        //出发时间
        startTime = owner.teamUps.get(position).getStartTime();
        // The inner indexOf finds the first space, and the outer search starts at that same space,
        // so the substring is everything before the first space: a yyyy/MM/dd HH:mm:ss value
        // yields its date part, shown with dashes. A start time without a space makes substring
        // throw.
        String startDate = startTime.substring(0, startTime.indexOf(" ", startTime.indexOf(" ")));
        viewHolder.startTime.setText(startDate.replace("/", "-"));
        //目的地地址
        if(owner.destinationNameList!=null && owner.destinationNameList.size()>0)
	        viewHolder.destinationName.setText(owner.destinationNameList.get(position));
        //申请人数
        applyCount = owner.teamUps.get(position).getApplys()+"";
        viewHolder.applyCount.setText(applyCount+"人申请");
        //天数
        days = owner.teamUps.get(position).getDays()+"";
        viewHolder.days.setText("("+days+"天)");
        
        // Each photo is reset to the placeholder first, so a recycled row shows the default
        // picture until the new image loads.
        viewHolder.photo1.setImageResource(R.drawable.default_teampic);
        viewHolder.photo2.setImageResource(R.drawable.default_teampic);
        viewHolder.photo3.setImageResource(R.drawable.default_teampic);
        viewHolder.photo4.setImageResource(R.drawable.default_teampic);
        viewHolder.photo5.setImageResource(R.drawable.default_teampic);
        
        String[] teamupPics = owner.teamUps.get(position).getTeamupPics();
        // The nested checks show the first min(n, 5) photos and hide the rest. With three URLs,
        // photo1 to photo3 are loaded and photo4 and photo5 are set GONE. URLs past the fifth are
        // not shown. The array must not be null.
        if(teamupPics.length>0) {
        	viewHolder.photo1.setVisibility(View.VISIBLE);
        	owner.imageLoader.displayImage(teamupPics[0], viewHolder.photo1, owner.imageOptions);
            if(teamupPics.length>1) {
            	viewHolder.photo2.setVisibility(View.VISIBLE);
            	owner.imageLoader.displayImage(teamupPics[1], viewHolder.photo2, owner.imageOptions);
	            if(teamupPics.length>2) {
	            	viewHolder.photo3.setVisibility(View.VISIBLE);
	            	owner.imageLoader.displayImage(teamupPics[2], viewHolder.photo3, owner.imageOptions);
		            if(teamupPics.length>3) {
		            	viewHolder.photo4.setVisibility(View.VISIBLE);
		            	owner.imageLoader.displayImage(teamupPics[3], viewHolder.photo4, owner.imageOptions);
		            	if(teamupPics.length>4) {
	                    viewHolder.photo5.setVisibility(View.VISIBLE);
	                    owner.imageLoader.displayImage(teamupPics[4], viewHolder.photo5, owner.imageOptions);
		            	}else {
		            		viewHolder.photo5.setVisibility(View.GONE);
		            	}
		            }else {
		            	viewHolder.photo4.setVisibility(View.GONE);
	                    viewHolder.photo5.setVisibility(View.GONE);
		            }
           	}else {
		            	viewHolder.photo3.setVisibility(View.GONE);
		            	viewHolder.photo4.setVisibility(View.GONE);
	                    viewHolder.photo5.setVisibility(View.GONE);
            	}
            }else {
            	viewHolder.photo2.setVisibility(View.GONE);
            	viewHolder.photo3.setVisibility(View.GONE);
            	viewHolder.photo4.setVisibility(View.GONE);
                viewHolder.photo5.setVisibility(View.GONE);
            }
        }else {
        	viewHolder.photo1.setVisibility(View.GONE);
        	viewHolder.photo2.setVisibility(View.GONE);
        	viewHolder.photo3.setVisibility(View.GONE);
        	viewHolder.photo4.setVisibility(View.GONE);
            viewHolder.photo5.setVisibility(View.GONE);
        }
        //评论数量
        replyCount = owner.teamUps.get(position).getReplys();
        viewHolder.replyCount.setText(replyCount+"");
        String timeAgo,fromAddress;
        String createTime =owner.teamUps.get(position).getCreateTime();
        fromAddress = owner.teamUps.get(position).getFromAddr();
        //截取城市
        fromAddress = fromAddress.substring(fromAddress.indexOf(",")+1);
        viewHolder.fromAddress.setText(fromAddress);
 	    Date curDate = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
 	    // Formatting the current time and parsing it back drops the milliseconds and puts all
 	    // three times through the same pattern and default time zone.
 	    String d1 = format.format(curDate);
	    // Stored times use '/' and must match the '-' pattern of format. Any other shape throws
	    // ParseException, which the catch at the end handles.
	    createTime = createTime.replace("/", "-");
	    startTime = startTime.replace("/", "-");
 	    Date dt1,dt2,dt3;
		try {
			dt1 = format.parse(createTime);
			dt2 = format.parse(d1);
			dt3 = format.parse(startTime);
 	        
 	        Calendar c=Calendar.getInstance();  
 	        
 	        c.setTime(dt2);  
 	        long time2=c.getTimeInMillis();
 	        
 	        c.setTime(dt1);  
 	        long time1=c.getTimeInMillis();
 	        
 	        c.setTime(dt3);  
 	        long time3=c.getTimeInMillis();
 	        
 	        // The age of the post is computed in milliseconds and then whole seconds. For example,
 	        // 3,700 seconds lands in the hour band, and 3700/60/60 shows 1小时前.
 	        long between=(time2-time1);
 	        
 	        long s1=(between/1000);
 	        if(s1<60) {
 	        	timeAgo = s1+"秒前";
 	        	viewHolder.timeAgo.setText(timeAgo);
 	        }else if(s1<(60*60)){
 	        	   long min = s1/60;
 	        	   timeAgo = min+"分钟前";
 	        	  viewHolder.timeAgo.setText(timeAgo);
 	        }else if(s1<(86400)) {
 	        	long hour = s1/60/60;
 	        	timeAgo = hour+"小时前";
                viewHolder.timeAgo.setText(timeAgo);
 	        }else{
 	        	// From one full day on, the creation date without its time is shown in place of a
 	        	// relative figure. The date is cut at the first space, in the same way as the
 	        	// start date above.
 	        	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The date is printed in the same zone that the parse above used.
                formatter.setTimeZone(format.getTimeZone());
                viewHolder.timeAgo.setText(formatter.format(dt1).substring(0,
                        formatter.format(dt1).indexOf(" ", formatter.format(dt1).indexOf(" "))));
            }
           /************************************************计算出发日期**************************************************/  
 	        long between1 = time3-time2;
 	        // between1 is the time from now until departure in milliseconds. A start time in the
 	        // past shows the departed text.
 	        if(between1>=0) {
 		        
 		        // Anything less than 24 hours ahead counts as departing today.
 		        if(between1<86400000) {//当天出发
 		        	viewHolder.departDays.setText("当");
 		        	viewHolder.departText.setText("天出发");
 		        }else {//计算出发时间间隔
 	 	        	// Takes whole days rounded down, plus one. Three days and two hours ahead
 	 	        	// gives 3 + 1 = 4 and shows 4天, and a day and a half gives 2.
 	 	        	long dep = (between1/(24*60*60*1000)+1);
 	 	        	// Adding the empty string's length adds zero, so this tests dep > 2. Because
 	 	        	// times under a day were handled above, only dep == 2 takes the branch with a
 	 	        	// trailing space.
 	 	        	if(("".length()+dep)>2) {
 	 	        		viewHolder.departDays.setText(dep+"天");
 	 	        		viewHolder.departText.setText("后出发");
 	 	        	}else { 
 	 	        		viewHolder.departDays.setText(dep+"天 ");
 	 	        		viewHolder.departText.setText("后出发");
 	 	        	}
 		        }
 	        }else {
 	        	viewHolder.departDays.setText("已  ");
 	        	viewHolder.departText.setText("出发");
 	        }
 	        
 	        
 	    } catch (ParseException e) {
 	    	// A parse failure blanks all three time fields so that no earlier row's times remain.
 	    	// The fields set above this block keep their values.
 	    	viewHolder.timeAgo.setText("");
 	    	viewHolder.departDays.setText("");
 	    	viewHolder.departText.setText("");
 	    	e.printStackTrace();
 	    }  
        
        return convertView;
    }
}
