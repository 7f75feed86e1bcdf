/*
 * Feeds a RecyclerView with sub-order rows. Creating and binding rows are passed to typed helpers,
 * which inflate sub_order_create and let SubOrderViewHolder show each order's first product image.
 * The fragment's imageLoader and imageOptions are set in its onCreateView and must exist before
 * any row binds.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;

import java.util.List;

class SubOrderAdapter extends RecyclerView.Adapter {

	final TradeListFragment fragment;

	private Context context;
	private List<SubOrder> orderList;

	public SubOrderAdapter(TradeListFragment fragment, Context context, List list) {
		this.fragment = fragment;
		this.context = context;
		this.orderList = list;
	}

	public SubOrderViewHolder onCreateOrderViewHolder(ViewGroup parent,
			int viewType) {

		// The layout is inflated without a parent, so its root layout params are not applied.
		View view = View.inflate(fragment.getActivity(), R.layout.sub_order_create,
				null);

		return new SubOrderViewHolder(this, view);
	}

	public void bindOrderViewHolder(SubOrderViewHolder holder, int position) {
		holder.bind(orderList.get(position));
	}

	@Override
	public int getItemCount() {

		// A null list gives no rows.
		return orderList != null ? orderList.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates SubOrderViewHolder.
		bindOrderViewHolder((SubOrderViewHolder) holder, position);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {

		return onCreateOrderViewHolder(parent, viewType);
	}

}
