/*
 * Binds each order in the fragment's trades list to a row and wires the row's buttons to the
 * listener classes in this package. getView inflates one of two row layouts by view type and reads
 * the holder back from the row's tag. It then fills in the order number, paid total, gifts,
 * product details or a horizontal product list, status, cancel and after-sale buttons, and
 * tie-ins. Gifts become child views of bottomLayout with only the first shown, and the expand
 * listeners later toggle the rest. showCancelDialog builds a fresh dialog on every call, records
 * the trade ID on the fragment and attaches the dismiss, submit and toggle listeners.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.SubOrder;
import com.lanneto.http.rq.TradeGive;
import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.SpannableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over fragment.trades. Rows with exactly one sub-order use the one-item layout (type 0);
 * all others use the multiple-item layout (type 1). It also owns the cancel-reason dialog. The
 * listener classes read its fields (dialog, reasonEdit, listView),
 * which always hold whatever was set most recently.
 */
class TradeListAdapter4 extends BaseAdapter {

    /**
     * Every method reads fragment.trades at call time rather than copying it.
     */
    TradeListAdapter4(NoSendOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * gives and subOrders hold the lists of the row most recently bound or tapped; the expand
     * listeners overwrite them as well.
     */
    List<TradeGive> gives;
    List<SubOrder> subOrders;
    private int tradeStatus;
    /**
     * Read by CancelSubmitListener when the confirm button is pressed.
     */
    EditText reasonEdit;
    /**
     * Reassigned on each getView call, so it describes only the row just bound.
     */
    private TradeItemHolder holder;
    private ArrayList<TradeGive> allGives;

    private List<TradeTie> tradeTies;
    private String tradeStatusText;
    private RelativeLayout expandLayout;
    /**
     * This is the reason list inside the cancel dialog, not the order list this adapter fills.
     */
    ListView listView;
    /**
     * Null until the first showCancelDialog call; after that it is replaced on each call.
     */
    Dialog dialog;
    private LayoutInflater inflater;

    /**
     * Called from the cancel listeners with the tapped row's trade ID, which is stored in
     * fragment.tradeType before anything else. Each call inflates the layout anew and builds a new
     * Dialog, so reasonEdit, listView and dialog then point at the new one. The reason list gets
     * fragment.tabAdapter only when tabTitles is non-null and has entries.
     */
    public Dialog showCancelDialog(Context context, String tradeID) {
        fragment.tradeType = tradeID;

        // The inflater is created only while no dialog exists, so later calls reuse it with the
        // context of the first call.
        if (dialog == null) {
            inflater = LayoutInflater.from(context);
        }
        View contentView = inflater.inflate(R.layout.dialog_cancel_apply_for_after_sale, null);

        reasonEdit = (EditText) contentView.findViewById(R.id.editText_AFA_returninstructions);
        expandLayout = (RelativeLayout) contentView.findViewById(R.id.layout_AFA_changeButton);
        listView = (ListView) contentView.findViewById(R.id.listView_AFA_EasyTitle);
        Button cancelBtn = (Button) contentView.findViewById(R.id.button_dialog_cancel);//取消按钮
        Button confirmBtn = (Button) contentView.findViewById(R.id.button_dialog_confirm);//确定按钮

        // The EditText is freshly inflated on each call, so each one receives exactly one watcher.
        reasonEdit.addTextChangedListener(new CharLimitWatcher(this));

        if (!(fragment.tabTitles == null) && !(fragment.tabTitles.length == 0)) {
            listView.setAdapter(fragment.tabAdapter);
        }
        listView.setOnItemClickListener(new DropdownItemClickListener(this));

        dialog = new Dialog(context, R.style.dialog1);
        dialog.setCancelable(true);
        dialog.setContentView(contentView);
        dialog.show();

        cancelBtn.setOnClickListener(new DialogDismissListener(this));
        confirmBtn.setOnClickListener(new CancelSubmitListener(this));
        expandLayout.setOnClickListener(new ToggleVisibilityListener(this));

        return dialog;
    }

    @Override
    public int getCount() {
        return fragment.trades.size();
    }

    @Override
    public Object getItem(int position) {
        // The listeners in this package index fragment.trades by position directly rather than
        // going through getItem.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A trade with exactly one sub-order gets type 0; zero, two or more get type 1, so three
        // sub-orders give 1.
        if (fragment.trades.get(position).getSubOrders().size() == 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values getItemViewType returns, so ListView hands each recycled row only
        // to positions of the same type.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        // The type picks both the layout inflated below and the branch that fills it, so a
        // recycled convertView has the layout this branch expects.
        final int type = getItemViewType(position);
        // Only new rows are inflated; a recycled convertView keeps its holder in its tag and is
        // refilled below.
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = LayoutInflater
                            .from(fragment.getActivity())
                            .inflate(R.layout.list_item_shopping_vip_order_with_one_item,
                                    null);
                    new TradeItemHolder(this, convertView);
                    break;
                case 1:
                    convertView = LayoutInflater
                            .from(fragment.getActivity())
                            .inflate(R.layout.list_item_shopping_vip_order_with_multiple_items,
                                    null);
                    new TradeItemHolder(this, convertView);
                    break;
            }
        }
        Boolean hasNewRateLink = fragment.trades.get(position).getHasNewRateLink();
        Boolean hasPayButtons = fragment.trades.get(position).getHasPayButtons();
        Boolean hasConfirmReceivingButton = fragment.trades.get(position).getHasConfirmReceivingButton();
        Boolean hasRestoreGoodsButton = fragment.trades.get(position).getHasRestoreGoodsButton();
        Boolean hasBuyAgainButton = fragment.trades.get(position).getHasBuyAgainButton();
        Boolean hasCancelButton = fragment.trades.get(position).getHasCancelButton();
        Boolean hasApplyRefundLink = fragment.trades.get(position).getHasApplyRefundLink();
        Boolean hasSubTractsLink = fragment.trades.get(position).getHasSubTractsLink();
        switch (type) {
            case 0:
                holder = (TradeItemHolder) convertView.getTag();
                //order id
                String order_id = fragment.trades.get(position).getTradeID();
                String order_id_Text = "订单号：" + order_id;
                holder.titleText.setText(order_id_Text);

                //实付款
                String paid_price = PriceFormatter.formatPrice(fragment.trades.get(position).getPaymentTotals_fee());
                String paid = "实付款：" + "¥" + paid_price + "元";
                holder.priceText.setText(paid);

                //gift
                allGives = new ArrayList<>();
                // Gifts merge the trade's own list with the gifts of its single sub-order;
                // GiveExpandListener2 rebuilds the same list, so the two must agree in order and
                // count.
                gives = fragment.trades.get(position).getTradeGives();
                for (int i = 0; i < gives.size(); i++) {
                    allGives.add(gives.get(i));
                }
                List<TradeGive> singleGiveLists = fragment.trades.get(position).getSubOrders().get(0).getTradeGives();
                for (int i = 0; i < singleGiveLists.size(); i++) {
                    allGives.add(singleGiveLists.get(i));
                }
                if (allGives == null || allGives.size() == 0) {
                    holder.footerLayout.setVisibility(View.GONE);
                } else {
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    // Clears gift rows left over from the trade this recycled view showed before.
                    holder.bottomLayout.removeAllViews();
                    // The footer shows the count, so three gifts read 赠品*3.
                    holder.footerText.setText("赠品" + "*" + allGives.size());
                    for (int i = 0; i < allGives.size(); i++) {
                        String giveName = allGives.get(i).getGiveName();

                        View giveLayout = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.list_item_shopping_vip_multiple_item_bottom, null, false);
                        giveNameView = (TextView) giveLayout.findViewById(R.id.textView_product_name_detailed_bottom);
                        giveNameView.setText(giveName);
                        holder.bottomLayout.addView(giveLayout);
                    }
                    // lastGiveView is set to the name view of child 0, the only gift left visible.
                    lastGiveView = (TextView) holder.bottomLayout.getChildAt(0).findViewById(R.id.textView_product_name_detailed_bottom);
                    // Children 1 onward start hidden; with 3 gifts, children 1 and 2 stay GONE
                    // until the footer is tapped.
                    for (int i = 0; i < allGives.size(); i++) {
                        if (i != 0) {
                            holder.bottomLayout.getChildAt(i).setVisibility(View.GONE);
                        }
                    }
                    // A new listener on each bind starts collapsed, matching the hidden children
                    // just set.
                    holder.footerLayout.setOnClickListener(new GiveExpandListener2(this, position));
                }

                //产品数量
                int productNum = fragment.trades.get(position).getSubOrders().get(0).getNum();
                // With a quantity of 0, the text is cleared.
                if (productNum != 0) {
                    holder.nameText.setText("x" + productNum);
                } else {
                    holder.nameText.setText("");
                }

                //产品价格
                String price = PriceFormatter.formatPrice(fragment.trades.get(position).getSubOrders().get(0).getPrice_fee());
                // The one-item layout shows the unit price in addressText and the quantity in
                // nameText.
                holder.addressText.setText("¥" + price + "元");

                //产品名称 or 押金
                Double EarnestMoney = fragment.trades.get(position).getSubOrders().get(0).getForegift_fee();
                // A non-zero deposit builds the title with createSpannable's flag set to true and
                // shows the deposit line; a zero deposit passes false and hides that line.
                Product_min product_info_min_yuanCheng = fragment.trades.get(position).getSubOrders().get(0).getProductInfo();
                if (!(EarnestMoney == 0)) {
                    if (!(product_info_min_yuanCheng == null)) {
                        String title = product_info_min_yuanCheng.getTitle();
                        Spannable span = SpannableUtils.createSpannable(fragment.getActivity(), title, true, R.drawable.icon_border_yuan, R.drawable.icon_border_cheng, 80, 35);
                        holder.actionText.setText(span);
                    }
                    holder.phoneText.setVisibility(View.VISIBLE);
                    String foregiftFee = PriceFormatter.formatPrice(EarnestMoney);
                    holder.phoneText.setText("押金：" + "¥" + foregiftFee + "元");
                } else {
                    if (!(product_info_min_yuanCheng == null)) {
                        String title = product_info_min_yuanCheng.getTitle();
                        Spannable span = SpannableUtils.createSpannable(fragment.getActivity(), title, false, R.drawable.icon_border_yuan, R.drawable.icon_border_cheng, 80, 35);
                        holder.actionText.setText(span);
                    }
                    holder.phoneText.setVisibility(View.GONE);
                }

                //产品图片
                if (!(product_info_min_yuanCheng == null)) {
                    // Only the first image URL is displayed.
                    String[] imgUrls = product_info_min_yuanCheng.getImage();
                    String picture = imgUrls[0];
                    fragment.imageLoader.displayImage(picture, holder.statusImage, fragment.imageOptions);
                } else {
                    // Clearing the title keeps a recycled row from showing text left by the trade
                    // it held before.
                    holder.actionText.setText("");
                    fragment.imageLoader.displayImage(null, holder.statusImage, fragment.imageOptions);
                }

                //渲染包裹的状态
                tradeStatus = fragment.trades.get(position).getTradeStatus();
                tradeStatusText = fragment.trades.get(position).getTradeStatusTxt();
                holder.subtitleText.setText(tradeStatusText);
                holder.avatarImage.setVisibility(View.GONE);

                //取消订单
                if (hasCancelButton) {
                    // The one-item branch uses CancelOrderListener and the multiple-item branch
                    // CancelOrderClickListener; both pass this row's trade ID to showCancelDialog.
                    holder.countText.setText("取消订单");
                    holder.countText.setVisibility(View.VISIBLE);
                    holder.countText.setOnClickListener(new CancelOrderListener(this, position));
                } else {
                    holder.countText.setVisibility(View.GONE);
                }

                //售后按钮
                if (hasApplyRefundLink) {
                    holder.totalText.setVisibility(View.VISIBLE);
                    holder.totalText.setText("申请售后");
                    holder.totalText.setOnClickListener(new AfterSaleClickListener2(this, position));
                } else {
                    holder.totalText.setVisibility(View.GONE);
                }

                // Tie-ins come only from the first sub-order here; each bind sets a new horizontal
                // layout manager and a new TieAdapter3.
                tradeTies = fragment.trades.get(position).getSubOrders().get(0).getTradeTies();
                if (tradeTies == null || tradeTies.size() == 0) {
                    holder.headerLayout.setVisibility(View.GONE);
                } else {
                    holder.headerLayout.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.tieList.setLayoutManager(layoutManager);
                    holder.tieList.setAdapter(new TieAdapter3(fragment, fragment.getActivity(), tradeTies));
                }
                break;
            case 1:
                holder = (TradeItemHolder) convertView.getTag();
                //order id
                String order_id1 = fragment.trades.get(position).getTradeID();
                String order_id_Text1 = "订单号：" + order_id1;
                holder.titleText.setText(order_id_Text1);

                //产品订单明细
                subOrders = fragment.trades.get(position).getSubOrders();

                //gift
                allGives = new ArrayList<>();
                gives = fragment.trades.get(position).getTradeGives();
                for (int i = 0; i < gives.size(); i++) {
                    allGives.add(gives.get(i));
                }
                // subOrders, also kept in the shared field, feed this merge; null or empty
                // sub-order gift lists and null entries are skipped, and
                // MultiOrderGiveExpandListener repeats the same merge so its child indices line
                // up.
                for (int i = 0; i < subOrders.size(); i++) {
                    List<TradeGive> giveLists = subOrders.get(i).getTradeGives();
                    if (!(giveLists == null || giveLists.size() == 0)) {
                        for (int j = 0; j < giveLists.size(); j++) {
                            TradeGive give = giveLists.get(j);
                            if (!(give == null)) {
                                allGives.add(give);
                            }
                        }
                    }
                }
                if (allGives == null || allGives.size() == 0) {
                    holder.footerLayout.setVisibility(View.GONE);
                } else {
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    holder.bottomLayout.removeAllViews();
                    holder.footerText.setText("赠品" + "*" + allGives.size());
                    for (int i = 0; i < allGives.size(); i++) {
                        String giveName = allGives.get(i).getGiveName();

                        View giveLayout = LayoutInflater.from(fragment.getActivity())
                                .inflate(R.layout.list_item_shopping_vip_multiple_item_bottom, null, false);
                        giveNameView = (TextView) giveLayout.findViewById(R.id.textView_product_name_detailed_bottom);
                        giveNameView.setText(giveName);
                        holder.bottomLayout.addView(giveLayout);
                    }
                    lastGiveView = (TextView) holder.bottomLayout.getChildAt(0).findViewById(R.id.textView_product_name_detailed_bottom);
                    for (int i = 0; i < allGives.size(); i++) {
                        if (i != 0) {
                            holder.bottomLayout.getChildAt(i).setVisibility(View.GONE);
                        }
                    }
                    holder.footerLayout.setOnClickListener(new MultiOrderGiveExpandListener(this, position));
                }

                //实付款
                String paidPrice1 = PriceFormatter.formatPrice(fragment.trades.get(position).getPaymentTotals_fee());
                String paid1 = "实付款：" + "¥" + paidPrice1 + "元";
                holder.priceText.setText(paid1);

                // With sub-orders present, each bind sets a new horizontal layout manager and
                // SubOrderAdapter5; otherwise both adapter and touch listener are cleared, so a
                // recycled list shows nothing and opens nothing.
                if (!(subOrders == null || subOrders.size() == 0)) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.productList.setLayoutManager(linearLayoutManager);
                    SubOrderAdapter5 adapter5 = new SubOrderAdapter5(fragment, fragment.getActivity(), subOrders);
                    holder.productList.setAdapter(adapter5);
                    // The touch listener opens the detail screen for this position when the list
                    // is tapped without scrolling.
                    holder.productList.setOnTouchListener(new TradeDetailTouchListener3(this, position));
                } else {
                    holder.productList.setAdapter(null);
                    holder.productList.setOnTouchListener(null);
                }

                //渲染包裹的状态
                tradeStatus = fragment.trades.get(position).getTradeStatus();
                tradeStatusText = fragment.trades.get(position).getTradeStatusTxt();
                holder.subtitleText.setText(tradeStatusText);
                holder.avatarImage.setVisibility(View.GONE);

                //取消订单
                if (hasCancelButton) {
                    holder.countText.setText("取消订单");
                    holder.countText.setVisibility(View.VISIBLE);
                    holder.countText.setOnClickListener(new CancelOrderClickListener(this, position));
                } else {
                    holder.countText.setVisibility(View.GONE);
                }

                //售后按钮
                if (hasApplyRefundLink) {
                    holder.totalText.setVisibility(View.VISIBLE);
                    holder.totalText.setText("申请售后");
                    holder.totalText.setOnClickListener(new MultiOrderAfterSaleClickListener
                            (this, position));
                } else {
                    holder.totalText.setVisibility(View.GONE);
                }

                // Tie-ins from every sub-order are merged, skipping null lists and null entries;
                // sub-orders with 2 and 1 tie-ins give a list of 3.
                allTradeTies = new ArrayList<>();
                for (int i = 0; i < subOrders.size(); i++) {
                    List<TradeTie> giveLists = subOrders.get(i).getTradeTies();
                    if (!(giveLists == null || giveLists.size() == 0)) {
                        for (int j = 0; j < giveLists.size(); j++) {
                            TradeTie give = giveLists.get(j);
                            if (!(give == null)) {
                                allTradeTies.add(give);
                            }
                        }
                    }
                }

                if (allTradeTies == null || allTradeTies.size() == 0) {
                    holder.headerLayout.setVisibility(View.GONE);
                } else {
                    holder.headerLayout.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.tieList.setLayoutManager(layoutManager);
                    holder.tieList.setAdapter(new TieAdapter3(fragment, fragment.getActivity(), allTradeTies));
                }
                break;
        }
        // The returned view comes from the holder read out of convertView's tag.
        return holder.rootView;
    }
    /**
     * Set once in the constructor; rows and listeners reach all data through it.
     */
    final NoSendOrderFragment fragment;
    /**
     * Rebuilt on each multiple-item bind.
     */
    private List<TradeTie> allTradeTies;
    /**
     * After a bind with gifts, lastGiveView holds the first gift's name view and giveNameView the
     * last one inflated in the loop.
     */
    TextView lastGiveView;
    TextView giveNameView;


}
