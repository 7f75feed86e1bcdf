/*
 * RecyclerView adapter for TradeTie items on the service-details screen. The framework's create
 * and bind callbacks forward to typed helpers, which inflate item_tie into a TieViewHolder3 and
 * pass each tie to bindTie.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

import java.util.List;

class TieAdapter2 extends RecyclerView.Adapter {

    final ShoppingVipServiceDetailsActivity activity;
    private Context context;
    /**
     * Assigned from a raw List, so an element of the wrong type fails only when it is bound.
     */
    private List<TradeTie> ties;

    public TieAdapter2(ShoppingVipServiceDetailsActivity a, Context context, List ties) {
        activity = a;
        this.context = context;
        this.ties = ties;
    }

    public TieViewHolder3 onCreateTieViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params are not taken from the
        // RecyclerView.
        View view = View.inflate(context, R.layout.item_tie, null);
        return new TieViewHolder3(this, view);
    }

    public void onBindTieViewHolder(TieViewHolder3 holder, int position) {
        TradeTie tie = ties.get(position);
        holder.bindTie(tie);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return ties != null ? ties.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds a TieViewHolder3.
        onBindTieViewHolder((TieViewHolder3) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateTieViewHolder(parent, viewType);
    }

}
