/*
 * Binds the activity's preList of locally stored entries into pre_list_item rows, one row per
 * entry. Each row reuses a ViewHolder kept in the view tag and always hides the date header. It
 * then fills the photo, spot, time, sound and note fields, using fixed placeholder text or icons
 * where a value is missing.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.entity.DBTravelsPre;

/* 发布游记 */
class OfflineListAdapter extends BaseAdapter
{
	final ReleaseTravelsActivity activity;

	OfflineListAdapter(ReleaseTravelsActivity paramReleaseTravelsActivity) {
		this.activity = paramReleaseTravelsActivity;
	}

	@Override
	public int getCount() {
		// The row count reads preList live, so the adapter holds no copy of the list.
		return activity.preList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View paramView, ViewGroup var) {
		ViewHolder viewHolder;
		// A null convertView means there is no recycled row, so one is inflated and the ViewHolder
		// constructor attaches itself as the tag that the else branch reads back.
		if (paramView == null)
		{
			paramView = LinearLayout.inflate(activity, R.layout.pre_list_item, null);
			viewHolder = new ViewHolder(activity, paramView);
		}
		else {
			viewHolder = (ViewHolder)paramView.getTag();
		}
		//标题不显示
		viewHolder.dateHeader.setVisibility(View.GONE);
		String  datetime = activity.preList.get(position).getPhotoTime();
		activity.preList.get(position).getLanLat();
		String  spotname = "";
		byte[] asd = activity.preList.get(position).getPic();
		Bitmap imgbitamp ;
		// The stored picture bytes are decoded again each time the row is bound. A null array
		// shows the default photo icon and mark instead.
		if(asd !=null)
		{
			imgbitamp = BitmapFactory.decodeByteArray(asd, 0, asd.length, null);
			viewHolder.photoView.setImageBitmap(imgbitamp);
			viewHolder.photoMarkView.setImageResource(R.drawable.subbtnclick);
			
		}else
		{
			viewHolder.photoView.setImageResource(R.drawable.pre_photo_icon);
			viewHolder.photoMarkView.setImageResource(R.drawable.pre_photo);
		}

		spotname = activity.preList.get(position).getSpotName();
		if ((spotname != null) && (!spotname.isEmpty())) {
			viewHolder.spotText.setText(spotname);
		} else {
			viewHolder.spotText.setText("未添加景点");
		}
		
		viewHolder.timeText.setText(datetime);
		String notetext = activity.preList.get(position).getNoteText();
		String sound = activity.preList.get(position).getSoundRecording();
		// Only a null recording shows the placeholder. Any other value takes the sound-button
		// branch and shows the stored seconds followed by two apostrophes, e.g. "12''".
		if (sound != null) {
			
			
			String soundtimes = activity.preList.get(position).getSoundSecondstime();
			viewHolder.soundView.setBackgroundResource(R.drawable.music_icon);
			viewHolder.soundView.setGravity(Gravity.CENTER);
			viewHolder.soundView.setTextColor(activity.getResources().getColor(R.color.white));
			viewHolder.soundView.setText(soundtimes + "''");
		} else {
			viewHolder.soundView.setText("未添加录音");
			viewHolder.soundView.setTextColor(activity.getResources().getColor(R.color.text_nor_gray));
		}
		if((notetext!=null)&&(!notetext.isEmpty()))
		{
			// Notes longer than 30 characters are cut to their first 30 plus "...", so a
			// 45-character note shows 33 characters.
			if (notetext.length() > 30) {
				notetext = notetext.substring(0, 30) + "...";
			}
			viewHolder.noteText.setText(notetext);		
		}
		else
		{
			viewHolder.noteText.setText("没有添加心情哦");
		}
		
		return viewHolder.rootView;
	}
}
