/*
 * Drives the destination page for destination 5 through its views and checks what it shows, what
 * it sends and which screens it opens. Each test gives DALI as the destination search reply, loads
 * the page with destinationPage, then taps buttons and waits with until for the reply to reach the
 * views. Writes recorded under a method name, such as Strategy.DestinationVoteAdd, are read back
 * to check the vote's session key and values. Voting depends on a stored mSessionKey and a live
 * network, which the tests set or remove before tapping.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A destination page, its want-to-go / been-there votes and the way to its content. */
@RunWith(RobolectricTestRunner.class)
public class DestinationPageTest extends GuidesBase {

	/**
	 * Reads a view's text as a String. A missing id gives a NullPointerException, and a view that
	 * is not a TextView gives a ClassCastException.
	 */
	private static String text(PackTravelsActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void voteWantToGoCountsOneMore() throws Exception {
		answer("Strategy.DestinationsSearch", DALI);
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", "sk1");
		PackTravelsActivity page = destinationPage();
		assertEquals("大理", text(page, R.id.destination_tb));
		// DALI has WantGo 3 and Goed 4, which the page shows as 3 in textView1 and 4 in
		// wantgo_count.
		assertEquals("3", text(page, R.id.textView1));
		assertEquals("4", text(page, R.id.wantgo_count));
		tap(page.findViewById(R.id.wantgo_btn));
		// The want-to-go tap sends GoType 0, and the count moves from 3 to 4 only once the vote's
		// reply is handled, hence the wait.
		until(() -> "4".equals(text(page, R.id.textView1)));
		assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
		List<Map<String, Object>> votes = writes("Strategy.DestinationVoteAdd");
		assertEquals(1, votes.size());
		assertEquals("sk1", votes.get(0).get("SessionKey"));
		assertEquals("{DestinationID=5, GoType=0}", votes.get(0).get("values").toString());
		// packgoto sends the other vote, GoType 1, which raises wantgo_count from 4 to 5.
		tap(page.findViewById(R.id.packgoto));
		until(() -> "5".equals(text(page, R.id.wantgo_count)));
		assertEquals("1", ((Map<?, ?>) writes("Strategy.DestinationVoteAdd").get(1).get("values")).get("GoType"));
	}

	@Test
	public void voteNeedsLoginAndShowsTheServersRefusal() throws Exception {
		answer("Strategy.DestinationsSearch", DALI);
		answer("Strategy.DestinationVoteAdd", "{\"ErrCode\":\"voted\",\"ErrMsg\":\"已经投过票了\"}");
		PackTravelsActivity page = destinationPage();
		// No mSessionKey is stored yet, so the tap opens LoginActivity instead of voting.
		tap(page.findViewById(R.id.wantgo_btn));
		started(page, LoginActivity.class);
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", "sk1");
		tap(page.findViewById(R.id.wantgo_btn));
		// The reply's ErrMsg becomes the toast, and a refused vote leaves the count at 3.
		until(() -> "已经投过票了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("3", text(page, R.id.textView1));
	}

	@Test
	public void buttonsOpenTheDestinationsContent() throws Exception {
		answer("Strategy.DestinationsSearch", DALI);
		PackTravelsActivity page = destinationPage();
		tap(page.findViewById(R.id.comment_btn));
		assertEquals("5", started(page, PackTravelsCommentActivity.class).getStringExtra("id"));
		tap(page.findViewById(R.id.search_btn));
		assertEquals(2, started(page, PackTravelsSearchActivity.class).getIntExtra("deptnumber", 0));
		tap(page.findViewById(R.id.friend_btn));
		assertEquals("5", started(page, YueBanActivity.class).getStringExtra("packids"));
		tap(page.findViewById(R.id.wenda_btn));
		assertEquals("5", started(page, MainActivity.class).getStringExtra("packid1"));
		tap(page.findViewById(R.id.travels_btn));
		assertEquals("大理", started(page, MainActivity.class).getStringExtra("packDestinationName"));
	}

	@Test
	public void voteWorksOnceTheNetworkComesBack() throws Exception {
		answer("Strategy.DestinationsSearch", DALI);
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", "sk1");
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// A null active network makes the page open as offline.
		shadowOf(cm).setActiveNetworkInfo(null); // the page opens offline
		PackTravelsActivity page = destinationPage();
		shadowOf(cm).setActiveNetworkInfo(online); // then the network comes back
		// The page learns that the network is back only through this broadcast. Idling the main
		// looper runs the receiver before the tap.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		tap(page.findViewById(R.id.wantgo_btn));
		until(() -> "4".equals(text(page, R.id.textView1)));
		// One write shows that the vote was sent once, after the network returned.
		assertEquals(1, writes("Strategy.DestinationVoteAdd").size());
	}
}
