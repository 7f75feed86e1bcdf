/*
 * Feeds a RecyclerView with tie rows built from tie_create. Creating and binding rows are passed
 * to typed helpers so that TieViewHolder2 can show each tie's picture and count. Binding uses the
 * fragment's imageLoader and imageOptions, which are set only in its onCreateView.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

import java.util.List;

class TieAdapter extends RecyclerView.Adapter {

	final TradeListFragment fragment;

	private Context context;
	private List<TradeTie> tieList;

	public TieAdapter(TradeListFragment fragment, Context context, List list) {
		this.fragment = fragment;
		this.context = context;
		this.tieList = list;
	}

	public TieViewHolder2 onCreateTieViewHolder(ViewGroup parent, int viewType) {

		View view = View.inflate(fragment.getActivity(), R.layout.tie_create,
				null);

		return new TieViewHolder2(this, view);
	}

	public void bindTieViewHolder(TieViewHolder2 holder, int position) {
		holder.bind(tieList.get(position));
	}

	@Override
	public int getItemCount() {

		// A null list gives zero rows.
		return tieList != null ? tieList.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates TieViewHolder2.
		bindTieViewHolder((TieViewHolder2) holder, position);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {

		return onCreateTieViewHolder(parent, viewType);
	}

}
