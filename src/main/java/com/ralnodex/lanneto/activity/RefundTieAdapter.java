/*
 * Feeds the tie strip of a refund row with one TieViewHolder per SubRefundTie. Each holder shows
 * the tie's picture and count using the service activity's image options.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.SubRefundTie;
import com.ralnodex.lanneto.R;

import java.util.List;

class RefundTieAdapter extends RecyclerView.Adapter<TieViewHolder> {

    private Context context;
    private List<SubRefundTie> ties;
    final ShopPingVIPServiceActivity activity;

    public RefundTieAdapter(ShopPingVIPServiceActivity activity,Context context, List<SubRefundTie> ties) {
        this.activity=activity;
        this.context = context;
        this.ties = ties;
    }

    @Override
    public TieViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // This inflates with the context passed to the constructor and no parent, so the item
        // root's layout params are not applied from the RecyclerView.
        View view = View.inflate(context, R.layout.tie_item_layout,null);
        return new TieViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(TieViewHolder tieViewHolder, int i) {
        tieViewHolder.bind(ties.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items instead of an exception.
        return ties !=null ? ties.size() : 0;
    }
}
