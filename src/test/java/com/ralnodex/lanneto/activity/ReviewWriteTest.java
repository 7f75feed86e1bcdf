/*
 * Robolectric tests write a review for a spot, a hotel, a play and a restaurant. Each test scripts
 * the server's answers to the search, image, plan-list and config calls, opens the place's detail
 * screen and follows it to the comment screen. It then waits until a label from the config appears
 * and sets a session key so that publishing is allowed. Finally it fills in stars, text and
 * sometimes photos, publishes, and waits for the success toast before reading the "values" and
 * "files" of the Strategy.PlansAdd write. spotReview gives two tests the same start.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A review of a place with stars, text and photos, sent with the photos as uploads. */
@RunWith(RobolectricTestRunner.class)
public class ReviewWriteTest extends GuidesBase {

	/**
	 * Spot config with plan type 1 and three detail labels. The first rating bar feeds FullValue
	 * and the next three pair with these labels, as in "景色:4,趣味:4,性价比:4".
	 */
	private static final String CONFIG = "{\"plansConfig\":{\"ID\":1,\"PlanType\":1,\"PlanContextTitle\":\"说说景点\",\"DetailsSetting\":[\"景色\",\"趣味\",\"性价比\"]}}";

	/**
	 * Writes a real 40 x 30 PNG into the temp folder and returns its absolute path, so a picker
	 * result can name files that exist.
	 */
	private String photo(String name) throws Exception {
		File f = new File(tmp.getRoot(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f.getAbsolutePath();
	}

	/** A user's tap on the fourth star of each bar. */
	private static void stars(Activity a, int... ids) {
		for (int id : ids) {
			tapStars((RatingBar) a.findViewById(id), 4);
		}
	}

	/** Taps the bars with one star fewer each, from the given stars; each bar's stars with the label shown beside it ("label:stars,..."). */
	private static String tapBeside(Activity a, int stars, int... bars) {
		// Example: stars 5 over five bars taps 5, 4, 3, 2 and 1 in turn, giving
		// "label1:5,label2:4,…".
		StringBuilder beside = new StringBuilder();
		for (int i = 0; i < bars.length; i++) {
			RatingBar bar = a.findViewById(bars[i]);
			tapStars(bar, stars - i);
			// The label is read as child 0 of the bar's parent, so the result follows the layout
			// on screen, not the order of the config.
			beside.append(i > 0 ? "," : "").append(((TextView) ((ViewGroup) bar.getParent()).getChildAt(0)).getText()).append(":").append(stars - i);
		}
		return beside.toString();
	}

	/**
	 * Opens spot 12 and waits until the detail screen has its spot name, because the tap through
	 * to the comment screen needs that name loaded. It then waits for "景色" from CONFIG, which
	 * shows the config has been applied.
	 */
	private PackSceneryCommentActivity spotReview() throws Exception {
		answer("Strategy.SpotsSearch", "{\"Spots\":[{\"ID\":12,\"SpotName\":\"洱海\",\"SpotPic\":\"e.jpg\",\"Grades\":4.5,\"Plans\":0,\"TypeName\":\"湖泊\"}]}");
		answer("Strategy.PlansImageListGet", "{\"CutedImages\":[]}");
		answer("Strategy.PlansListGet", "{\"Plans\":[]}");
		answer("Strategy.PlansConfigGet", CONFIG);
		PackTravelsSceneryDetailsActivity d = open(PackTravelsSceneryDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsSceneryDetailsActivity.class).putExtra("mSceneryId", "12").putExtra("scenery_name", "大理"));
		until(() -> d.spotName != null);
		tap(d.findViewById(R.id.tab_scenery_bottom));
		PackSceneryCommentActivity c = follow(d, PackSceneryCommentActivity.class);
		until(() -> "景色".equals(c.sceneryTitleView.getText().toString()));
		return c;
	}

	@Test
	public void spotReviewWithStarsTextAndPhotos() throws Exception {
		PackSceneryCommentActivity c = spotReview();
		assertFalse(c.findViewById(R.id.packScenery_comment_bottom).isShown()); // the offline bar waits for the network event
		// The key is set only after the screen opens; reviewNeedsLoginAndEveryStar shows that
		// publishing without it goes to login.
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", "sk1");
		tap(c.findViewById(R.id.sceneryPhoto));
		// The photo tap starts the image picker for a result, and the test answers it with two
		// real file paths.
		Intent picker = shadowOf(c).getNextStartedActivityForResult().intent;
		assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
		ArrayList<String> paths = new ArrayList<String>();
		paths.add(photo("a.png"));
		paths.add(photo("b.png"));
		shadowOf(c).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
		// Four bars at four stars each: the first becomes FullValue "4" and the other three fill
		// DetailsValue.
		stars(c, R.id.scenery_rating1, R.id.scenery_rating2, R.id.scenery_rating3, R.id.scenery_rating4);
		c.commentEditText.setText("湖很美");
		tap(c.findViewById(R.id.sceneryPublishBtn));
		until(() -> "点评成功".equals(ShadowToast.getTextOfLatestToast()));
		List<Map<String, Object>> plans = writes("Strategy.PlansAdd");
		assertEquals(1, plans.size());
		Map<?, ?> v = (Map<?, ?>) plans.get(0).get("values");
		assertEquals("12", v.get("TargetID"));
		assertEquals("1", v.get("PlanType"));
		assertEquals("湖很美", v.get("PlanContext"));
		assertEquals("4", v.get("FullValue"));
		assertEquals("景色:4,趣味:4,性价比:4", v.get("DetailsValue"));
		// The two picked photos go as two file uploads beside the form values.
		assertEquals(2, ((List<?>) plans.get(0).get("files")).size());
	}

	@Test
	public void hotelReviewSendsEachStarWithTheLabelBesideIt() throws Exception {
		answer("Strategy.HotelsSearch", "{\"Hotels\":[{\"ID\":22,\"HotelName\":\"洱海酒店\",\"HotelNameEng\":\"Erhai\",\"HotelPic\":[],\"Grades\":4.0,\"Plans\":0,"
				+ "\"HotelTraffics\":[],\"HotelAgrees\":[],\"HotelHards\":[]}]}");
		answer("Strategy.PlansImageListGet", "{\"CutedImages\":[]}");
		answer("Strategy.PlansListGet", "{\"Plans\":[]}");
		answer("Strategy.PlansConfigGet", "{\"plansConfig\":{\"ID\":2,\"PlanType\":2,\"PlanContextTitle\":\"说说酒店\",\"DetailsSetting\":[\"位置\",\"服务\",\"卫生\",\"设施\"]}}");
		PackTravelsStayDetailsActivity d = open(PackTravelsStayDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsStayDetailsActivity.class).putExtra("stay_id", "22").putExtra("stay_name", "大理"));
		tap(d.findViewById(R.id.detail_stay_relative_comment));
		PackStayCommentActivity c = follow(d, PackStayCommentActivity.class);
		// Waits until the first detail label shows "位置" from the hotel config before rating.
		until(() -> "位置".equals(c.destinationEngView.getText().toString()));
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", "sk1");
		// Five bars from 5 down give 5, 4, 3, 2 and 1. The first bar's label "总体" is sent inside
		// DetailsValue as well as in FullValue "5".
		String beside = tapBeside(c, 5, R.id.Stay_rating1, R.id.Stay_rating2, R.id.Stay_rating3, R.id.Stay_rating4, R.id.Stay_rating5);
		c.commentEditText.setText("安静");
		tap(c.findViewById(R.id.stayPublishBtn));
		until(() -> "点评成功".equals(ShadowToast.getTextOfLatestToast()));
		Map<?, ?> v = (Map<?, ?>) writes("Strategy.PlansAdd").get(0).get("values");
		assertEquals("5", v.get("FullValue"));
		assertEquals("总体:5,位置:4,服务:3,卫生:2,设施:1", v.get("DetailsValue"));
		// Matching the on-screen labels ties each sent star to the label beside its bar.
		assertEquals(beside, v.get("DetailsValue"));
	}

	@Test
	public void playReviewTakesTappedStarsUnderTheLabelsBesideThem() throws Exception {
		answer("Strategy.PlaysSearch", "{\"Plays\":[{\"ID\":42,\"PlayName\":\"游船\",\"PlayAbout\":\"湖上\",\"PlayPic\":[],\"Grades\":4.0,\"Plans\":0}]}");
		answer("Strategy.PlansImageListGet", "{\"CutedImages\":[]}");
		answer("Strategy.PlansListGet", "{\"Plans\":[]}");
		answer("Strategy.PlansConfigGet", "{\"plansConfig\":{\"ID\":4,\"PlanType\":4,\"PlanContextTitle\":\"说说玩乐\",\"DetailsSetting\":[\"景色\",\"趣味\",\"性价比\"]}}");
		PackTravelsRecreationDetailsActivity d = open(PackTravelsRecreationDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsRecreationDetailsActivity.class).putExtra("mId", "42").putExtra("recreation_name", "大理"));
		tap(d.findViewById(R.id.recreationRelativeComment));
		PackRecreationCommentActivity c = follow(d, PackRecreationCommentActivity.class);
		until(() -> "景色".equals(((TextView) c.findViewById(R.id.recreation_label_1)).getText().toString()));
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", "sk1");
		tapStars((RatingBar) c.findViewById(R.id.recreation_rating_1), 5); // the play as a whole
		// Bars two to four get 4, 3 and 2. Unlike the hotel, the play's first bar appears only in
		// FullValue, not in DetailsValue.
		String beside = tapBeside(c, 4, R.id.recreation_rating_2, R.id.recreation_rating_3, R.id.recreation_rating_4);
		((TextView) c.findViewById(R.id.et_publish_sight_maincontent)).setText("好玩");
		tap(c.findViewById(R.id.pack_recreation_publish));
		until(() -> "点评成功".equals(ShadowToast.getTextOfLatestToast()));
		Map<?, ?> v = (Map<?, ?>) writes("Strategy.PlansAdd").get(0).get("values");
		assertEquals("5", v.get("FullValue"));
		assertEquals("景色:4,趣味:3,性价比:2", v.get("DetailsValue"));
		assertEquals(beside, v.get("DetailsValue"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void restaurantReviewSendsACameraPhotoScaledDown() throws Exception {
		answer("Strategy.RestaurantsSearch", "{\"Restaurants\":[{\"ID\":32,\"restaurantName\":\"烤乳扇\",\"restaurantPic\":[],\"Grades\":4.0,\"Plans\":0}]}");
		answer("Strategy.PlansImageListGet", "{\"CutedImages\":[]}");
		answer("Strategy.PlansListGet", "{\"Plans\":[]}");
		answer("Strategy.PlansConfigGet", "{\"plansConfig\":{\"ID\":3,\"PlanType\":3,\"PlanContextTitle\":\"说说餐厅\",\"DetailsSetting\":[\"口味\",\"环境\",\"服务\"]}}");
		PackTravelsCookingDetailsActivity d = open(PackTravelsCookingDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsCookingDetailsActivity.class).putExtra("cookingId", "32").putExtra("cooking_name", "大理"));
		tap(d.findViewById(R.id.pack_cooking_all_relative_hll2));
		PackCookingCommentActivity c = follow(d, PackCookingCommentActivity.class);
		until(() -> "口味".equals(c.labelFlavor.getText().toString()));
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", "sk1");
		File camera = new File(tmp.getRoot(), "camera.jpg"); // a phone camera's 4000 x 3000
		try (FileOutputStream out = new FileOutputStream(camera)) {
			Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		tap(c.findViewById(R.id.pack_dest_comment_pic));
		ArrayList<String> paths = new ArrayList<String>();
		paths.add(camera.getPath());
		shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
		stars(c, R.id.rating_1, R.id.rating_2, R.id.rating_3, R.id.rating_4);
		c.commentInput.setText("好吃");
		tap(c.findViewById(R.id.pack_destination_motify));
		until(() -> "点评成功".equals(ShadowToast.getTextOfLatestToast()));
		// Takes the URL of the first uploaded file from the recorded write and decodes only its
		// bounds.
		String sent = (String) ((Map<?, ?>) ((List<?>) writes("Strategy.PlansAdd").get(0).get("files")).get(0)).get("url");
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		try (InputStream in = new URL(sent).openStream()) {
			BitmapFactory.decodeStream(in, null, size);
		}
		// 4000 x 3000 down to 1000 x 750: each side is divided by four and the 4:3 shape is kept.
		assertEquals("1000 x 750", size.outWidth + " x " + size.outHeight);
	}

	@Test
	public void reviewNeedsLoginAndEveryStar() throws Exception {
		PackSceneryCommentActivity c = spotReview();
		// Publishing with no session key opens LoginActivity instead of sending.
		tap(c.findViewById(R.id.sceneryPublishBtn));
		started(c, LoginActivity.class);
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", "sk1");
		// Only two of the four bars are rated, so the star check toasts and no PlansAdd write is
		// made.
		stars(c, R.id.scenery_rating1, R.id.scenery_rating2);
		tap(c.findViewById(R.id.sceneryPublishBtn));
		assertEquals("请点亮星星评分", ShadowToast.getTextOfLatestToast());
		assertTrue(writes("Strategy.PlansAdd").isEmpty());
	}
}
