package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.PackTravelsActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

class DestinationClickListener2 implements AdapterView.OnItemClickListener {
    final JinnangFragment fragment;

    DestinationClickListener2(JinnangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {

        // The grid position indexes destinations directly; the ID is passed as a String extra
        // named id. Fast repeat taps are ignored.
        if (!NetworkUtils.isFastDoubleClick()) {

            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(),
                    PackTravelsActivity.class);
            intent.putExtra("id",
                    fragment.destinations.get(position).getID() + "");
            fragment.startActivity(intent);
        }
    }
}
