/*
 * Drives the member-centre screens (points, favourites, recently viewed, messages and ratings)
 * under Robolectric against a scripted backend. Each test first scripts what an API operation
 * answers, either one object for every request or a list of entries whose "when" is keyed on
 * request fields, such as page_no, plus one entry without a "when". It then builds or opens the
 * activity and lets the main looper settle so background requests finish. Last, it checks rendered
 * rows, toasts, started intents and the values the backend recorded in server.writes. Answers are
 * scripted again between steps, so the order of answer calls and user actions decides what each
 * request gets.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanneto.http.rq.UserMessage;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.teamup.VipPendingFragment;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Points, ratings, messages, favourites and recently viewed (coupons and the chat are in
 * CouponsChatTest), each from the screen the app opens for it, on the test's own data.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest extends com.ralnodex.lanneto.AppTestBase {

    /**
     * Runs before every test and stores the session key "s1" under "mSessionKey", which the
     * screens read to act as logged in; errorPaths clears it to reach the login redirect and then
     * puts it back.
     */
    @Before
    public void startBackend() throws Exception {
        AppPreferences.putString(app, "mSessionKey", "s1");
    }

    /**
     * Reads a TextView's text under a row or decor view; a missing id or a view of another type
     * fails the test with an exception rather than an assertion message.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The "name" preference is what shows in current_points, and the server's Integrals total
     * (120) is what shows in rank_level. History rows show a sign on positive changes.
     */
    @Test
    public void pointsShowTotalAndHistory() throws Exception {
        AppPreferences.putString(app, "name", "小明");
        // The entry matches only requests with IntegralType "0". It gives two history entries, one
        // of +20 and one of -5, the second with no ChangeTime.
        answer("User.IntegralsListGet", "[{\"when\":{\"IntegralType\":\"0\"},\"answer\":{\"IntegralData\":{\"Integrals\":120,"
                + "\"Proportion\":40,\"IntegralChangeLogs\":[{\"ID\":1,\"ChangeIntegrals\":20,\"ChangeLogs\":\"签到\","
                + "\"ChangeTime\":\"2026/12/01\"},{\"ID\":2,\"ChangeIntegrals\":-5,\"ChangeLogs\":\"兑换\"}]}}}]");
        // setup() runs the activity through create, start and resume; settle() then lets the
        // background request answer before any view is read.
        ShoppingVipIntegralActivity points = Robolectric.buildActivity(ShoppingVipIntegralActivity.class).setup().get();
        settle();
        assertEquals("小明", text(points.getWindow().getDecorView(), R.id.current_points));
        assertEquals("120", text(points.getWindow().getDecorView(), R.id.rank_level));
        assertEquals(false, points.findViewById(R.id.error_bar).isShown());
        ListAdapter history = rows(points, R.id.changelog_list);
        assertEquals(2, history.getCount());
        View first = history.getView(0, null, null);
        assertEquals("签到", text(first, R.id.grade_log));
        // A positive change of 20 is shown with an explicit plus as "+20", while -5 keeps its own
        // minus sign.
        assertEquals("+20", text(first, R.id.grade_value));
        assertEquals("-5", text(history.getView(1, null, null), R.id.grade_value));
        // the more menu's after-sale entry can be tapped
        pastClickGuard();
        // The click comes after pastClickGuard, so it is not taken for a second tap on the same
        // control. The more menu's popup must then have the after-sale entry reachable.
        points.findViewById(R.id.vipcenter_more_button).performClick();
        settle();
        assertTrue(reachable(popupView(R.id.service_item_07a1)));
    }

    /**
     * page_no 2 answers entry 2, page_no 3 answers entry 3, and any other request answers entries
     * 1 and 2. Trace for each tab: the first load shows 1 and 2. The first pull up gets page 2,
     * whose only entry repeats 2, so the list stays at 2 rows. The second pull up asks for page 3,
     * so a page that adds nothing does not stop paging, and it ends with 3 rows.
     */
    @Test
    public void pointsPageOnPastARepeatedPageOnEachTab() throws Exception {
        answer("User.IntegralsListGet", "[{'when':{'page_no':'2'},'answer':{'IntegralData':{'IntegralChangeLogs':[{'ID':2}]}}},"
                + "{'when':{'page_no':'3'},'answer':{'IntegralData':{'IntegralChangeLogs':[{'ID':3}]}}},"
                + "{'answer':{'IntegralData':{'IntegralChangeLogs':[{'ID':1},{'ID':2}]}}}]");
        ShoppingVipIntegralActivity points = open(ShoppingVipIntegralActivity.class, new Intent());
        int[] tabs = {R.id.integral_first_text, R.id.integral_second_text, R.id.integral_third_text, R.id.integral_fourth_text};
        // The second and third tabs both use grade_list. Each lookup is made inside its own page's
        // view, so the shared id does not clash.
        int[] lists = {R.id.changelog_list, R.id.grade_list, R.id.grade_list, R.id.list_integral};
        View[] pages = new View[4];
        ListView[] listViews = new ListView[4];
        for (int i = 0; i < 4; i++) {
            // Each pager page is fetched up front and kept, so its views can still be reached
            // after another tab is selected.
            pages[i] = pagerFragment(points, R.id.integral_viewpager, i).getView();
            listViews[i] = ((PullToRefreshListView) pages[i].findViewById(lists[i])).getRefreshableView();
        }
        // a load's background work leaves the rows the lists know as they were
        List<Boolean> unchanged = rowsKeptByBackgroundWork(listViews);
        for (int i = 0; i < 4; i++) {
            tap(points.findViewById(tabs[i]));
            pullUp(pages[i].findViewById(lists[i])); // page 2 repeats entry 2 and is left out
            pullUp(pages[i].findViewById(lists[i]));
            // Three rows means page 1's two entries plus page 3's one, with page 2's repeat left
            // out.
            assertEquals("tab " + i, 3, rows(pages[i], lists[i]).getCount());
        }
        assertFalse(unchanged.contains(false));
    }

    /**
     * A pull up whose page fails must not move the page counter on, so the next pull up asks for
     * the same page again.
     */
    @Test
    public void pointsAskForAFailedPageAgainOnTheNextPullUp() throws Exception {
        // A single object with no "when" answers every request, so the first load on the fourth
        // tab shows entry 1.
        answer("User.IntegralsListGet", "{'IntegralData':{'IntegralChangeLogs':[{'ID':1}]}}");
        ShoppingVipIntegralActivity points = open(ShoppingVipIntegralActivity.class, new Intent());
        // Pager index 3 is the fourth tab, whose list is list_integral.
        View page = pagerFragment(points, R.id.integral_viewpager, 3).getView();
        tap(points.findViewById(R.id.integral_fourth_text));
        answer("User.IntegralsListGet", "{'ErrCode':'server_error','ErrMsg':'x'}");
        pullUp(page.findViewById(R.id.list_integral)); // page 2 does not load
        // Had the failed pull advanced to page 3, the next pull would get the empty fallback entry
        // and the count would stay at 1 rather than 2.
        answer("User.IntegralsListGet", "[{'when':{'page_no':'2'},'answer':{'IntegralData':{'IntegralChangeLogs':[{'ID':2}]}}},"
                + "{'answer':{'IntegralData':{'IntegralChangeLogs':[]}}}]");
        pullUp(page.findViewById(R.id.list_integral));
        assertEquals(2, rows(page, R.id.list_integral).getCount());
    }

    /**
     * Builds a product's JSON with Type 0 and one empty image string. Price goes in through double
     * concatenation, so 299 becomes 299.0 and 99.5 stays 99.5.
     */
    private static String product(int id, String title, double price) {
        return "{\"ID\":" + id + ",\"Title\":\"" + title + "\",\"Price\":" + price + ",\"Type\":0,\"Image\":[\"\"]}";
    }

    /**
     * The list opens a product by its ProductID, and removing a favourite sends that ProductID
     * before the list reloads.
     */
    @Test
    public void favouritesOpenTheProductAndRemoveOne() throws Exception {
        answer("Products.FavsListGet", "{\"Favs\":[{\"ID\":1,\"ProductID\":501,\"ProductInfo\":" + product(501, "帐篷", 299)
                + "},{\"ID\":2,\"ProductID\":502,\"ProductInfo\":" + product(502, "睡袋", 99.5) + "}]}");
        answer("Products.FavsRemove", "{\"RemoveStatus\":[true]}");
        ShopPingVIPCollectActivity favs = Robolectric.buildActivity(ShopPingVIPCollectActivity.class).setup().get();
        settle();
        ListAdapter rows = rows(favs, R.id.pull_to_refresh_refresh_list);
        assertEquals(2, rows.getCount());
        View first = rows.getView(0, null, null);
        // The price 299 is shown with a yuan sign and two decimals, as "￥299.00".
        assertEquals("￥299.00", text(first, R.id.collect_item_price));
        assertEquals(false, favs.findViewById(R.id.main_btn_progress_layout).isShown());

        pastClickGuard();
        // Position 1 is the first favourite, with position 0 taken by the pull-to-refresh list's
        // header.
        favs.listView.getRefreshableView().performItemClick(first, 1, 0);
        Intent opened = shadowOf(favs).getNextStartedActivity();
        assertEquals(ShopPingDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen gets the favourite's ProductID, 501, as CommodityID, not the
        // favourite's own ID, 1.
        assertEquals("501", opened.getStringExtra("CommodityID"));

        // The list is scripted again before the removal, so the reload that follows shows only
        // product 502.
        answer("Products.FavsListGet", "{\"Favs\":[{\"ID\":2,\"ProductID\":502,\"ProductInfo\":" + product(502, "睡袋", 99.5) + "}]}");
        first.findViewById(R.id.collect_item_remove).performClick();
        settle();
        // The removal sends the product id as the string "501" under ProductIDs.
        assertEquals("501", ((Map<?, ?>) server.writes("API.Products.FavsRemove").get(0).get("values")).get("ProductIDs"));
        assertEquals("删除成功。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(favs, R.id.pull_to_refresh_refresh_list).getCount());
    }

    /**
     * Recently viewed uses a grid whose price format, "￥:45.00", differs from the favourites
     * list's format.
     */
    @Test
    public void recentlyViewedShowsProductsAndOpensOne() throws Exception {
        answer("Products.BrowseersGet", "{\"Borwsers\":[{\"ID\":7,\"ProductID\":601,\"ProductInfo\":"
                + product(601, "登山杖", 45) + "}]}");
        ShoppingSeenList seen = Robolectric.buildActivity(ShoppingSeenList.class).setup().get();
        settle();
        GridView grid = seen.productGrid.getRefreshableView();
        assertEquals(1, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("登山杖", text(row, R.id.txt_product_title_1));
        assertEquals("￥:45.00", text(row, R.id.txt_product_price_1));
        assertEquals(false, seen.findViewById(R.id.loading_layout).isShown());
        pastClickGuard();
        // The grid has no header, so position 0 is the first product; the started detail screen
        // gets ProductID 601.
        grid.performItemClick(row, 0, 0);
        Intent opened = shadowOf(seen).getNextStartedActivity();
        assertEquals(ShopPingDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("601", opened.getStringExtra("CommodityID"));
    }

    /**
     * Sender "0" answers two messages and Sender "1" answers one. The centre shows each count in
     * its label, so the labels read (2) and (1).
     */
    @Test
    public void messagesCountUnreadOpenAListThenReplyAndDelete() throws Exception {
        answer("Messages.UserMessageListGet", "[{\"when\":{\"Sender\":\"0\"},\"answer\":{\"UserMessages\":[{\"ID\":1},{\"ID\":2}]}},"
                + "{\"when\":{\"Sender\":\"1\"},\"answer\":{\"UserMessages\":[{\"ID\":3}]}}]");
        ShoppingVipMessageActivity centre = Robolectric.buildActivity(ShoppingVipMessageActivity.class).setup().get();
        settle();
        assertEquals("系统消息(2)", centre.systemUnreadText.getText().toString());
        assertEquals("用户私信(1)", centre.privateUnreadText.getText().toString());
        assertEquals(false, centre.findViewById(R.id.error_bar).isShown());
        pastClickGuard();
        // Tapping the private-message entry starts the private-message list screen.
        centre.findViewById(R.id.vipmsg_private_message_entry).performClick();
        assertEquals(ShoppingVipPrivateMessageActivity.class.getName(),
                shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        // Builds the message as the app would receive it. Its User.ID 9 and CustomNick are what
        // the details screen uses for the title and for the reply's recipient.
        UserMessage message = new Gson().fromJson("{\"ID\":3,\"Message_Content\":\"明天出发吗\",\"Message_Time\":\"2026/12/01\","
                + "\"User\":{\"ID\":9,\"CustomNick\":\"阿泽\"}}", UserMessage.class);
        // Type "1" is the same Sender value the private tab is fetched with above.
        Intent intent = new Intent(app, ShoppingVipMessageDetailsActivity.class).putExtra("UserMessage", message)
                .putExtra("Type", "1");
        ShoppingVipMessageDetailsActivity details = Robolectric.buildActivity(ShoppingVipMessageDetailsActivity.class, intent)
                .setup().get();
        assertEquals("阿泽", text(details.getWindow().getDecorView(), R.id.vip_title));
        assertEquals("明天出发吗", text(details.getWindow().getDecorView(), R.id.vipmsg_msg_content));
        assertEquals(false, details.findViewById(R.id.error_bar).isShown());
        // Tapping the user info layout opens the reply popup. Confirming with an empty input only
        // shows a toast, and nothing is sent until text is entered.
        details.findViewById(R.id.vipmsg_user_info_layout).performClick();
        View reply = details.popup.getContentView();
        reply.findViewById(R.id.vip_center_rlt_Confirm_Cashing).performClick();
        assertEquals("回复不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.et_name_input)).setText("出发");
        reply.findViewById(R.id.vip_center_rlt_Confirm_Cashing).performClick();
        settle();
        Map<?, ?> sent = (Map<?, ?>) server.writes("API.Messages.UserMessageSend").get(0).get("values");
        // The reply goes to the sender's User.ID 9 under RecviveUserID, with the typed text as
        // Message.
        assertEquals("9", sent.get("RecviveUserID"));
        assertEquals("出发", sent.get("Message"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());

        // userLayout opens a delete confirmation. Confirming sends the message's ID 3 as
        // MessageIDs and finishes the details screen.
        details.userLayout.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.delete_confirm).performClick();
        settle();
        assertEquals("3", ((Map<?, ?>) server.writes("API.Messages.UserMessageDelete").get(0).get("values")).get("MessageIDs"));
        assertTrue(details.isFinishing());
    }

    /**
     * Submitting is checked in order: stars first, then the comment. Only then are the rating
     * values and the picked photo sent together.
     */
    @Test
    public void rateAPurchasedItemAfterTheChecks() throws Exception {
        answer("Trades.WaitRatesListGet", "{\"SubOrders\":[{\"ID\":1,\"TradeID\":\"T9\",\"SubOrderID\":\"S1\",\"ProductInfo\":"
                + product(701, "头灯", 59) + "}]}");
        ShoppingVipCommentsActivity comments = Robolectric.buildActivity(ShoppingVipCommentsActivity.class).setup().get();
        settle();
        // Finds the pending-ratings page among the activity's fragments by type. If more than one
        // matched, the last one would be used.
        View pending = null;
        for (Fragment page : comments.getSupportFragmentManager().getFragments()) {
            if (page instanceof VipPendingFragment) {
                pending = page.getView();
            }
        }
        ListAdapter rows = rows(pending, R.id.comment_list);
        assertEquals(1, rows.getCount());
        View row = rows.getView(0, null, null);
        assertEquals("头灯", text(row, R.id.product_name_0788));
        assertEquals(false, pending.findViewById(R.id.empty_text).isShown());
        assertEquals(false, ((RatingBar) row.findViewById(R.id.product_rating_078f)).isIndicator());
        // With no stars set, submit only shows the rating toast.
        row.findViewById(R.id.submit_button_078c).performClick();
        assertEquals("请为商品评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) row.findViewById(R.id.product_rating_078f)).setRating(5);
        ((RatingBar) row.findViewById(R.id.service_rating_0790)).setRating(4);
        ((RatingBar) row.findViewById(R.id.logistics_rating_0791)).setRating(3);
        row.findViewById(R.id.submit_button_078c).performClick();
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());
        ((EditText) row.findViewById(R.id.comment_input_0793)).setText("很亮");
        // A real 8x8 PNG is written to the temporary folder, so the path handed back by the picker
        // points to an image that decodes.
        File picture = tmp.newFile("lamp.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        row.findViewById(R.id.add_photo_button_0795).performClick();
        // The add-photo button starts the image selector for a result. The result is delivered
        // with the selected paths under "select_result", the key the selector's result is read
        // from.
        Intent pick = shadowOf(comments).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(comments).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        row.findViewById(R.id.submit_button_078c).performClick();
        settle();
        Map<?, ?> rate = (Map<?, ?>) server.writes("API.Trades.TradeRateAdd").get(0).get("values");
        // The photo travels as a multipart file under the field RatePics1, apart from the form
        // values.
        List<?> photos = (List<?>) server.writes("API.Trades.TradeRateAdd").get(0).get("files");
        assertEquals(1, photos.size());
        assertEquals("RatePics1", ((Map<?, ?>) photos.get(0)).get("field"));
        // The six fields are joined into one string so a single assertion compares them; the
        // order's T9 and S1 come from the scripted sub-order.
        assertEquals("T9|S1|5|4|3|很亮", rate.get("TradeID") + "|" + rate.get("SubOrderID") + "|" + rate.get("ProductRate") + "|"
                + rate.get("ServiceRate") + "|" + rate.get("ExpressRate") + "|" + rate.get("RateContext"));
        assertEquals("提交成功。", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A small 360x640 dp screen keeps the list's layout bounded while rows are measured and tapped
     * through their laid-out children.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRatingPhotoShowsWithItsRemoveBarOnly() throws Exception {
        answer("Trades.WaitRatesListGet", "{\"SubOrders\":[{\"ID\":1,\"TradeID\":\"T9\",\"SubOrderID\":\"S1\",\"ProductInfo\":"
                + product(701, "头灯", 59) + "}]}");
        // as the order's rate button opens it: on the 待评价 page
        ShoppingVipCommentsActivity comments = open(ShoppingVipCommentsActivity.class, new Intent().putExtra("ProductStyle", "false"));
        // findFirst().get() throws if no pending page exists, which fails the test at this point.
        View pending = comments.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof VipPendingFragment).findFirst().get().getView();
        ListView list = ((PullToRefreshListView) pending.findViewById(R.id.comment_list)).getRefreshableView();
        // Child 0 is the list's header, so more than one child means the first item's row has been
        // laid out.
        until(() -> list.getChildCount() > 1);
        View row = list.getChildAt(1);
        tap(row.findViewById(R.id.comment_label_0789));
        tap(row.findViewById(R.id.add_photo_button_0795));
        File picture = tmp.newFile("lamp.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(comments).receiveResult(shadowOf(comments).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        settle();
        GridView photos = row.findViewById(R.id.photo_grid_0796);
        // the photo with the remove bar its adapter wires; the picker's 选择 toggle shows nothing here
        assertTrue(reachable(withText(photos.getChildAt(0), "删除")));
        assertFalse(reachable(photos.getChildAt(0).findViewById(R.id.checkbox_image_grid)));
        tap(photos.getChildAt(0).findViewById(R.id.remove_button));
        // After the remove bar is tapped, the grid's adapter holds no photos.
        assertEquals(0, photos.getCount());
    }

    /** The 待评价 page with these items (product titles), as the order's rate button opens it; its list, laid out. */
    private ListView pendingList(String... titles) throws Exception {
        // Item i gets ID i, TradeID "Ti", SubOrderID "Si" and product 700+i at price 59. For
        // example, three titles give S1 to S3 and products 701 to 703.
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= titles.length; i++) {
            items.append(i > 1 ? "," : "").append("{\"ID\":" + i + ",\"TradeID\":\"T" + i + "\",\"SubOrderID\":\"S" + i
                    + "\",\"ProductInfo\":" + product(700 + i, titles[i - 1], 59) + "}");
        }
        answer("Trades.WaitRatesListGet", "{\"SubOrders\":[" + items + "]}");
        ShoppingVipCommentsActivity comments = open(ShoppingVipCommentsActivity.class, new Intent().putExtra("ProductStyle", "false"));
        View pending = comments.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof VipPendingFragment).findFirst().get().getView();
        ListView list = ((PullToRefreshListView) pending.findViewById(R.id.comment_list)).getRefreshableView();
        // More than two children means the header plus at least two item rows are laid out, so
        // getChildAt(1) and getChildAt(2) are rows.
        until(() -> list.getChildCount() > 2);
        return list;
    }

    /** A row's three stars and its comment. */
    private static void review(View row, int product, int service, int express, String text) {
        ((RatingBar) row.findViewById(R.id.product_rating_078f)).setRating(product);
        ((RatingBar) row.findViewById(R.id.service_rating_0790)).setRating(service);
        ((RatingBar) row.findViewById(R.id.logistics_rating_0791)).setRating(express);
        ((EditText) row.findViewById(R.id.comment_input_0793)).setText(text);
    }

    /**
     * Ten items overflow the small screen. The first row is scrolled partly but kept on screen,
     * and its stars must survive the list laying out the new row.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRowsStarsOutlastAnotherRowComingIntoView() throws Exception {
        ListView list = pendingList("头灯", "水壶", "帐篷", "睡袋", "炉头", "地垫", "雨衣", "手套", "背包", "帽子");
        View first = list.getChildAt(1);
        review(first, 5, 4, 3, "很亮");
        review(list.getChildAt(2), 1, 1, 1, "一般");
        int shown = list.getLastVisiblePosition();
        // scrolled until the row under the last one shown comes into view, the first staying
        list.scrollListBy(list.getChildAt(list.getChildCount() - 1).getBottom() - list.getHeight() + list.getDividerHeight() + 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The first row's view is still attached to the list, so the row being redrawn cannot be
        // the one whose stars are checked. The request must carry 5, 4 and 3, not the second row's
        // 1, 1 and 1.
        assertTrue(list.getLastVisiblePosition() > shown && first.getParent() == list);
        tap(first.findViewById(R.id.submit_button_078c));
        settle();
        Map<?, ?> rate = (Map<?, ?>) server.writes("API.Trades.TradeRateAdd").get(0).get("values");
        assertEquals("S1|5|4|3", rate.get("SubOrderID") + "|" + rate.get("ProductRate") + "|" + rate.get("ServiceRate") + "|" + rate.get("ExpressRate"));
    }

    /**
     * Submitting the second of three rows without photos removes that row only, leaving 头灯 and 帐篷
     * in that order.
     */
    @Test
    public void aReviewWithoutPhotosTakesItsOwnRowOffTheList() throws Exception {
        ListView list = pendingList("头灯", "水壶", "帐篷");
        View second = list.getChildAt(2);
        review(second, 5, 4, 3, "好用");
        tap(second.findViewById(R.id.submit_button_078c));
        settle();
        assertEquals("提交成功。", ShadowToast.getTextOfLatestToast());
        // Unwrapping the header adapter counts item rows only, leaving out the pull-to-refresh
        // header.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("头灯", text(rows.getView(0, null, list), R.id.product_name_0788));
        assertEquals("帐篷", text(rows.getView(1, null, list), R.id.product_name_0788));
    }

    /**
     * Stars set on one row do not count for another row. The second row has a comment but no
     * stars, so it gets the rating toast and nothing is sent.
     */
    @Test
    public void anUnratedRowAsksForItsStarsWhenAnotherRowHasThem() throws Exception {
        ListView list = pendingList("头灯", "水壶");
        review(list.getChildAt(1), 5, 4, 3, "很亮");
        View second = list.getChildAt(2);
        ((EditText) second.findViewById(R.id.comment_input_0793)).setText("好用");
        tap(second.findViewById(R.id.submit_button_078c));
        assertEquals("请为商品评分", ShadowToast.getTextOfLatestToast());
        assertTrue(server.writes("API.Trades.TradeRateAdd").isEmpty());
    }

    @Test
    public void aReviewSentWhileTheServerIsDownSaysSoAndKeepsTheRow() throws Exception {
        // With the backend stopped, the submit gets no answer. The timeout toast shows and both
        // rows stay in the list.
        ListView list = pendingList("头灯", "水壶");
        View first = list.getChildAt(1);
        review(first, 5, 4, 3, "很亮");
        server.stop();
        tap(first.findViewById(R.id.submit_button_078c));
        settle();
        assertEquals("连接超时，请稍候再试哦", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    /**
     * page_no 2 answers ID 2 and any other request answers ID 1. One pull up on each tab therefore
     * gives 2 rows.
     */
    @Test
    public void ratingsPageUpOnBothTabs() throws Exception {
        answer("Trades.RatedsListGet", "[{'when':{'page_no':'2'},'answer':{'SubOrderRates':[{'ID':2,'RateContext':'好用'}]}},"
                + "{'answer':{'SubOrderRates':[{'ID':1,'RateContext':'很亮'}]}}]");
        answer("Trades.WaitRatesListGet", "[{'when':{'page_no':'2'},'answer':{'SubOrders':[{'ID':2,'ProductInfo':" + product(702, "水壶", 29) + "}]}},"
                + "{'answer':{'SubOrders':[{'ID':1,'ProductInfo':" + product(701, "头灯", 59) + "}]}}]");
        ShoppingVipCommentsActivity comments = open(ShoppingVipCommentsActivity.class, new Intent());
        View[] pages = new View[2];
        for (int i = 0; i < 2; i++) {
            pages[i] = pagerFragment(comments, R.id.vp_comments, i).getView();
        }
        // a page more on a pull up in each tab: a load's background work leaves the rows the lists know as they were
        List<Boolean> unchanged = rowsKeptByBackgroundWork(Arrays.stream(pages)
                .map(p -> ((PullToRefreshListView) p.findViewById(R.id.comment_list)).getRefreshableView()).toArray(ListView[]::new));
        int[] tabs = {R.id.tv_comments_tab_1, R.id.tv_comments_tab_2};
        for (int i = 0; i < 2; i++) {
            tap(comments.findViewById(tabs[i]));
            pullUp(pages[i].findViewById(R.id.comment_list));
            assertEquals("tab " + i, 2, rows(pages[i], R.id.comment_list).getCount());
        }
        // One true per list means the background work of each load left the rows that list knew
        // untouched.
        assertEquals(Collections.nCopies(2, true), unchanged);
    }

    /**
     * A refresh that brings nothing shows the empty layout and must end the pull. Otherwise the
     * next pull down would not load again and show the one row.
     */
    @Test
    public void anEmptyRefreshOfTheRatingsEndsThePullSoTheNextPullLoads() throws Exception {
        String[] ops = {"Trades.RatedsListGet", "Trades.WaitRatesListGet"};
        String[] one = {"{'SubOrderRates':[{'ID':1,'RateContext':'很亮'}]}", "{'SubOrders':[{'ID':1,'ProductInfo':" + product(701, "头灯", 59) + "}]}"};
        answer(ops[0], one[0]);
        answer(ops[1], one[1]);
        ShoppingVipCommentsActivity comments = open(ShoppingVipCommentsActivity.class, new Intent());
        int[] tabs = {R.id.tv_comments_tab_1, R.id.tv_comments_tab_2};
        for (int i = 0; i < 2; i++) {
            View page = pagerFragment(comments, R.id.vp_comments, i).getView();
            tap(comments.findViewById(tabs[i]));
            // From here on, every request for this tab's operation gets an empty object, until it
            // is scripted again two steps later.
            answer(ops[i], "{}"); // the server has none now
            // Dragging from 100 to 500 pulls the list down, which is the refresh gesture.
            drag(page.findViewById(R.id.comment_list), 100, 500);
            settle();
            assertTrue(page.findViewById(R.id.empty_layout).isShown());
            answer(ops[i], one[i]);
            drag(page.findViewById(R.id.comment_list), 100, 500);
            settle();
            assertEquals("tab " + i, 1, rows(page, R.id.comment_list).getCount());
        }
    }

    /**
     * page_no 3 answers ID 2 and any other request answers ID 1. The first pull up gets page 2,
     * which only repeats the shown row 1. The second pull up must still ask for page 3 and add row
     * 2, for 2 rows on each tab.
     */
    @Test
    public void aPageOfShownRatingsStopsNoLaterPage() throws Exception {
        // page 2 repeats the shown row, page 3 brings a new one
        answer("Trades.RatedsListGet", "[{'when':{'page_no':'3'},'answer':{'SubOrderRates':[{'ID':2,'RateContext':'好用'}]}},"
                + "{'answer':{'SubOrderRates':[{'ID':1,'RateContext':'很亮'}]}}]");
        answer("Trades.WaitRatesListGet", "[{'when':{'page_no':'3'},'answer':{'SubOrders':[{'ID':2,'ProductInfo':" + product(702, "水壶", 29) + "}]}},"
                + "{'answer':{'SubOrders':[{'ID':1,'ProductInfo':" + product(701, "头灯", 59) + "}]}}]");
        ShoppingVipCommentsActivity comments = open(ShoppingVipCommentsActivity.class, new Intent());
        int[] tabs = {R.id.tv_comments_tab_1, R.id.tv_comments_tab_2};
        for (int i = 0; i < 2; i++) {
            View page = pagerFragment(comments, R.id.vp_comments, i).getView();
            tap(comments.findViewById(tabs[i]));
            pullUp(page.findViewById(R.id.comment_list));
            pullUp(page.findViewById(R.id.comment_list));
            assertEquals("tab " + i, 2, rows(page, R.id.comment_list).getCount());
        }
    }

    /**
     * The second item of each list has no product: an empty subOrder on the rated tab, and no
     * ProductInfo on the pending tab.
     */
    @Test
    public void aRowRedrawnForAnItemWithoutProductShowsNoOtherProduct() throws Exception {
        answer("Trades.RatedsListGet", "{'SubOrderRates':[{'ID':1,'RateContext':'很亮','subOrder':{'ProductInfo':" + product(701, "头灯", 59) + "}},"
                + "{'ID':2,'RateContext':'好用','subOrder':{}}]}");
        answer("Trades.WaitRatesListGet", "{'SubOrders':[{'ID':1,'ProductInfo':" + product(701, "头灯", 59) + "},{'ID':2}]}");
        ShoppingVipCommentsActivity comments = open(ShoppingVipCommentsActivity.class, new Intent());
        View[] rows = new View[2];
        for (int i = 0; i < 2; i++) {
            View page = pagerFragment(comments, R.id.vp_comments, i).getView();
            ListView list = ((PullToRefreshListView) page.findViewById(R.id.comment_list)).getRefreshableView();
            // the first row's view, scrolled out and drawn again for the second row
            rows[i] = rows(page, R.id.comment_list).getView(1, rows(page, R.id.comment_list).getView(0, null, list), list);
        }
        // On the rated tab, the reused row hides the product block entirely; on the pending tab,
        // it blanks the product name.
        assertEquals(View.GONE, rows[0].findViewById(R.id.commodity_layout).getVisibility());
        assertEquals("", text(rows[1], R.id.product_name_0788));
    }

    @Test
    public void theSelectedTabStandsOutAndFollowsATap() throws Exception {
        ShoppingVipCommentsActivity comments = open(ShoppingVipCommentsActivity.class, new Intent());
        TextView rated = comments.findViewById(R.id.tv_comments_tab_1);
        TextView pending = comments.findViewById(R.id.tv_comments_tab_2);
        // The selected tab's text is 0xFF1565C0 and the other's is 0xFF757575. The rated tab
        // starts selected, and a tap swaps the colours.
        assertEquals(Arrays.asList(0xFF1565C0, 0xFF757575), Arrays.asList(rated.getCurrentTextColor(), pending.getCurrentTextColor()));
        tap(pending);
        assertEquals(Arrays.asList(0xFF757575, 0xFF1565C0), Arrays.asList(rated.getCurrentTextColor(), pending.getCurrentTextColor()));
    }

    /**
     * Four independent failure paths run in sequence. Each scripts its own answers, and the
     * session key is restored after the first.
     */
    @Test
    public void errorPaths() throws Exception {
        // not logged in: coupons send the user to login
        AppPreferences.putString(app, "mSessionKey", "");
        // With an empty session key, the coupons screen shows the login toast, starts
        // LoginActivity and finishes itself.
        ShoppingUserCoupons coupons = Robolectric.buildActivity(ShoppingUserCoupons.class).setup().get();
        assertEquals("你还没有登陆，请先登录哦", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
        assertTrue(coupons.isFinishing());
        AppPreferences.putString(app, "mSessionKey", "s1");

        // points: no data from the server
        answer("User.IntegralsListGet", "{\"ErrCode\":\"server_error\",\"ErrMsg\":\"x\"}");
        Robolectric.buildActivity(ShoppingVipIntegralActivity.class).setup();
        settle();
        // When the points request returns an error code, the screen shows the no-data toast.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());

        // favourites: the server refuses the removal
        answer("Products.FavsListGet", "{\"Favs\":[{\"ID\":1,\"ProductID\":501,\"ProductInfo\":" + product(501, "帐篷", 299) + "}]}");
        answer("Products.FavsRemove", "{\"RemoveStatus\":[false]}");
        ShopPingVIPCollectActivity favs = Robolectric.buildActivity(ShopPingVIPCollectActivity.class).setup().get();
        settle();
        rows(favs, R.id.pull_to_refresh_refresh_list).getView(0, null, null).findViewById(R.id.collect_item_remove).performClick();
        settle();
        // A RemoveStatus of false gives the failure toast rather than the success toast.
        assertEquals("删除失败。", ShadowToast.getTextOfLatestToast());

        // chat: no service online stops polling and its button leaves the chat
        server.setPollSeconds(1);
        // The poll interval is set to 1 second, and the Comet answer is a NoServiceOnline command,
        // so the chat's polling receives it quickly.
        answer("Comet", "[{\"IsError\":false,\"ErrMsg\":\"\",\"CommandName\":\"NoServiceOnline\",\"CommandParaments\":[]}]");
        ShoppingVipPcustomerServiceActivity chat = Robolectric.buildActivity(ShoppingVipPcustomerServiceActivity.class).setup().get();
        // Waits on the activity's own isDestroyed field, not on Activity.isDestroyed(). The field
        // being true shows polling has stopped; the popup's confirm button then finishes the chat.
        until(() -> chat.isDestroyed);
        assertTrue(chat.isDestroyed);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.no_service_confirm).performClick();
        assertTrue(chat.isFinishing());
    }
}
