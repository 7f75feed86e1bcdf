/*
 * Tests the coupon screen and the customer-service chat against the test server, with session key
 * s1 stored before each test. The coupon tests check the per-status counts on the tabs and that
 * paging still works after the screen is paused and resumed mid-load. The chat tests answer its
 * long poll on Comet, then follow the title, the history, the sent messages read back through
 * sent(i) as type, content, sender and receiver joined by '|', and pushed messages. Because the
 * poll keeps running while the chat is open, they wait with until, and the main chat tests destroy
 * their controller at the end.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.pcustomerservice.Emoji;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * My coupons and the customer-service chat, from the screens the app opens for
 * them, on the test's own data.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsChatTest extends com.ralnodex.lanneto.AppTestBase {

    @Before
    public void startBackend() throws Exception {
        // s1 is the sender on every chat message and the target of server.push.
        AppPreferences.putString(app, "mSessionKey", "s1");
    }

    /** Type, content, sender and receiver of the i-th chat message the stand-in received. */
    @SuppressWarnings("unchecked")
    private String sent(int i) {
        // For example, the product message from the chat with extras 88 and 4 reads 4|88|s1|svc1.
        Map<String, String> v = (Map<String, String>) server.writes("API.Messages.MessageSend").get(i).get("values");
        return v.get("MessageType") + "|" + v.get("MessageContext") + "|" + v.get("senderSessionID") + "|"
                + v.get("receiveSessionID");
    }
    @Test
    public void couponsShowCountsPerStatusAndTheUnusedOnes() throws Exception {
        // One answer per CouponsStatus 0, 1 and 2, whose Totals 2, 1 and 0 become the tab labels.
        answer("User.UserCouponsListGet", "[{\"when\":{\"CouponsStatus\":\"0\"},\"answer\":{\"Totals\":2,\"UserCoupons\":"
                + "[{\"ID\":1,\"CouponImageUrl\":\"{base}/files/c1.png\"},{\"ID\":2}]}},"
                + "{\"when\":{\"CouponsStatus\":\"1\"},\"answer\":{\"Totals\":1,\"UserCoupons\":[{\"ID\":3}]}},"
                + "{\"when\":{\"CouponsStatus\":\"2\"},\"answer\":{\"Totals\":0,\"UserCoupons\":[]}}]");
        ShoppingUserCoupons coupons = Robolectric.buildActivity(ShoppingUserCoupons.class).setup().get();
        settle();
        assertEquals("未使用(2)", coupons.firstTab.getText().toString());
        assertEquals("已使用(1)", coupons.secondTab.getText().toString());
        assertEquals("已过期(0)", coupons.thirdTab.getText().toString());
        assertEquals(false, coupons.findViewById(R.id.loading_layout).isShown());
        ListView unused = ((PullToRefreshListView) coupons.viewPager.getChildAt(0).findViewById(R.id.lv_coupon))
                .getRefreshableView();
        // The list adapter wraps the coupon adapter in a header adapter; unwrapping counts only
        // the two unused coupons.
        assertEquals(2, ((HeaderViewListAdapter) unused.getAdapter()).getWrappedAdapter().getCount());
        assertEquals(false, coupons.viewPager.getChildAt(0).findViewById(R.id.empty_Icon).isShown());
    }
    @Test
    public void aPullUpStoppedByLeavingTheScreenIsAskedForAgainOnEachTab() throws Exception {
        // Page 2 adds coupon 4, page 3 is empty, and any other request gets coupons 1 and 2, so
        // after one good pull-up a list holds 3 rows.
        answer("User.UserCouponsListGet", "[{'when':{'page_no':'2'},'answer':{'UserCoupons':[{'ID':4}]}},"
                + "{'when':{'page_no':'3'},'answer':{'UserCoupons':[]}},{'answer':{'Totals':2,'UserCoupons':[{'ID':1},{'ID':2}]}}]");
        ActivityController<ShoppingUserCoupons> screen = Robolectric.buildActivity(ShoppingUserCoupons.class).setup();
        settle();
        // The first tab's list has its own id; the other two share one.
        int[] lists = {R.id.lv_coupon, R.id.pull_refresh_list, R.id.pull_refresh_list};
        for (int i = 0; i < 3; i++) {
            View page = pagerFragment(screen.get(), R.id.user_coupons_view_pager, i).getView();
            tap(screen.get().findViewById(new int[] {R.id.tab_1, R.id.tab_2, R.id.tab_3}[i]));
            // An executor that drops tasks keeps this pull-up's load from ever coming back.
            ShadowPausedAsyncTask.overrideExecutor(load -> { }); // the page's load has not come back yet
            pullUp(page.findViewById(lists[i]));
            screen.pause().resume(); // the screen is left meanwhile and comes back
            // With the real executor back, the second pull-up must load page 2 again; if the
            // stopped load still blocked paging the count would stay 2, not 3.
            ShadowPausedAsyncTask.overrideExecutor(null);
            pullUp(page.findViewById(lists[i]));
            assertEquals("tab " + i, 3, rows(page, lists[i]).getCount());
        }
    }

    /** The service answers the chat's long poll: service svc1, 客服小蓝, connected. */
    private void serviceOnline() throws Exception {
        server.setPollSeconds(1);
        // The Connectioned command carries the service id svc1 and its name, which become the
        // chat's receiver and title.
        answer("Comet", "[{\"IsError\":false,\"ErrMsg\":\"\",\"CommandName\":\"Connectioned\","
                + "\"CommandParaments\":[\"svc1\",\"客服小蓝\",\"\"]}]");
    }

    @Test
    public void chatSendsProductAndTextAndShowsHistoryAndPolledMessages() throws Exception {
        serviceOnline();
        answer("User.ChatRecordListGet", "{\"ChatRecordList\":[{\"ID\":1,\"MessageContent\":\"有什么可以帮您\","
                + "\"SendTime\":\"2026/12/01 10:00:00\",\"ContentType\":0,\"Direction\":1}]}");
        // Commodity 88 with MessageType 4 makes the chat send the product first, as 4|88|s1|svc1.
        Intent intent = new Intent(app, ShoppingVipPcustomerServiceActivity.class)
                .putExtra("mCommodityID", "88").putExtra("MessageType", "4");
        ActivityController<ShoppingVipPcustomerServiceActivity> controller =
                Robolectric.buildActivity(ShoppingVipPcustomerServiceActivity.class, intent).setup();
        ShoppingVipPcustomerServiceActivity chat = controller.get();
        // the chat's long poll never ends while it is open: wait for what it shows
        until(() -> !chat.messages.isEmpty() && !server.writes("API.Messages.MessageSend").isEmpty()
                && "客服小蓝".equals(chat.titleView.getText().toString()));
        assertEquals("客服小蓝", chat.titleView.getText().toString());
        assertEquals("有什么可以帮您", chat.messages.get(0).getContent());
        assertEquals("4|88|s1|svc1", sent(0));

        ((EditText) chat.findViewById(R.id.chat_text)).setText("这个有货吗");
        // Typed text is sent as MessageType 0.
        chat.findViewById(R.id.pcustomer_service_send).performClick();
        until(() -> chat.messages.size() > 1 && server.writes("API.Messages.MessageSend").size() > 1);
        assertEquals("这个有货吗", chat.messages.get(1).getContent());
        assertEquals("0|这个有货吗|s1|svc1", sent(1));

        // A Message command with nine parameters; the seventh is the message text.
        server.push("s1", "{\"IsError\":false,\"ErrMsg\":\"\",\"CommandName\":\"Message\",\"CommandParaments\":"
                + "[\"svc1\",\"\",\"2026/12/01 10:01:00\",\"\",\"\",\"0\",\"有货\",\"客服小蓝\",\"\"]}");
        until(() -> chat.messages.size() > 2);
        // Three rows: the history message, the sent text and the pushed reply.
        assertEquals(3, chat.messageList.getCount());
        assertEquals("有货", chat.messages.get(2).getContent());
        controller.destroy();
    }

    @Test
    public void chatFromTheMessageCentreSendsAnEmoji() throws Exception {
        ActivityController<ShoppingVipPcustomerServiceActivity> controller = chatFromTheCentre();
        ShoppingVipPcustomerServiceActivity chat = controller.get();
        until(() -> "客服小蓝".equals(chat.titleView.getText().toString()));
        GridView page = emojiPage(chat);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.panel_addons).getVisibility());
        // Item 0 of the last emoji page is [微笑].
        assertEquals("[微笑]", ((Emoji) page.getAdapter().getItem(0)).getCode());
        tapRow(page, 0);
        EditText text = chat.findViewById(R.id.chat_text);
        assertEquals("[微笑]", text.getText().toString());
        // The four characters of the code are drawn as one image.
        assertEquals(1, text.getText().getSpans(0, 4, ImageSpan.class).length);
        chat.findViewById(R.id.pcustomer_service_send).performClick();
        until(() -> !server.writes("API.Messages.MessageSend").isEmpty());
        assertEquals("0|[微笑]|s1|svc1", sent(0));
        // The sent emoji is also shown as an image in its message row.
        View row = chat.messageList.getAdapter().getView(chat.messages.size() - 1, null, chat.messageList);
        Spanned shown = (Spanned) ((TextView) row.findViewById(R.id.tvQuestContent)).getText();
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
        controller.destroy();
    }

    @Test
    public void theEmojiDeleteKeyRemovesALoneClosingBracket() throws Exception {
        ActivityController<ShoppingVipPcustomerServiceActivity> controller = chatFromTheCentre();
        ShoppingVipPcustomerServiceActivity chat = controller.get();
        GridView page = emojiPage(chat);
        EditText text = chat.findViewById(R.id.chat_text);
        text.setText("好]");
        text.setSelection(2);
        // Cell 20 of the page is the delete key; with the cursor after a lone "]" it removes only
        // that character, leaving 好.
        tapRow(page, 20);
        assertEquals("好", text.getText().toString());
        controller.destroy();
    }

    /** The chat with the service online, opened from the message centre's entry. */
    private ActivityController<ShoppingVipPcustomerServiceActivity> chatFromTheCentre() throws Exception {
        serviceOnline();
        ShoppingVipMessageActivity centre = open(ShoppingVipMessageActivity.class, null);
        tap(centre.findViewById(R.id.vipmsg_customer_service_message_entry));
        // The chat is built from the intent the message centre started, so it gets the same
        // extras.
        ActivityController<ShoppingVipPcustomerServiceActivity> controller = Robolectric.buildActivity(
                ShoppingVipPcustomerServiceActivity.class, started(centre, ShoppingVipPcustomerServiceActivity.class)).setup();
        return controller;
    }

    /** Opens the chat's emoji panel and returns the last page of its pager. */
    private GridView emojiPage(ShoppingVipPcustomerServiceActivity chat) {
        tap(chat.findViewById(R.id.send_face));
        GridView page = null;
        ViewGroup pager = chat.findViewById(R.id.face_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each GridView overwrites the last, so the loop ends on the last one; other children
            // are skipped, and with none the result stays null.
            page = pager.getChildAt(i) instanceof GridView ? (GridView) pager.getChildAt(i) : page;
        }
        return page;
    }

    /** The chat of a product, opened as its chat button opens it, once the service's poll answered this command. */
    private ShoppingVipPcustomerServiceActivity chatAnswered(String command) throws Exception {
        // The poll answers the given command with no parameters.
        answer("Comet", "[{\"IsError\":false,\"ErrMsg\":\"\",\"CommandName\":\"" + command + "\",\"CommandParaments\":[]}]");
        Intent intent = new Intent(app, ShoppingVipPcustomerServiceActivity.class)
                .putExtra("mCommodityID", "88").putExtra("MessageType", "4");
        ShoppingVipPcustomerServiceActivity chat = Robolectric.buildActivity(ShoppingVipPcustomerServiceActivity.class, intent).setup().get();
        until(() -> popup() != null && popup().isShowing());
        return chat;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatErrorOffersRetryOnAWhitePanel() throws Exception {
        chatAnswered("Error");
        TextView retry = (TextView) popupView(R.id.choice_sex_indiffrence);
        assertEquals("连接出错，点击重试", retry.getText().toString());
        // The pixel 2 px in from the left, halfway down the retry text, is drawn white.
        assertEquals(Color.WHITE, drawnAt(retry, 2, retry.getHeight() / 2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noServiceOnlineSaysSoWholeOnAWhitePanel() throws Exception {
        chatAnswered("NoServiceOnline");
        TextView message = (TextView) popupView(R.id.message_txt_062f);
        assertEquals(1, message.getLineCount());
        // The message fits on one line within the width of its window.
        assertTrue(message.getRight() <= message.getRootView().getWidth());
        assertEquals(Color.WHITE, drawnAt(message, 2, message.getHeight() / 2));
    }

    @Test
    public void aBrokenServiceMessageDoesNotStopTheChat() throws Exception {
        serviceOnline();
        // Opened with no extras, so no product message is sent.
        ActivityController<ShoppingVipPcustomerServiceActivity> controller =
                Robolectric.buildActivity(ShoppingVipPcustomerServiceActivity.class).setup();
        ShoppingVipPcustomerServiceActivity chat = controller.get();
        until(() -> "客服小蓝".equals(chat.titleView.getText().toString()));
        // A Message with only the service id is pushed before a full one; the chat must still show
        // the full one afterwards.
        server.push("s1", "{\"IsError\":false,\"ErrMsg\":\"\",\"CommandName\":\"Message\",\"CommandParaments\":[\"svc1\"]}");
        server.push("s1", "{\"IsError\":false,\"ErrMsg\":\"\",\"CommandName\":\"Message\",\"CommandParaments\":"
                + "[\"svc1\",\"\",\"2026/12/01 10:01:00\",\"\",\"\",\"0\",\"有货\",\"客服小蓝\",\"\"]}");
        until(() -> !chat.messages.isEmpty() && "有货".equals(chat.messages.get(chat.messages.size() - 1).getContent()));
        controller.destroy();
    }
}
