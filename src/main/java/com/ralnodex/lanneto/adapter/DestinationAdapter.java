/*
 * RecyclerView adapter that shows Destination items, each as a picture and a name inflated from
 * item_hot_destination. RecyclerView's create and bind callbacks delegate to createHolder and
 * bindHolder. Each holder reads the shared rounded display options from this adapter, and a row
 * gets a click listener only if setListener was called before that row was bound.
 */
package com.ralnodex.lanneto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class DestinationAdapter extends RecyclerView.Adapter {

    private Context context;
    List<Destination> destinations;
    DisplayImageOptions displayOptions;

    OnItemClickListener listener;

    public DestinationAdapter(Context context, List<Destination> destinations) {
        this.context = context;
        this.destinations = destinations;
        // The options are built once per adapter and shared by every holder's image load.
        displayOptions = LanneToApplication.getInstance().createRoundedOptions();
    }

    public DestinationViewHolder createHolder(ViewGroup parent, int viewType) {
        View root = View.inflate(context, R.layout.item_hot_destination, null);

        return new DestinationViewHolder(this, root);
    }

    public void bindHolder(DestinationViewHolder holder, int position) {
        // Rows bound before setListener is called get no click listener until they are bound
        // again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        }
        holder.bind(destinations.get(position));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return destinations != null ? destinations.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DestinationViewHolder destHolder = (DestinationViewHolder) holder;
        bindHolder(destHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
