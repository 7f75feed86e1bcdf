/*
 * Holds the views of one timeline row, filled by ViewUtils.inject from their @ViewInject ids,
 * together with the fragment that owns the list.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class ExpressDetailViewHolder
{

    @ViewInject(R.id.line_top)
    View lineTop;

    @ViewInject(R.id.dot)
    ImageView dotIcon;

    @ViewInject(R.id.line_bottom)
    View lineBottom;

    @ViewInject(R.id.detail_content)
    TextView contentText;

    @ViewInject(R.id.detail_time)
    TextView timeText;

    View itemView;
    final LogisticsFragment parent;

    public ExpressDetailViewHolder(LogisticsFragment paramView, View paramOrderHelper)
    {
        this.parent = paramView;
        this.itemView = paramOrderHelper;
        ViewUtils.inject(this, this.itemView);
        // Storing itself as the tag lets the adapter get this holder back from a recycled row, so
        // callers need not keep the constructed object.
        this.itemView.setTag(this);
    }
}
