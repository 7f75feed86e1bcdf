package com.ralnodex.lanneto.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.lanneto.http.rq.Ad;
import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.LoginResponse;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** ApiService as the screens call it, against the backend stand-in fed this test's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Backend server;
	private final ApiService api = new ApiService();
	private Context context;

	@Before
	public void start() throws Exception {
		File data = tmp.newFolder("data");
		write(data, "Platform.AdsGet", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"Ads\":[{\"ID\":1,\"AdPosiName\":\"top\","
				+ "\"PosPicUrl\":\"{base}/files/a.png\"},{\"ID\":2,\"AdPosiName\":\"side\"}]}");
		write(data, "Strategy.DestinationsSearch", "[{\"when\":{\"DestinationID\":\"7\"},\"answer\":"
				+ "{\"Destinations\":[{\"ID\":7,\"DestinationName\":\"Lijiang\"}]}},{\"answer\":{\"Destinations\":[]}}]");
		write(data, "users", "[{\"ID\":3,\"Mobile\":\"13800000000\",\"PassWord\":\"secret\",\"Nick\":\"n\"}]");
		server = Backend.start(data, 0, tmp.newFolder("state"));
		System.setProperty("lanneto.api.url", server.baseUrl());
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void stop() {
		server.stop();
		System.clearProperty("lanneto.api.url");
	}

	@Test
	public void readsListAndSendsTheRequestValues() {
		List<Ad> ads = api.getAds(context);
		assertEquals(2, ads.size());
		assertEquals("top", ads.get(0).getAdPosiName());
		assertEquals(server.baseUrl() + "/files/a.png", ads.get(0).getPosPicUrl());

		List<Destination> found = api.listDestinationsById(context, "7");
		assertEquals("Lijiang", found.get(0).getDestinationName());
		assertEquals(0, api.listDestinationsById(context, "8").size());
	}

	@Test
	public void writeWithFilesReachesTheStandIn() throws Exception {
		LoginResponse login = api.login(context, "13800000000", "secret", "push-1");
		String session = login.getLoginResult().getSessionKey();
		File pic = tmp.newFile("p.jpg");
		Files.write(pic.toPath(), new byte[] {1, 2, 3, (byte) 0xff, '\r', '\n', 0});

		String errMsg = api.addAsk(context, "1", "2", "5", "标题", "content", Arrays.asList(pic), session);

		assertEquals("", errMsg);
		List<Map<String, Object>> writes = server.writes("API.Ask.AskAdd");
		assertEquals(1, writes.size());
		Map<String, Object> w = writes.get(0);
		assertEquals(session, w.get("SessionKey"));
		assertEquals(3, w.get("UserID"));
		Map<?, ?> values = (Map<?, ?>) w.get("values");
		assertEquals("标题", values.get("Title"));
		assertEquals("1", values.get("DestinationID"));
		Map<?, ?> file = (Map<?, ?>) ((List<?>) w.get("files")).get(0);
		assertEquals("Pics_1", file.get("field"));
		try (InputStream in = new URL((String) file.get("url")).openStream()) {
			assertArrayEquals(Files.readAllBytes(pic.toPath()), in.readAllBytes());
		}
	}

	@Test
	public void serverErrorCodeReachesTheCaller() {
		LoginResponse refused = api.login(context, "13800000000", "wrong", null);
		assertEquals("password_error", refused.getErrCode());
		assertNull(refused.getLoginResult().getSessionKey());
	}

	@Test
	public void failureGivesNull() {
		server.stop();
		assertNull(api.getAds(context));
		assertNull(api.getKeyValue(context, "Order_Cancel_Whys"));
		assertFalse(api.addFavorite(context, "1", "s"));
	}

	private static void write(File dir, String name, String json) throws Exception {
		Files.write(new File(dir, name + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
	}
}
