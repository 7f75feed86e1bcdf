/*
 * List adapter for the products being returned, with one row per entry of the activity's
 * selectedOrders. Each row shows the product image, a decorated title and the quantity. Rows are
 * recycled through ReturnProductHolder, whose constructor stores it as the row's tag. Images load
 * through the activity's imageLoader and imageOptions.
 */
package com.ralnodex.lanneto.activity;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.Product_min;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.view.SpannableUtils;

class ReturnProductAdapter extends BaseAdapter {
    private ReturnProductHolder holder;

    final ShoppingVIPReturnProductActivity activity;

    ReturnProductAdapter(ShoppingVIPReturnProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.selectedOrders.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return placeholders; rows are read straight from selectedOrders by
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(
                    R.layout.order_confirm_listitem, null);
            holder = new ReturnProductHolder(this.activity, convertView);
        }
        // Works for both fresh and recycled rows, because the holder constructor tags the row; the
        // shared field is reassigned on every call.
        holder = (ReturnProductHolder) convertView.getTag();

        Product_min product = this.activity.selectedOrders.get(position)
                .getProductInfo();
        // With no product info, the image and title keep whatever the recycled row last showed;
        // only the count is refreshed.
        if (null != product) {
            String[] imageUrls = product.getImage();

            if (null != imageUrls) {
                // Only the first URL is displayed; a null array skips the image.
                String imgUrl = imageUrls[0];
                this.activity.imageLoader.displayImage(imgUrl,
                        holder.productImage, this.activity.imageOptions);
            }

            String productName = product.getTitle();
            int frontId = R.drawable.pack_lanneto;
            int lastId = R.drawable.camera;
            // The title gets the pack and camera drawables added through SpannableUtils.
            Spannable spannable = SpannableUtils.createSpannable(
                    this.activity, productName, true, frontId, lastId, 80, 35);
            holder.nameText.setText(spannable);
        }

        int count = this.activity.selectedOrders.get(position).getNum();
        // A quantity of 3 shows as "x3".
        String countText = "x" + count;
        holder.countText.setText(countText);

        return holder.rootView;
    }

}
