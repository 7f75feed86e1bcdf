/*
 * Shows one tie's picture and count in a row, loading the picture through the fragment's image
 * loader.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

public class TieViewHolder2 extends RecyclerView.ViewHolder {
	final TieAdapter adapter;

	private ImageView picView;
	private TextView numView;

	public TieViewHolder2(TieAdapter adapter, View view) {

		super(view);
		this.adapter = adapter;

		picView = (ImageView) view.findViewById(R.id.tie_pic);
		numView = (TextView) view.findViewById(R.id.tie_num);

	}

	public void bind(TradeTie tie) {
		String pic = tie.getTiePic();
		// A null picture URL skips the load.
		if (pic != null) {
			adapter.fragment.imageLoader.displayImage(pic, picView,
					adapter.fragment.imageOptions);
		}
		int num = tie.getTieNum();
		// The count is shown as plain decimal text, so 3 becomes "3".
		numView.setText(num + "");
	}

}
