/*
 * RecyclerView adapter over TradeTie items; each cell is inflated from grid_item_tie and filled by
 * TradeTieViewHolder using the owning MyTradesFragment's image settings.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;

import java.util.List;

class TradeTieAdapter extends
		RecyclerView.Adapter {
	final MyTradesFragment owner;
    private Context context;
    private List<TradeTie> tieList;

    /**
     * 
     * @param context
     *            上下文
     */
    public TradeTieAdapter(MyTradesFragment fragment, Context context, List tieList) {
    	this.owner=fragment;
        this.context = context;
        this.tieList = tieList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return tieList != null ? tieList.size() : 0;
    }

    // 设置数据
    public void bindTieHolder(TradeTieViewHolder viewHolder, int position) {
        viewHolder.bind(tieList.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast is valid because createTieHolder is the only holder factory this adapter uses.
        bindTieHolder((TradeTieViewHolder) viewHolder, position);
    }

    // 创建view;
    public TradeTieViewHolder createTieHolder(
            ViewGroup parent, int viewType) {
        // Needs the owner fragment attached, since its activity is the inflation context; the view
        // is inflated without a parent.
        View view = View.inflate(owner.getActivity(),
                R.layout.grid_item_tie, null);
        return new TradeTieViewHolder(this,view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup,
                                                      int viewType) {
        return createTieHolder(viewGroup, viewType);
    }

}
