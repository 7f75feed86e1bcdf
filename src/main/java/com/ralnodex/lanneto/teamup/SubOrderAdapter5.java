/*
 * Feeds a RecyclerView with one large image item per SubOrder. onCreateViewHolder and
 * onBindViewHolder pass work to the typed createHolder and bindHolder. These inflate
 * arrow_big_item and give the SubOrder at the position to SubOrderViewHolder5.bind. The fragment
 * reference supplies the activity used for inflating and the image loader that the holder uses.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;

import java.util.List;

class SubOrderAdapter5 extends RecyclerView.Adapter {
    final NoSendOrderFragment fragment;
    private Context context;
    private List<SubOrder> orderList;

    /**
     * Callers must pass a list of SubOrder: the raw List is assigned without a check, so a wrong
     * element type fails with ClassCastException only when bindHolder reads an item.
     */
    public SubOrderAdapter5(NoSendOrderFragment fragment, Context context, List orderList) {
        this.fragment = fragment;
        this.context = context;
        this.orderList = orderList;
    }

    public SubOrderViewHolder5 createHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(fragment.getActivity(), R.layout.arrow_big_item, null);
        return new SubOrderViewHolder5(this, convertView);
    }

    public void bindHolder(SubOrderViewHolder5 holder, int position) {
        SubOrder subOrder = this.orderList.get(position);
        holder.bind(subOrder);
    }

    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no items.
        if (this.orderList != null) {
            return this.orderList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SubOrderViewHolder5 instances.
        SubOrderViewHolder5 viewHolder = (SubOrderViewHolder5)holder;
        bindHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent,viewType);
    }
}
