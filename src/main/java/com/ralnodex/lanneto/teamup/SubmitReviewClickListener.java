/*
 * Validates and submits one row's review. It copies the row's trade ID, sub-order ID and comment
 * text into the fragment's draft fields and takes each of the three scores from its position-keyed
 * map. It checks them in the order product, service, logistics, then comment, and shows a toast
 * for the first one missing. SubmitReviewTask, which reads these fragment fields, starts only when
 * all are present.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanneto.http.rq.SubOrder;

import java.util.List;

class SubmitReviewClickListener implements View.OnClickListener {

    SubmitReviewClickListener(OrderListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    public void onClick(View view) {
        EditText commentInput = host.host.editTexts.get(this.position);
        host.host.draftOrderId = host.host.pendingList.get(this.position).getTradeID();
        host.host.draftTitle = host.host.pendingList.get(this.position).getSubOrderID();
        host.host.draftContent = commentInput.getText().toString();
        // Each score is this row's entry in its map, or 0 when the row has none, so the stars of
        // another row are never taken for this one.
        if ((host.host.rateIds != null) && (host.host.rateIds.containsKey(this.position))) {
            host.host.itemsCount = host.host.rateIds.get(this.position);
        } else {
            host.host.itemsCount = 0;
        }
        if ((host.host.scoreById != null) && (host.host.scoreById.containsKey(this.position))) {
            host.host.ratedCount = host.host.scoreById.get(this.position);
        } else {
            host.host.ratedCount = 0;
        }
        if ((host.host.countById != null) && (host.host.countById.containsKey(this.position))) {
            host.host.refreshCount = host.host.countById.get(this.position);
        } else {
            host.host.refreshCount = 0;
        }
        // A score of 0, from a bar left untouched or a missing map entry, stops the submit with a
        // prompt.
        if (host.host.itemsCount <= 0) {
            Toast.makeText(host.host.getActivity(), "请为商品评分", Toast.LENGTH_SHORT).show();
        } else if (host.host.ratedCount <= 0) {
            Toast.makeText(host.host.getActivity(), "请为服务评分", Toast.LENGTH_SHORT).show();
        } else if (host.host.refreshCount <= 0) {
            Toast.makeText(host.host.getActivity(), "请为物流评分", Toast.LENGTH_SHORT).show();
        } else if (host.host.draftContent.isEmpty()) {
            Toast.makeText(host.host.getActivity(), "请填写评论", Toast.LENGTH_SHORT).show();
        } else {
            // SubmitReviewTask uploads whatever selectedPics holds and removes the row at
            // currentPosition, so both are set from this row here.
            host.host.selectedPics = ((List) host.host.picsById.get(this.position));
            host.host.currentPosition = this.position;
            new SubmitReviewTask(host.host).execute(new Void[0]);
        }
    }

    final OrderListAdapter host;
    private final int position;
}
