/*
 * Before each test, the server answers are set for icons (two home shortcuts and five navigation
 * buttons), destinations, one team-up and one ask; each test adds its own Platform.AdsGet answer.
 * openHome() builds the main screen, takes the HomeFragment in its content area, waits up to 10
 * seconds on homeDataTask and then idles the main looper, so the results are in the views before
 * any assertion runs. The tests check banners, icons, destinations, team-ups and asks, what a
 * server error leaves, and a stop during the load.
 */
package com.ralnodex.lanneto.teamup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.LoginActivity;
import com.ralnodex.lanneto.activity.MainActivity;
import com.ralnodex.lanneto.activity.ShoppingHomeSkipBaseActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home feed of the main screen, from the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends com.ralnodex.lanneto.AppTestBase {

    @Before
    public void startBackend() throws Exception {
        String tab = "{\"IconDownloadUrl\":\"{base}/files/t.png\",\"IconLink\":\"user/login\"}";
        answer("Platform.AppIconsListGet", "{\"appIconSettings\":{\"IndexNavButtons\":[" + tab + "," + tab
                + "],\"NavigationButtons\":[" + tab + "," + tab + "," + tab + "," + tab + "," + tab + "]}}");
        // A lookup of DestinationID 5 returns only Dali, while any other search returns Dali and
        // Lijiang, which is where the two destination rows come from.
        answer("Strategy.DestinationsSearch", "[{\"when\":{\"DestinationID\":\"5\"},\"answer\":{\"Destinations\":"
                + "[{\"ID\":5,\"DestinationName\":\"Dali\"}]}},{\"answer\":{\"Destinations\":"
                + "[{\"ID\":5,\"DestinationName\":\"Dali\"},{\"ID\":6,\"DestinationName\":\"Lijiang\"}]}}]");
        answer("TeamUp.TeamUpsListGet", "{\"TeamUps\":[{\"ID\":11,\"DestinationID\":5,\"Desc\":\"hike\","
                + "\"StartTime\":\"2026/12/20 08:00:00\",\"Applys\":2,\"FromAddr\":\"Yunnan,Kunming\",\"CreateTime\":\"2026/12/01 10:00:00\",\"EndTime\":\"2026/12/25 18:00:00\"}]}");
        answer("Ask.AsksListGet", "{\"Asks\":[{\"ID\":21,\"DestinationID\":5,\"Title\":\"Where to eat?\","
                + "\"PostTime\":\"2026/12/01 10:00:00\"}]}");
    }

    private HomeFragment openHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragmentcontent);
        // Blocks until the background load finishes, or throws a TimeoutException after 10
        // seconds; the results are then posted to the main looper, which the next line runs.
        home.homeDataTask.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsBannersIconsDestinationsTeamUpsAndAsks() throws Exception {
        // Ads are split by AdPosiName: the two with this name fill the carousel (two dots), and
        // the one with the other name backs categoryIcon1, whose tap carries its PosUrl
        // "shop/home".
        String ad = "{\"AdPosiName\":\"安卓_手机_首页_首页_1屏#轮播广告位1_750x438\",\"PosPicUrl\":\"{base}/files/b.png\","
                + "\"PosUrl\":\"shop/list/all\"}";
        answer("Platform.AdsGet", "{\"Ads\":[" + ad + "," + ad + ",{\"AdPosiName\":\"安卓_手机_首页_热门精选_1屏#广告位2_726x356\","
                + "\"PosPicUrl\":\"{base}/files/h.png\",\"PosUrl\":\"shop/home\"}]}");
        HomeFragment home = openHome();
        assertFalse(home.loadingDialog.isShowing());
        assertEquals(2, home.bannerDots.getChildCount());
        assertEquals(2, home.appIconGrid.getAdapter().getCount());
        assertEquals(2, home.destinationRecycler.getAdapter().getItemCount());
        View teamUp = home.recommendList.getAdapter().getView(0, null, home.recommendList);
        // The team-up's DestinationID 5 is shown by name, Dali, in this view.
        assertEquals("Dali", text(teamUp, R.id.package_travels_list_item_price_text_view));
        assertEquals(1, home.recommendList.getAdapter().getCount());
        // The single ask comes after six other rows, at position 6.
        assertEquals(6 + 1, home.listView.getAdapter().getCount());
        View ask = home.listView.getAdapter().getView(6, null, home.listView);
        assertEquals("Where to eat?", text(ask, R.id.item_title_text_tv));
        assertEquals("Dali", text(ask, R.id.item_tag_text_tv));

        pastClickGuard();
        home.categoryIcon1.performClick();
        Intent link = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ShoppingHomeSkipBaseActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("shop/home", link.getStringExtra("posUrl"));
    }

    @Test
    public void serverErrorLeavesTheFeedEmptyAndMessagesAskForLogin() throws Exception {
        // The failed ads call leaves the whole feed empty: no banner dots and no team-ups.
        answer("Platform.AdsGet", "{\"ErrCode\":\"server_error\",\"ErrMsg\":\"busy\"}");
        HomeFragment home = openHome();
        assertFalse(home.loadingDialog.isShowing());
        assertEquals(0, home.bannerDots.getChildCount());
        assertEquals(0, home.recommendList.getAdapter().getCount());
        // Loading the feed sends no writes to the server.
        assertTrue(server.writes().isEmpty());

        pastClickGuard();
        // With nobody logged in, the message icon shows a toast and starts LoginActivity.
        home.getView().findViewById(R.id.shouyeMessage).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheAppWhileTheFeedLoadsStillShowsItOnReturn() throws Exception {
        answer("Platform.AdsGet", "{\"Ads\":[]}");
        // Started without setup(), so the pause and stop happen while the feed is still loading.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_fragmentcontent);
        main.pause().stop();
        main.start().resume();
        settle();
        assertFalse(home.loadingDialog.isShowing());
        // After the return, the loading dialog is gone, the one team-up is listed, and the asks
        // list has its usual 6 + 1 rows.
        assertEquals(1, home.recommendList.getCount());
        assertEquals(6 + 1, home.listView.getAdapter().getCount());
    }

    @Test
    public void iconAnswerWithoutSettingsStillShowsTheBanners() throws Exception {
        // The icon answer has no appIconSettings at all; the banners must still load.
        answer("Platform.AppIconsListGet", "{}");
        answer("Platform.AdsGet", "{\"Ads\":[{\"AdPosiName\":\"安卓_手机_首页_首页_1屏#轮播广告位1_750x438\","
                + "\"PosPicUrl\":\"{base}/files/b.png\",\"PosUrl\":\"shop/list/all\"}]}");
        HomeFragment home = openHome();
        assertFalse(home.loadingDialog.isShowing());
        assertEquals(1, home.bannerDots.getChildCount());
    }
}
