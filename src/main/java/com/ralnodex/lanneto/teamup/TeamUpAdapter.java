/*
 * Turns each TeamUp in the owning YueBanHotFragment's teamUps list into a team_up_item row. The
 * adapter keeps no data of its own: count, items and the destination names in cityNames are read
 * live from the fragment, so after the load task replaces or appends to those lists,
 * notifyDataSetChanged is enough to redraw. getView recycles rows through a ProfileViewHolder kept
 * in the view tag, fills poster details, text fields and up to five thumbnails, then compares the
 * creation and start times with the current time to build the elapsed-time and departure texts.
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

public class TeamUpAdapter extends BaseAdapter {
	public TeamUpAdapter(YueBanHotFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The fragment supplies the list, image loader, display options and activity used for every
	 * row.
	 */
	final YueBanHotFragment fragment;
	

	@Override
	public int getCount() {
		// Returns 0 while teamUps is still null, so the adapter can be attached before any data
		// has loaded.
		return fragment.teamUps!=null?fragment.teamUps.size():0;
	}

	@Override
	public Object getItem(int position) {
		return fragment.teamUps!=null?fragment.teamUps.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id.
		return position;
	}

	@SuppressLint({ "InflateParams", "SimpleDateFormat" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			ProfileViewHolder holder;
			// A new row is inflated with no parent, so the root's layout_ attributes are not
			// applied; its holder is injected once and stored in the tag for reuse.
			if (convertView == null) {
				convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.team_up_item, null, false);
				holder = new ProfileViewHolder(fragment);
				ViewUtils.inject(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (ProfileViewHolder) convertView.getTag();
			}
			// From here teamUps is taken as non-null, which holds whenever getCount returned a
			// positive size.
			TeamUpUser user = fragment.teamUps.get(position).getTeamupUser();
			if (user != null) {
				String imgUrl = user.getFace();
				// A missing or empty face URL clears any image left by a recycled row and shows
				// the placeholder background instead.
				if(imgUrl!=null&&!imgUrl.isEmpty()){
					fragment.imageLoader.displayImage(imgUrl,
							holder.avatarImage, fragment.imageOptions);
				}else{
					holder.avatarImage.setImageDrawable(null);
					holder.avatarImage
							.setBackgroundResource(R.drawable.photo_save_in);
				}
				String nick = user.getCustomNick();
				holder.nicknameText.setText(nick);
			}

			// With no user, sex becomes -1 and age 0, so both the sex icon and the generation
			// label are cleared.
			int sex = user != null ? user.getUserSex() : -1;
			// Sex 0 shows the male icon and 1 the female one; any other value sets none.
			if (sex == 0) {
				holder.sexImage.setBackgroundResource(R.drawable.man);
			} else if (sex == 1) {
				holder.sexImage.setBackgroundResource(R.drawable.women);
			} else {
				holder.sexImage.setBackgroundResource(0);
			}
			int age = user != null ? user.getUserAge() : 0;

			// Age codes 1–6 map to generation labels. The text is blue for sex 0 and red
			// otherwise, and codes outside 1–6 clear the text.
			if (age == 1) {
				holder.heightText.setText("60后");
				if (sex == 0) {
					holder.heightText.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.blue_back_two));
				} else {
					holder.heightText.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.red_text));
				}
			} else if (age == 2) {
				holder.heightText.setText("70后");
				if (sex == 0) {
					holder.heightText.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.blue_back_two));
				} else {
					holder.heightText.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.red_text));
				}
			} else if (age == 3) {
				holder.heightText.setText("80后");
				if (sex == 0) {
					holder.heightText.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.blue_back_two));
				} else {
					holder.heightText.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.red_text));
				}
			} else if (age == 4) {
				holder.heightText.setText("85后");
				if (sex == 0) {
					holder.heightText.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.blue_back_two));
				} else {
					holder.heightText.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.red_text));
				}
			} else if (age == 5) {
				holder.heightText.setText("90后");
				if (sex == 0) {
					holder.heightText.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.blue_back_two));
				} else {
					holder.heightText.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.red_text));
				}
			} else if (age == 6) {
				holder.heightText.setText("00后");
				if (sex == 0) {
					holder.heightText.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.blue_back_two));
				} else{
					holder.heightText.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.red_text));
				}
			} else {
				holder.heightText.setText("");
			}

			// The level picture URL is handed to the image loader even when there is no user and
			// it is null.
			String idPicUrl = user != null ? user.getLevalPic() : null;
			fragment.imageLoader
					.displayImage(idPicUrl, holder.idImage, fragment.imageOptions);

			String cityName = fragment.teamUps.get(position).getTitle();
			holder.cityText.setText(cityName);

			String title = fragment.teamUps.get(position).getDesc();
			holder.incomeText.setText(title);
			
			String dateTime = fragment.teamUps.get(position).getStartTime();
			// Searching for a space from the first space's own index finds that same space, so
			// this keeps everything before the first space: a start time shaped yyyy/MM/dd
			// HH:mm:ss shows as yyyy-MM-dd. The start time must contain a space, or substring
			// receives -1 and throws.
			String sub = dateTime.substring(0, dateTime.indexOf(" ", dateTime.indexOf(" ")));
			holder.educationText.setText(sub.replace("/", "-"));

			// cityNames is read at the same position as teamUps, so the loader must keep both
			// lists the same length and order; when cityNames is empty, a recycled row keeps its
			// previous text.
			if (fragment.cityNames != null && fragment.cityNames.size() > 0) {
				holder.ageText.setText(fragment.cityNames.get(position));
			}

			// Adding an empty string turns the count into text, so 3 applies shows 3人申请.
			String shen = fragment.teamUps.get(position).getApplys() + "";
			holder.jobText.setText(shen + "人申请");

			String day = fragment.teamUps.get(position).getDays() + "";
			holder.houseText.setText("(" + day + "天)");

			// All five thumbnails are reset to the loading image first, so a recycled row does not
			// keep the previous item's pictures while new ones load.
			holder.photoOne.setImageResource(R.drawable.photo_load_in);
			holder.photoTwo.setImageResource(R.drawable.photo_load_in);
			holder.photoThree.setImageResource(R.drawable.photo_load_in);
			holder.photoFour.setImageResource(R.drawable.photo_load_in);
			holder.photoFive.setImageResource(R.drawable.photo_load_in);

			// The nested checks show the first min(n, 5) pictures and hide the rest: with 3
			// pictures, one to three are loaded and four and five are GONE, and pictures past the
			// fifth are ignored. The array must not be null.
			String[] teamupPics = fragment.teamUps.get(position).getTeamupPics();
			if (teamupPics.length > 0) {
				holder.photoOne.setVisibility(View.VISIBLE);
				fragment.imageLoader.displayImage(teamupPics[0], holder.photoOne,
						fragment.imageOptions);
				if (teamupPics.length > 1) {
					holder.photoTwo.setVisibility(View.VISIBLE);
					fragment.imageLoader.displayImage(teamupPics[1], holder.photoTwo,
							fragment.imageOptions);
					if (teamupPics.length > 2) {
						holder.photoThree.setVisibility(View.VISIBLE);
						fragment.imageLoader.displayImage(teamupPics[2],
								holder.photoThree, fragment.imageOptions);
						if (teamupPics.length > 3) {
							holder.photoFour.setVisibility(View.VISIBLE);
							fragment.imageLoader.displayImage(teamupPics[3],
									holder.photoFour, fragment.imageOptions);
							if (teamupPics.length > 4) {
								holder.photoFive.setVisibility(View.VISIBLE);
								fragment.imageLoader.displayImage(teamupPics[4],
										holder.photoFive, fragment.imageOptions);
							} else {
								holder.photoFive.setVisibility(View.GONE);
							}
						} else {
							holder.photoFour.setVisibility(View.GONE);
							holder.photoFive.setVisibility(View.GONE);
						}
					} else {
						holder.photoThree.setVisibility(View.GONE);
						holder.photoFour.setVisibility(View.GONE);
						holder.photoFive.setVisibility(View.GONE);
					}
				} else {
					holder.photoTwo.setVisibility(View.GONE);
					holder.photoThree.setVisibility(View.GONE);
					holder.photoFour.setVisibility(View.GONE);
					holder.photoFive.setVisibility(View.GONE);
				}
			} else {
				holder.photoOne.setVisibility(View.GONE);
				holder.photoTwo.setVisibility(View.GONE);
				holder.photoThree.setVisibility(View.GONE);
				holder.photoFour.setVisibility(View.GONE);
				holder.photoFive.setVisibility(View.GONE);
			}
			int the = fragment.teamUps.get(position).getReplys();
			holder.carText.setText(the + "");
			
			String date = fragment.teamUps.get(position).getCreateTime();
			String add = fragment.teamUps.get(position).getFromAddr();
			// Shows the text after the first comma; with no comma indexOf gives -1, so
			// substring(0) keeps the whole string, e.g. "A,B" and "B" both show B.
			String where = add.substring(add.indexOf(",")+1);
			holder.marriageText.setText(where);
			//发表距离现在的时间
			
			Date nowTime = new Date();
			// Now is formatted and parsed back with the same pattern, so all three times lose
			// their milliseconds and are read in the device's default time zone; slashes in the
			// stored times become dashes to match that pattern.
			SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String nowDate = time.format(nowTime);   
			date = date.replace("/", "-");
			dateTime = dateTime.replace("/", "-");
			long now;
			long createTime;
			long startTime;
			try {
				Date d1 = time.parse(date);
				Date d2 = time.parse(nowDate);
				Date d3 = time.parse(dateTime);
				Calendar cal = Calendar.getInstance();
				cal.setTime(d2);
	            now = cal.getTimeInMillis() ;
	            cal.setTime(d1);
	            createTime = cal.getTimeInMillis() ;
	            cal.setTime(d3);
	            startTime = cal.getTimeInMillis() ;
	            // elapsed seconds since the post was created
	            long result = (now - createTime) / 1000;
	            // Seconds, minutes and hours are floored, so 5000 seconds gives 83 minutes and
	            // shows 1小时前. A creation time ahead of the clock makes result negative, which
	            // lands in the first branch as negative seconds.
	            if(result<60){
	            	holder.salaryText.setText(result+"秒前");
	            }else if(result<3600){
	            	long minute = result / 60;
	            	holder.salaryText.setText(minute+"分钟前");
	            }else if(result<24*3600){
	            	long minute = result / 60;
	            	long hour = minute / 60;
	            	holder.salaryText.setText(hour+"小时前");
	            }else{
	            	// Posts older than a day show only their creation date, the part before the
	            	// first space of the formatted time.
	            	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        		sdf.setTimeZone(time.getTimeZone());
	        		String showTime = sdf.format(d1);
	        		String showDate = sdf.format(d1);
	        		String relDate = showDate.substring(0, showDate.indexOf(" ", showTime.indexOf(" ")));
	        		holder.salaryText.setText(relDate);
	            }
	            // Milliseconds until departure: under one day reads 当天出发; otherwise whole days are
	            // floored and 1 is added, so 36 hours (129600000 ms) gives 2 and shows 2天后出发. A
	            // start at or before now reads 已出发.
	            long timeLength = startTime - now;
				if(timeLength>0){
					if(timeLength<24*3600*1000L){
						holder.hobbyText.setText("当");
						holder.signatureText.setText("天出发");
					}else{
						long day1 = (timeLength/86400000)+1;
						if(day1+"".length()>2){
							holder.hobbyText.setText(day1+"天");
							holder.signatureText.setText("后出发");
						}else{
							holder.hobbyText.setText(day1+"天 ");
							holder.signatureText.setText("后出发");
						}
						
					}
				}else{
					holder.hobbyText.setText("已  ");
					holder.signatureText.setText("出发");
				}
			} catch (ParseException e) {
				holder.salaryText.setText("");
				holder.hobbyText.setText("");
				holder.signatureText.setText("");
				e.printStackTrace();
			}
			
			return convertView;
	}
}
