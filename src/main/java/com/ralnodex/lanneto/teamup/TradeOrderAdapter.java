/*
 * Binds the owning fragment's trades list to list rows. Trades with exactly one sub-order use one
 * layout and all other trades use another. getView inflates a layout only when no recycled view is
 * given, then fills the order number, payment, status, the collapsed gift list and the tie strip.
 * It also attaches the click and touch listeners of this package, each of which reaches back
 * through owner to the fragment's trades, activity and startActivity. Single rows also show the
 * first sub-order's quantity, price, deposit, title and image, while multi rows show a horizontal
 * strip of all sub-orders. holder, gives, subOrders and the gift and tie lists are fields rather
 * than locals, so they hold whichever row was bound last.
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

class TradeOrderAdapter extends BaseAdapter {
	/**
	 * Two view types keep the list from recycling a row into the other layout; getItemViewType
	 * must return a value below VIIW_TYPE_COUNT.
	 */
	private static final int VIIW_TYPE_SINGLE = 0;
	private static final int VIIW_TYPE_MULTI = 1;
	private static final int VIIW_TYPE_COUNT = 2;

	List<SubOrder> subOrders;
	List<TradeGive> gives;
	TextView titleView;
	TextView nameView;
	private ArrayList<TradeGive> allGives;
	private List<TradeTie> tieList;
	private List<TradeTie> allTies;
	private TradeViewHolder holder;
	private int tradeStatus;
	private String tradeStatusText;
	final MyTradesFragment owner;

	TradeOrderAdapter(MyTradesFragment frag) {
		this.owner = frag;
	}

	public int getCount() {
		return owner.trades.size();
	}

	/**
	 * Row data is read by position straight from the fragment's trades, not through getItem or
	 * getItemId.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return VIIW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// Exactly one sub-order selects the single layout; zero, two or more select the multi
		// layout, so 3 sub-orders give VIIW_TYPE_MULTI.
		return owner.trades.get(position).getSubOrders().size() == 1 ? VIIW_TYPE_SINGLE
				: VIIW_TYPE_MULTI;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		// The TradeViewHolder constructor injects the row's views and stores itself as the view's
		// tag, which both branches below read back, for recycled rows as well.
		if (convertView == null) {
			switch (type) {
			case VIIW_TYPE_SINGLE:
				convertView = LayoutInflater.from(owner.getActivity())
						.inflate(R.layout.trade_item_single, null);
				holder = new TradeViewHolder(this, convertView);
				break;
			case VIIW_TYPE_MULTI:
				convertView = LayoutInflater.from(owner.getActivity())
						.inflate(R.layout.trade_item_multi, null);
				holder = new TradeViewHolder(this, convertView);
				break;
			}
		}

		// 评价晒单
		Boolean hasNewRateLink = owner.trades.get(position).getHasNewRateLink();

		// 待付款
		Boolean hasPayButtons = owner.trades.get(position).getHasPayButtons();
		// 确认收货
		Boolean hasConfirmReceivingButton = owner.trades.get(position)
				.getHasConfirmReceivingButton();
		// 恢复订单
		Boolean hasRestoreGoodsButton = owner.trades.get(position).getHasRestoreGoodsButton();
		// 再次购买
		Boolean hasBuyAgainButton = owner.trades.get(position).getHasBuyAgainButton();
		// 取消订单
		Boolean hasCancelButton = owner.trades.get(position).getHasCancelButton();
		// 申请退货
		Boolean hasApplyRefundLink = owner.trades.get(position).getHasApplyRefundLink();
		// 子订单标签
		Boolean hasSubTractsLink = owner.trades.get(position).getHasSubTractsLink();

		switch (type) {
		case VIIW_TYPE_SINGLE:
			holder = (TradeViewHolder) convertView.getTag();
			/**
			 * 初始化控件
			 */
			// 订单号
			String orderNum = owner.trades.get(position).getTradeID();
			holder.orderNumView.setText("订单号：" + orderNum);

			// 实付款
			String payment = PriceFormatter.formatPrice(owner.trades.get(position).getPaymentTotals_fee());
			holder.paymentView.setText("实付款：¥" + payment + "元");

			// Trade-level gifts come first, then the first sub-order's gifts, so 1 trade gift and
			// 2 item gifts give a list of 3 and a count label of 3.
			allGives = new ArrayList<TradeGive>();
			gives = owner.trades.get(position).getTradeGives();
			for (int i = 0; i < gives.size(); i++) {
				allGives.add(gives.get(i));
			}
			List<TradeGive> gives2 = owner.trades.get(position).getSubOrders().get(0).getTradeGives();
			for (int i = 0; i < gives2.size(); i++) {
				allGives.add(gives2.get(i));
			}

			if (allGives == null || allGives.size() == 0) {
				holder.giftLayout.setVisibility(View.GONE);
			} else {
				holder.giftLayout.setVisibility(View.VISIBLE);
				// A recycled row still holds the previous trade's gift rows, so these are removed
				// before new ones are inflated.
				holder.giftList.removeAllViews();
				holder.giftCountView.setText("赠品*" + allGives.size());
				for (int i = 0; i < allGives.size(); i++) {
					String givesName = allGives.get(i).getGiveName();
					LayoutInflater li = LayoutInflater.from(owner.getActivity());
					View view = li.inflate(R.layout.order_gift_item, null, false);
					nameView = (TextView) view.findViewById(R.id.trade_item_gift_view);
					nameView.setText(givesName);

					holder.giftList.addView(view);
				}
				// titleView and nameView are adapter fields that every bound row overwrites.
				titleView = (TextView) holder.giftList.getChildAt(0).findViewById(
						R.id.trade_item_gift_view);
				// 只显示第一个赠品，其余折叠
				for (int i = 0; i < allGives.size(); i++) {
					if (i != 0) {
						holder.giftList.getChildAt(i).setVisibility(View.GONE);
					}
				}
				// A fresh listener starts collapsed, matching the state just drawn.
				holder.giftLayout.setOnClickListener(new GiftToggleListener(this, position));
			}

			// 订单数量
			int quantity = owner.trades.get(position).getSubOrders().get(0).getNum();
			// A zero quantity clears the text view.
			if (quantity != 0) {
				holder.quantityView.setText("x" + quantity);
			} else {
				holder.quantityView.setText("");
			}
			// 商品价格
			String price = PriceFormatter.formatPrice(owner.trades.get(position).getSubOrders().get(0).getPrice_fee());
			holder.priceView.setText("¥" + price + "元");

			Double foregift_fee = owner.trades.get(position).getSubOrders().get(0)
					.getForegift_fee();

			Product_min product = owner.trades.get(position).getSubOrders().get(0).getProductInfo();
			// A non-zero deposit passes true to createSpannable for the title and shows the
			// deposit line; zero passes false and hides the line.
			if (foregift_fee.doubleValue() != 0) {
				if (product != null) {
					String title = product.getTitle();
					Spannable mSpannableString = SpannableUtils.createSpannable(owner.getActivity(), title, true,
							R.drawable.shopping_tracker_wawaimg, R.drawable.tracker_store, 80, 35);
					holder.titleView.setText(mSpannableString);
				}

				holder.foregiftView.setVisibility(View.VISIBLE);
				String foregift = PriceFormatter.formatPrice(foregift_fee);
				holder.foregiftView.setText("押金：¥" + foregift + "元");
			} else {
				if (product != null) {
					String title = product.getTitle();
					Spannable mSpannableString = SpannableUtils.createSpannable(owner.getActivity(), title, false,
							R.drawable.shopping_tracker_wawaimg, R.drawable.tracker_store, 80, 35);
					holder.titleView.setText(mSpannableString);
				}
				holder.foregiftView.setVisibility(View.GONE);
			}

			// 商品图片
			if (product != null) {
				String[] image = product.getImage();
				// Only the first image URL is shown.
				owner.imageLoader.displayImage(image[0], holder.productImage, owner.imageOptions);
			} else {
				holder.titleView.setText("");
				// Without product info, the title is cleared and null is passed to the image
				// loader, so a recycled image view does not keep the previous trade's picture.
				owner.imageLoader.displayImage(null, holder.productImage, owner.imageOptions);
			}
			/**
			 * 获取后台返回值
			 */
			// 订单状态
			tradeStatus = owner.trades.get(position).getTradeStatus();
			tradeStatusText = owner.trades.get(position).getTradeStatusTxt();
			holder.statusView.setText(tradeStatusText);

			if (hasNewRateLink) {
				holder.rateButton.setText("评价晒单");
				holder.rateButton.setVisibility(View.VISIBLE);
				// Listeners are replaced on every bind, so a recycled button acts on the trade now
				// shown.
				holder.rateButton.setOnClickListener(new CommentClickListener(this));
			} else {
				holder.rateButton.setVisibility(View.GONE);
			}
			if (hasBuyAgainButton) {
				holder.buyAgainButton.setText("再次购买");
				holder.buyAgainButton.setVisibility(View.VISIBLE);
				holder.buyAgainButton.setOnClickListener(new ProductDetailClickListener2(this, position));
			} else {
				holder.buyAgainButton.setVisibility(View.GONE);
			}

			holder.arrowIcon.setVisibility(View.VISIBLE);

			// In single rows the ties come only from the first sub-order.
			tieList = owner.trades.get(position).getSubOrders().get(0).getTradeTies();
			if (tieList == null || tieList.size() == 0) {
				holder.tieContainer.setVisibility(View.GONE);
			} else {
				holder.tieContainer.setVisibility(View.VISIBLE);

				LinearLayoutManager ms = new LinearLayoutManager(owner.getActivity());
				ms.setOrientation(LinearLayoutManager.HORIZONTAL);
				holder.tieRecycler.setLayoutManager(ms);
				// A new horizontal layout manager and TradeTieAdapter are set on each bind,
				// replacing those left by the previous trade.
				holder.tieRecycler.setAdapter(new TradeTieAdapter(owner, owner.getActivity(), tieList));
			}
			break;
		case VIIW_TYPE_MULTI:
			holder = (TradeViewHolder) convertView.getTag();

			/**
			 * 初始化控件
			 */
			// 订单号
			String orderNum2 = owner.trades.get(position).getTradeID();
			holder.orderNumView.setText("订单号：" + orderNum2);

			// 子订单
			subOrders = owner.trades.get(position).getSubOrders();

			allGives = new ArrayList<TradeGive>();
			gives = owner.trades.get(position).getTradeGives();
			for (int i = 0; i < gives.size(); i++) {
				allGives.add(gives.get(i));
			}

			for (int i = 0; i < subOrders.size(); i++) {
				// This local gives shadows the adapter field, so the field keeps the trade-level
				// list.
				List<TradeGive> gives = subOrders.get(i).getTradeGives();
				if (gives != null && gives.size() != 0) {
					for (int j = 0; j < gives.size(); j++) {
						TradeGive give = gives.get(j);
						if (give != null) {
							allGives.add(give);
						}
					}
				}
			}

			if (allGives == null || allGives.size() == 0) {
				holder.giftLayout.setVisibility(View.GONE);
			} else {
				holder.giftLayout.setVisibility(View.VISIBLE);
				holder.giftList.removeAllViews();
				holder.giftCountView.setText("赠品*" + allGives.size());
				for (int i = 0; i < allGives.size(); i++) {
					String givesName = allGives.get(i).getGiveName();
					LayoutInflater li = LayoutInflater.from(owner.getActivity());
					View view = li.inflate(R.layout.order_gift_item, null, false);
					nameView = (TextView) view.findViewById(R.id.trade_item_gift_view);
					nameView.setText(givesName);

					holder.giftList.addView(view);
				}
				titleView = (TextView) holder.giftList.getChildAt(0).findViewById(
						R.id.trade_item_gift_view);
				for (int i = 0; i < allGives.size(); i++) {
					if (i != 0) {
						holder.giftList.getChildAt(i).setVisibility(View.GONE);
					}
				}
				// The multi toggle merges gifts from every sub-order, in the same order as the
				// list built here.
				holder.giftLayout.setOnClickListener(new MultiGiftToggleListener(this, position));
			}

			// 实付款
			String payment2 = PriceFormatter.formatPrice(owner.trades.get(position).getPaymentTotals_fee());
			holder.paymentView.setText("实付款：¥" + payment2 + "元");

			// The sub-order strip is rebound when at least one sub-order exists, and cleared otherwise.
			if (subOrders != null && subOrders.size() != 0) {
				LinearLayoutManager ms = new LinearLayoutManager(owner.getActivity());
				ms.setOrientation(LinearLayoutManager.HORIZONTAL);
				holder.subOrderRecycler.setLayoutManager(ms);
				holder.subOrderRecycler.setAdapter(new SubOrderAdapter2(owner, owner.getActivity(), subOrders));
				// Taps on the strip go to TradeTouchListener, which opens the trade detail screen
				// for this position.
				holder.subOrderRecycler.setOnTouchListener(new TradeTouchListener(this, position));
			} else {
				holder.subOrderRecycler.setAdapter(null);
				holder.subOrderRecycler.setOnTouchListener(null);
			}

			/**
			 * 获取后台返回值
			 */
			// 订单状态
			tradeStatus = owner.trades.get(position).getTradeStatus();
			tradeStatusText = owner.trades.get(position).getTradeStatusTxt();

			holder.statusView.setText(tradeStatusText);

			if (hasNewRateLink) {
				holder.rateButton.setText("评价晒单");
				holder.rateButton.setVisibility(View.VISIBLE);
				// Unlike the single branch, rate uses ReviewClickListener and buy-again uses
				// ProductDetailAltClickListener2, both opening the same screens.
				holder.rateButton.setOnClickListener(new ReviewClickListener(this));
			} else {
				holder.rateButton.setVisibility(View.GONE);
			}
			if (hasBuyAgainButton) {
				holder.buyAgainButton.setText("再次购买");
				holder.buyAgainButton.setVisibility(View.VISIBLE);
				holder.buyAgainButton.setOnClickListener(new ProductDetailAltClickListener2(this, position));
			} else {
				holder.buyAgainButton.setVisibility(View.GONE);
			}

			holder.arrowIcon.setVisibility(View.VISIBLE);

			// Ties from every sub-order are merged, skipping null lists and entries, so sub-orders
			// with 2 and 1 ties fill a strip of 3.
			allTies = new ArrayList<TradeTie>();
			for (int i = 0; i < subOrders.size(); i++) {
				List<TradeTie> tradeTies = subOrders.get(i).getTradeTies();
				if (tradeTies != null && tradeTies.size() != 0) {
					for (int j = 0; j < tradeTies.size(); j++) {
						TradeTie tratTie = tradeTies.get(j);
						if (tratTie != null) {
							allTies.add(tratTie);
						}
					}
				}
			}

			if (allTies == null || allTies.size() == 0) {
				holder.tieContainer.setVisibility(View.GONE);
			} else {
				holder.tieContainer.setVisibility(View.VISIBLE);

				LinearLayoutManager ms = new LinearLayoutManager(owner.getActivity());
				ms.setOrientation(LinearLayoutManager.HORIZONTAL);
				holder.tieRecycler.setLayoutManager(ms);
				holder.tieRecycler.setAdapter(new TradeTieAdapter(owner, owner.getActivity(), allTies));
			}
			break;
		}
		// The holder was read from convertView's tag, so this returns the view passed in or the
		// one just inflated.
		return holder.view;
	}
}
