package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B29: a place's details with its picture and review counts (spot, hotel, restaurant, play). */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailsTest extends GuidesBase {

	private static final String PICS = "{\"CutedImages\":[{\"ResourceUrl\":\"p1.jpg\",\"CutedUrl\":\"p1.jpg\"},{\"ResourceUrl\":\"p2.jpg\",\"CutedUrl\":\"p2.jpg\"}]}";
	private static final String PLANS = "{\"Plans\":[{\"ID\":7,\"CustomNick\":\"游客\",\"PlanContext\":\"很好\",\"PlanTime\":\"2016-05-01 10:00\",\"FullValue\":4,"
			+ "\"DetailsValue\":\"a:4,b:5,c:3,d:2\",\"PlanPics\":[]}]}";

	private void common() throws Exception {
		answer("Strategy.PlansImageListGet", PICS);
		answer("Strategy.PlansListGet", PLANS);
		answer("User.UserGet", "{\"User\":{\"ID\":3,\"Email\":\"u@x\"}}");
	}

	@Test
	public void spot() throws Exception {
		common();
		answer("Strategy.SpotsSearch", "{\"Spots\":[{\"ID\":12,\"SpotName\":\"洱海\",\"SpotPic\":\"e.jpg\",\"Grades\":4.5,\"Plans\":1,\"TypeName\":\"湖泊\",\"LanLat\":\"100.2,25.6\","
				+ "\"SpotAbout\":\"高原湖\",\"TicketInfo\":\"免费\",\"OpenTime\":\"全天\",\"Address\":\"大理\",\"TelePhone\":\"1\"}]}");
		PackTravelsSceneryDetailsActivity d = open(PackTravelsSceneryDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsSceneryDetailsActivity.class).putExtra("mSceneryId", "12").putExtra("scenery_name", "大理"));
		until(() -> "美图(2)".equals(d.tabTwo.getText().toString()));
		assertEquals("洱海", d.titleView.getText().toString());
		assertEquals("评论(1)", d.tabThree.getText().toString());
		assertEquals("美图(2)", d.tabTwo.getText().toString());
	}

	@Test
	public void hotel() throws Exception {
		common();
		answer("Strategy.HotelsSearch", "{\"Hotels\":[{\"ID\":22,\"HotelName\":\"洱海酒店\",\"HotelNameEng\":\"Erhai\",\"HotelPic\":[\"h.jpg\"],\"Grades\":4.0,\"Plans\":1,"
				+ "\"HotelAbout\":\"海景\",\"HotelAddress\":\"大理\",\"LanLat\":\"100.2,25.6\",\"DetailsValue\":\"位置:4,服务:5,卫生:3,设施:2,餐饮:1\",\"HotelTraffics\":[],\"HotelAgrees\":[],\"HotelHards\":[]}]}");
		PackTravelsStayDetailsActivity d = open(PackTravelsStayDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsStayDetailsActivity.class).putExtra("stay_id", "22").putExtra("stay_name", "大理"));
		until(() -> "美图(2)".equals(d.secondTab.getText().toString()));
		assertEquals("洱海酒店", d.headerText.getText().toString());
		assertEquals("评论(1)", d.thirdTab.getText().toString());
		assertEquals("美图(2)", d.secondTab.getText().toString());
	}

	@Test
	public void restaurant() throws Exception {
		common();
		answer("Strategy.RestaurantsSearch", "{\"Restaurants\":[{\"ID\":32,\"restaurantName\":\"烤乳扇\",\"restaurantPic\":[\"r.jpg\"],\"Grades\":4.0,\"Plans\":1,"
				+ "\"restaurantAbout\":\"小吃\",\"restaurantAddress\":\"大理\",\"LanLat\":\"100.2,25.6\",\"DetailsValue\":\"口味:4,环境:5,服务:3\",\"restaurantFoodType\":\"白族菜\"}]}");
		PackTravelsCookingDetailsActivity d = open(PackTravelsCookingDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsCookingDetailsActivity.class).putExtra("cookingId", "32").putExtra("cooking_name", "大理"));
		until(() -> "评论(1)".equals(d.thirdTab.getText().toString()));
		assertEquals("烤乳扇", d.titleText.getText().toString());
		assertEquals("菜系:白族菜", d.addressText.getText().toString());
		assertEquals("评论(1)", d.thirdTab.getText().toString());
		assertEquals("美图(2)", d.secondTab.getText().toString());
	}

	@Test
	public void play() throws Exception {
		common();
		answer("Strategy.PlaysSearch", "{\"Plays\":[{\"ID\":42,\"PlayName\":\"游船\",\"PlayNameEng\":\"Boat\",\"PlayPic\":[\"b.jpg\"],\"Grades\":4.0,\"Plans\":1,"
				+ "\"PlayAbout\":\"湖上\",\"PlayAddr\":\"大理\",\"LanLat\":\"100.2,25.6\",\"DetailsValue\":\"景色:4,趣味:5,性价比:3\"}]}");
		PackTravelsRecreationDetailsActivity d = open(PackTravelsRecreationDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PackTravelsRecreationDetailsActivity.class).putExtra("mId", "42").putExtra("recreation_name", "大理"));
		until(() -> "美图(2)".equals(d.tabSecond.getText().toString()));
		assertEquals("游船", d.headerTitleView.getText().toString());
		assertEquals("评论(1)", d.tabThird.getText().toString());
		assertEquals("美图(2)", d.tabSecond.getText().toString());
	}
}
