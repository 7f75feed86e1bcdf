/*
 * Builds each row of the team-up list from the fragment's shared teamUps and destinationNames
 * lists, reading both by position on every call. getView inflates the row layout only for a fresh
 * view, binds a TeamUpViewHolder2 to it through xUtils injection and keeps the holder in the view
 * tag. It then fills every holder field from the team-up and its publisher. Images go through the
 * fragment's ImageLoader and display options. Dates are parsed with one yyyy-MM-dd HH:mm:ss
 * pattern to build the time-ago and days-to-departure texts. TeamUpLoadTask3 fills both lists and
 * creates this adapter once page 1 has loaded.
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

public class TeamUpAdapter2 extends BaseAdapter {

	/**
	 * Supplies the data lists, the image loader and the activity used for inflation and colours;
	 * the adapter keeps no list of its own.
	 */
	final TeamUpFragment fragment;
	public TeamUpAdapter2(TeamUpFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the ListView shows nothing before the first load
		// finishes.
		return null != fragment.teamUps ? fragment.teamUps.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null != fragment.teamUps ? fragment.teamUps.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "InflateParams", "SimpleDateFormat" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled view already carries its holder in the tag, so inflation and injection run
		// once per view; every field below is set again on each call for the new position.
		if (null == convertView) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.team_up_item2, null, false);
			TeamUpViewHolder2 holder = new TeamUpViewHolder2(fragment);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		}

		final TeamUpViewHolder2 holder = (TeamUpViewHolder2) convertView
				.getTag();

		// The publisher may be null: avatar and nickname are then left as they are, while the sex,
		// age and level steps below fall back to -1, 0 and a null URL.
		TeamUpUser tu = fragment.teamUps.get(position).getTeamupUser();
		if (null != tu) {
			String avatarUrl = tu.getFace();
			// A missing or empty URL clears any image the recycled view still shows and puts the
			// launcher icon behind it instead.
			if (null != avatarUrl && !avatarUrl.isEmpty()) {
				fragment.imageLoader.displayImage(avatarUrl, holder.avatar,
						fragment.imageOptions);
			} else {
				holder.avatar.setImageDrawable(null);
				holder.avatar.setBackgroundResource(R.drawable.ic_launcher);
			}

			String nickText = tu.getCustomNick();
			holder.nickname.setText(nickText);
		}

		int s = null != tu ? tu.getUserSex() : -1;
		// Values other than 0 or 1 set no icon.
		if (s == 0) {
			holder.sexIcon.setBackgroundResource(R.drawable.female);
		} else if (s == 1) {
			holder.sexIcon.setBackgroundResource(R.drawable.male);
		} else {
			holder.sexIcon.setBackgroundResource(0);
		}

		// Ranks 1 to 6 pick a decade label, coloured pink only for sex 0 and blue otherwise,
		// including the -1 of a missing publisher; rank 3 with sex 1 shows 80后 in blue, and any
		// other rank, such as 0, empties the label.
		int ageRank = null != tu ? tu.getUserAge() : 0;
		if (ageRank == 1) {
			holder.ageLabel.setText("60后");
			if (s == 0) {
				holder.ageLabel.setTextColor(fragment.getActivity().getResources()
						.getColor(R.color.pink));
			} else {
				holder.ageLabel.setTextColor(fragment.getActivity().getResources()
						.getColor(R.color.blue));
			}
		} else if (ageRank == 2) {
			holder.ageLabel.setText("70后");
			if (s == 0) {
				holder.ageLabel.setTextColor(fragment.getActivity().getResources()
						.getColor(R.color.pink));
			} else {
				holder.ageLabel.setTextColor(fragment.getActivity().getResources()
						.getColor(R.color.blue));
			}
		} else if (ageRank == 3) {
			holder.ageLabel.setText("80后");
			if (s == 0) {
				holder.ageLabel.setTextColor(fragment.getActivity().getResources()
						.getColor(R.color.pink));
			} else {
				holder.ageLabel.setTextColor(fragment.getActivity().getResources()
						.getColor(R.color.blue));
			}
		} else if (ageRank == 4) {
			holder.ageLabel.setText("85后");
			if (s == 0) {
				holder.ageLabel.setTextColor(fragment.getActivity().getResources()
						.getColor(R.color.pink));
			} else {
				holder.ageLabel.setTextColor(fragment.getActivity().getResources()
						.getColor(R.color.blue));
			}
		} else if (ageRank == 5) {
			holder.ageLabel.setText("90后");
			if (s == 0) {
				holder.ageLabel.setTextColor(fragment.getActivity().getResources()
						.getColor(R.color.pink));
			} else {
				holder.ageLabel.setTextColor(fragment.getActivity().getResources()
						.getColor(R.color.blue));
			}
		} else if (ageRank == 6) {
			holder.ageLabel.setText("00后");
			if (s == 0) {
				holder.ageLabel.setTextColor(fragment.getActivity().getResources()
						.getColor(R.color.pink));
			} else {
				holder.ageLabel.setTextColor(fragment.getActivity().getResources()
						.getColor(R.color.blue));
			}
		} else {
			holder.ageLabel.setText("");
		}

		String fromAddr = fragment.teamUps.get(position).getFromAddr();
		// Keeps the text after the first comma; with no comma, indexOf gives -1, the start index
		// becomes 0 and the whole string is shown, while "X,Y" shows "Y".
		String fromAddrText = fromAddr.substring(fromAddr.indexOf(",") + 1);
		holder.fromAddress.setText(fromAddrText);

		// destinationNames holds one name per team-up in the same order as teamUps, so this
		// position picks this row's destination.
		if (fragment.destinationNames != null && fragment.destinationNames.size() > 0) {
			holder.destinationLabel.setText(fragment.destinationNames.get(position));
		}

		String urlString = null != tu ? tu.getLevalPic() : null;
		fragment.imageLoader.displayImage(urlString, holder.levelIcon,
				fragment.imageOptions);

		// Apply status 0, 1 and 2 pick the locked, applied and unlocked icons.
		int status = fragment.teamUps.get(position).getMyApplyStatus();

		if (status == 0) {
			holder.applyStatusIcon.setBackgroundResource(R.drawable.rq_listlocked);
		} else if (status == 1) {
			holder.applyStatusIcon.setBackgroundResource(R.drawable.rq_applied);
		} else if (status == 2) {
			holder.applyStatusIcon
			.setBackgroundResource(R.drawable.rq_listunlocked);
		}

		String startTime = fragment.teamUps.get(position).getStartTime();
		// Both indexOf calls find the first space, because the outer search starts at it, so only
		// the date part is kept. The start time must contain a space or substring gets -1 and
		// throws. For example yyyy/MM/dd HH:mm:ss becomes yyyy/MM/dd, and then yyyy-MM-dd.
		String startTimeText = startTime.substring(0,
				startTime.indexOf(" ", startTime.indexOf(" ")));

		String startDateText = startTimeText.replace("/", "-");

		holder.startDate.setText(startDateText);

		String dayText = fragment.teamUps.get(position).getDays()
				+ "";
		holder.dayCount.setText("(" + dayText + "天)");

		String titleText = fragment.teamUps.get(position).getTitle();
		holder.titleText.setText(titleText);

		String descText = fragment.teamUps.get(position).getDesc();
		holder.descText.setText(descText);

		// For n pictures the first n of the five slots are shown and loaded and the rest hidden,
		// so three pictures show pic1 to pic3; pictures past the fifth are not shown.
		String[] pics = fragment.teamUps.get(position).getTeamupPics();

		if (pics.length > 0) {
			holder.pic1.setVisibility(View.VISIBLE);
			fragment.imageLoader
			.displayImage(pics[0], holder.pic1, fragment.imageOptions);
			if (pics.length > 1) {
				holder.pic2.setVisibility(View.VISIBLE);
				fragment.imageLoader.displayImage(pics[1], holder.pic2,
						fragment.imageOptions);

				if (pics.length > 2) {
					holder.pic3.setVisibility(View.VISIBLE);
					fragment.imageLoader.displayImage(pics[2], holder.pic3,
							fragment.imageOptions);

					if (pics.length > 3) {
						holder.pic4.setVisibility(View.VISIBLE);
						fragment.imageLoader.displayImage(pics[3], holder.pic4,
								fragment.imageOptions);

						if (pics.length > 4) {
							holder.pic5.setVisibility(View.VISIBLE);
							fragment.imageLoader.displayImage(pics[4], holder.pic5,
									fragment.imageOptions);
						} else {
							holder.pic5.setVisibility(View.GONE);
						}

					} else {
						holder.pic4.setVisibility(View.GONE);
						holder.pic5.setVisibility(View.GONE);
					}
				} else {
					holder.pic3.setVisibility(View.GONE);
					holder.pic4.setVisibility(View.GONE);
					holder.pic5.setVisibility(View.GONE);
				}
			} else {
				holder.pic2.setVisibility(View.GONE);
				holder.pic3.setVisibility(View.GONE);
				holder.pic4.setVisibility(View.GONE);
				holder.pic5.setVisibility(View.GONE);
			}

		} else {
			holder.pic1.setVisibility(View.GONE);
			holder.pic2.setVisibility(View.GONE);
			holder.pic3.setVisibility(View.GONE);
			holder.pic4.setVisibility(View.GONE);
			holder.pic5.setVisibility(View.GONE);
		}

		int applyCount = fragment.teamUps.get(position).getApplys();
		holder.applyCount.setText(applyCount + "人申请");

		int replyCount = fragment.teamUps.get(position).getReplys();
		holder.replyCount.setText(replyCount + "");

		Date nowDate = new Date();
		SimpleDateFormat simpleFormater = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");

		// Formatting now and parsing it back drops the milliseconds, so all three times are
		// compared in whole seconds.
		String nowString = simpleFormater.format(nowDate);

		String createTime = fragment.teamUps.get(position).getCreateTime();
		String createTimeTextF = createTime.replace("/", "-");

		startTimeText = startTime.replace("/", "-");
		Date date1;
		try {
			date1 = simpleFormater.parse(createTimeTextF);
			Date date2 = simpleFormater.parse(nowString);
			Date date3 = simpleFormater.parse(startTimeText);

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date2);
			long Lnow = calendar.getTimeInMillis();

			calendar.setTime(date1);
			long Lcreate = calendar.getTimeInMillis();

			calendar.setTime(date3);
			long Lstart = calendar.getTimeInMillis();

			// 发布至今的秒数
			long diff = (Lnow - Lcreate) / 1000;

			// Integer division picks the unit: 45 seconds shows 45秒前, 150 shows 2分钟前, 5400 shows
			// 1小时前, and 86400 or more falls through to the date.
			if (diff < 60) {
				holder.timeAgo.setText(diff + "秒前");
			} else if (diff >= 60 && diff < 60 * 60) {
				holder.timeAgo.setText(diff / 60 + "分钟前");
			} else if (diff >= 60 * 60 && diff < 24 * 60 * 60) {
				holder.timeAgo.setText(diff / 60 / 60 + "小时前");
			} else {

				SimpleDateFormat simpleFormater1 = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				// Older posts show only the creation date, formatted in the zone it was parsed in.
				simpleFormater1.setTimeZone(simpleFormater.getTimeZone());

				holder.timeAgo
				.setText(simpleFormater1
						.format(date1)
						.substring(
								0,
								simpleFormater1.format(date1).indexOf(
										" ",
										simpleFormater1.format(date1).indexOf(
												" "))));
			}

			// Milliseconds until departure; zero or less means the start has passed.
			long diffStart = Lstart - Lnow;

			if (diffStart > 0) {
				if (diffStart < 24 * 60 * 60 * 1000) {
					holder.daysLeftNumber.setText("当");
					holder.daysLeftLabel.setText("天出发");
				} else {

					// Whole days are rounded down and one is added, so 36 hours gives 1 + 1 = 2,
					// and any start a day or more away shows at least 2.
					long days = diffStart / (1000 * 60 * 60 * 24) + 1;

					// Adding the empty string's length changes nothing, so this tests days > 2;
					// only 2, the smallest value here, gets a space after 天.
					if ("".length() + days > 2) {
						holder.daysLeftNumber.setText(String.valueOf(days)
								+ "天");
						holder.daysLeftLabel.setText("后出发");
					} else {
						holder.daysLeftNumber.setText(String.valueOf(days)
								+ "天 ");
						holder.daysLeftLabel.setText("后出发");
					}

				}
			} else {
				holder.daysLeftNumber.setText("已  ");
				holder.daysLeftLabel.setText("出发");
			}

		} catch (ParseException e) {
			// On a parse failure the time-ago and days-left texts are cleared.
			holder.timeAgo.setText("");
			holder.daysLeftNumber.setText("");
			holder.daysLeftLabel.setText("");
			e.printStackTrace();
		}

		return convertView;
	}

}
