/*
 * Panel version of the team-up apply list, with the same layout, arguments and pull-to-refresh
 * setup. It uses ApplyListAdapter as its adapter, TeamUpApplyListTask for loading and
 * PanelDecisionTask for agree and reject. onCreateView reads the session key and the XiangQinID
 * argument, sets pageIndex to 1, starts the first TeamUpApplyListTask and then wires up
 * PanelRefreshListener. The package-private fields are shared with those classes:
 * PanelDecisionTask reads actionType, applyId and sessionKey and writes the results back.
 * PanelRefreshListener sets pageIndex and pageIndexText.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.TeamUpApplysListGetResponse;
import com.lanneto.http.rq.TeamupApply;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TeamUpApplysPanelFragment extends Fragment {

    private View rootView;
    String xiangQinId;
    /**
     * 1 selects accept and 2 selects unaccept in PanelDecisionTask; other values make it call
     * nothing.
     */
    int actionType;
    int applyId;
    String sessionKey;
    ImageLoader imageLoader;
    DisplayImageOptions imageOptions;
    /**
     * Written by PanelDecisionTask; being boxed, each is null before the first decision of its
     * kind.
     */
    Boolean agreeResult;
    Boolean rejectResult;
    /**
     * Page counter that PanelRefreshListener resets to 1 on pull-down and raises by one on
     * pull-up.
     */
    int pageIndex;
    String pageIndexText;

    @ViewInject(R.id.apply_list)
    PullToRefreshListView listView;
    ApplyListAdapter adapter;

    TeamUpApplysListGetResponse response;
    List<TeamupApply> applys;

    /**
     * Separate slots for the initial or post-decision load, the pull-down reload and the pull-up
     * load.
     */
    TeamUpApplyListTask loadTask;
    TeamUpApplyListTask refreshTask;
    TeamUpApplyListTask loadMoreTask;
    PanelDecisionTask decisionTask;

    private void readXiangQinId() {
        // Needs a XiangQinID argument; getArguments() returns null if no arguments were set.
        this.xiangQinId = this.getArguments().getString("XiangQinID");
    }

    private void setupListView() {
        // Pulls at both ends are handled; the labels go only on the end (footer) loading layout.
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        this.listView.getLoadingLayoutProxy(false, true).setPullLabel(this.getString(R.string.pull_to_load_more));
        this.listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(this.getString(R.string.loading));
        this.listView.getLoadingLayoutProxy(false, true).setReleaseLabel(this.getString(R.string.release_to_load_more));
        this.listView.setOnRefreshListener(new PanelRefreshListener(this));
    }

    private void loadApplys() {
        this.loadTask = new TeamUpApplyListTask(this);
        this.loadTask.execute();
    }

    /*
     * First Entrance
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.rootView = inflater.inflate(R.layout.fragment_teamup_messages, container, false);
        ViewUtils.inject(this, this.rootView);
        this.sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        this.imageOptions = LanneToApplication.getInstance().createLoadingOptions();
        this.imageLoader = LanneToApplication.getInstance().getImageLoader();
        this.adapter = new ApplyListAdapter(this);
        this.readXiangQinId();
        // Set before the first load so that loading starts at page 1.
        this.pageIndex = 1;
        this.loadApplys();
        this.setupListView();
        return this.rootView;
    }
}
