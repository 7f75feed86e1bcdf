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
import java.util.List;

/**
 * Raw AsyncTask whose typed work lives in loadAsks and showAsks. The background phase mutates
 * fragment fields directly.
 */
class AskLoadTask4 extends AsyncTask {
	final WendaListFragment2 fragment;
	private Gson gson;
	private List<String> croppedPics;

	AskLoadTask4(WendaListFragment2 fragment) {
		this.fragment = fragment;
	}

	protected List<Ask> loadAsks(Void... params) {
		// Thumbnails are cropped to 100x70 dp. At density 2 this sends "200x140" to cutImage.
		int width = WendaListFragment2.dp2px(fragment.getActivity(), 100);
		int height = WendaListFragment2.dp2px(fragment.getActivity(), 70);
		gson = new Gson();

		// Also read by WendaDetailOpener.
		fragment.dataService = new ApiService();
		if (fragment.pageIndex == 1 && fragment.loadMode != 99) {
			String DJJJson = ConfigPreferences.getString(fragment.appContext,
					"DJJJson");
			// The filtered path never reads or writes the JSON caches.
			if (fragment.hasFilter) {
				fragment.asks = fragment.dataService.listAsksFiltered(
						fragment.getActivity(),
						"Browsers/desc", fragment.pageParam, "0", fragment.cityId,
						fragment.categoryId, "10");
				if (fragment.asks == null) {
					return null;
				}

				// Names are appended in ask order, so destinationNames index i pairs with asks
				// index i.
				for (int i = 0; i < fragment.asks.size(); i++) {
					int did = fragment.asks.get(i)
							.getDestinationID();
					List<Destination> destinations = fragment.dataService
							.listDestinationsById(fragment.getActivity(),
									did + "");
					// Any failed lookup aborts the whole load with null.
					if (destinations == null) {
						return null;
					}
					String destinationName = destinations.get(0)
							.getDestinationName();
					fragment.destinationNames.add(destinationName);
					List<String> cPics = fragment.asks.get(i).getPics();
					if (cPics.size() > 0) {
						// Joins the pics with commas, e.g. ["a","b"] becomes "a,b," and then
						// "a,b". The size > 0 check guarantees there is a trailing comma to trim.
						String urlspic = "";
						for (int j = 0; j < cPics.size(); j++) {

							urlspic = urlspic + cPics.get(j) + ",";

						}
						String urlspicS = urlspic.substring(0,
								urlspic.length() - 1);
						croppedPics = fragment.dataService.cutImage(
								fragment.getActivity(), urlspicS,
								width + "x" + height);
						// The URLs are replaced in place, so getPics must return a mutable list.
						fragment.asks.get(i).getPics().clear();
						fragment.asks.get(i).getPics().addAll(croppedPics);
					}
				}

			} else {
				List<Ask> ask = null;
				// The cache is used only on the initial load (loadMode -1). Pull-down sets
				// loadMode 0, which refetches.
				if (DJJJson == null || fragment.loadMode == 0) {
					fragment.asks = fragment.dataService.listAsksFiltered(
							fragment.getActivity(),
							"Browsers/desc", fragment.pageParam, "0", fragment.cityId,
							fragment.categoryId, "10");
					if (fragment.asks == null) {
						return null;
					}

					// The asks are cached before cropping, so cached pics hold the original URLs
					// and are cropped again on every read.
					String asksJson = gson.toJson(fragment.asks);
					ConfigPreferences.putString(fragment.appContext, "DJJJson",
							asksJson);
				} else {
					ask = gson.fromJson(DJJJson, new AskListToken3(this)
							.getType());
					fragment.asks = ask;
				}

				String DJJMDJson = ConfigPreferences.getString(
						fragment.appContext, "DJJMDDJson");
				if (DJJMDJson == null || fragment.loadMode == 0) {
					for (int i = 0; i < fragment.asks.size(); i++) {
						int did = fragment.asks.get(i)
								.getDestinationID();
						List<Destination> destinations = fragment.dataService
								.listDestinationsById(fragment.getActivity(),
										did + "");
						if (destinations == null) {
							return null;
						}
						String destinationName = destinations.get(0)
								.getDestinationName();
						fragment.destinationNames.add(destinationName);
						String destinationNameJson = gson
								.toJson(fragment.destinationNames);
						// Rewritten after each ask, so the cache holds the names gathered so far.
						ConfigPreferences.putString(fragment.appContext,
								"DJJMDDJson", destinationNameJson);

						List<String> cPics = fragment.asks.get(i).getPics();
						if (cPics.size() > 0) {
							String urlspic = "";
							for (int j = 0; j < cPics.size(); j++) {

								urlspic = urlspic + cPics.get(j) + ",";

							}
							String urlspicS = urlspic.substring(0,
									urlspic.length() - 1);
							croppedPics = fragment.dataService.cutImage(
									fragment.getActivity(), urlspicS,
									width + "x" + height);
							// Overwritten for each ask, so it ends up holding the last ask's
							// cropped pics.
							String image_cut = gson.toJson(croppedPics);
							ConfigPreferences.putString(fragment.appContext,
									"DJJimageCut", image_cut);
							fragment.asks.get(i).getPics().clear();
							fragment.asks.get(i).getPics().addAll(croppedPics);
						}
					}

				} else {
					// Relies on onPreExecute having dropped both caches when their counts differ.
					List<String> name = gson.fromJson(DJJMDJson,
							new NameListToken(this).getType());
					fragment.destinationNames.addAll(name);

					for (int i = 0; i < fragment.asks.size(); i++) {
						List<String> cPics = fragment.asks.get(i).getPics();
						if (cPics.size() > 0) {
							String urlspic = "";
							for (int j = 0; j < cPics.size(); j++) {

								urlspic = urlspic + cPics.get(j) + ",";

							}
							String urlspicS = urlspic.substring(0,
									urlspic.length() - 1);
							croppedPics = fragment.dataService.cutImage(
									fragment.getActivity(), urlspicS,
									width + "x" + height);
							gson.toJson(croppedPics);
							fragment.asks.get(i).getPics().clear();
							fragment.asks.get(i).getPics().addAll(croppedPics);
						}
					}
				}

			}
		} else {

			if (fragment.loadMode != 99) {
				fragment.newAsks = fragment.dataService.listAsksFiltered(
						fragment.getActivity(),
						"Browsers/desc", fragment.pageParam, "0", fragment.cityId,
						fragment.categoryId, "10");
				if (fragment.newAsks == null) {
					return null;
				}

				// Despite its name, hasNewAsks marks an overlap: a page containing any id already
				// in asks is not appended.
				for (Ask item : fragment.asks) {
					for (Ask item1 : fragment.newAsks) {
						if (item.getID() == item1.getID()) {
							fragment.hasNewAsks = true;
							break;
						}
					}
				}

				if (fragment.newAsks.size() > 0 && fragment.hasNewAsks != true) {
					List<String> names = new ArrayList<String>();
					for (int i = 0; i < fragment.newAsks.size(); i++) {
						int did = fragment.newAsks.get(i)
								.getDestinationID();
						List<Destination> destinations = fragment.dataService
								.listDestinationsById(fragment.getActivity(),
										did + "");
						if (destinations == null) {
							return null;
						}
						String destinationName = destinations.get(0).getDestinationName();
						names.add(destinationName);
					}
					// Appended only once every name is known, so destinationNames stays aligned with asks.
					fragment.destinationNames.addAll(fragment.destinationNames.size(), names);
					fragment.asks.addAll(fragment.asks.size(), fragment.newAsks);

					// Covers the whole list rather than just the new page, so every ask's pics go
					// through cutImage again.
					for (int i = 0; i < fragment.asks.size(); i++) {

						List<String> croppedPics = null;
						List<String> cPics = fragment.asks.get(i).getPics();
						if (cPics.size() > 0) {
							String urlspic = "";
							for (int j = 0; j < cPics.size(); j++) {

								urlspic = urlspic + cPics.get(j) + ",";

							}
							String urlspicS = urlspic.substring(0,
									urlspic.length() - 1);
							croppedPics = fragment.dataService.cutImage(
									fragment.getActivity(), urlspicS,
									width + "x" + height);
							fragment.asks.get(i).getPics().clear();
							fragment.asks.get(i).getPics().addAll(croppedPics);
						}

					}
				}
			} else {
				// Reloads everything up to the current page in one request. For example, pageIndex
				// 3 asks page "1" with size "30".
				int current = fragment.pageIndex * 10;
				fragment.asks = fragment.dataService.listAsksFiltered(fragment.getActivity(),
						"Browsers/desc", "1", "0", fragment.cityId, fragment.categoryId,
						current + "");
				if (fragment.asks == null) {
					return null;
				}
				for (int i = 0; i < fragment.asks.size(); i++) {
					int did = fragment.asks.get(i)
							.getDestinationID();
					List<Destination> destinations = fragment.dataService
							.listDestinationsById(fragment.getActivity(),
									did + "");
					if (destinations == null) {
						return null;
					}
					String destinationName = destinations.get(0).getDestinationName();
					fragment.destinationNames.add(destinationName);
					List<String> croppedPics = null;
					List<String> cPics = fragment.asks.get(i).getPics();
					if (cPics.size() > 0) {
						String urlspic = "";
						for (int j = 0; j < cPics.size(); j++) {

							urlspic = urlspic + cPics.get(j) + ",";

						}
						String urlspicS = urlspic.substring(0,
								urlspic.length() - 1);
						croppedPics = fragment.dataService.cutImage(
								fragment.getActivity(), urlspicS,
								width + "x" + height);
						fragment.asks.get(i).getPics().clear();
						fragment.asks.get(i).getPics().addAll(croppedPics);
					}
				}
			}

		}
		return fragment.asks;
	}

	/**
	 * Reads fragment.asks rather than the argument. An empty or null list shows emptyView.
	 */
	protected void showAsks(List<Ask> asks) {
		if (fragment.asks != null && fragment.asks.size() > 0) {
			fragment.emptyView.setVisibility(View.GONE);
			if (fragment.pageIndex == 1 || fragment.newAsks != null && fragment.newAsks.size() > 0) {
				if (fragment.loadMode == 99)
					fragment.adapter.notifyDataSetChanged();
				else {
					switch (fragment.pageIndex) {
					case 1:
						// Page 1 sets the adapter anew. Later pages only notify it.
						fragment.listView.setAdapter(fragment.adapter);
						break;
					default:
						fragment.adapter.notifyDataSetChanged();
						break;
					}
				}
				// Every branch calls onRefreshComplete so the pull indicator stops.
				fragment.listView.onRefreshComplete();
				fragment.hasLoaded = true;
				super.onPostExecute(asks);
			} else {
				fragment.listView.onRefreshComplete();
			}
		} else {
			fragment.listView.onRefreshComplete();
			fragment.emptyView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected Object doInBackground(Object... params) {
		 return loadAsks((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		 showAsks((List<Ask>) result);
	}

	/**
	 * Runs on the UI thread. Names are cached in step with asks, so both caches are dropped if
	 * their counts differ.
	 */
	@Override
	protected void onPreExecute() {
		gson = new Gson();
		String asks = ConfigPreferences.getString(
				fragment.getActivity(), "DJJJson");
		String name = ConfigPreferences.getString(
				fragment.appContext, "DJJMDDJson");
		if(asks!=null&&name!=null){
		List<String> names = gson.fromJson(name,
				new CachedNameListToken(this).getType());
		List<Ask> ask = gson.fromJson(asks, new CachedAskListToken2(this)
				.getType());
		if (names.size() != ask.size()) {
			ConfigPreferences.remove(fragment.appContext, "DJJJson");
			ConfigPreferences.remove(fragment.appContext, "DJJMDDJson");
		}
		}
		// The host must be MainActivity; otherwise this cast throws ClassCastException.
		MainActivity activity = (MainActivity) fragment.getActivity();
		String mudiId = activity.getMudiId();
		String packId = activity.getPackId();
		// mudiId is the fallback. "0" clears both filters, and any other id becomes the city
		// filter.
		if (packId == null)
			packId = mudiId;

		if (packId != null) {
			if ("0".equals(packId)) {
				fragment.cityId = null;
				fragment.categoryId = null;
			} else if (packId == null && "0".equals(packId)) {

			} else {
				fragment.cityId = packId;

			}
		}
		String feiLeiId = activity.getFeiLeiId();
		if (feiLeiId != null) {
			fragment.hasFilter = true;
			// "1" clears both filters. Any other id becomes the category filter.
			if ("1".equals(feiLeiId)) {
				fragment.cityId = null;
				fragment.categoryId = null;
			} else if (feiLeiId == null && "1".equals(feiLeiId)) {

			} else {

				fragment.categoryId = feiLeiId;

			}
		}
		// Decides hasFilter on its own. A "0" or "1" id still counts as a filter, so the load
		// takes the uncached path.
		if (packId == null && feiLeiId == null) {
			fragment.hasFilter = false;
		} else
			fragment.hasFilter = true;

	}
}
