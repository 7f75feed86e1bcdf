/*
 * Builds each row of the VIP service details list from activity.subRefunds: product image, title
 * with a tag, price, refund count, a horizontal list of trade ties and a collapsible list of
 * gifts. Each bind records the row's gift container and arrow in activity.linearLayouts and
 * activity.imageViews under its position and attaches a GiftToggleListener2. That listener later
 * reads those maps and writes arrowView and giftContainer here. The expanded state lives in
 * ConfigPreferences under "VIPServiceDetails" plus the position, so getView redraws it the same
 * way the listener does.
 */
package com.ralnodex.lanneto.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Product_min;
import com.lanneto.http.rq.SubRefund;
import com.lanneto.http.rq.SubRefundGive;
import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.SpannableUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class VipServiceDetailsAdapter extends BaseAdapter {
	/**
	 * Arrow of the row last toggled; set by GiftToggleListener2, not by getView.
	 */
	ImageView arrowView;
	/**
	 * Gifts of the row most recently bound; reassigned on every getView call.
	 */
	List<SubRefundGive> giftList;
	/**
	 * Gift container of the row last toggled; set by GiftToggleListener2.
	 */
	LinearLayout giftContainer;
	/**
	 * Name view of the first gift in the last row bound with gifts, reused to apply the saved wrap
	 * state.
	 */
	private TextView giftNameView;
	final ShoppingVipServiceDetailsActivity activity;

	VipServiceDetailsAdapter(ShoppingVipServiceDetailsActivity paramShoppingVipServiceDetailsActivity) {
		this.activity = paramShoppingVipServiceDetailsActivity;
	}

	public int getCount() {
		if (activity.subRefunds != null)
			return activity.subRefunds.size();
		return 0;
	}

	public Object getItem(int paramInt) {
		if (activity.subRefunds != null)
			return activity.subRefunds.get(paramInt);
		return null;
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		VipServiceDetailsHolder localVipServiceDetailsHolder;
		// Views are looked up once per inflated row; a recycled view brings its holder in the tag.
		if (paramView == null) {
			paramView = View.inflate(activity, R.layout.vip_service_log_item2,
					null);
			localVipServiceDetailsHolder = new VipServiceDetailsHolder(this);
			paramView.setTag(localVipServiceDetailsHolder);
			localVipServiceDetailsHolder.productImage = ((ImageView) paramView
					.findViewById(R.id.iv_vipservice_log_item_product_image));
			localVipServiceDetailsHolder.titleView = ((TextView) paramView
					.findViewById(R.id.tv_vipservice_log_item_title));
			localVipServiceDetailsHolder.priceView = ((TextView) paramView
					.findViewById(R.id.tv_vipservice_log_item_price));
			localVipServiceDetailsHolder.countView = ((TextView) paramView
					.findViewById(R.id.tv_vipservice_log_item_count));

			localVipServiceDetailsHolder.tradeTieList = ((RecyclerView) paramView
					.findViewById(R.id.rv_vip_service_details_item_tradetielist));
			localVipServiceDetailsHolder.tradeTieContainer = ((LinearLayout) paramView
					.findViewById(R.id.ll_vip_service_details_item_tradetie));
			localVipServiceDetailsHolder.giftLine = paramView
					.findViewById(R.id.view_vip_service_details_item_giftline);
			localVipServiceDetailsHolder.tradeTieLine = paramView
					.findViewById(R.id.view_vip_service_details_item_tradetieline);

			localVipServiceDetailsHolder.giftTitleView = ((TextView) paramView
					.findViewById(R.id.tv_vip_service_details_item_related_tip));
			localVipServiceDetailsHolder.giftContainer = ((LinearLayout) paramView
					.findViewById(R.id.ll_vip_service_details_item_gift));
			localVipServiceDetailsHolder.giftToggleView = ((LinearLayout) paramView
					.findViewById(R.id.ll_vip_service_details_expandable_gift_layout));

			localVipServiceDetailsHolder.giftBottomLine = paramView
					.findViewById(R.id.view_vip_service_details_gift_bottom_line);
			localVipServiceDetailsHolder.toggleArrow = ((ImageView) paramView
					.findViewById(R.id.iv_vip_service_details_expandable_item_toggle_arrow));
		} else {
			localVipServiceDetailsHolder = (VipServiceDetailsHolder) paramView
					.getTag();
		}
		// Recorded on every bind, so the entry for a position points at the holder that last drew
		// it.
		activity.linearLayouts.put(paramInt, localVipServiceDetailsHolder.giftContainer);
		activity.imageViews.put(paramInt, localVipServiceDetailsHolder.toggleArrow);
		if (activity.subRefunds != null && activity.subRefunds.size() > 0) {
			Product_min localProduct_min = activity.subRefunds
					.get(paramInt).getSubOrder().getProductInfo();
			// Image, title, price and count are filled only when product info is present.
			if (localProduct_min != null && !localProduct_min.equals("")) {
				String[] localObject = localProduct_min.getImage();
				ImageLoader
						.getInstance()
						.displayImage(localObject[0],
								localVipServiceDetailsHolder.productImage,
								activity.imageOptions);
				Spannable localObject2;
				String price;
				// Type 0 passes true to the tag builder and labels the price "押金" (deposit); type
				// 1 passes false and shows a bare "￥" price. Any other type leaves title and price
				// as the recycled view had them.
				if (localProduct_min.getType() == 0) {
					localObject2 = SpannableUtils.createSpannable(
							activity.getApplicationContext(),
							localProduct_min.getTitle(), true,
							R.drawable.tag_all_cross_border,
							R.drawable.tag_all_cross_border_off, 75, 40);
					localVipServiceDetailsHolder.titleView
							.setText((CharSequence) localObject2);
					price = PriceFormatter.formatPrice(localProduct_min
							.getPrice());
					localVipServiceDetailsHolder.priceView.setText("押金:￥"
							+ price);
				} else if (localProduct_min.getType() == 1) {
					localObject2 = SpannableUtils.createSpannable(
							activity.getApplicationContext(),
							localProduct_min.getTitle(), false,
							R.drawable.tag_all_cross_border,
							R.drawable.tag_all_cross_border_off, 75, 40);
					localVipServiceDetailsHolder.titleView
							.setText((CharSequence) localObject2);
					price = PriceFormatter.formatPrice(localProduct_min
							.getPrice());
					localVipServiceDetailsHolder.priceView.setText("￥"
							+ price);
				}
				// The count text is "x" plus the refund quantity, so 2 becomes "x2".
				localVipServiceDetailsHolder.countView.setText("x"
						+ activity.subRefunds.get(paramInt).getRefundNum());
			}

			String type;
			List<TradeTie> list = activity.subRefunds
					.get(paramInt).getSubOrder().getTradeTies();
			// Trade ties go in a horizontal list. With none, the section and its divider are
			// hidden.
			if (list.size() > 0) {
				// A new layout manager and TieAdapter2 are made on each bind, since the holder may
				// have shown another row's ties.
				LinearLayoutManager m = new LinearLayoutManager(
						activity.getApplicationContext());
				m.setOrientation(LinearLayoutManager.HORIZONTAL);
				localVipServiceDetailsHolder.tradeTieList.setLayoutManager(m);
				localVipServiceDetailsHolder.tradeTieList.setAdapter(new TieAdapter2(
						activity,
						activity.getApplicationContext(), list));
				localVipServiceDetailsHolder.tradeTieContainer
						.setVisibility(View.VISIBLE);
				localVipServiceDetailsHolder.tradeTieLine.setVisibility(View.VISIBLE);
			} else {
				localVipServiceDetailsHolder.tradeTieContainer
						.setVisibility(View.GONE);
				localVipServiceDetailsHolder.tradeTieLine.setVisibility(View.GONE);
			}
			giftList = activity.subRefunds
					.get(paramInt).getSubRefundGives();
			if (giftList != null && giftList.size() > 0
					&& !giftList.equals("")) {
				localVipServiceDetailsHolder.giftTitleView.setText("赠品*"
						+ giftList.size());
				// Clears gift items left by whichever row this holder last showed; without it,
				// gifts from several rows would pile up.
				localVipServiceDetailsHolder.giftContainer.removeAllViews();
				for (int i = 0; i < giftList.size(); ++i) {
					// The variable named type holds the gift name here.
					type = giftList.get(i).getGiveName();
					View giftView = activity.inflater.inflate(
							R.layout.vip_service_details_gift_item_layout,
							localVipServiceDetailsHolder.giftContainer, false);
					TextView giftNameView = (TextView) giftView
							.findViewById(R.id.tv_vip_service_details_item_gift_tip);
					// Each gift item shows its gift name once.
					giftNameView.setText(type);
					localVipServiceDetailsHolder.giftContainer.addView(giftView);
				}
				// Child 0 is the first gift just added; only its wrapping changes between states.
				giftNameView = (TextView) localVipServiceDetailsHolder.giftContainer
						.getChildAt(0).findViewById(
								R.id.tv_vip_service_details_item_gift_tip);
				// restore the expanded state saved for this row
				boolean isChecked = ConfigPreferences.getBoolean(
						activity.getApplicationContext(),
						"VIPServiceDetails" + paramInt, false);
				// Same rules as GiftToggleListener2. Expanded shows the down arrow, lets the first
				// gift wrap freely and shows all gifts. Collapsed shows the left arrow, cuts the
				// first gift to one line with a trailing ellipsis and sets all later gifts to
				// GONE, so three collapsed gifts show only the first.
				if (isChecked) {
					localVipServiceDetailsHolder.toggleArrow
							.setImageResource(R.drawable.ic_chevron_down_black_24dp);
					giftNameView.setEllipsize(null);
					giftNameView.setSingleLine(false);
					for (int i = 0; i < giftList.size(); ++i)
						if (i != 0)
							localVipServiceDetailsHolder.giftContainer
									.getChildAt(i).setVisibility(View.VISIBLE);
				} else {
					localVipServiceDetailsHolder.toggleArrow
							.setImageResource(R.drawable.ic_chevron_left_black_24dp);
					giftNameView.setEllipsize(TextUtils.TruncateAt.END);
					giftNameView.setLines(1);
					giftNameView.setSingleLine(true);
					for (int i = 0; i < giftList.size(); ++i)
						if (i != 0)
							localVipServiceDetailsHolder.giftContainer
									.getChildAt(i).setVisibility(View.GONE);
				}
				// The toggle row and both divider lines appear only when the row has gifts.
				localVipServiceDetailsHolder.giftToggleView
						.setVisibility(View.VISIBLE);
				localVipServiceDetailsHolder.giftBottomLine.setVisibility(View.VISIBLE);
				localVipServiceDetailsHolder.giftLine.setVisibility(View.VISIBLE);
			} else {
				localVipServiceDetailsHolder.giftToggleView
						.setVisibility(View.GONE);
				localVipServiceDetailsHolder.giftBottomLine.setVisibility(View.GONE);
				localVipServiceDetailsHolder.giftLine.setVisibility(View.GONE);
			}
			// Attached on every bind, with or without gifts; with none, the toggle is GONE and
			// cannot be clicked.
			localVipServiceDetailsHolder.giftToggleView
					.setOnClickListener(new GiftToggleListener2(this, paramInt));
		} else {
			// getCount is 0 when subRefunds is null or empty, so the list does not ask for rows in
			// that case.
			paramView = null;
		}

		return paramView;
	}
}
