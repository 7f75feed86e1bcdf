/*
 * Reruns a search from the history list. The tapped entry's word is saved back to history and
 * searched, and the hosting search activity then shows it.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.PackTravelsSearchActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 历史搜索记录item点击事件
 * <p>
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener{

    final BigSearchFragment fragment;

    SearchItemClickListener(BigSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        // The list position indexes historyWords directly, so the list's items must come from that
        // same list in the same order.
        String word = fragment.historyWords.get(position);
        fragment.saveHistory(word);
        fragment.search(word);

        ((PackTravelsSearchActivity)fragment.getActivity()).showDeptFragment(word);

    }

}
