/*
 * Hosts a four-page ViewPager under a row of four tab labels, with an indicator strip that slides
 * beneath them. Tapping a label jumps to its page. Page scrolling moves the indicator, and
 * selecting a page recolours the labels. onCreate registers a connectivity receiver and subscribes
 * to EventBus. BooleanFlag events delivered on the main thread then show or hide an error bar.
 * onDestroy undoes both registrations in the same pairing.
 */
package com.ralnodex.lanneto.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class ShoppingVipIntegralActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @ViewInject(R.id.report_warnning_back)
    private ImageView backButton;
    @ViewInject(R.id.vipcenter_more_button)
    private ImageView moreButton;
    @ViewInject(R.id.integral_viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.integral_top_bar)
    private View topBar;
    @ViewInject(R.id.integral_first_text)
    private TextView tabFirst;
    @ViewInject(R.id.integral_second_text)
    private TextView tabSecond;
    @ViewInject(R.id.integral_third_text)
    private TextView tabThird;
    @ViewInject(R.id.integral_fourth_text)
    private TextView tabFourth;
    @ViewInject(R.id.integral_indicator)
    private View indicator;
    /**
     * Display width in pixels, read once in onCreate; a quarter of it (integer division) is one
     * tab slot, used both as the indicator width and as the step for its left margin.
     */
    private int screenWidth;
    @ViewInject(R.id.error_bar)
    private LinearLayout errorBar;
    private NetReceiver netReceiver;

    /**
     * Listens for connectivity broadcasts; the receiver must be unregistered in onDestroy, since
     * registerReceiver leaks it otherwise.
     */
    private void registerNetReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    /**
     * The flag is inverted relative to the name: true hides the bar (GONE) and false shows it,
     * matching how onEventMainThread forwards BooleanFlag.getEnabled().
     */
    public void setErrorBarVisible(boolean e) {
        // The bar is injected from the layout, so this guards against an event arriving before
        // injection or with a layout lacking error_bar.
        if (errorBar == null) {
            return;
        }
        if (e) {
            errorBar.setVisibility(View.GONE);
        } else {
            errorBar.setVisibility(View.VISIBLE);
        }
        // A fresh listener is attached on every call, replacing the previous one, so repeated
        // events do not stack handlers.
        errorBar.setOnClickListener(new IntegralErrorBarListener(this));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // One listener serves the back button, the menu button and all four tabs; ids not listed
        // here are ignored.
        switch (viewId) {
            case R.id.report_warnning_back:
                finish();
                break;
            case R.id.vipcenter_more_button:
                // The popup is anchored directly below the top bar with zero x/y offset, so it
                // drops down from the bar's bottom-left corner.
                new MoreMenuPopup(this, this).showAsDropDown(topBar, 0, 0);
                break;
            // Tab labels map to page indices 0 to 3; changing the page triggers onPageSelected,
            // which updates the label colours.
            case R.id.integral_first_text:
                viewPager.setCurrentItem(0);
                break;
            case R.id.integral_second_text:
                viewPager.setCurrentItem(1);
                break;
            case R.id.integral_third_text:
                viewPager.setCurrentItem(2);
                break;
            case R.id.integral_fourth_text:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_integral);
        // Injection must run after setContentView and before any annotated field is used below, or
        // those fields are still null.
        ViewUtils.inject(this);
        registerNetReceiver();
        StatisticsRecorder.recordEvent(this, "ShoppingVipIntegralActivity");
        EventBus.getDefault().register(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // The indicator's parent must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        // For example, a 1080-pixel-wide screen gives a 270-pixel indicator, one quarter per tab.
        lp.width = screenWidth / 4;
        indicator.setLayoutParams(lp);

        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);
        tabThird.setOnClickListener(this);
        tabFourth.setOnClickListener(this);
        viewPager.setAdapter(new IntegralPagerAdapter(this, getSupportFragmentManager()));
        // A limit of 3 keeps the three non-visible pages alive beside the current one, so none of
        // the four fragments is destroyed while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        // Registering this activity as the listener routes scroll and selection callbacks to the
        // indicator and colour logic below.
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // Both unregistrations pair with the registrations in onCreate; skipping either keeps this
        // destroyed activity referenced.
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(BooleanFlag e) {
        setErrorBarVisible(e.getEnabled());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        // Moves the indicator continuously during a swipe. With a width of 1080, position 1 and
        // offset 0.5, the slot is 270, the delta is (int)(270 × 0.5) = 135, and leftMargin = 270 +
        // 135 = 405.
        int delta = (int) (screenWidth / 4 * positionOffset);
        lp.leftMargin = screenWidth / 4 * position + delta;
        indicator.setLayoutParams(lp);
    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one label gets the highlight colour and the other three revert to the normal
        // colour; a position outside 0 to 3 changes nothing.
        if (position == 0) {
            tabFirst.setTextColor(getResources().getColor(R.color.title_blue_color));
            tabSecond.setTextColor(getResources().getColor(R.color.title_text_color));
            tabThird.setTextColor(getResources().getColor(R.color.title_text_color));
            tabFourth.setTextColor(getResources().getColor(R.color.title_text_color));
        } else if (position == 1) {
            tabSecond.setTextColor(getResources().getColor(R.color.title_blue_color));
            tabFirst.setTextColor(getResources().getColor(R.color.title_text_color));
            tabThird.setTextColor(getResources().getColor(R.color.title_text_color));
            tabFourth.setTextColor(getResources().getColor(R.color.title_text_color));
        } else if (position == 2) {
            tabThird.setTextColor(getResources().getColor(R.color.title_blue_color));
            tabFirst.setTextColor(getResources().getColor(R.color.title_text_color));
            tabSecond.setTextColor(getResources().getColor(R.color.title_text_color));
            tabFourth.setTextColor(getResources().getColor(R.color.title_text_color));
        } else if (position == 3) {
            tabFourth.setTextColor(getResources().getColor(R.color.title_blue_color));
            tabFirst.setTextColor(getResources().getColor(R.color.title_text_color));
            tabSecond.setTextColor(getResources().getColor(R.color.title_text_color));
            tabThird.setTextColor(getResources().getColor(R.color.title_text_color));
        }
    }

    /**
     * Required by the OnPageChangeListener interface; scroll state is not used.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume paired on every screen, so these calls
        // must stay in both lifecycle methods.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
