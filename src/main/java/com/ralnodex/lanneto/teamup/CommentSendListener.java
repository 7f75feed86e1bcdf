/*
 * AsyncTask that loads Ask items for CommentActivityRetryListener and writes the results straight
 * into the owner's fields. onPreExecute runs on the UI thread; it checks that the two JSON caches
 * agree and reads the filter IDs from MainActivity. loadAsks runs in the background and picks one
 * of four paths: a filtered first page, an unfiltered first page that may come from the caches, an
 * appended later page, or a full reload. Each path looks up one destination name per Ask and
 * replaces picture URLs with resized ones. showAsks then attaches or refreshes the adapter and
 * ends the refresh gesture, reading owner.asks rather than its argument.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.google.gson.Gson;
import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.activity.MainActivity;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ConfigPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CommentSendListener extends AsyncTask<Void, Void, List<Ask>> {
	private Gson gson;
	/**
	 * Holds the most recent cutImage result, reused for each Ask in turn.
	 */
	private List<String> pictUrls;
	final CommentActivityRetryListener owner;

	CommentSendListener(CommentActivityRetryListener listener) {
		super();
		this.owner = listener;
	}

	/**
	 * Chooses a path from pageIndex and loadMode: page 1 with loadMode not 99 loads the first
	 * page, a later page with loadMode not 99 appends, and loadMode 99 reloads everything; returns
	 * owner.asks, or null as soon as a fetch or destination lookup returns null.
	 */
	protected List<Ask> loadAsks(Void[] params) {
		// Thumbnail size for cutImage in pixels, sent as "WxH"; at density 2.0 this is "200x140".
		int cutImageWidth = CommentActivityRetryListener.dipToPx(owner.getActivity(), 100.0F);
		int cutImageHeight = CommentActivityRetryListener.dipToPx(owner.getActivity(), 70.0F);
		this.gson = new Gson();
		owner.dataLoader = new ApiService();
		if ((owner.pageIndex == 1)
				&& (owner.loadMode != 99)) {
			String Asks = ConfigPreferences.getString(
					owner.context, "ZuiXingJson");
			// With a filter the first page always comes from the network and is never written to
			// the caches.
			if (owner.hasFilter) {
				owner.asks = owner.dataLoader.listAsksFiltered(owner.getActivity(), "id/desc",
						owner.pageNumber, "0", owner.categoryId,
						owner.subCategoryId, "10");
				if (owner.asks != null) {
					for (int a = 0; a < owner.asks.size(); a++) {
						// One failed destination lookup aborts the whole load with null, leaving
						// destinationNames holding only the names found so far.
						int askID = owner.asks.get(a).getDestinationID();
						List<Destination> Destinations = owner.dataLoader
								.listDestinationsById(owner.getActivity(),
										"" + askID);
						if (Destinations != null) {
							String Destination = Destinations.get(0)
									.getDestinationName();
							owner.destinationNames.add(Destination);
						} else
							return null;
						List<String> pictures = owner.asks.get(a).getPics();
						// Joins the URLs with commas for a single cutImage call and drops the
						// trailing comma: ["a","b"] becomes "a,b," and then "a,b".
						if (pictures.size() > 0) {
							String picturesStr = "";
							for (int i = 0; i < pictures.size(); i++) {
								picturesStr += pictures.get(i);
								picturesStr += ",";
							}
							picturesStr = picturesStr.substring(0,
									picturesStr.length() - 1);
							pictUrls = owner.dataLoader.cutImage(
									owner.getActivity(), picturesStr,
									cutImageWidth + "x" + cutImageHeight);
							// Replaces the picture URLs inside the Ask's own list rather than
							// swapping in a new list.
							owner.asks.get(a).getPics().clear();
							owner.asks.get(a).getPics().addAll(pictUrls);
						}
					}
				} else
					return null;
			} else {
				// Unfiltered first page: it comes from the network when there is no cached JSON or
				// after a pull-down (loadMode 0), and each network result is saved under
				// "ZuiXingJson".
				if ((Asks == null)
						|| (owner.loadMode == 0)) {
					owner.asks = owner.dataLoader.listAsksFiltered(
							owner.getActivity(), "id/desc", owner.pageNumber, "0",
							owner.categoryId, owner.subCategoryId, "10");
					if (owner.asks != null) {
						String AsksStr = gson.toJson(owner.asks);
						ConfigPreferences.putString(
								owner.context, "ZuiXingJson", AsksStr);
					} else
						return null;
				} else {
					// Otherwise the Ask list is rebuilt from the cached JSON.
					owner.asks = ((List) this.gson.fromJson(Asks,
							new CommentItemAdapter(this).getType()));
				}
				String receBack = ConfigPreferences.getString(
						owner.context, "ZuiXinMDDJson");
				// Names are looked up again under the same conditions; otherwise they come from
				// "ZuiXinMDDJson".
				if ((receBack == null)
						|| (owner.loadMode == 0)) {
					for (int i = 0; i < owner.asks.size(); i++) {
						int askID = owner.asks.get(i).getDestinationID();
						List<Destination> Destinations = owner.dataLoader
								.listDestinationsById(owner.getActivity(),
										"" + askID);
						if (Destinations != null) {
							String Destination = Destinations.get(0)
									.getDestinationName();

							owner.destinationNames.add(Destination);
							// The whole names list is rewritten to the cache after each lookup, so
							// the cached list grows by one entry per Ask.
							String receBackStr = this.gson
									.toJson(owner.destinationNames);
							ConfigPreferences.putString(
									owner.context, "ZuiXinMDDJson",
									receBackStr);
							List<String> pictures = owner.asks.get(i)
									.getPics();
							if (pictures.size() > 0) {
								String picturesStr = "";
								for (int j = 0; j < pictures.size(); j++) {
									picturesStr += pictures.get(j);
									picturesStr += ",";
								}
								picturesStr = picturesStr.substring(0,
										picturesStr.length() - 1);

								pictUrls = owner.dataLoader
										.cutImage(owner.getActivity(),
												picturesStr,
												cutImageWidth
														+ "x"
														+ cutImageHeight);

								String pictUrlsStr = this.gson
										.toJson(pictUrls);
								// This key is overwritten for every Ask, so it ends up holding
								// only the last Ask's resized URLs.
								ConfigPreferences.putString(
										owner.context, "ZuiXinimageCut",
										pictUrlsStr);
								owner.asks.get(i).getPics().clear();
								owner.asks.get(i).getPics()
										.addAll(pictUrls);
							}
						} else
							return null;
					}
				} else {
					// Cached names are appended, but the pictures are still resized through the
					// network on every run.
					List<String> MDDstrList = (List) this.gson.fromJson(
							receBack, new StringListTypeToken2(this).getType());
					owner.destinationNames.addAll(MDDstrList);
					for (int i = 0; i < owner.asks.size(); i++) {
						List<String> pictures = owner.asks.get(i)
								.getPics();
						if (pictures.size() > 0) {
							String picturesStr = "";
							for (int j = 0; j < pictures.size(); j++) {
								picturesStr += pictures.get(j);
								picturesStr += ",";
							}
							picturesStr = picturesStr.substring(0,
									picturesStr.length() - 1);
							pictUrls = owner.dataLoader.cutImage(
									owner.getActivity(), picturesStr,
									cutImageWidth + "x" + cutImageHeight);

							this.gson.toJson(pictUrls);
							owner.asks.get(i).getPics().clear();
							owner.asks.get(i).getPics()
									.addAll(pictUrls);
						}
					}
				}
			}
		} else if (owner.loadMode != 99) {
			// Append path: fetches pageNumber and merges it into asks only if it passes the
			// duplicate check.
			owner.newAsks = owner.dataLoader.listAsksFiltered(owner.getActivity(),
					"id/desc", owner.pageNumber, "0", owner.categoryId,
					owner.subCategoryId, "10");
			if (owner.newAsks != null) {
				// Compares every existing ID with every new ID (10 by 10 is up to 100 checks); any
				// single match flags the page, and the break leaves only the inner loop.
				Iterator<Ask> askIterator = owner.asks.iterator();
				while (askIterator.hasNext()) {
					Ask aArt = askIterator.next();
					Iterator<Ask> newAskIterator = owner.newAsks
							.iterator();
					while (newAskIterator.hasNext()) {
						Ask aArt2 = newAskIterator.next();
						if (aArt.getID() == aArt2.getID()) {
							owner.hasDuplicates = true;
							break;
						}
					}
				}

				// An overlapping or empty page is dropped whole, so showAsks sees newAsks
				// unchanged in asks.
				if ((owner.newAsks.size() > 0) && (!owner.hasDuplicates)) {
					// Names are gathered first and both lists appended together, in the same order,
					// so a failed lookup leaves them aligned.
					List<String> names = new ArrayList<String>();
					for (int i = 0; i < owner.newAsks.size(); i++) {
						int destinationID = owner.newAsks.get(i)
								.getDestinationID();
						List<Destination> destinations = owner.dataLoader
								.listDestinationsById(owner.getActivity(),
										"" + destinationID);
						if (destinations == null)
							return null;

						String destinationStr = destinations
								.get(0).getDestinationName();
						names.add(destinationStr);
					}
					owner.destinationNames.addAll(owner.destinationNames.size(), names);
					owner.asks.addAll(owner.asks.size(), owner.newAsks);
					// This loop runs over the whole merged list, so the earlier rows'
					// already-resized URLs are passed to cutImage again.
					for (int i = 0; i < owner.asks.size(); i++) {
						List<String> pictures = owner.asks.get(i)
								.getPics();
						if (pictures.size() > 0) {
							String picturesStr = "";
							for (int j = 0; j < pictures.size(); j++) {
								picturesStr += pictures.get(j);
								picturesStr += ",";
							}
							picturesStr = picturesStr.substring(0,
									picturesStr.length() - 1);
							pictUrls = owner.dataLoader.cutImage(
									owner.getActivity(), picturesStr,
									cutImageWidth + "x" + cutImageHeight);
							owner.asks.get(i).getPics().clear();
							owner.asks.get(i).getPics()
									.addAll(pictUrls);
						}
					}
				}
			} else
				return null;
		} else {
			// 一次重新加载前 pageIndex 页的全部数据
			int maxLength = owner.pageIndex * 10;
			// A single request replaces asks; with pageIndex 3 it sends page "1" with size "30".
			// Names are appended to destinationNames, which this branch does not clear.
			owner.asks = owner.dataLoader.listAsksFiltered(owner.getActivity(), "id/desc",
					"1", "0", owner.categoryId, owner.subCategoryId,
					maxLength + "");
			if (owner.asks != null) {
				for (int a = 0; a < owner.asks.size(); a++) {
					int askID = owner.asks.get(a).getDestinationID();
					List<Destination> Destinations = owner.dataLoader
							.listDestinationsById(owner.getActivity(),
									"" + askID);
					if (Destinations == null)
						return null;
					String Destination = Destinations.get(0)
							.getDestinationName();
					owner.destinationNames.add(Destination);
					List<String> pictures = owner.asks.get(a).getPics();
					if (pictures.size() > 0) {
						String picturesStr = "";
						for (int i = 0; i < pictures.size(); i++) {
							picturesStr += pictures.get(i);
							picturesStr += ",";
						}
						picturesStr = picturesStr.substring(0,
								picturesStr.length() - 1);

						pictUrls = owner.dataLoader.cutImage(
								owner.getActivity(), picturesStr,
								cutImageWidth + "x" + cutImageHeight);
						owner.asks.get(a).getPics().clear();
						owner.asks.get(a).getPics().addAll(pictUrls);
					}
				}
			} else
				return null;
		}
		return owner.asks;
	}

	/**
	 * An empty or null asks shows the empty view; a page-1 load (loadMode not 99) attaches the
	 * adapter afresh, and other loads with data only notify it. Every path ends the refresh
	 * gesture.
	 */
	protected void showAsks(List<Ask> result) {
		if ((owner.asks != null) && (owner.asks.size() > 0)) {
			owner.emptyView.setVisibility(View.GONE);
			// If a later page brought no items, only the gesture is ended and dataLoaded stays as
			// it was.
			if ((owner.pageIndex == 1)
					|| ((owner.newAsks != null) && (owner.newAsks.size() > 0))) {
				if ((owner.loadMode != 99)
						&& (owner.pageIndex == 1)) {
					owner.listView.setAdapter(owner.adapter);
				} else {
					owner.adapter.notifyDataSetChanged();
				}
				owner.listView.onRefreshComplete();
				owner.dataLoaded = true;
				super.onPostExecute(result);
			} else {
				owner.listView.onRefreshComplete();
			}
		} else {
			owner.listView.onRefreshComplete();
			owner.emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected List<Ask> doInBackground(Void[] params) {
		return loadAsks(params);
	}

	@Override
	protected void onPostExecute(List<Ask> result) {
		showAsks(result);
	}

	@Override
	protected void onPreExecute() {
		this.gson = new Gson();
		String Asks = ConfigPreferences.getString(
				owner.getActivity(), "ZuiXingJson");
		String receBack = ConfigPreferences.getString(
				owner.context, "ZuiXinMDDJson");
		// When both caches exist, a count mismatch (for example 10 asks but 7 names) clears both,
		// so the next first-page load fetches from the network instead of pairing lists of
		// different lengths.
		if ((Asks != null) && (receBack != null)) {
			List<String> receBackList = (List) this.gson.fromJson(receBack,
					new CommentRefreshListener(this).getType());
			List<Ask> askList = (List) this.gson.fromJson(Asks,
					new CommentDataHandler(this).getType());
			// 缓存的问答与目的地条数不一致时清除两份缓存
			if (receBackList.size() != askList.size()) {
				ConfigPreferences.remove(
						owner.context, "ZuiXingJson");
				ConfigPreferences.remove(owner.context, "ZuiXinMDDJson");
			}
		}
		// The host Activity must be a MainActivity, or this cast throws.
		MainActivity listener = (MainActivity) owner.getActivity();
		String mudiType = listener.getMudiId();
		String packType = listener.getPackId();
		// A non-null pack ID takes the place of the mudi ID.
		if (packType != null)
			mudiType = packType;
		if (mudiType != null) {
			// "0" clears both filter IDs; any other non-null value becomes categoryId.
			if ("0".equals(mudiType)) {
				owner.categoryId = null;
				owner.subCategoryId = null;
			} else if ((mudiType != null)
					|| (!"0".equals(mudiType))) {
				owner.categoryId = mudiType;
			}
		}

		String feileiType = listener.getFeiLeiId();
		if (feileiType != null) {
			owner.hasFilter = true;
			// "1" clears both filter IDs; any other non-null value becomes subCategoryId.
			if ("1".equals(feileiType)) {
				owner.categoryId = null;
				owner.subCategoryId = null;
			} else if ((feileiType != null)
					|| (!"1".equals(feileiType)))
				owner.subCategoryId = feileiType;
		}
		// Either ID being non-null sets hasFilter: mudiType "0" with feileiType null gives no
		// category IDs but still hasFilter true, so loadAsks takes the filtered, uncached path.
		if ((mudiType == null) && (feileiType == null))
			owner.hasFilter = false;
		else
			owner.hasFilter = true;
	}
}
