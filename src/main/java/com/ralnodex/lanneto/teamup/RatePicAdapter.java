/*
 * Adapter for one rate's horizontal picture strip. It inflates a PicViewHolder per cell, binds the
 * picture string at each position and, when a listener is set, gives the cell a
 * PicItemClickHandler that passes taps to that listener. The listener is checked at bind time, so
 * it has to be set before cells bind.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;

import java.util.List;

public class RatePicAdapter extends RecyclerView.Adapter {

	final VipRatedFragment fragment;
	private Context context;
	private List<String> pics;
	/**
	 * Package-private so PicItemClickHandler can call it.
	 */
	OnPicClickListener listener;

	RatePicAdapter(VipRatedFragment fragment, Context context, List pics) {
		super();
		this.fragment = fragment;
		this.context = context;
		this.pics = pics;
	}
	
	//取出holder实例
	public PicViewHolder createPicHolder(ViewGroup parent, int viewType) {

		View view = View.inflate(fragment.getActivity(), R.layout.item_dingdanpingjia_richengguo, null);
		return new PicViewHolder(this, view);
	}
	
	public void setOnPicClickListener(OnPicClickListener listener) {
		this.listener = listener;
	}
	
	public void bindPicHolder(final PicViewHolder holder, int position) {

		// A listener set after a cell was bound only reaches that cell once it is bound again.
		if (listener != null) {
			holder.itemView.setOnClickListener(new PicItemClickHandler(this, holder));
		}
		holder.bindPic(pics.get(position));
	}

	@Override
	public int getItemCount() {
		// A null list shows no cells.
		return pics != null ? pics.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		
		bindPicHolder((PicViewHolder) holder, position);
		
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createPicHolder(parent, viewType);
	}
}
