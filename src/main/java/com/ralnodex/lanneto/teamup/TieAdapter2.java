/*
 * RecyclerView adapter that shows the merge ties of a trade. Each row inflates
 * order_need_disscount_item through the fragment's activity, and TieViewHolder3 fills it from one
 * TradeTie, with images loaded by the fragment's image loader. The adapter keeps a reference to
 * the caller's list rather than a copy.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

import java.util.List;

class TieAdapter2 extends RecyclerView.Adapter {
    final TradeListFragment2 fragment;
    private List<TradeTie> ties;
    private Context context;

    /**
     * data is a raw List that is read as List<TradeTie>; a null list yields zero rows instead of
     * failing.
     */
    public TieAdapter2(TradeListFragment2 f, Context ctx, List data) {
        this.fragment = f;
        this.context = ctx;
        ties = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        if (ties != null) {
            return ties.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder, the only factory this adapter uses, returns a
        // TieViewHolder3.
        bindHolder((TieViewHolder3) holder, position);
    }

    public TieViewHolder3 createHolder(ViewGroup viewGroup, int imageType) {
        View view = View.inflate(fragment.getActivity(),
                R.layout.order_need_disscount_item, null);
        // The holder reaches the fragment's image loader and options through this adapter.
        return new TieViewHolder3(this, view);
    }

    public void bindHolder(TieViewHolder3 holder, int position) {
        holder.bind(ties.get(position));
    }

}
