/*
 * Expands or collapses the give list of a multi-sub-order trade row each time its give section is
 * tapped. Each tap rebuilds the trade's combined gives from the stored position: order-level gives
 * first, then each sub-order's non-null gives. These are the same rules the adapter used to
 * inflate the child views, so the indexes line up. The expanded flag flips per tap. Views found on
 * an expanding tap are kept in fields and reused by the next collapsing tap, so the two branches
 * must alternate, starting with an expand.
 */
package com.ralnodex.lanneto.teamup;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.TradeGive;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 折叠listview中多个赠品界面
 * <p>
 */
class MultiGiveToggleListener implements View.OnClickListener {

    final TradeListAdapter3 adapter;

    private final int position;
    /**
     * Starts false, so the first accepted tap takes the expand branch.
     */
    private boolean expanded;

    private LinearLayout giveContainer;
    private TextView firstGiveNameView, giveNameView;
    private ImageView arrowImage;

    MultiGiveToggleListener(TradeListAdapter3 outerAdapter,int position) {
        this.adapter=outerAdapter;
        this.position = position;
        this.expanded = false;

    }

    @Override
    public void onClick(View v) {

        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }

        // Writes the trade's sub-orders and gives into the adapter's shared fields, overwriting
        // whatever the last getView call left there.
        adapter.subOrders = adapter.owner.trades.get(position).getSubOrders();
        ArrayList<TradeGive> allGives=new ArrayList<TradeGive>();
        adapter.tradeGives=adapter.owner.trades.get(position).getTradeGives();
        for (int a=0;a<adapter.tradeGives.size();a++){
            TradeGive tradeGive=adapter.tradeGives.get(a);
            allGives.add(tradeGive);
        }

        for (int i=0;i<adapter.subOrders.size();i++){
            List<TradeGive> singletradeGives = adapter.subOrders.get(i).getTradeGives();
            if (singletradeGives==null||singletradeGives.size()==0){
                continue;
            }
            for (int j=0;j<singletradeGives.size();j++){
                TradeGive singlegive=singletradeGives.get(j);
                if (singlegive!=null){
                    allGives.add(singlegive);
                }
            }
        }

        // Example: with three gives, the first tap sets expanded to true and shows children 1 and
        // 2. The second tap sets it to false and hides them again, and child 0 stays visible
        // throughout.
        expanded=!expanded;
        if(expanded){
            giveContainer = (LinearLayout)v.findViewById(R.id.ll_give);
            arrowImage=(ImageView)v.findViewById(R.id.iv_give_arrow);
            arrowImage.setImageResource(R.drawable.order1);
            // The first and last give names of the tapped row.
            firstGiveNameView = (TextView) giveContainer.getChildAt(0)
                    .findViewById(R.id.tv_give_name);
            giveNameView = (TextView) giveContainer.getChildAt(allGives.size() - 1)
                    .findViewById(R.id.tv_give_name);
            firstGiveNameView.setEllipsize(null);
            firstGiveNameView.setSingleLine(false);
            giveNameView.setEllipsize(null);
            giveNameView.setSingleLine(false);
            for (int m=0; m<allGives.size(); m++){
                if (m != 0){
                    View giveItem = giveContainer.getChildAt(m);
                    giveItem.setVisibility(View.VISIBLE);
                }
            }

            return;

        }

        // The collapse folds only the first name view back to one ellipsized line. The last name
        // view keeps the multi-line settings it got on the expand.
        if(!expanded){
            arrowImage.setImageResource(R.drawable.order);
            firstGiveNameView.setEllipsize(TextUtils.TruncateAt.END);
            firstGiveNameView.setLines(1);
            firstGiveNameView.setSingleLine(true);
            for (int k=0; k<allGives.size(); k++){
                if (k != 0){
                    View giveItem = giveContainer.getChildAt(k);
                    giveItem.setVisibility(View.GONE);
                }
            }

            return;

        }

    }

}
