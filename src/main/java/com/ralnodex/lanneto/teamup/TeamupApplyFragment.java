/*
 * Shows the applications to one team-up in a PullToRefreshListView that pages both ways: pull-down
 * reloads page 1 and pull-up loads the next page. The team-up ID comes from the fragment arguments
 * and the session key from preferences, and TeamupApplyLoadTask reads both along with pageIndex.
 * The task writes applys and response back into this fragment and attaches adapter, so these
 * package-private fields are the state shared by the fragment, task, listener and adapter.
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

public class TeamupApplyFragment extends Fragment {

    private View                  rootView;
    @ViewInject(R.id.listView)    PullToRefreshListView listView;
    private TeamupApplyLoadTask   loadTask;
    /**
     * Null until the first page arrives; page 1 replaces it and later pages are appended.
     */
    List<TeamupApply>             applys;
    int                           pageIndex;
    String                        pageIndexText;
    TeamupApplyLoadTask           refreshTask;
    TeamupApplyLoadTask           loadMoreTask;
    TeamupApplyAdapter            adapter;
    TeamUpApplysListGetResponse response;

    String                        xiangQinId;
    DisplayImageOptions           imageOptions;
    ImageLoader                   imageLoader;
    String                        sessionKey;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_teamup_apply, container, false);
        ViewUtils.inject(this, rootView);

        sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        imageOptions = LanneToApplication.getInstance().createLoadingOptions();
        imageLoader = LanneToApplication.getInstance().getImageLoader();
        // The adapter is made before the first load, so the task can attach it when page 1
        // arrives.
        adapter = new TeamupApplyAdapter(this);
        loadXiangQinId();
        pageIndex = 1;
        loadData();
        // setupListView runs after the task starts, but onPostExecute is posted to the main thread
        // and cannot run until onCreateView returns, so the list is configured first.
        setupListView();

        return rootView;
    }

    /**
     * The fragment must be given arguments holding a XiangQinID string; without arguments,
     * getArguments returns null and the next line throws.
     */
    private void loadXiangQinId() {
        Bundle bundle = this.getArguments();
        xiangQinId = bundle.getString("XiangQinID");
    }

    private void setupListView() {
        // BOTH enables pull-down and pull-up. The labels below go only to the end (pull-up)
        // loading layout, which getLoadingLayoutProxy(false, true) selects.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true)
                .setPullLabel(this.getString(R.string.pull_label));
        listView.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel(this.getString(R.string.refreshing_label));
        listView.getLoadingLayoutProxy(false, true)
                .setReleaseLabel(this.getString(R.string.release_label));

        listView.setOnRefreshListener(new TeamupApplyRefreshListener(this));
    }

    private void loadData() {
        loadTask = new TeamupApplyLoadTask(this);
        loadTask.execute();
    }
}
