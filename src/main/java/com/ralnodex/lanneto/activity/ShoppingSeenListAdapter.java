/*
 * Binds the ShoppingSeenList activity's products to the browsing-history grid, showing each
 * product's title, formatted price and first image. The adapter keeps no copy of the data, so rows
 * that LoadBrowsersTask appends appear after notifyDataSetChanged.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneto.http.rq.Browser;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;

class ShoppingSeenListAdapter extends BaseAdapter {
    final ShoppingSeenList list;

    ShoppingSeenListAdapter(ShoppingSeenList shoppingSeenList) {
        this.list = shoppingSeenList;
    }

    public int getCount() {
        // A null products list reads as an empty grid.
        return this.list.products != null ? this.list.products.size() : 0;
    }

    public Object getItem(int position) {
        return this.list.products != null ? this.list.products.get(position) : null;
    }

    public long getItemId(int position) {
        // The position doubles as the item ID.
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BrowserViewHolder holder;
        if (convertView == null) {
            // New cells are inflated and their three views looked up once, then cached in a
            // BrowserViewHolder kept as the view's tag.
            convertView = View.inflate(this.list.getApplicationContext(), R.layout.grid_shopping_seen_list_item, null);
            holder = new BrowserViewHolder(this.list);
            convertView.setTag(holder);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_product_1);
            holder.title = (TextView) convertView.findViewById(R.id.txt_product_title_1);
            holder.price = (TextView) convertView.findViewById(R.id.txt_product_price_1);
        } else {
            holder = (BrowserViewHolder) convertView.getTag();
        }
        String name = this.list.products.get(position).getProductInfo().getTitle();
        Double price = this.list.products.get(position).getProductInfo().getPrice();
        String[] imageUrls = this.list.products.get(position).getProductInfo().getImage();
        holder.title.setText(name);
        // The price from PriceFormatter.formatPrice is prefixed with the yuan sign and a colon.
        holder.price.setText("￥:" + PriceFormatter.formatPrice(price));
        // Only the first image URL is shown, loaded by the shared ImageLoader with the activity's
        // display options; getImage must return at least one entry.
        ImageLoader.getInstance().displayImage(imageUrls[0], holder.image, this.list.imageOptions);
        return convertView;
    }
}
