/*
 * Binds each TeamUp in the fragment's teamUps list to a recycled row of the yue_ban_item layout.
 * getView reuses the TeamUpViewHolder3 kept in the row's tag. It fills the avatar, nickname, sex
 * icon, generation label, route, dates, up to five photos, the counts and the user's own reply,
 * loading images through the fragment's shared imageLoader and displayOptions. The publish age and
 * the days until departure are worked out from the item's createTime and startTime against the
 * current clock. The adapter holds no data of its own. It reads fragment.teamUps and
 * fragment.destinationNames whenever it is called, so both must be changed before
 * notifyDataSetChanged.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.TeamUp;
import com.lanneto.http.rq.TeamUpUser;
import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TeamUpAdapter3 extends BaseAdapter {

	final TeamUpListFragment2 fragment;
	public TeamUpAdapter3(TeamUpListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null teamUps, as before the first load finishes, gives an empty list instead of an
		// exception.
		return fragment.teamUps != null ? fragment.teamUps.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for any position while teamUps is null. Otherwise the position indexes
		// teamUps directly.
		return fragment.teamUps != null ? fragment.teamUps.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so an id follows the slot and not the item when a
		// refresh replaces the list.
		return position;
	}

	@SuppressLint({ "InflateParams", "SimpleDateFormat" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeamUpViewHolder3 holder = null;
		// On first use a row is inflated with no parent and gets a newly injected holder. Later
		// calls reuse the holder from the tag, so every view set below keeps the previous item's
		// value unless it is set again on this call.
		if(convertView == null){
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.yue_ban_item,null,false);
			holder = new TeamUpViewHolder3(fragment);
			ViewUtils.inject(holder,convertView);
			convertView.setTag(holder);
		}else{
			holder = (TeamUpViewHolder3) convertView.getTag();
		}
		
		TeamUpUser user = fragment.teamUps.get(position).getTeamupUser();
		if (user != null) {

			String face = user.getFace();
			if (face != null && !face.isEmpty()) {
				fragment.imageLoader.displayImage(face, holder.avatar, fragment.displayOptions) ;
			} else {
				holder.avatar.setImageDrawable(null);
				holder.avatar.setBackgroundResource(R.drawable.ic_default_avatar);
			}

			String name = user.getCustomNick();
			holder.nick.setText(name);
		}
		// With no user, sex becomes -1, which falls to the last branch and clears the sex icon.
		int sex = user != null ? user.getUserSex() : -1;
		if (sex == 0) {
			holder.sexIcon.setBackgroundResource(R.drawable.ic_get_info_sex_male);
		} else if (sex == 1) {
			holder.sexIcon.setBackgroundResource(R.drawable.ic_get_info_sex_female);
		} else {
			holder.sexIcon.setBackgroundResource(0);
		}
		
		// With no user the code is 0, which reaches the final else and clears the label.
		int age = user != null ? user.getUserAge() : 0;
		// Codes 1 to 6 select a generation label. The colour is the male colour when sex is 0 and
		// the female colour for any other sex. Codes outside 1 to 6 clear the label.
		if (age == 1) {
			holder.ageLabel.setText("60后");
			if (sex == 0) {
				holder.ageLabel.setTextColor(fragment.getActivity()
						.getResources().getColor(
								R.color.male_music_tags_text_color));
			} else {
				holder.ageLabel.setTextColor(fragment.getActivity()
						.getResources().getColor(
								R.color.female_music_tags_text_color));
			}
		} else if (age == 2) {
			holder.ageLabel.setText("70后");
			if (sex == 0) {
				holder.ageLabel.setTextColor(fragment.getActivity()
						.getResources().getColor(
								R.color.male_music_tags_text_color));
			} else {
				holder.ageLabel.setTextColor(fragment.getActivity()
						.getResources().getColor(
								R.color.female_music_tags_text_color));
			}
		} else if (age == 3) {
			holder.ageLabel.setText("80后");
			if (sex == 0) {
				holder.ageLabel.setTextColor(fragment.getActivity()
						.getResources().getColor(
								R.color.male_music_tags_text_color));
			} else {
				holder.ageLabel.setTextColor(fragment.getActivity()
						.getResources().getColor(
								R.color.female_music_tags_text_color));
			}
		} else if (age == 4) {
			holder.ageLabel.setText("85后");
			if (sex == 0) {
				holder.ageLabel.setTextColor(fragment.getActivity()
						.getResources().getColor(
								R.color.male_music_tags_text_color));
			} else {
				holder.ageLabel.setTextColor(fragment.getActivity()
						.getResources().getColor(
								R.color.female_music_tags_text_color));
			}
		} else if (age == 5) {
			holder.ageLabel.setText("90后");
			if (sex == 0) {
				holder.ageLabel.setTextColor(fragment.getActivity()
						.getResources().getColor(
								R.color.male_music_tags_text_color));
			} else {
				holder.ageLabel.setTextColor(fragment.getActivity()
						.getResources().getColor(
								R.color.female_music_tags_text_color));
			}
		} else if (age == 6) {
			holder.ageLabel.setText("00后");
			if (sex == 0) {
				holder.ageLabel.setTextColor(fragment.getActivity()
						.getResources().getColor(
								R.color.male_music_tags_text_color));
			} else {
				holder.ageLabel.setTextColor(fragment.getActivity()
						.getResources().getColor(
								R.color.female_music_tags_text_color));
			}
		} else {
			holder.ageLabel.setText("");
		}

		String fromCity = fragment.teamUps.get(position).getFromAddr();
		// Keeps the text after the first comma, so "A,B" shows "B". A value with no comma is shown
		// whole, because indexOf returns -1 and -1 + 1 is 0.
		String weizhiName = fromCity.substring(fromCity.indexOf(",") + 1);
		holder.fromCity.setText(weizhiName);
		
		// destinationNames is filled in the same order as teamUps, so the name at this position
		// belongs to this item. While that list is empty, the row keeps whatever destination text
		// it had before.
		if (fragment.destinationNames != null && fragment.destinationNames.size() > 0) {
			holder.destinationName.setText(fragment.destinationNames.get(position));
		}

		// The level picture URL is null when there is no user, and it is still passed to the image
		// loader.
		String level = user != null ? user.getLevalPic() : null;
		fragment.imageLoader.displayImage(level, holder.levelIcon, fragment.displayOptions) ;
		String startTime = fragment.teamUps.get(position).getStartTime();
		// The inner indexOf finds the first space, and searching again from that same index finds
		// it again. The result is the text before the first space, such as the date part of a
		// "yyyy/MM/dd HH:mm:ss" value, with slashes turned into dashes below. startTime must
		// contain a space, or substring throws.
		String startTimeString = startTime.substring(0, startTime.indexOf(" ", startTime.indexOf(" ")));
		holder.dateText.setText(startTimeString.replace("/", "-"));
		
		String dayString = fragment.teamUps.get(position).getDays() + "";
		holder.days.setText("(" + dayString +"天)");
		
		String title = fragment.teamUps.get(position).getTitle();
		holder.title.setText(title);
		String description = fragment.teamUps.get(position).getDesc();
		holder.desc.setText(description);
		
		// The photo slots are filled in order. Every slot from the photo count up to five is set
		// to GONE, so a recycled row never shows an earlier item's pictures. For example, 2 photos
		// show the first and second slots and hide the third to fifth.
		String[] photos = fragment.teamUps.get(position).getTeamupPics();
		if (photos.length > 0) {
			holder.firstPhoto.setVisibility(View.VISIBLE);
			fragment.imageLoader.displayImage(photos[0], holder.firstPhoto, fragment.displayOptions);
			if (photos.length > 1) {
				holder.secondPhoto.setVisibility(View.VISIBLE);
				fragment.imageLoader.displayImage(photos[1], holder.secondPhoto, fragment.displayOptions);
				if (photos.length > 2) {
					holder.thirdPhoto.setVisibility(View.VISIBLE);
					fragment.imageLoader.displayImage(photos[2], holder.thirdPhoto, fragment.displayOptions);
					if (photos.length > 3) {
						holder.fourthPhoto.setVisibility(View.VISIBLE);
						fragment.imageLoader.displayImage(photos[3], holder.fourthPhoto, fragment.displayOptions);
						if (photos.length > 4) {
							holder.fifthPhoto.setVisibility(View.VISIBLE);
							fragment.imageLoader.displayImage(photos[4], holder.fifthPhoto, fragment.displayOptions);
						} else {
							holder.fifthPhoto.setVisibility(View.GONE);
						}
					} else {
						holder.fourthPhoto.setVisibility(View.GONE);
						holder.fifthPhoto.setVisibility(View.GONE);
					}
				} else {
					holder.thirdPhoto.setVisibility(View.GONE);
					holder.fourthPhoto.setVisibility(View.GONE);
					holder.fifthPhoto.setVisibility(View.GONE);
				}
				
			} else {
				holder.secondPhoto.setVisibility(View.GONE);
				holder.thirdPhoto.setVisibility(View.GONE);
				holder.fourthPhoto.setVisibility(View.GONE);
				holder.fifthPhoto.setVisibility(View.GONE);
			}
			
		} else {
			holder.firstPhoto.setVisibility(View.GONE);
			holder.secondPhoto.setVisibility(View.GONE);
			holder.thirdPhoto.setVisibility(View.GONE);
			holder.fourthPhoto.setVisibility(View.GONE);
			holder.fifthPhoto.setVisibility(View.GONE);
		}
		
		int applyCount = fragment.teamUps.get(position).getApplys();
		holder.applyCount.setText(applyCount + "人申请");
		
		int replyCount = fragment.teamUps.get(position).getReplys();
		holder.replyCount.setText(replyCount + "");
		
		// getMyReply is read without a null check, so every item here needs a reply object.
		String yourReplyTime = fragment.teamUps.get(position).getMyReply().getReplyTime();
		holder.replyTime.setText(yourReplyTime);
		
		String yourReplyContent = fragment.teamUps.get(position).getMyReply().getReplyContext();
		holder.replyContent.setText(yourReplyContent);
		
		long timeLong = 0;
		Date startDate = null;
		Date date = new Date();
		String fromTime = "";
		long days = 0;
		long daysOut = 0;
		// The same pattern formats the current time and parses the server times after their
		// slashes are turned into dashes.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
		// Formatting the current time and parsing it back drops the milliseconds, so the current
		// time and the parsed times all have whole-second precision.
		String currentTime = df.format(date); // new Date()为获取当前系统时间，也可使用当前时间戳
		String gmtTime = fragment.teamUps.get(position).getCreateTime();
		String startGMT = startTime.replace("/", "-");
		gmtTime = gmtTime.replace("/", "-");
		Date d = null;
		try {
			d = df.parse(gmtTime);
			date = df.parse(currentTime);
			startDate = df.parse(startGMT);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			long from = calendar.getTimeInMillis();
			calendar.setTime(d);
			// The creation time in milliseconds goes through a String and back into to, unchanged.
			fromTime = String.valueOf(calendar.getTimeInMillis());
			calendar.setTime(startDate);
			daysOut = calendar.getTimeInMillis();
			long to = Long.parseLong(fromTime);
			// seconds since publishing
			timeLong = (from - to) / 1000;

			// Integer division sets the unit. Under 60 s shows seconds, under 60 min shows minutes
			// and under 24 h shows hours, so 150 s gives 2 minutes and 7200 s gives 2 hours. From
			// one day old on, the creation date is shown instead.
			if (timeLong < 60) {
				timeLong = (from - to) / 1000;
				holder.publishTime.setText(timeLong + "秒前");
			} else {
				if (timeLong / 60 < 60) {
					timeLong = timeLong / 60;
					holder.publishTime.setText(timeLong + "分钟前");
				} else {
					if (timeLong / 60 / 60 < 24) {
						timeLong = timeLong / 60 / 60;
						holder.publishTime.setText(timeLong + "小时前");
					} else {
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				        // The second formatter takes df's time zone, so formatting d gives back
				        // the creation text that was parsed, cut at its first space as the start
				        // time is.
				        TimeZone timeZone = df.getTimeZone();
				        simpleDateFormat.setTimeZone(timeZone);
				        holder.publishTime.setText(simpleDateFormat.format(d).substring(0,
				        		simpleDateFormat.format(d).indexOf(" ", simpleDateFormat.format(d).indexOf(" "))));

					}
				}
			}

			// days is the number of milliseconds from now until startTime. A value of zero or
			// below means the start time has been reached and gives the "已出发" text.
			days = daysOut - from;
			if (days > 0) {
				// A start less than 24 hours ahead is shown as the same day.
				if (days < 1000 * 60 * 60 * 24) {
					holder.daysLeftValue.setText("当");
					holder.daysLeftSuffix.setText("天出发");
				} else {
					// Whole days ahead plus one. For example, 36 hours is 129600000 ms, which
					// divides to 1 and is shown as 2.
					long daycount = days / (24 * 3600 * 1000) + 1;
					if (daycount + "".length() > 2) {
						holder.daysLeftValue.setText(daycount + "天");
						holder.daysLeftSuffix.setText("后出发");
					} else {
						holder.daysLeftValue.setText(daycount + "天 ");
						holder.daysLeftSuffix.setText("后出发");
					}

				}
			} else {
				holder.daysLeftValue.setText("已  ");
				holder.daysLeftSuffix.setText("出发");
			}

		} catch (ParseException e) {
			// On a parse failure the publish-time and days-left texts are cleared.
			holder.publishTime.setText("");
			holder.daysLeftValue.setText("");
			holder.daysLeftSuffix.setText("");
			e.printStackTrace();
		}

		return convertView;
	}

	

}
