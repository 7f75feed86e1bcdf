package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

import java.util.List;

/**
 * Recycler adapter that shows each TradeTie as an icon with a count, using the owning fragment's
 * image loader and options. The work is in createHolder and bindHolder, and the RecyclerView
 * callbacks forward to them.
 */
class TradeTieAdapter2 extends RecyclerView.Adapter {
	final MyOrderNopayFragment fragment;
	
	private List<TradeTie> ties;
	private Context context;
	
	public TradeTieAdapter2(MyOrderNopayFragment fragment, Context context, List ties) {
		super();
		this.fragment=fragment;
		this.context = context;
		this.ties = ties;
	}

	/**
	 * 创建ViewHolder
	 */
	public TradeTieViewHolder2 createHolder(ViewGroup parent,int viewType) {
		// Each item view comes from mytrade_list_tie_data and is inflated without a parent.
		View v = View.inflate(this.fragment.getActivity(), R.layout.mytrade_list_tie_data, null);
		return new TradeTieViewHolder2(this, v);
	}

	/**
	 * 绑定ViewHolder
	 */
	public void bindHolder(TradeTieViewHolder2 holder, int position) {
		// The position is used directly as an index into ties, so positions line up with the list.
		TradeTie tie = this.ties.get(position);
		holder.bind(tie);
	}

	@Override
	public int getItemCount() {
		// A null list gives zero items instead of throwing.
		return ties != null ? ties.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast is valid because createHolder is the only source of holders for this adapter.
		bindHolder((TradeTieViewHolder2) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
}
