/*
 * Feeds a RecyclerView with one small item per TradeTie. onCreateViewHolder and onBindViewHolder
 * pass work to the typed createHolder and bindHolder. These inflate arrow_small_item and give the
 * TradeTie at the position to TieViewHolder4.bind, which uses the fragment's image loader.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

import java.util.List;

class TieAdapter3 extends RecyclerView.Adapter {
    final NoSendOrderFragment fragment;
    private Context context;
    private List<TradeTie> tieList;

    /**
     * The raw List is stored as List<TradeTie> without a check, so its elements must be TradeTie
     * or bindHolder throws ClassCastException.
     */
    public TieAdapter3(NoSendOrderFragment fragment, Context context, List tieList) {
        this.fragment = fragment;
        this.context = context;
        this.tieList = tieList;
    }

    public TieViewHolder4 createHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(fragment.getActivity(), R.layout.arrow_small_item, null);
        return new TieViewHolder4(this, convertView);
    }

    public void bindHolder(TieViewHolder4 holder, int position) {
        TradeTie tradeTie = this.tieList.get(position);
        holder.bind(tradeTie);
    }

    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no items.
        if (this.tieList != null) {
            return this.tieList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns TieViewHolder4 instances.
        TieViewHolder4 viewHolder = (TieViewHolder4)holder;
        bindHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent,viewType);
    }
}
