/*
 * RecyclerView adapter for a trade's sub-orders. For each row it inflates an
 * order_need_disscount_item_detail view through the owning fragment's activity and lets
 * SubOrderViewHolder4 fill it from the matching SubOrder. The adapter keeps the caller's list
 * reference rather than a copy, so later changes to that list appear after a data-set
 * notification.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;

import java.util.List;

class SubOrderAdapter4 extends RecyclerView.Adapter {
    final TradeListFragment2 fragment;
    private List<SubOrder> subOrders;
    private Context context;

    /**
     * data is a raw List that is read as List<SubOrder>; null is allowed and gives zero rows.
     */
    public SubOrderAdapter4(TradeListFragment2 f, Context ctx, List data) {
        this.fragment = f;
        this.context = ctx;
        subOrders = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int vt) {
        return createHolder(parent, vt);
    }

    @Override
    public int getItemCount() {
        if (subOrders != null) {
            return subOrders.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because createHolder is the only path that creates holders for this
        // adapter.
        bindHolder((SubOrderViewHolder4) holder, pos);
    }

    public SubOrderViewHolder4 createHolder(ViewGroup viewGroup, int type) {
        // Inflates with a null parent, so the row is not attached here; the RecyclerView adds it
        // itself.
        View view = View.inflate(fragment.getActivity(), R.layout.order_need_disscount_item_detail, null);
        return new SubOrderViewHolder4(this, view);
    }

    public void bindHolder(SubOrderViewHolder4 holder, int position) {
        holder.bind(subOrders.get(position));
    }

}
