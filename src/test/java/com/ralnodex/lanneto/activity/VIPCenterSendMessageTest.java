/*
 * Opens VIPCenterSendMessage with the recipient's ID in the "send_message_to" extra, types into
 * the text field and taps send. The checks are the write recorded for Messages.UserMessageSend,
 * the toast, and whether the screen finishes. The second test runs its refusals in a fixed order:
 * empty text, then no network, then the server's daily-limit error, then a repeat tap.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ralnodex.lanneto.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A private message to a user, on the screen the user's centre page opens with the
 * "send_message_to" extra; and its checks.
 */
@RunWith(RobolectricTestRunner.class)
public class VIPCenterSendMessageTest extends AccountTestSupport {

	private VIPCenterSendMessage to(String userId) {
		Intent intent = new Intent();
		intent.putExtra("send_message_to", userId);
		return open(VIPCenterSendMessage.class, intent);
	}

	@Test
	public void theMessageReachesTheServer() {
		String session = loggedIn();
		VIPCenterSendMessage send = to("9");
		// With the test's network connected, the no-network strip stays hidden.
		assertFalse(send.findViewById(R.id.loading_layout).isShown()); // online: no network strip
		// The spaces around the text are trimmed before sending: " hello there " goes out as
		// "hello there".
		type(send, R.id.vip_center_promotion_text, " hello there ");
		tap(send, R.id.vip_center_send_btn);

		Map<String, Object> w = writes("Messages.UserMessageSend").get(0);
		assertEquals(session, w.get("SessionKey"));
		@SuppressWarnings("unchecked")
		Map<String, String> sent = (Map<String, String>) w.get("values");
		// The field name RecviveUserID is the one this code sends under.
		assertEquals("9", sent.get("RecviveUserID"));
		assertEquals("hello there", sent.get("Message"));
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		// Only a successful send closes the screen.
		assertTrue(send.isFinishing());
	}

	@Test
	public void emptyTextNoNetworkAndTheDailyLimit() throws Exception {
		loggedIn();
		// From now on the server answers every send with the send_message_error code, which the
		// screen shows as the daily-limit toast.
		data("Messages.UserMessageSend", "{\"ErrCode\":\"send_message_error\",\"ErrMsg\":\"limit\"}");
		VIPCenterSendMessage send = to("9");
		// With no text typed, the tap is refused before anything is sent.
		tap(send, R.id.vip_center_send_btn);
		assertEquals("你还没有填写内容哦", ShadowToast.getTextOfLatestToast());

		type(send, R.id.vip_center_promotion_text, "hello");
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The connected network is kept so it can be restored after the offline tap.
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		tap(send, R.id.vip_center_send_btn);
		assertEquals("请检查你的网络哦", ShadowToast.getTextOfLatestToast());

		shadowOf(cm).setActiveNetworkInfo(online);
		tap(send, R.id.vip_center_send_btn);
		String limit = "您当天发送的私信条数已到上限，请明天再发哦";
		assertEquals(limit, ShadowToast.getTextOfLatestToast());
		tap(send, R.id.vip_center_send_btn); // later taps only repeat the limit
		assertEquals(limit, ShadowToast.getTextOfLatestToast());
		// Only one write: the empty and offline taps send nothing, the first tap with a network
		// reaches the server, and after the limit error the later tap only shows the toast again.
		assertEquals(1, writes("Messages.UserMessageSend").size());
		assertFalse(send.isFinishing());
	}
}
