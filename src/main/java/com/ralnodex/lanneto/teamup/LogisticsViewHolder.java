/*
 * Holds the views of one logistics row, found by their @ViewInject ids, including the title area
 * that toggles the nested express list.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class LogisticsViewHolder
{
    @ViewInject(R.id.express_name)
    TextView expressName;

    @ViewInject(R.id.express_no)
    TextView expressNo;


    @ViewInject(R.id.express_title_layout)
    RelativeLayout expandLayout;


    @ViewInject(R.id.preview_product_icon)
    ImageView productImage;

    @ViewInject(R.id.preview_product_title)
    TextView productTitle;


    @ViewInject(R.id.express_list_view)
    ListView expressList;

    View itemView;
    final LogisticsFragment parent;

    public LogisticsViewHolder(LogisticsFragment paramView, View paramOrderHelper)
    {
        this.parent = paramView;
        this.itemView = paramOrderHelper;
        ViewUtils.inject(this, this.itemView);
        // The tag lets LogisticsAdapter recover this holder from a recycled row instead of
        // searching for the views again.
        this.itemView.setTag(this);
    }
}
