/*
 * Binds each express entry to one row of a timeline: content and time text, a dot, and connector
 * lines above and below. The first and last positions are drawn differently so the line starts and
 * stops at the ends.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.ExpressDetails;
import com.ralnodex.lanneto.R;

import java.util.List;

/**
 * Draws a timeline from the parent's expressDetails as they were when this adapter was made, with
 * position 0 highlighted as its head.
 */
class ExpressDetailsAdapter extends BaseAdapter {
    final LogisticsFragment parent;
    private final List<ExpressDetails> expressDetails;
    private ExpressDetailViewHolder holder;

    ExpressDetailsAdapter(LogisticsFragment logisticsFragment) {
        this.parent = logisticsFragment;
        // Only the list reference is kept, so a later reassignment of the fragment's
        // expressDetails does not change what this adapter shows.
        this.expressDetails = logisticsFragment.expressDetails;
    }

    public int getCount() {
        return this.expressDetails.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.parent.getActivity()).inflate(R.layout.list_item_express_detail, null);
            // The new holder tags itself onto the view, which is where the next line reads it
            // from.
            new ExpressDetailViewHolder(this.parent, view);
        }
        this.holder = (ExpressDetailViewHolder) view.getTag();
        String expressContent = this.expressDetails.get(i).getExpressContent();
        this.holder.contentText.setText(expressContent);
        String expressTime = this.expressDetails.get(i).getExpressTime();
        this.holder.timeText.setText(expressTime);
        // Head row: a 50x50 red dot, red text and no line above it. Layout params take pixels, not
        // dp.
        if (i == 0) {
            ViewGroup.LayoutParams params = this.holder.dotIcon.getLayoutParams();
            params.height = 50;
            params.width = 50;
            this.holder.dotIcon.setLayoutParams(params);
            this.holder.dotIcon.setImageResource(R.drawable.red_point);
            this.holder.lineTop.setVisibility(View.INVISIBLE);
            this.holder.contentText.setTextColor(this.parent.getResources().getColor(R.color.red));
            this.holder.timeText.setTextColor(this.parent.getResources().getColor(R.color.red));
        } else {
            ViewGroup.LayoutParams params2 = this.holder.dotIcon.getLayoutParams();
            params2.height = 20;
            params2.width = 20;
            this.holder.dotIcon.setLayoutParams(params2);
            this.holder.dotIcon.setImageResource(R.drawable.gray_point);
            this.holder.lineTop.setVisibility(View.VISIBLE);
            this.holder.contentText.setTextColor(this.parent.getResources().getColor(R.color.login_input_color));
            this.holder.timeText.setTextColor(this.parent.getResources().getColor(R.color.login_input_color));
        }
        // The last row hides the line below it. With a single entry, position 0 is both head and
        // last, so both lines are hidden.
        if (i == this.expressDetails.size() - 1) {
            this.holder.lineBottom.setVisibility(View.INVISIBLE);
        } else {
            this.holder.lineBottom.setVisibility(View.VISIBLE);
        }
        return this.holder.itemView;
    }
}
