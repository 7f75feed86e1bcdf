/*
 * Toggles a tie in the fragment's selectedTieSet when a row of the tie list is clicked, and swaps
 * that row's check icon. ConfirmClickListener later reads the set.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class TieItemClickListener implements AdapterView.OnItemClickListener {
    final PopupOpenClickListener host;

    TieItemClickListener(PopupOpenClickListener host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ImageView tieSelectedView = (ImageView) view.findViewById(R.id.iv_tie_selected);
        int tieID = host.fragment.tieList.get(position).getID();
        int saleType = host.fragment.tieList.get(position).getTieType();
        // Ids are stored as decimal strings. A tie of type 1 cannot be deselected, so clicking it
        // again keeps it in the set and keeps the selected icon.
        if (host.fragment.selectedTieSet.contains(tieID + "") && saleType != 1) {
            tieSelectedView.setImageResource(R.drawable.tie_unselected_icon);
            host.fragment.selectedTieSet.remove(tieID + "");

        } else {
            tieSelectedView.setImageResource(R.drawable.tie_selected_icon);
            host.fragment.selectedTieSet.add(tieID + "");

        }
    }
}
