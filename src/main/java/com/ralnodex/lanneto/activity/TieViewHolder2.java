/*
 * Holds the image and count views of one set item and fills them from a TradeTie, loading the
 * picture through the owning activity's image loader and options.
 */
package com.ralnodex.lanneto.activity;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

public class TieViewHolder2 extends ViewHolder{
	final TieAdapter adapter;
	
	private ImageView tieImage;
	private TextView tieNumText;
	public TieViewHolder2(final TieAdapter adapter,View itemView) {
		super(itemView);
		this.adapter = adapter;
		tieImage = (ImageView) itemView.findViewById(R.id.tie_image);
		tieNumText = (TextView) itemView.findViewById(R.id.tie_num);
	}
	public void bind(TradeTie tieInfo) {
		String imageUrl = tieInfo.getTiePic();
		// Loading is skipped when the picture URL is null.
		if(imageUrl!=null){
			adapter.activity.imageLoader.displayImage(imageUrl, tieImage, adapter.activity.imageOptions);
		}
		int tieNum = tieInfo.getTieNum();
		// The count is shown as plain text, so 3 becomes "3".
		tieNumText.setText(tieNum+"");
	}
}
