/*
 * Binds the pending-review order list, one row per SubOrder in the fragment's pendingList. Each
 * row has a product image and title, a collapsible review area, three rating bars, a comment box,
 * a photo grid and a submit button. getView records the row's views in position-keyed maps on the
 * fragment, clears that row's stored ratings, resets the widgets and attaches fresh listeners
 * carrying the position. Those listeners later reach the row's views and values only through these
 * maps and that position.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.SubOrder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnodex.lanneto.R;

class OrderListAdapter extends BaseAdapter {

    OrderListAdapter(VipPendingFragment host) {
        this.host = host;
    }

    /**
     * pendingList is null after a first-page load that got no reply, since LoadOrdersTask then
     * assigns its null page; the list then shows no rows.
     */
    public int getCount() {
        int i = 0;
        if (host.pendingList != null) {
            i = host.pendingList.size();
        }
        return i;
    }

    public Object getItem(int position) {
        Object item = null;
        if (host.pendingList != null) {
            item = host.pendingList.get(position);
        }
        return item;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemHolder holder;
        // A new row view is inflated and its views are found once, then kept in an OrderItemHolder
        // on the tag; a recycled view reuses that holder.
        if (convertView == null) {
            convertView = View.inflate(host.getActivity(), R.layout.z_shopping_vip_comments_fragment2_listview_layout, null);
            holder = new OrderItemHolder(host);
            convertView.setTag(holder);
            holder.productImage = ((ImageView) convertView.findViewById(R.id.product_image_0787));
            holder.productName = ((TextView) convertView.findViewById(R.id.product_name_0788));
            holder.commentInput = ((EditText) convertView.findViewById(R.id.comment_input_0793));
            holder.productRating = ((RatingBar) convertView.findViewById(R.id.product_rating_078f));
            holder.serviceRating = ((RatingBar) convertView.findViewById(R.id.service_rating_0790));
            holder.logisticsRating = ((RatingBar) convertView.findViewById(R.id.logistics_rating_0791));
            holder.commentLayout = ((LinearLayout) convertView.findViewById(R.id.comment_layout_078d));
            holder.commentLabel = ((TextView) convertView.findViewById(R.id.comment_label_0789));
            holder.detailLayout = ((LinearLayout) convertView.findViewById(R.id.detail_layout_078a));
            holder.expandLabel = ((TextView) convertView.findViewById(R.id.expand_label_078b));
            holder.addPhotoButton = ((ImageView) convertView.findViewById(R.id.add_photo_button_0795));
            holder.photoGrid = ((GridView) convertView.findViewById(R.id.photo_grid_0796));
            holder.submitButton = ((TextView) convertView.findViewById(R.id.submit_button_078c));
        } else {
            holder = (OrderItemHolder) convertView.getTag();
        }
        // The listeners look up views by position, so these maps must be filled on every bind.
        // Entries are only overwritten, never removed, so a position bound earlier to this same
        // recycled view still maps to it.
        host.footerLayouts.put(position, holder.commentLayout);
        host.headerLayouts.put(position, holder.detailLayout);
        host.titleViews.put(position, holder.commentLabel);
        host.gridViews.put(position, holder.photoGrid);
        host.editTexts.put(position, holder.commentInput);
        // The row's stars are reset below, so its entries leave the three rating maps; the
        // ratings of the other rows stay.
        host.rateIds.remove(position);
        host.scoreById.remove(position);
        host.countById.remove(position);
        Product_min productInfo = host.pendingList.get(position).getProductInfo();
        // When productInfo is null, image and title are cleared so the recycled row shows nothing stale.
        // getImage() must return at least one entry.
        if ((productInfo != null) && (!productInfo.equals(""))) {
            String[] images = productInfo.getImage();
            ImageLoader.getInstance().displayImage(images[0], holder.productImage, host.imageOptions);
            holder.productName.setText(productInfo.getTitle());
        } else {
            // Cancels any image load still pending for this ImageView, so an earlier product's
            // picture cannot arrive after the clear.
            ImageLoader.getInstance().cancelDisplayTask(holder.productImage);
            holder.productImage.setImageDrawable(null);
            holder.productName.setText("");
        }
        // Every bind resets the row to collapsed, with zero ratings and an empty comment. Without
        // this, a recycled view would show another row's input.
        holder.commentLabel.setVisibility(View.VISIBLE);
        holder.commentLayout.setVisibility(View.GONE);
        holder.detailLayout.setVisibility(View.GONE);
        holder.productRating.setRating(0.0F);
        holder.serviceRating.setRating(0.0F);
        holder.logisticsRating.setRating(0.0F);
        holder.commentInput.setText("");
        // New listeners on every bind capture the current position; the recycled view's old
        // listeners would otherwise act on the row it showed before.
        holder.commentLabel.setOnClickListener(new ToggleDetailClickListener(this, position));
        holder.expandLabel.setOnClickListener(new ExpandClickListener2(this, position));
        holder.productRating.setOnRatingBarChangeListener(new ProductRatingListener(this, position));
        holder.serviceRating.setOnRatingBarChangeListener(new ServiceRatingListener(this, position));
        holder.logisticsRating.setOnRatingBarChangeListener(new LogisticsRatingListener(this, position));
        holder.addPhotoButton.setOnClickListener(new PickPhotoClickListener(this, position));
        holder.submitButton.setOnClickListener(new SubmitReviewClickListener(this, position));
        return convertView;
    }

    final VipPendingFragment host;
}
