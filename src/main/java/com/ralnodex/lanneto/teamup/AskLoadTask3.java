/*
 * Fills the fragment's asks and its parallel list of destination names from the ask service.
 * onPreExecute reads the selection from MainActivity into keyword, extraKey and loaded, and drops
 * cached JSON whose ask and name counts disagree. doInBackground takes one of three paths: a first
 * page, either fetched or rebuilt from the "GSSJson" and "GSSMDDJson" preferences; a later page
 * fetched into allAsks; or, after a reply (replyState 99), one request for every page loaded so
 * far. onPostExecute hands off to showAsks, which on the UI thread either replaces the names and
 * resets the adapter or appends the new page.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads a page of asks into the owner on a worker thread. Each ask's picture URLs are swapped for
 * cut copies, and owner.replyTexts gets one destination name per ask in the same order; the names
 * and a later page are put in on the UI thread, where the adapter reads them.
 */
class AskLoadTask3 extends AsyncTask<Void, Void, List<Ask>> {
	/**
	 * The fragment whose fields serve as both this task's inputs and its outputs.
	 */
	final WendaListFragment owner;

	AskLoadTask3(WendaListFragment searchRetryListener) {
		owner = searchRetryListener;
	}

	private Gson gson;
	/**
	 * Holds the latest cutImage result and is reused for each ask in turn.
	 */
	private List<String> cutPics;
	// The destination names this load found. A first page's or a reload's replace replyTexts, a
	// later page's are appended with the page when appendPage is set.
	private final List<String> pageNames = new ArrayList<String>();
	/**
	 * Set only when a later page came back non-empty and shared no ID with the asks already shown.
	 */
	private boolean appendPage;

	@Override
	protected List<Ask> doInBackground(Void... params) {
		// The 100 by 70 dp thumbnail size, converted through the fragment's helper and sent to
		// cutImage as a "widthxheight" string.
		int cutWidth = WendaListFragment.dpToPx(owner.getActivity(), 100);
		int cutHeight = WendaListFragment.dpToPx(owner.getActivity(), 70);
		gson = new Gson();
		// A new service is made on each run and kept on the owner, where ReplyPostTask reuses it
		// to post replies.
		owner.askApi = new ApiService();
		// The first-page path, unless a reply has just been posted.
		if (owner.pageIndex == 1 && owner.replyState != 99) {
			String jsonString = ConfigPreferences.getString(owner.appContext,
					"GSSJson");
			// loaded is set in onPreExecute when a pack or category id is selected, and such a
			// filtered list always bypasses the cache.
			if (owner.loaded) {
				owner.asks = owner.askApi.listAsksFiltered(
						owner.getActivity(), "Rewards/desc",
						owner.pageText, "0", owner.keyword,
						owner.extraKey, "10");
				if (owner.asks == null)
					return null;
				// Each ask gets its own destination lookup; a null result ends the task with null,
				// leaving pageNames partial, which replaceNames then ignores.
				for (int i = 0; i < owner.asks.size(); i++) {
					int id = owner.asks.get(i).getDestinationID();
					List<Destination> dest = owner.askApi
							.listDestinationsById(owner.getActivity(), id + "");
					if (dest == null) {
						return null;
					}
					// Only the first destination's name is kept for each ask.
					String name = dest.get(0).getDestinationName();
					pageNames.add(name);
					List<String> oldPics = owner.asks.get(i).getPics();
					// The picture URLs are joined with commas and the trailing comma dropped, so
					// ["a","b"] becomes "a,b", giving one cutImage call per ask with pictures.
					if (oldPics.size() > 0) {
						String imageUrls = "";
						for (int j = 0; j < oldPics.size(); j++) {
							imageUrls += oldPics.get(j) + ",";
						}
						imageUrls = imageUrls.substring(0,
								imageUrls.length() - 1);
						cutPics = owner.askApi.cutImage(owner.getActivity(),
								imageUrls, cutWidth + "x" + cutHeight);
						// The cut URLs are written into the ask's existing picture list rather
						// than a new one.
						owner.asks.get(i).getPics().clear();
						owner.asks.get(i).getPics().addAll(cutPics);
					}
				}
			} else {
				// Cached asks are used only when replyState is nonzero; when it is 0, the page is
				// fetched and cached.
				if (jsonString != null && owner.replyState != 0) {
					// A TypeToken subclass carries the List<Ask> element type, which Gson needs to
					// rebuild the typed list.
					Type type = new SearchMoreListener(AskLoadTask3.this)
							.getType();
					owner.asks = gson.fromJson(jsonString, type);
				} else {
					owner.asks = owner.askApi.listAsksFiltered(
							owner.getActivity(), "Rewards/desc",
							owner.pageText, "0", owner.keyword,
							owner.extraKey, "10");
					if (owner.asks == null)
						return null;
					// The cache is written before pictures are cut, so it holds the full-size
					// URLs; this is why the cached path below cuts them again.
					String string = gson.toJson(owner.asks);
					ConfigPreferences.putString(owner.appContext, "GSSJson",
							string);
				}
				String replyTextsJson = ConfigPreferences.getString(
						owner.appContext, "GSSMDDJson");
				// Cached names follow the same condition as the cached asks, and onPreExecute has
				// already discarded both if their counts differ.
				if (replyTextsJson != null && owner.replyState != 0) {
					Type type1 = new SearchLoadTask(AskLoadTask3.this)
							.getType();
					List<String> listFromJson = gson.fromJson(replyTextsJson,
							type1);
					pageNames.addAll(listFromJson);
					for (int i = 0; i < owner.asks.size(); i++) {
						List<String> oldPics = owner.asks.get(i).getPics();
						if (oldPics.size() > 0) {
							String imageUrls = "";
							for (int j = 0; j < oldPics.size(); j++) {
								imageUrls += oldPics.get(j) + ",";
							}
							imageUrls = imageUrls.substring(0,
									imageUrls.length() - 1);
							cutPics = owner.askApi.cutImage(
									owner.getActivity(), imageUrls, cutWidth
											+ "x" + cutHeight);
							String jsonString0 = gson.toJson(cutPics);
							owner.asks.get(i).getPics().clear();
							owner.asks.get(i).getPics().addAll(cutPics);
						}
					}
				} else {
					// The name cache is rewritten after every lookup, so an abort partway through
					// leaves fewer names than cached asks, and the next onPreExecute drops both
					// caches.
					for (int i = 0; i < owner.asks.size(); i++) {
						int id = owner.asks.get(i).getDestinationID();
						List<Destination> dest = owner.askApi
								.listDestinationsById(owner.getActivity(), id
										+ "");
						if (dest == null) {
							return null;
						}
						String name = dest.get(0).getDestinationName();
						pageNames.add(name);
						String string = gson.toJson(pageNames);
						ConfigPreferences.putString(owner.appContext,
								"GSSMDDJson", string);
						List<String> oldPics = owner.asks.get(i).getPics();
						if (oldPics.size() > 0) {
							String imageUrls = "";
							for (int j = 0; j < oldPics.size(); j++) {
								imageUrls += oldPics.get(j) + ",";
							}
							imageUrls = imageUrls.substring(0,
									imageUrls.length() - 1);
							cutPics = owner.askApi.cutImage(owner.appContext,
									imageUrls, cutWidth + "x" + cutHeight);
							String jsonString0 = gson.toJson(cutPics);
							// Each ask with pictures overwrites this key, so it ends up holding
							// the last such ask's cut list.
							ConfigPreferences.putString(owner.appContext,
									"GSSimageCut", jsonString0);
							owner.asks.get(i).getPics().clear();
							owner.asks.get(i).getPics().addAll(cutPics);
						}
					}
				}
			}
		} else {
			// Later-page path.
			if (owner.replyState != 99) {
				// The new page goes into allAsks, leaving the shown asks untouched until showAsks
				// appends it on the UI thread.
				owner.allAsks = owner.askApi.listAsksFiltered(
						owner.getActivity(), "Rewards/desc",
						owner.pageText, "0", owner.keyword,
						owner.extraKey, "10");
				if (owner.allAsks == null)
					return null;
				// If any new ask's ID is already shown, for example when the server returns the
				// same page again, refreshing is set and the page isn't appended.
				for (Ask a : owner.asks) {
					for (Ask al : owner.allAsks) {
						if (a.getID() == al.getID()) {
							owner.refreshing = true;
							break;
						}
					}
				}
				// An empty page or an overlapping one gathers no names and leaves appendPage
				// false.
				if (owner.allAsks.size() > 0 && !owner.refreshing) {
					List<String> names = new ArrayList<String>();
					for (int i = 0; i < owner.allAsks.size(); i++) {
						int id = owner.allAsks.get(i).getDestinationID();
						List<Destination> dest = owner.askApi
								.listDestinationsById(owner.getActivity(), id
										+ "");
						if (dest == null) {
							return null;
						}
						String name = dest.get(0).getDestinationName();
						names.add(name);
					}
					// The page and its names are appended in showAsks, on the UI thread.
					pageNames.addAll(names);
					appendPage = true;
					// Covers the new page's asks; the shown ones were cut when their page loaded.
					for (int i = 0; i < owner.allAsks.size(); i++) {
						List<String> oldPics = owner.allAsks.get(i).getPics();
						if (oldPics.size() > 0) {
							String imageUrls = "";
							for (int j = 0; j < oldPics.size(); j++) {
								imageUrls += oldPics.get(j) + ",";
							}
							imageUrls = imageUrls.substring(0,
									imageUrls.length() - 1);
							List<String> cutPics2 = owner.askApi.cutImage(
									owner.getActivity(), imageUrls, cutWidth
											+ "x" + cutHeight);
							owner.allAsks.get(i).getPics().clear();
							owner.allAsks.get(i).getPics().addAll(cutPics2);
						}
					}
				}
			} else {
				// After a reply, every page loaded so far is fetched at once: with pageIndex 3,
				// this asks for page "1" with size "30", so reply counts refresh across the whole
				// list.
				int count = owner.pageIndex * 10;
				owner.asks = owner.askApi.listAsksFiltered(owner.getActivity(),
						"Rewards/desc", "1", "0", owner.keyword,
						owner.extraKey, count + "");
				if (owner.asks == null)
					return null;
				for (int i = 0; i < owner.asks.size(); i++) {
					int id = owner.asks.get(i).getDestinationID();
					List<Destination> dest = owner.askApi
							.listDestinationsById(owner.getActivity(), id + "");
					if (dest == null) {
						return null;
					}
					String name = dest.get(0).getDestinationName();
					pageNames.add(name);
					List<String> oldPics = owner.asks.get(i).getPics();
					if (oldPics.size() > 0) {
						String imageUrls = "";
						for (int j = 0; j < oldPics.size(); j++) {
							imageUrls += oldPics.get(j) + ",";
						}
						imageUrls = imageUrls.substring(0,
								imageUrls.length() - 1);
						List<String> cutPics2 = owner.askApi.cutImage(
								owner.getActivity(), imageUrls, cutWidth + "x"
										+ cutHeight);
						owner.asks.get(i).getPics().clear();
						owner.asks.get(i).getPics().addAll(cutPics2);
					}
				}
			}
		}
		// On the later-page path this is still the previously shown list; showAsks reads the
		// owner's fields to find the new page.
		return owner.asks;
	}

	/**
	 * Runs on the UI thread and is the only place where a later page is merged into the lists the
	 * adapter reads.
	 */
	protected void showAsks(List<Ask> asks0) {
		// When no asks are loaded, the empty view is shown and the pull-to-refresh indicator is
		// stopped.
		if (owner.asks == null || owner.asks.size() <= 0) {
			owner.listView.onRefreshComplete();
			owner.emptyView.setVisibility(View.VISIBLE);
		} else {
			owner.emptyView.setVisibility(View.GONE);
			// An update is applied for a first page, or for any path where allAsks holds a
			// non-empty page.
			if (owner.pageIndex == 1
					|| (owner.allAsks != null && owner.allAsks.size() > 0)) {

				if (owner.replyState != 99) {
					if (owner.pageIndex == 1) {
						replaceNames(asks0);
						// The adapter is set again on a first page so the list starts from the top
						// with the new data.
						owner.listView.setAdapter(owner.adapter);
					} else {
						if (appendPage) {
							// Names and asks are appended together so that a name's index stays
							// the same as its ask's index for the adapter.
							owner.replyTexts.addAll(owner.replyTexts.size(), pageNames);
							owner.asks.addAll(owner.asks.size(), owner.allAsks);
						}
						owner.adapter.notifyDataSetChanged();
					}
				} else {
					// The after-reply reload replaces all names, since it refetched every ask.
					replaceNames(asks0);
					owner.adapter.notifyDataSetChanged();
				}
				owner.listView.onRefreshComplete();
				// Marks that a load has finished and updated the list.
				owner.loading = true;
				super.onPostExecute(asks0);
			} else {
				owner.listView.onRefreshComplete();
			}
		}
	}

	/** A load that ended early found only some names, so the old ones are kept. */
	private void replaceNames(List<Ask> asks0) {
		if (asks0 != null) {
			// The list is cleared before the add so that replyTexts ends up equal to this load's
			// names.
			owner.replyTexts.clear();
			owner.replyTexts.addAll(pageNames);
		}
	}

	/**
	 * Delegates so the UI update lives in showAsks.
	 */
	protected void onPostExecute(List<Ask> result) {
		showAsks(result);
	}

	@Override
	protected void onPreExecute() {
		// A fresh Gson instance is needed here because onPreExecute runs before doInBackground
		// creates one.
		gson = new Gson();
		String savedJson = ConfigPreferences.getString(owner.getActivity(),
				"GSSJson");
		String savedReplyTexts = ConfigPreferences.getString(owner.appContext,
				"GSSMDDJson");
		// Drop both caches when the cached asks and destination names no longer match up
		if (savedJson != null && savedReplyTexts != null) {
			Type type = new SearchClearListener(AskLoadTask3.this).getType();
			List<String> editTextReponseList = gson.fromJson(savedReplyTexts,
					type);
			Type type1 = new SearchBackListener(AskLoadTask3.this)
					.getType();
			List<Ask> editReponseAskList = gson
					.fromJson(savedJson, type1);
			// A count mismatch means the names no longer line up with the asks, so both caches are
			// removed and the next first page refetches them.
			if (editTextReponseList.size() != editReponseAskList.size()) {
				ConfigPreferences.remove(owner.appContext, "GSSJson");
				ConfigPreferences.remove(owner.appContext, "GSSMDDJson");
			}
		}
		// The fragment must be hosted by MainActivity, since the selected ids are read from it.
		MainActivity searchActivity = (MainActivity) owner.getActivity();
		String mutid = searchActivity.getMudiId();
		String packId = searchActivity.getPackId();
		// The pack id takes precedence, and the mudi id is used only when no pack id is set.
		if (packId == null) {
			packId = mutid;
		}
		if (packId != null) {
			// "0" clears both filters; any other value becomes the keyword.
			if ("0".equals(packId)) {
				owner.keyword = null;
				owner.extraKey = null;
			} else {
				if (packId != null || !"0".equals(packId)) {
					owner.keyword = packId;
				}
			}
		}
		String feiLeiId = searchActivity.getFeiLeiId();
		if (feiLeiId != null) {
			owner.loaded = true;
			// "1" clears both filters, including a keyword set just above: pack "5" with category
			// "1" ends up with no keyword.
			if ("1".equals(feiLeiId)) {
				owner.keyword = null;
				owner.extraKey = null;
			} else {
				if (feiLeiId != null || !"1".equals(feiLeiId)) {
					owner.extraKey = feiLeiId;
				}
			}
		}
		// loaded ends up true exactly when either id was selected, which steers doInBackground
		// away from the cache.
		if (packId != null || feiLeiId != null) {
			owner.loaded = true;
		} else {
			owner.loaded = false;
		}
	}
}
