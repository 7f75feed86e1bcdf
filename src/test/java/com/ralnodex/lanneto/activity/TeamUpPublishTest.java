/*
 * Walks the publishing of a team-up through its two screens against canned answers for two
 * destinations, the tags and the current user's contacts. Before each test a province and city are
 * stored and user 3 is logged in. The main test goes from the filter popup to the plan screen,
 * picks the first destination, fills in title and content, then publishes from the contact form
 * and checks the form values the server received. Other tests check the plan screen's field checks
 * in order, the date wheels' layout and chosen date, an empty contact form for a user with no
 * contacts, and that a failed contact update stops publishing.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Publishing a team-up in two steps (plan, then contact form). */
@RunWith(RobolectricTestRunner.class)
public class TeamUpPublishTest extends com.ralnodex.lanneto.AppTestBase {

	@Before
	public void startBackend() throws Exception {
		answer("Strategy.DestinationsSearch", "{\"Destinations\":[{\"ID\":9,\"DestinationName\":\"巴厘岛\"},"
				+ "{\"ID\":5,\"DestinationName\":\"Lijiang\"}]}");
		answer("TeamUp.TeamUpTagsListGet", "{\"Tags\":[\"walk\",\"food\"]}");
		answer("TeamUp.TeamUpUserGet", "{\"TeamUpUser\":{\"UserID\":3,\"WxContact\":\"wx3\",\"QQContact\":\"\","
				+ "\"MobileContact\":\"\",\"EmailContact\":\"\"}}");
		// The stored province and city come back joined, province first, as FromAddr "广东,深圳市".
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mCity", "深圳市");
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mCitys", "广东");
		login(3);
	}

	@Test
	public void planThenContactsPublishTheTeamUp() {
		YueBanActivity home = Robolectric.buildActivity(YueBanActivity.class).setup().get();
		home.findViewById(R.id.packBusFilter).performClick();
		pastClickGuard();
		// The filter popup holds the entry that starts the plan screen.
		home.filterPopup.getContentView().findViewById(R.id.layoutss).performClick();
		Intent publish = shadowOf(home).getNextStartedActivity();
		YueBanPublishYueBanActivity plan = Robolectric.buildActivity(YueBanPublishYueBanActivity.class, publish).setup().get();
		// Destinations load in the background, and both answered entries must arrive before the
		// picker opens.
		until(() -> plan.destinationNames.size() == 2);
		pastClickGuard();
		plan.findViewById(R.id.wandoutogether_publish_out_layout).performClick();
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Confirming without scrolling takes the first destination, ID 9.
		picker.getContentView().findViewById(R.id.city_picker_confim).performClick();
		assertEquals("巴厘岛", plan.destinationText.getText().toString());
		((EditText) plan.findViewById(R.id.wandoutogether_publish_content_1)).setText("Beach week");
		plan.contentEdit.setText("Surf and sun");
		pastClickGuard();
		plan.findViewById(R.id.wandoutogether_publish_next).performClick();
		Intent next = shadowOf(plan).getNextStartedActivity();
		// The plan screen finishes and hands deptnumber 1 to the contact form.
		assertEquals(1, next.getIntExtra("deptnumber", 0));
		assertTrue(plan.isFinishing());

		YueBanCommitActivity form = Robolectric.buildActivity(YueBanCommitActivity.class, next).setup().get();
		// Waits for the contact details to be filled in before publishing.
		until(() -> form.nameEdit.getText().length() > 0);
		form.findViewById(R.id.yueban_publish).performClick();
		until(() -> form.isFinishing());
		// Values of the first TeamUpAdd request; Days comes out as 4 even though the test sets no
		// duration.
		Map<?, ?> added = (Map<?, ?>) server.writes("API.TeamUp.TeamUpAdd").get(0).get("values");
		assertEquals("9", added.get("DestinationID"));
		assertEquals("Beach week", added.get("Title"));
		assertEquals("Surf and sun", added.get("Desc"));
		assertEquals("广东,深圳市", added.get("FromAddr"));
		assertEquals("4", added.get("Days"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
	public void theDateWheelsShowSevenRowsWholeAndTheMarkedDateIsTaken() {
		YueBanPublishYueBanActivity plan = open(YueBanPublishYueBanActivity.class, new Intent());
		tap(plan.findViewById(R.id.wandoutogether_publish_off_layout));
		ViewGroup year = (ViewGroup) popupView(R.id.input_year_wheel);
		assertWheelWhole(year, 7);
		// The drag length is measured in row heights, so it does not depend on screen density.
		drag(year, 400, 400 - 2.5f * year.getChildAt(0).getHeight()); // two years on
		String marked = "";
		for (int id : new int[] { R.id.input_year_wheel, R.id.input_month_wheel, R.id.input_day_wheel }) {
			// Child 3 is the middle of the seven whole rows, the marked one, so joining the year,
			// month and day texts gives the marked date.
			marked += ((TextView) ((ViewGroup) popupView(id)).getChildAt(3)).getText();
		}
		tap(popupView(R.id.time_picker_confim));
		// The shown date separates its parts with dashes, so the first two are replaced by the
		// year and month marks and the day mark is appended before comparing.
		assertEquals(marked, plan.goTimeText.getText().toString().replaceFirst("-", "年").replaceFirst("-", "月") + "日");
	}

	/**
	 * Clicks next and returns the latest toast, which names the first field that failed.
	 */
	static String next(YueBanPublishYueBanActivity plan) {
		pastClickGuard();
		plan.findViewById(R.id.wandoutogether_publish_next).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void planChecksEachFieldInTurn() {
		YueBanPublishYueBanActivity plan = Robolectric.buildActivity(YueBanPublishYueBanActivity.class).setup().get();
		EditText title = (EditText) plan.findViewById(R.id.wandoutogether_publish_content_1);
		assertEquals("请选择目的地", next(plan));
		plan.destinationText.setText("巴厘岛");
		assertEquals("请输入标题", next(plan));
		// Fifty x characters; the title check already rejects a length of exactly 50.
		title.setText(new String(new char[50]).replace('\0', 'x'));
		assertEquals("标题要在50字以内", next(plan));
		title.setText("Beach week");
		assertEquals("请输入内容", next(plan));
		// Five hundred y characters are likewise rejected for the content.
		plan.contentEdit.setText(new String(new char[500]).replace('\0', 'y'));
		assertEquals("标题要在500字以内", next(plan));
		// No attempt passed every check, so the contact form was never started.
		assertEquals(null, shadowOf(plan).getNextStartedActivity());
	}

	@Test
	public void aUserWithoutTeamUpContactsGetsAnEmptyContactForm() throws Exception {
		// An empty object carries no TeamUpUser, so the form's fields stay empty and the form
		// stays open.
		answer("TeamUp.TeamUpUserGet", "{}");
		Intent publish = new Intent(RuntimeEnvironment.getApplication(), YueBanCommitActivity.class)
				.putExtra("deptnumber", 1);
		YueBanCommitActivity form = Robolectric.buildActivity(YueBanCommitActivity.class, publish).setup().get();
		until(() -> !form.hasDefaultImage);
		assertEquals("", form.nameEdit.getText().toString());
		assertTrue(!form.isFinishing());
	}

	@Test
	public void aFailedContactUpdateIsReportedAndNothingIsPublished() throws Exception {
		// The contact update runs before the add, so its failure keeps the form open and no
		// TeamUpAdd request is sent.
		answer("TeamUp.TeamUpContactUpdate", "{\"ErrCode\":\"server_busy\",\"ErrMsg\":\"\"}");
		Intent next = new Intent(RuntimeEnvironment.getApplication(), YueBanCommitActivity.class).putExtra("deptnumber", 1)
				.putExtra("destination", "巴厘岛").putExtra("title", "Beach week").putExtra("content", "Surf and sun");
		YueBanCommitActivity form = Robolectric.buildActivity(YueBanCommitActivity.class, next).setup().get();
		until(() -> form.nameEdit.getText().length() > 0);
		form.findViewById(R.id.yueban_publish).performClick();
		until(() -> "更新失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(false, form.isFinishing());
		assertEquals(0, server.writes("API.TeamUp.TeamUpAdd").size());
	}
}
