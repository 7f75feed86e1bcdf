/*
 * Holds the views of one package-travels list row for HomeFragment. ViewUtils.inject fills each
 * field from the layout ID in its @ViewInject annotation. Field names do not always match the view
 * they receive, so go by the IDs.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.view.annotation.ViewInject;

public class DetailViewHolder2 {
    @ViewInject(value = R.id.package_travels_list_item_image_view)
    @SuppressLint("SimpleDateFormat")
    ImageView coverImage;
    @ViewInject(value = R.id.package_travels_list_item_com_name)
    TextView nameText;
    @ViewInject(value = R.id.package_travels_list_item_price_text_view)
    TextView priceText;
    @ViewInject(value = R.id.package_travels_list_item_date_text_view)
    TextView dateText;
    @ViewInject(value = R.id.package_travels_list_item_time_text_view)
    TextView timeText;
    @ViewInject(value = R.id.package_travels_list_item_headline_text_view)
    TextView headlineText;
    @ViewInject(value = R.id.package_travels_list_item_count_text_view)
    TextView countText;
    @ViewInject(value = R.id.package_travels_list_item_start_label_text_view)
    TextView labelText;
    /**
     * Bound to the item's dest text view.
     */
    @ViewInject(value = R.id.package_travels_list_item_dest_text_view)
    TextView detailText;
    /**
     * Bound to the item's state text view.
     */
    @ViewInject(value = R.id.package_travels_list_item_state_text_view)
    TextView addressText;
    /**
     * Bound to the item's end label text view.
     */
    @ViewInject(value = R.id.package_travels_list_item_end_label_text_view)
    TextView infoText;
    /**
     * Bound to the item's comment text view.
     */
    @ViewInject(value = R.id.package_travels_list_item_comment_text_view)
    TextView statusText;

    final HomeFragment host;

    public DetailViewHolder2(HomeFragment host) {
        this.host = host;
    }

}
