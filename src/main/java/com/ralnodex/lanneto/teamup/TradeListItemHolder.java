/*
 * Holds the widgets of one trade row for both row layouts. The constructor has xUtils fill every
 * @ViewInject field from the row view. It then stores the holder as that view's tag, which is how
 * the adapter finds it again when the row is recycled.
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

/**
 * 订单列表条目ViewHolder
 * <p>
 */
class TradeListItemHolder {

    final TradeListAdapter3 adapter;
    /**
     * Root view of the row; the adapter returns it from getView.
     */
    View itemView;

    //region ========================订单列表单独商品条目中的控件========================

    @ViewInject(R.id.ll_trade_item_tie_section)
    LinearLayout tieContainer;
    @ViewInject(R.id.iv_order_toggle)
    ImageView toggleIcon;
    @ViewInject(R.id.tv_trade_item_id)
    TextView tradeIdText;
    @ViewInject(R.id.tv_trade_item_status)
    TextView statusText;
    @ViewInject(R.id.ig_trade_item_pic)
    ImageView productImage;
    @ViewInject(R.id.tv_trade_item_description)
    TextView productTitleText;
    @ViewInject(R.id.rv_order_tieAdapter_container)
    RecyclerView tieRecycler;
    @ViewInject(R.id.tv_trade_item_paymentFee)
    TextView paymentText;
    @ViewInject(R.id.tv_trade_item_comment)
    TextView rateText;
    @ViewInject(R.id.tv_trade_item_returngoods)
    TextView restoreText;

    //endregion

    //region ========================订单列表多个商品条目中的控件========================

    @ViewInject(R.id.rv_trade_item_suborder_section)
    RecyclerView subOrderRecycler;

    //endregion

    //region ========================赠品相关========================

    @ViewInject(R.id.rl_trade_item_give_section)
    LinearLayout giveSection;
    @ViewInject(R.id.tv_trade_item_give_detail)
    TextView giveCountText;
    /**
     * Container of the inflated give items. The adapter clears and refills it on each bind, and
     * the toggle listeners find it by the same id to show or hide its children.
     */
    @ViewInject(R.id.ll_give)
    LinearLayout giveList;

    //endregion

    //region ========================价格、押金、数量========================

    @ViewInject(R.id.tv_trade_item_price)
    TextView priceText;
    @ViewInject(R.id.tv_trade_item_pledge)
    TextView foregiftText;
    @ViewInject(R.id.tv_trade_item_num)
    TextView numText;

    //endregion

    /**
     * 构造函数
     *
     * @param itemView 必须非空
     */
    public TradeListItemHolder(TradeListAdapter3 outerAdapter,View itemView) {

        this.adapter=outerAdapter;
        this.itemView = itemView;
        // Fills the annotated fields by looking up each id under itemView; this has to happen
        // before the adapter reads any field.
        ViewUtils.inject(this,itemView);
        // The tag is the only reference the adapter keeps to this holder; getView reads it back
        // right after inflation and on every recycled row.
        itemView.setTag(this);

    }
}
