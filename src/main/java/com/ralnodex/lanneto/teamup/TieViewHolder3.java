/*
 * Binds one TradeTie into a row. The tie picture is loaded through the fragment's image loader and
 * options, which the holder reaches via the adapter, and the tie count is shown as text.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

public class TieViewHolder3 extends RecyclerView.ViewHolder {
    final TieAdapter2 adapter;
    private ImageView picView;
    private TextView numText;

    public TieViewHolder3(TieAdapter2 a, View v) {
        super(v);
        this.adapter = a;
        picView = (ImageView) v.findViewById(R.id.merge_pic);
        numText = (TextView) v.findViewById(R.id.merge_num);
    }

    public void bind(TradeTie data) {
        String pic = data.getTiePic();
        // A null picture URL skips the image load and leaves picView as it was.
        if (pic != null) {
            adapter.fragment.imageLoader.displayImage(pic, picView, adapter.fragment.imageOptions);
        }
        int num = data.getTieNum();
        // Concatenating with an empty string turns the int into text, so 3 becomes "3"; passing
        // the int directly to setText would be taken as a resource ID.
        numText.setText(num + "");
    }
}
