package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

/**
 * Holds the icon and count views of one tie row and fills them from a TradeTie.
 */
public class TradeTieViewHolder2 extends RecyclerView.ViewHolder {
	final TradeTieAdapter2 adapter;
	
	private ImageView pic;
	private TextView countText;
	
	public TradeTieViewHolder2(TradeTieAdapter2 adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		
		this.pic = (ImageView) itemView.findViewById(R.id.trade_tie_icon);
		this.countText = (TextView) itemView.findViewById(R.id.trade_tie_count);
	}

	public void bind(TradeTie tie) {
		String piconUrl = tie.getTiePic();
		// When there is no picture URL nothing is loaded, so a recycled row can keep its earlier
		// icon.
		if (piconUrl != null) {
			this.adapter.fragment.imageLoader.displayImage(piconUrl, pic, this.adapter.fragment.imageOptions);
		}

		int count = tie.getTieNum();
		// Appending an empty string turns the int into text. Passing the int directly would look
		// it up as a string resource id.
		countText.setText(count + "");
	}
}
