/*
 * Binds one small item: it loads the tie's picture through the fragment's image loader when a URL
 * is present and shows the tie count as text.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

public class TieViewHolder4 extends RecyclerView.ViewHolder {

    final TieAdapter3 adapter;
    private ImageView image;
    private TextView numberText;

    public TieViewHolder4(TieAdapter3 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.image = (ImageView) itemView.findViewById(R.id.trade_small_image);
        this.numberText = (TextView) itemView.findViewById(R.id.trade_small_number);
    }

    public void bind(TradeTie tradeTie) {
        String imgUrl = tradeTie.getTiePic();
        // With a null URL no image is loaded, and the image view is left as it is.
        if (imgUrl != null) {
            adapter.fragment.imageLoader.displayImage(imgUrl, image, adapter.fragment.imageOptions);
        }
        int number = tradeTie.getTieNum();
        // Adding "" makes the int a String, so setText takes it as text; an int alone would be
        // read as a string resource id.
        numberText.setText(number + "");
    }
}
