/*
 * Adapts a list of TradeTie entries to a RecyclerView, one TieViewHolder5 per entry, whose images
 * load through the fragment's image loader.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

import java.util.List;

class TieAdapter4 extends RecyclerView.Adapter<TieViewHolder5> {

	private List<TradeTie> ties;
	private Context context;
	final NotTakeOrderFragment owner;

	/**
	 * The raw list is kept by reference; getItemCount treats null as empty, but onBindViewHolder
	 * reads it directly by position.
	 */
	public TieAdapter4(NotTakeOrderFragment fragment, Context context,
			List ties2) {
		owner = fragment;
		this.context = context;
		this.ties = ties2;
	}

	@Override
	public TieViewHolder5 onCreateViewHolder(ViewGroup viewgroup, int i) {
		View view = View.inflate(owner.getActivity(),
				R.layout.list_item_trade_tie, null);
		return new TieViewHolder5(
				this, view);
	}

	@Override
	public void onBindViewHolder(TieViewHolder5 holder, int i) {
		holder.bindTie(ties.get(i));
	}

	@Override
	public int getItemCount() {
		return ties != null ? ties.size() : 0;
	}
}
