/*
 * Adapts a list of SubOrder items to a RecyclerView, creating one ProductViewHolder per row and
 * binding each to the sub-order at its position.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;

import java.util.List;

class SubOrderAdapter6 extends RecyclerView.Adapter<ProductViewHolder> {
	final NotTakeOrderFragment owner;

	private List<SubOrder> subOrders;
	private Context context;

	/**
	 * The raw list is kept by reference, so later changes to it show after the adapter is
	 * notified.
	 */
	public SubOrderAdapter6(NotTakeOrderFragment fragment, Context context,
			List subOrders1) {
		owner = fragment;
		this.context = context;
		this.subOrders = subOrders1;
	}

	@Override
	public ProductViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
		View view = View.inflate(owner.getActivity(),
				R.layout.list_item_trade_product, null);
		return new ProductViewHolder(
				this, view);
	}

	@Override
	public void onBindViewHolder(ProductViewHolder holder, int i) {
		holder.bindOrder(subOrders.get(i));
	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty.
		return subOrders != null ? subOrders.size() : 0;
	}

}
