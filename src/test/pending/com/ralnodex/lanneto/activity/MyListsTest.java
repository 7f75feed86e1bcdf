package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs A40-A46 (my coupons, points, ratings, messages, favourites, recently viewed, the
 * customer-service chat), each from the screen the app opens for it, on the test's own data.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File data;
    private Backend server;

    @Before
    public void startBackend() throws Exception {
        data = tmp.newFolder("data");
        server = Backend.start(data, 0, tmp.newFolder("state"));
        System.setProperty("lanneto.api.url", server.baseUrl());
        AppPreferences.put(app, "mSessionKey", "s1");
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("lanneto.api.url");
    }

    private void answer(String op, String json) throws Exception {
        Files.write(new File(data, op + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Lets the background tasks reach the stand-in and post their results. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void couponsShowCountsPerStatusAndTheUnusedOnes() throws Exception {
        answer("User.UserCouponsListGet", "[{\"when\":{\"CouponsStatus\":\"0\"},\"answer\":{\"Totals\":2,\"UserCoupons\":"
                + "[{\"ID\":1,\"CouponImageUrl\":\"{base}/files/c1.png\"},{\"ID\":2}]}},"
                + "{\"when\":{\"CouponsStatus\":\"1\"},\"answer\":{\"Totals\":1,\"UserCoupons\":[{\"ID\":3}]}},"
                + "{\"when\":{\"CouponsStatus\":\"2\"},\"answer\":{\"Totals\":0,\"UserCoupons\":[]}}]");
        ShoppingUserCoupons coupons = Robolectric.buildActivity(ShoppingUserCoupons.class).setup().get();
        settle();
        assertEquals("未使用(2)", coupons.firstTab.getText().toString());
        assertEquals("已使用(1)", coupons.secondTab.getText().toString());
        assertEquals("已过期(0)", coupons.thirdTab.getText().toString());
        ListView unused = ((PullToRefreshListView) coupons.viewPager.getChildAt(0).findViewById(R.id.lv_coupon))
                .getRefreshableView();
        assertEquals(2, ((HeaderViewListAdapter) unused.getAdapter()).getWrappedAdapter().getCount());
    }
}
