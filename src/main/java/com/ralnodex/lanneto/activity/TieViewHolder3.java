/*
 * Holds the image and number views of one item_tie row and fills them from a TradeTie. The picture
 * is loaded through Universal Image Loader with the activity's shared imageOptions.
 */
package com.ralnodex.lanneto.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TieViewHolder3 extends RecyclerView.ViewHolder {

    final TieAdapter2 adapter;
    private ImageView image;
    private TextView text;

    public TieViewHolder3(TieAdapter2 a, View view) {
        super(view);
        adapter = a;
        image = (ImageView) view.findViewById(R.id.image);
        text = (TextView) view.findViewById(R.id.text_0826);
    }

    public void bindTie(TradeTie tie) {
        // displayImage loads the image asynchronously and sets it on the view when it is ready.
        ImageLoader.getInstance().displayImage(tie.getTiePic(), image, adapter.activity.imageOptions);
        // Adding "" turns the number into text; a bare int would be taken as a resource id.
        text.setText(tie.getTieNum() + "");
    }
}
