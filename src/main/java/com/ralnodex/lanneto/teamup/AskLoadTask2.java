/*
 * Loads posts on a background thread, fills the fragment's asks and askIds, and updates the list
 * on the UI thread. onPreExecute runs first: it creates the Gson used later, drops both cache
 * entries when their lengths differ, and turns MainActivity's IDs into keyword, lastKeyword and
 * loadingMore. loadAsks picks a path from page, position and loadingMore: a filtered first page, a
 * cached or fresh first page, an appended next page, or a reload of page * 10 posts after a reply.
 * Each path looks up destination names and swaps picture URLs for resized ones from cutImage.
 * showResult then refreshes the adapter or shows the empty layout.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.activity.MainActivity;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.List;

class AskLoadTask2 extends AsyncTask<Void, Object, List<Ask>> {
	/**
	 * Created in onPreExecute, which AsyncTask runs before doInBackground, so loadAsks can use it.
	 */
	private Gson gson;
	private List<String> resizedPics;
	final AskListFragment fragment;
	/**
	 * Only set while pageStart is 0, so later runs leave it null and showResult skips dismissing.
	 */
	private Dialog progressDialog;

	AskLoadTask2(AskListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Runs on the background thread and returns fragment.asks, or null as soon as a post or
	 * destination request returns null; names appended to askIds earlier in the loop stay there.
	 */
	protected List<Ask> loadAsks(Void... params) {
		// The thumbnail size is 100 by 70 dp in pixels, sent to cutImage as "WxH"; if dp2px gives
		// 200 and 140, the string is "200x140".
		int width = AskListFragment.dp2px(fragment.getActivity(), 100);
		int height = AskListFragment.dp2px(fragment.getActivity(), 70);
		// The service is created once and kept on the fragment so later tasks reuse it.
		if (fragment.askService == null) {
			fragment.askService = new ApiService();
		}
		// 从缓存里获取网络数据
		if (fragment.page == 1 && fragment.position != 99) {
			String result3 = ConfigPreferences.getString(
					fragment.getActivity(), "ReMenJson");
			// 有目的地或分类筛选
			if (fragment.loadingMore) {
				fragment.asks = fragment.askService.listAsksFiltered(
						fragment.getActivity(), "Replys/desc",
						fragment.pageParam, "0", fragment.keyword,
						fragment.lastKeyword, "10");
				if (fragment.asks == null) {
					return null;
				}
				// Each post's destination list is fetched and its first name appended, so askIds
				// index i matches asks index i; an empty destination list throws at get(0).
				for (int i = 0; i < fragment.asks.size(); i++) {
					int destinationID = fragment.asks.get(i)
							.getDestinationID();
					List<Destination> destinations = fragment.askService
							.listDestinationsById(fragment.getActivity(), ""
									+ destinationID);
					if (destinations == null) {
						return null;
					}
					Destination destination = destinations.get(0);
					String DestinationName = destination
							.getDestinationName();
					fragment.askIds.add(DestinationName);

					List<String> picList = fragment.asks.get(i).getPics();
					// Pictures are joined and the trailing comma dropped, e.g. ["a","b"] gives
					// "a,b," then "a,b"; the check skips empty lists, where substring would fail.
					// The resized URLs replace the originals in place.
					if (picList.size() > 0) {
						String pics = "";
						for (int j = 0; j < picList.size(); j++) {
							pics = pics + picList.get(j) + ",";
						}
						pics = pics.substring(0, pics.length() - 1);
						resizedPics = fragment.askService.cutImage(
								fragment.getActivity(), pics, width + "x"
										+ height);
						fragment.asks.get(i).getPics().clear();
						fragment.asks.get(i).getPics().addAll(resizedPics);
					}
				}
			} // 无筛选条件
			else {
				// 缓存中有帖子
				if (result3 != null && fragment.position != 0) {
					Log.d("WendaViewPagerFragment1", "有缓存。" + result3);
					List<Ask> asks2 = gson.fromJson(result3,
							new CachedAskListToken(this).getType());
					fragment.asks = asks2;
				} else {// 缓存中没有帖子
					Log.d("WendaViewPagerFragment1", "没有缓存。。。" + result3);
					fragment.asks = fragment.askService.listAsksFiltered(
							fragment.getActivity(), "Replys/desc",
							fragment.pageParam, "0", fragment.keyword,
							fragment.lastKeyword, "10");
					if (fragment.asks == null) {
						return null;
					}
					// Serialised before resizing, so the cache holds the original picture URLs and
					// every load resizes them again.
					String jsonString = gson.toJson(fragment.asks);
					ConfigPreferences.putString(fragment.context, "ReMenJson",
							jsonString);
				}
				// ReMenMDDJson holds destination names in the same order as the cached posts.
				String result = ConfigPreferences.getString(fragment.context,
						"ReMenMDDJson");
				// The preference is rewritten after every added name, so a lookup that fails
				// partway leaves a shorter list, which the next onPreExecute discards with the
				// post cache.
				if (result == null || fragment.position == 0) {
					for (int i = 0; i < fragment.asks.size(); i++) {
						int destinationID = fragment.asks.get(i)
								.getDestinationID();
						List<Destination> destinations = fragment.askService
								.listDestinationsById(fragment.getActivity(),
										"" + destinationID);
						if (destinations == null) {
							return null;
						}
						Destination destination = destinations.get(0);
						String DestinationName = destination
								.getDestinationName();
						fragment.askIds.add(DestinationName);
						String jsonDestinations = gson.toJson(fragment.askIds);
						ConfigPreferences.putString(fragment.context,
								"ReMenMDDJson", jsonDestinations);
						List<String> picList = fragment.asks.get(i).getPics();
						if (picList.size() > 0) {
							String pics = "";
							for (int j = 0; j < picList.size(); j++) {
								pics = pics + picList.get(j) + ",";
							}
							pics = pics.substring(0, pics.length() - 1);
							resizedPics = fragment.askService.cutImage(
									fragment.getActivity(), pics, width + "x"
											+ height);
							fragment.asks.get(i).getPics().clear();
							fragment.asks.get(i).getPics().addAll(resizedPics);
						}
					}
				} else {
					// Cached names are appended to askIds; only the pictures still need a server
					// call here.
					List<String> desAsk = gson.fromJson(result,
							new CachedStringListToken(this).getType());
					fragment.askIds.addAll(desAsk);
					for (int i = 0; i < fragment.asks.size(); i++) {
						List<String> picList = fragment.asks.get(i).getPics();
						if (picList.size() > 0) {
							String pics = "";
							for (int j = 0; j < picList.size(); j++) {
								pics = pics + picList.get(j) + ",";
							}
							pics = pics.substring(0, pics.length() - 1);
							resizedPics = fragment.askService.cutImage(
									fragment.getActivity(), pics, width + "x"
											+ height);
							gson.toJson(resizedPics);
							fragment.asks.get(i).getPics().clear();
							fragment.asks.get(i).getPics().addAll(resizedPics);
						}
					}
				}
			}

		} // 上拉加载更多帖子
		else {
			// The next page is kept in moreAsks until it is checked against posts already shown.
			if (fragment.position != 99) {
				fragment.moreAsks = fragment.askService.listAsksFiltered(
						fragment.getActivity(), "Replys/desc",
						fragment.pageParam, "0", fragment.keyword,
						fragment.lastKeyword, "10");
				if (fragment.moreAsks == null) {
					return null;
				}
				// Any ID already in asks, such as the server returning an earlier page again, sets
				// isFirstPage and stops the append; ReplySubmitTask resets the flag to false.
				for (Ask a : fragment.asks) {
					for (Ask d : fragment.moreAsks) {
						if (a.getID() == d.getID()) {
							fragment.isFirstPage = true;
							break;
						}
					}
				}
				if (fragment.moreAsks.size() > 0 && !fragment.isFirstPage) {
					// A null destination response returns before asks or askIds change.
					List<String> names = new ArrayList<String>();
					for (int i = 0; i < fragment.moreAsks.size(); i++) {
						int destinationID = fragment.moreAsks.get(i)
								.getDestinationID();
						List<Destination> destinations = fragment.askService
								.listDestinationsById(fragment.getActivity(),
										"" + destinationID);
						if (destinations == null) {
							return null;
						}
						Destination destination = destinations.get(0);
						String DestinationName = destination
								.getDestinationName();
						names.add(DestinationName);
					}
					// Appended only once every name is known, so askIds stays index-aligned with asks.
					fragment.askIds.addAll(fragment.askIds.size(), names);
					fragment.asks.addAll(fragment.asks.size(), fragment.moreAsks);
					// This loop covers every post, earlier pages included, so all of them pass
					// through cutImage again.
					for (int i = 0; i < fragment.asks.size(); i++) {
						List<String> picList = fragment.asks.get(i).getPics();
						if (picList.size() > 0) {
							String pics = "";
							for (int j = 0; j < picList.size(); j++) {
								pics = pics + picList.get(j) + ",";
							}
							pics = pics.substring(0, pics.length() - 1);
							List<String> resized = fragment.askService.cutImage(
									fragment.getActivity(), pics, width + "x"
											+ height);
							fragment.asks.get(i).getPics().clear();
							fragment.asks.get(i).getPics().addAll(resized);
						}
					}
				}
			} else {
				// After a reply the first page * 10 posts are fetched in one request, e.g. page 3
				// asks for 30 from page "1", so the list keeps as many posts as were loaded.
				int perPages = fragment.page * 10;
				fragment.asks = fragment.askService.listAsksFiltered(
						fragment.getActivity(), "Replys/desc", "1", "0",
						fragment.keyword, fragment.lastKeyword, "" + perPages);
				if (fragment.asks == null) {
					return null;
				}
				for (int i = 0; i < fragment.asks.size(); i++) {
					int destinationID = fragment.asks.get(i)
							.getDestinationID();
					List<Destination> destinations = fragment.askService
							.listDestinationsById(fragment.getActivity(), ""
									+ destinationID);
					if (destinations == null) {
						return null;
					}
					Destination destination = destinations.get(0);
					String DestinationName = destination
							.getDestinationName();
					fragment.askIds.add(DestinationName);
					List<String> picList = fragment.asks.get(i).getPics();
					if (picList.size() > 0) {
						String pics = "";
						for (int j = 0; j < picList.size(); j++) {
							pics = pics + picList.get(j) + ",";
						}
						pics = pics.substring(0, pics.length() - 1);
						List<String> resized = fragment.askService.cutImage(
								fragment.getActivity(), pics, width + "x"
										+ height);
						fragment.asks.get(i).getPics().clear();
						fragment.asks.get(i).getPics().addAll(resized);
					}
				}
			}
		}
		// showResult reads fragment.asks directly and only passes this value on to
		// super.onPostExecute.
		return fragment.asks;
	}

	// 将结果显示在界面上
	protected void showResult(List<Ask> result) {
		// A null or empty asks shows emptyLayout; a failed load-more still has the earlier posts
		// in asks and takes this first branch.
		if (fragment.asks != null && !(fragment.asks.size() <= 0)) {
			fragment.emptyLayout.setVisibility(View.GONE);
			if (fragment.page == 1 || (fragment.moreAsks != null
					&& fragment.asks.size() > 0)) {
				if (!(fragment.asks.size() > 0)){
					Toast.makeText(fragment.getActivity(),
							"亲,这里暂时还没有人提问哦。", Toast.LENGTH_SHORT).show();
				}
				// Reply reloads and later pages notify the adapter already attached; a plain first
				// page attaches it, which also returns the list to the top.
				if (fragment.position == 99 || fragment.page != 1) {
					fragment.askAdapter.notifyDataSetChanged();
				} else {
					fragment.listView.setAdapter(fragment.askAdapter);
				}
				fragment.listView.onRefreshComplete();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				fragment.noMoreData = true;
				super.onPostExecute(result);
				return;
			} else {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				fragment.listView.onRefreshComplete();
			}
		} else {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			fragment.listView.onRefreshComplete();
			fragment.emptyLayout.setVisibility(View.VISIBLE);
			return;
		}
	}

	@Override
	protected List<Ask> doInBackground(Void... arg0) {
		return loadAsks(arg0);
	}

	@Override
	protected void onPostExecute(List<Ask> result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		gson = new Gson();
		// 用于判断缓存目的地和主题帖是否对应
		String result3 = ConfigPreferences.getString(fragment.getActivity(),
				"ReMenJson");
		String result = ConfigPreferences.getString(fragment.context,
				"ReMenMDDJson");
		List<String> desAsk;
		List<Ask> asks2;
		// Both cache entries are only used together: if 10 cached posts have 7 cached names, both
		// keys are removed so the next load fetches again.
		if (result3 != null && result != null) {
			desAsk = gson.fromJson(result, new StringListToken(this).getType());
			asks2 = gson.fromJson(result3, new AskListToken2(this).getType());
			if (desAsk.size() != asks2.size()) {
				ConfigPreferences.remove(fragment.context, "ReMenMDDJson");
				ConfigPreferences.remove(fragment.context, "ReMenJson");
			}
		}
		// The cast requires the fragment to be hosted in MainActivity; otherwise it throws
		// ClassCastException.
		MainActivity mainActivity = (MainActivity) fragment.getActivity();
		String destinationId = mainActivity.getMudiId();
		// The pack ID wins; the mudi ID is used only when the pack ID is null.
		String uninstallDestinationID = mainActivity.getPackId();
		if (uninstallDestinationID == null) {
			uninstallDestinationID = destinationId;
		}
		if (uninstallDestinationID != null) {
			// "0" clears both keywords; any other value becomes keyword.
			if ("0".equals(uninstallDestinationID)) {
				fragment.keyword = null;
				fragment.lastKeyword = null;
			} else {
				if (uninstallDestinationID != null || !"0"
						.equals(uninstallDestinationID)) {
					fragment.keyword = uninstallDestinationID;
				}
			}
		}
		String uninstallTypeID = mainActivity.getFeiLeiId();
		// Category "1" clears both keywords, including one just set from the destination ID; other
		// values become lastKeyword.
		if (uninstallTypeID != null) {
			fragment.loadingMore = true;
			if ("1".equals(uninstallTypeID)) {
				fragment.keyword = null;
				fragment.lastKeyword = null;
			} else {
				if (uninstallTypeID != null || !"1"
						.equals(uninstallTypeID)) {
					fragment.lastKeyword = uninstallTypeID;
				}
			}
		}
		// loadingMore is true whenever either ID is non-null, even "0" or "1", so loadAsks then
		// takes the filtered path and skips the cache.
		if ((uninstallDestinationID == null)
				&& (uninstallTypeID == null)) {
			fragment.loadingMore = false;
		} else {
			fragment.loadingMore = true;
		}
		// The loading dialog shows only on the fragment's first load, as pageStart goes from 0 to
		// 1.
		if (fragment.pageStart == 0) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(fragment
					.getActivity());
			fragment.pageStart++;
		}
	}
}
