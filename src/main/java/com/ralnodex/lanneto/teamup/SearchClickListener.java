package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnodex.lanneto.activity.PackTravelsSearchActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

class SearchClickListener implements View.OnClickListener {
    final JinnangFragment fragment;

    SearchClickListener(JinnangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {

        // Opens PackTravelsSearchActivity with extra deptnumber set to 2; does nothing on a
        // fast repeat tap, with no message to the user.
        if (!NetworkUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("deptnumber", 2);
            intent.setClass(fragment.getActivity(),
                    PackTravelsSearchActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }

    }

}
