/*
 * Turns the fragment's team-up list into list rows. The count and items come from owner.teamUps,
 * and each row's views are bound once through a TeamUpViewHolder kept in the row's tag. getView
 * then fills in the poster, start date, destination name from owner.names at the same position, up
 * to five photos, reply count, origin, a relative creation time and a departure countdown. Images
 * load through the fragment's imageLoader with its imageOptions, and owner.names must line up with
 * owner.teamUps position by position whenever it is non-empty.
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

public class TeamUpListAdapter extends BaseAdapter {
    final TeamUpListFragment owner;

    public TeamUpListAdapter(TeamUpListFragment fragment) {
	super();
	owner = fragment;
    }

    @Override
    public int getCount() {
	// A null list counts as empty, so the list view shows no rows before the first load fills
	// owner.teamUps.
	return owner.teamUps != null ? owner.teamUps.size() : 0;
    }

    @Override
    public Object getItem(int position) {
	return owner.teamUps != null ? owner.teamUps.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @SuppressLint({ "InflateParams", "SimpleDateFormat" })
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	TeamUpViewHolder holder = null;
	// A new row is inflated and its views are injected once, while a recycled row reuses the
	// holder from its tag. Every field set below must therefore be reset, or it keeps the previous
	// item's value.
	if (convertView == null) {
	    convertView = LayoutInflater.from(owner.getActivity()).inflate(
		    R.layout.team_up_list_item, null, false);
	    holder = new TeamUpViewHolder(owner);
	    ViewUtils.inject(holder, convertView);
	    convertView.setTag(holder);
	} else {
	    holder = (TeamUpViewHolder) convertView.getTag();
	}
	TeamUpUser teamupUser = owner.teamUps.get(position).getTeamupUser();
	if (teamupUser != null) {
	    String avatarUri = teamupUser.getFace();

	    // An empty face URL clears the image and shows the default frame, so a recycled row does
	    // not keep another user's avatar.
	    if (avatarUri != null && !avatarUri.isEmpty()) {
		owner.imageLoader.displayImage(avatarUri, holder.avatar, owner.imageOptions);
	    } else {
		holder.avatar.setImageDrawable(null);
		holder.avatar.setBackgroundResource(R.drawable.default_face_frame);
	    }

	    String customNick = teamupUser.getCustomNick();
	    holder.nickname.setText(customNick);
	}

	// A missing user gives -1, which falls through to the no-icon branch below.
	int userSex = teamupUser != null ? teamupUser.getUserSex() : -1;

	// 0 is female and 1 is male; any other value sets no icon.
	if (userSex == 0) {
	    holder.sexIcon.setBackgroundResource(R.drawable.female);
	} else if (userSex == 1) {
	    holder.sexIcon.setBackgroundResource(R.drawable.male);
	} else {
	    holder.sexIcon.setBackgroundResource(0);
	}
	// Age codes 1 to 6 pick a generation label. It takes the female colour only when userSex is 0
	// and the male colour otherwise, including the -1 of a missing user. Any other code, such as
	// the 0 of a missing user, empties the label.
	int userAge = teamupUser != null ? teamupUser.getUserAge() : 0;
	if (userAge == 1) {
	    holder.ageLabel.setText("60后");
	    if (userSex == 0) {
		holder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.female_color));
	    } else {
		holder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.male_color));
	    }
	} else if (userAge == 2) {
	    holder.ageLabel.setText("70后");
	    if (userSex == 0) {
		holder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.female_color));
	    } else {
		holder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.male_color));
	    }
	} else if (userAge == 3) {
	    holder.ageLabel.setText("80后");
	    if (userSex == 0) {
		holder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.female_color));
	    } else {
		holder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.male_color));
	    }
	} else if (userAge == 4) {
	    holder.ageLabel.setText("85后");
	    if (userSex == 0) {
		holder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.female_color));
	    } else {
		holder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.male_color));
	    }
	} else if (userAge == 5) {
	    holder.ageLabel.setText("90后");
	    if (userSex == 0) {
		holder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.female_color));
	    } else {
		holder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.male_color));
	    }
	} else if (userAge == 6) {
	    holder.ageLabel.setText("00后");
	    if (userSex == 0) {
		holder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.female_color));
	    } else {
		holder.ageLabel.setTextColor(owner.getActivity().getResources().getColor(R.color.male_color));
	    }
	} else {
	    holder.ageLabel.setText("");
	}	
	String levalPic = teamupUser != null ? teamupUser.getLevalPic() : null;
	// levalPic is null when there is no user, and the loader is called either way.
	owner.imageLoader.displayImage(levalPic, holder.levelIcon, owner.imageOptions);

	String title = owner.teamUps.get(position).getTitle();
	holder.title.setText(title);

	String description = owner.teamUps.get(position).getDesc();
	holder.description.setText(description);

	String startTime = owner.teamUps.get(position).getStartTime();

	// The second search starts at the first space itself, so idx2 equals idx1. The part before the
	// first space is kept and its slashes become dashes, so a value shaped "yyyy/MM/dd HH:mm:ss"
	// shows as "yyyy-MM-dd". startTime must contain a space, because without one idx2 is -1 and
	// substring throws.
	int idx1 = startTime.indexOf(" ");
	int idx2 = startTime.indexOf(" ", idx1);
	String startDate = startTime.substring(0, idx2);
	startDate = startDate.replace("/", "-");
	holder.startDate.setText(startDate);

	// Names are read at the same position as teamUps, so once names is filled the two lists must
	// match in order and length.
	if (owner.names != null && owner.names.size() > 0) {
	    holder.destinationName.setText(owner.names.get(position));
	}

	String applyCount = owner.teamUps.get(position).getApplys() + "";
	holder.applyCount.setText(applyCount + "人申请");

	String days = owner.teamUps.get(position).getDays() + "";
	holder.dayCount.setText("(" + days + "天)");

	// All five slots are reset to the placeholder first, so a recycled row does not show the
	// previous item's photos while the new ones load.
	holder.firstPhoto.setImageResource(R.drawable.about);
	holder.secondPhoto.setImageResource(R.drawable.about);
	holder.thirdPhoto.setImageResource(R.drawable.about);
	holder.fourthPhoto.setImageResource(R.drawable.about);
	holder.fifthPhoto.setImageResource(R.drawable.about);
	String[] teamupPics = owner.teamUps.get(position).getTeamupPics();
	// The nesting shows the first N slots for N pictures and hides the rest. For example, three
	// pictures show slots one to three and hide four and five, and pictures past the fifth are
	// never shown. teamupPics must not be null.
	if (teamupPics.length > 0) {
	    holder.firstPhoto.setVisibility(View.VISIBLE);
	    owner.imageLoader.displayImage(teamupPics[0], holder.firstPhoto, owner.imageOptions);
	    if (teamupPics.length > 1) {
		holder.secondPhoto.setVisibility(View.VISIBLE);
		owner.imageLoader.displayImage(teamupPics[1], holder.secondPhoto, owner.imageOptions);

		if (teamupPics.length > 2) {
		    holder.thirdPhoto.setVisibility(View.VISIBLE);
		    owner.imageLoader.displayImage(teamupPics[2], holder.thirdPhoto, owner.imageOptions);
		    if (teamupPics.length > 3) {
			holder.fourthPhoto.setVisibility(View.VISIBLE);
			owner.imageLoader.displayImage(teamupPics[3], holder.fourthPhoto, owner.imageOptions);
			if (teamupPics.length > 4) {
			    holder.fifthPhoto.setVisibility(View.VISIBLE);
			    owner.imageLoader.displayImage(teamupPics[4], holder.fifthPhoto, owner.imageOptions);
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

	int replyCount = owner.teamUps.get(position).getReplys();
	holder.replyCount.setText(replyCount + "");

	String createdAgo = owner.teamUps.get(position).getCreateTime();
	String fromAddress = owner.teamUps.get(position).getFromAddr();
	// Keeps the text after the first comma. With no comma, indexOf gives -1, the start becomes 0
	// and the whole string is shown.
	fromAddress = fromAddress.substring(fromAddress.indexOf(",") + 1, fromAddress.length());
	holder.fromAddress.setText(fromAddress);
	Date d1 = new Date();
	// Formatting now and parsing it back with the same pattern drops the milliseconds, so all
	// three times are compared to the whole second in the default zone.
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	String now = sdf.format(d1);
	// Slashes in the server times become dashes to match the pattern, and a time in any other
	// shape throws ParseException and lands in the catch below.
	createdAgo = createdAgo.replace("/", "-");
	String startDate1 = startTime;
	startDate1 = startDate1.replace("/", "-");
	Date createdAt = null;
	Date nowDate = null;
	Date startDate2 = null;
	try {
	    createdAt = sdf.parse(createdAgo);
	    nowDate = sdf.parse(now);
	    startDate2 = sdf.parse(startDate1);
	    Calendar calendar = Calendar.getInstance();
	    calendar.setTime(nowDate);
	    long millisecondsNow = calendar.getTimeInMillis();
	    calendar.setTime(createdAt);
	    long millisecondsCreatedAt = calendar.getTimeInMillis();
	    calendar.setTime(startDate2);
	    long millisecondsStartAt = calendar.getTimeInMillis();
	    // elapsed time since creation, in seconds
	    long diff = (millisecondsNow - millisecondsCreatedAt) / 1000;
	    // leftTime stays in milliseconds, counted from now to the start time.
	    long leftTime = millisecondsStartAt - millisecondsNow;
	    // Picks the largest unit below a day and rounds down. For example, diff 5400 passes 3600,
	    // so minute is 90 and hour is 1, shown as one hour ago. A creation time later than now
	    // gives a negative diff and lands in the seconds branch.
	    if (diff < 60) {
		holder.createdAgo.setText(diff + "秒前");
	    } else if (diff < 3600) {
		long minute = diff / 60;
		holder.createdAgo.setText(minute + "分钟前");
	    } else if (diff < 86400) {
		long minute = diff / 60;
		long hour = minute / 60;
		holder.createdAgo.setText(hour + "小时前");
	    } else {
		// Anything older than a day shows only the creation date, formatted in the zone it was parsed in.
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf1.setTimeZone(sdf.getTimeZone());
		// Reuses the first-space trick from the start date, so only the day part of the creation
		// time is shown.
		idx1 = sdf1.format(createdAt).indexOf(" ");
		idx2 = sdf1.format(createdAt).indexOf(" ", idx1);
		String duration = sdf1.format(createdAt).substring(0, idx2);
		holder.createdAgo.setText(duration);
	    }
	    if (leftTime > 0) {
		// 86400000 ms is one day, so a start less than a day away shows as leaving today.
		if (leftTime < 86400000) {
		    holder.daysLeft.setText("当");
		    holder.departureHint.setText("天出发");
		} else {
		    // Whole days are rounded down and one is added. For example, 36 hours left is 1 full
		    // day plus 1, shown as 2 days.
		    long remainingDays = leftTime / 86400000 + 1;
		    // Counts of three or more digits drop the trailing space that shorter counts get.
		    if ((remainingDays + "").length() > 2) {
			holder.daysLeft.setText(remainingDays + "天");
			holder.departureHint.setText("后出发");
		    } else {
			holder.daysLeft.setText(remainingDays + "天 ");
			holder.departureHint.setText("后出发");
		    }
		}
	    } else {
		// A start time at or before now shows as already departed.
		holder.daysLeft.setText("已  ");
		holder.departureHint.setText("出发");

	    }
	} catch (ParseException e) {
	    // When a date fails to parse, createdAgo, daysLeft and departureHint are cleared.
	    holder.createdAgo.setText("");
	    holder.daysLeft.setText("");
	    holder.departureHint.setText("");
	    e.printStackTrace();
	}
	return convertView;
    }

}
