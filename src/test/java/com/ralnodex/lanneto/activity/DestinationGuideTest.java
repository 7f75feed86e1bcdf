/*
 * Opens a destination page by its id, follows its guide button to the route guide and checks the
 * guide's expandable groups. The first test answers the destination and its guide groups, then
 * checks the group count, the title, the first group opened with the list and the expand-all
 * button toggling every group. The second uses the shared DALI answer and destinationPage from
 * GuidesBase to check that tapping a group row opens and closes it.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.ralnodex.lanneto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From a destination page, its route guide. */
@RunWith(RobolectricTestRunner.class)
public class DestinationGuideTest extends GuidesBase {

	@Test
	public void routeGuideShowsTheDestinationsGroups() throws Exception {
		answer("Strategy.DestinationsSearch", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\",\"DestinationEngName\":\"Dali\",\"WantGo\":3,\"Goed\":4,\"About\":\"a\"}]}");
		// Groups are answered only for DestinationID 5; the first has one sub-item and the second
		// none.
		answer("Strategy.FingersSearch", "[{\"when\":{\"DestinationID\":\"5\"},\"answer\":{\"Fingers\":[{\"ID\":1,\"FingerName\":\"交通\",\"SubFingers\":[{\"ID\":2,\"FingerName\":\"机场\",\"FingerDesc\":\"坐大巴\"}]},"
				+ "{\"ID\":3,\"FingerName\":\"概况\",\"SubFingers\":[]}]}}]");
		PackTravelsActivity page = open(PackTravelsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PackTravelsActivity.class).putExtra("id", "5"));
		// The page loads its destination asynchronously, so the guide button is tapped only once
		// the name is set.
		until(() -> page.packDestinationName != null);
		tap(page.findViewById(R.id.guide_btn));
		PackTravelsGuideActivity guide = follow(page, PackTravelsGuideActivity.class);
		until(() -> guide.expandableList != null);
		ExpandableListView list = guide.expandableList;
		// Two groups, one per answered entry, including the one with no sub-items.
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		assertFalse(guide.findViewById(R.id.tip_layout).isShown()); // the offline bar waits for the network event
		assertEquals("大理", ((android.widget.TextView) guide.findViewById(R.id.pack_tv_guide_title)).getText().toString());
		assertEquals(true, list.isGroupExpanded(0)); // the first group opens with the list
		tap(guide.findViewById(R.id.iv_expand)); // expand all
		assertEquals("true true", list.isGroupExpanded(0) + " " + list.isGroupExpanded(1));
		tap(guide.findViewById(R.id.iv_expand)); // and collapse all
		assertEquals("false false", list.isGroupExpanded(0) + " " + list.isGroupExpanded(1));
	}

	@Test
	public void tapOnAGroupRowExpandsAndCollapsesIt() throws Exception {
		answer("Strategy.DestinationsSearch", DALI);
		// Here the first group is empty and the second has one sub-item.
		answer("Strategy.FingersSearch", "{\"Fingers\":[{\"ID\":1,\"FingerName\":\"交通\",\"SubFingers\":[]},"
				+ "{\"ID\":3,\"FingerName\":\"概况\",\"SubFingers\":[{\"ID\":4,\"FingerName\":\"气候\",\"FingerDesc\":\"温和\"}]}]}");
		PackTravelsActivity page = destinationPage();
		tap(page.findViewById(R.id.guide_btn));
		PackTravelsGuideActivity guide = follow(page, PackTravelsGuideActivity.class);
		until(() -> guide.expandableList != null);
		ExpandableListView list = guide.expandableList;
		tapRow(list, 1); // the second group's row, under the first group's (empty) rows
		// One tap opens the group and the next closes it.
		assertEquals(true, list.isGroupExpanded(1));
		tapRow(list, 1);
		assertEquals(false, list.isGroupExpanded(1));
	}
}
