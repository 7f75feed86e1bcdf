/*
 * Binds one TradeTie to a grid cell: its picture goes to the image view and its count to the text
 * view.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

public class TradeTieViewHolder extends RecyclerView.ViewHolder {
    final TradeTieAdapter adapter;
    private ImageView tieImage;

    /** 数量提示 */
    private TextView tieCount;
    public TradeTieViewHolder(TradeTieAdapter tieAdapter, View view) {
        super(view);
        this.adapter= tieAdapter;
        tieImage = (ImageView) view.findViewById(R.id.iv_grid_item_img);
		tieCount = (TextView) view.findViewById(R.id.tv_grid_item_name);

    }
    public void bind(TradeTie tie) {
    	String tiePic = tie.getTiePic();
		// A null picture URL leaves the image view untouched, while the count is always written,
		// e.g. 3 becomes "3".
		if (tiePic != null) {
			this.adapter.owner.imageLoader.displayImage(tiePic, tieImage, this.adapter.owner.imageOptions);
		}
		int tieNum = tie.getTieNum();
		tieCount.setText(new StringBuilder(String.valueOf(tieNum)).toString());
    }
}
