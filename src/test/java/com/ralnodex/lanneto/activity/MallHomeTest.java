/*
 * Exercises the mall home page, the category ad page and the per-category product list with its
 * four sort tabs, against JSON replies set per API method. A reply given as a list of entries
 * picks the entry whose when fields match the request, and the last entry without when serves
 * every other request; this is how paging is scripted. The home tests check that products sit in a
 * grid inside the list's headers, that taps start the right activity with the right extras, and
 * that pull down reloads page 1. The list tests cover paging on each tab: repeated rows are left
 * out, failed refreshes and failed pages are handled, and background work leaves the rows as they
 * were.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mall home and category page. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest extends MallTestBase {

	@Test
	public void homeShowsProductsAndOpensOne() throws Exception {
		// Product 42 has an empty Image list, so the grid must draw a product without a picture.
		// Product 41's cid of 7 is what its detail button later sends as CategoryID.
		answer("Products.ProductsSearch", "{'Products':[{'ID':41,'cid':7,'descTitle':'Tent for two','Price':120.0,'Image':['{base}/files/t.png']},"
				+ "{'ID':42,'descTitle':'Sleeping bag','Price':80.5,'Image':[]}]}");
		String ads = "";
		// Six ad entries are built that differ only by the size suffix of their position name.
		// Only one of them ends up in banner1Urls.
		String[] sizes = {"1_750x350", "2_710x250", "3_710x250", "4_710x250", "5_710x250", "6_710x250"};
		for (String size : sizes) {
			ads += ",{'AdPosiName':'安卓_商城_首页_1屏#轮播广告位" + size + "','PosPicUrl':'{base}/files/a.png','PosUrl':'shop/list/1'}";
		}
		ads += ",{'AdPosiName':'安卓_商城_首页_1屏#固定广告位1_750x120','PosPicUrl':'{base}/files/a.png','PosUrl':'shop/item/41'}";
		// substring(1) drops the comma that the loop puts before every entry, including the first.
		answer("Platform.AdsGet", "{'Ads':[" + ads.substring(1) + "]}");
		ShoppingHomeActivity home = open(ShoppingHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingHomeActivity.class));

		// the products are listed once, in the grid; the list only frames the headers
		ListView list = home.listView.getRefreshableView();
		// The list's own rows, once headers and footers are taken off, number zero, so no product
		// is listed twice.
		assertEquals(0, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		// Selecting the last header scrolls the grid into view, so its children are laid out
		// before they are tapped.
		list.setSelection(list.getHeaderViewsCount() - 1); // scrolled down to the products, the last header
		settle();
		assertTrue(reachable(home.productGrid.getChildAt(1)));
		TextView title = (TextView) home.productGrid.getChildAt(1).findViewById(com.ralnodex.lanneto.R.id.product_item_name);
		assertEquals("Sleeping bag", title.getText().toString());
		assertEquals(1, home.banner1Urls.size());

		tap(home.productGrid.getChildAt(0).findViewById(com.ralnodex.lanneto.R.id.product_detail));
		Intent started = nextStarted();
		assertEquals(ShopPingProductListActivity.class.getName(), started.getComponent().getClassName());
		// The detail button starts the product list for the product's category, passed as a
		// string, not the product page.
		assertEquals("7", started.getStringExtra("CategoryID"));

		// Tapping grid row 1 opens the details page for product 42, with its ID passed as a
		// string.
		tapRow(home.productGrid, 1);
		started = nextStarted();
		assertEquals(ShopPingDetailsActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("42", started.getStringExtra("CommodityID"));

		// Ten large upward scrolls bring the list back to the top, so the fixed ad tile in the top
		// block can be reached.
		for (int i = 0; i < 10; i++) {
			list.scrollListBy(-1000); // scrolled back up to the top
		}
		settle();
		tap(home.findViewById(com.ralnodex.lanneto.R.id.home_top_block_icon1)); // a fixed ad tile
		// The fixed ad's PosUrl is handed on unchanged as the posUrl extra.
		assertEquals("shop/item/41", started(home, ShoppingHomeSkipBaseActivity.class).getStringExtra("posUrl"));

		// the blocks and products are the list's headers: a pull down over the screen loads page 1 again
		answer("Products.ProductsSearch", "{'Products':[{'ID':44,'descTitle':'Lamp','Price':9.0,'Image':[]}]}");
		// The drag runs downward over the whole window because the blocks and grid are headers of
		// the pull-to-refresh list.
		drag(home.getWindow().getDecorView(), 300, 900);
		waitFor(() -> home.productList.size() == 1);
		list.setSelection(list.getHeaderViewsCount() - 1);
		settle();
		title = (TextView) home.productGrid.getChildAt(0).findViewById(com.ralnodex.lanneto.R.id.product_item_name);
		assertEquals("Lamp", title.getText().toString());
	}

	@Test
	public void homeNeverSkipsTheThirdToTwentiethProducts() throws Exception {
		String tent = "{'ID':41,'descTitle':'Tent','Price':120.0,'Image':[]}", bag = "{'ID':42,'descTitle':'Bag','Price':80.0,'Image':[]}";
		// Page 1 of size 2 returns two products, page 1 of size 20 returns three, and any other
		// request returns none. A pull up that asked for page 2 of 20 would get nothing and leave
		// the grid at two, so three items means the grid was filled from the first product again
		// at size 20.
		answer("Products.ProductsSearch", "[{'when':{'page_no':'1','page_size':'2'},'answer':{'Products':[" + tent + "," + bag + "]}},"
				+ "{'when':{'page_no':'1','page_size':'20'},'answer':{'Products':[" + tent + "," + bag + ",{'ID':43,'descTitle':'Stove','Price':30.0,'Image':[]}]}},"
				+ "{'answer':{'Products':[]}}]"); // three products: page 2 of 20 holds none
		ShoppingHomeActivity home = open(ShoppingHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingHomeActivity.class));
		pullUp(home.listView);
		assertEquals(3, home.productGrid.getAdapter().getCount());
	}

	@Test
	public void categoryPageShowsAdsAndFollowsOne() throws Exception {
		// Two ads come back for the category position: ID 5 with a link, and ID 6 with an empty
		// PosUrl.
		answer("Platform.AdsGet", "[{'when':{'AdPosiName':'安卓_商城_分类_1屏#固定广告位1_250x400'},'answer':"
				+ "{'Ads':[{'ID':5,'PosPicUrl':'{base}/files/c.png','PosUrl':'shop/list/9'},{'ID':6,'PosUrl':''}]}}]");
		ShonPingClassificationActivity page = open(ShonPingClassificationActivity.class, new Intent());
		assertEquals(2, page.gridView.getAdapter().getCount());

		advance();
		page.gridView.performItemClick(null, 0, 0);
		Intent started = nextStarted();
		assertEquals(ShoppingHomeSkipBaseActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("shop/list/9", started.getStringExtra("posUrl"));
		advance();
		// Clicking the ad with an empty PosUrl starts no activity.
		page.gridView.performItemClick(null, 1, 1);
		assertNull(nextStarted());
	}

	@Test
	public void productListLoadsTheCategoryBySalesAndOpensAProduct() throws Exception {
		// Page 1 of category 7 sorted by sale/desc gives two products, page 2 gives Lamp, and
		// anything else gives Rope. Each tab's pull up should therefore add exactly one row.
		answer("Products.ProductsSearch", "[{'when':{'CategoryID':'7','OrderField':'sale/desc','page_no':'1'},'answer':"
				+ "{'Products':[{'ID':41,'descTitle':'Tent','Price':120.0,'Image':['{base}/files/t.png']},{'ID':43,'descTitle':'Stove','Price':30.0}]}},"
				+ "{'when':{'page_no':'2'},'answer':{'Products':[{'ID':44,'descTitle':'Lamp','Price':9.0}]}},"
				+ "{'answer':{'Products':[{'ID':45,'descTitle':'Rope','Price':5.0}]}}]");
		Intent intent = new Intent();
		intent.putExtra("CategoryID", "7");
		ShopPingProductListActivity page = open(ShopPingProductListActivity.class, intent);
		com.ralnodex.lanneto.teamup.ShopPingSaleListFragment sales = (com.ralnodex.lanneto.teamup.ShopPingSaleListFragment)
				page.getSupportFragmentManager().getFragments().get(0);
		android.widget.ListView list = (android.widget.ListView) sales.getView().findViewById(com.ralnodex.lanneto.R.id.xlistview_commodity)
				.findViewById(android.R.id.list);
		assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		assertFalse(page.findViewById(com.ralnodex.lanneto.R.id.main_btn_progress_layout).isShown()); // the network bar waits for the network event

		advance();
		// Header views come first in the adapter, so position 2 is the second product, Stove, with
		// ID 43.
		list.performItemClick(null, 2, 2);
		Intent started = nextStarted();
		assertEquals(ShopPingDetailsActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("43", started.getStringExtra("CommodityID"));

		// a page more on a pull up in each sort tab: a load's background work leaves the rows the lists know as they were
		int[] tabs = {R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3};
		PullToRefreshListView[] lists = new PullToRefreshListView[4];
		for (int i = 0; i < 4; i++) {
			lists[i] = tabList(page, i);
		}
		List<Boolean> unchanged = rowsKeptByBackgroundWork(Arrays.stream(lists).map(PullToRefreshListView::getRefreshableView).toArray(ListView[]::new));
		// The tabs are visited from last to first. Each tap must bring up a list whose next page
		// arrives as exactly one more row.
		for (int i = 3; i >= 0; i--) {
			tap(page.findViewById(tabs[i]));
			int rows = lists[i].getRefreshableView().getCount();
			pullUp(lists[i]);
			assertEquals("tab " + i, rows + 1, lists[i].getRefreshableView().getCount());
		}
		// One flag per tab list, each true when no load's background work changed the rows that
		// list already held.
		assertEquals(Collections.nCopies(4, true), unchanged);
	}

	/** The product list of category 7 (four sort tabs), and the pull-to-refresh list of a tab. */
	ShopPingProductListActivity categoryList() {
		Intent intent = new Intent();
		intent.putExtra("CategoryID", "7");
		return open(ShopPingProductListActivity.class, intent);
	}

	/**
	 * The tab's fragment is taken from the view pager at index i. Tabs 0 to 2 hold an
	 * xlistview_commodity list, while tab 3 holds an lv_frag_shop_ping_list.
	 */
	static PullToRefreshListView tabList(ShopPingProductListActivity page, int i) {
		View tab = pagerFragment(page, R.id.viewPager, i).getView();
		return tab.findViewById(i < 3 ? R.id.xlistview_commodity : R.id.lv_frag_shop_ping_list);
	}

	@Test
	public void theNewestTabOpensATappedProduct() throws Exception {
		// Every search returns only Mat (46), so the single row tapped on the newest tab must open
		// product 46.
		answer("Products.ProductsSearch", "{'Products':[{'ID':46,'descTitle':'Mat','Price':15.0}]}");
		ShopPingProductListActivity page = categoryList();
		tap(page.findViewById(R.id.tab3));
		tapRow(tabList(page, 3).getRefreshableView(), 1);
		assertEquals("46", started(page, ShopPingDetailsActivity.class).getStringExtra("CommodityID"));
	}

	@Test
	public void aPullUpAfterAFailedRefreshListsTheNextPage() throws Exception {
		answer("Products.ProductsSearch", "{'Products':[{'ID':41,'descTitle':'Tent','Price':120.0}]}");
		ShopPingProductListActivity page = categoryList();
		// After the page has opened on Tent, only page 2 gets products (Lamp), and every other
		// request, including a refresh, gets an error reply.
		answer("Products.ProductsSearch", "[{'when':{'page_no':'2'},'answer':{'Products':[{'ID':44,'descTitle':'Lamp','Price':9.0}]}},"
				+ "{'answer':{'ErrCode':'server_error','ErrMsg':'x'}}]");
		int[] tabs = {R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3};
		for (int i = 0; i < 4; i++) {
			tap(page.findViewById(tabs[i]));
			PullToRefreshListView list = tabList(page, i);
			// The drag is answered by the error reply. The pull up that follows must still be
			// answered by the page 2 entry, and exactly one row is expected afterwards.
			drag(list, 100, 500); // the refresh gets no products
			settle();
			pullUp(list);
			ListView rows = list.getRefreshableView();
			assertEquals("tab " + i, 1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
		}
	}

	@Test
	public void eachSortTabPagesOnPastARepeatedPage() throws Exception {
		// Page 2 repeats Tent (41), page 3 brings Lamp, and page 1 is Tent. Two rows after two
		// pull ups means the repeat was dropped and the second pull up moved on to page 3 instead
		// of asking for page 2 again.
		answer("Products.ProductsSearch", "[{'when':{'page_no':'2'},'answer':{'Products':[{'ID':41,'descTitle':'Tent','Price':120.0}]}},"
				+ "{'when':{'page_no':'3'},'answer':{'Products':[{'ID':44,'descTitle':'Lamp','Price':9.0}]}},"
				+ "{'answer':{'Products':[{'ID':41,'descTitle':'Tent','Price':120.0}]}}]");
		ShopPingProductListActivity page = categoryList();
		int[] tabs = {R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3};
		for (int i = 0; i < 4; i++) {
			tap(page.findViewById(tabs[i]));
			pullUp(tabList(page, i)); // page 2 repeats the tent and is left out
			pullUp(tabList(page, i));
			ListView rows = tabList(page, i).getRefreshableView();
			assertEquals("tab " + i, 2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
		}
	}

	@Test
	public void aPullUpAfterAFailedPageAsksForThatPageAgainOnTheSalesAndPriceTabs() throws Exception {
		// Only the sales and price tabs, tab0 and tab1, are covered here.
		answer("Products.ProductsSearch", "{'Products':[{'ID':41,'descTitle':'Tent','Price':120.0}]}");
		ShopPingProductListActivity page = categoryList();
		int[] tabs = {R.id.tab0, R.id.tab1};
		for (int i = 0; i < 2; i++) {
			tap(page.findViewById(tabs[i]));
			answer("Products.ProductsSearch", "{'ErrCode':'server_error','ErrMsg':'x'}");
			pullUp(tabList(page, i)); // page 2 does not load
			// If the failed page 2 had moved the counter on to page 3, the fallback entry with no
			// products would answer. The list would then stay at one row instead of two.
			answer("Products.ProductsSearch", "[{'when':{'page_no':'2'},'answer':{'Products':[{'ID':44,'descTitle':'Lamp','Price':9.0}]}},"
					+ "{'answer':{'Products':[]}}]");
			pullUp(tabList(page, i));
			ListView rows = tabList(page, i).getRefreshableView();
			assertEquals("tab " + i, 2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
		}
	}
}
