/*
 * Renders each cached trip note's photo, text, recording length, time and spot. It then wires the
 * row's controls to listeners that open editors or change the cache. Binding reads shared activity
 * state (picFile, trevalPre, currentTime, regeocodeAddress) and can ask the activity for a
 * location fix or a reverse geocode when a row lacks coordinates or a spot name. Every listener
 * gets the adapter and the row position, and through the adapter it reaches the activity.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.amap.api.services.core.LatLonPoint;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.cache.PhotoCache;

import java.io.File;

/**
 * One row per entry in the shared PhotoCache.preInfoMap map. Binding a row can also write back into
 * that list: the photo time and the spot name.
 */
public class MyTrackNoteAdapter extends BaseAdapter {
    
    final TravelsMyTrackActivity activity;
    
   
    public MyTrackNoteAdapter(TravelsMyTrackActivity activity) {
        this.activity = activity;
    }
    /**
     * Shared slot that MyTrackNoteTextClickListener overwrites each time it launches the text
     * editor.
     */
    Intent intent;
    @Override
    public int getCount() {
        // Reads the shared list on every call, so any change to it must be followed by
        // notifyDataSetChanged.
        return PhotoCache.preInfoMap.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its holder in the tag, so inflation and injection happen only for
        // new rows.
        if (convertView == null) {
            convertView = LinearLayout.inflate(activity, R.layout.item_lisview_mytrack_note,
                    null);
            new MyTrackNoteHolder(activity, convertView);
        }
        
        MyTrackNoteHolder holder = (MyTrackNoteHolder) convertView.getTag();
        
        File pic = PhotoCache.preInfoMap.get(position).getPic();
        String noteText = PhotoCache.preInfoMap.get(position).getNoteText();
        String soundTime = PhotoCache.preInfoMap.get(position).getSoundSecondstime();
        String photoTime = PhotoCache.preInfoMap.get(position).getPhotoTime();
        String spotName = PhotoCache.preInfoMap.get(position).getSpotName();
        String lanLat = PhotoCache.preInfoMap.get(position).getLanLat();
        File sound = PhotoCache.preInfoMap.get(position).getSoundRecording();
        
        if (pic != null) {
            // A photo equal to activity.picFile is the one already stored for the draft. It is
            // loaded through imageLoader from trevalPre's full picture URL instead of being
            // decoded from disk.
            if (pic.equals(activity.picFile)) {
                String picName = activity.trevalPre.getPicUrl_Full();
                activity.imageLoader.displayImage(picName, holder.photoView);
                holder.clearButton.setVisibility(View.VISIBLE);
            } else {
                // Any other photo is a local file, decoded from its path on each bind.
                Bitmap b = BitmapFactory.decodeFile(pic.getPath());
                holder.photoView.setImageBitmap(b);
                holder.clearButton.setVisibility(View.VISIBLE);
            }
        } else {
            // With no photo the row shows the placeholder image and hides the clear button.
            holder.photoView.setImageResource(R.drawable.main_cancel);
            holder.clearButton.setVisibility(View.GONE);
        }
        
        // Cleared first because a recycled view may still show another row's note.
        holder.noteView.setText("");
        if(noteText!=null ){
            // A 25-character note becomes its first 20 characters plus "...", 23 characters in
            // all. A note of exactly 20 characters also gets the ellipsis, because the test is
            // >=20.
            if(noteText.length()>=20){
                noteText = noteText.substring(0,20)+"...";
                holder.noteView.setText(noteText);
            }
            // An empty note shows the hint, and its text stays empty from the reset above.
            if(noteText.isEmpty()){
                holder.noteView.setHint("有你的地方，就有欢乐。");
            }else{
            holder.noteView.setText(noteText);
            }
        }else{
            holder.noteView.setHint("有你的地方，就有欢乐。");
        }
        
        
        // The length is shown only when the duration text is non-empty and the recording file
        // exists; otherwise the row shows the add-recording label.
        if(soundTime!=null && sound!= null && !soundTime.isEmpty()){
          holder.soundView.setTextColor(activity.getResources().getColor(R.color.white));
          holder.soundView.setGravity(Gravity.CENTER);
          holder.soundView.setText(soundTime+" s");
          holder.soundView.setBackgroundResource(R.drawable.main_btn_gautery_click);
        }else{
            holder.soundView.setText("添加录音");
        }
        
        if (photoTime != null) {
            holder.timeView.setText(photoTime);
        } else {
            // A missing time is filled with activity.currentTime and written back to the cache, so
            // the upload later has a time to parse.
            PhotoCache.preInfoMap.get(position).setPhotoTime(activity.currentTime);
            holder.timeView.setText(activity.currentTime);
        }
        
        if(spotName!=null){
            holder.spotView.setText(spotName);
        }else{
            holder.spotView.setText("请选择景点");
            
        }
        
        // Rows with no coordinates ask the activity to start locating for this position.
        if (lanLat == null){
            activity.startLocation(position);
        }
        
        // Expects "lat,lon" as written by MapSearchInfoWindowClickListener. For example,
        // "30.5,114.3" gives latitude 30.5 and longitude 114.3. A value without a comma fails when
        // index 1 is read.
        if (lanLat != null && spotName == null) {
            String[] lanLatArray = lanLat.split(",");
            String lat = lanLatArray[0];
            String lon = lanLatArray[1];
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lon);
            final LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            activity.reverseGeocode(latLonPoint);
            // Uses activity.regeocodeAddress as it stands right after reverseGeocode returns. The
            // value is also saved as the spot name, so later binds skip this branch unless the
            // saved value is null.
            holder.spotView.setText(activity.regeocodeAddress);
            PhotoCache.preInfoMap.get(position).setSpotName(activity.regeocodeAddress);
        }
        
        //清除照片
        holder.clearButton.setOnClickListener(new MyTrackNotePicClearListener(this,position));
        //note
        holder.textLayout.setOnClickListener(new MyTrackNoteTextClickListener(this,position));
        //录音
        holder.recordLayout.setOnClickListener(new MyTrackNoteRecordClickListener(this, position));
        //时间
        holder.dateLayout.setOnClickListener(new MyTrackNoteDateClickListener(this,position));
        //相机
        holder.photoView.setOnClickListener(new MyTrackNotePhotoClickListener(this,position));
        // New listeners are made on every bind so each holds the position the recycled view now
        // shows.
        holder.sceneryLayout.setOnClickListener(new MyTrackNoteSceneryClickListener(this,position));
        return holder.rootView;
    }
}
