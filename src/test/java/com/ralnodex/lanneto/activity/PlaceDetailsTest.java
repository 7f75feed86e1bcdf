/*
 * Checks the spot, hotel, restaurant and play detail screens against canned service answers. Each
 * test queues the picture list, a single review and the user in common, adds the place's search
 * answer, opens the screen with an id extra and a name extra, then reads tab labels, titles and
 * rating bars. The stars helper taps a tab and steps the ViewPager's scroll until that page is in
 * place and its list has a row past its headers. It then reads the named RatingBars of the first
 * review and requires each to be wholly on screen. Other helpers hold loads while a screen is left
 * and reopened, pair hotel sub-ratings with their labels, and count the pictures in a grid.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A place's details with its picture and review counts, and its reviews on screen (spot, hotel, restaurant, play). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // the phone size the screens are laid out for
public class PlaceDetailsTest extends GuidesBase {

	/**
	 * Two pictures, so every picture tab label is expected to carry the count 2.
	 */
	private static final String PICS = "{\"CutedImages\":[{\"ResourceUrl\":\"p1.jpg\",\"CutedUrl\":\"p1.jpg\"},{\"ResourceUrl\":\"p2.jpg\",\"CutedUrl\":\"p2.jpg\"}]}";

	/** One review: 2 stars overall and its sub-ratings (three for a spot, restaurant or play, four for a hotel; none given for null). */
	private void common(String details) throws Exception {
		// Every place type shares these three answers: the picture list, one review and the user.
		answer("Strategy.PlansImageListGet", PICS);
		// The ternary puts quotes only around a real string, so a null detail is sent as JSON null
		// rather than the text "null".
		answer("Strategy.PlansListGet", "{\"Plans\":[{\"ID\":7,\"CustomNick\":\"游客\",\"Face\":\"f.jpg\",\"PlanContext\":\"很好\",\"PlanTime\":\"2016-05-01 10:00\","
				+ "\"FullValue\":2,\"DetailsValue\":" + (details == null ? "null" : "\"" + details + "\"") + ",\"PlanPics\":[]}]}");
		answer("User.UserGet", "{\"User\":{\"ID\":3,\"Email\":\"u@x\"}}");
	}

	private void spotData() throws Exception {
		// Plans 1 agrees with the single review queued in common, which the comment tab counts as
		// 1.
		answer("Strategy.SpotsSearch", "{\"Spots\":[{\"ID\":12,\"SpotName\":\"洱海\",\"SpotPic\":\"e.jpg\",\"Grades\":4.5,\"Plans\":1,\"TypeName\":\"湖泊\",\"LanLat\":\"100.2,25.6\","
				+ "\"SpotAbout\":\"高原湖\",\"TicketInfo\":\"免费\",\"OpenTime\":\"全天\",\"Address\":\"大理\",\"TelePhone\":\"1\"}]}");
	}

	private void hotelData() throws Exception {
		// The hotel's own DetailsValue has five parts, while the queued review has four; the hotel
		// tests expect the review's four.
		answer("Strategy.HotelsSearch", "{\"Hotels\":[{\"ID\":22,\"HotelName\":\"洱海酒店\",\"HotelNameEng\":\"Erhai\",\"HotelPic\":[\"h.jpg\"],\"Grades\":4.0,\"Plans\":1,"
				+ "\"HotelAbout\":\"海景\",\"HotelAddress\":\"大理\",\"LanLat\":\"100.2,25.6\",\"DetailsValue\":\"位置:4,服务:5,卫生:3,设施:2,餐饮:1\",\"HotelTraffics\":[],\"HotelAgrees\":[],\"HotelHards\":[]}]}");
	}

	private void restaurantData() throws Exception {
		// restaurantFoodType is what the restaurant test later expects in the address line after
		// its label.
		answer("Strategy.RestaurantsSearch", "{\"Restaurants\":[{\"ID\":32,\"restaurantName\":\"烤乳扇\",\"restaurantPic\":[\"r.jpg\"],\"Grades\":4.0,\"Plans\":1,"
				+ "\"restaurantAbout\":\"小吃\",\"restaurantAddress\":\"大理\",\"LanLat\":\"100.2,25.6\",\"DetailsValue\":\"口味:4,环境:5,服务:3\",\"restaurantFoodType\":\"白族菜\"}]}");
	}

	private void playData() throws Exception {
		answer("Strategy.PlaysSearch", "{\"Plays\":[{\"ID\":42,\"PlayName\":\"游船\",\"PlayNameEng\":\"Boat\",\"PlayPic\":[\"b.jpg\"],\"Grades\":4.0,\"Plans\":1,"
				+ "\"PlayAbout\":\"湖上\",\"PlayAddr\":\"大理\",\"LanLat\":\"100.2,25.6\",\"DetailsValue\":\"景色:4,趣味:5,性价比:3\"}]}");
	}

	@Test
	public void spot() throws Exception {
		// The review's sub-ratings 4, 5 and 3 follow its overall 2, which gives the expected "2 4
		// 5 3".
		common("景色:4,趣味:5,性价比:3");
		spotData();
		PackTravelsSceneryDetailsActivity d = open(PackTravelsSceneryDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsSceneryDetailsActivity.class).putExtra("mSceneryId", "12").putExtra("scenery_name", "大理"));
		// Waiting on the picture count label lets the picture load end before the other fields are
		// asserted.
		until(() -> "美图(2)".equals(d.tabTwo.getText().toString()));
		assertEquals("洱海", d.titleView.getText().toString());
		assertFalse(d.findViewById(R.id.ll_packTravels_loading).isShown()); // the offline bar waits for the network event
		assertEquals("评论(1)", d.tabThree.getText().toString());
		assertEquals("美图(2)", d.tabTwo.getText().toString());
		// the review's stars on the details page and in the comments, each with its own value
		assertEquals("2 4 5 3", stars(d, d.tabOne, 0, R.id.activity_scenery_list, R.id.priase_item_fullratingbar, R.id.friase_detail_ratingbar1, R.id.friase_detail_ratingbar2, R.id.friase_detail_ratingbar3));
		// The comments page uses different bar ids from the details page, but the same review must
		// show the same values on both.
		assertEquals("2 4 5 3", stars(d, d.tabThree, 2, R.id.activity_scenery_list, R.id.scenery_overall_rating, R.id.scenery_rating1, R.id.scenery_rating2, R.id.scenery_rating3));
	}

	@Test
	public void hotel() throws Exception {
		// The hotel review has four sub-ratings, so five values are read: the overall rating plus
		// four.
		common("位置:4,服务:5,卫生:3,设施:1");
		hotelData();
		PackTravelsStayDetailsActivity d = open(PackTravelsStayDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsStayDetailsActivity.class).putExtra("stay_id", "22").putExtra("stay_name", "大理"));
		until(() -> "美图(2)".equals(d.secondTab.getText().toString()));
		assertEquals("洱海酒店", d.headerText.getText().toString());
		assertFalse(d.findViewById(R.id.loading_view).isShown());
		assertEquals("评论(1)", d.thirdTab.getText().toString());
		assertEquals("美图(2)", d.secondTab.getText().toString());
		// HOTEL_STARS orders the bars so that the read order follows the review's sub-ratings, not
		// the numbering in the ids.
		assertEquals("2 4 5 3 1", stars(d, d.firstTab, 0, R.id.travel_list, HOTEL_STARS));
		assertEquals("2 4 5 3 1", stars(d, d.thirdTab, 2, R.id.pack_stay_comment_list, HOTEL_STARS));
		// labelled pairs each sub-rating with the text view drawn before it, which shows that each
		// word sits beside its own value.
		assertEquals("位置4 服务5 卫生3 设施1", labelled(d, 0, R.id.travel_list));
		assertEquals("位置4 服务5 卫生3 设施1", labelled(d, 2, R.id.pack_stay_comment_list));
	}

	@Test
	public void restaurant() throws Exception {
		common("口味:4,环境:5,服务:3");
		restaurantData();
		PackTravelsCookingDetailsActivity d = open(PackTravelsCookingDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsCookingDetailsActivity.class).putExtra("cookingId", "32").putExtra("cooking_name", "大理"));
		// This test waits on the review count label, not the picture label.
		until(() -> "评论(1)".equals(d.thirdTab.getText().toString()));
		assertEquals("烤乳扇", d.titleText.getText().toString());
		assertFalse(d.findViewById(R.id.tip_layout).isShown());
		// The food type appears in the address text, after a label prefix.
		assertEquals("菜系:白族菜", d.addressText.getText().toString());
		assertEquals("评论(1)", d.thirdTab.getText().toString());
		assertEquals("美图(2)", d.secondTab.getText().toString());
		assertEquals("2 4 5 3", stars(d, d.firstTab, 0, R.id.listView, COOKING_STARS));
		assertEquals("2 4 5 3", stars(d, d.thirdTab, 2, R.id.listview, COOKING_STARS));
	}

	@Test
	public void play() throws Exception {
		common("景色:4,趣味:5,性价比:3");
		playData();
		PackTravelsRecreationDetailsActivity d = open(PackTravelsRecreationDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsRecreationDetailsActivity.class).putExtra("mId", "42").putExtra("recreation_name", "大理"));
		until(() -> "美图(2)".equals(d.tabSecond.getText().toString()));
		assertEquals("游船", d.headerTitleView.getText().toString());
		assertFalse(d.findViewById(R.id.emptyListView).isShown());
		assertEquals("评论(1)", d.tabThird.getText().toString());
		assertEquals("美图(2)", d.tabSecond.getText().toString());
		// The play screen also uses separate bar ids on its details and comments pages for the
		// same review.
		assertEquals("2 4 5 3", stars(d, d.tabFirst, 0, R.id.listview, R.id.ratingBarAll, R.id.ratingOne, R.id.ratingTwo, R.id.ratingThree));
		assertEquals("2 4 5 3", stars(d, d.tabThird, 2, R.id.listView, R.id.comment_fullRating, R.id.comment_ratingOne, R.id.comment_ratingTwo, R.id.comment_ratingThree));
	}

	/** A hotel row fills its second bar (drawn first) with the first sub-rating and its first bar with the second. */
	private static final int[] HOTEL_STARS = { R.id.food_comment_list_item_overall_rating, R.id.food_comment_list_item_rating_two,
			R.id.food_comment_list_item_rating_one, R.id.food_comment_list_item_rating_three, R.id.food_comment_list_item_rating_four };
	/**
	 * Restaurant bars are listed in review order, and the same ids serve both the details list and
	 * the comments list.
	 */
	private static final int[] COOKING_STARS = { R.id.ratingbar_overall_plan, R.id.ratingbar_taste_plan, R.id.ratingbar_environment_plan, R.id.ratingbar_service_plan };

	/** A hotel review's sub-ratings as drawn, line by line, each after the word before it. */
	private static String labelled(FragmentActivity d, int page, int listId) {
		// The lookup relies on the fragment manager listing the pages in pager order, so page 0 is
		// details and page 2 is comments.
		ListView list = (ListView) d.getSupportFragmentManager().getFragments().get(page).getView().findViewById(listId);
		// The first data row is the child at index header count minus first visible position; with
		// one header and no scroll, that is child 1.
		View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		// The grandparent of the first sub-rating bar holds one group per line of labels and bars.
		ViewGroup lines = (ViewGroup) row.findViewById(R.id.food_comment_list_item_rating_one).getParent().getParent();
		StringBuilder s = new StringBuilder();
		// word keeps the latest text seen, so each bar is paired with the text view before it,
		// even when that text sits on an earlier line.
		CharSequence word = "";
		for (int i = 0; i < lines.getChildCount(); i++) {
			// Children that are not ViewGroups are skipped by the loop condition itself.
			for (int j = 0; lines.getChildAt(i) instanceof ViewGroup && j < ((ViewGroup) lines.getChildAt(i)).getChildCount(); j++) {
				View v = ((ViewGroup) lines.getChildAt(i)).getChildAt(j);
				if (v instanceof TextView) {
					word = ((TextView) v).getText();
				} else if (v instanceof RatingBar && v.getId() != R.id.food_comment_list_item_overall_rating) {
					// Ratings are cast to int, so a bar at 4.5 would read as 4.
					s.append(s.length() > 0 ? " " : "").append(word).append((int) ((RatingBar) v).getRating());
				}
			}
		}
		return s.toString();
	}

	/**
	 * The stars of the first review as a user sees it on a page's list (details 0, comments 2), the
	 * page's tab tapped: each bar wholly on screen, their values in the order of the ids.
	 */
	private String stars(FragmentActivity d, View tab, int page, int listId, int... ids) {
		ListView list = (ListView) d.getSupportFragmentManager().getFragments().get(page).getView().findViewById(listId);
		// The list's grandparent is taken as the ViewPager, whose scroll offset shows whether the
		// slide has ended.
		ViewPager pager = (ViewPager) list.getParent().getParent();
		tap(tab);
		// the pager slides to the page as frames are drawn; the host draws none, so each wait runs its scroll as a frame would
		until(() -> {
			// Each poll advances the scroller by one step; for a pager 720 pixels wide, the
			// comments page is in place when scrollX reaches 2 × 720 = 1440.
			pager.computeScroll();
			// The list must also hold a child beyond its header views, or else there is no review
			// row to read yet.
			return pager.getScrollX() == page * pager.getWidth() && list.getChildCount() > list.getHeaderViewsCount();
		});
		View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		StringBuilder s = new StringBuilder();
		for (int id : ids) {
			RatingBar bar = (RatingBar) row.findViewById(id);
			Rect seen = new Rect();
			// A bar counts only if it has a height and its visible rect is exactly as tall as the
			// bar, so a clipped or hidden bar fails the assertion.
			assertTrue("a review's stars on screen", bar.getHeight() > 0 && bar.getGlobalVisibleRect(seen) && seen.height() == bar.getHeight());
			// Values are joined by single spaces after the int cast; for example, 2.0 then 4.0
			// gives "2 4".
			s.append(s.length() > 0 ? " " : "").append((int) bar.getRating());
		}
		return s.toString();
	}

	@Test
	public void aRestaurantWithoutPictures() throws Exception {
		common("口味:4,环境:5,服务:3");
		// restaurantPic is empty here, yet the picture tab is still expected to count the two
		// pictures from the picture list answer.
		answer("Strategy.RestaurantsSearch", "{\"Restaurants\":[{\"ID\":32,\"restaurantName\":\"烤乳扇\",\"restaurantPic\":[],\"Grades\":4.0,\"Plans\":1,"
				+ "\"restaurantAbout\":\"小吃\",\"restaurantAddress\":\"大理\",\"LanLat\":\"100.2,25.6\",\"DetailsValue\":\"口味:4,环境:5,服务:3\",\"restaurantFoodType\":\"白族菜\"}]}");
		PackTravelsCookingDetailsActivity d = open(PackTravelsCookingDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsCookingDetailsActivity.class).putExtra("cookingId", "32").putExtra("cooking_name", "大理"));
		until(() -> "烤乳扇".equals(d.titleText.getText().toString()));
		assertEquals("评论(1)", d.thirdTab.getText().toString());
		assertEquals("美图(2)", d.secondTab.getText().toString());
	}

	/** A spot whose details hold more parts than its three bars shows the first three over its comments. */
	@Test
	public void aSpotWithMoreDetailsThanBarsShowsTheFirstThree() throws Exception {
		common("景色:4,趣味:5,性价比:3");
		// The spot's own DetailsValue has four fractional parts; the int casts below turn 4.5 and
		// 3.5 into 4 and 3.
		answer("Strategy.SpotsSearch", "{\"Spots\":[{\"ID\":12,\"SpotName\":\"洱海\",\"SpotPic\":\"e.jpg\",\"Grades\":4.5,\"Plans\":1,\"TypeName\":\"湖泊\","
				+ "\"DetailsValue\":\"景色:4.5,趣味:5.0,性价比:3.5,人气:2.0\"}]}");
		PackTravelsSceneryDetailsActivity d = open(PackTravelsSceneryDetailsActivity.class, place(PackTravelsSceneryDetailsActivity.class, "mSceneryId", "12", "scenery_name"));
		View comments = d.getSupportFragmentManager().getFragments().get(2).getView();
		StringBuilder s = new StringBuilder();
		for (int id : new int[] { R.id.scenery_rating_bar1, R.id.scenery_rating_bar2, R.id.scenery_rating_bar3 }) {
			// Digits are joined with no separator, so the expected text is "453".
			s.append((int) ((RatingBar) comments.findViewById(id)).getRating());
		}
		assertEquals("453", s.toString());
	}

	/** A play whose details hold more parts than its three bars shows the first three over its comments. */
	@Test
	public void aPlayWithMoreDetailsThanBarsShowsTheFirstThree() throws Exception {
		common("景色:4,趣味:5,性价比:3");
		// The fourth part, the one after 性价比, has no bar on the comments page.
		answer("Strategy.PlaysSearch", "{\"Plays\":[{\"ID\":42,\"PlayName\":\"游船\",\"PlayPic\":[\"b.jpg\"],\"Grades\":4.0,\"Plans\":1,"
				+ "\"PlayAbout\":\"湖上\",\"PlayAddr\":\"大理\",\"LanLat\":\"100.2,25.6\",\"DetailsValue\":\"景色:4,趣味:5,性价比:3,人气:2\"}]}");
		PackTravelsRecreationDetailsActivity d = open(PackTravelsRecreationDetailsActivity.class, place(PackTravelsRecreationDetailsActivity.class, "mId", "42", "recreation_name"));
		View comments = d.getSupportFragmentManager().getFragments().get(2).getView();
		StringBuilder s = new StringBuilder();
		for (int id : new int[] { R.id.ratingFirst, R.id.ratingSecond, R.id.ratingThird }) {
			s.append((int) ((RatingBar) comments.findViewById(id)).getRating());
		}
		assertEquals("453", s.toString());
	}

	/** A restaurant that the service lists no details for still shows its reviews. */
	@Test
	public void aRestaurantWithoutDetailsShowsItsReviews() throws Exception {
		common("口味:4,环境:5,服务:3");
		// An empty restaurant list gives the screen no details, yet the review's stars must still
		// read on the details page.
		answer("Strategy.RestaurantsSearch", "{\"Restaurants\":[]}");
		PackTravelsCookingDetailsActivity d = open(PackTravelsCookingDetailsActivity.class, place(PackTravelsCookingDetailsActivity.class, "cookingId", "32", "cooking_name"));
		assertEquals("2 4 5 3", stars(d, d.firstTab, 0, R.id.listView, COOKING_STARS));
	}

	/**
	 * The user leaves a place's screen (the home key) while it loads and comes back: each page then
	 * shows what it loaded, its review with its stars and its pictures, and no loading dialog stays.
	 */
	@Test
	public void placesShowAfterTheUserLeavesWhileTheyLoad() throws Exception {
		common("位置:4,服务:5,卫生:3,设施:1");
		hotelData();
		restaurantData();
		// All answers are queued up front, and the three screens then go through the
		// leave-and-return cycle one after another.
		playData();
		PackTravelsStayDetailsActivity stay = leftWhileLoading(PackTravelsStayDetailsActivity.class, "stay_id", "22", "stay_name");
		assertEquals("2 4 5 3 1", stars(stay, stay.firstTab, 0, R.id.travel_list, HOTEL_STARS));
		assertEquals("2 4 5 3 1", stars(stay, stay.thirdTab, 2, R.id.pack_stay_comment_list, HOTEL_STARS));
		// Page 1 is the pictures page; its grid id differs for each screen.
		assertEquals(2, pictures(stay, 1, R.id.gv_picture));
		PackTravelsCookingDetailsActivity cooking = leftWhileLoading(PackTravelsCookingDetailsActivity.class, "cookingId", "32", "cooking_name");
		assertEquals("烤乳扇", cooking.titleText.getText().toString());
		assertEquals("2 4 5 3", stars(cooking, cooking.firstTab, 0, R.id.listView, COOKING_STARS));
		assertEquals("2 4 5 3", stars(cooking, cooking.thirdTab, 2, R.id.listview, COOKING_STARS));
		assertEquals(2, pictures(cooking, 1, R.id.gridView));
		PackTravelsRecreationDetailsActivity play = leftWhileLoading(PackTravelsRecreationDetailsActivity.class, "mId", "42", "recreation_name");
		assertEquals("游船", play.headerTitleView.getText().toString());
		assertEquals("2 4 5 3", stars(play, play.tabFirst, 0, R.id.listview, R.id.ratingBarAll, R.id.ratingOne, R.id.ratingTwo, R.id.ratingThree));
		assertEquals("2 4 5 3", stars(play, play.tabThird, 2, R.id.listView, R.id.comment_fullRating, R.id.comment_ratingOne, R.id.comment_ratingTwo, R.id.comment_ratingThree));
		assertEquals(2, pictures(play, 1, R.id.grid));
	}

	/** Opens a place's screen, its loads held at the stand-in while the user leaves and comes back; then lets them end. */
	private <T extends FragmentActivity> T leftWhileLoading(Class<T> cls, String idKey, String id, String nameKey) {
		ActivityController<T> screen;
		// The server object's monitor is held through setup and the whole stop-and-restart cycle,
		// and settle runs only after it is released.
		synchronized (server) {
			screen = Robolectric.buildActivity(cls, place(cls, idKey, id, nameKey)).setup();
			screen.pause().stop().restart().start().resume();
		}
		settle();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing()); // no loading dialog is left over the screen
		}
		return screen.get();
	}

	/** A place's screen, as the destination's lists open it. */
	private static Intent place(Class<?> cls, String idKey, String id, String nameKey) {
		// Every place screen gets the same name value; only the id key, the id and the name key
		// differ.
		return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(idKey, id).putExtra(nameKey, "大理");
	}

	/** A review given without sub-ratings shows on each place's details and comments, its sub-ratings at 0. */
	@Test
	public void aReviewWithoutSubRatingsShows() throws Exception {
		// With no sub-ratings, each sub-rating bar should read 0 while the overall stays 2, for
		// example "2 0 0 0 0" for the hotel's four bars.
		common(null);
		spotData();
		hotelData();
		restaurantData();
		playData();
		// All four screens are opened in one test, from the same queued answers.
		PackTravelsSceneryDetailsActivity spot = open(PackTravelsSceneryDetailsActivity.class, place(PackTravelsSceneryDetailsActivity.class, "mSceneryId", "12", "scenery_name"));
		assertEquals("2 0 0 0", stars(spot, spot.tabOne, 0, R.id.activity_scenery_list, R.id.priase_item_fullratingbar, R.id.friase_detail_ratingbar1, R.id.friase_detail_ratingbar2, R.id.friase_detail_ratingbar3));
		assertEquals("2 0 0 0", stars(spot, spot.tabThree, 2, R.id.activity_scenery_list, R.id.scenery_overall_rating, R.id.scenery_rating1, R.id.scenery_rating2, R.id.scenery_rating3));
		PackTravelsStayDetailsActivity stay = open(PackTravelsStayDetailsActivity.class, place(PackTravelsStayDetailsActivity.class, "stay_id", "22", "stay_name"));
		assertEquals("2 0 0 0 0", stars(stay, stay.firstTab, 0, R.id.travel_list, HOTEL_STARS));
		assertEquals("2 0 0 0 0", stars(stay, stay.thirdTab, 2, R.id.pack_stay_comment_list, HOTEL_STARS));
		PackTravelsCookingDetailsActivity cooking = open(PackTravelsCookingDetailsActivity.class, place(PackTravelsCookingDetailsActivity.class, "cookingId", "32", "cooking_name"));
		assertEquals("2 0 0 0", stars(cooking, cooking.firstTab, 0, R.id.listView, COOKING_STARS));
		assertEquals("2 0 0 0", stars(cooking, cooking.thirdTab, 2, R.id.listview, COOKING_STARS));
		PackTravelsRecreationDetailsActivity play = open(PackTravelsRecreationDetailsActivity.class, place(PackTravelsRecreationDetailsActivity.class, "mId", "42", "recreation_name"));
		assertEquals("2 0 0 0", stars(play, play.tabFirst, 0, R.id.listview, R.id.ratingBarAll, R.id.ratingOne, R.id.ratingTwo, R.id.ratingThree));
		assertEquals("2 0 0 0", stars(play, play.tabThird, 2, R.id.listView, R.id.comment_fullRating, R.id.comment_ratingOne, R.id.comment_ratingTwo, R.id.comment_ratingThree));
	}

	/** A page of a spot's comments that fails to load is asked for again by the next tap on "load more". */
	@Test
	public void spotCommentsAskForAFailedPageAgain() throws Exception {
		common(null);
		spotData();
		PackTravelsSceneryDetailsActivity spot = open(PackTravelsSceneryDetailsActivity.class, place(PackTravelsSceneryDetailsActivity.class, "mSceneryId", "12", "scenery_name"));
		tap(spot.tabThree);
		View comments = spot.getSupportFragmentManager().getFragments().get(2).getView();
		// The load-more view is looked up once and tapped twice: once for the failing request and
		// once for the retry.
		View more = withText(comments, "加载更多");
		// An error answer replaces the review list for the next request.
		answer("Strategy.PlansListGet", "{\"ErrCode\":\"server_error\",\"ErrMsg\":\"x\"}");
		tap(more); // page 2 does not load
		settle();
		// The new answer is conditional: page_no 2 gets one more review, and any other page gets
		// an empty list.
		answer("Strategy.PlansListGet", "[{'when':{'page_no':'2'},'answer':{'Plans':[{'ID':8,'CustomNick':'游客','PlanContext':'好','PlanTime':'2016-05-02 10:00','FullValue':3,'PlanPics':[]}]}},{'answer':{'Plans':[]}}]");
		tap(more);
		settle();
		ListView list = (ListView) comments.findViewById(R.id.activity_scenery_list);
		// Header and footer views are subtracted from the adapter count, leaving only review rows:
		// the first review plus the one from page 2 makes 2.
		assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}

	/** The pictures in a page's grid. */
	private static int pictures(FragmentActivity d, int page, int gridId) {
		AdapterView<?> grid = (AdapterView<?>) d.getSupportFragmentManager().getFragments().get(page).getView().findViewById(gridId);
		// A grid with no adapter is counted as having no pictures.
		return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
	}
}
