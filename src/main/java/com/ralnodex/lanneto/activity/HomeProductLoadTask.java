/*
 * Loads a page of home-screen products on a background thread, then on the UI thread fills the
 * activity's product list, banners and fixed ad slots. Page 1 fetches 20 products plus the ad
 * list. Any later page fetches 20 products into a separate list, checks them for IDs already
 * shown, and appends them only if none repeat. All results travel through fields of the owning
 * activity rather than the return value, so onPostExecute decides success by reading those fields.
 * onPreExecute shows a loading dialog only while the activity's counter is 0.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lanneto.http.rq.Product_min;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class HomeProductLoadTask extends AsyncTask<Void, Void, List<Product_min>> {

	/**
	 * Set only by a task whose onPreExecute found counter at 0; it stays null for later tasks,
	 * which is why every dismiss is null-checked.
	 */
	private Dialog loadingDialog;
	final ShoppingHomeActivity activity;

	HomeProductLoadTask(ShoppingHomeActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	protected List<Product_min> doInBackground(Void... params) {
		// A fresh ApiService is made on every run and stored on the activity, replacing any
		// earlier one.
		activity.dataHelper = new ApiService();
		// Any page other than 1 goes into recommendList, so productList keeps what is already
		// shown until onPostExecute merges the two.
		if (activity.pageIndex != 1) {
			activity.recommendList = activity.dataHelper.searchProducts(activity, null,
					null, null, null, null, null, activity.pageIndex + "", "20", null);

			// With no shown list there is nothing to compare or append to; returning early leaves
			// the outcome to onPostExecute, which checks these same fields.
			if (activity.recommendList == null || activity.productList == null) {
				return null;
			}

			// Compares every shown product with every fetched one by getID; one match sets
			// refreshing, and break only leaves the inner loop, so the outer scan goes on.
			// Example: shown IDs 1 to 20 and fetched IDs 20 to 39 match on 20, so that page is not
			// appended.
			for (Product_min product : activity.productList) {
				for (Product_min recommendProduct : activity.recommendList) {
					if (product.getID() == recommendProduct
							.getID()) {
						activity.refreshing = true;
						break;
					}
				}
			}

		} else {
			// Page 1 asks for 20 items, as later pages do, so page 2 follows on from it.
			activity.productList = activity.dataHelper.searchProducts(activity, null, null,
					null, null, null, null, activity.pageIndex + "", "20", null);
			// A failed product fetch skips the ad request entirely.
			if (activity.productList == null) {
				return null;
			}
			// 查询广告数据
			activity.adList = activity.dataHelper.listAdsByPosition(activity, null, "1",
					"1", "10000");
			// Returning null here does not stop onPostExecute from showing the products, since it
			// tests productList rather than the result; only the ad block is skipped.
			if (activity.adList == null) {
				return null;
			}
		}
		// The returned list only reaches super.onPostExecute; every check below reads the
		// activity's fields instead.
		return activity.productList;
	}

	@Override
	protected void onPostExecute(List<Product_min> result) {
		// Covers a failed page-1 fetch and a later-page run with no shown list; the refresh
		// indicator is stopped and the dialog closed so the screen is not left waiting.
		if (activity.productList == null) {
			Toast.makeText(activity, "连接服务器失败", Toast.LENGTH_SHORT).show();
			activity.listView.onRefreshComplete();
			if (loadingDialog != null)
				loadingDialog.dismiss();
			return;
		}

		// Reached with a non-null productList, so a failed follow-on fetch leaves the shown list
		// as it was.
		if (activity.pageIndex != 1 && activity.recommendList == null) {
			Toast.makeText(activity, "连接服务器失败", Toast.LENGTH_SHORT).show();
			activity.listView.onRefreshComplete();
			if (loadingDialog != null)
				loadingDialog.dismiss();
			return;
		}

		// 显示广告
		if (activity.adList != null) {
			// removeAll on the list itself empties it, so a reload does not stack new entries
			// after old ones. Within this task adList is only assigned on page 1, so a later page
			// reruns this block with whatever ad list the activity still holds.
			activity.banner1Urls.removeAll(activity.banner1Urls);
			activity.banner2Urls.removeAll(activity.banner2Urls);
			activity.banner3Urls.removeAll(activity.banner3Urls);
			activity.banner4Urls.removeAll(activity.banner4Urls);
			activity.banner5Urls.removeAll(activity.banner5Urls);
			activity.banner6Urls.removeAll(activity.banner6Urls);
			activity.banner1Links.removeAll(activity.banner1Links);
			activity.banner2Links.removeAll(activity.banner2Links);
			activity.banner3Links.removeAll(activity.banner3Links);
			activity.banner4Links.removeAll(activity.banner4Links);
			activity.banner5Links.removeAll(activity.banner5Links);
			activity.banner6Links.removeAll(activity.banner6Links);
			// Each ad is routed by an exact match of its position name, and names that match none
			// are ignored. Carousel positions append the picture URL and the link to paired lists,
			// so index k of a Urls list and of its Links list describe the same slide. Fixed
			// positions load the picture straight into one view and keep one link, so a later ad
			// with the same name replaces the earlier one.
			for (int i = 0; i < activity.adList.size(); i++) {
				String adPosiName = activity.adList.get(i)
						.getAdPosiName();
				if ("安卓_商城_首页_1屏#轮播广告位1_750x350".equals(adPosiName)) {
					activity.banner1Urls.add(activity.adList.get(i)
							.getPosPicUrl());
					activity.banner1Links.add(activity.adList.get(i).getPosUrl());
				} else if ("安卓_商城_首页_1屏#固定广告位1_750x120".equals(adPosiName)) {
					// displayImage loads the picture asynchronously into the view using the
					// activity's shared display options.
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(), activity.topBlockIcon1,
							activity.imageOptions);
					activity.topIconUrl1 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位2_750x100".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(), activity.topBlockIcon2,
							activity.imageOptions);
					activity.topIconUrl2 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位3_345x260".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(), activity.topBlockIcon3,
							activity.imageOptions);
					activity.topIconUrl3 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位4_345x260".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(), activity.topBlockIcon4,
							activity.imageOptions);
					activity.topIconUrl4 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位5_187x215".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(), activity.topBlockIcon5,
							activity.imageOptions);
					activity.topIconUrl5 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位6_187x215".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(), activity.topBlockIcon6,
							activity.imageOptions);
					activity.topIconUrl6 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位7_187x215".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(), activity.topBlockIcon7,
							activity.imageOptions);
					activity.topIconUrl7 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位8_187x215".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(), activity.topBlockIcon8,
							activity.imageOptions);
					activity.topIconUrl8 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#轮播广告位2_710x250".equals(adPosiName)) {
					activity.banner2Urls.add(activity.adList.get(i)
							.getPosPicUrl());
					activity.banner2Links.add(activity.adList.get(i)
							.getPosUrl());
				} else if ("安卓_商城_首页_1屏#固定广告位9_750x100"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.secondBlockIcon1, activity.imageOptions);
					activity.secondIconUrl1 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位10_750x320"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.secondBlockIcon2, activity.imageOptions);
					activity.secondIconUrl2 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位11_750x320"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.secondBlockIcon3, activity.imageOptions);
					activity.secondIconUrl3 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位12_750x320"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.secondBlockIcon4, activity.imageOptions);
					activity.secondIconUrl4 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位13_750x320"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.secondBlockIcon5, activity.imageOptions);
					activity.secondIconUrl5 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#轮播广告位3_710x250".equals(adPosiName)) {
					activity.banner3Urls.add(activity.adList.get(i)
							.getPosPicUrl());
					activity.banner3Links.add(activity.adList.get(i)
							.getPosUrl());
				} else if ("安卓_商城_首页_1屏#固定广告位14_750x100".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.thirdBlockIcon1, activity.imageOptions);
					activity.thirdIconUrl1 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位15_249x320".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.thirdBlockIcon2, activity.imageOptions);
					activity.thirdIconUrl2 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位16_249x320".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.thirdBlockIcon3, activity.imageOptions);
					activity.thirdIconUrl3 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位17_249x320".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.thirdBlockIcon4, activity.imageOptions);
					activity.thirdIconUrl4 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位18_374x220".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.thirdBlockIcon5, activity.imageOptions);
					activity.thirdIconUrl5 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位19_374x220".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.thirdBlockIcon6, activity.imageOptions);
					activity.thirdIconUrl6 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位20_374x220".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.thirdBlockIcon7, activity.imageOptions);
					activity.thirdIconUrl7 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位21_374x220".equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.thirdBlockIcon8, activity.imageOptions);
					activity.thirdIconUrl8 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#轮播广告位4_710x250".equals(adPosiName)) {
					activity.banner4Urls.add(activity.adList.get(i)
							.getPosPicUrl());
					activity.banner4Links.add(activity.adList.get(i)
							.getPosUrl());
				} else if ("安卓_商城_首页_1屏#固定广告位22_750x100"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.fourthBlockIcon1, activity.imageOptions);
					activity.fourthIconUrl1 = activity.adList.get(i)
							.getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位23_374x442"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.fourthBlockIcon2, activity.imageOptions);
					activity.fourthIconUrl2 = activity.adList.get(i)
							.getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位24_375x220"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.fourthBlockIcon3, activity.imageOptions);
					activity.fourthIconUrl3 = activity.adList.get(i)
							.getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位25_375x220"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.fourthBlockIcon4, activity.imageOptions);
					activity.fourthIconUrl4 = activity.adList.get(i)
							.getPosUrl();
				} else if ("安卓_商城_首页_1屏#轮播广告位5_710x250".equals(adPosiName)) {
					activity.banner5Urls.add(activity.adList.get(i)
							.getPosPicUrl());
					activity.banner5Links.add(activity.adList.get(i)
							.getPosUrl());
				} else if ("安卓_商城_首页_1屏#固定广告位26_750x100"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.fifthBlockIcon1, activity.imageOptions);
					activity.fifthIconUrl1 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位27_375x300"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.fifthBlockIcon2, activity.imageOptions);
					activity.fifthIconUrl2 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位28_375x300"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.fifthBlockIcon3, activity.imageOptions);
					activity.fifthIconUrl3 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位29_375x300"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.fifthBlockIcon4, activity.imageOptions);
					activity.fifthIconUrl4 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#固定广告位30_375x300"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.fifthBlockIcon5, activity.imageOptions);
					activity.fifthIconUrl5 = activity.adList.get(i).getPosUrl();
				} else if ("安卓_商城_首页_1屏#轮播广告位6_710x250".equals(adPosiName)) {
					activity.banner6Urls.add(activity.adList.get(i)
							.getPosPicUrl());
					activity.banner6Links.add(activity.adList.get(i)
							.getPosUrl());
				}
				else if ("安卓_商城_首页_1屏#固定广告位31_750x150"
						.equals(adPosiName)) {
					ImageLoader.getInstance().displayImage(
							activity.adList.get(i).getPosPicUrl(),
							activity.gridHeaderIcon, activity.imageOptions);
					activity.gridHeaderIconUrl = activity.adList.get(i)
							.getPosUrl();
				}
			}
			// Filling runs only after the whole ad list is sorted, so each carousel gets all of
			// its slides at once.
			activity.fillBanner1();
			activity.fillBanner2();
			activity.fillBanner3();
			activity.fillBanner4();
			activity.fillBanner5();
			activity.fillBanner6();
		}

		// Page 1 attaches the adapter to the grid; later pages keep it and only notify it after
		// any append.
		if (activity.pageIndex == 1) {
			activity.productGrid.setAdapter(activity.homeStateHelper);
		} else {
			// Appends at the end only when the fetched page is non-empty and shares no ID with the
			// shown list. An empty page or any repeat leaves productList unchanged, but the
			// adapter is still notified.
			if (activity.recommendList.size() > 0 && !activity.refreshing) {
				activity.productList.addAll(
						activity.productList.size(), activity.recommendList);
			}
			activity.homeStateHelper.notifyDataSetChanged();
		}

		// Mode.BOTH allows pulling from either end after each load, and onRefreshComplete ends any
		// running refresh animation.
		activity.listView.setMode(Mode.BOTH);
		activity.listView.onRefreshComplete();

		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		// initControllers runs after every load that got this far, whichever page it was, once the
		// list and banners are updated.
		activity.initControllers();

		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {

		// After the increment, later tasks see a non-zero counter and run without a dialog.
		if (activity.counter == 0) {
			loadingDialog = LoadingDialogUtils.showLoadingDialog(activity);
			activity.counter = activity.counter + 1;
		}

		super.onPreExecute();
	}
}
