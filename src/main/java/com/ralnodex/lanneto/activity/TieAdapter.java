/*
 * Feeds a list of set items to a RecyclerView. The framework's create and bind callbacks forward
 * to createTieViewHolder and bindTieViewHolder, which inflate the tie_item layout and let
 * TieViewHolder2 fill it from the item at that position. A null list reports zero items.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

import java.util.List;

class TieAdapter extends Adapter {
	final ShoppingVIPTradeMessage activity;
	private Context context;
	private List<TradeTie> ties;
	
	public TieAdapter(ShoppingVIPTradeMessage activity,Context context, List<TradeTie> ties) {
		this.activity = activity;
		this.context = context;
		this.ties = ties;
	}
	
	public TieViewHolder2 createTieViewHolder(ViewGroup parent,int viewType){
		View view = View.inflate(activity.getApplicationContext(), R.layout.tie_item,null);
        return new TieViewHolder2(this, view);
	}
	
    public void bindTieViewHolder(TieViewHolder2 holder, int position) {
        holder.bind(ties.get(position));
    }
	
	@Override
	public int getItemCount() {
		return ties != null ? ties.size() : 0;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only returns TieViewHolder2 instances.
		bindTieViewHolder((TieViewHolder2) holder, position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createTieViewHolder(parent, viewType);
	}

}
