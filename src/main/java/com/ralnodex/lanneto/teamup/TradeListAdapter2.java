/*
 * Binds the fragment's trades list to list rows in two layouts. Rows whose trade has exactly one
 * sub order show that sub order's quantity, price, deposit, product title and image directly;
 * other rows show all their sub orders in a horizontal RecyclerView. Both kinds list the combined
 * gifts in a collapsible footer and any tie-in sets in a second horizontal list, and wire the
 * cancel and pay buttons to listeners created per position. Those listener classes hold this
 * adapter and read its package-visible fields. showCancelDialog builds the cancel-reason dialog
 * whose views those listeners act on.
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

class TradeListAdapter2 extends BaseAdapter {
    /**
     * This is the source of all row data: each bind and each listener looks up fragment.trades by
     * position, so a click after the list shrinks would index past its end.
     */
    final MyOrderNopayFragment fragment;
    private LayoutInflater inflater;
    /**
     * One holder field is shared by all rows. getView reassigns it from the row's tag on every
     * call before using it.
     */
    private TradeViewHolder2 viewHolder;
    private String tradeStatusTxt;
    private int tradeStatus;
    EditText cancelReasonInput;
    /**
     * tradeTies points at sub order 0's list for single-layout rows. allTradeTies is rebuilt as a
     * merged list on every multi-layout bind.
     */
    private List<TradeTie> tradeTies, allTradeTies;
    /**
     * A new list is built on every bind, so this holds the combined gifts of the row bound last.
     */
    private ArrayList<TradeGive> allGives;
    /**
     * After a bind with gifts, these point at the last and first gift text views of that most
     * recently bound row.
     */
    TextView giveNameText, firstGiveText;
    /**
     * This is assigned by getView and by both give toggle listeners, each overwriting it with the
     * trade-level gifts of the row it handled.
     */
    List<TradeGive> gives;
    private RelativeLayout dialogToggleArea;
    /**
     * showCancelDialog sets this to the new dialog's list view, and ToggleReasonListListener shows
     * or hides it.
     */
    ListView reasonList;
    /**
     * This is set by multi-layout binds and by ToggleMultiGiveListener clicks.
     */
    List<SubOrder> subOrders;
    /**
     * The listeners read fields such as dialog, cancelReasonInput, reasonList, gives and
     * subOrders. Each holds whatever the most recently bound row, or the most
     * recently opened dialog, assigned to it.
     */
    Dialog dialog;

    TradeListAdapter2(MyOrderNopayFragment frag) {
        fragment = frag;
    }

    @Override
    public int getViewTypeCount() {
        // This matches the two values getItemViewType returns. As a result, a recycled
        // trade_list_item1 view is only reused for single-sub-order rows, and a trade_list_item2
        // view only for the others.
        return 2;
    }

    @Override
    public int getCount() {
        // The row count follows fragment.trades directly, so the fragment must call
        // notifyDataSetChanged after changing that list.
        return fragment.trades.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Rows are read through fragment.trades by position rather than through getItem or
        // getItemId.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 : header with one sub order
        // 1 : header with multi sub orders
        if (fragment.trades.get(position).getSubOrders().size() == 1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A recycled convertView is reused as is, and only a new one is inflated and given a
        // holder. The holder is read back with getTag below, which relies on the TradeViewHolder2
        // constructor storing itself as the view's tag.
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.trade_list_item1, null);
                    viewHolder = new TradeViewHolder2(this, convertView);
                    break;
                case 1:
                    convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.trade_list_item2, null);
                    viewHolder = new TradeViewHolder2(this, convertView);
                    break;
                default:
                    break;
            }
        }
        fragment.trades.get(position).getHasNewRateLink();// 1、评价
        // Only the pay and cancel flags are kept; they decide which of the two footer buttons the
        // row shows. The other getter results are not used.
        Boolean hasPayButtons = fragment.trades.get(position).getHasPayButtons();// 2、立即付款
        fragment.trades.get(position).getHasConfirmReceivingButton();// 3、确认收货
        fragment.trades.get(position).getHasRestoreGoodsButton();// 4、7天无理由退货
        fragment.trades.get(position).getHasBuyAgainButton();// 5、再次购买
        Boolean hasCancelButton = fragment.trades.get(position).getHasCancelButton();// 6、取消订单
        fragment.trades.get(position).getHasApplyRefundLink();// 7、申请退款
        fragment.trades.get(position).getHasSubTractsLink();// 8、查看退换货

        switch (type) {
            case 0:
                // Type 0 always has exactly one sub order, so every subOrder.get(0) in this branch
                // has an element.
                viewHolder = (TradeViewHolder2) convertView.getTag();
                // ------------------------------------------------------订单编号-------共用
                String orderNum = fragment.trades.get(position).getTradeID();
                viewHolder.shopName.setText("订单号：" + orderNum);
                // ------------------------------------------------------实付款-----共用
                String paymentFee = PriceFormatter.formatPrice(fragment.trades.get(position).getPaymentTotals_fee());
                viewHolder.priceText.setText("实付款：¥" + paymentFee + "元");
                // ------------------------------------------------------赠品-------------------------
                List<SubOrder> subOrder;
                // Gifts are the trade's own list followed by those of sub order 0. For example,
                // two trade gifts and one sub-order gift give the title 赠品*3 and three inflated
                // items, with children 1 and 2 hidden.
                allGives = new ArrayList<>();
                gives = fragment.trades.get(position).getTradeGives();
                for (int k = 0; k < gives.size(); k++) {
                    TradeGive give = gives.get(k);
                    allGives.add(give);
                }
                subOrder = fragment.trades.get(position).getSubOrders();
                List<TradeGive> firstSubOrderGives = subOrder.get(0).getTradeGives();
                for (int m = 0; m < firstSubOrderGives.size(); m++) {
                    TradeGive give2 = firstSubOrderGives.get(m);
                    allGives.add(give2);
                }
                if (allGives != null && allGives.size() != 0) {
                    viewHolder.tieLayout.setVisibility(View.VISIBLE);
                    // Old children are removed first because a recycled row still holds the
                    // previous trade's gift items, and the toggle listeners index children by gift
                    // count.
                    viewHolder.footerLayout.removeAllViews();
                    viewHolder.tieTitle.setText("赠品*" + allGives.size());
                    for (int i = 0; i < allGives.size(); i++) {
                        TradeGive give = allGives.get(i);
                        String giveName = give.getGiveName();
                        View item = LayoutInflater.from(fragment.getActivity()).inflate(
                                R.layout.trade_list_tie_item, null, false);
                        giveNameText = (TextView) item.findViewById(R.id.tv_trade_tie_item);
                        giveNameText.setText(giveName);
                        viewHolder.footerLayout.addView(item);
                    }
                    // The first gift's text view is kept on the adapter, and giveNameText keeps
                    // the last one inflated. Only child 0 stays visible
                    // until the row is expanded.
                    View view = viewHolder.footerLayout.getChildAt(0);
                    firstGiveText = (TextView) view.findViewById(R.id.tv_trade_tie_item);
                    for (int n = 0; n < allGives.size(); n++) {
                        if (n != 0) {
                            viewHolder.footerLayout.getChildAt(n).setVisibility(View.GONE);
                        }
                    }
                    // A new listener is made on every bind with this position and starts in the
                    // collapsed state, which matches the footer children just hidden above.
                    viewHolder.tieLayout.setOnClickListener(new ToggleSingleGiveListener(this, position));
                } else {
                    viewHolder.tieLayout.setVisibility(View.GONE);
                }
                // ------------------------------------------------------x1-------------------------
                int mSize = subOrder.get(0).getNum();
                // The quantity label is only shown for a nonzero count.
                if (mSize != 0) {
                    viewHolder.discountText.setText("x" + mSize);
                } else {
                    viewHolder.discountText.setText("");
                }
                // ------------------------------------------------------总计-----------------------
                String price = PriceFormatter.formatPrice(subOrder.get(0).getPrice_fee());
                viewHolder.totalText.setText("¥" + price + "元");

                // ------------------------------------------------------名称-----------------------
                Double foregiftFee = subOrder.get(0).getForegift_fee();
                Product_min product = subOrder.get(0).getProductInfo();
                viewHolder.actionText.setText("");
                if (foregiftFee != 0) {
                    if (product != null) {
                        String orderContent = product.getTitle();
                        Spannable span1 = SpannableUtils.createSpannable(fragment.getActivity(), orderContent,
                                true, R.drawable.rt_icon_02, R.drawable.rt_icon_back, 80, 35);
                        viewHolder.actionText.setText(span1);
                    }
                    viewHolder.freightText.setVisibility(View.VISIBLE);
                    // ------------------------------------------------------押金------共用
                    String deposit = PriceFormatter.formatPrice(foregiftFee);
                    viewHolder.freightText.setText("押金：¥" + deposit + "元");
                } else {
                    if (product != null) {
                        String orderContent = product.getTitle();
                        Spannable span2 = SpannableUtils.createSpannable(fragment.getActivity(), orderContent,
                                false, R.drawable.rt_icon_02, R.drawable.rt_icon_back, 80, 35);
                        viewHolder.actionText.setText(span2);
                    }
                    viewHolder.freightText.setVisibility(View.GONE);
                }
                // -----------------------商品图片------共用
                if (product != null) {
                    // Only the first product image is shown. When product info is missing, null is
                    // still passed, so the loader is called for this ImageView on every bind.
                    String[] image = product.getImage();
                    fragment.imageLoader.displayImage(image[0], viewHolder.arrowIcon, fragment.imageOptions);
                } else {
                    fragment.imageLoader.displayImage(null, viewHolder.arrowIcon, fragment.imageOptions);
                }
                // ------------------------------------------------------右上角订单状态---共用
                tradeStatus = fragment.trades.get(position).getTradeStatus();
                tradeStatusTxt = fragment.trades.get(position).getTradeStatusTxt();
                viewHolder.statusText.setText(tradeStatusTxt);
                // ----------------------------------------------------底部按钮---------------------
                // ----------------------------------------------------取消订单---------------------
                if (hasCancelButton) {
                    viewHolder.countText.setText("取消订单");
                    viewHolder.countText.setVisibility(View.VISIBLE);
                    viewHolder.countText.setOnClickListener(new CancelTradeClickListener(this, position));
                } else {
                    viewHolder.countText.setVisibility(View.GONE);
                }
                // ----------------------------------------------------立即付款---------------------
                if (hasPayButtons) {
                    viewHolder.timeText.setText("马上付款");
                    viewHolder.timeText.setVisibility(View.VISIBLE);
                    viewHolder.timeText.setOnClickListener(new PayNowClickListener(this, position));
                } else {
                    viewHolder.timeText.setVisibility(View.GONE);
                }
                viewHolder.shopImage.setVisibility(View.GONE);
                // ------------------------------------------------------我的套装---------------
                tradeTies = subOrder.get(0).getTradeTies();
                if (tradeTies != null && tradeTies.size() != 0) {
                    viewHolder.headerLayout.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(fragment.getActivity());
                    layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    viewHolder.itemList.setLayoutManager(layoutManager1);
                    viewHolder.itemList.setAdapter(new TradeTieAdapter2(fragment, fragment.getActivity(), tradeTies));
                } else {
                    viewHolder.headerLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Type 1 covers zero or several sub orders, so nothing in this branch indexes a
                // fixed sub order.
                viewHolder = (TradeViewHolder2) convertView.getTag();
                // ------------------------------------------------------订单编号-------共用
                String orderNum1 = fragment.trades.get(position).getTradeID();
                viewHolder.shopName.setText("订单号：" + orderNum1);
                // ------------------------------------------------------赠品-------------------------
                subOrders = fragment.trades.get(position).getSubOrders();// 放入集合中来管理
                allGives = new ArrayList<>();
                gives = fragment.trades.get(position).getTradeGives();
                for (int k = 0; k < gives.size(); k++) {
                    TradeGive give = gives.get(k);
                    allGives.add(give);
                }
                // Unlike type 0, every sub order contributes here, and null lists, empty lists and
                // null entries are skipped. For example, trade gifts [A] plus sub orders with [B,
                // null] and null give A and B, and the title 赠品*2.
                for (int j = 0; j < subOrders.size(); j++) {
                    List<TradeGive> gives2 = subOrders.get(j).getTradeGives();
                    if (gives2 != null && gives2.size() != 0) {
                        for (int m = 0; m < gives2.size(); m++) {
                            TradeGive give2 = gives2.get(m);
                            if (give2 != null) {
                                allGives.add(give2);
                            }
                        }
                    }
                }
                if (allGives != null && allGives.size() != 0) {
                    viewHolder.tieLayout.setVisibility(View.VISIBLE);
                    viewHolder.footerLayout.removeAllViews();
                    viewHolder.tieTitle.setText("赠品*" + allGives.size());
                    for (int i = 0; i < allGives.size(); i++) {
                        TradeGive give = allGives.get(i);
                        String giveName = give.getGiveName();
                        View item = LayoutInflater.from(fragment.getActivity()).inflate(
                                R.layout.trade_list_tie_item, null, false);
                        giveNameText = (TextView) item.findViewById(R.id.tv_trade_tie_item);
                        giveNameText.setText(giveName);
                        viewHolder.footerLayout.addView(item);
                    }
                    View view = viewHolder.footerLayout.getChildAt(0);
                    firstGiveText = (TextView) view.findViewById(R.id.tv_trade_tie_item);
                    for (int n = 0; n < allGives.size(); n++) {
                        if (n != 0) {
                            viewHolder.footerLayout.getChildAt(n).setVisibility(View.GONE);
                        }
                    }
                    viewHolder.tieLayout.setOnClickListener(new ToggleMultiGiveListener(this, position));
                } else {
                    viewHolder.tieLayout.setVisibility(View.GONE);
                }
                // ------------------------------------------------------实付款-----共用
                String paymentFee1 = PriceFormatter.formatPrice(fragment.trades.get(position).getPaymentTotals_fee());
                viewHolder.priceText.setText("实付款：¥" + paymentFee1 + "元");
                // ----------------------------------------------------RecycleView-------
                if (subOrders != null && subOrders.size() != 0) {
                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(fragment.getActivity());
                    layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                    viewHolder.tieList.setLayoutManager(layoutManager2);
                    viewHolder.tieList.setAdapter(new SubOrderAdapter3(fragment, fragment.getActivity(),
                            subOrders));
                    viewHolder.tieList.setOnTouchListener(new OpenTradeMessageTouchListener(this, position));

                } else {
                    viewHolder.tieList.setAdapter(null);
                    viewHolder.tieList.setOnTouchListener(null);
                }
                // ------------------------------------------------------右上角订单状态---共用
                tradeStatus = fragment.trades.get(position).getTradeStatus();
                tradeStatusTxt = fragment.trades.get(position).getTradeStatusTxt();
                viewHolder.statusText.setText(tradeStatusTxt);
                // ----------------------------------------------------底部按钮---------------------
                // ----------------------------------------------------取消订单---------------------
                if (hasCancelButton) {
                    viewHolder.countText.setText("取消订单");
                    viewHolder.countText.setVisibility(View.VISIBLE);
                    viewHolder.countText.setOnClickListener(new CancelMultiTradeClickListener(this, position));
                } else {
                    viewHolder.countText.setVisibility(View.GONE);
                }
                // ----------------------------------------------------立即付款---------------------
                if (hasPayButtons) {
                    viewHolder.timeText.setText("马上付款");
                    viewHolder.timeText.setVisibility(View.VISIBLE);
                    viewHolder.timeText.setOnClickListener(new PayNowMultiClickListener(this, position));
                } else {
                    viewHolder.timeText.setVisibility(View.GONE);
                }
                viewHolder.shopImage.setVisibility(View.GONE);
                // ------------------------------------------------------我的套装---------------
                allTradeTies = new ArrayList<>();
                for (int j = 0; j < subOrders.size(); j++) {
                    List<TradeTie> ties = subOrders.get(j).getTradeTies();
                    if (ties != null && ties.size() != 0) {
                        for (int m = 0; m < ties.size(); m++) {
                            TradeTie tie = ties.get(m);
                            if (tie != null) {
                                allTradeTies.add(tie);
                            }
                        }
                    }
                }

                if (allTradeTies != null && allTradeTies.size() != 0) {
                    viewHolder.headerLayout.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager3 = new LinearLayoutManager(fragment.getActivity());
                    layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                    viewHolder.itemList.setLayoutManager(layoutManager3);
                    viewHolder.itemList.setAdapter(new TradeTieAdapter2(fragment, fragment.getActivity(),
                            allTradeTies));
                } else {
                    viewHolder.headerLayout.setVisibility(View.GONE);
                }
                break;

            default:
                break;

        }
        // Both branches finish with viewHolder taken from convertView's tag, so the returned root
        // view belongs to the row just bound.
        return viewHolder.rootView;
    }

    /**
     * Stores the trade id in fragment.sessionTag and shows a new cancel-reason dialog. It points
     * cancelReasonInput, reasonList and dialog at that dialog's views, so the listeners attached
     * here act on this dialog. The inflater is created only while no dialog has been made yet and
     * is reused afterwards. Every call still inflates a fresh layout and builds a new Dialog that
     * replaces the field. The reason list gets the fragment's tabAdapter only when
     * fragment.tabTitles is non-empty. The dialog is cancelable, so the back key also closes it.
     */
    public Dialog showCancelDialog(Context ctx, String typeID) {
        fragment.sessionTag = typeID;
        View contentView;
        if (dialog == null) {
            inflater = LayoutInflater.from(ctx);
        }
        contentView = inflater.inflate(R.layout.dialog_cancel_reason, null);
        Button dismissDialogButton, dialogCancel, dialogSubmit;
        cancelReasonInput = (EditText) contentView.findViewById(R.id.et_cancelReason_input);
        dialogToggleArea = (RelativeLayout) contentView.findViewById(R.id.rl_cancelReason_toggle);
        reasonList = (ListView) contentView.findViewById(R.id.lv_cancelReason_dialogList);
        dialogCancel = (Button) contentView.findViewById(R.id.bt_cancelReason_cancel);
        dialogSubmit = (Button) contentView.findViewById(R.id.bt_cancelReason_confirm);
        // The watcher is added to the input just inflated, so watchers from earlier calls stay on
        // earlier views and never pile up on this one.
        cancelReasonInput.addTextChangedListener(new LengthLimitWatcher(this));
        if (fragment.tabTitles != null && fragment.tabTitles.length != 0) {
            reasonList.setAdapter(fragment.tabAdapter);
        }
        reasonList.setOnItemClickListener(new SuggestionClickListener(this));
        dialog = new Dialog(ctx, R.style.CancelStyle);
        dialog.setCancelable(true);
        dialog.setContentView(contentView);
        dialog.show();
        // 关闭弹出框
        dismissDialogButton = dialogCancel;
        // The three click listeners are attached after show, and each reads this adapter's fields
        // when clicked, not when created.
        dismissDialogButton.setOnClickListener(new DismissDialogListener(this));
        // 提交取消理由
        dialogSubmit.setOnClickListener(new SubmitCancelReasonListener(this));
        dialogToggleArea.setOnClickListener(new ToggleReasonListListener(this));
        return dialog;
    }
}
