/*
 * Binds refund records from ShopPingVIPServiceActivity.refunds into recycled list rows through
 * RefundItemHolder. Each row shows the refund ID, a status label, the trade ID and the fee. A
 * single sub-refund gets a product block, and several get a horizontal strip of product images.
 * All sub-refunds' ties are merged into a second strip, and gifts go into a collapsible list whose
 * expanded state is read from ConfigPreferences. Binding writes shared state back to the activity
 * (rowLayouts, thumbnailViews, refundIds, subRefundTies) and attaches the touch and expand
 * listeners that open details or toggle gifts.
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
import com.lanneto.http.rq.Refund;
import com.lanneto.http.rq.SubRefund;
import com.lanneto.http.rq.SubRefundGive;
import com.lanneto.http.rq.SubRefundTie;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.SpannableUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class RefundListAdapter extends BaseAdapter {
        /**
         * Points at the first gift's title view of the row bound most recently, and is overwritten
         * on each getView.
         */
        private TextView giftNameText;
        ImageView giftImage;
        /**
         * These are per-bind scratch fields, so their values belong to whichever row getView
         * handled last.
         */
        private List<SubRefund> subRefunds;
        List<SubRefundGive> gifts;
        LinearLayout giftContainer;
        final ShopPingVIPServiceActivity activity;

        RefundListAdapter(final ShopPingVIPServiceActivity activity) {
            super();
            this.activity = activity;
        }

        /**
         * A null refunds list counts as an empty list.
         */
        public int getCount() {
            return this.activity.refunds != null ? this.activity.refunds.size() : 0;
        }

        /**
         * Returns null when refunds is null, otherwise the Refund at that index.
         */
        public Object getItem(int postion) {
            return this.activity.refunds != null ? this.activity.refunds.get(postion) : null;
        }

        public long getItemId(int postion) {
            return (long) postion;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            RefundItemHolder holder;
            // A new row is inflated and its views are looked up only once. Recycled rows get their
            // holder back from the view tag.
            if (convertView == null) {
                convertView = View.inflate(this.activity, R.layout.refund_list_item, null);
                holder = new RefundItemHolder(this.activity);
                convertView.setTag(holder);
                holder.tieList= (RecyclerView) convertView.findViewById(R.id.coupons_tie_recycler);
                holder.singleProductLayout= (LinearLayout) convertView.findViewById(R.id.return_product_img_layout);
                holder.refundIdText = (TextView) convertView.findViewById(R.id.refunds_serial_number);
                holder.statusText = (TextView) convertView.findViewById(R.id.refund_status);
                holder.tradeIdText = (TextView) convertView.findViewById(R.id.refunds_order_no);
                holder.feeText = (TextView) convertView.findViewById(R.id.refund_price);

                holder.productImage = (ImageView) convertView.findViewById(R.id.refund_product_image);
                holder.productTitle = (TextView) convertView.findViewById(R.id.refund_product_title);
                holder.productPrice = (TextView) convertView.findViewById(R.id.refund_product_price);
                holder.productNum = (TextView) convertView.findViewById(R.id.refund_product_num);

                holder.tieRecycler= (RecyclerView) convertView.findViewById(R.id.coupons_tile_recycler);
                holder.giftLayout = (LinearLayout) convertView.findViewById(R.id.refund_gift_layout);
                holder.giftToggle = (LinearLayout) convertView.findViewById(R.id.refund_gift_title_layout);
                holder.tieLayout= (LinearLayout) convertView.findViewById(R.id.refund_tie_layout);
                holder.giftCountText = (TextView) convertView.findViewById(R.id.coupons_order_gift_number);
                holder.giftArrow = (ImageView) convertView.findViewById(R.id.order_gift_pull);
                holder.giftDivider = convertView.findViewById(R.id.refund_gift_divider);
                holder.tieDivider = convertView.findViewById(R.id.refund_tie_divider);
            } else {
                holder = (RefundItemHolder) convertView.getTag();
            }
            // Per position, the activity keeps the gift container and arrow of the row now bound
            // there. A recycled view overwrites the entry for its new position.
            this.activity.rowLayouts.put(position, holder.giftLayout);
            this.activity.thumbnailViews.put(position, holder.giftArrow);
            if (this.activity.refunds != null && this.activity.refunds.size() > 0) {
                holder.refundIdText.setText(this.activity.refunds.get(position).getRefundID());
                // Codes 0 to 4 map to waiting for seller approval, waiting for buyer shipment,
                // waiting for seller receipt, completed and cancelled. Any other code leaves the
                // text as it was.
                int status=this.activity.refunds.get(position).getRefundStatus() ;
                if(status==0){
                    holder.statusText.setText("等待卖家同意");
                }else if(status==1){
                    holder.statusText.setText("等待买家发货");
                }else if(status==2){
                    holder.statusText.setText("等待卖家收货");
                }else if(status==3){
                    holder.statusText.setText("售后成功完成");
                }else if(status==4){
                    holder.statusText.setText("售后取消");
                }
                holder.tradeIdText.setText(this.activity.refunds.get(position).getTradeID());
                // The fee is shown as "申请退款:" followed by PriceFormatter's output.
                String price=PriceFormatter.formatPrice(this.activity.refunds.get(position).getRefund_fee());
                holder.feeText.setText("申请退款:"+price);

                subRefunds=this.activity.refunds.get(position).getSubRefunds();
                // Exactly one sub-refund shows the single product block and hides the image strip.
                // An empty list hides neither.
                if(subRefunds.size()==1){
                    holder.singleProductLayout.setVisibility(View.VISIBLE);
                    holder.tieList.setVisibility(View.GONE);
                    Product_min productInfo = this.activity.refunds.get(position).getSubRefunds().get(0).getSubOrder().getProductInfo();
                    if (productInfo != null && !productInfo.equals("")) {
                        String[] urls = productInfo.getImage();
                        String url = urls[0];
                        ImageLoader.getInstance().displayImage(url, holder.productImage,this.activity.imageOptions);
                        // Type 0 and type 1 both render the title through SpannableUtils with the
                        // same icons and size, differing only in the boolean flag. Other types
                        // leave the title unchanged.
                        if(productInfo.getType()==0)
                        {
                            Spannable contentSpannable = SpannableUtils.createSpannable(activity.getApplicationContext(),productInfo.getTitle(), true, R.drawable.i_hwg, R.drawable.i_hwg_mask, 75, 40);
                            holder.productTitle.setText(contentSpannable);
                        }else if(productInfo.getType()==1){
                            Spannable contentSpannable = SpannableUtils.createSpannable(activity.getApplicationContext(),productInfo.getTitle(), false, R.drawable.i_hwg, R.drawable.i_hwg_mask, 75, 40);
                            holder.productTitle.setText(contentSpannable);
                        }

                        String productprice= PriceFormatter.formatPrice(productInfo.getPrice());
                        holder.productPrice.setText("￥"+productprice);
                        // The quantity comes from the first sub-refund, with an x prefix, for
                        // example "x2".
                        holder.productNum.setText("x"+this.activity.refunds.get(position).getSubRefunds().get(0).getRefundNum());
                    }
                }else if(subRefunds.size()>1){
                    holder.singleProductLayout.setVisibility(View.GONE);
                    holder.tieList.setVisibility(View.VISIBLE);
                    // A fresh list is stored on the activity, and the new ProductImageAdapter
                    // keeps that same reference, so each multi-product row gets its own list.
                    activity.refundIds=new ArrayList<>();
                    for(int i=0;i<subRefunds.size();i++){
                        Product_min productInfo = subRefunds.get(i).getSubOrder().getProductInfo();
                        if (productInfo != null && !productInfo.equals("")) {
                            String[] urls = productInfo.getImage();
                           String url = urls[0];
                            // Only the first image of each product is collected, in sub-refund
                            // order.
                            activity.refundIds.add(url);
                        }
                    }

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.tieList.setLayoutManager(linearLayoutManager);
                    ProductImageAdapter adapter=new ProductImageAdapter(activity,activity.getApplicationContext(), activity.refundIds);
                    holder.tieList.setAdapter(adapter);
                    // A tap on the strip without movement beyond the slop opens this row's refund
                    // details.
                    holder.tieList.setOnTouchListener(new RefundItemTouchListener(this,position));
                }


                // All ties are flattened across sub-refunds in order. For example, sub-refunds
                // with 2 and 1 ties give one list of 3, with the first sub-refund's ties first.
                activity.subRefundTies=new ArrayList<SubRefundTie>();
                for(int i=0;i<subRefunds.size();i++){
                    List<SubRefundTie> ties=subRefunds.get(i).getSubRefundTies();
                    int size = activity.subRefundTies.size();
                    // Adding at index size appends, the same as a plain addAll.
                    activity.subRefundTies.addAll(size,ties);
                }
                // The tie strip and its divider show only when at least one tie was collected.
                // Otherwise both are hidden so a recycled row drops a previous strip.
                if(activity.subRefundTies.size()>0)
                {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.tieRecycler.setLayoutManager(linearLayoutManager);
                    RefundTieAdapter inviteFriendAdapter=new RefundTieAdapter(activity,activity.getApplicationContext(), activity.subRefundTies);
                    holder.tieRecycler.setAdapter(inviteFriendAdapter);
                    holder.tieRecycler.setOnTouchListener(new RefundTieTouchListener(this, position));

                    holder.tieLayout.setVisibility(View.VISIBLE);
                    holder.tieDivider.setVisibility(View.VISIBLE);
                }else{
                    holder.tieLayout.setVisibility(View.GONE);
                    holder.tieDivider.setVisibility(View.GONE);
                }




                gifts = this.activity.refunds.get(position).getSubRefundGives();
                if (gifts != null && gifts.size() > 0 && !gifts.equals("")) {
                    // The container is cleared first, because a recycled row may still hold gift
                    // views from another refund.
                    holder.giftLayout.removeAllViews();
                    // The header shows the count, for example 3 gifts gives "赠品*3".
                    holder.giftCountText.setText("赠品*" + gifts.size());
                    for (int i = 0; i < gifts.size(); i++) {
                        String giftTitle = gifts.get(i).getGiveName();

                        View giftItem = this.activity.inflater.inflate(R.layout.activity_coupons_order_gift_subitem, holder.giftLayout, false);
                        TextView titleText = (TextView) giftItem.findViewById(R.id.order_gift_title);
                        titleText.setText(giftTitle);
                        holder.giftLayout.addView(giftItem);
                    }
                    // Only the first gift's title is changed between single-line and multi-line,
                    // because it is the line that stays visible when collapsed.
                    giftNameText = (TextView) (holder.giftLayout.getChildAt(0)).findViewById(R.id.order_gift_title);
                    // the stored flag tells whether this row's gift list is expanded
                    if (ConfigPreferences.getBoolean(this.activity.getApplicationContext(), "VIPService" + position, false)) {
                        // Expanded: up arrow, first title wraps freely, and every gift row after
                        // the first is made visible.
                        holder.giftArrow.setImageResource(R.drawable.list_black_up);
                        this.giftNameText.setEllipsize(null);
                        this.giftNameText.setSingleLine(false);
                        for (int k = 0; k < gifts.size(); k++) {
                            if (k != 0) {
                                holder.giftLayout.getChildAt(k).setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        holder.giftArrow.setImageResource(R.drawable.list_black_down);
                        // Collapsed: the first title is cut to one line with a trailing ellipsis,
                        // and rows 1 and up are hidden. With 3 gifts, only row 0 remains.
                        this.giftNameText.setEllipsize(TextUtils.TruncateAt. END);
                        this.giftNameText.setLines(1);
                        this.giftNameText.setSingleLine(true);

                        for (int k = 0; k < gifts.size(); k++) {
                            if (k != 0) {
                                holder.giftLayout.getChildAt(k).setVisibility(View.GONE);
                            }
                        }
                    }

                    // The gift header and divider show only when the refund has gifts.
                    holder.giftToggle.setVisibility(View.VISIBLE);
                    holder.giftDivider.setVisibility(View.VISIBLE);
                } else {
                    holder.giftDivider.setVisibility(View.GONE);
                    holder.giftToggle.setVisibility(View.GONE);
                }
                // The toggle listener gets this row's position, which matches the
                // ConfigPreferences key "VIPService" plus position read above, for example
                // "VIPService2" for row 2.
                holder.giftToggle.setOnClickListener(new ServiceExpandListener(this,position));
                return convertView;
            }


            return null;
        }
    }
