/*
 * Holds one forum row's views, which xUtils ViewUtils.inject fills from the ViewInject
 * annotations. The holder registers itself as the root view's tag so ForumListAdapter can find it
 * again when the row is reused.
 */
package com.ralnodex.lanneto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.RoundAngleImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class ForumViewHolder {

    @ViewInject(R.id.ivCover)
    RoundAngleImageView cover;
    @ViewInject(R.id.tvTitle)
    TextView topicText;
    @ViewInject(R.id.tv_forum_userinfo_forumname)
    TextView forumName;
    @ViewInject(R.id.face)
    ImageView avatar;
    @ViewInject(R.id.nickname)
    TextView nickName;
    @ViewInject(R.id.tv_forum_basic_info_date)
    TextView dateText;
    @ViewInject(R.id.pictureCount)
    TextView pictureCount;
    @ViewInject(R.id.soundCount)
    TextView soundCount;
    @ViewInject(R.id.tvCommentCount)
    TextView replyCount;

    final ForumListAdapter adapter;

    /**
     * The inflated row, which getView returns.
     */
    View root;

    public ForumViewHolder(ForumListAdapter adapter, View root) {
        this.adapter = adapter;
        this.root = root;
        // Injection must run before any field is read, because until then every annotated field is
        // null.
        ViewUtils.inject(this, root);
        root.setTag(this);
    }
}
