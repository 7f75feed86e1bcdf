/*
 * Validates the refund amount and description typed into the activity, then turns the selected
 * rows into delimited strings on the activity and starts a RefundSubmitTask that reads them.
 * Sub-order ids, tie ids and tie selections are joined for each selected row with a positive
 * count. Counts are joined from quantities, and the amount, suggested total, mode and description
 * are copied over. Every field is set before execute, and each early return leaves no task
 * started.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.lanneto.http.rq.SubOrder;
import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SubmitRefundClickListener implements View.OnClickListener {
    final ShoppingVIPApplyForAfterSale activity;

    SubmitRefundClickListener(ShoppingVIPApplyForAfterSale shoppingVIPApplyForAfterSale) {
        this.activity = shoppingVIPApplyForAfterSale;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        // With no network, the method skips straight to the final toast.
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            // note holds the text of amountEdit and becomes the fee; amount holds the text of
            // remarkEdit and becomes the description.
            String note = this.activity.amountEdit.getText().toString().trim();
            List list = new ArrayList();
            String amount = this.activity.remarkEdit.getText().toString().trim();
            if (note == null || note.isEmpty()) {
                ToastUtil.show(this.activity, "亲，您还没有填写退款金额呢");
                return;
            }
            float fee;
            try {
                fee = Float.parseFloat(note);
            } catch (NumberFormatException e) {
                // NaN makes unparsable text fail the positive check below, just like 0 or a
                // negative value: "abc" and "0" are rejected, while "12.5" passes.
                fee = Float.NaN;
            }
            if (!(fee > 0.0f)) {
                ToastUtil.show(this.activity, "亲，请填写正确的退款金额哦，请参照推荐金额");
                return;
            } else if (amount == null || amount.isEmpty()) {
                ToastUtil.show(this.activity, "亲，您还没有填写问题描述呢");
                return;
            } else {
                // The joined texts are reset so a second submit does not append to the first one's
                // values.
                this.activity.tradeMessage = this.activity.trade.getTradeID();
                this.activity.subOrderIdsText = "";
                this.activity.applyCountsText = "";
                this.activity.tieIdsText = "";
                this.activity.tieSelectionsText = "";
                int i;
                // Join the ids and tie selections of every selected sub-order with a count above zero
                if (!(this.activity.selectedPositions == null || this.activity.quantities.size() != this.activity.selectedSubOrders.size())) {
                    for (i = 0; i < this.activity.selectedPositions.size(); i++) {
                        SubOrder item;
                        int j;
                        // selectedPositions stores row positions as strings, which are parsed back
                        // here to index quantities, selectedSubOrders and tieSelections.
                        int pos = Integer.parseInt(this.activity.selectedPositions.get(i));
                        if (Integer.parseInt(this.activity.quantities.get(pos)) == 0) {
                            // A zero-count row adds nothing to the joined texts and is noted in
                            // pendingIndexes.
                            this.activity.pendingIndexes.add(Integer.valueOf(pos));
                        } else {
                            item = this.activity.selectedSubOrders.get(pos);
                            List<TradeTie> ties = item.getTradeTies();
                            String s;
                            if (ties == null || ties.size() == 0) {
                                s = "";
                            } else {
                                s = "";
                                for (j = 0; j < ties.size(); j++) {
                                    s = new StringBuilder(String.valueOf(s)).append(String.valueOf(ties.get(j).getID())).append(";").toString();
                                }
                                if (!(s == null || s.isEmpty())) {
                                    // The trailing semicolon is cut: tie ids 5 and 7 give "5;7;"
                                    // and then "5;7".
                                    s = s.substring(0, s.length() - 1);
                                }
                            }
                            // Every counted row adds one comma-ended group, empty if it has no
                            // ties, so the groups line up with subOrderIdsText; a row with ties 5
                            // and 7 followed by a row with none gives "5;7,,".
                            this.activity.tieIdsText = new StringBuilder(String.valueOf(this.activity.tieIdsText)).append(s).append(",").toString();
                            String str = item.getSubOrderID();
                            this.activity.subOrderIdsText = new StringBuilder(String.valueOf(this.activity.subOrderIdsText)).append(str).append(",").toString();
                            // tieSelections is indexed by row position and holds the strings that
                            // the tie picker's confirm button writes.
                            List<String> give = (List) this.activity.tieSelections.get(pos);
                            if (give == null || give.size() == 0) {
                                s = "";
                            } else {
                                s = "";
                                for (j = 0; j < give.size(); j++) {
                                    s = new StringBuilder(String.valueOf(s)).append(give.get(j)).append(";").toString();
                                }
                                if (!(s == null || s.isEmpty())) {
                                    s = s.substring(0, s.length() - 1);
                                }
                            }
                            this.activity.tieSelectionsText = new StringBuilder(String.valueOf(this.activity.tieSelectionsText)).append(s).append(",").toString();
                        }
                    }
                    if (!(this.activity.tieIdsText == null || this.activity.tieIdsText.isEmpty())) {
                        // Only the final comma is dropped: "5;7,," becomes "5;7,", which keeps the
                        // second row's empty group.
                        this.activity.tieIdsText = this.activity.tieIdsText.substring(0, this.activity.tieIdsText.length() - 1);
                    }
                    if (!(this.activity.tieSelectionsText == null || this.activity.tieSelectionsText.isEmpty())) {
                        this.activity.tieSelectionsText = this.activity.tieSelectionsText.substring(0, this.activity.tieSelectionsText.length() - 1);
                    }
                    if (!(this.activity.subOrderIdsText == null || this.activity.subOrderIdsText.isEmpty())) {
                        this.activity.subOrderIdsText = this.activity.subOrderIdsText.substring(0, this.activity.subOrderIdsText.length() - 1);
                    }
                }
                if (!(this.activity.pendingIndexes == null || this.activity.pendingIndexes.size() == 0)) {
                    Iterator it = this.activity.pendingIndexes.iterator();
                    while (it.hasNext()) {
                        // Each pending index's entry is looked up and then removed from
                        // tieSelections by value, which drops the first equal entry.
                        this.activity.tieSelections.remove(this.activity.tieSelections.get((Integer) it.next()));
                    }
                }
                // Counts come from all of quantities, with every "0" removed; for example,
                // "2","0","1" joins to "2,1".
                list.addAll(this.activity.quantities);
                Iterator ite = list.iterator();
                while (ite.hasNext()) {
                    if ("0".equals((String) ite.next())) {
                        ite.remove();
                    }
                }
                if (!(list == null || list.size() == 0)) {
                    i = 0;
                    while (i < list.size()) {
                        this.activity.applyCountsText = new StringBuilder(String.valueOf(this.activity.applyCountsText)).append((String) list.get(i)).append(",").toString();
                        i++;
                    }
                    if (!this.activity.applyCountsText.isEmpty()) {
                        this.activity.applyCountsText = this.activity.applyCountsText.substring(0, this.activity.applyCountsText.length() - 1);
                    }
                }
                // refundTotal, formatted, goes out as the suggested amount, and fee as the
                // requested one.
                this.activity.suggestedRefundText = PriceFormatter.formatPrice(this.activity.refundTotal.floatValue());
                this.activity.refundAmountText = PriceFormatter.formatPrice(fee);
                // applyMode, which the tab listeners set to 0, 1 or 2, is sent as text.
                this.activity.selectedTabText = String.valueOf(this.activity.applyMode);
                this.activity.description = amount;
                // A new task is built on each submit, after all the fields above are in place.
                this.activity.submitTask = new RefundSubmitTask(this.activity);
                this.activity.submitTask.execute(new Void[0]);
                return;
            }
        }
        // Reached only when the network check fails; every other path returns earlier.
        ToastUtil.show(this.activity, "请检查你的网络");
    }
}
