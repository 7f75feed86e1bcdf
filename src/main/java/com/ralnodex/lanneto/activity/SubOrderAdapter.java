/*
 * Binds each entry of activity.selectedSubOrders to a row: product image, title with or without a
 * deposit flag, unit price, count controls, selection icon, a collapsible gift list and a nested
 * list of ties. It reads quantities and selectedPositions by the same position as
 * selectedSubOrders, so those must stay aligned. Each bind overwrites shared fields (holder,
 * maxCount, gives, ties, activity.currentCount, activity.refundVerifications) and attaches new
 * listeners that capture this row's position. The quantity listeners read holder and maxCount back
 * from this adapter when tapped.
 */
package com.ralnodex.lanneto.activity;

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
import com.ralnodex.lanneto.utils.ListViewHeightUtils;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.SpannableUtils;

import java.util.List;

class SubOrderAdapter extends BaseAdapter {
    final ShoppingVIPApplyForAfterSale activity;
    /**
     * Holder of the row bound most recently.
     */
    RefundGroupHolder holder;
    int count;
    int maxCount;
    TextView firstGiveText;
    TextView giveText;
    List<TradeGive> gives;
    List<TradeTie> ties;

    SubOrderAdapter(ShoppingVIPApplyForAfterSale shoppingVIPApplyForAfterSale) {
        this.activity = shoppingVIPApplyForAfterSale;
    }

    @Override
    public int getCount() {
        // The row count follows selectedSubOrders, which the tab listeners refill before calling
        // notifyDataSetChanged.
        return this.activity.selectedSubOrders.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem and getItemId carry no data: they return null and 0 for every position.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row reuses the holder stored in its tag; only new rows are inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.applyforaftersale, null);
            // the holder attaches itself to the view as its tag
            new RefundGroupHolder(this.activity, convertView, position);
        }
        this.holder = (RefundGroupHolder) convertView.getTag();
        this.activity.refundVerifications = this.activity.selectedSubOrders.get(position).getTiesVerifications();
        // quantities holds each row's count as a string, which the quantity listeners write back
        // through setQuantity.
        this.activity.currentCount = this.activity.quantities.get(position);
        this.holder.countText.setText(this.activity.currentCount);
        Product_min pro_min = this.activity.selectedSubOrders.get(position).getProductInfo();
        if (pro_min != null) {
            String[] image = pro_min.getImage();
            if (image != null) {
                // Only the first image is shown, so a non-null array must have at least one entry.
                this.activity.imageLoader.displayImage(image[0], this.holder.productImage, this.activity.imageOptions);
            }
            double deposit = pro_min.getForegift();
            String title = pro_min.getTitle();
            // A deposit of 0 hides the deposit line and draws the title
            // without the flag.
            if (deposit != 0.0d) {
                this.holder.depositText.setVisibility(View.VISIBLE);
                Spannable span6 = SpannableUtils.createSpannable(this.activity, title, true, R.drawable.folded_corners_zero, R.drawable.folded_corners_text_zero, 80, 35);
                this.holder.titleText.setText(span6);
                // title is reused here to hold the formatted deposit text.
                title = PriceFormatter.formatPrice(deposit);
                this.holder.depositText.setText("押金：" + title);
            } else {
                Spannable span5 = SpannableUtils.createSpannable(this.activity, title, false, R.drawable.folded_corners_zero, R.drawable.folded_corners_text_zero, 80, 35);
                this.holder.titleText.setText(span5);
                this.holder.depositText.setVisibility(View.GONE);
            }
        }
        // maxCount is the sub-order's getNum(); it caps QuantityIncreaseListener and feeds the
        // hint and unit price below.
        this.maxCount = this.activity.selectedSubOrders.get(position).getNum();
        // The unit price is paid total / quantity, rounded to cents. Example: 100.00 / 3 =
        // 33.333…, ×100 → 3333, /100 → 33.33. A quantity of 0 divides by 1, so the paid total is
        // shown.
        this.holder.priceText.setText("¥" + PriceFormatter.formatPrice(Float.valueOf(((float) Math.round((this.activity.selectedSubOrders.get(position).getPaymentTotals_fee().doubleValue() / ((double) (this.maxCount != 0 ? this.maxCount : 1))) * 100.0d)) / 100.0f).floatValue()));
        this.holder.maxCountHint.setText("您申请的数量最多为" + this.maxCount + "个");
        // The x-count badge is hidden when the quantity is 0.
        if (this.maxCount != 0) {
            this.holder.numText.setVisibility(View.VISIBLE);
            this.holder.numText.setText("x" + this.maxCount);
        } else {
            this.holder.numText.setVisibility(View.GONE);
        }
        if (this.activity.selectedPositions != null) {
            // Positions are stored as strings, so the lookup uses String.valueOf(position).
            if (this.activity.selectedPositions.contains(String.valueOf(position))) {
                this.holder.selectIcon.setImageResource(R.drawable.shopping_cart_product_selected);
            } else {
                this.holder.selectIcon.setImageResource(R.drawable.shopping_cart_product_not_selected);
            }
        }
        // Listeners are replaced on every bind so a recycled row acts on its new position.
        this.holder.decreaseButton.setOnClickListener(new QuantityDecreaseListener(this, position));
        this.holder.increaseButton.setOnClickListener(new QuantityIncreaseListener(this, position));
        this.holder.selectArea.setOnClickListener(new SelectItemClickListener2(this, position));
        this.gives = this.activity.selectedSubOrders.get(position).getTradeGives();
        if (this.gives == null || this.gives.size() == 0) {
            this.holder.giftLayout.setVisibility(View.GONE);
        } else {
            this.holder.giftLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps a recycled row from piling up gift views from earlier binds.
            this.holder.giftContainer.removeAllViews();
            // The count label shows the number of gifts; for example, 3 gifts give 3 after the
            // asterisk.
            this.holder.giftCountText.setText("赠品*" + this.gives.size());
            for (int i = 0; i < this.gives.size(); i++) {
                String giveName = this.gives.get(i).getGiveName();
                View view = LayoutInflater.from(this.activity).inflate(R.layout.gridviewitem, null, false);
                this.giveText = (TextView) view.findViewById(R.id.txt_give_item);
                this.giveText.setText(giveName);
                this.holder.giftContainer.addView(view);
            }
            this.firstGiveText = (TextView) this.holder.giftContainer.getChildAt(0).findViewById(R.id.txt_give_item);
            // only the first gift stays visible until the list is expanded
            for (int j = 0; j < this.gives.size(); j++) {
                if (j != 0) {
                    this.holder.giftContainer.getChildAt(j).setVisibility(View.GONE);
                }
            }
            // A new listener starts collapsed, which matches the state just set up.
            this.holder.giftLayout.setOnClickListener(new ExpandGiveClickListener(this));
        }
        this.ties = this.activity.selectedSubOrders.get(position).getTradeTies();
        if (!(this.ties == null || this.ties.size() == 0)) {
            this.holder.tieListView.setAdapter(new RefundItemAdapter(this, position));
            // The nested tie list is sized from its children after its adapter is set.
            ListViewHeightUtils.setListViewHeightBasedOnChildren(this.holder.tieListView);
        } else {
            // A null adapter clears any ties a recycled row showed before.
            this.holder.tieListView.setAdapter(null);
        }
        return this.holder.rootView;
    }
}
