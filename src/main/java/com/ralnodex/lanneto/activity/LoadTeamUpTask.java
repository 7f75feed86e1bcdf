/*
 * Loads one team-up's detail page in the background and fills the activity's views with it on the
 * UI thread. loadTeamUps runs in doInBackground and writes its results straight into activity
 * fields: teamUps, picUrls, pendingTags, destinationNames and user. showTeamUps runs in
 * onPostExecute and reads those same fields. onPreExecute shows a loading dialog on the first load
 * only, and showTeamUps dismisses it. The loader swaps the picture URLs for server-cut thumbnails
 * while pendingTags keeps the originals, and PicItemClickListener puts those back before opening
 * the large-picture screen.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.TeamUp;
import com.lanneto.http.rq.TeamUpUser;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

class LoadTeamUpTask extends AsyncTask<Void, List<TeamUp>, List<TeamUp>> {
    /**
     * Set by onPreExecute on the first load only; on later runs it stays null, so showTeamUps
     * skips the dismiss.
     */
    private Dialog progressDialog;
final YueBanXiangQingActivity activity;
	LoadTeamUpTask(YueBanXiangQingActivity activity) {
		this.activity = activity;
	}
	/**
	 * Cut thumbnail URLs from the server, set only when the first picture URL is non-empty;
	 * PicItemClickListener compares their count with the picture count to tell whether thumbnails
	 * replaced the originals.
	 */
	List<String> thumbUrls;

	/**
	 * Runs on the background thread and returns null when the team-up list, a destination lookup
	 * or the user lookup comes back null. activity.teamUps is already set before the last two
	 * lookups, so in those cases showTeamUps still renders the page.
	 */
	protected List<TeamUp> loadTeamUps(Void... params) {
		ApiService apiservice = new ApiService();
		// Thumbnail size for the server cut: 100 by 90 dp converted to pixels, sent as
		// "<width>x<height>".
		int tempPicWith  = DensityUtil.dipToPx(activity.getApplicationContext(), 100);
		int tempPicHeight = DensityUtil.dipToPx(activity.getApplicationContext(),90);
		
		// Team-ups for activity.xiangQingId, requested with the "replys/desc" order argument; the
		// page shows only the first entry.
		activity.teamUps = apiservice.listTeamUpsByOrder(activity.getApplicationContext(),
                activity.xiangQingId, "replys/desc");

		if (null == activity.teamUps) {
			return null;
		}

		// 更新照片. A team-up without pictures may come without the array; it counts as an empty
		// one, so the destination and the user below are still loaded and the page shows no grid.
		if (null == activity.teamUps.get(0).getTeamupPics()) {
			activity.teamUps.get(0).setTeamupPics(new String[0]);
		}
		activity.picUrls = activity.teamUps.get(0).getTeamupPics();
		if (null != activity.picUrls) {// 缩略图用于显示
			// Cleared before refilling so it holds exactly this load's original URLs in order,
			// since PicItemClickListener copies them back by index.
			activity.pendingTags.clear();
			for (int idx = 0; idx < activity.picUrls.length; idx++) {
				activity.pendingTags.add(activity.picUrls[idx]);
			}
			// One destination lookup per team-up, and any null lookup ends the load; names are
			// appended to destinationNames in team-up order.
			for (int i = 0; i < activity.teamUps.size(); i++) {
				int destinationId = activity.teamUps.get(i).getDestinationID();
				List<Destination> destinations = apiservice.listDestinationsById(activity.getApplicationContext(), "" + destinationId);
				if (null == destinations) {
					return null;
				} else {
				    String destinationName = destinations.get(0).getDestinationName();
				    activity.destinationNames.add(destinationName);
					// Runs for the first team-up only, and is skipped when the first URL is empty.
					if (i == 0 && activity.picUrls.length > 0 && !activity.picUrls[0].equals("")) {
						String mPostPicUrl = "";
						for (int p = 0; p < activity.picUrls.length; p++) {
							mPostPicUrl += activity.picUrls[p] + ",";
						}
						// Joins the URLs with commas and drops the trailing one: ["a","b"] builds
						// "a,b," and becomes "a,b".
						mPostPicUrl = mPostPicUrl.substring(0,
								mPostPicUrl.length() - 1);

						thumbUrls = apiservice.cutImage(activity.getApplicationContext(), mPostPicUrl, tempPicWith + "x" + tempPicHeight);

						// Thumbnails replace the team-up's picture URLs in place only when the
						// server returned one per picture; otherwise the originals stay.
						if (activity.picUrls.length == thumbUrls.size()) {
							for (int o = 0; o < activity.picUrls.length; o++) {
								activity.teamUps.get(i).getTeamupPics()[o] = thumbUrls.get(o);
							}
						}
					}
				}
			}
			// Fetched by activity.userId rather than from the team-up; showTeamUps takes only the
			// email from it.
			activity.user = apiservice.getUserById(activity.getApplicationContext(),
	                activity.userId + "");

	        if (null == activity.user) {
	            return null;
	        }

	        return activity.teamUps;
		}
		return null;
    }

    /**
     * Runs on the UI thread after the load. When the network is available the dialog is dismissed
     * before the null check, so a failed load still closes it before the "网络不可用" toast.
     */
    @SuppressLint("SimpleDateFormat")
    protected void showTeamUps(List<TeamUp> teamUps) {
        if (activity.networkAvailable && null != progressDialog) {
            progressDialog.dismiss();
        }

        if (null != activity.user) {
            // 主要是获取邮箱
            activity.email = activity.user.getEmail();
        }

        // Only a null team-up list stops rendering here; every later step reads
        // activity.teamUps.get(0).
        if (null == activity.teamUps) {
            ToastUtil.show(activity.getApplicationContext(), "网络不可用");
            return;
        }

        TeamUpUser teamupUser0 = activity.teamUps.get(0).getTeamupUser();
        if (null != teamupUser0) {
            String faceUrl = teamupUser0.getFace();
            if (null != faceUrl && !faceUrl.isEmpty()) {
                activity.imageLoader.displayImage(faceUrl, activity.avatarView,
                        activity.postImageOptions);
            } else {
                activity.avatarView.setBackgroundResource(R.drawable.default_avatar);
            }

            String nick = teamupUser0.getCustomNick();
            activity.genderText.setText(nick);
        }

        // Without a team-up user, sex is -1 and age is 0, which match no branch below, so the
        // gender icon and age label keep whatever they showed before.
        int sex = null != teamupUser0 ? teamupUser0.getUserSex() : -1;
        if (sex == 0) {
            activity.genderIcon.setBackgroundResource(R.drawable.sex_girl);
        } else if (sex == 1) {
            activity.genderIcon.setBackgroundResource(R.drawable.sex_boy);
        }

        // Age codes 1 to 6 map to the labels "60后" through "00后". The label is pink when sex is 0
        // and cyan otherwise, including the unknown -1 case, and any other code leaves the label
        // untouched.
        int age = null != teamupUser0 ? teamupUser0.getUserAge() : 0;
        if (age == 1) {
            activity.ageView.setText("60后");
            if (sex == 0) {
                activity.ageView.setTextColor(activity.getResources()
                        .getColor(R.color.pink));
            } else {
                activity.ageView.setTextColor(activity.getResources()
                        .getColor(R.color.cyan));

            }
        } else if (age == 2) {
            activity.ageView.setText("70后");
            if (sex == 0) {
                activity.ageView.setTextColor(activity.getResources()
                        .getColor(R.color.pink));
            } else {
                activity.ageView.setTextColor(activity.getResources()
                        .getColor(R.color.cyan));

            }
        } else if (age == 3) {
            activity.ageView.setText("80后");
            if (sex == 0) {
                activity.ageView.setTextColor(activity.getResources()
                        .getColor(R.color.pink));
            } else {
                activity.ageView.setTextColor(activity.getResources()
                        .getColor(R.color.cyan));

            }
        } else if (age == 4) {
            activity.ageView.setText("85后");
            if (sex == 0) {
                activity.ageView.setTextColor(activity.getResources()
                        .getColor(R.color.pink));
            } else {
                activity.ageView.setTextColor(activity.getResources()
                        .getColor(R.color.cyan));

            }
        } else if (age == 5) {
            activity.ageView.setText("90后");
            if (sex == 0) {
                activity.ageView.setTextColor(activity.getResources()
                        .getColor(R.color.pink));
            } else {
                activity.ageView.setTextColor(activity.getResources()
                        .getColor(R.color.cyan));

            }
        } else if (age == 6) {
            activity.ageView.setText("00后");
            if (sex == 0) {
                activity.ageView.setTextColor(activity.getResources()
                        .getColor(R.color.pink));
            } else {
                activity.ageView.setTextColor(activity.getResources()
                        .getColor(R.color.cyan));

            }
        }

        // With no team-up user the URL is null and is still handed to the image loader.
        String url = null != teamupUser0 ? teamupUser0.getLevalPic() : null;

        activity.imageLoader.displayImage(url, activity.levelIcon,
                activity.postImageOptions);

        activity.province = activity.teamUps.get(0).getTitle();
        activity.provinceView.setText(activity.province);

        activity.city = activity.teamUps.get(0).getDesc();
        // address keeps the description clipped to 80 characters, while cityView shows the full
        // text.
        if (activity.city.length() > 80) {
            activity.address = activity.city.substring(0, 80);
        } else {
            activity.address = activity.city;
        }
        activity.cityView.setText(activity.city);

        // startTime is read as a date, a space, then a time; the part before the first space is
        // shown with "/" turned into "-", so "yyyy/MM/dd HH:mm:ss" shows as "yyyy-MM-dd".
        String startTime = activity.teamUps.get(0).getStartTime();
        String date = startTime.substring(0,
                startTime.indexOf(" ", startTime.indexOf(" ")));
        activity.dateView.setText(date.replace("/", "-"));
        // Shows the first team-up's destination name, since names were appended in team-up order.
        if(activity.destinationNames != null && activity.destinationNames.size() > 0) {
            activity.remarkView.setText((CharSequence) activity.destinationNames.get(0));
        }

        String day = activity.teamUps.get(0).getDays() + "";
        activity.daysView.setText("(" + day + "天)");

        int applys = activity.teamUps.get(0).getApplys();
        activity.countText.setText(applys + "人申请");

        // titleView shows the reply count as a bare number.
        int replyCount = activity.teamUps.get(0).getReplys();
        activity.titleView.setText(replyCount + "");

        // 更新照片
        activity.picUrls = activity.teamUps.get(0).getTeamupPics();
        // By now picUrls holds the thumbnails if they were cut. The click listener gets this task
        // so it can read thumbUrls.
        if (activity.picUrls.length > 0) {// 缩略图用于显示
            activity.gridView.setVisibility(View.VISIBLE);
            activity.gridView.setAdapter(activity.avatarAdapter);
            activity.gridView
                    .setOnItemClickListener(new PicItemClickListener(this)); // 查看大图
        } else {
            activity.gridView.setVisibility(View.GONE);
        }
        // Keeps the text after the first comma: "A,B" shows "B" and "A,B,C" shows "B,C". With no
        // comma indexOf gives -1, so the whole string shows.
        String fromPos = activity.teamUps.get(0).getFromAddr();
        String from = fromPos
                .substring(fromPos.indexOf(",") + 1, fromPos.length());
        activity.nameView.setText(from);

        // 标签
        String[] tags = activity.teamUps.get(0).getTeamupTags(); // 标签
        // Tags are appended to activity.tagList and the flow layout gets a new adapter over that
        // list; with no tags the whole tag container is hidden.
        if (null != tags && tags.length > 0) {
            for (int p = 0; p < tags.length; p++) {
                activity.tagList.add(tags[p]);
            }
            TagFlowAdapter2 adapter = new TagFlowAdapter2(activity,
                    activity.tagList);
            activity.tagLayout.setAdapter(adapter);
        } else {
            activity.tagContainer.setVisibility(View.GONE);
        }

        // 设置间隔时间
        Date curDate = new Date();
        // Server times use "/" and are rewritten with "-" to match this pattern, and all three are
        // parsed in the same default time zone. A string that fails to parse skips every time
        // label below, leaving them unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = format.format(curDate);
        String createDate = activity.teamUps.get(0).getCreateTime();
        date = createDate.replace("/", "-");
        String teamupDate = startTime.replace("/", "-");
        Date bd = null, ed = null, td = null;
        try {
            bd = format.parse(date);
            ed = format.parse(str);
            td = format.parse(teamupDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(ed);
            long time2 = cal.getTimeInMillis();
            cal.setTime(bd);
            long time1 = cal.getTimeInMillis();
            cal.setTime(td);
            long time3 = cal.getTimeInMillis();
            // elapsed time in seconds
            long between_days = (time2 - time1) / 1000;

            // For example, 45 s shows "45秒前", 150 s shows "2分钟前" and 7200 s shows "2小时前"; a gap of
            // a day or more shows the creation date instead.
            if (between_days < 60) {
                activity.startTimeView.setText(between_days + "秒前");
            } else if (between_days < 3600) {
                between_days = between_days / 60;
                activity.startTimeView.setText(between_days + "分钟前");
            } else if (between_days < 24 * 3600) {
                between_days = between_days / 60 / 60;
                activity.startTimeView.setText(between_days + "小时前");
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                // Older posts show the creation date formatted in the zone it was parsed in, up to
                // the first space.
                sdf.setTimeZone(format.getTimeZone());
                String createTime = sdf.format(bd);
                activity.startTimeView.setText(createTime.substring(0,
                        createTime.indexOf(" ", createTime.indexOf(" "))));
            }

            // Milliseconds until departure: start time minus now.
            long time = (time3 - time2);

            // A start less than a day ahead shows "当" plus "天出发". Otherwise days = ms / 86400000 +
            // 1, so 36 hours ahead gives 2. A start time now or past shows "已  出发".
            if (time > 0) {
                if (time < 24 * 3600 * 1000) {
                    activity.endTimeView.setText("当");
                    activity.destinationView.setText("天出发");
                } else {
                    time = time / 86400000 + 1;
                    String dateStr = "";

                    // dateStr is empty, so this tests time > 2. Three or more days shows "N天",
                    // while exactly 2, the smallest value here, shows "2天 " with a trailing space.
                    if ((dateStr.length() + time) > 2) {
                        activity.endTimeView.setText(time + "天");
                        activity.destinationView.setText("后出发");
                    } else {
                        activity.endTimeView.setText(time + "天 ");
                        activity.destinationView.setText("后出发");
                    }
                }
            } else {
                activity.endTimeView.setText("已  ");
                activity.destinationView.setText("出发");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected List<TeamUp> doInBackground(Void... params) {
        return loadTeamUps(params);
    }

    @Override
    protected void onPostExecute(List<TeamUp> result) {
        showTeamUps(result);
    }

    @Override
    protected void onPreExecute() {
        // The dialog shows only with network and only while loadCount is 0, so later reloads of
        // the same activity run without it.
        if (activity.networkAvailable && activity.loadCount == 0) {
            progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
            activity.loadCount++;
        }
        super.onPreExecute();
    }

}
