/*
 * Builds each row of the travel preview list from two parallel sources on the activity. previews
 * supplies the day index, header date and picture size, while the travel body entries in topical
 * supply the picture URL, feeling text, sound, spot, shoot time and owner check. A row shows a day
 * header only when its date-and-day label differs from the previous row's. It shows a picture
 * scaled to the screen width when loadCount is positive, optional feeling text and sound length, a
 * delete area for the logged-in owner, and a divider on the last row.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;

import java.util.Date;

class TravelPreAdapter extends BaseAdapter {
	/**
	 * The screen supplying row data, date and time formats, the image loader and its options, the
	 * display width and user fields.
	 */
	final TravelsPreviewActivity activity;

	TravelPreAdapter(TravelsPreviewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// The row count comes from the travel body entries, yet rows also index previews, so
		// previews must be at least this long.
		return activity.topical.getTrevalBody().getTrevalPres().size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView==null){
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.activity_preview_lv_item, null);
			// The holder tags itself onto the view, which the getTag read below relies on.
			new ViewHolder3(convertView);
		}
		ViewHolder3 holder = (ViewHolder3) convertView.getTag();
		//日期加天数，用来和上一项比较
		int dayIndex = activity.previews.get(position).getDaysIndex();
		String date = activity.dateFormat.format(activity.previews.get(position).getShootTime());
		// The label joins the formatted date and the day index, such as "<date>(Day2)", so the
		// same date with a different day index still gets its own header.
		String text = date+"(Day"+dayIndex+")";
		if(position > 0){
			int dayIndex0 = activity.previews.get(position - 1 ).getDaysIndex();
			String text0 = activity.dateFormat.format(activity.previews.get(position - 1 ).getShootTime()) + "(Day"+dayIndex0+")";
			//判断相邻元素的日期是否相同，相同，则dayLayout隐藏，
			if (text.equals(text0)) {
				// Hiding the header groups consecutive rows of one day under the first of them.
				holder.dayLayout.setVisibility(View.GONE); //当前item的day不显示
			} else {
				holder.dayLayout.setVisibility(View.VISIBLE);
				// The visible header uses upper-case "DAY"; the compared label is never displayed.
				holder.dayText.setText("DAY" + dayIndex);
				holder.timeText.setText(date);
			}
		} else {
		     //第一个元素总是显示日期
			holder.dayLayout.setVisibility(View.VISIBLE);
			holder.dayText.setText("DAY"+dayIndex);
			holder.timeText.setText(date);
		}

		/**
		 *设置item的图片
		 */
		holder.picture.setVisibility(View.GONE);
		// Every branch below that loads no image leaves the picture hidden, because of the reset
		// just above, so recycled rows never show an old picture.
		if(activity.loadCount > 0){
			// When loadCount is 0 the picture step is skipped and the picture stays hidden.
			String url = activity.topical.getTrevalBody().getTrevalPres().get(position).getPicUrl_Full(); //图片地址
			if(url != null && !url.isEmpty()) {
				//设置图片宽和高
				int width = activity.previews.get(position).getPicWidth();
				// A zero width skips sizing and loading, avoiding a division by zero, and leaves
				// the picture hidden.
				if (width != 0) {
					// The picture keeps its aspect ratio at full display width, with the cast
					// avoiding integer division. For example, displayWidth 1080, picWidth 800 and
					// picHeight 600 give 1080 / 800 * 600 = 810.
					double pictureHeight = (double)activity.displayWidth / width * activity.previews.get(position).getPicHeight();
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.displayWidth
							, (int)pictureHeight);
					holder.picture.setLayoutParams(params);
					// The URL comes from the travel body entry, while the size comes from previews
					// at the same position.
					activity.imageLoader.displayImage(url, holder.picture, activity.imageOptions);//加载图片
					holder.picture.setVisibility(View.VISIBLE);
				}
			} else {
				holder.picture.setVisibility(View.GONE);
			}

		}

		/**
		 *设置feelingDesc
		 */
			String feelingDesc = activity.topical.getTrevalBody().getTrevalPres().get(position).getFeelingDesc();
			// Empty text hides the view instead of leaving a blank line.
			if(feelingDesc.isEmpty()){
				holder.feelingDesc.setVisibility(View.GONE);
			} else {
				holder.feelingDesc.setText(feelingDesc);
				holder.feelingDesc.setVisibility(View.VISIBLE);
			}
		
		/**soundDuration*/
		//有录音地址和时长时才显示时长
		String sUrl = activity.topical.getTrevalBody().getTrevalPres().get(position).getSoundRecordingUrl();
		int sDuration = activity.topical.getTrevalBody().getTrevalPres().get(position).getSoundSeconds();
		// The duration needs both a non-empty URL and a non-zero length; for example, 12 seconds
		// shows as "12 '' ".
		if (sUrl != null && !sUrl.isEmpty() && sDuration != 0) {
			holder.soundDuration.setText(sDuration + " '' ");
			holder.soundDuration.setVisibility(View.VISIBLE);
		} else {
			holder.soundDuration.setVisibility(View.GONE);
		}
		
		//spot name
		String spotName = activity.topical.getTrevalBody().getTrevalPres().get(position).getSpotName();
		if (spotName != null && !spotName.isEmpty()) {
			holder.spotName.setText(spotName);
		} else {
			// This placeholder is shown when the entry has no spot name.
			holder.spotName.setText("未添加景点");
		}


        /**
         *shootTime
         */
        Date time = activity.topical.getTrevalBody().getTrevalPres().get(position).getShootTime();
        if (time != null) {
        	// The row time uses timeFormat on the travel body's shoot time, whereas the day header
        	// used dateFormat on previews' shoot time.
        	String timeText = activity.timeFormat.format(time);
			holder.shootTime.setText(timeText);
		} else {
			holder.shootTime.setText("未选择时间");
		}

		/**
		* deleteLayout
		 */
		int topicalUserId = activity.topical.getUserID();
		// The delete area is shown only when the viewer's id matches the travel's owner and a
		// non-empty session key exists.
		if (activity.userId == topicalUserId && activity.sessionKey != null && !activity.sessionKey.isEmpty()) {
			holder.deleteLayout.setVisibility(View.VISIBLE);
		} else {
			holder.deleteLayout.setVisibility(View.GONE);
		}

		/**
		* 如果是最后一个元素，显示底部divider
		 */
		if (position == activity.previews.size() - 1) {
			// The divider is placed by the size of previews, not by getCount.
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
		}

		return holder.rootView;
	}

}
