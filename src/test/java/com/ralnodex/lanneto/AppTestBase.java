package com.ralnodex.lanneto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * What the screen tests share: the backend stand-in on a free port, fed the test's own data from a
 * temp folder; the app's static state put back as at a fresh start before each test (it outlives a
 * test in the same sandbox); the background work a test started finished before the next test; and
 * waiting for background work by polling against a deadline, not for a fixed time.
 */
public abstract class AppTestBase {

	/** The longest wait for background work (a loaded 2-core machine is slow, a hang is not). */
	private static final long DEADLINE_MS = 20000;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	protected Backend server;
	protected File data;
	protected Application app;
	private Set<Thread> threadsBefore;

	/** Writes what the stand-in reads once at its start (users.json); answers can come later too. */
	protected void beforeStart() throws Exception {
	}

	@Before
	public final void startStandIn() throws Exception {
		resetAppStatics();
		// the device's storage, mounted as a phone has it
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the device's clock reads today, as a phone's does (the host's starts at 1970)
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		threadsBefore = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		app = RuntimeEnvironment.getApplication();
		data = tmp.newFolder("data");
		beforeStart();
		server = Backend.start(data, 0, tmp.newFolder("state"));
		System.setProperty("lanneto.api.url", server.baseUrl());
	}

	@After
	public final void stopStandIn() {
		try {
			// what this test started ends here, not in the next test's looper or on its server
			settle();
		} finally {
			server.stop();
			System.clearProperty("lanneto.api.url");
		}
	}

	/** Another test class's helpers, working on this test's stand-in and app. */
	protected <T extends AppTestBase> T sharing(T other) {
		AppTestBase o = other;
		o.server = server;
		o.data = data;
		o.app = app;
		o.threadsBefore = threadsBefore;
		return other;
	}

	/** The stand-in's answer to API.<op> (a Response JSON or rules), or a data file such as "users". */
	protected void answer(String op, String json) throws Exception {
		Files.write(new File(data, op + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	/** The writes of API.<op> the stand-in received. */
	protected List<Map<String, Object>> writes(String op) {
		return server.writes("API." + op);
	}

	/**
	 * Runs the main looper until the condition holds, the app's clock going on as the wait does (the
	 * screens lay out their lists on a later frame); fails after the deadline.
	 */
	protected static void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + DEADLINE_MS;
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		main.idle();
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("waited " + DEADLINE_MS / 1000 + " s for a condition");
			}
			pause(10);
			main.idleFor(Duration.ofMillis(20));
		}
	}

	/**
	 * Runs the main looper until the background work this test started (AsyncTasks, the app's own
	 * threads) has ended and nothing is left for the looper now, or the deadline passes.
	 */
	protected void settle() {
		long end = System.currentTimeMillis() + DEADLINE_MS;
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		int quiet = 0;
		while (quiet < 3 && System.currentTimeMillis() < end) {
			main.idle();
			quiet = backgroundIdle() && main.isIdle() ? quiet + 1 : 0;
			pause(10);
		}
		if (quiet < 3) {
			System.err.println("settle: background work still running after " + DEADLINE_MS / 1000 + " s");
		}
		main.idle();
	}

	/** The fragment of one page of a screen's ViewPager (the pager's adapter tags it by pager id and index). */
	protected static Fragment pagerFragment(FragmentActivity screen, int pagerId, int index) {
		return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + index);
	}

	/**
	 * From now on runs each AsyncTask's background work at once and records after it whether these
	 * lists all still count as many rows as their adapters (false: the background work changed a
	 * list that an adapter reads).
	 */
	protected static List<Boolean> rowsKeptByBackgroundWork(ListView... lists) {
		List<Boolean> kept = new ArrayList<Boolean>();
		ShadowPausedAsyncTask.overrideExecutor(background -> {
			background.run();
			kept.add(Arrays.stream(lists).allMatch(l -> l.getCount() == l.getAdapter().getCount()));
		});
		return kept;
	}

	/** Later than the app's 500 ms double-tap guard allows after the last tap. */
	protected static void pastClickGuard() {
		SystemClock.sleep(1000);
	}

	/** A user's tap: past the double-tap guard, then the main looper runs. */
	protected void tap(View v) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens a screen as Android starts it, and lets its loading run. */
	protected <T extends Activity> T open(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return a;
	}

	/** The screen that the last tap on a screen started. */
	protected static Intent started(Activity from, Class<? extends Activity> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Opens the screen that the last tap on a screen started. */
	protected <T extends Activity> T follow(Activity from, Class<T> expected) {
		return open(expected, started(from, expected));
	}

	/** A tap on a list row (position counts the list's header rows too). */
	protected static void tapRow(AdapterView<?> list, int position) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		list.performItemClick(null, position, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger dragged over a view from one height to another (a pull on the pull-to-refresh lists). */
	protected static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		float[] ys = { fromY, (fromY + toY) / 2, toY };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE };
		for (int i = 0; i < 3; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 50, ys[i], 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, toY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger put down and lifted at x, y of a view (a window's root, say). */
	protected static void fingerAt(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Scrolls a pull-to-refresh list to its end, pulls up there, and lets the next page load. */
	protected void pullUp(PullToRefreshBase<?> ptr) {
		if (ptr.getRefreshableView() instanceof ListView) {
			ListView list = (ListView) ptr.getRefreshableView();
			for (int i = 0; i < 20; i++) {
				list.scrollListBy(200);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		drag(ptr, 500, 100);
		settle();
	}

	/** The popup shown last. */
	protected static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** A view of the popup shown last. */
	protected static View popupView(int id) {
		return popup().getContentView().findViewById(id);
	}

	/** The colour drawn at x, y of a view when its window is drawn (with NATIVE graphics). */
	protected static int drawnAt(View v, int x, int y) {
		View window = v.getRootView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		int[] at = new int[2];
		v.getLocationInWindow(at);
		return shot.getPixel(at[0] + x, at[1] + y);
	}

	/** The rows of a pull-to-refresh list, under its header and footer rows. */
	protected static ListAdapter rows(Activity screen, int listId) {
		return rows(screen.getWindow().getDecorView(), listId);
	}

	protected static ListAdapter rows(View screen, int listId) {
		ListView list = ((PullToRefreshListView) screen.findViewById(listId)).getRefreshableView();
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/**
	 * A picker wheel shows its rows whole, and all but the chosen one (the middle one, marked), the
	 * invisible ones past its ends too, alike high, so the chosen row lies at its middle.
	 */
	protected static void assertWheelWhole(View view, int rows) {
		ViewGroup wheel = (ViewGroup) view;
		assertEquals(rows, wheel.getChildCount());
		int row = wheel.getChildAt(rows - 1).getHeight(), chosen = wheel.getChildAt(rows / 2).getHeight();
		for (int i = 0; i < rows - 1; i++) {
			assertEquals("row " + i, i == rows / 2 ? chosen : row, wheel.getChildAt(i).getHeight());
		}
		assertEquals("the wheel's height", (rows - 1) * row + chosen, wheel.getHeight());
	}

	/** The view under v (or v) showing exactly this text, or null. */
	protected static View withText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = withText(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The text of the toast shown last. */
	/** A control the user can reach: shown, with a height, and wholly in the window once its scroll view has scrolled to it. */
	protected static boolean reachable(View v) {
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		Rect seen = new Rect();
		return v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Signs in a user: session key "s" + id (the stand-in takes any key). */
	protected static void login(int userId) {
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", "s" + userId);
		AppPreferences.putInt(RuntimeEnvironment.getApplication(), "userId", userId);
	}

	/** The values of the last write of API.<op>. */
	@SuppressWarnings("unchecked")
	protected Map<String, String> lastValues(String op) {
		List<Map<String, Object>> w = writes(op);
		if (w.isEmpty()) {
			throw new AssertionError("the server received no " + op);
		}
		return (Map<String, String>) w.get(w.size() - 1).get("values");
	}

	private boolean backgroundIdle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || pool.getCompletedTaskCount() < pool.getTaskCount()) {
			return false;
		}
		// the app's own `new Thread(...)` work (requests, long polls); the stand-in's threads are daemons
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.isAlive() && !t.isDaemon() && !threadsBefore.contains(t) && t.getName().startsWith("Thread-")) {
				return false;
			}
		}
		return true;
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new AssertionError(e);
		}
	}

	/** The app's and the stand-ins' static fields, as a fresh start has them. */
	private static void resetAppStatics() throws Exception {
		set("com.ralnodex.lanneto.utils.NetworkUtils", "lastClickTime", -10000L);
		set("com.ralnodex.lanneto.activity.MainActivity", "isExit", false);
		for (String c : new String[] { "activity.MainActivity", "activity.YueBanActivity", "activity.YueBanPublishYueBanActivity",
				"activity.ShopPingProductListActivity", "activity.ShopPingDetailsActivity" }) {
			set("com.ralnodex.lanneto." + c, "instance", null);
		}
		set("com.ralnodex.lanneto.activity.WenDaWoYaoWen", "editingAsk", null);
		set("com.ralnodex.lanneto.activity.ShoppingConfirmIndentaActivity", "selectedAddress", null);
		set("com.ralnodex.lanneto.activity.TravelsPhotoActivity", "imageBuckets", null);
		set("com.ralnodex.lanneto.common.SelectionConfig", "maxCount", 9);
		set("com.ralnodex.lanneto.pcustomerservice.EmojiManager", "instance", null);
		for (String[] list : new String[][] { { "application.LanneToApplication", "activities" }, { "data.ActivityStack", "activities" },
				{ "data.BitmapLoader", "selectedImages" }, { "data.BitmapLoader", "profiles" }, { "cache.PhotoCache", "preInfoMap" } }) {
			Object o = field("com.ralnodex.lanneto." + list[0], list[1]).get(null);
			if (o instanceof Map) {
				((Map<?, ?>) o).clear();
			} else {
				((Collection<?>) o).clear();
			}
		}
		com.tencent.mm.sdk.openapi.WXAPIFactory.SENT.clear();
		com.tencent.mm.sdk.openapi.WXAPIFactory.setPaidForTest(false);
		com.amap.api.location.AMapLocationClient.setStandInLocation(null);
		com.amap.api.services.poisearch.PoiSearch.setStandInPois(null);
		com.amap.api.services.geocoder.GeocodeSearch.setStandInAddress(null);
		com.amap.api.services.help.Inputtips.setStandInTips(null);
		System.clearProperty("sharesdk.account");
	}

	private static Field field(String cls, String name) throws Exception {
		Field f = Class.forName(cls).getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private static void set(String cls, String name, Object value) throws Exception {
		field(cls, name).set(null, value);
	}
}
