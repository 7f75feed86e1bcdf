/*
 * Exercises app start-up and navigation with Robolectric: the launcher and splash timing, the
 * first-run guide, the main screen's five tabs, location and session checks, the back-press exit
 * guard, and the routing of ad links. Before every test, a navigation icon list of five identical
 * entries is answered so the main screen can build its bar. Time is moved forward by idling the
 * main looper for set durations, so the splash delay and timers are checked at exact points.
 * Offline tests clear the active network, and the launch test then expects no request to reach the
 * server at all.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.service.VersionUpdateService;
import com.ralnodex.lanneto.teamup.HomeFragment;
import com.ralnodex.lanneto.teamup.JinnangFragment;
import com.ralnodex.lanneto.teamup.UserCenterFragment;
import com.ralnodex.lanneto.teamup.WendaFragment;
import com.ralnodex.lanneto.teamup.YoujiFragment;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ConfigPreferences;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher (offline and online), the first-run guide, the main screen's tabs,
 * location, session expiry and exit, and the links of server ads (router, in-app web page).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends com.ralnodex.lanneto.AppTestBase {

    @Before
    public void startBackend() throws Exception {
        // One tab entry; {base} in an answer turns into the test server's address, as the download
        // URL check further down shows.
        String tab = "{\"IconDownloadUrl\":\"{base}/files/t.png\",\"highlightIconLink\":\"{base}/files/on.png\"}";
        answer("Platform.AppIconsListGet", "{\"appIconSettings\":{\"IndexNavButtons\":[],\"NavigationButtons\":["
                + tab + "," + tab + "," + tab + "," + tab + "," + tab + "]}}");
    }

    /**
     * Makes the device look offline by reporting no active network.
     */
    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Advances the main looper's clock by the given milliseconds and runs whatever falls due;
     * idle(0) runs only what is already due.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void launcherStartsWelcomeThenGuideOnceThenMain() {
        assertTrue(app instanceof LanneToApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        offline();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        assertTrue(welcome.findViewById(R.id.welcome_ad_image).isShown());
        // the device values are stored even offline; the channel comes from the manifest
        assertEquals("lanneto", AppPreferences.getString(welcome, "login_channelid"));
        // After 1000 ms nothing has started, but by 1800 ms the guide has, so the splash wait lies
        // between those two points.
        idle(1000);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        idle(800);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // the guide has five pages; seen once, tapping the last one opens the main screen
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        // Five dots, one per guide page, are also the five children of the indicator row; clicking
        // the fifth moves on to the main screen.
        assertEquals(5, guide.dots.length);
        assertEquals(5, ((LinearLayout) guide.findViewById(R.id.ll_indicator)).getChildCount());
        guide.dots[4].performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // A second launch skips the guide because it has been seen, and opens the main screen
        // after the same 1800 ms.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        idle(1800);
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // The device stayed offline throughout, so the server recorded no request.
        assertTrue(server.writes().isEmpty());
    }

    @Test
    public void onlineLaunchRegistersTheAppCachesAdsAndOffersTheUpdate() throws Exception {
        answer("Stat.AppInit", "{\"InitStatus\":true,\"TraceID\":\"trace-42\"}");
        answer("Platform.AdsGet", "{\"Ads\":[{\"ID\":1,\"AdPosiName\":\"splash\",\"PosUrl\":\"shop/home\"}]}");
        answer("Platform.GetAppLastVer", "{\"AppLastVer\":{\"AppVer\":9.5,\"DownloadUrl\":\"{base}/files/new.apk\"}}");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Waits up to ten seconds for the two background start-up tasks; idle(0) then delivers
        // their posted results on the main thread.
        welcome.initTask.get(10, TimeUnit.SECONDS);
        welcome.iconsTask.get(10, TimeUnit.SECONDS);
        idle(0);

        // The first recorded AppInit request carries its form values under values, and the channel
        // matches the one stored in the offline test.
        Map<String, Object> init = server.writes("API.Stat.AppInit").get(0);
        assertEquals("lanneto", ((Map<?, ?>) init.get("values")).get("ChannelID"));
        // The trace ID from the answer is stored, and the ads answer is cached as JSON.
        assertEquals("trace-42", AppPreferences.getString(welcome, "phone_traceid"));
        assertTrue(ConfigPreferences.getString(welcome, "mAdDatasJson").contains("shop/home"));

        // The version answer leads to the update prompt popping up over the splash.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals("是否更新到最新版本", ((TextView) content.findViewById(R.id.alert_message)).getText().toString());
        // Confirming starts the update service with the expanded download URL and shows a toast.
        content.findViewById(R.id.item_confirm).performClick();
        Intent service = shadowOf(welcome).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/new.apk", service.getStringExtra("downloadUrl"));
        assertEquals("下载中", ShadowToast.getTextOfLatestToast());
        // The guide still follows; here 200 ms more of looper time is enough.
        idle(200);
        assertEquals(GuideActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noUpdateOfferWhenTheServerFails() throws Exception {
        // An error answer for the version check means no prompt is shown, and the splash goes on
        // to the guide after the usual 1800 ms.
        answer("Platform.GetAppLastVer", "{\"ErrCode\":\"server_error\",\"ErrMsg\":\"x\"}");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.iconsTask.get(10, TimeUnit.SECONDS);
        idle(0);
        assertNull(shadowOf(app).getLatestPopupWindow());
        idle(1800);
        assertEquals(GuideActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Runs pending work first so a just-committed tab switch is visible, then returns the first
     * visible fragment, or null if none is visible.
     */
    private Fragment shown(MainActivity main) {
        idle(0);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private void tap(MainActivity main, int id) {
        // Called before each tab tap, so taps made one after another with no time passing are each
        // handled.
        pastClickGuard();
        main.findViewById(id).performClick();
    }

    @Test
    public void mainScreenTabsLocationAndSessionExpiry() {
        offline();
        AppPreferences.putString(app, "mSessionKey", "s1");
        // An expiry in 2001 is long past, so start-up drops the stored session key, as checked
        // below.
        AppPreferences.putString(app, "login_expiretime", "2001/01/01 00:00:00");
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.5);
        here.setLongitude(114.25);
        // The location client reports this fixed point, which main stores as "30.5,114.25" under
        // YueBanLongitude; the point is cleared after start so that later tests do not see it.
        AMapLocationClient.setStandInLocation(here);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        AMapLocationClient.setStandInLocation(null);
        assertEquals("30.5,114.25", AppPreferences.getString(main, "YueBanLongitude"));
        assertNull(AppPreferences.getString(main, "mSessionKey"));
        assertTrue(shown(main) instanceof HomeFragment);
        // the tabs' title bars start right under the status bar that the screen tints
        int[] at = new int[2];
        // The array receives x then y, and the y is compared with the system's status bar height
        // dimension.
        main.findViewById(R.id.main_fragmentcontent).getLocationInWindow(at);
        assertEquals(main.getResources().getDimensionPixelSize(
                main.getResources().getIdentifier("status_bar_height", "dimen", "android")), at[1]);
        // main_icon1 to main_icon4 pick the other four tabs in order, and main_icon returns to
        // home.
        tap(main, R.id.main_icon1);
        assertTrue(shown(main) instanceof JinnangFragment);
        tap(main, R.id.main_icon2);
        assertTrue(shown(main) instanceof YoujiFragment);
        tap(main, R.id.main_icon3);
        assertTrue(shown(main) instanceof WendaFragment);
        tap(main, R.id.main_icon4);
        assertTrue(shown(main) instanceof UserCenterFragment);
        tap(main, R.id.main_icon);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void firstBackPressArmsExitForTwoSeconds() throws Exception {
        offline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sends the back key straight to onKeyDown; the first press only shows a toast and sets
        // the static isExit flag.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.isExit);
        until(() -> !MainActivity.isExit); // cleared by a timer 2 s later
        assertFalse(MainActivity.isExit);
        // The single press did not close the screen.
        assertFalse(main.isFinishing());
    }

    // a link from a server ad goes through the router to its screen or to the in-app web page

    private Intent route(String posUrl) {
        // Launches the router with the given posUrl, checks that it finished itself, and returns
        // the activity it started, or null when it started none.
        Intent link = new Intent(app, ShoppingHomeSkipBaseActivity.class).putExtra("posUrl", posUrl);
        Activity router = Robolectric.buildActivity(ShoppingHomeSkipBaseActivity.class, link).setup().get();
        assertTrue(router.isFinishing());
        return shadowOf(router).getNextStartedActivity();
    }

    @Test
    public void webLinkOpensThePageWhoseLinksGoBackThroughTheRouter() {
        String page = server.baseUrl() + "/files/promo.html";
        // The path is url/ followed by the page address in Base64; NO_WRAP keeps the encoded text
        // free of line breaks.
        Intent web = route("url/" + Base64.encodeToString(page.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        assertEquals(ShoppingSkipBaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        ShoppingSkipBaseWebViewActivity webPage =
                Robolectric.buildActivity(ShoppingSkipBaseWebViewActivity.class, web).setup().get();
        WebView view = webPage.findViewById(R.id.shopping_skip_webview);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        // The page takes over a link with the hnw: scheme and sends it back to the router, with
        // the scheme and the trailing colon stripped to leave user/home.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "hnw:user/home:"));
        Intent link = shadowOf(webPage).getNextStartedActivity();
        assertEquals("user/home", link.getStringExtra("posUrl"));
        Intent main = route(link.getStringExtra("posUrl"));
        // user/home routes to the main screen with shezhi set to IsUserHome, and that screen then
        // opens on UserCenterFragment.
        assertEquals("IsUserHome", main.getStringExtra("shezhi"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(0);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_fragmentcontent)
                instanceof UserCenterFragment);

        // The back button closes the web page.
        webPage.findViewById(R.id.shopping_skip_back).performClick();
        assertTrue(webPage.isFinishing());
    }

    @Test
    public void routesOpenTheirScreens() {
        // The path parts after shop/item and shop/list/type are passed on as string extras.
        Intent item = route("shop/item/42");
        assertEquals(ShopPingDetailsActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("42", item.getStringExtra("CommodityID"));
        Intent type = route("shop/list/type/3");
        assertEquals(ShopPingProductListActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("3", type.getStringExtra("ProductType"));
        assertEquals(ShoppingVIPMyOrder.class.getName(), route("user/orders").getComponent().getClassName());
        // An empty path starts nothing, although the router still finishes.
        assertNull(route(""));
        // ask/list/5 opens the main screen on WendaFragment, with getMudiId returning 5.
        Intent ask = route("ask/list/5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ask).setup().get();
        idle(0);
        assertEquals("5", main.getMudiId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragmentcontent)
                instanceof WendaFragment);
    }

    @Test
    public void webPageOfflineLoadsNothing() {
        offline();
        // With no network, the page shows a toast and never loads the URL.
        Intent web = new Intent(app, ShoppingSkipBaseWebViewActivity.class).putExtra("URL", server.baseUrl());
        ShoppingSkipBaseWebViewActivity webPage =
                Robolectric.buildActivity(ShoppingSkipBaseWebViewActivity.class, web).setup().get();
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) webPage.findViewById(R.id.shopping_skip_webview)).getLastLoadedUrl());
    }
}
