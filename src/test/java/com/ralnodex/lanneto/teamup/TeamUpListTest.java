/*
 * Drives the team-up home screen under Robolectric, feeding canned JSON replies to destination
 * search and team-up list calls, and checks what each of the four tabs loads, shows and opens.
 * Three helpers support the tests: one builds the JSON of a single team-up, one finds a tab's
 * fragment by class, and one builds a reply rule keyed on the request's OrderField. Each test
 * registers its replies before building the activity. It then waits with until or settle for the
 * loads, and asserts on fragment fields and rows built fresh from the adapters.
 */
package com.ralnodex.lanneto.teamup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.function.Supplier;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.ShoppingHomeSkipBaseActivity;
import com.ralnodex.lanneto.activity.YueBanActivity;
import com.ralnodex.lanneto.activity.YueBanXiangQingActivity;
import com.ralnodex.lanneto.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import me.maxwin.view.XListView;

/** The team-up home and its lists, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeamUpListTest extends com.ralnodex.lanneto.AppTestBase {

	/**
	 * Runs before each test so that destination ID 5, the one every teamUp team-up points to,
	 * resolves to a name. Tests that need other IDs call answer again with a rule list.
	 */
	@Before
	public void startBackend() throws Exception {
		answer("Strategy.DestinationsSearch", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"Lijiang\"}]}");
	}

	/**
	 * All fields except ID and title are fixed. Tests edit the result by exact string replace: of
	 * "\"DestinationID\":5", of the whole teamupUser part, and of the closing "}}". Changing that
	 * text makes those replaces match nothing without any error. The picture URL's {base} is
	 * expanded to the server's base URL, as ApiServiceTest checks for ads.
	 */
	static String teamUp(int id, String title) {
		return "{\"ID\":" + id + ",\"DestinationID\":5,\"Title\":\"" + title + "\",\"Desc\":\"d\",\"Days\":2,"
				+ "\"FromAddr\":\"Yunnan,Kunming\",\"StartTime\":\"2099/12/20 08:00:00\",\"CreateTime\":\"2026/12/01 10:00:00\","
				+ "\"TeamupPics\":[\"{base}/files/p.png\"],\"teamupUser\":{\"UserID\":8,\"CustomNick\":\"Lin\"}}";
	}

	/**
	 * The cast to T is unchecked, but the isInstance test just before it makes it hold.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Fragment> T tab(YueBanActivity home, Class<T> type) {
		// Returns the first fragment that is an instance of the class. Because isInstance also
		// accepts subclasses, a tab whose class extends the requested one would match too.
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return (T) f;
			}
		}
		// Fails with the class name here, instead of returning null and failing later with a
		// NullPointerException.
		throw new AssertionError("no " + type.getSimpleName());
	}

	/**
	 * Only requests whose OrderField equals order get these team-ups. For example, rule("id/desc",
	 * teamUp(13, "Newest")) answers the newest tab, because that tab's first row is then Newest.
	 */
	static String rule(String order, String teamUps) {
		return "{\"when\":{\"OrderField\":\"" + order + "\"},\"answer\":{\"TeamUps\":[" + teamUps + "]}}";
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void tabsListTeamUpsByTheirOrderAndOpenOne() throws Exception {
		// Each tab asks with its own OrderField, which gives each tab a distinct answer:
		// applys/desc gives the hot tab two rows, id/desc goes to newest, starttime/asc to soon
		// and replys/desc to near. The last rule has no when and returns an empty list for any
		// other request.
		answer("TeamUp.TeamUpsListGet", "[" + rule("applys/desc", teamUp(11, "Most wanted") + "," + teamUp(12, "Runner-up"))
				+ "," + rule("id/desc", teamUp(13, "Newest")) + "," + rule("starttime/asc", teamUp(14, "Leaving soon"))
				+ "," + rule("replys/desc", teamUp(15, "Near you")) + ",{\"answer\":{\"TeamUps\":[]}}]");
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mCityAddress", "广东 深圳市");
		// Enters through the router with posUrl teamup/home, then builds YueBanActivity from the
		// intent the router started, so the router's extras reach it.
		Intent link = new Intent(RuntimeEnvironment.getApplication(), ShoppingHomeSkipBaseActivity.class)
				.putExtra("posUrl", "teamup/home");
		ShoppingHomeSkipBaseActivity router = Robolectric.buildActivity(ShoppingHomeSkipBaseActivity.class, link).setup().get();
		YueBanActivity home = Robolectric.buildActivity(YueBanActivity.class, shadowOf(router).getNextStartedActivity())
				.setup().get();
		NewestTeamUpFragment newest = tab(home, NewestTeamUpFragment.class);
		TeamUpListFragment soon = tab(home, TeamUpListFragment.class);
		TeamUpListFragment3 near = tab(home, TeamUpListFragment3.class);
		YueBanHotFragment hot = tab(home, YueBanHotFragment.class);
		// each tab has its pictures cut to thumbnails last
		until(() -> newest.thumbnailUrls != null && soon.tags != null && near.picUrls != null
				&& hot.cityList != null);
		assertEquals("Newest", newest.teamUps.get(0).getTitle());
		assertEquals("Leaving soon", soon.teamUps.get(0).getTitle());
		assertEquals("Near you", near.teamUps.get(0).getTitle());
		// The hot tab's adapter must hold both applys/desc team-ups before its rows are checked.
		until(() -> hot.cityTeamUps != null && hot.cityTeamUps.getCount() == 2);
		// at the default size, rows in a few lines each: the second shows under the first; no network bar
		until(() -> withText(hot.listView, "Most wanted") != null);
		assertTrue(withText(hot.listView, "Runner-up") != null);
		assertTrue(!home.findViewById(R.id.bottom_bar_over_viewpager).isShown());
		// Builds row 0 fresh from the adapter instead of taking a child of the list, so the check
		// does not depend on which rows the list has laid out.
		View row = hot.cityTeamUps.getView(0, null, hot.listView);
		assertEquals("Most wanted", ((TextView) row.findViewById(R.id.city_text)).getText().toString());
		// In this row layout, profile_age_text carries the destination name resolved from ID 5.
		assertEquals("Lijiang", ((TextView) row.findViewById(R.id.profile_age_text)).getText().toString());

		pastClickGuard();
		ListView list = hot.listView;
		// Position 2 opens team-up 12 (Runner-up), the second team-up, so the list keeps one view
		// ahead of the data rows. The view passed belongs to Most wanted, which shows that only
		// the position decides what opens.
		list.performItemClick(row, 2, 2);
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(YueBanXiangQingActivity.class.getName(), open.getComponent().getClassName());
		// The detail screen gets the ID as a string extra, not an int.
		assertEquals("12", open.getStringExtra("XiangQingID"));
	}

	@Test
	public void pickedCityReloadsTheCityTab() throws Exception {
		// One province with two cities. Pressing done without scrolling picks 深圳市, which the title
		// and the FromAddr rule below must then match.
		answer("Platform.DistrictsGet", "{\"Districts\":[{\"ID\":\"1\",\"Name\":\"广东\",\"SubDistricts\":"
				+ "[{\"ID\":\"2\",\"Name\":\"深圳市\"},{\"ID\":\"3\",\"Name\":\"广州市\"}]}]}");
		// Only a request with FromAddr 深圳市 gets a team-up; any other request gets none. A
		// non-empty near tab therefore proves the reload used the picked city.
		answer("TeamUp.TeamUpsListGet", "[{\"when\":{\"FromAddr\":\"深圳市\"},\"answer\":{\"TeamUps\":["
				+ teamUp(16, "From Shenzhen") + "]}},{\"answer\":{\"TeamUps\":[]}}]");
		YueBanActivity home = Robolectric.buildActivity(YueBanActivity.class).setup().get();
		TeamUpListFragment3 near = tab(home, TeamUpListFragment3.class);
		pastClickGuard();
		home.findViewById(R.id.yueBanaddress).performClick();
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		picker.getContentView().findViewById(R.id.txt_popupwindow_done).performClick();
		assertEquals("深圳市", ((TextView) home.findViewById(R.id.title)).getText().toString());
		until(() -> near.teamUps != null && !near.teamUps.isEmpty());
		assertEquals("From Shenzhen", near.teamUps.get(0).getTitle());
	}

	@Test
	public void rowsShowTheirOwnDestinationsAfterACityChange() throws Exception {
		answer("Platform.DistrictsGet", "{\"Districts\":[{\"ID\":\"1\",\"Name\":\"广东\",\"SubDistricts\":[{\"ID\":\"2\",\"Name\":\"深圳市\"}]}]}");
		answer("Strategy.DestinationsSearch", "[{\"when\":{\"DestinationID\":\"6\"},\"answer\":{\"Destinations\":[{\"ID\":6,\"DestinationName\":\"Dali\"}]}},"
				+ "{\"answer\":{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"Lijiang\"}]}}]");
		answer("TeamUp.TeamUpsListGet", "[{\"when\":{\"FromAddr\":\"深圳市\"},\"answer\":{\"TeamUps\":["
				+ teamUp(16, "From Shenzhen").replace("\"DestinationID\":5", "\"DestinationID\":6") + "]}},{\"answer\":{\"TeamUps\":[" + teamUp(17, "Anywhere") + "]}}]");
		YueBanActivity home = Robolectric.buildActivity(YueBanActivity.class).setup().get();
		TeamUpListFragment3 near = tab(home, TeamUpListFragment3.class);
		// Adapter position 1 is the first team-up row after the leading view. The row is rebuilt
		// on each call, so it reflects the adapter's current data.
		Supplier<String> firstRowsDestination = () -> ((TextView) near.listView.getAdapter().getView(1, null, near.listView)
				.findViewById(R.id.tvTeamUpTagTUList)).getText().toString();
		// After this confirm, FromAddr is not yet 深圳市, so the rows come from the fallback rule:
		// team-up 17, destination 5.
		tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // 要切换到当前城市吗？
		settle();
		assertEquals("Lijiang", firstRowsDestination.get());
		tap(home.findViewById(R.id.yueBanaddress)); // another city: 深圳市
		tap(popupView(R.id.txt_popupwindow_done));
		settle();
		assertEquals("From Shenzhen", near.teamUps.get(0).getTitle());
		// Team-up 16 was switched to destination 6. Seeing Dali at the same position that showed
		// Lijiang before proves the row looked its destination up again.
		assertEquals("Dali", firstRowsDestination.get());
	}

	@Test
	public void teamUpsWithoutTheirUserStillShowInEveryTab() throws Exception {
		// Drops the whole teamupUser object. With no rules, this one reply serves every tab's
		// request.
		answer("TeamUp.TeamUpsListGet", "{\"TeamUps\":[" + teamUp(18, "No user").replace(",\"teamupUser\":{\"UserID\":8,\"CustomNick\":\"Lin\"}", "") + "]}");
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mCityAddress", "广东 深圳市");
		YueBanActivity home = open(YueBanActivity.class, new Intent(app, YueBanActivity.class));
		for (XListView list : new XListView[] { tab(home, NewestTeamUpFragment.class).listView, tab(home, TeamUpListFragment.class).listView,
				tab(home, TeamUpListFragment3.class).listView, tab(home, YueBanHotFragment.class).listView }) {
			// Position 1 is the first data row in each of the four lists.
			assertTrue(withText(list.getAdapter().getView(1, null, list), "No user") != null);
		}
	}

	@Test
	public void firstOpenWithAnEmptySavedCityLeavesNoLoadingDialogUp() throws Exception {
		answer("TeamUp.TeamUpsListGet", "{\"TeamUps\":[" + teamUp(11, "Hike") + "]}");
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mCityAddress", ""); // located, but no city name came back
		open(YueBanActivity.class, new Intent(app, YueBanActivity.class));
		// Any dialog shown during opening must either be dismissed by now or not be the one with
		// text 加载中....
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertTrue(!shown.isShowing() || withText(shown.getWindow().getDecorView(), "加载中...") == null);
		}
	}

	@Test
	public void aRepeatedPageLeavesTheNextRowsTheirOwnDestinations() throws Exception {
		answer("Strategy.DestinationsSearch", "[{\"when\":{\"DestinationID\":\"6\"},\"answer\":{\"Destinations\":[{\"ID\":6,\"DestinationName\":\"Dali\"}]}},"
				+ "{\"answer\":{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"Lijiang\"}]}}]");
		// Only page 3 gets the team-up bound for destination 6. Pages 1 and 2 both get team-up 17,
		// so page 2 repeats page 1.
		answer("TeamUp.TeamUpsListGet", "[{\"when\":{\"page_no\":\"3\"},\"answer\":{\"TeamUps\":["
				+ teamUp(19, "To Dali").replace("\"DestinationID\":5", "\"DestinationID\":6") + "]}},{\"answer\":{\"TeamUps\":[" + teamUp(17, "Anywhere") + "]}}]");
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mCityAddress", "广东 深圳市");
		YueBanActivity home = open(YueBanActivity.class, new Intent(app, YueBanActivity.class));
		TeamUpListFragment3 near = tab(home, TeamUpListFragment3.class);
		// The load-more footer sits at the adapter's last position and is matched by its text
		// 加载更多. It is looked up again before each tap because loading changes the count.
		Supplier<View> loadMore = () -> withText(near.listView.getAdapter().getView(near.listView.getAdapter().getCount() - 1,
				null, near.listView), "加载更多");
		tap(loadMore.get()); // page 2 repeats page 1, so it is dropped
		settle();
		tap(loadMore.get());
		settle();
		// With page 2 dropped, page 3's team-up lands at index 1 after Anywhere. Adapter position
		// 2 (one leading view plus index 1) must show Dali, not the destination of the row before
		// it.
		assertEquals("To Dali", near.teamUps.get(1).getTitle());
		assertEquals("Dali", ((TextView) near.listView.getAdapter().getView(2, null, near.listView)
				.findViewById(R.id.tvTeamUpTagTUList)).getText().toString());
	}
}
