/*
 * RecyclerView adapter over a list of SubOrder items whose holders draw product images through the
 * owning MyTradesFragment's shared image loader.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.R;

import java.util.List;

class SubOrderAdapter2 extends
RecyclerView.Adapter {
	final MyTradesFragment owner;
	private Context context;
	private List<SubOrder> subOrders;

	/**
	 * 
	 * @param context
	 *            上下文
	 */
	public SubOrderAdapter2(MyTradesFragment fragment, Context context, List subOrders) {
		this.owner=fragment;
		this.context = context;
		this.subOrders = subOrders;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the RecyclerView shows no rows instead of failing.
		return subOrders != null ? subOrders.size() : 0;
	}

	// 设置数据
	public void bindSubOrderHolder(SubOrderViewHolder2 viewHolder, int position) {
		viewHolder.bind(subOrders.get(position));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// The raw adapter type hands over a plain ViewHolder; the cast holds because
		// onCreateViewHolder only creates SubOrderViewHolder2.
		bindSubOrderHolder((SubOrderViewHolder2) viewHolder, position);
	}

	// 创建view;
	public SubOrderViewHolder2 createSubOrderHolder(
			ViewGroup parent, int viewType) {
		// Uses the owner's activity as inflation context with no parent, so the fragment must be
		// attached.
		View view = View.inflate(owner.getActivity(),
				R.layout.grid_item_suborder, null);
		return new SubOrderViewHolder2(this,view);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup,
			int viewType) {
		return createSubOrderHolder(viewGroup, viewType);
	}



}
