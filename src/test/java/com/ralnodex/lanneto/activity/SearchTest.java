/*
 * Drives the travel search screen through Robolectric against canned server answers, each given
 * under an API method name. Each test opens the activity with deptnumber 2, and the first test's
 * full-search answer matches only when that value arrives as searchChannelID "2" together with the
 * typed keyword. The shown helper reads whichever fragment fills the search container, so the
 * checks follow the swap from suggestions to grouped results as the user types and taps. The last
 * test pauses and resumes the activity around each load, to check that results arriving while it
 * is stopped still appear.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.teamup.BigSearchFragment2;
import com.ralnodex.lanneto.teamup.SearchThinkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search everything: suggestions while typing, grouped results, a result opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends GuidesBase {

	private PackTravelsSearchActivity search() {
		return open(PackTravelsSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsSearchActivity.class).putExtra("deptnumber", 2));
	}

	/**
	 * Returns the fragment currently in the search container, or null if none has been added; the
	 * tests check its class to see which stage is on screen.
	 */
	private static Fragment shown(PackTravelsSearchActivity s) {
		return s.getSupportFragmentManager().findFragmentById(R.id.fl_packTravels_search_container);
	}

	@Test
	public void typeSearchAndOpenAResult() throws Exception {
		answer("Search.AssociationsGet", "{\"AssociationTips\":[{\"TipWord\":\"大理古城\"}]}");
		answer("Search.FullSearch", "[{\"when\":{\"keyword\":\"大理\",\"searchChannelID\":\"2\"},\"answer\":{\"FullSearchResults\":["
				+ "{\"Type\":2,\"TypeName\":\"目的地\",\"FullSearchItems\":[{\"ItemID\":5,\"ItemTitle\":\"大理\",\"Type\":2}]},"
				+ "{\"Type\":6,\"TypeName\":\"景点\",\"FullSearchItems\":[{\"ItemID\":12,\"ItemTitle\":\"洱海\",\"Type\":6}]}]}}]");
		PackTravelsSearchActivity s = search();
		s.searchEdit.setText("大理");
		// Runs the work queued on the main looper by the text change, so the suggestion fragment
		// is in place before its class is checked.
		shadowOfIdle();
		assertTrue(shown(s) instanceof SearchThinkFragment);
		tap(s.searchButton);
		assertTrue(shown(s) instanceof BigSearchFragment2);
		ExpandableListView results = (ExpandableListView) shown(s).getView().findViewById(R.id.expandableListView2);
		// Four flat rows means both groups are expanded: 0 is the destination header, 1 the item
		// with ID 5, 2 the scenery header and 3 the item with ID 12.
		until(() -> results.getExpandableListAdapter() != null && results.getCount() == 4);
		assertEquals("取消", s.searchButton.getText().toString());
		// Position 3 is the Type 6 item with ItemID 12, which opens scenery details; position 1 is
		// the Type 2 item with ItemID 5, which opens the destination screen.
		results.performItemClick(null, 3, 0);
		assertEquals("12", started(s, PackTravelsSceneryDetailsActivity.class).getStringExtra("mSceneryId"));
		results.performItemClick(null, 1, 0);
		assertEquals("5", started(s, PackTravelsActivity.class).getStringExtra("id"));
	}

	@Test
	public void emptyWordAndUnknownWord() throws Exception {
		answer("Search.FullSearch", "{\"FullSearchResults\":[]}");
		PackTravelsSearchActivity s = search();
		// Nothing has been typed yet, so the search is refused with a prompt toast.
		tap(s.searchButton);
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		s.searchEdit.setText("xyz");
		tap(s.searchButton);
		until(() -> "没有该关键字,请重新输入".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void listsLoadingWhileTheUserStepsAwayShowOnReturn() throws Exception {
		answer("Search.HotWordsGet", "{\"HotWords\":[{\"ID\":1,\"SearchWord\":\"洱海\"}]}");
		answer("Strategy.DestinationsSearch", DALI);
		answer("Search.AssociationsGet", "{\"AssociationTips\":[{\"TipWord\":\"大理古城\"}]}");
		answer("Search.FullSearch", "{\"FullSearchResults\":[{\"Type\":2,\"TypeName\":\"目的地\",\"FullSearchItems\":[{\"ItemID\":5,\"ItemTitle\":\"大理\",\"Type\":2}]}]}");
		ActivityController<PackTravelsSearchActivity> c = Robolectric.buildActivity(PackTravelsSearchActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PackTravelsSearchActivity.class).putExtra("deptnumber", 2)).create().start().resume();
		PackTravelsSearchActivity s = c.get();
		// Steps away right after start, so the hot words load while the activity is stopped.
		c.pause().stop().start().resume();
		settle();
		assertEquals(1, ((GridView) shown(s).getView().findViewById(R.id.hot_word_grid)).getCount());
		s.searchEdit.setText("大理");
		// Commits the switch to the suggestion fragment before the activity is stopped, so its
		// request runs while the screen is away.
		s.getSupportFragmentManager().executePendingTransactions();
		c.pause().stop().start().resume();
		settle();
		assertEquals(1, ((ListView) shown(s).getView().findViewById(R.id.pack_travels_plist)).getCount());
		pastClickGuard();
		s.searchButton.performClick();
		s.getSupportFragmentManager().executePendingTransactions();
		c.pause().stop().start().resume();
		settle();
		// One group header plus its single item.
		assertEquals(2, ((ExpandableListView) shown(s).getView().findViewById(R.id.expandableListView2)).getCount());
		// The loading dialog must not stay up once results have arrived during the stop.
		assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Runs everything already queued on the main thread's looper.
	 */
	private static void shadowOfIdle() {
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
