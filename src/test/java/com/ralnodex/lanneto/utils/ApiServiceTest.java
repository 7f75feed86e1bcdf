/*
 * Calls ApiService methods directly with the app context and checks both their results and what
 * the server recorded. The cases are list reads with request values, a login followed by an ask
 * write with one file, a refused login, and null or false results once the server is stopped.
 * beforeStart supplies replies for ads, for destination 7 and for one user account.
 */
package com.ralnodex.lanneto.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.lanneto.http.rq.Ad;
import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.LoginResponse;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ApiService as the screens call it, against the backend stand-in fed this test's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceTest extends com.ralnodex.lanneto.AppTestBase {

	/**
	 * JUnit builds a new test object for each test, so every test gets its own instance.
	 */
	private final ApiService api = new ApiService();

	@Override
	protected void beforeStart() throws Exception {
		// The second ad has no picture URL. The first ad's {base} must come back expanded to
		// server.baseUrl().
		answer("Platform.AdsGet", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"Ads\":[{\"ID\":1,\"AdPosiName\":\"top\","
				+ "\"PosPicUrl\":\"{base}/files/a.png\"},{\"ID\":2,\"AdPosiName\":\"side\"}]}");
		// Only DestinationID 7 matches; any other ID falls through to an empty list, as ID 8 shows
		// below.
		answer("Strategy.DestinationsSearch", "[{\"when\":{\"DestinationID\":\"7\"},\"answer\":"
				+ "{\"Destinations\":[{\"ID\":7,\"DestinationName\":\"Lijiang\"}]}},{\"answer\":{\"Destinations\":[]}}]");
		answer("users", "[{\"ID\":3,\"Mobile\":\"13800000000\",\"PassWord\":\"secret\",\"Nick\":\"n\"}]");
	}

	@Test
	public void readsListAndSendsTheRequestValues() {
		List<Ad> ads = api.listAds(app);
		assertEquals(2, ads.size());
		assertEquals("top", ads.get(0).getAdPosiName());
		assertEquals(server.baseUrl() + "/files/a.png", ads.get(0).getPosPicUrl());

		List<Destination> found = api.listDestinationsById(app, "7");
		assertEquals("Lijiang", found.get(0).getDestinationName());
		assertEquals(0, api.listDestinationsById(app, "8").size());
	}

	@Test
	public void writeWithFilesReachesTheStandIn() throws Exception {
		LoginResponse login = api.login(app, "13800000000", "secret", "push-1");
		String session = login.getLoginResult().getSessionKey();
		File pic = tmp.newFile("p.jpg");
		// Includes 0xff, CR LF and a zero byte, so the upload must pass binary data and line ends
		// through unchanged.
		Files.write(pic.toPath(), new byte[] {1, 2, 3, (byte) 0xff, '\r', '\n', 0});

		// An empty error message means the write succeeded.
		String errMsg = api.addAsk(app, "1", "2", "5", "标题", "content", Arrays.asList(pic), session);

		assertEquals("", errMsg);
		List<Map<String, Object>> writes = server.writes("API.Ask.AskAdd");
		assertEquals(1, writes.size());
		Map<String, Object> w = writes.get(0);
		assertEquals(session, w.get("SessionKey"));
		// The test never passes UserID; 3 is the ID of the user the session was created for.
		assertEquals(3, w.get("UserID"));
		Map<?, ?> values = (Map<?, ?>) w.get("values");
		assertEquals("标题", values.get("Title"));
		assertEquals("1", values.get("DestinationID"));
		Map<?, ?> file = (Map<?, ?>) ((List<?>) w.get("files")).get(0);
		// The first picture goes in field Pics_1, so numbering starts at 1.
		assertEquals("Pics_1", file.get("field"));
		// Fetches the stored file back by its URL and compares it byte for byte with the file
		// sent.
		try (InputStream in = new URL((String) file.get("url")).openStream()) {
			assertArrayEquals(Files.readAllBytes(pic.toPath()), in.readAllBytes());
		}
	}

	@Test
	public void serverErrorCodeReachesTheCaller() {
		// A wrong password returns the server's error code, and getLoginResult is still non-null
		// but has no session key.
		LoginResponse refused = api.login(app, "13800000000", "wrong", null);
		assertEquals("password_error", refused.getErrCode());
		assertNull(refused.getLoginResult().getSessionKey());
	}

	@Test
	public void failureGivesNull() {
		// Once the server is down, the list and key-value reads return null rather than empty, and
		// the write returns false.
		server.stop();
		assertNull(api.listAds(app));
		assertNull(api.getKeyValue(app, "Order_Cancel_Whys"));
		assertFalse(api.addFavorite(app, "1", "s"));
	}
}
