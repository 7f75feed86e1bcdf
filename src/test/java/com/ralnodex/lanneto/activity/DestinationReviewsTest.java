/*
 * Walks from the destination page to its reviews list, then on to the review form, and checks the
 * review the form sends. The list reply holds one plan, and the config reply names four detail
 * ratings: 吃, 喝, 玩 and 乐. The form refuses to send until its fifth star bar is set. The sent
 * values show how the five bars map to the full rating and to the details.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.RatingBar;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A destination's reviews, and a new one with five stars and text. */
@RunWith(RobolectricTestRunner.class)
public class DestinationReviewsTest extends GuidesBase {

	@Test
	public void readThenWriteAReview() throws Exception {
		answer("Strategy.DestinationsSearch", DALI);
		answer("Strategy.PlansListGet", "{\"Plans\":[{\"ID\":7,\"CustomNick\":\"游客\",\"PlanContext\":\"很好\",\"PlanTime\":\"2016-05-01 10:00\",\"FullValue\":4,"
				+ "\"DetailsValue\":\"吃:4,喝:5,玩:3,乐:2\",\"PlanPics\":[]}]}");
		answer("Strategy.PlansConfigGet", "{\"plansConfig\":{\"ID\":1,\"PlanType\":0,\"PlanContextTitle\":\"说说\",\"DetailsSetting\":[\"吃\",\"喝\",\"玩\",\"乐\"]}}");
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", "sk1");
		PackTravelsActivity page = destinationPage();
		tap(page.findViewById(R.id.comment_btn));
		PackTravelsCommentActivity reviews = follow(page, PackTravelsCommentActivity.class);
		// Both the plans list and the list adapter must be set before the count is checked.
		until(() -> reviews.plans != null && reviews.listView.getRefreshableView().getAdapter() != null);
		assertEquals(1, reviews.plans.size());
		tap(reviews.findViewById(R.id.addcomment_btn));
		PackTravelsDestinationsCommentActivity write = follow(reviews, PackTravelsDestinationsCommentActivity.class);
		// Runs what the form has posted to the main looper before the stars are tapped.
		shadowIdle();
		for (int id : new int[] {R.id.pack_rbar_one, R.id.pack_rbar_two, R.id.pack_rbar_three, R.id.pack_rbar_four}) {
			tapStars((RatingBar) write.findViewById(id), 4);
		}
		tap(write.findViewById(R.id.pack_destination_action_button));
		assertEquals("请点亮星星评分", ShadowToast.getTextOfLatestToast());
		// Up to here the fifth bar was unset, which gave the star-rating toast and no send.
		tapStars((RatingBar) write.findViewById(R.id.pack_rbar_five), 5);
		((EditText) write.findViewById(R.id.pack_comment_edit)).setText("值得去");
		tap(write.findViewById(R.id.pack_destination_action_button));
		until(() -> !writes("Strategy.PlansAdd").isEmpty());
		List<Map<String, Object>> plans = writes("Strategy.PlansAdd");
		Map<?, ?> v = (Map<?, ?>) plans.get(0).get("values");
		assertEquals("0", v.get("PlanType"));
		assertEquals("5", v.get("TargetID"));
		assertEquals("值得去", v.get("PlanContext"));
		assertEquals("4", v.get("FullValue"));
		// The first four bars got 4 and the fifth got 5. So FullValue is 4, and the details read
		// 4, 4, 4 and 5, with the 5 landing on 乐, the last detail name.
		assertEquals("吃:4,喝:4,玩:4,乐:5", v.get("DetailsValue"));
	}

	/**
	 * Runs the tasks already posted to the main looper.
	 */
	private static void shadowIdle() {
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
