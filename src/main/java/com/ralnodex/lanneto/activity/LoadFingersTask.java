/*
 * Loads a guide's fingers for activity.guideId in the background and shows them as a pinned-header
 * expandable list. loadFingers stores the groups in activity.fingerList and appends each group's
 * sub-finger list to activity.groupedFingers, so the two lists line up by index. showFingers runs
 * on the UI thread: it sets the pinned header view, builds a FingerExpandableAdapter over both
 * lists and opens the first group. When no data came back, it shows a toast instead.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import com.lanneto.http.rq.Finger;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.expand.PinnedHeaderExpandableListView;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class LoadFingersTask extends AsyncTask<Void, List, List> {

    final PackTravelsGuideActivity activity;

    LoadFingersTask(PackTravelsGuideActivity packTravelsGuideActivity) {
        this.activity = packTravelsGuideActivity;
    }

    /**
     * 加载指南
     */
    protected List loadFingers(Void... params) {
        ApiService apiService = new ApiService();
        activity.fingerList = apiService.listFingers(activity, activity.guideId);

        if (activity.fingerList != null) {
            for (int i = 0; i < activity.fingerList.size(); i++) {
                activity.fingerItems = activity.fingerList.get(i).getSubFingers();
                // Appends after whatever groupedFingers already holds, so index i matches finger i
                // only when the list starts empty.
                activity.groupedFingers.add(activity.groupedFingers.size(), activity.fingerItems);
            }
            if (activity.groupedFingers == null) {
                return null;
            } else {
                return activity.fingerList;
            }
        } else {
            return null;
        }
    }

    /**
     * 显示指南列表
     */
    protected void showFingers(List result) {
        if (activity.fingerList == null) {
            ToastUtil.show(activity.getApplicationContext(), "没有数据");
        } else {
            activity.expandableList = (PinnedHeaderExpandableListView) activity
                    .findViewById(R.id.guideitem_selitem_expandable);

            LayoutInflater mInflater = activity.getLayoutInflater();
            View headerView = mInflater.inflate(R.layout.pinned_header_list_group,
                    activity.expandableList, false);
            activity.expandableList.setHeaderView(headerView);

            // The adapter is kept in the activity's refreshTask field; groupedFingers goes in as
            // the children and fingerList as the groups.
            activity.refreshTask = new FingerExpandableAdapter(activity, activity.groupedFingers, activity.fingerList,
                    activity.getApplicationContext(), activity.expandableList);

            activity.expandableList.setAdapter(activity.refreshTask);

            // Opens the first group, which makes getGroupView add "0" to the activity's
            // expandedGroups when it is drawn.
            activity.expandableList.expandGroup(0);

        }
        super.onPostExecute(result);
    }

    @Override
    protected List doInBackground(Void... params) {
        return loadFingers(params);
    }

    @Override
    protected void onPostExecute(List result) {
        showFingers(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }



}
