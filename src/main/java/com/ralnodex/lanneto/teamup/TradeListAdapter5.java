/*
 * Feeds NotTakeOrderFragment's trades to a ListView using two row layouts: trades with exactly one
 * sub-order get the single-item layout, and all others get the group layout. Each getView fills
 * order id, paid total, gifts, status buttons and tied products, and attaches new listener objects
 * carrying this adapter and the row position. The listeners reach the fragment through
 * owner.owner. showCancelDialog builds a fresh dialog per call and stores its views in fields that
 * the dialog's listeners read back through this adapter.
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
import com.lanneto.http.rq.Trade;
import com.lanneto.http.rq.TradeGive;
import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.SpannableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the not-taken order list in NotTakeOrderFragment. It reads rows straight from
 * owner.trades and keeps per-bind state (gifts, dialog) in shared fields that
 * its listeners read later.
 */
class TradeListAdapter5 extends BaseAdapter {
  /**
   * Sub-orders of the latest group row bound. ExpandSubOrderGiftsListener also overwrites it on
   * each tap.
   */
  List<SubOrder> subOrders;
  private List<TradeTie> tradeTies;
  /**
   * Trade-level gifts of the latest row bound or gift list tapped; both expand listeners overwrite
   * it.
   */
  List<TradeGive> gifts;
  private LayoutInflater inflater;
  /**
   * Input of the latest cancel dialog, read by CancelReasonSubmitListener2 and changed by
   * ReasonTextWatcher.
   */
  EditText reasonInput;
  /**
   * The latest cancel dialog, closed by the dismiss and submit listeners. While it is still null,
   * showCancelDialog creates the inflater.
   */
  Dialog dialog;
  private RelativeLayout cancelRow;
  /**
   * Reason list of the latest dialog; ToggleCancelRowListener shows and hides it.
   */
  ListView reasonList;
  final NotTakeOrderFragment owner;
  /**
   * Holder of the row being bound. getView returns its itemView, so it is reassigned from the tag
   * on every call.
   */
  private OrderViewHolder holder;
  TextView firstGiftNameView;
  /**
   * Title view of the gift being inflated; after the loop it refers to the last gift's title.
   */
  TextView firstGiftName;
  private List<TradeTie> groupTradeTies;
  private int tradeStatus;
  private String statusText;
  /**
   * Combined gift list of the latest row bound; it is rebuilt on each bind.
   */
  private ArrayList<TradeGive> allGives;

  TradeListAdapter5(NotTakeOrderFragment owner) {
    this.owner = owner;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // Example: one sub-order gives type 0, while zero, two or three sub-orders give type 1.
    if (owner.trades.get(position).getSubOrders().size() == 1) {
      return 0;
    } else {
      return 1;
    }
  }

  @Override
  public int getCount() {
    // The row count reads owner.trades live, so a change to that list needs notifyDataSetChanged
    // before rows update.
    return owner.trades.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    int type = getItemViewType(position);
    // A layout is inflated only when ListView has no recycled view of this type. The
    // OrderViewHolder built for it must leave itself as the view's tag, because the bind switch
    // below reads it back with getTag.
    if (convertView == null) {
      switch (type) {
        case 0:
          convertView =
              LayoutInflater.from(owner.getActivity()).inflate(
                  R.layout.not_take_order_list_single_item, null);
          new OrderViewHolder(this, convertView);
          break;
        case 1:
          convertView =
              LayoutInflater.from(owner.getActivity()).inflate(
                  R.layout.not_take_order_list_group_item, null);
          new OrderViewHolder(this, convertView);
          break;
      }
    }
    // Of these flags, only the confirm-receipt and cancel values decide what the row shows.
    owner.trades.get(position).getHasNewRateLink();
    owner.trades.get(position).getHasPayButtons();
    Boolean hasConfirmReceivingButton =
        owner.trades.get(position).getHasConfirmReceivingButton();
    owner.trades.get(position).getHasRestoreGoodsButton();
    owner.trades.get(position).getHasBuyAgainButton();
    Boolean hasCancelButton = owner.trades.get(position).getHasCancelButton();
    owner.trades.get(position).getHasApplyRefundLink();
    owner.trades.get(position).getHasSubTractsLink();
    // 设置数据
    switch (type) {
      case 0:
        holder = (OrderViewHolder) convertView.getTag();// 取得ViewHolder对象，省去层层findViewById的步骤
        String nodeId = owner.trades.get(position).getTradeID();
        holder.shopName.setText("订单号：" + nodeId);
        String totalPaiedFee =
            PriceFormatter.formatPrice(owner.trades.get(position).getPaymentTotals_fee());
        holder.priceText.setText("实付款：" + "\u00A5" + totalPaiedFee + "元");
        // 赠品数据逻辑
        allGives = new ArrayList<TradeGive>();
        gifts = owner.trades.get(position).getTradeGives();
        for (int m = 0; m < gifts.size(); m++) {
          allGives.add(gifts.get(m));
        }
        List<TradeGive> subGives =
            owner.trades.get(position).getSubOrders().get(0).getTradeGives();
        for (int b = 0; b < subGives.size(); b++) {
          allGives.add(subGives.get(b));
        }
        if (allGives == null || allGives.size() == 0) {
          holder.expandLayout.setVisibility(View.GONE);
        } else {
          // The recycled row's old gift views are removed first, so child indexes 0..n-1 line up
          // with allGives, which the expand listener relies on.
          holder.expandLayout.setVisibility(View.VISIBLE);
          // 清除view
          holder.actionLayout.removeAllViews();
          // 设置赠品数量
          holder.expandText.setText("赠品*" + allGives.size());
          // 设置赠品名称
          for (int k = 0; k < allGives.size(); k++) {
            String giftName = allGives.get(k).getGiveName();
            View giftView =
                LayoutInflater.from(owner.getActivity()).inflate(R.layout.expandable_category_item,
                    null, false);
            firstGiftName = (TextView) giftView.findViewById(R.id.title);
            firstGiftName.setText(giftName);
            // 添加view
            holder.actionLayout.addView(giftView);
          }
          // 赠品文字
          firstGiftNameView =
              (TextView) holder.actionLayout.getChildAt(0).findViewById(R.id.title);
          // 隐藏除第一个以外LinearLayout的子View
          for (int k = 0; k < allGives.size(); k++) {
            // Every gift after the first starts hidden, giving the collapsed state that a new
            // ExpandGiftsListener assumes.
            if (k != 0) {
              holder.actionLayout.getChildAt(k).setVisibility(View.GONE);
            }
          }
          // 点击事件
          holder.expandLayout.setOnClickListener(new ExpandGiftsListener(this, position));
        }
        // A count of 0 leaves the quantity blank instead of showing x0; a count of 3 shows x3.
        int totalCount = owner.trades.get(position).getSubOrders().get(0).getNum();
        if (totalCount != 0) {
          holder.actionTextThree.setText("x" + totalCount);
        } else {
          holder.actionTextThree.setText("");
        }
        String totalFee =
            PriceFormatter.formatPrice(owner.trades.get(position)
                .getSubOrders().get(0).getPrice_fee());
        holder.actionTextOne.setText("\u00A5" + totalFee + "元");
        Double foregift_fee =
            owner.trades.get(position).getSubOrders().get(0).getForegift_fee();
        Product_min productInfo =
            owner.trades.get(position).getSubOrders().get(0)
                .getProductInfo();
        // A non-zero deposit builds the title span with the true flag and shows the deposit line;
        // zero uses false and hides it.
        if (foregift_fee != 0) {
          if (productInfo != null) {
            String title = productInfo.getTitle();
            Spannable textSpan =
                SpannableUtils.createSpannable(owner.getActivity(), title, true,
                    R.drawable.seckill_product_item_label_bg, R.drawable.time_layout_bg, 80, 35);
            holder.titleText.setText(textSpan);
          }

          // 显示金额
          holder.actionTextTwo.setVisibility(View.VISIBLE);
          totalFee = PriceFormatter.formatPrice(foregift_fee);
          holder.actionTextTwo.setText("押金：" + "\u00A5" + totalFee + "元");
        } else {
          if (productInfo != null) {
            String title = productInfo.getTitle();
            Spannable textSpan =
                SpannableUtils.createSpannable(owner.getActivity(), title, false,
                    R.drawable.seckill_product_item_label_bg, R.drawable.time_layout_bg, 80, 35);
            holder.titleText.setText(textSpan);
          }

          // 不显示金额
          holder.actionTextTwo.setVisibility(View.GONE);

        }
        // Only the first product image is shown. With no product, the title is cleared and
        // displayImage is still called with null, so the recycled image view gets a new request.
        if (productInfo != null) {
          String[] images = productInfo.getImage();
          owner.imageLoader.displayImage(images[0], holder.productImage, owner.imageOptions);
        } else {
          holder.titleText.setText("");
          owner.imageLoader.displayImage(null, holder.productImage, owner.imageOptions);
        }

          // tradeStatus is kept in a field, but only the status text is shown; the shop icon is
          // hidden in both layouts.
          tradeStatus = owner.trades.get(position).getTradeStatus();
          statusText = owner.trades.get(position).getTradeStatusTxt();
          holder.statusText.setText(statusText);
          holder.shopIcon.setVisibility(View.GONE);
        if (hasConfirmReceivingButton) {
          holder.totalText.setText("确认收货");
          holder.totalText.setVisibility(View.VISIBLE);
          // A new listener per bind makes the recycled button act on this row's position.
          holder.totalText.setOnClickListener(new ConfirmReceiptListener(this, position));
        } else {
          holder.totalText.setVisibility(View.GONE);
        }
        // 判断是否有取消
        if (hasCancelButton) {
          holder.countText.setText("取消订单");
          holder.countText.setVisibility(View.VISIBLE);
          holder.countText.setOnClickListener(new CancelOrderListener2(this, position));
        } else {
          holder.countText.setVisibility(View.GONE);
        }
        // 关联商品
        tradeTies =
            owner.trades.get(position).getSubOrders().get(0).getTradeTies();
        // The tied-product strip appears only when sub-order 0 has ties. A new horizontal layout
        // manager and TieAdapter4 are set on each bind.
        if (tradeTies == null || tradeTies.size() == 0) {
          holder.headerLayout.setVisibility(View.GONE);
        } else {
          holder.headerLayout.setVisibility(View.VISIBLE);
          LinearLayoutManager ms = new LinearLayoutManager(owner.getActivity());
          ms.setOrientation(LinearLayoutManager.HORIZONTAL);
          holder.productList.setLayoutManager(ms);
          holder.productList.setAdapter(new TieAdapter4(owner, owner.getActivity(), tradeTies));
        }
        break;
      case 1:
        holder = (OrderViewHolder) convertView.getTag();// 取得ViewHolder对象，省去层层findViewById的步骤
        nodeId = owner.trades.get(position).getTradeID();
        holder.shopName.setText("订单号：" + nodeId);
        // Stored in the shared field; later bind steps here and ExpandSubOrderGiftsListener read
        // the same list.
        subOrders = owner.trades.get(position).getSubOrders();
        // 赠品数据逻辑
        allGives = new ArrayList<TradeGive>();

        gifts = owner.trades.get(position).getTradeGives();
        for (int m = 0; m < gifts.size(); m++) {
          allGives.add(gifts.get(m));
        }
        // Null sub-order gift lists and null entries are skipped: trade gifts [A] with sub-orders
        // holding [B, null] and a null list give [A, B]. The trade-level list itself must be
        // non-null.
        for (int i = 0; i < subOrders.size(); i++) {
          List<TradeGive> subGifts = subOrders.get(i).getTradeGives();
          if (subGifts != null && subGifts.size() != 0) {// subOrder里有赠品
            for (int j = 0; j < subGifts.size(); j++) {
              TradeGive g = subGifts.get(j);
              if (g != null) {
                allGives.add(g);
              }
            }
          }
        }
        if (allGives == null || allGives.size() == 0) {
          holder.expandLayout.setVisibility(View.GONE);
        } else {
          holder.expandLayout.setVisibility(View.VISIBLE);
          // 清除view
          holder.actionLayout.removeAllViews();
          // 设置赠品数量
          holder.expandText.setText("赠品*" + allGives.size());
          // 设置赠品名称
          for (int k = 0; k < allGives.size(); k++) {
            String giftName = allGives.get(k).getGiveName();
            View giftView =
                LayoutInflater.from(owner.getActivity()).inflate(R.layout.expandable_category_item,
                    null, false);
            firstGiftName = (TextView) giftView.findViewById(R.id.title);
            firstGiftName.setText(giftName);
            // 添加view
            holder.actionLayout.addView(giftView);
          }
          // 赠品文字
          firstGiftNameView =
              (TextView) holder.actionLayout.getChildAt(0).findViewById(R.id.title);
          // 隐藏除第一个以外LinearLayout的子View
          for (int k = 0; k < allGives.size(); k++) {
            if (k != 0) {
              holder.actionLayout.getChildAt(k).setVisibility(View.GONE);
            }
          }

          // Group rows get the listener that recounts gifts over every sub-order, matching the
          // count used here.
          holder.expandLayout.setOnClickListener(new ExpandSubOrderGiftsListener(this, position));
        }

        totalFee =
            PriceFormatter.formatPrice(owner.trades.get(position).getPaymentTotals_fee());
        holder.priceText.setText("实付款：" + "\u00A5" + totalFee + "元");

        // Without sub-orders, the strip's adapter and touch listener are cleared, so a recycled
        // row neither shows nor opens the previous trade.
        if (subOrders != null && subOrders.size() != 0) {
          LinearLayoutManager ms2 = new LinearLayoutManager(owner.getActivity());
          ms2.setOrientation(LinearLayoutManager.HORIZONTAL);
          holder.subProductList.setLayoutManager(ms2);
          holder.subProductList.setAdapter(new SubOrderAdapter6(owner, owner.getActivity(), subOrders));
          holder.subProductList.setOnTouchListener(new TradeDetailTouchListener4(this, position));
        } else {
          holder.subProductList.setAdapter(null);
          holder.subProductList.setOnTouchListener(null);
        }
          tradeStatus = owner.trades.get(position).getTradeStatus();
          statusText = owner.trades.get(position).getTradeStatusTxt();
          holder.statusText.setText(statusText);
          holder.shopIcon.setVisibility(View.GONE);
        if (hasConfirmReceivingButton) {
          holder.totalText.setText("确认收货");
          holder.totalText.setVisibility(View.VISIBLE);
          // Group and single rows use separate but equivalent confirm listeners, each bound to
          // this position.
          holder.totalText.setOnClickListener(new ConfirmReceiptGroupListener(this, position));
        } else {
          holder.totalText.setVisibility(View.GONE);
        }
        // 判断是否有取消
        if (hasCancelButton) {
          holder.countText.setText("取消订单");
          holder.countText.setVisibility(View.VISIBLE);
          holder.countText.setOnClickListener(new CancelOrderGroupListener(this, position));
        } else {
          holder.countText.setVisibility(View.GONE);
        }

        // 关联商品
        groupTradeTies = new ArrayList<TradeTie>();
        // Ties from every sub-order are merged into one strip, skipping null lists and null
        // entries.
        for (int i = 0; i < subOrders.size(); i++) {
          List<TradeTie> subTradeTies = subOrders.get(i).getTradeTies();
          if (subTradeTies != null && subTradeTies.size() != 0) {// subOrder里有关联商品
            for (int j = 0; j < subTradeTies.size(); j++) {
              TradeTie t = subTradeTies.get(j);
              if (t != null) {
                groupTradeTies.add(t);
              }
            }
          }
        }

        if (groupTradeTies == null || groupTradeTies.size() == 0) {
          holder.headerLayout.setVisibility(View.GONE);
        } else {
          holder.headerLayout.setVisibility(View.VISIBLE);
          LinearLayoutManager ms = new LinearLayoutManager(owner.getActivity());
          ms.setOrientation(LinearLayoutManager.HORIZONTAL);
          holder.productList.setLayoutManager(ms);
          holder.productList.setAdapter(new TieAdapter4(owner, owner.getActivity(), groupTradeTies));
        }
        break;
    }
    // The holder was just taken from convertView's tag, so its itemView is the row view that was
    // bound.
    return holder.itemView;
  }


  /*
   * 显示对话框
   */
  public Dialog showCancelDialog(Context context, String tradeId) {
    // The trade id is stored on the fragment first, because the submit listener later hands only
    // the fragment to OrderActionTask.
    owner.lastKey = tradeId;
    // 加载对话框的资源文件
    if (dialog == null) {
      inflater = LayoutInflater.from(context);
    }
    // A new view tree is inflated per call, so the input, row and list fields all point at this
    // dialog's views.
    View dialogView = inflater.inflate(R.layout.dialog_cancel, null);
    reasonInput = (EditText) dialogView.findViewById(R.id.input);
    cancelRow = (RelativeLayout) dialogView.findViewById(R.id.dialog_cancel_row);
    reasonList = (ListView) dialogView.findViewById(R.id.list);
    Button cancel = (Button) dialogView.findViewById(R.id.dialog_cancel);
    Button ok = (Button) dialogView.findViewById(R.id.dialog_ok);
    reasonInput.addTextChangedListener(new ReasonTextWatcher(this));
    // 取消原因数据
    if (owner.tabTitles != null && owner.tabTitles.length != 0) {
      reasonList.setAdapter(owner.tabAdapter);
    }

    reasonList.setOnItemClickListener(new ItemClickHandler(this));

    // 自定义得样式
    dialog = new Dialog(context, R.style.dialog_cancel_order);
    dialog.setCancelable(true);
    dialog.setContentView(dialogView);
    dialog.show();
    // The buttons are wired after show(), and all listeners find their views through this
    // adapter's fields.
    cancel.setOnClickListener(new DismissDialogListener2(this));
    ok.setOnClickListener(new CancelReasonSubmitListener2(this));
    // A new toggle listener per dialog starts collapsed, so its first tap shows the reason list.
    cancelRow.setOnClickListener(new ToggleCancelRowListener(this));
    return dialog;
  }

}
