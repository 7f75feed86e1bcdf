/*
 * Shows one trade tie row: its picture, loaded through the fragment's image loader, and its count
 * as text.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

public class TieViewHolder5 extends RecyclerView.ViewHolder {

	private ImageView tieImage;
	private TextView tieCountText;
	final TieAdapter4 owner;

	public TieViewHolder5(TieAdapter4 adapter, View itemView) {
		super(itemView);
		owner = adapter;
		tieImage = (ImageView) itemView.findViewById(R.id.tie_image);
		tieCountText = (TextView) itemView.findViewById(R.id.tie_count_label);
	}

	public void bindTie(TradeTie tie) {
		String imgUrl = tie.getTiePic();
		// A null URL skips loading, so a reused row keeps whatever image it showed before.
		if (imgUrl != null) {
			owner.owner.imageLoader.displayImage(imgUrl, tieImage,
					owner.owner.imageOptions);
		}
		int count = tie.getTieNum();
		// Gives the plain decimal form, so a count of 3 shows as "3".
		tieCountText.setText(new StringBuilder(String.valueOf(count)).toString());
	}

}
