/*
 * Binds one row per Logistics entry of the fragment: carrier name and number, a preview picture
 * and title from the first refund's or first sub-order's product, and a nested ListView showing
 * that shipment's express timeline in reverse of its stored order. Each row also gets a click
 * listener that expands or collapses the timeline.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanneto.http.rq.Logistics;
import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.SubOrder;
import com.lanneto.http.rq.SubRefund;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ListViewHeightUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LogisticsAdapter extends BaseAdapter {
    final LogisticsFragment parent;
    private LogisticsViewHolder holder;

    LogisticsAdapter(LogisticsFragment logisticsFragment) {
        this.parent = logisticsFragment;
    }

    public int getCount() {
        // The fragment's logistics list is read on every call, so it must be non-null whenever the
        // list view asks for a count.
        return this.parent.logistics.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.parent.getActivity()).inflate(R.layout.list_item_logistics, null);
            new LogisticsViewHolder(this.parent, view);
        }
        this.holder = (LogisticsViewHolder) view.getTag();
        String expressName = this.parent.logistics.get(i).getExpressName();
        // A null name or number leaves the view's text as it was, which on a recycled row is the
        // text of an earlier entry.
        if (expressName != null) {
            this.holder.expressName.setText(expressName);
        }
        String expressNo = this.parent.logistics.get(i).getExpressNo();
        if (expressNo != null) {
            this.holder.expressNo.setText("快递单号：" + expressNo);
        }
        int createWith = this.parent.logistics.get(i).getCreateWith();
        // createWith chooses the picture source. A value of 0 reads the first SubRefund's
        // SubOrder, and 1 reads the first SubOrder directly. Any other value leaves the image and
        // title untouched.
        if (createWith == 0) {
            List<SubRefund> subRefunds = this.parent.logistics.get(i).getSubRefunds();
            if (!(subRefunds == null || subRefunds.size() == 0)) {
                SubOrder subOrder = subRefunds.get(0).getSubOrder();
                if (subOrder != null) {
                    Product_min product_min = subOrder.getProductInfo();
                    if (product_min != null) {
                        String[] image = product_min.getImage();
                        if (image != null) {
                            // Only the first URL is shown, so a non-null image array must hold at
                            // least one entry.
                            this.parent.imageLoader.displayImage(image[0], this.holder.productImage, this.parent.imageOptions);
                        }
                        String title = product_min.getTitle();
                        if (title != null) {
                            this.holder.productTitle.setText(title);
                        }
                    }
                }
            }
        } else if (createWith == 1) {
            List<SubOrder> subOrders = this.parent.logistics.get(i).getSubOrders();
            if (!(subOrders == null || subOrders.size() == 0)) {
                Product_min product_min2 = subOrders.get(0).getProductInfo();
                if (product_min2 != null) {
                    String[] image2 = product_min2.getImage();
                    if (image2 != null) {
                        this.parent.imageLoader.displayImage(image2[0], this.holder.productImage, this.parent.imageOptions);
                    }
                    String title2 = product_min2.getTitle();
                    if (title2 != null) {
                        this.holder.productTitle.setText(title2);
                    }
                }
            }
        }
        // The shared parent field is replaced for each row, and each row gets its own express
        // adapter holding that row's list. reverse works on a copy, so the entry's own list keeps
        // its order across rebinds.
        this.parent.expressDetails = this.parent.logistics.get(i).getExpressDetailsList();
        if (this.parent.expressDetails != null) {
            this.parent.expressDetails = new ArrayList<>(this.parent.expressDetails);
            Collections.reverse(this.parent.expressDetails);
            // A new ExpressDetailsAdapter is made for each row because it captures the fragment's
            // expressDetails reference when it is constructed. After a binding pass, the
            // fragment's expressAdapter field points at the adapter of the last row bound.
            this.parent.expressAdapter = new ExpressDetailsAdapter(this.parent);
            this.holder.expressList.setAdapter(this.parent.expressAdapter);
            // Called after setAdapter so the nested list already has its rows when the height
            // utility runs.
            ListViewHeightUtils.setListViewHeightBasedOnChildren(this.holder.expressList);
        }
        // A fresh listener is attached on every bind, so its expanded flag starts false again each
        // time the row is rebound.
        this.holder.expandLayout.setOnClickListener(new ExpandClickListener(this));
        return this.holder.itemView;
    }
}
