/*
 * Shows a paged list of TeamUp entries in an XListView, with pull-to-refresh off and load-more on.
 * onCreateView injects the views, reads the saved city address, checks the network once, sets page
 * to 1 and starts the first TeamUpLoadTask. YueBanLoadListener starts a further TeamUpLoadTask in
 * refreshTask for each next page, and YueBanItemClickListener opens the detail screen for a tapped
 * entry. Those helpers share state through package-level fields such as page, pageText, teamUps
 * and networkAvailable. onPause cancels running loads, and onResume restarts the first load only
 * if it was cancelled before finishing.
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

public class YueBanHotFragment extends Fragment {


    private View rootView;

    @ViewInject(R.id.biaoguang_yueban)
    XListView listView;

    TeamUpAdapter cityTeamUps;

    List<TeamUp> pendingTeamUps;

    TeamUpLoadTask refreshTask;

    ApiService utils;

    boolean networkAvailable;

    String cityAddress;

    private TeamUpLoadTask loadTask;

    private XListView.IXListViewListener loadListener = new YueBanLoadListener(this);

    /**
     * Rounds to the nearest pixel: at density 1.5, 15dp gives 22.5 + 0.5 = 23.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void bindItemClick() {
        listView.setOnItemClickListener(new YueBanItemClickListener(this));
    }

    /**
     * Starts at 1 in onCreateView and is increased by YueBanLoadListener before each next-page
     * load.
     */
    int page;

    /**
     * The task is kept in loadTask so onPause and onResume can tell whether the first load is
     * still pending.
     */
    private void loadFirstPage() {
        loadTask = new TeamUpLoadTask(this);
        loadTask.execute();
    }
    /**
     * Indexed by YueBanItemClickListener as position minus one.
     */
    List<TeamUp> teamUps;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_city_yueban, container, false);
        // Fills the @ViewInject fields, so this must run before listView is used.
        ViewUtils.inject(this, rootView);


        cityAddress = AppPreferences.getString(getActivity(),"mCityAddress");

        imageOptions = LanneToApplication.getInstance().createLoadingOptions();
        imageLoader = LanneToApplication.getInstance().getImageLoader();

        // Checked only here; load-more uses this stored value rather than checking the network
        // again.
        networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
        if (!networkAvailable) {
            ToastUtil.show(getActivity(),"当前网络不可用");
        }

        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);

        listView.setXListViewListener(loadListener);


        initialized = true;


        // The page must be 1 before the first load, because TeamUpLoadTask reads its state from
        // this fragment.
        page = 1;

        loadFirstPage();

        bindItemClick();


        return rootView;
    }

    List<String> cityList;

    String pageText;
    DisplayImageOptions imageOptions;


    int scrollPosition = 0;
    ImageLoader imageLoader;


    @Override
    public void onDestroyView() {
        scrollPosition = 0;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("YueBanHotViewPagerFragment");
        // A cancelled next-page load is not restarted on resume.
        if (refreshTask != null) {
            refreshTask.cancel(true);
        }
        // A first load cut short here delivers nothing, so onResume starts it again.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }

        // Ends any refresh indicator still showing when the page is left.
        listView.stopRefresh();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("YueBanHotViewPagerFragment");
        // After onCreateView, loadTask is already set, so the first onResume does not start a
        // second load. A finished task also stays set, so returning to the page does not reload.
        if (loadTask == null) {
            loadFirstPage();
        }
    }


    private boolean initialized;
    String pendingText2;

    ArrayList<String> cityNames = new ArrayList<String>();
}
