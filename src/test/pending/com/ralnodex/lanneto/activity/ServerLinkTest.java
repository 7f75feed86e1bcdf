package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.teamup.UserCenterFragment;
import com.ralnodex.lanneto.teamup.WendaFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
import org.robolectric.shadows.ShadowToast;

/** Job A5: a link from a server ad goes through the router to its screen or to the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class ServerLinkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Backend server;

    @Before
    public void startBackend() throws Exception {
        File data = tmp.newFolder("data");
        String tab = "{\"IconDownloadUrl\":\"{base}/files/t.png\"}";
        Files.write(new File(data, "Platform.AppIconsListGet.json").toPath(),
                ("{\"appIconSettings\":{\"NavigationButtons\":[" + tab + "," + tab + "," + tab + "," + tab + ","
                        + tab + "]}}").getBytes(StandardCharsets.UTF_8));
        server = Backend.start(data, 0, tmp.newFolder("state"));
        System.setProperty("lanneto.api.url", server.baseUrl());
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("lanneto.api.url");
    }

    private Intent route(String posUrl) {
        Intent link = new Intent(app, ShoppingHomeSkipBaseActivity.class).putExtra("posUrl", posUrl);
        Activity router = Robolectric.buildActivity(ShoppingHomeSkipBaseActivity.class, link).setup().get();
        assertTrue(router.isFinishing());
        return shadowOf(router).getNextStartedActivity();
    }

    @Test
    public void webLinkOpensThePageWhoseLinksGoBackThroughTheRouter() {
        String page = server.baseUrl() + "/files/promo.html";
        Intent web = route("url/" + Base64.encodeToString(page.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        assertEquals(ShoppingSkipBaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        ShoppingSkipBaseWebViewActivity webPage =
                Robolectric.buildActivity(ShoppingSkipBaseWebViewActivity.class, web).setup().get();
        WebView view = webPage.findViewById(R.id.shopping_skip_webview);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "hnw:user/home:"));
        Intent link = shadowOf(webPage).getNextStartedActivity();
        assertEquals("user/home", link.getStringExtra("posUrl"));
        Intent main = route(link.getStringExtra("posUrl"));
        assertEquals("IsUserHome", main.getStringExtra("shezhi"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_fragmentcontent)
                instanceof UserCenterFragment);

        webPage.findViewById(R.id.shopping_skip_back).performClick();
        assertTrue(webPage.isFinishing());
    }

    @Test
    public void routesOpenTheirScreens() {
        Intent item = route("shop/item/42");
        assertEquals(ShopPingDetailsActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("42", item.getStringExtra("CommodityID"));
        Intent type = route("shop/list/type/3");
        assertEquals(ShopPingProductListActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("3", type.getStringExtra("ProductType"));
        assertEquals(ShoppingVIPMyOrder.class.getName(), route("user/orders").getComponent().getClassName());
        assertNull(route(""));
        Intent ask = route("ask/list/5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ask).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", main.getMudiId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragmentcontent)
                instanceof WendaFragment);
    }

    @Test
    public void webPageOfflineLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent web = new Intent(app, ShoppingSkipBaseWebViewActivity.class).putExtra("URL", server.baseUrl());
        ShoppingSkipBaseWebViewActivity webPage =
                Robolectric.buildActivity(ShoppingSkipBaseWebViewActivity.class, web).setup().get();
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) webPage.findViewById(R.id.shopping_skip_webview)).getLastLoadedUrl());
    }
}
