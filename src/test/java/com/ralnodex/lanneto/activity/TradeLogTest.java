package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.io.File;
import java.time.Duration;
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

/** Job A34: an order's change log, as the order detail's log button opens it. */
@RunWith(RobolectricTestRunner.class)
public class TradeLogTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Backend server;

	@Before
	public void start() throws Exception {
		File data = tmp.newFolder("data");
		Files.write(new File(data, "Trades.OrderLogsListGet.json").toPath(), ("[{\"when\":{\"TradeID\":\"T100\"},\"answer\":"
				+ "{\"OrderLogs\":[{\"ID\":1,\"TradeID\":\"T100\",\"Logs\":\"下单\",\"LogsTime\":\"2024-01-01\"},"
				+ "{\"ID\":2,\"TradeID\":\"T100\",\"Logs\":\"已发货\",\"LogsTime\":\"2024-01-02\"}]}},"
				+ "{\"answer\":{\"ErrCode\":\"Trade_not_exists\",\"ErrMsg\":\"\"}}]").getBytes(StandardCharsets.UTF_8));
		server = Backend.start(data, 0, tmp.newFolder("state"));
		System.setProperty("lanneto.api.url", server.baseUrl());
		AppPreferences.put(RuntimeEnvironment.getApplication(), "mSessionKey", "S1");
	}

	@After
	public void stop() {
		server.stop();
		System.clearProperty("lanneto.api.url");
	}

	private ShoppingVIPTradeLog open(String tradeId) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingVIPTradeLog.class)
				.putExtra("trade_message_to_log_trade_id", tradeId);
		ShoppingVIPTradeLog screen = Robolectric.buildActivity(ShoppingVIPTradeLog.class, intent).setup().get();
		// the loader runs on AsyncTask's background executor; its result is posted to the main looper
		for (int i = 0; i < 100 && screen.logList.getAdapter() == null && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		return screen;
	}

	@Test
	public void showsTheLogNewestFirst() throws Exception {
		ShoppingVIPTradeLog screen = open("T100");
		assertEquals("订单编号：T100", ((TextView) screen.findViewById(R.id.orderNoText)).getText().toString());
		ListView list = (ListView) screen.findViewById(R.id.logList);
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("已发货", ((TextView) first.findViewById(R.id.title_view)).getText().toString());
	}

	@Test
	public void unknownTradeIsReported() throws Exception {
		ShoppingVIPTradeLog screen = open("T999");
		assertEquals(null, ((ListView) screen.findViewById(R.id.logList)).getAdapter());
		assertEquals("交易订单不存在", ShadowToast.getTextOfLatestToast());
	}
}
