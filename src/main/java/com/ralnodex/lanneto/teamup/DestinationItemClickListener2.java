/*
 * Opens PackTravelsActivity for the tapped row of the fragment's destinations list, using the
 * adapter position to pick the destination.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.PackTravelsActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

class DestinationItemClickListener2 implements android.widget.AdapterView.OnItemClickListener{
    final BigSearchFragment fragment;

    DestinationItemClickListener2(BigSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), PackTravelsActivity.class);
        // Concatenating with an empty string turns the ID into its string form, so the receiving
        // screen gets the extra "id" as a String, not a number.
        intent.putExtra("id", fragment.destinations.get(position).getID()+"");
        fragment.startActivity(intent);
    }
}
