/*
 * Loads the asks that have an accepted answer for WenDaListFragment3 and shows them in its list.
 * onPreExecute clears both caches when their sizes disagree, disables the back button and may show
 * a loading dialog. doInBackground runs loadAsks, which fills outer.asks and
 * outer.destinationNames. onPostExecute calls showResults to bind the adapter, end the refresh and
 * re-enable the back button. Page 1 comes from the two preference caches when both are usable,
 * while later pages are always fetched and appended.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.google.gson.Gson;
import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class LoadAsksTask2 extends AsyncTask
{
  private List<String> picUrls;
  private Gson gson ;
  private Dialog loadingDialog;
  final WenDaListFragment3 outer;

  LoadAsksTask2(WenDaListFragment3 outer)
  {
	  super();
	  this.outer = outer;
  }
  
	/**
	 * Runs on the worker thread and writes straight into the fragment's fields; it returns
	 * outer.asks, or null when a fetch returns null.
	 */
	protected List<Ask> loadAsks(Void... params)
	{
		String cachedJson ;
		String mddJson;

		// Target thumbnail size is 100 by 70 dip converted to pixels, later passed to cutImage as
		// a "WxH" string.
		int width = WenDaListFragment3.dipToPx(outer.getActivity(), 100);
		int height =  WenDaListFragment3.dipToPx(outer.getActivity(), 70);
		outer.askService = new ApiService();
		
		// Pages after the first: fetch page pageNumber with 10 items per page.
		if(outer.pageIndex != 1)
			{outer.pagedAsks = outer.askService.listMyAskReplies(outer.getActivity(), outer.pageNumber ,"10","true",outer.sessionKey);
		
			if(outer.pagedAsks == null) return outer.pagedAsks;

			// Any ID on the new page that is already in asks sets hasDuplicates, and then nothing
			// from the page is appended.
			for(int i = 0;i<outer.asks.size();i++)
			{
				for(int j = 0 ;j<outer.pagedAsks.size();j++)
				{
					if(outer.asks.get(i).getID() == outer.pagedAsks.get(j).getID())
					{
						outer.hasDuplicates = true;
						break;
					}
				}
			}
			if(outer.pagedAsks.size()>0 && !outer.hasDuplicates){
			for(int i = 0 ;i<outer.pagedAsks.size();i++)
			{
				// Names are collected only for answered asks, matching the filter below, so
				// destinationNames stays index-aligned with asks.
				if(outer.pagedAsks.get(i).getBestAnswerID() == 0) continue;
				int mddId = outer.pagedAsks.get(i).getDestinationID(); 
				// Uses the first destination returned for the ID, or an empty name when there is none.
				List<Destination> mdds = outer.askService.listDestinationsById(outer.getActivity(),mddId+"");
				String mddName = (mdds == null || mdds.isEmpty()) ? "" : mdds.get(0).getDestinationName();
				outer.destinationNames.add(outer.destinationNames.size(), mddName);
			}
			// Appended after its names, so a list drawn meanwhile never has a row without one.
			outer.asks.addAll(outer.asks.size(), outer.pagedAsks);
			// keep only asks that have an accepted answer
			for(int i = 0;i<outer.asks.size();i++)
			{	if(outer.asks.get(i).getBestAnswerID() == 0)
				{
					// Removing at i shifts later items down, so i is stepped back to check the one
					// that moved in; with best-answer IDs [0, 0, 7], both zeros go before 7 is
					// reached.
					outer.asks.remove(i);
					i--;
				}
			}
			// Pictures are resized for every ask in the combined list, earlier pages included.
			for(int j = 0 ;j<outer.asks.size();j++)
			{
				List<String> picUrls = outer.asks.get(j).getPics();
				if(picUrls.size()>0){
					String original = "";
					for(int i = 0;i<picUrls.size();i++)
					{
						// URLs are joined with commas and the trailing comma is cut off, so [a, b]
						// gives "a,b".
						original = original + picUrls.get(i)+",";
					}
					original = original.substring(0, original.length()-1);
					// The returned URLs replace the ask's picture list in place, so the adapter
					// loads the resized images.
					List<String> newpicUrls = outer.askService.cutImage(outer.getActivity(), original, width + "x" + height);
					outer.asks.get(j).getPics().clear();
					outer.asks.get(j).getPics().addAll(newpicUrls);
					
				}
			}
			}}
		else 
		{
			cachedJson = ConfigPreferences.getString(outer.context, "BeiCaiNaDeJson");
			// The cache is bypassed when it is absent, empty, or loadMode is 98; a fresh first
			// page is then filtered and saved.
			if(cachedJson == null || outer.loadMode == 98 || "".equals(cachedJson)) // 没有记录
			{

				outer.asks = outer.askService.listMyAskReplies(outer.getActivity(), outer.pageNumber ,"10","true",outer.sessionKey);
				if(outer.asks == null) return outer.asks;
				// keep only asks that have an accepted answer
				for(int i = 0 ;i<outer.asks.size();i++)
				{
					if(outer.asks.get(i).getBestAnswerID() == 0)
					{
						outer.asks.remove(i);
						i--;
					}
				}
				// The list is saved after filtering but before picture resizing, so cached asks
				// hold the original picture URLs.
				cachedJson = gson.toJson(outer.asks);

				ConfigPreferences.putString(outer.context, "BeiCaiNaDeJson", cachedJson);
			}
			else{List<Ask> cachedAsks = gson.fromJson(cachedJson, new CachedAskListToken3(this).getType()); outer.asks = cachedAsks;}
			mddJson = ConfigPreferences.getString(outer.context, "BeiCaiNaDeMDDJson");
			// Names are fetched when the name cache is absent, empty, or loadMode is 98; the cache
			// JSON is rewritten after each name, so it holds every name found so far.
			if( mddJson == null || outer.loadMode == 98 || "".equals(mddJson))	
				{
					for(int i = 0 ;i<outer.asks.size();i++)
					{
						int mddId = outer.asks.get(i).getDestinationID(); 
						List<Destination> mdds = outer.askService.listDestinationsById(outer.getActivity(),mddId+"");
						String mddName = (mdds == null || mdds.isEmpty()) ? "" : mdds.get(0).getDestinationName();
						outer.destinationNames.add(mddName);
						mddJson = gson.toJson(outer.destinationNames);
						ConfigPreferences.putString(outer.context, "BeiCaiNaDeMDDJson", mddJson);
						List<String> picUrls = outer.asks.get(i).getPics();
						if(picUrls.size()>0){
							String original = "";
							for(int j = 0;j<picUrls.size();j++)
							{
								original = original + picUrls.get(j)+",";
							}
							original = original.substring(0, original.length()-1);
							this.picUrls = outer.askService.cutImage(outer.getActivity(), original, width + "x" + height);
							outer.asks.get(i).getPics().clear();
							outer.asks.get(i).getPics().addAll(this.picUrls);
						}	
					}
				}
			else {
				   // Cached names are appended, and pictures are still resized on this path
				   // because the cached asks carry the unresized URLs.
				   List<String> cachedNames = gson.fromJson(mddJson, new CachedStringListToken2(this).getType());
				   outer.destinationNames.addAll(cachedNames);
				   for(int i = 0 ;i<outer.asks.size();i++)
				   {
					   List<String> picUrls = outer.asks.get(i).getPics();
					   if(picUrls.size()>0){
							String original = "";
							for(int j = 0;j<picUrls.size();j++)
							{
								original = original + picUrls.get(j)+",";
							}
							original = original.substring(0, original.length()-1);
							this.picUrls = outer.askService.cutImage(outer.getActivity(), original, width + "x" + height);
							outer.asks.get(i).getPics().clear();
							outer.asks.get(i).getPics().addAll(this.picUrls);
						}
				   }
				}}
    return outer.asks;
	};
	
	@Override
	protected Object doInBackground(Object... params) {
		// Bridges the raw AsyncTask signature to the typed loadAsks.
		return loadAsks((Void[]) params);
	}

	@Override
	protected void onPreExecute() {
		gson = new Gson() ;
		// Runs on the UI thread before the fetch: if both caches exist and differ in length, both
		// are removed so loadAsks rebuilds them together.
		String cachedJson = ConfigPreferences.getString(outer.getActivity(), "BeiCaiNaDeJson");
		String mddJson = ConfigPreferences.getString(outer.context, "BeiCaiNaDeMDDJson");
			if(cachedJson != null &&  mddJson!= null)
			{List<String> cachedNames = gson.fromJson(mddJson, new StringListToken2(this).getType());
			 List<Ask> cachedAsks = gson.fromJson(cachedJson, new AskListToken4(this).getType());
			 if(cachedNames.size()!=cachedAsks.size())
			 {
				 ConfigPreferences.remove(outer.context, "BeiCaiNaDeJson");
				 ConfigPreferences.remove(outer.context, "BeiCaiNaDeMDDJson");
			 }}

		// The back button stays disabled until showResults re-enables it.
		outer.activity.backButton.setClickable(false);
		// The dialog is shown once per fragment and only when showDialog is set. Otherwise loadingDialog
		// stays null, so every dismiss checks for null first.
		if(outer.dialogCount == 0&&outer.showDialog)
		{
			loadingDialog = LoadingDialogUtils.showLoadingDialog(outer.getActivity());
			outer.dialogCount++;
		}
	}


	@Override
	protected void onProgressUpdate(Object... values) {
		handleProgress((List<Ask>[]) values);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResults((List<Ask>) result);
	}

	protected void showResults(List<Ask> result)
	{
		outer.activity.backButton.setClickable(true);
		// Null or empty asks end in the emptyView branch.
		if(outer.asks != null && outer.asks.size() > 0)
		{
			outer.emptyView.setVisibility(View.GONE);
			// The list is refreshed for page 1 or when the new page had items; a later page with
			// no items only ends the refresh.
			if (outer.pageIndex == 1 || (outer.pagedAsks != null && outer.pagedAsks.size() > 0))
			{
				if(loadingDialog !=null) loadingDialog.dismiss();
				// loadMode 99 keeps the current adapter and signals changed data; any other mode
				// sets the adapter again.
				if(outer.loadMode != 99) outer.listView.setAdapter(outer.adapter);
				else outer.adapter.notifyDataSetChanged();
		        outer.listView.onRefreshComplete();
				
				super.onPostExecute(result);
			}
			else
			{
				if(loadingDialog !=null) loadingDialog.dismiss();
				outer.listView.onRefreshComplete();
			}
		}
		else
		{
			if(loadingDialog !=null) loadingDialog.dismiss();
			outer.listView.onRefreshComplete();
			outer.emptyView.setVisibility(View.VISIBLE);
		}
	}
	
	protected void handleProgress(List<Ask>... result)
	{
		
	}

}
