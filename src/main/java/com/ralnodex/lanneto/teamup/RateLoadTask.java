/*
 * Loads one page of 20 rates for ShopRateListFragment in the background, drops rates without a
 * user and swaps picture URLs for thumbnails. Page 1 replaces the fragment's rates in the
 * background; a later page waits in addedRates and is appended on the main thread, unless one of
 * its IDs is already listed. An empty first page gets a placeholder rate.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.widget.Toast;

import com.lanneto.http.rq.ProductRate;
import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.utils.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * 异步加载详情评论内容
 * 
 */
class RateLoadTask extends AsyncTask<Void, Void, List<ProductRate>> {
	final ShopRateListFragment fragment;
	int imageWidth;
	int imageHeight;
	private List<String> ratePicUrls;
	private List<ProductRate> addedRates;

	RateLoadTask(ShopRateListFragment fragment) {
		super();
		this.fragment = fragment;
		/** 获取图片的高度和宽度, 显示评论图片 */
		imageWidth = ShopRateListFragment.dpToPx(fragment.getActivity(), 100);
		// Sizes are computed here on the main thread; at density 2.0, 100 dp and 70 dp give 200
		// and 140 px, sent as "200x140".
		imageHeight = ShopRateListFragment.dpToPx(fragment.getActivity(), 70);

	}

	@Override
	protected List<ProductRate> doInBackground(Void... params) {
		if (fragment.dataLoader == null) {
			fragment.dataLoader = new ApiService();
		}
		List<ProductRate> target;
		if (fragment.page != 1) {
			fragment.newRates = fragment.dataLoader.listProductRatesByValue(fragment.getActivity(),
					fragment.productKey, null, fragment.page+"", "20", "0");
			// Returns early when the fetch failed or no first page is held; addedRates stays null,
			// so nothing is appended.
			if (fragment.newRates == null || fragment.rates == null) {
				return null;
			}
			// A single shared ID blocks this page, through duplicateFound.
			fragment.duplicateFound = false;
			for (ProductRate rate : fragment.rates) {
				for (ProductRate newRate : fragment.newRates) {
					if (rate.getID() == newRate.getID()) {
						fragment.duplicateFound = true;
						break;
					}
				}
			}
			if (fragment.newRates.size() > 0 && !fragment.duplicateFound) {
				addedRates = fragment.newRates;
			}
			// target is the new page, an empty list for a blocked page, or the fresh first page.
			target = addedRates != null ? addedRates : new ArrayList<ProductRate>();
		} else {
			fragment.rates = fragment.dataLoader.listProductRatesByValue(fragment.getActivity(),
					fragment.productKey, null, fragment.page+"", "20", "0");
			if (fragment.rates == null) {
				return fragment.rates;
			}
			target = fragment.rates;
		}
		/** 在 rate != null 的前提数下判断评论列表时候存在内容 */
		if (fragment.rates != null && fragment.rates.size() > 0) {
			/** rate 用于帮助将用户为 null 的数据清除 */
			List<ProductRate> rate = new ArrayList<ProductRate>();
			// Rates with no user or user ID 0 are gathered first and removed in a second pass, so
			// indexes don't shift during the scan. Example: users 7, none, 0 leave only the first
			// rate.
			for (int i = 0; i < target.size(); i++) {
				User rateUser = target.get(i).getUser();
				if (rateUser == null) {
					rate.add(target.get(i));
				} else if (rateUser.getID() == 0) {
					rate.add(target.get(i));
				}
			}
			for (int i = 0; i < rate.size(); i++) {
				target.remove(rate.get(i));
			}
			for (int i = 0; i < target.size(); i++) {
				/** 获取评论图片 */
				String[] picturesUrls = target.get(i).getRatePics();
				/** 评论图片取其中的 Id 作为 Key 进行区分图片 */
				int key = target.get(i).getID();
				/** 将获取到图片 url 转成数组以便获取到缩略图 url */
				if (picturesUrls != null && picturesUrls.length > 0) {
					// Full-size URLs are kept per rate ID, and a comma-joined string is built: "a"
					// and "b" give "a,b,", trimmed below to "a,b".
					List<String> urls = new ArrayList<String>();
					String picUrls = "";
					for (int acute = 0; acute < picturesUrls.length; acute++) {
						urls.add(picturesUrls[acute]);
						picUrls += picturesUrls[acute] + ",";
					}
					/** 将发图片插入 HashMap 中去 */
					fragment.picturesByRateId.put(key, urls);
					picUrls = picUrls.substring(0, picUrls.length() - 1);
					/** 只获取到缩略的(中等)图片 */
					ratePicUrls = fragment.dataLoader.cutImage(
							fragment.getActivity(), picUrls, imageWidth + "x"
									+ imageHeight);
				}
				// Thumbnails overwrite the array getRatePics returns only when their count
				// matches, so a reply of a different length keeps the full-size URLs.
				if (picturesUrls != null && ratePicUrls != null
						&& picturesUrls.length == ratePicUrls.size()) {
					for (int j = 0; j < picturesUrls.length; j++) {
						target.get(i).getRatePics()[j] = ratePicUrls.get(j);
					}
				}
			}

		} else {
			/** 评论内容本来没有的情况下进行填充 */
			String[] pic = { "" };
			// Reached only with an empty, non-null rates list, since both null cases returned
			// earlier; the placeholder has rating -1 and an empty picture URL.
			final ProductRate rate = new ProductRate();
			rate.setRateTime("");
			rate.setProductRate(-1);
			rate.setRateContext("暂无评论");
			rate.setRatePics(pic);
			fragment.rates.add(rate);
		}
		return fragment.rates;
	}

	@Override
	protected void onPostExecute(List<ProductRate> result) {
		if (addedRates != null && fragment.rates != null) {
			fragment.rates.addAll(fragment.rates.size(), addedRates);
		}
		showRates(result);
	}

	protected void showRates(List<ProductRate> result) {
		// A null list shows a toast and completes the refresh. It does not attach the adapter.
		if (fragment.rates == null) {
			Toast.makeText(fragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
			fragment.listView.onRefreshComplete();
		} else {
			if (fragment.page == 1) {
				fragment.listView.setAdapter(fragment.rateAdapter);
			} else {
				fragment.rateAdapter.notifyDataSetChanged();
			}			
			fragment.listView.onRefreshComplete(); 

			super.onPostExecute(result);
		}
	}

}
