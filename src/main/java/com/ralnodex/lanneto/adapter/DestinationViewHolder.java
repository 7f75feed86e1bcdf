/*
 * Holds one destination row's image and name views, looked up once from the inflated root, and
 * fills them from a Destination using the adapter's display options.
 */
package com.ralnodex.lanneto.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DestinationViewHolder extends RecyclerView.ViewHolder {

    final DestinationAdapter adapter;

    private ImageView image;

    private TextView nameText;

    public DestinationViewHolder(DestinationAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = (ImageView) itemView.findViewById(R.id.iv_hot_destination);
        nameText = (TextView) itemView.findViewById(R.id.tv_hot_destination);
    }

    public void bind(Destination destination) {
        // The shared ImageLoader fetches the destination's home picture URL into the image view
        // asynchronously.
        ImageLoader.getInstance().displayImage(destination.getWebStrategyHomePic(), image, adapter.displayOptions);
        nameText.setText(destination.getDestinationName());
    }
}
