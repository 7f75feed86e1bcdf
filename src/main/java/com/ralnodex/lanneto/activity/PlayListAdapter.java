/*
 * List adapter over activity.plays for the recreation screen. Each row shows the first picture
 * through the shared ImageLoader with the activity's display options, or a default background when
 * there is none. It also shows the play's name, its plans in brackets, its grade with a 分 suffix,
 * and its types.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.Play;
import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class PlayListAdapter extends BaseAdapter {

    final PackTravelsRecreationActivity activity;

    PlayListAdapter(PackTravelsRecreationActivity packTravelsRecreationActivity) {
        this.activity = packTravelsRecreationActivity;
    }

    @Override
    public int getCount() {
        return activity.plays != null ? activity.plays.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list returns the Integer 0 rather than a Play.
        return activity.plays != null ? activity.plays.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecreationViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_pack_travels_recreation, null, false);
            holder = new RecreationViewHolder(this);
            // ViewUtils.inject fills the holder's view fields from the inflated row before it is
            // tagged.
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecreationViewHolder) convertView.getTag();
        }

        if (activity.plays.get(position).getPlayPic().size() > 0) {
            ImageLoader.getInstance().displayImage(
                    activity.plays.get(position).getPlayPic().get(0),
                    holder.coverImage, activity.imageOptions);
        } else {
            // Cancelling stops a pending load for a recycled row's previous play from landing on
            // this row; the drawable is cleared so the background shows.
            ImageLoader.getInstance().cancelDisplayTask(holder.coverImage);
            holder.coverImage.setImageDrawable(null);
            holder.coverImage.setBackgroundResource(R.drawable.main_lunbo_defualt);
        }

        String name = new StringBuilder().append(activity.plays.get(position).getPlayName()).toString();
        String plans = new StringBuilder().append(activity.plays.get(position).getPlans()).toString();
        // Grades are turned into text by concatenation, e.g. 4.5 shows as "4.5 分".
        String rating = "" + activity.plays.get(position).getGrades();
        String type = activity.plays.get(position).getPlayTypes();
        holder.nameText.setText(name);
        // Plans are shown in brackets, e.g. "(3)".
        holder.durationText.setText("(" + plans + ")");
        holder.ratingText.setText(new StringBuilder().append(rating).append(" 分").toString());
        holder.countText.setText(type);

        return convertView;

    }

}
