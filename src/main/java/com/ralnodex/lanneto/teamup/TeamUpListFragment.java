/*
 * Shows a paged list of team-ups in an XListView that loads by pull-up only. onCreateView reads
 * the stored city address and the image settings, starts the first load at pageIndex 1, and wires
 * the load-more and item-click listeners. Those listeners read and write this fragment's
 * package-private fields directly. onPause cancels pending loads, and onResume restarts a first
 * load that was cut short.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 约伴列表
 */
public class TeamUpListFragment extends Fragment {

    private View rootView;
    private TeamUpLoadTask2 loadTask;
    TeamUpLoadTask2 loadMoreTask;
    List<TeamUp> teamUps;
    List<TeamUp> allTeamUps;
    @ViewInject(R.id.xListView)
    XListView listView;
    TeamUpListAdapter adapter;
    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;
    int pageIndex;
    String pageIndexText;
    /**
     * This is checked once in onCreateView; later load-more requests rely on this value, not on a
     * fresh check.
     */
    boolean networkAvailable;
    List<String> tags;
    ArrayList<String> names = new ArrayList<String>();
    ApiService requestHelper;
    String cityAddress;
    int firstVisiblePosition = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_yueban_liuyanban_layout, container, false);
        ViewUtils.inject(this, rootView);
        cityAddress = AppPreferences.getString(getActivity(), "mCityAddress");
        imageOptions = LanneToApplication.getInstance().createLoadingOptions();
        imageLoader = LanneToApplication.getInstance().getImageLoader();
        networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
        // The first load still starts without a network; only a toast warns the user.
        if (!networkAvailable) {
            ToastUtil.show(getActivity(), "当前网络不可用");
        }
        // Pull-down refresh is off, so only the footer's pull-up triggers loading, through
        // listViewListener.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(listViewListener);
        // pageIndex starts at 1, and TeamUpListListener raises it by one for each load-more.
        pageIndex = 1;
        loadTeamUps();
        setItemClickListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        firstVisiblePosition = 0;
        super.onDestroyView();
    }

    /**
     * Built when the fragment is constructed, so it already exists when onCreateView hands it to
     * the list.
     */
    private XListView.IXListViewListener listViewListener = new TeamUpListListener(this);

    private void setItemClickListener() {
        listView.setOnItemClickListener(new TeamUpItemClickListener(this));
    }

    private void loadTeamUps() {
        loadTask = new TeamUpLoadTask2(this);
        loadTask.execute();
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating. At
     * density 1.5, 10 dp gives 15.5, which becomes 15, and 3 dp gives exactly 5.
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onPause() {

        MobclickAgent.onPageEnd("YueBanMommentLeaveViewPagerFragment");
        // Any load-more task is cancelled, whether or not it has finished.
        if (loadMoreTask != null) {
            loadMoreTask.cancel(true);
        }
        // A first load cut short here delivers nothing (cancel drops even a finished, undelivered
        // result), so onResume starts it again.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("YueBanMommentLeaveViewPagerFragment");
        // onCreateView has already set loadTask, so the first onResume does not start a second
        // load; only onPause setting it to null leads to a reload.
        if (loadTask == null) {
            loadTeamUps();
        }
    }
}
