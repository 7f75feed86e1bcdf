/*
 * Recycler adapter that shows one product image per sub-order, using the image loader and display
 * options of the owning fragment. createHolder and bindHolder do the work, and the overridden
 * RecyclerView callbacks only forward to them with a cast.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;

import java.util.List;

class SubOrderAdapter3 extends RecyclerView.Adapter {
	final MyOrderNopayFragment fragment;
	
	private List<SubOrder> subOrders;
	private Context context;

	public SubOrderAdapter3(MyOrderNopayFragment fragment, Context context, List subOrders) {
		super();
		this.fragment=fragment;
		this.context = context;
		this.subOrders = subOrders;
	}

	/**
	 * 创建ViewHolder
	 */
	public SubOrderViewHolder3 createHolder(ViewGroup parent, int viewType) {
		// Inflated with no parent, so the item view is not attached to the RecyclerView here.
		View v = View.inflate(this.fragment.getActivity(), R.layout.product_image_view, null);
		return new SubOrderViewHolder3(this, v);
	}

	/**
	 * 绑定ViewHolder
	 */
	public void bindHolder(SubOrderViewHolder3 holder, int position) {
		SubOrder subOrder = this.subOrders.get(position);
		holder.bind(subOrder);
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero items, so the adapter can be built before any sub-orders
		// exist.
		return subOrders != null ? subOrders.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever returns SubOrderViewHolder3.
		bindHolder((SubOrderViewHolder3) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
}
