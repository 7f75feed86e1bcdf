/*
 * Covers the product detail activity for product 41 against scripted JSON replies: favourite, SKU
 * choice with stock checks, rental date wheels, extra services, and a delivery choice. Adding to
 * the cart goes to the server (Trades.BuyCarItemAdd) when logged in and to the local DBBuyCarInfo
 * table as a guest; the rating list and its paging are covered too. product() sets the replies the
 * page needs, and loaded() opens the page and waits for the title. This lets a test replace one
 * reply between the two, as the rental and tie tests do with ProductGet. turn and drag feed raw
 * MotionEvents to the date wheels.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ListAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The product page, favourite and share, SKU, rental dates, extra services and delivery choice, add to cart. */
@RunWith(RobolectricTestRunner.class)
public class MallProductTest extends MallTestBase {

	void product() throws Exception {
		// One Colour property with two SKUs: Red at 120.0 with 5 in stock, and Blue at 125.0 with
		// 2. Each properties string is what the cart later sends as SkuName.
		answer("Products.ProductGet", "[{'when':{'ProductID':'41'},'answer':{'Product':{'ID':41,'Title':'Tent for two','Price':120.0,'approve_status':1,'deliveryTemplate':{},"
				+ "'Image':['{base}/files/t.png'],'ExpressSupports':1,"
				+ "'UISaleProps':[{'PropID':1,'PropName':'Colour','PropValues':['11','12'],'AliasName':['Red','Blue']}],"
				+ "'Skus':[{'properties':'1:Colour:11:Red','price':120.0,'quantity':5},{'properties':'1:Colour:12:Blue','price':125.0,'quantity':2}]}}}]");
		answer("Products.ProductsSearch", "{'Products':[{'ID':50,'descTitle':'Lamp','Price':9.0,'Image':[]}]}");
		answer("Platform.DistrictsGet", "{'Districts':[{'ID':1,'Name':'Hainan'},{'ID':2,'Name':'Yunnan'}]}");
		answer("Products.ProductRatesGet", "{'ProductRates':[{'ID':3,'RateContext':'Dry all night','ProductRate':5,'RatePics':[],'User':{'ID':8,'Nick':'Ann'}}]}");
		answer("Platform.ShopsGet", "{'Shops':[]}");
		answer("Platform.AbroadListGet", "{'AbroadDistricts':[]}");
		// hasStock and IsAddButtonEnabled are both true in this reply, so the buy taps in these
		// tests are not stopped by the detail callback.
		answer("Products.ProductDetailsCallback", "{'hasStock':true,'IsAddButtonEnabled':true,'NewPrice':120.0,'StockTips':'','ExpressTips':''}");
	}

	ShopPingDetailsActivity openProduct() {
		Intent intent = new Intent();
		intent.putExtra("CommodityID", "41");
		return open(ShopPingDetailsActivity.class, intent);
	}

	@Test
	public void productPageShowsTheProduct() throws Exception {
		product();
		ShopPingDetailsActivity page = openProduct();
		TextView title = (TextView) page.findViewById(R.id.details_fragment_title);
		// The product loads asynchronously, so the title is awaited before it is read.
		waitFor(() -> title.getText().length() > 0);
		assertEquals("Tent for two", title.getText().toString());
	}

	ShopPingDetailsActivity loadedProduct() throws Exception {
		product();
		return loaded();
	}

	/**
	 * Sets no replies of its own. Callers run product() first, and may then override a reply
	 * before opening.
	 */
	ShopPingDetailsActivity loaded() {
		ShopPingDetailsActivity page = openProduct();
		TextView title = (TextView) page.findViewById(R.id.details_fragment_title);
		// Waiting for the exact title, not just any text, keeps tests from acting on the page
		// before ProductGet's reply is bound.
		waitFor(() -> "Tent for two".equals(title.getText().toString()));
		return page;
	}

	@Test
	public void favouriteNeedsLoginThenReachesTheStandIn() throws Exception {
		ShopPingDetailsActivity page = loadedProduct();
		// As a guest, the favourite tap raises a login toast and starts LoginActivity.
		tap(page.findViewById(R.id.details_activity_shopping_info_collect));
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

		// After login the same tap sends FavAdd for product 41 with the session key s-1.
		login("s-1");
		tap(page.findViewById(R.id.details_activity_shopping_info_collect));
		waitFor(() -> writes("Products.FavAdd").size() == 1);
		assertEquals("41", sent("Products.FavAdd", "ProductID"));
		assertEquals("s-1", writes("Products.FavAdd").get(0).get("SessionKey"));
	}

	@Test
	public void pickSkuAndDeliveryThenAddToTheServerCart() throws Exception {
		login("s-1");
		ShopPingDetailsActivity page = loadedProduct();
		tap(page.findViewById(R.id.details_activity_shopping_info_buy));
		// Buying before a delivery choice is refused with a toast.
		assertEquals("请选择物方式与地址", ShadowToast.getTextOfLatestToast());

		tap(page.findViewById(R.id.details_fragment_prop_layout));
		com.ralnodex.lanneto.view.TagFlowLayout colours = (com.ralnodex.lanneto.view.TagFlowLayout) popupView(R.id.flow_property1);
		assertTrue(reachable(colours.getChildAt(1)));
		tap(colours.getChildAt(1));
		tap(popupView(R.id.tv_choice_configuration_buy));
		// The chosen row shows Blue's alias and the quantity.
		assertEquals("Blue、1件", ((TextView) page.findViewById(R.id.details_fragment_sale_attr)).getText().toString());

		tap(page.findViewById(R.id.details_fragment_delivery_layout));
		tap(popupView(0x7f090586));
		tap(page.findViewById(R.id.details_activity_shopping_info_buy));
		waitFor(() -> writes("Trades.BuyCarItemAdd").size() == 1);
		assertEquals("41", sent("Trades.BuyCarItemAdd", "ProductID"));
		// SkuName carries Blue's full properties string. ExpressSupport 1 and Hainan come from the
		// delivery option tapped above.
		assertEquals("1:Colour:12:Blue", sent("Trades.BuyCarItemAdd", "SkuName"));
		assertEquals("1", sent("Trades.BuyCarItemAdd", "ExpressSupport"));
		assertEquals("Hainan", sent("Trades.BuyCarItemAdd", "ExpressSupportValue"));
		waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSkuRowShowsOnlyTheChosenTag() throws Exception {
		ShopPingDetailsActivity page = loadedProduct();
		tap(page.findViewById(R.id.details_fragment_prop_layout));
		com.ralnodex.lanneto.view.TagFlowLayout colours = (com.ralnodex.lanneto.view.TagFlowLayout) popupView(R.id.flow_property1);
		// Tapping Blue and then Red must leave only the last tapped tag checked. With Red last,
		// the price shows Red's 120.00.
		for (int tag : new int[] { 1, 0 }) {
			tap(colours.getChildAt(tag));
			assertTrue(((android.widget.Checkable) colours.getChildAt(tag)).isChecked());
			assertFalse(((android.widget.Checkable) colours.getChildAt(1 - tag)).isChecked());
		}
		assertEquals("价格:￥120.00", ((TextView) popupView(R.id.tv_choice_configuration_price)).getText().toString());
	}

	@Test
	public void aQuantityAboveTheChosenSkusStockIsRefused() throws Exception {
		ShopPingDetailsActivity page = loadedProduct();
		TextView chosen = (TextView) page.findViewById(R.id.details_fragment_sale_attr);
		String before = chosen.getText().toString();
		tap(page.findViewById(R.id.details_fragment_prop_layout));
		tap(((com.ralnodex.lanneto.view.TagFlowLayout) popupView(R.id.flow_property1)).getChildAt(1));
		((TextView) popupView(R.id.tv_choice_configuration_input)).setText("3"); // Blue: 2 in stock
		tap(popupView(R.id.tv_choice_configuration_buy));
		assertEquals("当前商品库存为:2件", ShadowToast.getTextOfLatestToast());
		assertTrue(popup().isShowing());
		assertEquals(before, chosen.getText().toString());
	}

	@Test
	public void guestCartGoesToTheLocalDatabase() throws Exception {
		ShopPingDetailsActivity page = loadedProduct();
		tap(page.findViewById(R.id.details_fragment_delivery_layout));
		tap(popupView(0x7f090586));
		tap(page.findViewById(R.id.details_activity_shopping_info_buy));
		// Two guest buy taps of the default Red SKU give one local row with Num 2, so a repeat of
		// the same SKU is merged, not stored twice. No server cart write is made.
		tap(page.findViewById(R.id.details_activity_shopping_info_buy));
		assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
		java.util.List<com.ralnodex.lanneto.entity.DBBuyCarInfo> rows = com.ralnodex.lanneto.utils.DbHelper
				.createDbUtils(page).findAll(com.ralnodex.lanneto.entity.DBBuyCarInfo.class);
		assertEquals(1, rows.size());
		assertEquals("2", rows.get(0).getNum());
		assertEquals("1:Colour:11:Red", rows.get(0).getSkuName());
		assertTrue(writes("Trades.BuyCarItemAdd").isEmpty());
	}

	/** A user's drag of a date wheel up by the given rows (past the touch slop and back). */
	void turn(int wheelId, int rows) {
		View wheel = popupView(wheelId);
		// The wheel is measured and laid out by hand at 200 px wide so that its rows have a height
		// to step by.
		wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		wheel.layout(0, 0, 200, wheel.getMeasuredHeight());
		// Math.max(1, …) keeps row at least 1, so a first child with no height cannot cause a
		// division by zero below.
		float row = Math.max(1, ((android.view.ViewGroup) wheel).getChildAt(0).getHeight());
		// Extra rows are the touch slop in whole rows plus one. For example, a 24 px slop with 40
		// px rows gives 0 + 1 = 1 extra row.
		int extra = (int) (android.view.ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() / row) + 1;
		float y = 1000;
		drag(wheel, MotionEvent.ACTION_DOWN, y);
		// The first move overshoots by the extra rows so the drag clears the slop and counts as a
		// scroll. The second move comes back to exactly rows × row up, where the finger lifts.
		drag(wheel, MotionEvent.ACTION_MOVE, y - (rows + extra) * row);
		drag(wheel, MotionEvent.ACTION_MOVE, y - rows * row);
		drag(wheel, MotionEvent.ACTION_UP, y - rows * row);
	}

	void drag(View wheel, int action, float y) {
		// Down time and event time are 0, x is 50, and meta state is 0. Each event is recycled
		// right after dispatch.
		MotionEvent event = MotionEvent.obtain(0, 0, action, 50, y, 0);
		wheel.dispatchTouchEvent(event);
		event.recycle();
	}

	static String day(Calendar c) {
		// Locale.US fixes the digits of the yyyy-MM-dd form, so the expected strings match what
		// the pickers write whatever the default locale.
		return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(c.getTime());
	}

	@Test
	public void rentalDatesAreCheckedThenGoIntoTheGuestCart() throws Exception {
		product();
		// Overrides ProductGet after product() with a product that has two editable lease props,
		// ID 5 Start and ID 6 Return, and no SKUs.
		answer("Products.ProductGet", "{'Product':{'ID':41,'Title':'Tent for two','Price':120.0,'approve_status':1,'deliveryTemplate':{},'Image':[],'ExpressSupports':1,"
				+ "'LeasesProps':[{'ID':5,'PropName':'Start','EditMode':1},{'ID':6,'PropName':'Return','EditMode':1}]}}");
		ShopPingDetailsActivity page = loaded();
		tap(page.findViewById(R.id.details_fragment_delivery_layout));
		tap(popupView(0x7f090586));
		tap(page.findViewById(R.id.details_activity_shopping_info_buy));
		// Buying with no dates chosen is refused with a toast.
		assertEquals("请完善购买信息", ShadowToast.getTextOfLatestToast());

		Calendar today = Calendar.getInstance();
		Calendar nextYear = Calendar.getInstance();
		nextYear.add(Calendar.YEAR, 1);
		tap(page.findViewById(R.id.details_fragment_start_date_layout));
		// Turning only the start-year wheel makes the start a year after the end, which is still
		// today, so confirm gives the date error. Turning the end-year wheel as well makes both
		// the same day next year.
		turn(R.id.dialog_shopping_detail_city_stardate_year_wv, 1);
		tap(popupView(R.id.dialog_shopping_detail_two_time_picker_confirm_bn));
		assertEquals("日期选择错误", ShadowToast.getTextOfLatestToast());
		turn(R.id.dialog_shopping_detail_city_enddate_year_wv, 1);
		tap(popupView(R.id.dialog_shopping_detail_two_time_picker_confirm_bn));
		// The two dates are joined by the separator shown, with two spaces on each side.
		assertEquals(day(nextYear) + "  至  " + day(nextYear), ((TextView) page.findViewById(R.id.details_fragment_first_lease_term)).getText().toString());

		tap(page.findViewById(R.id.details_fragment_end_date_layout));
		turn(R.id.endYearWheelView2, 1);
		tap(popupView(R.id.picker_chain_toolbar_right_btn));
		// Format: ID:PropName:first,second, with the props joined by ';'. The Return picker keeps
		// today as its first date and moves the second to next year.
		String lease = "5:Start:" + day(nextYear) + "," + day(nextYear) + ";6:Return:" + day(today) + "," + day(nextYear);
		// The value is compared as well as the count of writes, because the start-date choice may
		// already have sent an earlier LeasesProp.
		waitFor(() -> !writes("Products.ProductDetailsCallback").isEmpty() && lease.equals(sent("Products.ProductDetailsCallback", "LeasesProp")));
		assertEquals(lease, sent("Products.ProductDetailsCallback", "LeasesProp"));

		tap(page.findViewById(R.id.details_activity_shopping_info_buy));
		assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
		// The guest cart row stores the same lease string that went to the detail callback.
		assertEquals(lease, com.ralnodex.lanneto.utils.DbHelper.createDbUtils(page)
				.findAll(com.ralnodex.lanneto.entity.DBBuyCarInfo.class).get(0).getLeasesProps());
	}

	@Test
	public void extraServiceGoesWithTheServerCartItem() throws Exception {
		login("s-1");
		product();
		answer("Products.ProductGet", "{'Product':{'ID':41,'Title':'Tent for two','Price':120.0,'approve_status':1,'deliveryTemplate':{},'Image':[],'ExpressSupports':1,"
				+ "'Ties':[{'ID':7,'TieName':'Pegs','ProductPrice':5.0,'TieType':0}]}}");
		ShopPingDetailsActivity page = loaded();
		TextView service = (TextView) page.findViewById(R.id.details_fragment_tie_name);
		tap(page.findViewById(R.id.details_fragment_tie_layout));
		ListView ties = (ListView) popupView(R.id.lv_service_select);
		// populateItems lays out the popup list's rows so that getChildAt(0) exists for the click.
		shadowOf(ties).populateItems();
		ties.performItemClick(ties.getChildAt(0), 0, 0);
		tap(popupView(R.id.tv_date_confirm));
		assertEquals("Pegs", service.getText().toString());
		// TieIDs is the tie ID, a colon and the count, here 7:1.
		waitFor(() -> !writes("Products.ProductDetailsCallback").isEmpty() && "7:1".equals(sent("Products.ProductDetailsCallback", "TieIDs")));
		assertEquals("7:1", sent("Products.ProductDetailsCallback", "TieIDs"));

		tap(page.findViewById(R.id.details_fragment_delivery_layout));
		tap(popupView(0x7f090586));
		tap(page.findViewById(R.id.details_activity_shopping_info_buy));
		waitFor(() -> writes("Trades.BuyCarItemAdd").size() == 1);
		// The cart add sends the same value under the name TieID.
		assertEquals("7:1", sent("Trades.BuyCarItemAdd", "TieID"));
	}

	/** The text of the product page's first rating row. */
	static String firstRating(ShopPingDetailsActivity page) {
		// getView at the header count builds the first data row without the list having to be laid
		// out.
		ListView list = (ListView) page.findViewById(R.id.details_fragment_listview);
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		return ((TextView) row.findViewById(R.id.rateList_item_tv_rateContent)).getText().toString();
	}

	@Test
	public void thePageLoadsWithARatingWithoutPicturesOrWithoutRatings() throws Exception {
		product();
		// This rating has no RatePics field, and the page must still show it.
		answer("Products.ProductRatesGet", "{'ProductRates':[{'ID':3,'RateContext':'Dry all night','ProductRate':5,'User':{'ID':8,'Nick':'Ann'}}]}");
		assertEquals("Dry all night", firstRating(loaded()));

		answer("Products.ProductRatesGet", "{'ErrCode':'server_error','ErrMsg':'x'}");
		// With the ratings reply an error, the first row shows the empty-list text instead.
		assertEquals("暂无评论", firstRating(loaded()));
	}

	@Test
	public void theRatingListPagesOnPastARepeatedPageAndEndsAFailedRefresh() throws Exception {
		product();
		answer("Products.ProductRatesGet", "[{'when':{'page_no':'2'},'answer':{'ProductRates':[{'ID':3,'RateContext':'Dry all night','RatePics':[],'User':{'ID':8}}]}},"
				+ "{'when':{'page_no':'3'},'answer':{'ProductRates':[{'ID':5,'RateContext':'Warm','RatePics':[],'User':{'ID':9}}]}},"
				+ "{'answer':{'ProductRates':[{'ID':3,'RateContext':'Dry all night','ProductRate':5,'RatePics':[],'User':{'ID':8,'Nick':'Ann'}}]}}]");
		ShopPingDetailsActivity page = loaded();
		tap(page.findViewById(R.id.details_fragment_rate_more));
		PullToRefreshListView rates = (PullToRefreshListView) page.findViewById(R.id.lv_frag_shop_ping_list);
		ListView list = rates.getRefreshableView();
		// a load's background work leaves the rows the list knows as they were
		List<Boolean> unchanged = rowsKeptByBackgroundWork(list);
		pullUp(rates); // page 2 repeats rating 3 and is left out
		pullUp(rates);
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// Two rows after two pulls: rating 3 once, then Warm from page 3.
		assertEquals(2, rows.getCount());
		assertEquals("Warm", ((TextView) rows.getView(1, null, list).findViewById(R.id.text)).getText().toString());
		assertFalse(unchanged.contains(false));

		answer("Products.ProductRatesGet", "[{'when':{'page_no':'2'},'answer':{'ProductRates':[{'ID':6,'RateContext':'Light','RatePics':[],'User':{'ID':9}}]}},"
				+ "{'answer':{'ErrCode':'server_error','ErrMsg':'x'}}]");
		list.scrollListBy(-1000); // scrolled back up to the top
		settle();
		// The refresh is answered by the error reply, and its header must close afterwards. The
		// pull up that follows is answered by page 2 and must leave no footer shown.
		drag(rates, 100f, 500f); // a refresh that gets no ratings
		settle();
		assertFalse(rates.isHeaderShown());
		pullUp(rates);
		assertFalse(rates.isFooterShown());
	}
}
