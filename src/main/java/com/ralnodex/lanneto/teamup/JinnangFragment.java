/*
 * Builds a screen whose list header holds a search bar, an auto-scrolling banner pager with dot
 * indicators, and a grid of destinations. onCreateView inflates the layout, prepares image
 * options, wires the views, starts a DataLoadTask, and sets a one-row placeholder adapter so the
 * list shows its header. The task fills ads, bannerUrls and destinations, then calls
 * renderIndicators and startBannerScroll on the UI thread. The package-private fields are the
 * state that the adapters, listeners and handler read back through their fragment reference.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lanneto.http.rq.Ad;
import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.view.MyGridView;
import com.ralnodex.lanneto.view.TouchedViewPager;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class JinnangFragment extends Fragment {
    private View rootView;
    private ListView listView;
    protected ImageLoader imageLoader;
    List<Destination> destinations;
    MyGridView gridView;
    DestinationAdapter2 destinationAdapter;
    private RelativeLayout headerLayout;
    List<Ad> ads;
    TouchedViewPager bannerPager;
    LinearLayout indicatorLayout;

    DisplayImageOptions destinationOptions;
    DisplayImageOptions bannerOptions;
    List<String> bannerUrls;

    private DataLoadTask loadTask;
    BannerAutoScrollHandler2 bannerScroll;

    /**
     * True until the first DataLoadTask result. While it is true, the task shows a loading dialog.
     */
    boolean firstLoad;
    private int visitCount = 1;

    private void bindListeners() {
        headerLayout.setOnClickListener(new SearchClickListener(this));
        gridView.setOnItemClickListener(new DestinationClickListener2(this));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        View headerView = View.inflate(getActivity(), R.layout.fragment_jinnang_header, null);

        // On older platform versions addHeaderView must come before setAdapter, which onCreateView
        // keeps by setting the placeholder adapter last.
        listView.addHeaderView(headerView);

        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.jinnang_indicator_layout);
        bannerPager = (TouchedViewPager) rootView.findViewById(R.id.jinnang_banner_pager);
        gridView = (MyGridView) rootView.findViewById(R.id.grid_view);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.jinnang_header_layout);

        bannerPager.setOnTouchListener(new BannerTouchListener(this));
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener2(this));
    }

    /**
     * Creates the handler on first use, and later calls only restart its 5-second timer.
     */
    final void startBannerScroll() {
        if (bannerScroll == null) {
            bannerScroll = new BannerAutoScrollHandler2(this);
        }
        bannerScroll.start();
    }

    /**
     * Rebuilds one 20x20 px dot per banner URL, the first gray and the rest white with a 20 px
     * left gap, then attaches a new BannerPagerAdapter2. The start item is size * 10, so with 4
     * URLs the pager opens at page 40, and 40 % 4 = 0 gives the first banner, matching the gray
     * dot, with room to swipe backward. A null bannerUrls leaves no dots and keeps the old
     * adapter.
     */
    final void renderIndicators() {

        indicatorLayout.removeAllViews();
        if (bannerUrls != null) {
            for (int i = 0; i < bannerUrls.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(R.drawable.white);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                if (i != 0) {
                    layoutParams.leftMargin = 20;
                } else {
                    imageView.setImageResource(R.drawable.gray);
                }
                layoutParams.width = 20;
                layoutParams.height = 20;
                indicatorLayout.addView(imageView, layoutParams);
            }
        }

        if (bannerUrls != null) {
            int center = bannerUrls.size() * 10;
            bannerPager.setAdapter(new BannerPagerAdapter2(this));
            bannerPager.setCurrentItem(center);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_jinnang, container,
                false);

        ViewUtils.inject(this, rootView);

        StatisticsRecorder.recordEvent(getActivity(), "ShowJinnangFragment");

        listView = (ListView) rootView.findViewById(R.id.jinnang_list_view);

        destinationOptions = LanneToApplication.getInstance().createRoundedNoLoadingOptions();
        bannerOptions = LanneToApplication.getInstance().createRoundedLoadingOptions();
        imageLoader = LanneToApplication.getInstance().getImageLoader();

        // firstLoad and initViews must be set before the task starts, because its callbacks read
        // firstLoad and the views found there.
        firstLoad = true;
        initViews();

        loadTask = new DataLoadTask(this);
        loadTask.execute();

        bindListeners();


        // The list only displays its header through an adapter, so this single hidden row is what
        // makes the header visible.
        listView.setAdapter(new PlaceholderAdapter2(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so showResult
            // does not run on a destroyed fragment.
            loadTask.cancel(true);
        }
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("ShowJinnangFragment");

        if (visitCount != 1) {
            if (bannerScroll != null) bannerScroll.start();
            visitCount++;
        }

        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShowJinnangFragment");
    }
}
