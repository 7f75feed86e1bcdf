/*
 * Applies the tie choices made in the tie popup when its confirm control is clicked. The label is
 * refreshed from the ids in the fragment's selectedTieSet, which TieItemClickListener fills. The
 * ids are then encoded with the quantity into one string for the activity and selectedTieIds, and
 * a ProductDetailsTask is started before the popup is dismissed.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import java.util.Iterator;

class ConfirmClickListener implements View.OnClickListener {
    final PopupOpenClickListener host;

    ConfirmClickListener(PopupOpenClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        String selectedTie;
        // The label gets the name of a tie whose string id is in the set. With several such ties
        // the last one matched in set iteration order wins, and with none the label is left
        // unchanged.
        if ("可选择搭配属性".equals(host.fragment.tieNameView.getText()) || host.fragment.tieNameView.getText() == null || host.fragment.tieNameView.getText().equals("")) {
            for (Iterator it = host.fragment.selectedTieSet.iterator(); it.hasNext(); ) {
                selectedTie = (String) it.next();
                for (int i = 0; i < host.fragment.tieList.size(); i++) {
                    int tieID = host.fragment.tieList.get(i).getID();
                    if ((tieID + "").equals(selectedTie)) {
                        host.fragment.tieNameView.setText(host.fragment.tieList.get(i).getTieName());
                    }
                }
            }
        } else if (!"可选择搭配属性".equals(host.fragment.tieNameView.getText()) || host.fragment.tieNameView.getText() != null || !host.fragment.tieNameView.getText().equals("")) {
            boolean flag = false;        //是否仍有选中的搭配
            for (Iterator it = host.fragment.selectedTieSet.iterator(); it.hasNext(); ) {
                selectedTie = (String) it.next();
                for (int i = 0; i < host.fragment.tieList.size(); i++) {
                    int tieID = host.fragment.tieList.get(i).getID();
                    if ((tieID + "").equals(selectedTie)) {
                        host.fragment.tieNameView.setText(host.fragment.tieList.get(i).getTieName());
                    }
                }
                if (host.fragment.selectedTieSet.contains(selectedTie)) {
                    flag = true;
                }
            }
            // flag is true once the set yields any id, so the placeholder text comes back only
            // when the set is empty.
            if (flag == false) {
                host.fragment.tieNameView.setText("可选择搭配属性");
            }
        }

        // Pairs are id:quantity joined by semicolons, with each tie using the fragment's quantity.
        // Ids {"12","40"} with quantity 2 give "12:2;40:2;", which is trimmed to "12:2;40:2",
        // while an empty set passes "" instead.
        String tie_quantity = "";
        for (Iterator it = host.fragment.selectedTieSet.iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            String value = host.fragment.quantity + "";//每个搭配数量默认与商品数量一致
            String tie_sale = key + ":" + value + ";";
            tie_quantity += tie_sale;
        }
        if (tie_quantity != null && !tie_quantity.equals("")) {
            tie_quantity = tie_quantity.substring(0, tie_quantity.length() - 1);
            host.fragment.activity.setTieQuantities(tie_quantity);
            host.fragment.selectedTieIds = tie_quantity;
            host.fragment.activity.setShopToken(host.fragment.shopToken);

        } else {
            host.fragment.activity.setTieQuantities("");
            host.fragment.activity.setShopToken(host.fragment.shopToken);
            host.fragment.selectedTieIds = tie_quantity;
        }
        ProductDetailsTask taskFragment1 = new ProductDetailsTask(host.fragment);
        taskFragment1.execute();
        host.fragment.popupWindow.dismiss();
    }
}
