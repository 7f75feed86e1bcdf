/*
 * Holds one tie cell: it loads the tie picture through the shared ImageLoader with the service
 * activity's image options and shows the tie count as text. Views are looked up once in the
 * constructor and reused on each bind.
 */
package com.ralnodex.lanneto.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.SubRefundTie;
import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TieViewHolder extends RecyclerView.ViewHolder {
    final RefundTieAdapter adapter;
    private ImageView tieImage;
    private TextView tieNumText;

    public TieViewHolder(RefundTieAdapter adapter, View itemView) {
        super(itemView);
        this.adapter=adapter;
        tieImage = (ImageView) itemView.findViewById(R.id.tie_item_image);
        tieNumText = (TextView) itemView.findViewById(R.id.tie_num_text);
    }

    public void bind(SubRefundTie subRefundTie) {
        ImageLoader.getInstance().displayImage(
                subRefundTie.getTiePic(), tieImage, adapter.activity.imageOptions);
        int tieNum=subRefundTie.getTieNum();
        // The int count is shown as its decimal text, for example 3 becomes "3". Passing the int
        // directly to setText would be read as a resource id.
        tieNumText.setText(new StringBuilder(String.valueOf(subRefundTie.getTieNum())).toString());

    }
}
