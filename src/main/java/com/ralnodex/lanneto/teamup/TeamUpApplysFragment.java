/*
 * Shows the paged list of team-up applies for one xiangQinId and lets the user agree to or reject
 * each one. onCreateView injects the views, reads the session key and the argument, and builds the
 * adapter. It then starts a LoadApplysTask for page 1 and hooks pull-to-refresh up to
 * TeamUpRefreshListener. The package-private fields are shared state that the adapter, listeners
 * and tasks read and write directly. For example, the click listeners set actionType and applyId
 * before an ApplyDecisionTask reads them.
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

public class TeamUpApplysFragment extends Fragment {

    private View rootView;
    String xiangQinId;
    /**
     * 1 means agree and 2 means reject; this selects which call ApplyDecisionTask makes.
     */
    int actionType;
    int applyId;
    String sessionKey;
    ImageLoader imageLoader;
    DisplayImageOptions imageOptions;
    /**
     * Boxed results written by ApplyDecisionTask; each is null until the first decision of its
     * kind.
     */
    Boolean agreeResult;
    Boolean rejectResult;
    /**
     * 1-based index of the last requested page. The refresh listener moves it, and LoadApplysTask
     * moves it back when a later page fails.
     */
    int pageIndex;
    String pageIndexText;

    @ViewInject(R.id.apply_list)
    PullToRefreshListView listView;
    TeamUpApplysAdapter adapter;

    TeamUpApplysListGetResponse response;
    /**
     * The rows shown: page 1 replaces this list and later pages are appended to it.
     */
    List<TeamupApply> applys;

    LoadApplysTask loadTask;
    LoadApplysTask refreshTask;
    LoadApplysTask loadMoreTask;
    ApplyDecisionTask decisionTask;

    private void readXiangQinId() {
        // Requires arguments that contain a XiangQinID entry; getArguments() returns null when no
        // arguments were set.
        this.xiangQinId = this.getArguments().getString("XiangQinID");
    }

    private void setupListView() {
        // BOTH enables pull-down refresh and pull-up load-more. The labels set here go only on the
        // end (footer) loading layout.
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        this.listView.getLoadingLayoutProxy(false, true).setPullLabel(this.getString(R.string.pull_to_load_more));
        this.listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(this.getString(R.string.loading));
        this.listView.getLoadingLayoutProxy(false, true).setReleaseLabel(this.getString(R.string.release_to_load_more));
        this.listView.setOnRefreshListener(new TeamUpRefreshListener(this));
    }

    private void loadApplys() {
        this.loadTask = new LoadApplysTask(this);
        this.loadTask.execute();
    }

    /*
     * First Entrance
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.rootView = inflater.inflate(R.layout.fragment_teamup_messages, container, false);
        // Injection must come before setupListView and before any task result, since both use
        // listView.
        ViewUtils.inject(this, this.rootView);
        this.sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        this.imageOptions = LanneToApplication.getInstance().createLoadingOptions();
        this.imageLoader = LanneToApplication.getInstance().getImageLoader();
        this.adapter = new TeamUpApplysAdapter(this);
        this.readXiangQinId();
        // pageIndex must be 1 before loadApplys so that the task takes the replace path rather
        // than the append path.
        this.pageIndex = 1;
        this.loadApplys();
        this.setupListView();
        return this.rootView;
    }
}
