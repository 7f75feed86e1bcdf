/*
 * Binds each sub-order of ShoppingConfirmIndentaActivity to a recycled row showing picture,
 * quantity, SKU text, unit price, optional lease and deposit lines, gift and tie lists, delivery
 * text and a block of template controls. Row views come from a ShoppingItemViewHolder kept in the
 * view's tag. Gift and tie lists show only their first entry and leave expansion to
 * GiftToggleListener and TieToggleListener. Taps on the picture and on summary panels go to
 * ProductClickListener and ControlPanelClickListener. Controls are drawn from the activity's
 * templetsByIndex, the same objects the input listeners edit, so a rebuilt row shows the edited
 * values.
 */
package com.ralnodex.lanneto.activity;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.BuyCarGive;
import com.lanneto.http.rq.BuyCarTie;
import com.lanneto.http.rq.CallBackTemplet;
import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.ControlPanel;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ControlViewFactory;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.view.SpannableUtils;

import java.util.List;

/**
 * 订单项适配器
 */
class OrderItemAdapter extends BaseAdapter {

    final ShoppingConfirmIndentaActivity activity;
    /**
     * gives, ties and the four name views are overwritten on every getView call, so they hold
     * the values of whichever row was bound last.
     */
    List<BuyCarGive> gives;
    List<BuyCarTie> ties;
    TextView firstTieNameView, tieNameView, firstGiveNameView, giveNameView;

    OrderItemAdapter(ShoppingConfirmIndentaActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // One row per sub-order, so subOrders must not be null when the list asks for a count.
        return activity.subOrders.size();
    }

    @Override
    public Object getItem(int index) {
        // getView reads rows by index straight from activity.subOrders, so getItem and getItemId
        // just return fixed values.
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup group) {
        // A row is inflated only when none is offered for reuse. Every field set below therefore
        // needs a matching reset, because a recycled row still shows the last order bound to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.sh_code_item,
                    null);
            // 构造时把自身设置为convertView的tag
            new ShoppingItemViewHolder(activity, convertView);
        }
        ShoppingItemViewHolder holder = (ShoppingItemViewHolder) convertView.getTag();

        String URL = activity.subOrders.get(index).getPicUrl();
        activity.imageLoader.displayImage(URL, holder.imageView, activity.imageOptions);
        // A new listener is created on every bind, so it always carries the current index rather
        // than the index the row held before.
        holder.imageView.setOnClickListener(new ProductClickListener(this, index));

        int num = activity.subOrders.get(index).getNum();
        holder.priceText.setText("数量:" + num + "件");

        String skuName = activity.subOrders.get(index).getSkuName();
        // skuName is a ";" separated list whose segments each need at least four ":" separated
        // fields. The fourth field of each segment is shown, joined with "、", so
        // "a:b:c:Red;d:e:f:XL" becomes "Red、XL".
        if (skuName != null && !skuName.isEmpty()) {
            String sku = "";
            String[] r = skuName.split(";");
            if (r != null && r.length != 0) {
                for (int i = 0; i < r.length; i++) {
                    String[] group2 = r[i].split(":");
                    String groupid = group2[1];
                    String title = group2[3];
                    sku = sku + title + "、";
                }
                if (sku != null && !sku.isEmpty()) {
                    // Drops the trailing "、" that the loop leaves after the last title.
                    sku = sku.substring(0, sku.length() - 1);
                    holder.countText.setVisibility(View.VISIBLE);
                    holder.countText.setText(sku);
                }
            } else {
                holder.countText.setVisibility(View.GONE);
            }
        } else {
            holder.countText.setVisibility(View.GONE);
        }

        String goodsName = activity.subOrders.get(index).getTitle();

        Double price = activity.subOrders.get(index).getPrice_fee();
        String price_fee = PriceFormatter.formatPrice(price);
        // When the price is null the unit price text is cleared, so a recycled row does not keep
        // its old text.
        if (price != null) {
            holder.amountText.setText("单价：" + "¥" + price_fee);
        } else {
            holder.amountText.setText("");
        }

        Double forgift = activity.subOrders.get(index).getForegift_fee();
        String foregift_fee = PriceFormatter.formatPrice(forgift);
        // A non-zero deposit marks a lease item. leasesProps then needs at least three ":" fields,
        // the third being "start,end", so "x:Term:A,B" shows "Term:A至B".
        if (forgift != null && forgift != 0) {
            String leases = activity.subOrders.get(index).getLeasesProps();
            String[] leaseFields = leases.split("\\:");
            String title = leaseFields[1];
            String[] leasePeriod = leaseFields[2].split(",");
            String start = leasePeriod[0];
            String end = leasePeriod[1];
            holder.statusText.setText(title + ":" + start + "至" + end);
            holder.descriptionText.setText("押金：" + "¥" + foregift_fee);
            if (goodsName != null && !goodsName.isEmpty()) {
                // The lease branch passes true to createSpannable and the plain branch passes
                // false; the drawables and the 80 by 35 size are the same in both.
                Spannable content = SpannableUtils.createSpannable(activity,
                        goodsName, true, R.drawable.leas,
                        R.drawable.trial_pech, 80, 35);
                holder.nameText.setText(content);
            }
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.detailLayout.setVisibility(View.VISIBLE);
        } else {
            if (goodsName != null && !goodsName.isEmpty()) {
                Spannable content = SpannableUtils.createSpannable(activity,
                        goodsName, false, R.drawable.leas,
                        R.drawable.trial_pech, 80, 35);
                holder.nameText.setText(content);
            }
            holder.detailLayout.setVisibility(View.GONE);
            holder.descriptionText.setVisibility(View.GONE);
        }

        // 赠品
        gives = activity.subOrders.get(index).getGives();
        if (gives != null && gives.size() != 0) {
            holder.invoiceTitleLayout.setVisibility(View.VISIBLE);
            // Clears the views left in a recycled row before adding one name view per gift.
            holder.remarkLayout.removeAllViews();

            holder.remarkText.setText("赠品*" + gives.size());
            for (int i = 0; i < gives.size(); i++) {
                String title = gives.get(i).getTitle();
                View view = LayoutInflater.from(activity).inflate(
                        R.layout.item, null, false);
                giveNameView = (TextView) view.findViewById(R.id.name_value);
                giveNameView.setText(title);
                holder.remarkLayout.addView(view);

            }
            // The first gift stays visible and the rest start hidden; this matches the new
            // GiftToggleListener, whose expanded flag starts false.
            firstGiveNameView = (TextView) holder.remarkLayout
                    .getChildAt(0).findViewById(R.id.name_value);
            for (int i = 0; i < gives.size(); i++) {
                if (i != 0) {
                    holder.remarkLayout.getChildAt(i).setVisibility(View.GONE);
                }
            }
            holder.invoiceTitleLayout
                    .setOnClickListener(new GiftToggleListener(this, index));
        } else {
            holder.invoiceTitleLayout.setVisibility(View.GONE);
        }

        // 送货方式
        String expressSupportText = activity.subOrders.get(index)
                .getExpressSupportText();
        int expressSupport = activity.subOrders.get(index).getExpressSupport();
        String expressSupportValueText = activity.subOrders.get(index)
                .getExpressSupportValueText();
        // A value of 0 shows only the delivery text; any other value appends the value text, which
        // SubmitOrderClickListener compares with the address province when the value is 1.
        if (expressSupport == 0) {
            holder.invoiceTypeText.setText(expressSupportText);
        } else {
            holder.invoiceTypeText.setText(expressSupportText
                    + expressSupportValueText);
        }

        // 搭配
        ties = activity.subOrders.get(index).getTies();
        if (ties != null && ties.size() != 0) {
            holder.extraLayout.setVisibility(View.VISIBLE);
            // Ties follow the same scheme as gifts: rebuild the list, keep the first entry
            // visible, hide the rest, and let TieToggleListener expand them.
            holder.itemLayout.removeAllViews();
            holder.extraText.setText("搭配*" + ties.size());
            for (int i = 0; i < ties.size(); i++) {
                String title = ties.get(i).getTie().getTieName();
                View view = LayoutInflater.from(activity).inflate(
                        R.layout.item, null, false);
                tieNameView = (TextView) view.findViewById(R.id.name_value);
                tieNameView.setText(title);
                holder.itemLayout.addView(view);

            }

            firstTieNameView = (TextView) holder.itemLayout
                    .getChildAt(0).findViewById(R.id.name_value);
            for (int i = 0; i < ties.size(); i++) {
                if (i != 0) {
                    holder.itemLayout.getChildAt(i).setVisibility(View.GONE);
                }
            }
            holder.extraLayout
                    .setOnClickListener(new TieToggleListener(this, index));
        } else {
            holder.extraLayout.setVisibility(View.GONE);
        }

        // 根据规则显示多控件界面->开始
        CallBackTemplet cbtemplet = activity.subOrders.get(index)
                .getCBTemplet();
        // The sub-order's own template only decides whether the block is shown. The controls are
        // built from the templetsByIndex entry for the same index, so that entry must exist
        // whenever a sub-order has a template.
        if (cbtemplet != null) {
            CallBackTemplet cbmTemplet = activity.templetsByIndex.get(index);
            holder.footerLayout.setVisibility(View.VISIBLE);
            // Emptied on every bind so that controls from a recycled row do not pile up.
            holder.footerLayout.removeAllViews();
            List<ControlPanel> panelList = cbmTemplet.getPanelList();
            if (panelList != null) {
                // 根据List长度 生成相应的ControlPanel
                for (int i = 0; i < panelList.size(); i++) {
                    int viewType = panelList.get(i).getViewType();
                    View rowView;
                    // viewType 0 draws editable controls and viewType 1 draws a tappable summary;
                    // any other type adds nothing.
                    if (viewType == 0) {
                        List<ControlItem> o2oItemList = panelList.get(i)
                                .getControlList();
                        // 根据o2oItemList的长度生成列
                        for (int j = 0; j < o2oItemList.size(); j++) {
                            int colspan = o2oItemList.get(j).getColspan();
                            // A colspan 2 item gets a full-width row from createControlView, and a
                            // null result adds nothing. Items whose colspan is neither 1 nor 2 are
                            // skipped.
                            if (colspan == 2) {
                                int controlType = o2oItemList.get(j)
                                        .getControlType();
                                rowView = activity.createControlView(activity,
                                        controlType, o2oItemList.get(j), j, i,
                                        index);
                                if (rowView != null) {
                                    holder.footerLayout.addView(rowView);
                                }
                            } else if (colspan == 1) {
                                // 两个相邻的单列控件合并为一行
                                {
                                    LinearLayout linearLayout;
                                    rowView = LayoutInflater.from(activity)
                                            .inflate(
                                                    R.layout.sh_code_footer_item,
                                                    null, false);
                                    linearLayout = (LinearLayout) rowView
                                            .findViewById(R.id.control_layout);
                                    int controlType = o2oItemList.get(j)
                                            .getControlType();
                                    linearLayout.addView(ControlViewFactory.createItemView(
                                            activity, controlType,
                                            o2oItemList.get(j)));
                                    // A colspan 1 item shares its row with the next item when that
                                    // item is also colspan 1, and j++ skips the partner. Colspans
                                    // 1,1,1,2 give the rows {0,1}, {2} and {3}.
                                    if ((j < o2oItemList.size() - 1 && o2oItemList
                                            .get(j + 1).getColspan() == 1)) {
                                        controlType = o2oItemList.get(j + 1)
                                                .getControlType();
                                        linearLayout.addView(ControlViewFactory.createItemView(
                                                activity, controlType,
                                                o2oItemList.get(j + 1)));
                                        j++;
                                    }
                                    holder.footerLayout.addView(rowView);
                                }
                            }
                        }
                    } else if (viewType == 1) {
                        ControlPanel panel = panelList.get(i);
                        rowView = LayoutInflater.from(activity).inflate(
                                R.layout.sh_code_footer_list, null, false);
                        TextView titleTextView = (TextView) rowView.findViewById(R.id.title);
                        TextView tipsTextView = (TextView) rowView.findViewById(R.id.tips_value);
                        LinearLayout tipsLayout = (LinearLayout) rowView.findViewById(R.id.tips);
                        titleTextView.setText(panel.getTitle());
                        LinearLayout keynoteLayout = (LinearLayout) rowView.findViewById(R.id.keynote);
                        String tips = panel.getTips();
                        // Non-empty tips replace the item list. Otherwise each keynote item adds
                        // its title and its current input value to keynoteLayout.
                        if (tips != null && !tips.isEmpty()) {
                            tipsLayout.setVisibility(View.VISIBLE);
                            tipsTextView.setText(tips);
                        } else {
                            tipsLayout.setVisibility(View.GONE);
                            List<ControlItem> controlList = panel
                                    .getControlList();
                            for (int j = 0; j < controlList.size(); j++) {
                                ControlItem item = controlList.get(j);
                                if (item != null) {
                                    if (item.getIsKeynote()) {
                                        View view = LayoutInflater.from(
                                                activity).inflate(
                                                R.layout.sh_code_keynote_item,
                                                null, false);
                                        TextView nameText = (TextView) view
                                                .findViewById(R.id.keynote_name);
                                        TextView valueText = (TextView) view
                                                .findViewById(R.id.text_value);
                                        nameText.setText(item.getTitle());
                                        valueText.setText(item.getInputValue());
                                        keynoteLayout.addView(view);
                                    }
                                }
                            }
                        }
                        // The listener receives the order row and the panel's index in panelList.
                        rowView.setOnClickListener(new ControlPanelClickListener(this, index, i));
                        holder.footerLayout.addView(rowView);
                    }
                }
            }
        } else {
            holder.footerLayout.setVisibility(View.GONE);
        }
        // 根据规则显示多控件界面->结束
        return holder.rootView;
    }
}
