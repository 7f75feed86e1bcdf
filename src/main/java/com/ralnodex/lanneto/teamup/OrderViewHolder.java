/*
 * Holds the views of one order row for TradeListAdapter5: shop header, status, product details,
 * totals, an expand link and three action texts, plus two nested RecyclerViews.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class OrderViewHolder {
    @ViewInject(R.id.order_header_layout)
    LinearLayout headerLayout;
    View itemView;
    @ViewInject(R.id.shop_icon)
    ImageView shopIcon;
    @ViewInject(R.id.shop_name)
    TextView shopName;
    @ViewInject(R.id.status_text)
    TextView statusText;
    /**
     * productList and subProductList are RecyclerViews inside the row, so each needs its own
     * layout manager and adapter before it shows items.
     */
    @ViewInject(R.id.lv_order)
    RecyclerView productList;
    @ViewInject(R.id.comment_layout)
    LinearLayout expandLayout;
    @ViewInject(R.id.link_comment)
    TextView expandText;
    @ViewInject(R.id.action_layout)
    LinearLayout actionLayout;
    @ViewInject(R.id.action_text1)
    TextView actionTextOne;
    @ViewInject(R.id.action_text2)
    TextView actionTextTwo;
    @ViewInject(R.id.action_text3)
    TextView actionTextThree;
    @ViewInject(R.id.product_icon)
    ImageView productImage;
    @ViewInject(R.id.product_title)
    TextView titleText;
    @ViewInject(R.id.product_price)
    TextView priceText;
    @ViewInject(R.id.product_count)
    TextView countText;
    @ViewInject(R.id.total_area)
    TextView totalText;
    @ViewInject(R.id.lv_sub_order)
    RecyclerView subProductList;
    final TradeListAdapter5 parent;

    public OrderViewHolder(TradeListAdapter5 tradeListAdapter5, View view) {
        this.parent = tradeListAdapter5;
        this.itemView = view;
        ViewUtils.inject(this, view);
        // Tagging the view with its holder lets a recycled row give back this object without
        // another inject pass.
        view.setTag(this);
    }
}
