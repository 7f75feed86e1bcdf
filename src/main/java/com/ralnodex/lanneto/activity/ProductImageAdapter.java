/*
 * Feeds a horizontal RecyclerView with one image cell per URL in the list it was given.
 * RefundListAdapter builds one of these for a refund that has several sub-refunds. Each cell is a
 * ProductImageViewHolder that loads its URL with the service activity's image options.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;

import java.util.List;

class ProductImageAdapter extends RecyclerView.Adapter<ProductImageViewHolder> {

    private Context context;
    private List<String> imageUrls;
    final ShopPingVIPServiceActivity activity;


    public ProductImageAdapter(ShopPingVIPServiceActivity activity,Context context, List<String> imageUrls) {
        this.activity=activity;
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public ProductImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflation uses the activity's application context and no parent, so the item layout's
        // root layout params are not applied from a parent.
        View view = View.inflate(activity.getApplicationContext(), R.layout.refund_p_img_item_layout, null);
        return new ProductImageViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ProductImageViewHolder productImageViewHolder, int i) {
        productImageViewHolder.bind(imageUrls.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the strip renders empty.
        return imageUrls != null ? imageUrls.size() : 0;
    }
}
