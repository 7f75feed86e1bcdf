/*
 * Holds the views of one comment row or avatar row. The constructor lets xUtils fill the
 * @ViewInject fields from the given view and then stores the holder as that view's tag, so
 * adapters can get it back when the view is recycled.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class CommentViewHolder2 {
    /**
     * CommentDataHandler uses only avatar, while CommentItemAdapter uses userAvatar, the text
     * views, reportButton and divider.
     */
    @ViewInject(R.id.head_user_icon)
    ImageView avatar;
    @ViewInject(R.id.user_avatar)
    ImageView userAvatar;

    @ViewInject(R.id.nickname_text_view)
    TextView nickText;
    @ViewInject(R.id.comment_text_view)
    TextView contentText;
    @ViewInject(R.id.time_text_view)
    TextView timeText;
    @ViewInject(R.id.report_text_view)
    TextView reportButton;

    @ViewInject(R.id.divider)
    View divider;

    /**
     * This is the inflated row that the adapters return from getView.
     */
    View itemView;

    final TravelsCommentActivity activity;
    public CommentViewHolder2(TravelsCommentActivity activity, View view) {
        this.activity = activity;
        this.itemView = view;
        ViewUtils.inject(this, view);
        view.setTag(this);
    }
}
