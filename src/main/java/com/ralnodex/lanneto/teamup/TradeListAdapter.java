/*
 * Binds the fragment's trade list to rows of two layouts. The single-sub-order row shows that
 * item's title, image, price, count and deposit directly; the multi-sub-order row hands its
 * sub-orders to a horizontal list. Both row types merge gifts and ties, show the status, and fill
 * two action-button slots from the trade's flags in a fixed priority order, giving each button a
 * listener that receives this adapter and the row position. Per-row working values live in adapter
 * fields that every getView call overwrites, and several of them are package-visible. showDialog
 * separately builds a dialog with a text input and a list, storing its keyword argument in
 * fragment.cancelTradeId.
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

class TradeListAdapter extends BaseAdapter
{

    /** The Constant ROW_TYPE_NUM. */
    private static final int ROW_TYPE_NUM = 2;
    /** The Constant TRADE_SINGLE_ROW_TYPE. */
    private static final int TRADE_SINGLE_ROW_TYPE = 0;
    /** The Constant TRADE_ROW_TYPE. */
    private static final int TRADE_ROW_TYPE = 1;

    /**
     * Created in showDialog only while dialog is still null, then reused by later calls; getView
     * inflates through its own LayoutInflater instead.
     */
    private LayoutInflater inflater;
    /**
     * Holder of the row currently being bound. It is replaced in every getView from the row's tag
     * and is also the source of the returned view.
     */
    private OrderItemViewHolder viewHolder;
    private List<TradeTie> allTradeTies;
    private int tradeStatus;
    private String tradeStatusText;
    /**
     * Set only by multi-sub-order binds, so after a single-row bind it still holds the list from
     * the last multi row.
     */
    List<SubOrder> subOrders;
    TextView giveNameView;
    /**
     * Trade-level gifts of the row bound last; GiveExpandListener also overwrites it on each
     * click.
     */
    List<TradeGive> tradeGives;
    /**
     * A field rather than a local, so after getView returns it still holds the last bound row's
     * merged gifts.
     */
    private ArrayList<TradeGive> allGives;
    TextView firstGiveNameView;
    /**
     * Slot-claim flags for the two action buttons, cleared at the start of every getView. Once a
     * slot is claimed, later actions can only use the other slot.
     */
    private boolean primaryButtonShown;
    private boolean secondaryButtonShown;
    private List<TradeTie> tradeTies;
    /**
     * Boolean wrappers copied from the trade on each bind. The button checks unbox them, so each
     * getter must return a non-null value.
     */
    private Boolean hasNewRateLink;
    private Boolean hasPayButtons;
    private Boolean hasConfirmReceivingButton;
    private Boolean hasRestoreGoodsButton;
    private Boolean hasBuyAgainButton;
    private Boolean hasCancelButton;
    private Boolean hasApplyRefundLink;
    private Boolean hasSubTractsLink;
    /**
     * Dialog views that are package-visible and replaced by each showDialog call.
     */
    EditText searchInput;
    private RelativeLayout dialogFooter;
    ListView listView;
    Dialog dialog;


    /**
     * Source of all row data: trades, the image loader and options, the filter names and the
     * filter adapter. trades is indexed directly by row position.
     */
    final TradeListFragment fragment;

    TradeListAdapter(TradeListFragment tradeListFragment)
    {
        fragment = tradeListFragment;
    }


    /**
     * Builds and shows a new cancelable dialog on every call, replaces the dialog field with it
     * and returns it.
     */
    @SuppressWarnings("ResourceType")
    public Dialog showDialog(Context context, String keyword) {
        // The keyword is stored on the fragment before the dialog and its listeners are created.
        fragment.cancelTradeId = keyword;
        // The inflater is made only while no dialog exists yet, so later calls reuse the first one
        // even when a different context is passed.
        if (dialog == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.dialog_destination, null);
        searchInput = (EditText) view.findViewById(R.id.dialog_destination_search);
        dialogFooter = (RelativeLayout) view.findViewById(R.id.dialog_destination_footer);
        listView = (ListView) view.findViewById(R.id.dialog_destination_listView);

        Button determine = (Button) view.findViewById(R.id.dialog_destination_determine);
        Button cancel = (Button) view.findViewById(R.id.dialog_destination_cancel);

        // Each call attaches a fresh MaxLengthTextWatcher to the newly inflated input, which also
        // receives this adapter.
        searchInput.addTextChangedListener(new MaxLengthTextWatcher(this));

        // The filter adapter is attached only when filterNames has at least one entry; otherwise
        // the list keeps no adapter.
        if (fragment.filterNames != null && fragment.filterNames.length != 0) {
            listView.setAdapter(fragment.filterAdapter);
        }
        listView.setOnItemClickListener(new DestinationItemClickListener(this));

        // The dialog is shown before the button listeners are set. They still take effect because
        // they are attached to views already inside the dialog.
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.show();

        // determine, cancel and the footer each get their own listener holding this adapter.
        determine.setOnClickListener(new DismissClickListener(this));
        cancel.setOnClickListener(new CancelReasonSubmitListener(this));
        dialogFooter.setOnClickListener(new ToggleVisibilityClickListener(this));
        return dialog;
    }


    @Override
    public int getCount()
    {
        // The row count follows fragment.trades, which must be non-null whenever the list asks for
        // it.
        return fragment.trades.size();
    }

    /**
     * Returns null for every position; rows read fragment.trades by position instead of going
     * through this method.
     */
    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * Exactly one sub-order selects the single layout; zero or two or more select the multi
     * layout, so 3 sub-orders give TRADE_ROW_TYPE. Both return values stay below ROW_TYPE_NUM, as
     * getViewTypeCount requires.
     */
    @Override
    public int getItemViewType(int position)
    {
        // getSubOrders() must be non-null for every trade, because size() is called on it
        // unchecked.
        int nums = fragment.trades.get(position).getSubOrders().size();
        return nums == 1 ? TRADE_SINGLE_ROW_TYPE : TRADE_ROW_TYPE;
    }

    @Override
    public int getViewTypeCount()
    {
        return ROW_TYPE_NUM;
    }

    /**
     * Binds one row in three steps. First it inflates the layout for the row type when there is no
     * recycled view; then it copies the trade's action flags into fields; then it fills the holder
     * for that type. Because getItemViewType also picks the layout, a recycled convertView of the
     * same type already carries the matching holder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        int rowType = getItemViewType(position);

        // Cleared for each row so slot claims never carry over from the row bound before.
        primaryButtonShown = false;
        secondaryButtonShown = false;

        // Only fresh views are inflated. The OrderItemViewHolder built below is not stored in a
        // variable, and the type switch later casts convertView.getTag() to it, so each layout
        // depends on that holder being reachable as the tag.
        if (convertView == null)
        {
            switch (rowType)
            {
            case TRADE_SINGLE_ROW_TYPE:
                convertView = LayoutInflater
                        .from(fragment.getActivity()).inflate(
                                R.layout.view_list_row_trade_single, null);
                /* Initialize view holder. */
                new OrderItemViewHolder(this, convertView);
                break;
            case TRADE_ROW_TYPE:
                convertView = LayoutInflater
                        .from(fragment.getActivity()).inflate(
                        R.layout.view_list_row_trade, null);
                new OrderItemViewHolder(this, convertView);
                break;
            }
        }

        // The flags are read once per bind and then consulted by the button blocks in order.
        hasNewRateLink = fragment.trades.get(position).getHasNewRateLink();
        hasPayButtons = fragment.trades.get(position).getHasPayButtons();
        hasConfirmReceivingButton = fragment.trades.get(position)
                .getHasConfirmReceivingButton();
        hasRestoreGoodsButton = fragment.trades.get(position)
                .getHasRestoreGoodsButton();
        hasBuyAgainButton = fragment.trades.get(position).getHasBuyAgainButton();
        hasCancelButton = fragment.trades.get(position).getHasCancelButton();
        hasApplyRefundLink = fragment.trades.get(position).getHasApplyRefundLink();
        hasSubTractsLink = fragment.trades.get(position).getHasSubTractsLink();


        switch (rowType) {
            case TRADE_SINGLE_ROW_TYPE:
                // This layout shows the trade's only sub-order, so every get(0) below relies on
                // getItemViewType having seen exactly one entry.
                viewHolder = (OrderItemViewHolder) convertView.getTag();
                String tradeID =
                        fragment.trades.get(position).getTradeID();
                viewHolder.tradeIdText.setText("订单号：" + tradeID);
                String tradeTotal = PriceFormatter.formatPrice(fragment.trades.get(position).getPaymentTotals_fee());
                viewHolder.paymentText.setText("实付款：\u00A5" + tradeTotal + "元");

                /* 初始化為空，update之前clear數據源 */
                allGives = new ArrayList<>();
                // The trade-level gift list must be non-null here because size() is called
                // unchecked; the same holds for the sub-order's gift list.
                tradeGives =
                        fragment.trades.get(position).getTradeGives();
                for (int i = 0; i < tradeGives.size(); i++) {
                    allGives.add(tradeGives.get(i));
                }
                // Only the first sub-order adds gifts in this layout. GiveExpandListener repeats
                // this exact order, so the two must change together.
                List<TradeGive> gives =
                        fragment.trades.get(position).getSubOrders()
                                .get(0).getTradeGives();
                for (int i = 0; i < gives.size(); i++) {
                    allGives.add(gives.get(i));
                }

                // With zero gifts the whole gift area is hidden, which also hides gift rows left
                // over in a recycled view.
                if (allGives == null || allGives.size() == 0) {
                    viewHolder.giveLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.giveLayout.setVisibility(View.VISIBLE);

                    /*
                     * Update gift goods names and display of up-down switch.
					 * Note, removeAllViews() first to avoid duplicate views.
					 */

                    viewHolder.giveContainer.removeAllViews();
                    // 显示"赠品"
                    viewHolder.giveCountText.setText("" + "赠品" + "*"
                            + allGives.size());
                    // Inflates one gift row per gift, in list order. For example, 1 trade gift and
                    // 2 sub-order gifts give children 0 to 2 and the count text 赠品*3.
                    for (int i = 0; i < allGives.size(); i++) {
                        String name = allGives.get(i).getGiveName();
                        LayoutInflater flater =
                                LayoutInflater.from(fragment.getActivity());
                        View modelLayout = flater
                                .inflate(R.layout.view_list_item_gift_layout, null,
                                        false);
                        giveNameView = (TextView) modelLayout
                                .findViewById(R.id.giveNameTxtView);
                        giveNameView.setText(name);
                        viewHolder.giveContainer.addView(modelLayout);
                    }
                    // giveNameView and firstGiveNameView are adapter fields replaced on every
                    // bind, so they refer to the row bound last.
                    firstGiveNameView = (TextView) viewHolder.giveContainer
                            .getChildAt(0).findViewById(R.id.giveNameTxtView);

                    // Children 1 and up are hidden, so a freshly bound row always starts collapsed
                    // on its first gift.
                    for (int i = 0; i < allGives.size(); i++) {
                        if (i != 0) {
                            viewHolder.giveContainer.getChildAt(i)
                                    .setVisibility(View.GONE);
                        }
                    }
                    // A new GiveExpandListener is made on each bind and starts unexpanded,
                    // matching the collapsed rows just set up.
                    viewHolder.giveLayout.setOnClickListener(new GiveExpandListener(this, position));
                }


                // A count of 0 shows empty text rather than x0; a count of 3 shows x3.
                int purchase =
                        fragment.trades.get(position).getSubOrders()
                                .get(0).getNum();
                if (purchase != 0) {
                    viewHolder.numText.setText("x" + purchase);
                } else {
                    viewHolder.numText.setText("");
                }

                String total = PriceFormatter.formatPrice(fragment.trades.get(position).getSubOrders()
                        .get(0).getPrice_fee());
                viewHolder.priceText.setText("\u00A5" + total + "元");


                // The deposit is a boxed Double, and comparing it with 0 unboxes it, so it must be
                // non-null. A non-zero deposit shows the deposit line and builds the title with
                // isforegift true; zero hides the line and builds it with false.
                Double foregift_fee =
                        fragment.trades.get(position).getSubOrders()
                                .get(0).getForegift_fee();
                Product_min min =
                        fragment.trades.get(position).getSubOrders()
                                .get(0).getProductInfo();
                // 有分定金。

                if (foregift_fee != 0) {
                    // Without product info the title is not set here; it is cleared to empty in
                    // the image step below.
                    if (min != null) {
                        String title = min.getTitle();
                        boolean isforegift = true;

                        Spannable sp =
                                SpannableUtils.createSpannable(fragment.getActivity(), title,
                                        isforegift, R.drawable.sale,
                                        R.drawable.left_tag, 80, 35);
                        viewHolder.titleText.setText(sp);

                    }

                    viewHolder.foregiftText.setVisibility(View.VISIBLE);
                    String forgift = PriceFormatter.formatPrice(foregift_fee);
                    viewHolder.foregiftText.setText("押金：\u00A5" + forgift + "元");
                } else {
                    if (min != null) {
                        String title = min.getTitle();
                        boolean isforegift =
                                false;

                        Spannable sp =
                                SpannableUtils.createSpannable(fragment.getActivity(), title,
                                        isforegift, R.drawable.sale,
                                        R.drawable.left_tag, 80, 35);
                        viewHolder.titleText.setText(sp);
                    }
                    viewHolder.foregiftText.setVisibility(View.GONE);
                }

                // The image URL is the first entry of getImage(), which must have at least one
                // element. Missing product info clears the title and passes null to displayImage
                // for this row's image view.
                if (min != null) {

                    String[] s = min.getImage();

                    fragment.imageLoader.displayImage(s[0],viewHolder.productImage,fragment.imageOptions);

                } else {
                    viewHolder.titleText.setText("");
                    fragment.imageLoader.displayImage(null,viewHolder.productImage,fragment.imageOptions);
                }


                // The status text comes straight from the trade; status code 8 shows statusMarker
                // and every other code hides it.
                tradeStatus = fragment.trades.get(position).getTradeStatus();
                tradeStatusText =
                        fragment.trades.get(position).getTradeStatusTxt();
                viewHolder.statusText.setText(tradeStatusText);
                if (tradeStatus == 8) {
                    viewHolder.statusMarker.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.statusMarker.setVisibility(View.GONE);
                }

                // 取消訂單
                if (!primaryButtonShown) {
                    // Cancel is the first action checked, with both slot flags just cleared, so
                    // when its flag is set it takes the primary slot.
                    if (hasCancelButton) {
                        viewHolder.primaryButton.setText("取消订单");
                        viewHolder.primaryButton.setVisibility(View.VISIBLE);
                        viewHolder.primaryButton
                                .setOnClickListener(new TradeRemindClickListener(this,
                                        position));
                        primaryButtonShown = true;
                    } else {
                        viewHolder.primaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!secondaryButtonShown) {
                        if (hasCancelButton) {
                            viewHolder.secondaryButton.setText("取消订单");
                            viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                            viewHolder.secondaryButton.setOnClickListener(
                                    new TradeContactClickListener(this, position));
                            secondaryButtonShown = true;
                        } else {
                            viewHolder.secondaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // 馬上付款
                if (!primaryButtonShown) {
                    // Pay, like cancel and rating, prefers the primary slot and falls back to
                    // secondary. For example, with both cancel and pay set, cancel takes primary
                    // and pay lands in secondary with TradeActionIndexClickListener.
                    if (hasPayButtons) {
                        viewHolder.primaryButton.setText("马上付款");
                        viewHolder.primaryButton.setVisibility(View.VISIBLE);
                        viewHolder.primaryButton.setOnClickListener(
                                new TradeActionClickListener2(this, position));
                        primaryButtonShown = true;
                    } else {
                        viewHolder.primaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!secondaryButtonShown) {
                        if (hasPayButtons) {
                            viewHolder.secondaryButton.setText("马上付款");
                            viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                            viewHolder.secondaryButton.setOnClickListener(
                                    new TradeActionIndexClickListener(this, position));
                            secondaryButtonShown = true;
                        } else {
                            viewHolder.secondaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // 點評曬單
                if (!primaryButtonShown) {
                    // Rating is the last action that prefers primary; when both slots are already
                    // taken, this block changes nothing.
                    if (hasNewRateLink) {
                        viewHolder.primaryButton.setText("评价晒单");
                        viewHolder.primaryButton.setVisibility(View.VISIBLE);
                        viewHolder.primaryButton.setOnClickListener(
                                new CommentsClickListener(this));
                        primaryButtonShown = true;
                    } else {
                        viewHolder.primaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!secondaryButtonShown) {
                        if (hasNewRateLink) {
                            viewHolder.secondaryButton.setText("评价晒单");
                            viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                            viewHolder.secondaryButton.setOnClickListener(
                                    new CommentsIndexClickListener(this));
                            secondaryButtonShown = true;
                        } else {
                            viewHolder.secondaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // 再次購買
                if (!secondaryButtonShown) {
                    // From this block on, actions prefer the secondary slot and fall back to
                    // primary. Example with only apply-refund and confirm-receiving set: the first
                    // three blocks hide primary, this block hides secondary, after-sale takes
                    // secondary and confirm-receiving takes primary.
                    if (hasBuyAgainButton) {
                        viewHolder.secondaryButton.setText("再次购买");
                        viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                        viewHolder.secondaryButton.setOnClickListener(
                                new StoreDetailClickListener(this, position));
                        secondaryButtonShown = true;
                    } else {
                        viewHolder.secondaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!primaryButtonShown) {
                        if (hasBuyAgainButton) {
                            viewHolder.primaryButton.setText("再次购买");
                            viewHolder.primaryButton.setVisibility(View.VISIBLE);
                            viewHolder.primaryButton.setOnClickListener(
                                    new StoreDetailIndexClickListener(this, position));
                            primaryButtonShown = true;
                        } else {
                            viewHolder.primaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // 售後申請
                if (!secondaryButtonShown) {
                    // A block either shows its button or hides the slot it checked, and it only
                    // ever hides an unclaimed slot, so a button shown earlier is never hidden
                    // later. Both slots get a visibility call on every bind, which resets recycled
                    // rows.
                    if (hasApplyRefundLink) {
                        viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                        viewHolder.secondaryButton.setText("申请售后");
                        viewHolder.secondaryButton.setOnClickListener(
                                new AfterSaleClickListener(this, position));
                        secondaryButtonShown = true;
                    } else {
                        viewHolder.secondaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!primaryButtonShown) {
                        if (hasApplyRefundLink) {
                            viewHolder.primaryButton.setVisibility(View.VISIBLE);
                            viewHolder.primaryButton.setText("申请售后");
                            viewHolder.primaryButton.setOnClickListener(
                                    new AfterSaleApplyClickListener(this, position));
                            primaryButtonShown = true;
                        } else {
                            viewHolder.primaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // 確認收貨
                if (!secondaryButtonShown) {
                    // When both slots are full, this action and restore-goods are skipped without
                    // any change, so a row shows at most two actions.
                    if (hasConfirmReceivingButton) {
                        viewHolder.secondaryButton.setText("确认收货");
                        viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                        viewHolder.secondaryButton.setOnClickListener(
                                new ConfirmTradeClickListener(this, position));
                        secondaryButtonShown = true;
                    } else {
                        viewHolder.secondaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!primaryButtonShown) {
                        if (hasConfirmReceivingButton) {
                            viewHolder.primaryButton.setText("确认收货");
                            viewHolder.primaryButton.setVisibility(View.VISIBLE);
                            viewHolder.primaryButton.setOnClickListener(
                                    new ConfirmTradeAltClickListener(this, position));
                            primaryButtonShown = true;
                        } else {
                            viewHolder.primaryButton.setVisibility(View.GONE);
                        }
                    }
                }
                // 返還裝備
                if (!secondaryButtonShown) {
                    if (hasRestoreGoodsButton) {
                        viewHolder.secondaryButton.setText("返还装备");
                        viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                        viewHolder.secondaryButton.setOnClickListener(
                                new ReturnProductClickListener(this, position));
                        secondaryButtonShown = true;
                    } else {
                        viewHolder.secondaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!primaryButtonShown) {
                        if (hasRestoreGoodsButton) {
                            viewHolder.primaryButton.setText("返还装备");
                            viewHolder.primaryButton.setVisibility(View.VISIBLE);
                            viewHolder.primaryButton.setOnClickListener(
                                    new ReturnProductSecondClickListener(this, position));
                            primaryButtonShown = true;
                        } else {
                            viewHolder.primaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // 設置Tie列表

                tradeTies =
                        fragment.trades.get(position).getSubOrders()
                                .get(0).getTradeTies();
                // The single sub-order's ties go into a horizontal list that gets a new layout
                // manager and a new TieAdapter on every bind; a null or empty list hides the tie
                // area.
                if (tradeTies == null || tradeTies.size() == 0) {
                    viewHolder.tieLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.tieLayout.setVisibility(View.VISIBLE);

                    LinearLayoutManager manager = new LinearLayoutManager(fragment.
                            getActivity());
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    viewHolder.tieList.setLayoutManager(manager);
                    TieAdapter adapter = new TieAdapter(fragment, fragment.getActivity(),
                            tradeTies);
                    viewHolder.tieList.setAdapter(adapter);
                }
                break;

            case TRADE_ROW_TYPE:
                // Multi layout, for zero or several sub-orders; this branch never indexes a single
                // sub-order directly.
                viewHolder = (OrderItemViewHolder) convertView.getTag();
                String tradeID1 =
                        fragment.trades.get(position).getTradeID();
                viewHolder.tradeIdText.setText("订单号：" + tradeID1);
                // 多商品訂單
                subOrders = fragment.trades.get(position).getSubOrders();

                /* 初始化為空，update之前clear數據源 */
                allGives = new ArrayList<>();
                // The trade-level gift list must still be non-null, while a sub-order's gift list
                // may be null or empty and null entries in it are skipped.
                tradeGives =
                        fragment.trades.get(position).getTradeGives();
                for (int i = 0; i < tradeGives.size(); i++) {
                    allGives.add(tradeGives.get(i));
                }

                // Gifts of every sub-order are appended, in sub-order order, after the trade-level
                // ones; for example, 1 trade gift plus sub-orders with 2 and 0 gifts gives 3 rows.
                for (int i = 0; i < subOrders.size(); i++) {
                    List<TradeGive> tradeGiveList =
                            subOrders.get(i).getTradeGives();
                    if (tradeGiveList != null && tradeGiveList.size() != 0) {
                        for (int j = 0; j < tradeGiveList.size(); j++) {
                            TradeGive tradeGive = tradeGiveList.get(j);
                            if (tradeGive != null) {
                                allGives.add(tradeGive);
                            }
                        }
                    }
                }

                // 一個訂單有多個商品的情況，訂單中包含所有贈品
                if (allGives == null || allGives.size() == 0) {
                    // With zero gifts across the trade and all sub-orders, the gift area is
                    // hidden.
                    viewHolder.giveLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.giveLayout.setVisibility(View.VISIBLE);

                    /*
                     * Update gift goods names and display of up-down switch.
					 * Note, removeAllViews() first to avoid duplicate views.
					 */

                    viewHolder.giveContainer.removeAllViews();
                    // 顯示贈品信息

                    viewHolder.giveCountText.setText("" + "赠品" + "*"
                            + allGives.size());

                    for (int i = 0; i < allGives.size(); i++) {
                        String name = allGives.get(i).getGiveName();
                        LayoutInflater flater =
                                LayoutInflater.from(fragment.getActivity());
                        View modelLayout = flater
                                .inflate(R.layout.view_list_item_gift_layout, null,
                                        false);
                        giveNameView = (TextView) modelLayout
                                .findViewById(R.id.giveNameTxtView);
                        giveNameView.setText(name);
                        viewHolder.giveContainer.addView(modelLayout);
                    }
                    firstGiveNameView = (TextView) viewHolder.giveContainer
                            .getChildAt(0).findViewById(R.id.giveNameTxtView);

                    // As in the single layout, only the first gift row stays visible after
                    // binding.
                    for (int i = 0; i < allGives.size(); i++) {
                        if (i != 0) {
                            viewHolder.giveContainer.getChildAt(i)
                                    .setVisibility(View.GONE);
                        }
                    }
                    // Multi rows use ExpandSubOrdersListener, because GiveExpandListener counts
                    // only the trade's and the first sub-order's gifts and would not match the
                    // rows added here.
                    viewHolder.giveLayout.setOnClickListener(
                            new ExpandSubOrdersListener(this, position));
                }


                // The paid total is the trade-level amount, not a sum over sub-orders.
                String tradeTotal1 = PriceFormatter.formatPrice(fragment.trades.get(position).getPaymentTotals_fee());
                viewHolder.paymentText.setText("实付款：\u00A5" + tradeTotal1 + "元");


                // Non-empty sub-orders get a horizontal list and a touch listener bound to this
                // position. Otherwise both the adapter and the touch listener are cleared, so a
                // recycled view keeps neither from its previous row.
                if (subOrders != null && subOrders.size() != 0) {

                    LinearLayoutManager manager = new LinearLayoutManager(fragment.
                            getActivity());
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    viewHolder.subOrderList.setLayoutManager(manager);
                    SubOrderAdapter adapter = new SubOrderAdapter(fragment, fragment.
                            getActivity(), subOrders);
                    viewHolder.subOrderList.setAdapter(adapter);
                    viewHolder.subOrderList.setOnTouchListener(
                            new TradeDetailTouchListener(this, position));

                } else {
                    viewHolder.subOrderList.setAdapter(null);
                    viewHolder.subOrderList.setOnTouchListener(null);
                }
                tradeStatus = fragment.trades.get(position).getTradeStatus();
                tradeStatusText =
                        fragment.trades.get(position).getTradeStatusTxt();
                viewHolder.statusText.setText(tradeStatusText);


                // Status code 8 toggles the marker, as in the single layout.
                if (tradeStatus == 8) {
                    viewHolder.statusMarker.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.statusMarker.setVisibility(View.GONE);
                }

                // 取消訂單
                if (!primaryButtonShown) {
                    // Same slot priority as the single layout, but each action and slot has its
                    // own listener class here.
                    if (hasCancelButton) {
                        viewHolder.primaryButton.setText("取消订单");
                        viewHolder.primaryButton.setVisibility(View.VISIBLE);
                        viewHolder.primaryButton
                                .setOnClickListener(new TradeActionClickListener(this,
                                        position));
                        primaryButtonShown = true;
                    } else {
                        viewHolder.primaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!secondaryButtonShown) {
                        if (hasCancelButton) {
                            viewHolder.secondaryButton.setText("取消订单");
                            viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                            viewHolder.secondaryButton.setOnClickListener(
                                    new TradeCancelClickListener(this, position));
                            secondaryButtonShown = true;
                        } else {
                            viewHolder.secondaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // 馬上付款
                if (!primaryButtonShown) {
                    if (hasPayButtons) {
                        viewHolder.primaryButton.setText("马上付款");
                        viewHolder.primaryButton.setVisibility(View.VISIBLE);
                        viewHolder.primaryButton.setOnClickListener(
                                new StartTradeTaskClickListener(this, position));
                        primaryButtonShown = true;
                    } else {
                        viewHolder.primaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!secondaryButtonShown) {
                        if (hasPayButtons) {
                            viewHolder.secondaryButton.setText("马上付款");
                            viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                            viewHolder.secondaryButton.setOnClickListener(
                                    new TradeRequestClickListener(this, position));
                            secondaryButtonShown = true;
                        } else {
                            viewHolder.secondaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // 點評曬單
                if (!primaryButtonShown) {
                    if (hasNewRateLink) {
                        viewHolder.primaryButton.setText("评价晒单");
                        viewHolder.primaryButton.setVisibility(View.VISIBLE);
                        viewHolder.primaryButton.setOnClickListener(
                                new ShowCommentsClickListener(this));
                        primaryButtonShown = true;
                    } else {
                        viewHolder.primaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!secondaryButtonShown) {
                        if (hasNewRateLink) {
                            viewHolder.secondaryButton.setText("评价晒单");
                            viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                            viewHolder.secondaryButton.setOnClickListener(
                                    new ShowCommentsAltClickListener(this));
                            secondaryButtonShown = true;
                        } else {
                            viewHolder.secondaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // 再次購買
                if (!secondaryButtonShown) {
                    if (hasBuyAgainButton) {
                        viewHolder.secondaryButton.setText("再次购买");
                        viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                        viewHolder.secondaryButton.setOnClickListener(
                                new ProductDetailClickListener(this, position));
                        secondaryButtonShown = true;
                    } else {
                        viewHolder.secondaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!primaryButtonShown) {
                        if (hasBuyAgainButton) {
                            viewHolder.primaryButton.setText("再次购买");
                            viewHolder.primaryButton.setVisibility(View.VISIBLE);
                            viewHolder.primaryButton.setOnClickListener(
                                    new ProductDetailAltClickListener(this, position));
                            primaryButtonShown = true;
                        } else {
                            viewHolder.primaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // 售後申請
                if (!secondaryButtonShown) {
                    if (hasApplyRefundLink) {
                        viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                        viewHolder.secondaryButton.setText("申请售后");
                        viewHolder.secondaryButton.setOnClickListener(
                                new ApplyAfterSaleClickListener(this, position));
                        secondaryButtonShown = true;
                    } else {
                        viewHolder.secondaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!primaryButtonShown) {
                        if (hasApplyRefundLink) {
                            viewHolder.primaryButton.setVisibility(View.VISIBLE);
                            viewHolder.primaryButton.setText("申请售后");
                            viewHolder.primaryButton.setOnClickListener(
                                    new ApplyAfterSaleAltClickListener(this, position));
                            primaryButtonShown = true;
                        } else {
                            viewHolder.primaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // 確認收貨
                if (!secondaryButtonShown) {
                    if (hasConfirmReceivingButton) {
                        viewHolder.secondaryButton.setText("确认收货");
                        viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                        viewHolder.secondaryButton.setOnClickListener(
                                new ExecuteTradeTaskClickListener(this, position));
                        secondaryButtonShown = true;
                    } else {
                        viewHolder.secondaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!primaryButtonShown) {
                        if (hasConfirmReceivingButton) {
                            viewHolder.primaryButton.setText("确认收货");
                            viewHolder.primaryButton.setVisibility(View.VISIBLE);
                            viewHolder.primaryButton.setOnClickListener(
                                    new ExecuteTradeTaskAltClickListener(this, position));
                            primaryButtonShown = true;
                        } else {
                            viewHolder.primaryButton.setVisibility(View.GONE);
                        }
                    }
                }
                // 返還裝備
                if (!secondaryButtonShown) {
                    // Restore-goods reuses the same two listener classes as the single layout.
                    if (hasRestoreGoodsButton) {
                        viewHolder.secondaryButton.setText("返还装备");
                        viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                        viewHolder.secondaryButton.setOnClickListener(
                                new ReturnProductClickListener(this, position));
                        secondaryButtonShown = true;
                    } else {
                        viewHolder.secondaryButton.setVisibility(View.GONE);
                    }
                } else {
                    if (!primaryButtonShown) {
                        if (hasRestoreGoodsButton) {
                            viewHolder.primaryButton.setText("返还装备");
                            viewHolder.primaryButton.setVisibility(View.VISIBLE);
                            viewHolder.primaryButton.setOnClickListener(
                                    new ReturnProductSecondClickListener(this, position));
                            primaryButtonShown = true;
                        } else {
                            viewHolder.primaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // 設置Tie列表
                allTradeTies = new ArrayList<>();
                // Ties from all sub-orders are merged into a fresh list, skipping null lists and
                // null entries, so the tie area shows the whole trade's ties in sub-order order.
                for (int i = 0; i < subOrders.size(); i++) {
                    List<TradeTie> tradeTieList =
                            subOrders.get(i).getTradeTies();
                    if (tradeTieList != null && tradeTieList.size() != 0) {
                        for (int j = 0; j < tradeTieList.size(); j++) {
                            TradeTie tradeTie = tradeTieList.get(j);
                            if (tradeTie != null) {
                                allTradeTies.add(tradeTie);
                            }
                        }
                    }
                }

                if (allTradeTies == null || allTradeTies.size() == 0) {
                    viewHolder.tieLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.tieLayout.setVisibility(View.VISIBLE);

                    LinearLayoutManager manager = new LinearLayoutManager(fragment.
                            getActivity());
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    viewHolder.tieList.setLayoutManager(manager);
                    // A new layout manager and a new TieAdapter are created on every bind, as in
                    // the single layout.
                    TieAdapter adapter = new TieAdapter(fragment, fragment.getActivity(),
                            allTradeTies);
                    viewHolder.tieList.setAdapter(adapter);

                }
                break;
        }

        // Returns the holder's rootView rather than convertView, so the list displays whatever
        // view the holder recorded for this row.
        return viewHolder.rootView;
    }


}
