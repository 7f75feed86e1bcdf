/*
 * Binds each trade in the owning fragment's list to one of two row layouts, chosen by whether the
 * trade has exactly one sub-order. getView inflates a layout only for a fresh row, and the holder
 * attaches itself as the view's tag. It then fills the holder from the trade: id, amounts, status,
 * a give list collapsed to its first entry, a horizontal strip of ties and, for multi rows, a
 * strip of sub-order images. Buttons and the give section get per-position listeners that read
 * back through this adapter to the fragment's trades. The give toggle listeners also rewrite the
 * shared subOrders and tradeGives fields.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
 * Trade list adapter for TradeListFragment2, with one row per entry in owner.trades. Fields such
 * as holder, allGives, firstGiveNameView and giveNameView are overwritten on every getView call,
 * so they hold the most recently bound row.
 */
class TradeListAdapter3 extends BaseAdapter {

    //region ========================成员变量========================
    final TradeListFragment2 owner;
    /**
     * Sub-orders of the last multi row bound; MultiGiveToggleListener also writes this field on
     * each tap.
     */
    List<SubOrder> subOrders;
    private List<TradeTie> tradeTies;
    /**
     * Order-level gives of the last row bound; both give toggle listeners overwrite it on each
     * tap.
     */
    List<TradeGive> tradeGives;
    /**
     * Holder of the row being bound, read back from the view's tag at the start of each case.
     */
    private TradeListItemHolder holder;

    /**
     * Status code of the last bound row; only the status text is put on screen.
     */
    private int tradeStatus;
    private String tradeStatusText;

    /**
     * Order-level gives followed by sub-order gives for the row being bound. Its size drives the
     * count label and the number of inflated give items.
     */
    private ArrayList<TradeGive> allGives;
    /**
     * Ties gathered from every sub-order of a multi row, shown as one strip.
     */
    private List<TradeTie> allTradeTies;

    /**
     * Name views of the first and the most recently inflated give items. The toggle listeners look
     * up their own name views instead of reading these.
     */
    TextView firstGiveNameView;
    TextView giveNameView;

    //endregion

    //region ========================构造函数========================

    TradeListAdapter3(TradeListFragment2 owner){
        // Every lookup of trades, the activity and the image loader goes through this owner.
        this.owner = owner;
    }

    //endregion

    //region ========================覆写方法========================

    @Override
    public int getViewTypeCount() {
        // Two layouts, matching the two values getItemViewType returns, so ListView recycles each
        // view only into rows of the same type.
        return 2;
    }

    @Override
    public int getCount() {
        // Reads the fragment's list on every call instead of keeping a copy.
        return owner.trades.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; callers that need a trade read owner.trades directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 依据订单的子订单数来设定不同的item布局
     <p>
     * 0 表示只有一个子订单的布局
     * 1 表示有多个子订单的布局
     */
    @Override
    public int getItemViewType(int position) {
        // Example: one sub-order gives type 0, while two sub-orders, and also zero, give type 1.
        if (owner.trades.get(position).getSubOrders().size() == 1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

        // Only a fresh row is inflated. A recycled convertView already carries its holder as its
        // tag, and ListView hands back views of the same type.
        if(convertView==null){
            switch (type){
                case 0:
                    convertView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.trade_item_single_good, null);
                    // The new holder is not kept here. Its constructor injects the views and
                    // stores itself as the view's tag, where the switch below reads it back.
                    new TradeListItemHolder(this,convertView);
                    break;
                case 1:
                    convertView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.trade_item_tuocheng, null);
                    new TradeListItemHolder(this,convertView);
                    break;
                default:
                    break;
            }
        }

        // Both flags are Boolean objects unboxed by the if tests below, so the trade has to supply
        // non-null values for them.
        Boolean hasNewRateLink = owner.trades.get(position).getHasNewRateLink();
        owner.trades.get(position).getHasPayButtons();
        owner.trades.get(position).getHasConfirmReceivingButton();
        Boolean hasRestoreGoodsButton = owner.trades.get(position).getHasRestoreGoodsButton();
        owner.trades.get(position).getHasBuyAgainButton();
        owner.trades.get(position).getHasCancelButton();
        owner.trades.get(position).getHasApplyRefundLink();
        owner.trades.get(position).getHasSubTractsLink();


        switch (type){

            case 0:

                //region ========================订单列表界面 单独产品处理========================

                holder = (TradeListItemHolder) convertView.getTag();
                String tradeId=owner.trades.get(position).getTradeID();
                holder.tradeIdText.setText("订单号："+tradeId);
                String paymentTotals_fee=PriceFormatter.formatPrice(owner.trades.get(position).getPaymentTotals_fee());
                holder.paymentText.setText("实付款：¥"+paymentTotals_fee+"元");

                //region============赠品处理============

                allGives = new ArrayList<TradeGive>();
                // Order-level gives come first, then those of the single sub-order; this order
                // fixes the child indexes the toggle listener relies on.
                tradeGives=owner.trades.get(position).getTradeGives();
                for (int l=0;l<tradeGives.size();l++){
                    TradeGive tradeGive=tradeGives.get(l);
                    allGives.add(tradeGive);
                }
                // Type 0 guarantees exactly one sub-order, so index 0 is its only entry. Its give
                // list must be non-null, and null entries are kept.
                List<TradeGive> singletradeGives=owner.trades.get(position).getSubOrders().get(0).getTradeGives();
                for (int k=0;k<singletradeGives.size();k++){
                    TradeGive singlegive=singletradeGives.get(k);
                    allGives.add(singlegive);
                }


                // Example: two order gives and one sub-order give produce a count label of 3 and
                // three inflated items.
                if (allGives!=null&&allGives.size()!=0){
                    holder.giveSection.setVisibility(View.VISIBLE);
                    // A recycled row still holds the give items of its previous trade, so they are
                    // removed before this trade's items are added.
                    holder.giveList.removeAllViews();
                    holder.giveCountText.setText("赠品*" + allGives.size());
                    for (int m = 0; m < allGives.size(); m++) {
                        String groupName = allGives.get(m).getGiveName();
                        View item = LayoutInflater.from(owner.getActivity()).inflate(R.layout.trade_detail_give_item, null, false);
                        giveNameView = (TextView) item.findViewById(R.id.tv_give_name);
                        giveNameView.setText(groupName);
                        holder.giveList.addView(item);
                    }
                    // The first item stays visible as the collapsed preview. Every later item
                    // starts hidden until the toggle listener shows it.
                    View first=holder.giveList.getChildAt(0);
                    firstGiveNameView=(TextView)first.findViewById(R.id.tv_give_name);
                    for (int i = 0; i < allGives.size(); i++) {
                        if (i != 0) {
                            View giveItem = holder.giveList.getChildAt(i);
                            giveItem.setVisibility(View.GONE);
                        }
                    }

                    // A new listener per bind replaces any left by an earlier trade. Its expanded
                    // flag therefore starts as collapsed, matching the items hidden just above.
                    holder.giveSection.setOnClickListener(new SingleGiveToggleListener(this,position));
                }else{
                    holder.giveSection.setVisibility(View.GONE);
                }

                //endregion

                int num=owner.trades.get(position).getSubOrders().get(0).getNum();
                // A quantity of 0 leaves numText empty.
                if (num!=0){
                    holder.numText.setText("x" + num);
                }else{
                    holder.numText.setText("");
                }

                // Price, deposit and product come from the single sub-order, not from the trade
                // total shown above.
                String price_fee=PriceFormatter.formatPrice(owner.trades.get(position).getSubOrders().get(0).getPrice_fee());
                holder.priceText.setText("¥" + price_fee + "元");

                Double foregift_fee=owner.trades.get(position).getSubOrders().get(0).getForegift_fee();
                Product_min product_min=owner.trades.get(position).getSubOrders().get(0).getProductInfo();
                // foregift_fee is a Double unboxed for this comparison. A nonzero deposit picks
                // the title variant built with the flag true and shows the deposit line, while
                // zero hides it.
                if (foregift_fee!=0){
                    if (product_min!=null){
                        String title=product_min.getTitle();
                        Spannable spantext = SpannableUtils.createSpannable(owner.getActivity(), title, true,
                                R.drawable.trade_title_deposit_icon_01c3, R.drawable.trade_title_store_icon_01c4, 80, 35);
                        holder.productTitleText.setText(spantext);
                    }
                    holder.foregiftText.setVisibility(View.VISIBLE);
                    String pledge_fee=PriceFormatter.formatPrice(foregift_fee);
                    holder.foregiftText.setText("押金：¥" + pledge_fee+"元");
                }else{
                    // Without product info the title is left as it was here and cleared further
                    // down.
                    if (product_min!=null){
                        String title=product_min.getTitle();
                        Spannable spantext = SpannableUtils.createSpannable(owner.getActivity(), title, false,
                                R.drawable.trade_title_deposit_icon_01c3, R.drawable.trade_title_store_icon_01c4, 80, 35);
                        holder.productTitleText.setText(spantext);
                    }
                    holder.foregiftText.setVisibility(View.GONE);
                }

                // url[0] requires the product to have at least one image. Without product info,
                // the image and title are cleared.
                if (product_min!=null) {
                    String[] url = product_min.getImage();
                    owner.imageLoader.displayImage(url[0], holder.productImage, owner.imageOptions);
                }else{
                    holder.productTitleText.setText("");
                    owner.imageLoader.displayImage(null, holder.productImage, owner.imageOptions);
                }

                // Only the status text reaches the view.
                tradeStatus=owner.trades.get(position).getTradeStatus();
                tradeStatusText=owner.trades.get(position).getTradeStatusTxt();
                holder.statusText.setText(tradeStatusText);
                // The toggle icon is hidden for both row types.
                holder.toggleIcon.setVisibility(View.GONE);
                // Each flag either shows its button with a listener built for this bind or hides
                // the button.
                if (hasRestoreGoodsButton){
                    holder.restoreText.setText("返还装备");
                    holder.restoreText.setVisibility(View.VISIBLE);
                    holder.restoreText.setOnClickListener(new SingleRestoreGoodsClickListener(this,position));
                }else{
                    holder.restoreText.setVisibility(View.GONE);
                }
                if (hasNewRateLink){
                    holder.rateText.setText("评价晒单");
                    holder.rateText.setVisibility(View.VISIBLE);
                    // The comment listener takes no position, so every row opens the same comments
                    // screen.
                    holder.rateText.setOnClickListener(new SingleCommentClickListener(this));
                }else{
                    holder.rateText.setVisibility(View.GONE);
                }


                //region ========================处理订单中的关联信息========================

                tradeTies= owner.trades.get(position).getSubOrders().get(0).getTradeTies();

                // Only the single sub-order's ties are shown. A new horizontal layout manager and
                // adapter are set on every bind, replacing those of the previous trade.
                if (tradeTies!=null&&tradeTies.size()!=0){

                    holder.tieContainer.setVisibility(View.VISIBLE);

                    LinearLayoutManager layoutManager5=new LinearLayoutManager(owner.getActivity());
                    layoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.tieRecycler.setLayoutManager(layoutManager5);
                    // 设置Adapter
                    holder.tieRecycler.setAdapter(new TieAdapter2(owner,owner.getActivity(),tradeTies));

                }else{
                    // 没有信息时隐藏该部分
                    holder.tieContainer.setVisibility(View.GONE);
                }


                //endregion


                //endregion

                break;
            case 1:

                //region ========================订单列表界面 多个产品处理========================

                holder = (TradeListItemHolder) convertView.getTag();
                String tradeIds=owner.trades.get(position).getTradeID();
                holder.tradeIdText.setText("订单号：" + tradeIds);

                // Stored in the shared field and used below for the gives, the sub-order strip and
                // the ties.
                subOrders = owner.trades.get(position).getSubOrders();

                //region============赠品处理============

                 allGives = new ArrayList<TradeGive>();
                 // Unlike type 0, this collects gives from every sub-order, skipping null lists
                 // and null entries. The order-level list itself must still be non-null.
                 tradeGives = owner.trades.get(position).getTradeGives();
                for (int j = 0; j < tradeGives.size(); j++) {
                    TradeGive tradeGive = tradeGives.get(j);
                    allGives.add(tradeGive);
                }

                for (int a=0;a<subOrders.size();a++){
                    // Reuses the local declared in case 0: both cases share one switch block
                    // scope, and the variable is assigned here before any read.
                    singletradeGives=subOrders.get(a).getTradeGives();
                    if (singletradeGives!=null&&singletradeGives.size()!=0){
                        for (int k=0;k<singletradeGives.size();k++){
                            TradeGive singlegive=singletradeGives.get(k);
                            if (singlegive!=null){
                                allGives.add(singlegive);
                            }
                        }
                    }
                }

                // Example: one order give plus sub-orders with two and zero gives produce a count
                // label of 3.
                if (allGives!=null&&allGives.size()!=0){
                    holder.giveSection.setVisibility(View.VISIBLE);
                    holder.giveList.removeAllViews();
                    holder.giveCountText.setText("赠品*" + allGives.size());
                    for (int i = 0; i < allGives.size(); i++) {
                        String groupName = allGives.get(i).getGiveName();
                        View item = LayoutInflater.from(owner.getActivity()).inflate(R.layout.trade_detail_give_item, null, false);
                        giveNameView = (TextView) item.findViewById(R.id.tv_give_name);
                        giveNameView.setText(groupName);
                        holder.giveList.addView(item);
                    }
                    View first=holder.giveList.getChildAt(0);
                    firstGiveNameView=(TextView)first.findViewById(R.id.tv_give_name);
                    for (int m = 0; m < allGives.size(); m++) {
                        if (m != 0) {
                            View giveItem = holder.giveList.getChildAt(m);
                            giveItem.setVisibility(View.GONE);
                        }
                    }

                    // Paired with MultiGiveToggleListener, which rebuilds the list by the same
                    // rules so its child indexes match these items.
                    holder.giveSection.setOnClickListener(new MultiGiveToggleListener(this,position));

                }else{
                    holder.giveSection.setVisibility(View.GONE);
                }

                //endregion

                String typelPaymentTotals_fee=PriceFormatter.formatPrice(owner.trades.get(position).getPaymentTotals_fee());
                holder.paymentText.setText("实付款：¥" + typelPaymentTotals_fee + "元");

                // The strip is rebound only when sub-orders exist. Otherwise the recycler's
                // adapter and touch listener are cleared.
                if (subOrders!=null&&subOrders.size()!=0) {
                    LinearLayoutManager mlayoutManager=new LinearLayoutManager(owner.getActivity());
                    mlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.subOrderRecycler.setLayoutManager(mlayoutManager);
                    // 设置Adapter
                    holder.subOrderRecycler.setAdapter(new SubOrderAdapter4(owner,owner.getActivity(),subOrders));
                    // The touch listener sits on the whole strip, so a tap anywhere on it opens
                    // the trade's detail screen, not a single sub-order.
                    holder.subOrderRecycler.setOnTouchListener(new TradeDetailTouchListener2(this,position));
                }else{
                    holder.subOrderRecycler.setAdapter(null);
                    holder.subOrderRecycler.setOnTouchListener(null);
                }

                tradeStatus=owner.trades.get(position).getTradeStatus();
                tradeStatusText=owner.trades.get(position).getTradeStatusTxt();
                holder.statusText.setText(tradeStatusText);
                holder.toggleIcon.setVisibility(View.GONE);
                if (hasRestoreGoodsButton){
                    holder.restoreText.setText("返还装备");
                    holder.restoreText.setVisibility(View.VISIBLE);
                    holder.restoreText.setOnClickListener(new MultiRestoreGoodsClickListener(this, position));
                }else{
                    holder.restoreText.setVisibility(View.GONE);
                }
                if (hasNewRateLink){
                    holder.rateText.setText("评价晒单");
                    holder.rateText.setVisibility(View.VISIBLE);
                    holder.rateText.setOnClickListener(new MultiCommentClickListener(this));
                }else{
                    holder.rateText.setVisibility(View.GONE);
                }

                //region ========================处理订单中的关联信息========================

                allTradeTies = new ArrayList<TradeTie>();
                // Merges the ties of all sub-orders into a single strip, skipping empty lists and
                // null entries.
                for (int k =0;k<subOrders.size();k++){
                    List<TradeTie> subTradeTies= subOrders.get(k).getTradeTies();
                    if (subTradeTies==null||subTradeTies.size()==0){
                        continue;
                    }
                    for (int l=0;l<subTradeTies.size();l++){
                        TradeTie tradeTie=subTradeTies.get(l);
                        if (tradeTie!=null){
                            allTradeTies.add(tradeTie);
                        }
                    }
                }

                // Example: sub-orders with one tie and two ties produce a strip of three.
                if (allTradeTies !=null&& allTradeTies.size()!=0){

                    holder.tieContainer.setVisibility(View.VISIBLE);

                    LinearLayoutManager layoutManager5=new LinearLayoutManager(owner.getActivity());
                    layoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.tieRecycler.setLayoutManager(layoutManager5);
                    // 设置Adapter
                    holder.tieRecycler.setAdapter(new TieAdapter2(owner,owner.getActivity(), allTradeTies));

                }else{
                    // 没有信息时隐藏该部分
                    holder.tieContainer.setVisibility(View.GONE);
                }


                //endregion

                //endregion

                break;
            default:
                break;
        }

        // Returns the holder's root, which is the convertView inflated or recycled above.
        return holder.itemView;
    }

    //endregion

}
