/*
 * Builds the hotel rows for the stay list. Row count and text come from activity.hotels. Each
 * row's picture grid comes from the same index in activity.pagedHotels, the per-hotel cropped URL
 * lists that StayLoadTask fills. A new row is inflated once, its views are injected into a
 * StayViewHolder and the holder is kept in the view tag for reuse. Every `getView` call also
 * attaches a fresh HotelPicClickListener bound to that row position.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.ImageUrlAdapter;
import com.lidroid.xutils.ViewUtils;

class StayAdapter extends BaseAdapter {

    final PackTravelsStayActivity activity;

    StayAdapter(final PackTravelsStayActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null hotel list shows an empty list rather than throwing.
        return activity.hotels != null ? activity.hotels.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        return activity.hotels != null ? activity.hotels.get(position) : 0;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;
        StayViewHolder holder;
        // Only a newly inflated view runs the injection; a recycled view takes its holder from the
        // tag.
        if (null == view) {
            view = LayoutInflater.from(activity).inflate(R.layout.stay_list_item, null, false);
            holder = new StayViewHolder(this);
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (StayViewHolder) view.getTag();
        }
        // pagedHotels must have an entry at every row position, or get throws
        // IndexOutOfBoundsException; a null entry hides the grid.
        if (activity.pagedHotels.get(position) == null) {
            holder.picGrid.setVisibility(View.GONE);
        } else {
            holder.picGrid.setVisibility(View.VISIBLE);
        }
        if (activity.pagedHotels.size() > 0) {
            if (activity.pagedHotels.get(position) != null) {
                if (activity.pagedHotels.get(position).size() > 0) {
                    ImageUrlAdapter imageUrlAdapter = new ImageUrlAdapter(activity, activity.pagedHotels.get(position));
                    // The grid shows this row's pictures; an empty list clears the grid's adapter.
                    holder.picGrid.setAdapter(imageUrlAdapter);
                } else {
                    holder.picGrid.setAdapter(null);
                }
            }
        }
        //详情页
        holder.picGrid.setOnItemClickListener(new HotelPicClickListener(this, position));
        // The hotel name must be non-null; an empty name is replaced by fixed placeholder text.
        if (!activity.hotels.get(position).getHotelName().isEmpty()) {
            String hotelName = activity.hotels.get(position).getHotelName();
            holder.nameView.setText(hotelName);
        } else {
            holder.nameView.setText("你好");
        }
        holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        String hotelNameEng = activity.hotels.get(position).getHotelNameEng();
        holder.nameEngView.setText(hotelNameEng);
        holder.nameEngView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        String hotelAbout = activity.hotels.get(position).getHotelAbout();
        // The about text must be non-null; an empty value still sets the text, which clears what a
        // recycled row showed.
        if (!hotelAbout.isEmpty()) {
            holder.aboutView.setText(hotelAbout);
        } else {
            holder.aboutView.setText("");
        }
        // Grades and plans are concatenated as text; for example, grades 4 and plans 12 show
        // "评分:4分" and "评论(12)".
        String hotelGrades = activity.hotels.get(position).getGrades() + "";
        holder.gradeView.setText("评分:" + hotelGrades + "分");
        holder.gradeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        String hotelPlans = activity.hotels.get(position).getPlans() + "";
        holder.planView.setText("评论(" + hotelPlans + ")");
        holder.planView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        return view;
    }

}
