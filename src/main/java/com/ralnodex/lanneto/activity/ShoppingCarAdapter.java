/*
 * Builds the cart list from two activity lists. Rows 0 to subOrders.size()-1 show subOrders with
 * the goods layout (type 0). The rows after them show errorItems with the group layout (type 1),
 * indexed by subtracting the subOrders count. getView inflates or recycles a view with its holder,
 * fills it from the row's data and attaches new click listeners that carry the row position. Those
 * listeners reach back through the activity field and also read fields written here, such as
 * gifts, firstGiftNameView and goodsHolder, which hold whatever the latest getView call left.
 */
package com.ralnodex.lanneto.activity;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.BuyCarGive;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.SpannableUtils;

import java.util.List;

class ShoppingCarAdapter extends BaseAdapter {
	private ShoppingCarGroupHolder recommendHolder;
	/**
	 * Holder of the last type-0 row bound. TiePopupClickListener uses its rightLayout as the popup
	 * anchor.
	 */
	ShoppingCarItemHolder goodsHolder;
	/**
	 * Gifts of the last type-0 row bound; GiftExpandListener also overwrites this on click.
	 */
	List<BuyCarGive> gifts;
	/**
	 * Name view of the first gift in the last row bound that has gifts. GiftExpandListener changes
	 * its ellipsize and single-line settings.
	 */
	TextView firstGiftNameView;
    TextView giftNameView;
    final ShoppingCarActivity activity;
    
    ShoppingCarAdapter(ShoppingCarActivity activity) {
		super();

		this.activity = activity;
	}
    
	@Override
	public int getCount() {
		// When either list is null, the count is the other list's size. Otherwise the sizes add
		// up: 3 subOrders and 2 errorItems give 5 rows.
		if (activity.errorItems == null
				|| activity.subOrders == null) {
						
			if(activity.subOrders != null){
				
				return activity.subOrders.size();
			}
		
			return activity.errorItems.size();
		}

		return activity.errorItems.size() + activity.subOrders.size();
	}

	@Override
	public Object getItem(int position) {
		// The listeners never use getItem or getItemId; they index the activity lists by position
		// instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the two values getItemViewType returns, so a recycled view is only handed
		// back for a row of its own type.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 subOrders, positions 0–2 are type 0 and positions from 3 on are type 1. With
		// subOrders null, every row is type 1.
		return (activity.subOrders != null && position < activity.subOrders
				.size()) ? 0 : 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// A new view stores its holder as its tag. A recycled view reuses that tag instead of
		// repeating the findViewById lookups.
		if (convertView == null) {
			switch (type) {
			case 0:
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.shopping_car_item_layout, null);

				goodsHolder = new ShoppingCarItemHolder(activity);

				goodsHolder.checkoutButton = (Button) convertView
						.findViewById(R.id.shopping_car_item_checkout_bt);

				goodsHolder.iconView = (ImageView) convertView
						.findViewById(R.id.shopping_car_item_icon_iv);

				goodsHolder.deleteButton = (Button) convertView
						.findViewById(R.id.shopping_car_item_numadd);

				goodsHolder.noteView = (TextView) convertView
						.findViewById(R.id.shopping_car_item_note_tv);

				goodsHolder.totalView = (TextView) convertView
						.findViewById(R.id.shopping_car_footer_total_tv);

				goodsHolder.titleView = (TextView) convertView
						.findViewById(R.id.shopping_car_title_tv);

				goodsHolder.originalPriceView = (TextView) convertView
						.findViewById(R.id.shopping_car_price_tv);

				goodsHolder.summaryView = (TextView) convertView
						.findViewById(R.id.shopping_car_summary_tv);

				goodsHolder.extraLayout = (LinearLayout) convertView
						.findViewById(R.id.shopping_car_extra_layout);

				goodsHolder.bottomLayout = (LinearLayout) convertView
						.findViewById(R.id.shopping_car_title_layout);

				goodsHolder.tagView = (TextView) convertView
						.findViewById(R.id.shopping_car_tags_tv);

				goodsHolder.subtotalView = (TextView) convertView
						.findViewById(R.id.shopping_car_bottom_layout_tv);

				goodsHolder.thumbView = (ImageView) convertView
						.findViewById(R.id.shopping_car_buy_car_show_gap_iv);

				goodsHolder.countView = (TextView) convertView
						.findViewById(R.id.shopping_car_buy_car_select_answer_tv);

				goodsHolder.discountView = (TextView) convertView
						.findViewById(R.id.shopping_car_original_price_tv);
                                              //选择商品的布局
				goodsHolder.leftLayout = (LinearLayout) convertView
						.findViewById(R.id.shopping_car_item_left_layout);

				goodsHolder.rightLayout = (LinearLayout) convertView
						.findViewById(R.id.shopping_car_buy_car_show_gap_layout);

				goodsHolder.priceView = (TextView) convertView
						.findViewById(R.id.shopping_car_price_info_rl);

				goodsHolder.nameView = (TextView) convertView
						.findViewById(R.id.shopping_car_buy_car_show_tv);

				goodsHolder.headerLayout = (RelativeLayout) convertView
						.findViewById(R.id.shopping_car_igix_llayout);

				goodsHolder.contentLayout = (LinearLayout) convertView
						.findViewById(R.id.shopping_car_mactondald_llayout);

				goodsHolder.footerLayout = (LinearLayout) convertView
						.findViewById(R.id.shooping_car_total_llayout);

				convertView.setTag(goodsHolder);
				break;
			case 1:
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.shopping_car_group_layout, null);

				recommendHolder = new ShoppingCarGroupHolder(activity);

				recommendHolder.groupLayout = (RelativeLayout) convertView
						.findViewById(R.id.shopping_car_recommend_gif);

				recommendHolder.arrowView = (ImageView) convertView
						.findViewById(R.id.shopping_car_bottom_icon_iv);

				recommendHolder.titleView = (TextView) convertView
						.findViewById(R.id.shopping_car_bottom_answers_tv);

				recommendHolder.countView = (TextView) convertView
						.findViewById(R.id.shopping_car_clear_tv);

				recommendHolder.totalView = (TextView) convertView
						.findViewById(R.id.shopping_car_item_ll);

				convertView.setTag(recommendHolder);
				break;
			}
		} else {
			switch (type) {
			case 0:
				goodsHolder = (ShoppingCarItemHolder) convertView.getTag();
				break;
			case 1:
				recommendHolder = (ShoppingCarGroupHolder) convertView.getTag();
				break;
			}
		}

		switch (type) {
		case 0:
			String url = activity.subOrders.get(position).getPicUrl();
			// With a null or empty URL, no load starts and iconView keeps whatever it showed
			// before.
			if (url != null && !url.isEmpty()) {
				activity.imageLoader.displayImage(url, goodsHolder.iconView,
						activity.displayOptions);
			}
			
			goodsHolder.iconView.setOnClickListener(new ProductPicClickListener(this,position));
		
			String title = activity.subOrders.get(position).getTitle();
			String priceText = activity.subOrders.get(position)
					.getExpressSupportText();
			
			int expressSupport = activity.subOrders.get(position).getExpressSupport();
			String valueText = activity.subOrders.get(position).getExpressSupportValueText();
			
			// With expressSupport 0, only the support text is shown; any other value appends the
			// value text.
			if(expressSupport == 0){
				goodsHolder.priceView.setText(priceText);
			}else {
				goodsHolder.priceView.setText(priceText+""+valueText);
			}
			

			int num = activity.subOrders.get(position).getNum();

			goodsHolder.noteView.setText("" + num);

			String skuName = activity.subOrders.get(position).getSkuName();

			if (skuName != null && !skuName.isEmpty()) {

				// Each ';'-separated entry is split on ':' and its second and fourth parts are
				// joined. For example, "a:Color:b:Red;c:Size:d:L" gives "Color:Red、Size:L". An
				// entry with fewer than four parts throws ArrayIndexOutOfBoundsException.
				String[] allSkuPros = skuName.split(";");
				if (allSkuPros != null && allSkuPros.length != 0) {

					String prop = "";
					for (int i = 0; i < allSkuPros.length; i++) {

						String[] skuPro = allSkuPros[i].split(":");
						String propName = skuPro[1];
						String propValueName = skuPro[3];

						String newPro = propName + ":" + propValueName;
						prop = prop + newPro + "、";

					}

					if (prop != null && !prop.isEmpty()) {

						// Drops the trailing '、' left by the loop.
						prop = prop.substring(0, prop.length() - 1);
						goodsHolder.originalPriceView.setVisibility(View.VISIBLE);
						goodsHolder.bottomLayout.setVisibility(View.VISIBLE);
							
						goodsHolder.originalPriceView.setText(prop);
					}

				} else {

					goodsHolder.originalPriceView.setVisibility(View.GONE);
					goodsHolder.bottomLayout.setVisibility(View.GONE);
				}
				
				// Whatever the inner branch chose, bottomLayout ends visible whenever skuName is
				// non-empty.
				goodsHolder.bottomLayout.setVisibility(View.VISIBLE);

			} else {
				
				goodsHolder.bottomLayout.setVisibility(View.GONE);
			}
			
            //获取价格
			Double t_price = activity.subOrders.get(position).getPrice_fee();
			String formattedPrice = PriceFormatter.formatPrice(t_price);
			// A null price clears the text, so a recycled row shows no earlier unit price.
			if (t_price != null) {
				
				goodsHolder.discountView.setText("单价：¥"+formattedPrice+"元");
			} else {
				goodsHolder.discountView.setText("");
			}
			
			Double d_price = activity.subOrders.get(position).getForegift_fee();
			String f_price = PriceFormatter.formatPrice(d_price);
			
			// A non-null, non-zero deposit selects the lease layout. leasesProps is split on ':';
			// part 1 is the label and part 2 is split on ',' into two ends. For example,
			// "k:Period:A,B" gives "Period:A至B". Fewer parts or a missing comma throw.
			if (d_price != null && d_price != 0.0) {
				
				String info3 = activity.subOrders.get(position).getLeasesProps();

				String[] info4 = info3.split("\\:");
				String msg = info4[1];
				String msg1 = info4[2];
				String msg2[] = msg1.split(",");
				String msg3 = msg2[0];
				String msg4 = msg2[1];


				goodsHolder.summaryView.setText(msg+":"+msg3+"至"+msg4);
			
				goodsHolder.tagView.setText("押金：¥" + f_price + "元");

				// The title is built the same way in both branches except for the boolean, which
				// is true here and false for rows without a deposit.
				if (title != null && !title.isEmpty()) {

					Spannable spanText = SpannableUtils.createSpannable(
							activity, title, true, R.drawable.prod_detail_deposit, R.drawable.prod_detail_delie_hrz,80,35);
					goodsHolder.titleView.setText(spanText);

				}
				
				goodsHolder.tagView.setVisibility(View.VISIBLE);
				goodsHolder.extraLayout.setVisibility(View.VISIBLE);

			} else {

				if (title != null && !title.isEmpty()) {

					Spannable spanText = SpannableUtils.createSpannable(
							activity, title, false, R.drawable.prod_detail_deposit, R.drawable.prod_detail_delie_hrz,80,35);
					goodsHolder.titleView.setText(spanText);

				}
				
				goodsHolder.tagView.setVisibility(View.GONE);
				goodsHolder.extraLayout.setVisibility(View.GONE);
			}

			// Overwritten on every bind. TiePopupClickListener reloads it from its own row on
			// click, so it does not depend on the last row bound.
			activity.buyCarTies = activity.subOrders.get(position).getTies();

			if (activity.buyCarTies == null || activity.buyCarTies.size() == 0) {
				goodsHolder.rightLayout.setVisibility(View.GONE);
			} else {

				goodsHolder.rightLayout.setVisibility(View.VISIBLE);
				String tieName = activity.buyCarTies.get(0).getTie()
						.getTieName();

				// The count covers all ties, but only the first tie's name is shown.
				goodsHolder.countView.setText("搭配*" + activity.buyCarTies.size());
				goodsHolder.nameView.setText(tieName);
				
				goodsHolder.rightLayout.setOnClickListener(new TiePopupClickListener(this,position));
			}

			gifts = activity.subOrders.get(position).getGives();

			if (gifts != null && gifts.size() != 0) {

				goodsHolder.footerLayout.setVisibility(View.VISIBLE);
				// Cleared first because a recycled row still holds the previous row's gift views.
				goodsHolder.contentLayout.removeAllViews();

				goodsHolder.subtotalView.setText("赠品*" + gifts.size());

				for(int i = 0; i < gifts.size(); i++){
					
				    String name = gifts.get(i).getTitle();
				    
				    // One child per gift, in gift order, so child i matches gifts.get(i), as
				    // GiftExpandListener expects.
				    View view = LayoutInflater.from(activity).inflate(R.layout.shopping_car_gift_info_layout, null, false);
				    
				    giftNameView = (TextView) view.findViewById(R.id.shop_car_buy_car_start_iv);
				    giftNameView.setText(name);
				    
				    goodsHolder.contentLayout.addView(view);
				}
				
				// Child 0 exists here because gifts is non-empty.
				View firstNameLayout = goodsHolder.contentLayout.getChildAt(0);
				firstGiftNameView = (TextView) firstNameLayout.findViewById(R.id.shop_car_buy_car_start_iv);
				
				// Every gift after the first starts hidden, matching the collapsed state that a
				// new GiftExpandListener starts in.
				for(int i = 0; i < gifts.size(); i++){
					
					if(i != 0){
						
						//set remaining gift name invisible
					    goodsHolder.contentLayout.getChildAt(i).setVisibility(View.GONE);
					}
					
				}
				
				goodsHolder.footerLayout.setOnClickListener(new GiftExpandListener(this,position));

			} else {

				goodsHolder.footerLayout.setVisibility(View.GONE);

			}

			// New listeners are created on every bind, so each carries the position now shown and
			// replaces a recycled view's old ones.
			goodsHolder.noteView.setOnClickListener(new ItemActionListener(this,position));

			goodsHolder.checkoutButton.setOnClickListener(new IncreaseQuantityListener(this,position));

			goodsHolder.deleteButton.setOnClickListener(new DecreaseQuantityListener(this,position));

			goodsHolder.totalView.setOnClickListener(new BuyNowClickListener(this,position));

			goodsHolder.leftLayout.setOnClickListener(new SelectItemClickListener(this,position));

			break;

		case 1:
		
			if(activity.subOrders != null){
				
				// The group layout shows only on the final row of the whole list; 3 subOrders and
				// 2 errorItems show it at position 4.
				if(position == activity.subOrders.size() + activity.errorItems.size() -1){
					recommendHolder.groupLayout.setVisibility(View.VISIBLE);
				}else{
					recommendHolder.groupLayout.setVisibility(View.GONE);
				}
				
			}else{
				
				if(position == activity.errorItems.size()-1){
					
					recommendHolder.groupLayout.setVisibility(View.VISIBLE);
				}else{
					recommendHolder.groupLayout.setVisibility(View.GONE);
				}
			}
		
			// The same offset CategoryClickListener uses to turn a list position into an
			// errorItems index.
			int errorOffset = activity.subOrders != null ? activity.subOrders.size() : 0;
			String errorUrl = activity.errorItems.get(position-errorOffset).getPicUrl();
			if (errorUrl != null && !errorUrl.isEmpty()) {
				activity.imageLoader.displayImage(errorUrl,recommendHolder.arrowView,
						activity.displayOptions);
			}
			
			String errorTitle = activity.errorItems.get(position-errorOffset).getTitle();
			recommendHolder.totalView.setText(errorTitle);

			// ClearCartClickListener takes no position because it acts on all of errorItems.
			recommendHolder.titleView.setOnClickListener(new ClearCartClickListener(this));

			recommendHolder.countView.setOnClickListener(new CategoryClickListener(this,position));

			break;
		}

		return convertView;

	}
}
