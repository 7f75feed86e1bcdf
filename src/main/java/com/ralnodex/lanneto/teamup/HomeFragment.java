/*
 * Builds the home screen as one ListView whose content is a stack of header views: a top banner
 * pager with dots, an ad image pager with its own dots plus a destination list and an app icon
 * grid, seven category icons, a recommendation list, five shortcut icons and a final module block.
 * onCreateView inflates the layout, binds the @OnClick toolbar handlers, prepares image options,
 * adds the headers, then starts HomeDataLoader and a LoadTimeoutThread. The URL lists and views
 * are package-private state that refreshBanner, refreshAds, startScrolling and bindClickListeners
 * read, so initHeaderViews must have run before any of them. onDestroy cancels the data load and
 * stops both auto-scroll handlers.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lanneto.http.rq.Ad;
import com.lanneto.http.rq.AppIconSetting;
import com.lanneto.http.rq.AppIconsListGetResponse;
import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.LoginActivity;
import com.ralnodex.lanneto.activity.PackTravelsSearchActivity;
import com.ralnodex.lanneto.activity.ShoppingCarActivity;
import com.ralnodex.lanneto.activity.ShoppingHomeSkipBaseActivity;
import com.ralnodex.lanneto.activity.ShoppingVipMessageActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.view.MyGridView;
import com.ralnodex.lanneto.view.MyListView;
import com.ralnodex.lanneto.view.TouchedViewPager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Toolbar search area; onCreateView makes its background fully transparent.
     */
    LinearLayout searchBar;

    TouchedViewPager topBannerPager;
    LinearLayout bannerDots;
    /**
     * Created lazily by startScrolling and reused on later calls; stopped in onDestroy together
     * with iconScroller.
     */
    BannerAutoScrollHandler bannerScroller;

    TouchedViewPager iconPager;
    LinearLayout iconDots;
    SecondBannerAutoScrollHandler iconScroller;
    ListView listView;

    private View rootView;

    /**
     * Re-read from preferences on every tap of the message button, so it reflects the current
     * login.
     */
    private String sessionKey;
    Dialog loadingDialog;
    int pageState = 0;

    AppIconsListGetResponse appIconsResponse;
    List<AppIconSetting> appIcons;
    List<Ad> adList;
    List<Ask> askList;
    /**
     * refreshBanner makes one indicator dot per entry here and only sets a pager adapter when the
     * list is non-empty.
     */
    List<String> bannerUrls = new ArrayList<>();
    List<String> bannerLinks = new ArrayList<>();
    List<String> adUrls = new ArrayList<>();
    /**
     * Replaced with a new list on every refreshAds call, holding one ImageView per entry of adUrls
     * in the same order.
     */
    List<ImageView> adViews;
    List<String> iconUrls = new ArrayList<>();
    List<String> hotUrls = new ArrayList<>();
    List<String> teamUpUrls = new ArrayList<>();

    ArrayList<String> recommendImages = new ArrayList<>();
    List<String> recommendTitles = new ArrayList<>();
    ArrayList<String> bitmapUrls = new ArrayList<>();

    /**
     * The stored numeric user ID as text, read once when the view is created.
     */
    String userId;

    /**
     * Cleared each time the view is created, so bitmaps from an earlier view of this fragment
     * instance are dropped.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    ImageView categoryIcon1;
    ImageView categoryIcon2;
    ImageView categoryIcon3;
    ImageView categoryIcon4;
    ImageView categoryIcon5;
    ImageView categoryIcon6;
    ImageView categoryIcon7;

    ImageView shortcutIcon1;
    ImageView shortcutIcon2;
    ImageView shortcutIcon3;
    ImageView shortcutIcon4;
    ImageView shortcutIcon5;

    MyListView recommendList;
    AppIconAdapter teamUpLoader;

    private int resumeCount = 1;

    MyGridView appIconGrid;
    RecyclerView destinationRecycler;
    List<Destination> destinations;

    String text1;
    String text2;
    String text3;
    String text4;
    String text5;
    String text6;
    String text7;
    String text8;
    String text9;
    String text10;
    String text11;
    String text12;
    String text13;
    String text14;

    String text24;
    String text23;
    String text22;
    String text21;
    String text20;
    String text19;
    String text18;
    String text17;
    String text16;
    String text15;

    List<TeamUp> teamUpList;
    TeamUpAdapter6 teamUpAdapter;
    /**
     * Destination adapter; it must be assigned before bindClickListeners runs, which calls
     * setListener on it first.
     */
    com.ralnodex.lanneto.adapter.DestinationAdapter dataManager;
    /**
     * Loading options taken from the application: imageOptions is used for the ad images in
     * refreshAds, and bannerImageOptions holds the alternate set.
     */
    DisplayImageOptions imageOptions;
    DisplayImageOptions bannerImageOptions;
    ImageLoader imageLoader;

    /**
     * Kept so onDestroy can cancel the load.
     */
    HomeDataLoader homeDataTask;

    /**
     * Gives every header view its click or item-click listener. Each listener holds this fragment
     * and reads its fields when triggered. The views come from initHeaderViews and dataManager
     * must be set; otherwise the first dereference throws a NullPointerException.
     */
    @SuppressLint("ClickableViewAccessibility")
    final void bindClickListeners() {
        dataManager.setListener(new DestinationItemClickListener3(this));
        categoryIcon1.setOnClickListener(new SixthButtonClickListener(this));
        categoryIcon2.setOnClickListener(new SeventhButtonClickListener(this));
        categoryIcon3.setOnClickListener(new ShopEntryClickListener(this));
        categoryIcon4.setOnClickListener(new NinthButtonClickListener(this));
        categoryIcon5.setOnClickListener(new TenthButtonClickListener(this));
        categoryIcon6.setOnClickListener(new EleventhButtonClickListener(this));
        categoryIcon7.setOnClickListener(new TwelfthButtonClickListener(this));
        recommendList.setOnItemClickListener(new TeamUpItemClickListener4(this));
        shortcutIcon1.setOnClickListener(new FirstButtonClickListener(this));
        shortcutIcon2.setOnClickListener(new SecondButtonClickListener(this));
        shortcutIcon3.setOnClickListener(new ThirdButtonClickListener(this));
        shortcutIcon4.setOnClickListener(new FourthButtonClickListener(this));
        shortcutIcon5.setOnClickListener(new FifthButtonClickListener(this));
        appIconGrid.setOnItemClickListener(new ShoppingIconItemClickListener(this));
        listView.setOnItemClickListener(new AskItemClickListener(this));
        // The outer list gets both item clicks and scroll events, and its row positions include
        // the six header views added in initHeaderViews.
        listView.setOnScrollListener(new ScrollAlphaListener(this));
    }

    /**
     * Adds six header layouts to listView in display order. Each child view is looked up in its
     * own inflated layout, because the headers are not under rootView when findViewById runs. It
     * is called from onCreateView before any adapter is set, which older ListView versions require
     * for addHeaderView.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initHeaderViews() {
        // Inflated with no parent, so the list lays the header out like any of its rows.
        View bannerLayout = View.inflate(getActivity(), R.layout.home_banner_layout, null);
        // Each addHeaderView call places its layout below the previous header.
        listView.addHeaderView(bannerLayout);
        topBannerPager = (TouchedViewPager) bannerLayout.findViewById(R.id.pager);
        bannerDots = (LinearLayout) bannerLayout.findViewById(R.id.dots);
        // Touch and page-change events of the top banner go to listeners that hold this fragment.
        topBannerPager.setOnTouchListener(new SearchTouchListener(this));
        topBannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        View recyclerLayout = View.inflate(getActivity(), R.layout.home_destination_layout, null);
        listView.addHeaderView(recyclerLayout);
        iconPager = (TouchedViewPager) recyclerLayout.findViewById(R.id.pager2);
        iconDots = (LinearLayout) recyclerLayout.findViewById(R.id.dots2);
        destinationRecycler = (RecyclerView) recyclerLayout.findViewById(R.id.recycler);
        appIconGrid = (MyGridView) recyclerLayout.findViewById(R.id.gv_appicon);
        // The second pager is set up like the first, with its own touch and page-change listeners
        // and its own dot row.
        iconPager.setOnTouchListener(new PressStateTouchListener(this));
        iconPager.setOnPageChangeListener(new IndicatorPageChangeListener(this));
        View categoryLayout = View.inflate(getActivity(), R.layout.home_category_layout, null);
        listView.addHeaderView(categoryLayout);
        categoryIcon1 = (ImageView) categoryLayout.findViewById(R.id.imageView1);
        categoryIcon2 = (ImageView) categoryLayout.findViewById(R.id.imageView2);
        categoryIcon3 = (ImageView) categoryLayout.findViewById(R.id.imageView3);
        categoryIcon4 = (ImageView) categoryLayout.findViewById(R.id.imageView4);
        categoryIcon5 = (ImageView) categoryLayout.findViewById(R.id.imageView5);
        categoryIcon6 = (ImageView) categoryLayout.findViewById(R.id.imageView6);
        categoryIcon7 = (ImageView) categoryLayout.findViewById(R.id.imageView7);
        View recommendLayout = View.inflate(getActivity(), R.layout.home_recommend_layout, null);
        listView.addHeaderView(recommendLayout);
        recommendList = (MyListView) recommendLayout.findViewById(R.id.lv_welcome);
        View shortcutLayout = View.inflate(getActivity(), R.layout.home_shortcut_layout, null);
        listView.addHeaderView(shortcutLayout);
        shortcutIcon1 = (ImageView) shortcutLayout.findViewById(R.id.shortcut_one);
        shortcutIcon2 = (ImageView) shortcutLayout.findViewById(R.id.shortcut_two);
        shortcutIcon3 = (ImageView) shortcutLayout.findViewById(R.id.shortcut_three);
        shortcutIcon4 = (ImageView) shortcutLayout.findViewById(R.id.shortcut_four);
        shortcutIcon5 = (ImageView) shortcutLayout.findViewById(R.id.shortcut_five);
        // No view is looked up in this last header; it is only added to the list.
        View moduleLayout = View.inflate(getActivity(), R.layout.home_module_litter_layout, null);
        listView.addHeaderView(moduleLayout);
    }

    /**
     * Rebuilds the top banner indicator: one 20x20 px dot per banner URL, the first drawn active
     * and the rest spaced by a 20 px left margin. It then gives the pager a fresh adapter.
     */
    final void refreshBanner() {
        // Clears the old dots so repeated calls don't stack a second row.
        bannerDots.removeAllViews();
        for (int i = 0; i < bannerUrls.size(); i++) {
            ImageView iv = new ImageView(getActivity());
            iv.setImageResource(R.drawable.point_selector);
            LinearLayout.LayoutParams ivPointParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the first dot starts active, matching the pager being positioned on the first
            // banner below.
            if (i == 0) {
                iv.setImageResource(R.drawable.point_activated);
            } else {
                ivPointParams.leftMargin = 20;
            }
            // Sizes and margins are raw pixels, not density-independent units.
            ivPointParams.width = 20;
            ivPointParams.height = 20;

            bannerDots.addView(iv, ivPointParams);
        }
        if (bannerUrls != null && bannerUrls.size() > 0) {
            // Starts far from 0 at a multiple of the banner count. For example, 4 banners give
            // item 40, which leaves room to swipe backwards from the first banner shown.
            int firstPos = bannerUrls.size() * 10;
            topBannerPager.setAdapter(new BannerPagerAdapter(this));
            topBannerPager.setCurrentItem(firstPos);
        }
    }

    /**
     * Rebuilds the ad pager. Each URL gets an ImageView that loads asynchronously with
     * imageOptions and fills its bounds by center crop, plus a dot laid out like the banner dots.
     */
    final void refreshAds() {
        // Filled completely before the adapter is created at the end of this method.
        adViews = new ArrayList<>();
        iconDots.removeAllViews();
        for (int i = 0; i < adUrls.size(); i++) {
            ImageView iv = new ImageView(getActivity());
            // displayImage returns at once; the picture appears in the view when loading finishes.
            imageLoader.displayImage(adUrls.get(i), iv, imageOptions);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            adViews.add(iv);

            ImageView iv2 = new ImageView(getActivity());
            iv2.setImageResource(R.drawable.point_selector);
            LinearLayout.LayoutParams ivPointParams2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                iv2.setImageResource(R.drawable.point_activated);
            } else {
                ivPointParams2.leftMargin = 20;
            }
            ivPointParams2.width = 20;
            ivPointParams2.height = 20;

            iconDots.addView(iv2, ivPointParams2);

        }
        // With no ads no adapter is set.
        if (adUrls != null && adUrls.size() > 0) {
            iconPager.setAdapter(new ImagePagerAdapter2(this));
        }
    }

    /**
     * Creates each auto-scroll handler only once and calls start on both every time; onDestroy
     * stops them.
     */
    final void startScrolling() {
        if (bannerScroller == null) {
            bannerScroller = new BannerAutoScrollHandler(this);
        }
        bannerScroller.start();
        if (iconScroller == null) {
            iconScroller = new SecondBannerAutoScrollHandler(this);
        }
        iconScroller.start();
    }

    //按钮搜索栏 搜索
    @OnClick(R.id.shouyeBigSearch)
    public void ShouyeBigSearch(View v) {
        if (NetworkUtils.isFastDoubleClick() == false) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("deptnumber", 9);
            intent.setClass(getActivity(), PackTravelsSearchActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    //消息信息
    @OnClick(R.id.shouyeMessage)
    public void ShouyeMessage(View v) {
        // Read on every tap, so a login made after the screen opened is seen; a null or empty key
        // means not logged in.
        sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        if (NetworkUtils.isFastDoubleClick() == false) {
            if (sessionKey != null && !sessionKey.equals("")) {
                MobclickAgent.onEvent(getActivity(), "MCmessageViewController");
                Intent intent = new Intent();
                intent.setClass(getActivity(), ShoppingVipMessageActivity.class);
                startActivity(intent);
            } else {
                // Not logged in: a short toast is shown and the login screen opens instead of the
                // message screen.
                Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens ShoppingHomeSkipBaseActivity with the URL under the posUrl extra. A null or empty URL
     * is ignored, and so is a tap that isFastDoubleClick rejects.
     */
    public void openSkipUrl(String url) {
        if (NetworkUtils.isFastDoubleClick() == false) {

            if (url != null && !url.equals("")) {
                Intent intent = new Intent(getActivity(),
                        ShoppingHomeSkipBaseActivity.class);
                intent.putExtra("posUrl", url);
                startActivity(intent);
            }
        }

    }

    @SuppressLint({"InlinedApi", "NewApi"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_shouye, container, false);
        // Binds this class's @OnClick methods to views inside rootView, so it must follow
        // inflation.
        ViewUtils.inject(this, rootView);
        StatisticsRecorder.recordEvent(getActivity(), "ShouYeFragment");
        listView = (ListView) rootView.findViewById(R.id.shouye_listview);
        searchBar = (LinearLayout) rootView.findViewById(R.id.shouyeBigSearch);
        // Turns the int preference into text, for example 1024 becomes "1024".
        userId = new StringBuilder(String.valueOf(AppPreferences.getInt(getActivity(), "userId"))).toString();
        searchBar.setFocusable(true);
        searchBar.setFocusableInTouchMode(true);
        searchBar.requestFocus();
        // Alpha 0 on the 0–255 scale makes the search bar background fully transparent at start.
        searchBar.getBackground().setAlpha(0);
        imageOptions = LanneToApplication.getInstance().createRoundedLoadingOptions();
        bannerImageOptions = LanneToApplication.getInstance().createRoundedAltLoadingOptions();
        imageLoader = LanneToApplication.getInstance().getImageLoader();
        bitmaps.clear();
        // Headers are added before the load and the timeout thread start, so the views read by the
        // refresh and binding methods already exist.
        initHeaderViews();
        homeDataTask = new HomeDataLoader(this);
        homeDataTask.execute();
        new LoadTimeoutThread(this).start();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The home data load runs on while the screen is paused and is cancelled only here.
        if (homeDataTask != null) {
            homeDataTask.cancel(true);
        }
        // startScrolling creates both handlers in the same call, so they are either both set or
        // both null.
        if (bannerScroller != null && iconScroller != null) {
            iconScroller.stop();
            bannerScroller.stop();
        }
    }

    @Override
    public void onPause() {
        pageState = 0;
        // Closes the analytics page span that onResume opens under the same name.
        MobclickAgent.onPageEnd("ShouYeFragment");
        if (resumeCount != 1) {
            if (bannerScroller != null) {
                bannerScroller.start();
            }
            if (iconScroller != null) {
                iconScroller.start();
            }
            resumeCount++;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShouYeFragment");

    }

    @OnClick(R.id.shouyeShoppingCar)
    public void shouyeShoppingCar(View v) {
        // Opens the shopping cart only when isFastDoubleClick returns false for this tap.
        if (NetworkUtils.isFastDoubleClick() == false) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ShoppingCarActivity.class);
            startActivity(intent);
        }
    }

}
