/*
 * Caches the views of one refund_list_item row so that RefundListAdapter.getView can rebind a
 * recycled row without repeated lookups. An instance is stored as the row view's tag and read back
 * when the row is reused.
 */
package com.ralnodex.lanneto.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RefundItemHolder {
        TextView statusText;
        TextView tradeIdText;
        TextView feeText;
        LinearLayout singleProductLayout;
        TextView refundIdText;
        ImageView productImage;
        TextView productTitle;
        TextView productPrice;
        TextView productNum;
        /**
         * Strip for the combined tie pictures of all sub-refunds, found by id
         * coupons_tile_recycler.
         */
        RecyclerView tieRecycler;
        /**
         * Strip of product images, shown instead of singleProductLayout when a refund has more
         * than one sub-refund.
         */
        RecyclerView tieList;
        LinearLayout giftToggle;
        TextView giftCountText;
        ImageView giftArrow;
        /**
         * Receives one inflated child per gift, and child 0 stays visible when the list is
         * collapsed.
         */
        LinearLayout giftLayout;
        LinearLayout tieLayout;
        final ShopPingVIPServiceActivity activity;
        View giftDivider;
        View tieDivider;
        RefundItemHolder(final ShopPingVIPServiceActivity activity) {
            this.activity = activity;
        }
    }
