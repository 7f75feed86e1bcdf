/*
 * Adds JinnangFragment to a bare FragmentActivity, answers the ads and destination calls, and
 * waits with until() for its loads to finish. The checks cover the grid, the indicator dots, the
 * banner's starting page, the server-error toast, and a stop and start during the load. The
 * two-argument tab() lets a test keep the activity controller to drive the lifecycle.
 */
package com.ralnodex.lanneto.teamup;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.GuidesBase;
import com.ralnodex.lanneto.activity.PackTravelsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Guide tab's content: the banner and the destination grid; a tap opens a destination. */
@RunWith(RobolectricTestRunner.class)
public class GuideTabTest extends GuidesBase {

	private JinnangFragment tab() {
		return tab(Robolectric.buildActivity(FragmentActivity.class).setup());
	}

	private JinnangFragment tab(ActivityController<FragmentActivity> host) {
		JinnangFragment tab = new JinnangFragment();
		// commitNow() attaches the fragment synchronously, so its views exist when tab() returns.
		host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
		return tab;
	}

	@Test
	public void gridOfDestinationsOpensThePickedOne() throws Exception {
		answer("Platform.AdsGet", "{\"Ads\":[{\"ID\":1,\"PosPicUrl\":\"a.png\"},{\"ID\":2,\"PosPicUrl\":\"b.png\"}]}");
		answer("Strategy.DestinationsSearch", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\",\"WebStrategyHomePic\":\"d.png\"},{\"ID\":6,\"DestinationName\":\"丽江\",\"WebStrategyHomePic\":\"l.png\"}]}");
		JinnangFragment tab = tab();
		// The destination adapter is set only after the background load, so the test waits for it.
		until(() -> tab.destinationAdapter != null);
		assertEquals(2, tab.gridView.getCount());
		// One indicator per ad: two ads give two dots.
		assertEquals(2, tab.indicatorLayout.getChildCount());
		// The grid has child views only after layout, so the test waits for that separately from
		// the adapter.
		until(() -> tab.gridView.getChildCount() == 2);
		assertEquals("丽江", ((TextView) tab.gridView.getChildAt(1).findViewById(R.id.jinnang_text_view)).getText().toString());
		tapRow(tab.gridView, 1);
		// Row 1 is destination 6, passed to PackTravelsActivity as the string extra "id".
		assertEquals("6", started(tab.getActivity(), PackTravelsActivity.class).getStringExtra("id"));
	}

	@Test
	public void bannerOpensOnTheFirstAdWithAdsBeforeItToSwipeBackTo() throws Exception {
		answer("Platform.AdsGet", "{\"Ads\":[{\"ID\":1,\"PosPicUrl\":\"a.png\"},{\"ID\":2,\"PosPicUrl\":\"b.png\"}]}");
		answer("Strategy.DestinationsSearch", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\",\"WebStrategyHomePic\":\"d.png\"}]}");
		JinnangFragment tab = tab();
		until(() -> tab.destinationAdapter != null);
		assertEquals(20, tab.bannerPager.getCurrentItem()); // the first ad (20 % 2), 20 pages after the pager's start
	}

	@Test
	public void serverErrorShowsItsToast() throws Exception {
		answer("Platform.AdsGet", "{\"Ads\":[]}");
		// An ErrCode answer from the destination search is shown as a toast, checked below.
		answer("Strategy.DestinationsSearch", "{\"ErrCode\":\"500\",\"ErrMsg\":\"boom\"}");
		JinnangFragment tab = tab();
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("服务器出了问题", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void steppingAwayWhileTheTabLoadsStillShowsItOnReturn() throws Exception {
		answer("Platform.AdsGet", "{\"Ads\":[]}");
		answer("Strategy.DestinationsSearch", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\",\"WebStrategyHomePic\":\"d.png\"}]}");
		ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
		JinnangFragment tab = tab(host);
		// The host goes through pause, stop, start and resume before its load is allowed to
		// finish.
		host.pause().stop().start().resume();
		settle();
		assertEquals(1, tab.gridView.getCount());
		// The last dialog shown is no longer showing once the load has finished after the return.
		assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
	}
}
