/*
 * Holds the views of one trade row for TradeListAdapter2. xUtils injects the annotated fields from
 * the row view, covering the shop header, the goods list, the totals and the merge-tie section.
 * The holder tags the row with itself, so the adapter can fetch it back from a recycled view with
 * getTag instead of looking up every view again.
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

class TradeViewHolder2 {
    final TradeListAdapter2 adapter;
    @ViewInject(R.id.orderShopPicture)
    ImageView shopImage;
    @ViewInject(R.id.shop_name)
    TextView shopName;
    @ViewInject(R.id.trade_status)
    TextView statusText;
    @ViewInject(R.id.icon_arrow)
    ImageView arrowIcon;
    @ViewInject(R.id.list_footer)
    TextView actionText;
    @ViewInject(R.id.header)
    LinearLayout headerLayout;
    /**
     * This nested RecyclerView, like tieList below, needs its own adapter and layout manager
     * before it shows any rows.
     */
    @ViewInject(R.id.cargo_list)
    RecyclerView itemList;
    @ViewInject(R.id.cargo_price)
    TextView priceText;
    @ViewInject(R.id.cargo_num)
    TextView countText;
    @ViewInject(R.id.cargo_time)
    TextView timeText;
    @ViewInject(R.id.order_numer)
    TextView totalText;
    @ViewInject(R.id.transportation)
    TextView freightText;
    @ViewInject(R.id.privilege)
    TextView discountText;
    @ViewInject(R.id.footer)
    LinearLayout footerLayout;
    @ViewInject(R.id.merge_tag)
    LinearLayout tieLayout;
    @ViewInject(R.id.merge_title)
    TextView tieTitle;
    @ViewInject(R.id.merge)
    RecyclerView tieList;
    /**
     * Kept so the adapter can return the row view that the injected fields belong to.
     */
    View rootView;

    public TradeViewHolder2(final TradeListAdapter2 controller, View rootView) {
        this.adapter = controller;
        this.rootView = rootView;
        ViewUtils.inject(this, rootView);
        rootView.setTag(this);
    }
}
