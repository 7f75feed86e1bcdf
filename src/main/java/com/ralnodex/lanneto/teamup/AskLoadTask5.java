/*
 * Loads one page of asks for WenDaListFragment in the background and writes the results straight
 * into that fragment's fields. onPreExecute reads the category, area and destination selections
 * from MainActivity and drops the preference caches when they disagree. loadAsks then builds the
 * list: later pages are appended to askList, while page 1 comes from the network or from the
 * "YJJJson" and "YJJMDDJson" caches. On both paths each ask gets a destination name in
 * destinationNames and has its pictures replaced by cutImage results. showAsks then shows the
 * empty view, or attaches or notifies the adapter.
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
import java.util.List;

class AskLoadTask5 extends AsyncTask<Void, List<Ask>, List<Ask>> {
	/**
	 * Created again in onPreExecute and in loadAsks; it turns the cached lists to and from JSON.
	 */
	private Gson gson;
	
	final WenDaListFragment outer;
	/**
	 * Holds the latest cutImage result; each ask copies its paths out with addAll before the next
	 * iteration replaces it.
	 */
	private List<String> picPaths;


	AskLoadTask5(WenDaListFragment outer) {
		super();
		this.outer = outer;
	}

	/**
	 * Runs on the background thread and returns askList, or null when the listing call fails.
	 */
	protected List<Ask> loadAsks(Void... params) {
		// The thumbnail size is in pixels: at density 2.0, 100dp becomes 200 and 70dp becomes 140,
		// sent to cutImage as "200x140".
		int width = WenDaListFragment.dipToPx(outer.getActivity(), 100.0F);
		int height = WenDaListFragment.dipToPx(outer.getActivity(), 70.0F);
		gson = new Gson();
		
		// A fresh ApiService replaces the fragment's on each run; AskOpenTask later uses whichever
		// instance is current.
		outer.dataLoader = new ApiService();
		// Pages after the first append to the existing askList; page 1 replaces it.
		if (outer.pageNo != 1) {
			// The sort key and page size "10" are fixed, and category and area are sent only when
			// filterEnabled is true.
			outer.moreAskList = outer.dataLoader.listAsksFiltered(outer.getActivity(), "Rewards/desc", outer.pageParam, "1", outer.filterEnabled ? outer.categoryId : null, outer.filterEnabled ? outer.areaId : null, "10");
			// A failed listing returns null and leaves askList untouched; showAsks then only ends
			// the refresh animation.
			if (outer.moreAskList == null) {
				return outer.moreAskList;
			}
			// Sets hasDuplicates when any new ask has the same ID as one already loaded; a page
			// with any such overlap is not appended at all.
			for (Ask ask: outer.askList){
				for (Ask askmore: outer.moreAskList){
					if(ask.getID() == askmore.getID()){
						outer.hasDuplicates = true;
						break;
					}
				}
			}
			if(outer.moreAskList.size() > 0 && !outer.hasDuplicates){
				for (int i=0; i < outer.moreAskList.size(); i++) {
					int destinationId = outer.moreAskList.get(i).getDestinationID();
					// One name is appended per new ask to keep destinationNames aligned with
					// askList. An empty name is used when the lookup yields nothing.
					List<Destination> destinationResult = outer.dataLoader.listDestinationsById(outer.getActivity(), destinationId + "");
					String destinationName = (destinationResult == null || destinationResult.isEmpty()) ? "" : destinationResult.get(0).getDestinationName();
					outer.destinationNames.add(outer.destinationNames.size(),destinationName);
				}
				// Appended after its names, so a list drawn meanwhile never has a row without one.
				outer.askList.addAll(outer.askList.size(), outer.moreAskList);
				// The resize loop covers every ask in askList, including those from earlier pages.
				for (int i=0; i < outer.askList.size(); i++) {

					List<String> picsPath = outer.askList.get(i).getPics();
					if (picsPath.size() > 0) {
						// Paths are joined with commas and the trailing comma is cut, so ["a","b"]
						// becomes "a,b"; asks without pictures are skipped, so substring never
						// runs on an empty string.
						String imageUrls = "";
						for (int j = 0; j < picsPath.size(); j++) {

							imageUrls = imageUrls + picsPath.get(j) + ",";

						}
						imageUrls = imageUrls.substring(0, (imageUrls.length() - 1));
						List<String> paths = outer.dataLoader.cutImage(outer.getActivity(), imageUrls,width + "x" + height);
						// The cutImage result replaces the ask's own picture list in place, so
						// getPics must return a mutable list.
						outer.askList.get(i).getPics().clear();
						outer.askList.get(i).getPics().addAll(paths);
					}
				}
			}
		}else {
			// Page 1 without a filter may be served from the preference caches.
			String YJJJson = ConfigPreferences.getString(outer.context, "YJJJson");
			if(!outer.filterEnabled){
				// The cache is used only when it exists and refreshFlag is not 0. The initial -1
				// allows it, and a pull-down sets 0, which forces a network load.
				if (YJJJson == null || outer.refreshFlag == 0) {
					outer.askList = outer.dataLoader.listAsksFiltered(outer.getActivity(), "Rewards/desc", outer.pageParam, "1", null, null, "10");
					if (outer.askList == null) {
						return outer.askList;
					}
					// The list is cached before its pictures are resized, so the cache holds the
					// listing's original paths.
					String JsonYJJ = gson.toJson(outer.askList);
                     ConfigPreferences.putString(outer.context, "YJJJson", JsonYJJ);
				} else {
					Type type = new WenDaAskListCacheType(this).getType();
					outer.askList = gson.fromJson(YJJJson, type);
				}
				
				// The names cache is rewritten after each ask. If a run stops midway, the cached
				// names list is shorter than the cached asks, and onPreExecute's size check then
				// clears both caches.
				String YJJMDDJson = ConfigPreferences.getString(outer.context,"YJJMDDJson");
				if(YJJMDDJson == null || outer.refreshFlag == 0){
					for (int i = 0; i < outer.askList.size(); i++) {
						int destinationId = outer.askList.get(i).getDestinationID();
						List<Destination> destinationResult = outer.dataLoader.listDestinationsById(outer.getActivity(), destinationId + "");
						String destinationName = (destinationResult == null || destinationResult.isEmpty()) ? "" : destinationResult.get(0).getDestinationName();
						outer.destinationNames.add(destinationName);
						String JsonMDD = gson.toJson(outer.destinationNames);
						ConfigPreferences.putString(outer.context, "YJJMDDJson", JsonMDD);
						
						List<String> picsPath = outer.askList.get(i).getPics();
						if (picsPath.size() > 0) {
							String imageUrls = "";
							for (int j = 0; j < picsPath.size(); j++) {

								imageUrls = imageUrls + picsPath.get(j) + ",";

							}
							imageUrls = imageUrls.substring(0, (imageUrls.length() - 1));

							picPaths = outer.dataLoader.cutImage(outer.getActivity(), imageUrls,width + "x" + height);
							
							String JsonCU = gson.toJson(picPaths);
							// Each ask overwrites this key, so only the resized paths of the last
							// ask with pictures remain stored.
							ConfigPreferences.putString(outer.context, "YJJimageCut", JsonCU);

							outer.askList.get(i).getPics().clear();
							outer.askList.get(i).getPics().addAll(picPaths);
						}
					}
				} else {
					
					// With cached names no destination lookups run, but pictures are still resized
					// from the cached original paths on each load.
					Type type2 = new WenDaStringListType(this).getType();
					List<String> arrListMDD = gson.fromJson(YJJMDDJson, type2);
					outer.destinationNames.addAll(arrListMDD);
					for (int i = 0; i < outer.askList.size(); i++) {
					
						List<String> picsPath = outer.askList.get(i).getPics();
						if (picsPath.size() > 0) {
							String imageUrls = "";
							for (int j = 0; j < picsPath.size(); j++) {

								imageUrls = imageUrls + picsPath.get(j) + ",";

							}
							imageUrls = imageUrls.substring(0, (imageUrls.length() - 1));
							
							picPaths = outer.dataLoader.cutImage(outer.getActivity(), imageUrls,width + "x" + height);
						    
							String JsonCT =  gson.toJson(picPaths);
							outer.askList.get(i).getPics().clear();
							outer.askList.get(i).getPics().addAll(picPaths);
						}
					}
				}
			
			}else{
				// The filtered path skips the cache and passes categoryId and areaId. A failed
				// destination lookup leaves that ask's name empty.
				outer.askList = outer.dataLoader.listAsksFiltered(outer.getActivity(), "Rewards/desc", outer.pageParam, "1", outer.categoryId, outer.areaId, "10");
				if (outer.askList == null) {
					return null;
				}
				for (int i = 0; i < outer.askList.size(); i++) {
					int destinationId = outer.askList.get(i).getDestinationID();
					List<Destination> destinationResult = outer.dataLoader.listDestinationsById(outer.getActivity(), destinationId + "");
					String destinationName = "";
					if (destinationResult != null && !destinationResult.isEmpty()) {
						destinationName = destinationResult.get(0).getDestinationName();
					}
					outer.destinationNames.add(destinationName);
					
					
					List<String> picsPath = outer.askList.get(i).getPics();
					if (picsPath.size() > 0) {
						String imageUrls = "";
						for (int j = 0; j < picsPath.size(); j++) {

							imageUrls = imageUrls + picsPath.get(j) + ",";

						}
						imageUrls = imageUrls.substring(0, (imageUrls.length() - 1));

						picPaths = outer.dataLoader.cutImage(outer.getActivity(), imageUrls,width + "x" + height);
						outer.askList.get(i).getPics().clear();
						outer.askList.get(i).getPics().addAll(picPaths);
					}
				}
			}
		}
		// For page 1 this is the new list; for later pages it is the enlarged list, or the
		// unchanged list when the page overlapped.
		return outer.askList;
	}

	/**
	 * Runs on the main thread; it decides from the fragment's lists rather than from result. An
	 * empty or null askList shows emptyView, and a later page that brought nothing only ends the
	 * refresh animation.
	 */
	protected void showAsks(List<Ask> result) {
		if (outer.askList == null || outer.askList.size() <= 0) {
			outer.listView.onRefreshComplete();
			outer.emptyView.setVisibility(View.VISIBLE);
		} else {
			outer.emptyView.setVisibility(View.GONE);
			if (outer.pageNo != 1 && (outer.moreAskList == null || outer.moreAskList.size() <= 0)) {
				outer.listView.onRefreshComplete();
			} else {
				if (outer.pageNo == 1) {
					// Page 1 attaches the adapter again; later pages only notify it about the
					// appended rows.
					outer.listView.setAdapter(outer.askAdapter);
				} else {
					outer.askAdapter.notifyDataSetChanged();
				}
				outer.listView.onRefreshComplete();
				// hasLoaded is set only on this path, where rows were actually shown.
				outer.hasLoaded = true;
				super.onPostExecute(result);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		gson = new Gson();
		String YJJJson = ConfigPreferences.getString(outer.getActivity(),"YJJJson");
		String YJJMDDJson = ConfigPreferences.getString(outer.context,"YJJMDDJson");
		if(YJJJson != null && YJJMDDJson != null){
			Type type = new StringListTypeToken3(this).getType();
			List<String> arrListMDDa = gson.fromJson(YJJMDDJson, type);
			type = new WenDaAskListType(this).getType();
			List<Ask> arrListYJJa = gson.fromJson(YJJJson, type);
			// A size mismatch means names would not line up with asks by index, so both caches are
			// dropped and the next page-1 load goes to the network.
			if(arrListMDDa.size() != arrListYJJa.size()){
				 ConfigPreferences.remove(outer.context, "YJJJson");
				 ConfigPreferences.remove(outer.context, "YJJMDDJson");
			}
		}
		// The cast requires the fragment to be hosted in MainActivity.
		MainActivity mainActivity = (MainActivity) outer.getActivity();
		String areaId = mainActivity.getMudiId();
		String categoryId = mainActivity.getPackId();
		// With no category selected, the area ID is used as the category instead.
		if (categoryId == null) {
			categoryId = areaId;
		}
		if (categoryId != null) {
			// "0" clears both filters; any other value becomes categoryId.
			if ("0".equals(categoryId)) {
				outer.categoryId = null;
				outer.areaId = null;
			} else {
				if (categoryId != null || !"0".equals(categoryId)) {
					outer.categoryId = categoryId;
				}
			}
		}
		String destinationId = mainActivity.getFeiLeiId();
		if (destinationId != null) {
			outer.filterEnabled = true;
			// A destination ID of "1" clears both filters; any other value becomes areaId.
			if ("1".equals(destinationId)) {
				outer.categoryId = null;
				outer.areaId = null;
			} else {
				if (destinationId != null || !"1".equals(destinationId)) {
					outer.areaId = destinationId;
				}
			}
		}
		// filterEnabled is true whenever either selection is non-null, even if the filters were
		// just cleared. A category of "0", for example, leaves both IDs null but still takes the
		// filtered request path.
		if (categoryId == null && destinationId == null) {
			outer.filterEnabled = false;
		} else {
			outer.filterEnabled = true;
		}
	}

	@Override
	protected List<Ask> doInBackground(Void... params) {
		return loadAsks(params);
	}

	@Override
	protected void onPostExecute(List<Ask> result) {
		showAsks(result);
	}

	
	protected void updateProgress(List<Ask>... asks) {
	}

	@Override
	protected void onProgressUpdate(List<Ask>... asks) {
		updateProgress(asks);
	}
}
