/*
 * Feeds the release-travel list with two runs of rows. First come all TrevalPre entries held in
 * memory in trevalPres, then the locally saved entries when savedPreList is not null. Each row
 * reuses a ViewHolder from the view tag and fills the date header, note, photo, sound, time and
 * spot, using fixed placeholder text or icons where a value is absent. Positions below
 * trevalPres.size() address trevalPres directly; higher positions are shifted down by that size to
 * index the local lists.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.TrevalPre;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.entity.DBTravelsPre;

import java.util.Date;

/* 发布游记 */
class PreListAdapter extends BaseAdapter
{
	final ReleaseTravelsActivity activity;

	PreListAdapter(ReleaseTravelsActivity paramReleaseTravelsActivity)
	{
		this.activity = paramReleaseTravelsActivity;
	}

	@Override
	public int getCount()
	{
		// The count is trevalPres plus savedPreList, e.g. 5 in memory and 3 saved give 8 rows; a
		// null savedPreList adds none.
		int i = 0;
		if (activity.savedPreList != null)
			i = activity.trevalPres.size() + activity.savedPreList.size();
		else
			i = activity.trevalPres.size();
		return i;
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0L;
	}

	@Override
	public View getView(final int position, View paramView, ViewGroup arg3)
	{
		ViewHolder viewHolder;
		// A fresh row gets a ViewHolder that tags itself onto the view, so the following getTag
		// works for both new and recycled rows.
		if (paramView == null)
		{
			paramView = LayoutInflater.from(activity).inflate(R.layout.pre_list_item, null);
			viewHolder = new ViewHolder(activity, paramView);
		}
			viewHolder = (ViewHolder)paramView.getTag();
		// Rows below trevalPres.size() are in-memory entries; e.g. with 5 of them, positions 0 to
		// 4 land here.
		if (position < activity.trevalPres.size())
		{	//取内存中的数据
			int  dayindex = activity.trevalPres.get(position).getDaysIndex();
			// A null shoot time leaves only the day part of the label, e.g. "(Day2)".
			String  timestr  =activity.trevalPres.get(position).getShootTime() == null ? "" : activity.dayFormat.format(activity.trevalPres.get(position).getShootTime());
			String  dayinfo = timestr + "(Day"+ dayindex + ")" ;
			viewHolder.dateText.setText(dayinfo);
			viewHolder.dateHeader.setVisibility(View.VISIBLE);
			
			// The header shows only when this row's date label differs from the previous row's, so
			// consecutive entries from the same day share one header. Row 0 keeps the header set
			// just above.
			if (position > 0)
			{
				dayindex = activity.trevalPres.get(position-1).getDaysIndex();
				 timestr  =activity.trevalPres.get(position -1 ).getShootTime() == null ? "" : activity.dayFormat.format(activity.trevalPres.get(position -1 ).getShootTime());
				timestr = timestr + "(Day"+ dayindex + ")" ;				
				if(dayinfo.equals(timestr)){
					viewHolder.dateHeader.setVisibility(View.GONE);					
				}else{
					viewHolder.dateText.setText(dayinfo);
					viewHolder.dateHeader.setVisibility(View.VISIBLE);
				}
			}
			
			String feelingdec = activity.trevalPres.get(position).getFeelingDesc();
			if((feelingdec!=null)&&(!feelingdec.isEmpty()))
			{
				viewHolder.noteText.setText(feelingdec);
			}
			else
			{
				viewHolder.noteText.setText("没有添加心情哦");
			}
			
			String picurl = activity.trevalPres.get(position).getPicUrl_Full();
			if ((picurl!=null)&&(!picurl.isEmpty()))
			{
				// Remote pictures load asynchronously through the activity's image loader, using
				// its shared display options.
				activity.imageLoader.displayImage(picurl, viewHolder.photoView, activity.imageOptions);
				viewHolder.photoMarkView.setImageResource(R.drawable.subbtnclick);
			}
			else
			{
				viewHolder.photoView.setImageResource(R.drawable.pre_photo_icon);
				viewHolder.photoMarkView.setImageResource(R.drawable.pre_photo);
			}
			String soundurl = activity.trevalPres.get(position).getSoundRecordingUrl();
			int soundtime = activity.trevalPres.get(position).getSoundSeconds();
			// Sound is shown only when there is both a non-zero length and a non-empty URL; e.g.
			// 15 seconds displays "15''".
			if((soundtime!=0)&&(soundurl!=null)&&!soundurl.isEmpty())
			{
				 viewHolder.soundView.setBackgroundResource(R.drawable.music_icon);
				 viewHolder.soundView.setGravity(Gravity.CENTER);
				 viewHolder.soundView.setTextColor(Color.WHITE);
				 viewHolder.soundView.setText(soundtime + "''");
			}
			else
			{
				viewHolder.soundView.setTextColor(activity.getResources().getColor(R.color.text_nor_gray));
				viewHolder.soundView.setText("未添加录音");
			}
			
			Date shoottimedate=activity.trevalPres.get(position).getShootTime();
			if (shoottimedate!=null)
			{
				String shootime =activity.timeFormat.format(shoottimedate);
				viewHolder.timeText.setText(shootime);
			}else
			{
				viewHolder.timeText.setText("未添加时间");
			}
			String spotname = activity.trevalPres.get(position).getSpotName();
			if ((spotname!=null)&&(!spotname.isEmpty()))
			{
				viewHolder.spotText.setText(spotname);
			}else
			{
				viewHolder.spotText.setText("未添加景点哦");
			}
		}else
		{//取本地数据库中的数据
			// The first local row, at offset zero past the memory entries, carries the section
			// header and later local rows hide it. E.g. with 5 memory entries, position 5 shows
			// the header and position 6 hides it.
			if ((position -activity. trevalPres.size())==0)
			{
				viewHolder.dateText.setText("未发布的离线片段");
				viewHolder.dateHeader.setVisibility(View.VISIBLE);
			}
			else
			{
				viewHolder.dateHeader.setVisibility(View.GONE);
			}
			// Subtracting trevalPres.size() gives the local index, e.g. position 7 with 5 memory
			// entries reads index 2.
			String noteText = activity.savedPreList.get(position -activity.trevalPres.size()).getNoteText();
			if((noteText!=null)&&(!noteText.isEmpty()))
			{
				viewHolder.noteText.setText(noteText);
			}
			else
			{
				viewHolder.noteText.setText("没有添加心情哦");
			}
			
			byte[] asd = activity.preList.get(position-activity.trevalPres.size()).getPic();
			if(asd !=null)
			{
				Bitmap imgbitamp = BitmapFactory.decodeByteArray(asd, 0, asd.length, null);
				viewHolder.photoView.setImageBitmap(imgbitamp);
				viewHolder.photoMarkView.setImageResource(R.drawable.subbtnclick);
				
			}else
			{
				viewHolder.photoView.setImageResource(R.drawable.pre_photo_icon);
				viewHolder.photoMarkView.setImageResource(R.drawable.pre_photo);
			}
			
			String sound = activity.preList.get(position-activity.trevalPres.size()).getSoundRecording();
			// Here a missing or empty recording switches the background to the record icon rather
			// than setting placeholder text.
			if((sound!=null)&&(!sound.isEmpty()))
			{
				String soundtimes = activity.preList.get(position-activity.trevalPres.size()).getSoundSecondstime();
				viewHolder.soundView.setBackgroundResource(R.drawable.music_icon);
				viewHolder.soundView.setText(soundtimes+"''");
			}
			else
			{
				viewHolder.soundView.setBackgroundResource(R.drawable.record_icon);
			}
			String spotname = activity.preList.get(position-activity.trevalPres.size()).getSpotName();
			if ((spotname!=null)&&(!spotname.isEmpty()))
			{
				viewHolder.spotText.setText(spotname);
			}else
			{
				viewHolder.spotText.setText("没有添加景点");
			}
			
			String phototime = activity.preList.get(position-activity.trevalPres.size()).getPhotoTime();
			// Local photo time is a stored string shown as it is, whereas the memory branch
			// formats a Date with timeFormat.
			if((phototime!=null)&&(!phototime.isEmpty()))
			{
				viewHolder.timeText.setText(phototime);
			}
			else
			{
				viewHolder.timeText.setText("没有添加时间");
			}
		}
		
		return viewHolder.rootView;
	}
}
