/*
 * Loads the fragment's ask list off the UI thread, writing straight into its fields, then updates
 * the list. onPreExecute must run first: it creates the Gson that loadAsks uses, drops the ask and
 * destination caches when their lengths disagree, and disables the back button until showResult
 * enables it again. For pages after 1, loadAsks fetches that page and appends it with its
 * destination names and replies; for page 1 it reads the ConfigPreferences caches or, when one is
 * missing or refreshMode is 98, fetches from the server and rewrites them. Picture names are then
 * replaced by resized ones from cutImage.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.google.gson.Gson;
import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.AskReply;
import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.lang.reflect.Type;
import java.util.List;

class AskLoadTask6 extends AsyncTask {
   final WenDaCaiDanFragment fragment;
   private Gson gson;
   private Dialog progressDialog;
   /**
    * Holds the latest cutImage result, which is copied into the current ask's own pics list.
    */
   private List<String> resizedPics;
   
   AskLoadTask6(WenDaCaiDanFragment wenDaCaiDanFragment) {
      super();
      this.fragment = wenDaCaiDanFragment;
   }

   protected List<Ask> loadAsks(Void ... arrayOfVoid) {
      // The two pixel sizes are sent to cutImage as width + "x" + height, such as "200x140" for
      // 200 and 140 pixels.
      int imageWidth = WenDaCaiDanFragment.dpToPx(this.fragment.getActivity(), 100.0f);
      int imageHeight = WenDaCaiDanFragment.dpToPx(this.fragment.getActivity(), 70.0f);
      // A new ApiService is put on the fragment at every run, before either path uses dataService.
      this.fragment.dataService = new ApiService();
      if ((this.fragment).page != 1) {
         /**
          * for加载更多
          */
         (this.fragment).allAsks = this.fragment.dataService.listMyAskReplies(
               this.fragment.getActivity(), this.fragment.pageText, "10",
               "false", this.fragment.sessionKeyCopy);
         // A failed page fetch returns null; showResult then only ends the refresh, since page is
         // not 1 and allAsks is null.
         if ((this.fragment).allAsks == null)
            return (this.fragment).allAsks;
         // Any ID shared between the loaded asks and the new page sets hasDuplicates, and then the
         // whole page is skipped; the break leaves only the inner loop.
         for (int index = 0; index < (this.fragment).asks.size(); ++index)
            for (int allIndex = 0; allIndex < (this.fragment).allAsks.size(); ++allIndex)
            {
               int firstId = (this.fragment).asks.get(index).getID();
               int secondId = (this.fragment).allAsks.get(allIndex).getID();
               if (firstId == secondId)
               {
                  this.fragment.hasDuplicates = true;
                  break;
               }
            }
         if (((this.fragment).allAsks.size() > 0 && !(this.fragment).hasDuplicates))
         {
            for (int index = 0; index < (this.fragment).allAsks.size(); ++index)
            {
               // A missing or empty destination lookup yields an empty name, so destinationNames
               // gains exactly one entry per ask.
               int destinationId = (this.fragment).allAsks.get(index).getDestinationID();
               List<Destination> selectedDestinations = this.fragment.dataService.listDestinationsById(
                     this.fragment.getActivity(), destinationId + "");
               String destinationName = (selectedDestinations == null || selectedDestinations.isEmpty())
                     ? "" : selectedDestinations.get(0).getDestinationName();
               (this.fragment).destinationNames.add((this.fragment).destinationNames.size(), destinationName);
               Object askId = Integer.valueOf((this.fragment).allAsks.get(index).getID());
               List<AskReply> askReplies = (this.fragment).dataService.listAskReplies(
                     this.fragment.getActivity(), askId + "", "1",
                     "10", "true", this.fragment.sessionKey);
               this.fragment.replyLists.add((this.fragment).replyLists.size(), askReplies);
            }
            // Appended after its names and replies, so a list drawn meanwhile never has a row without them.
            (this.fragment).asks.addAll((this.fragment).asks.size(), (this.fragment).allAsks);
            for (int index = 0; index < (this.fragment).asks.size(); ++index)
            {
               List<String> picFileNames = (this.fragment).asks.get(index).getPics();
               if (picFileNames.size() > 0)
               {
                  String picFiles = "";
                  for (int picIndex = 0; picIndex < picFileNames.size(); ++picIndex)
                     picFiles = picFiles + picFileNames.get(picIndex) + ",";
                  // Names are joined with commas and the trailing comma is cut, so [a.jpg, b.jpg]
                  // becomes "a.jpg,b.jpg"; the size check above keeps an empty list away from
                  // substring, which would fail on "".
                  picFiles = picFiles.substring(0, picFiles.length() - 1);
                  List<String> cutedPicFileNames = (this.fragment).dataService.cutImage(
                	  this.fragment.getActivity(), picFiles, imageWidth + "x" + imageHeight);
                  (this.fragment).asks.get(index).getPics().clear();
                  (this.fragment).asks.get(index).getPics().addAll(cutedPicFileNames);
               }
            }
         }
      } else {
    	  /**
    	   * for下拉刷新
    	   */
         String askListJson = ConfigPreferences.getString(
        		 this.fragment.appContext, "WoCanYuDeJson");
         // The server path runs when no ask list is cached or refreshMode is 98; otherwise the
         // cached list replaces asks.
         if ((askListJson == null) || ((this.fragment).refreshMode == 98)) {
        	 // 服务端获取"我参与的", 并将结果缓存到手机中
        	 (this.fragment).asks = this.fragment.dataService.listMyAskReplies(
        			 this.fragment.getActivity(), this.fragment.pageText, "10",
        			 "false", this.fragment.sessionKeyCopy);
        	 if ((this.fragment).asks == null)
        		 return (this.fragment).asks;
        	 // The list is cached before its pictures are resized, so the cache keeps the original
        	 // picture names and every later load resizes them again.
        	 askListJson = gson.toJson((this.fragment).asks);
        	 ConfigPreferences.putString(this.fragment.appContext, "WoCanYuDeJson",
        			 askListJson);
         } else {
        	 List<Ask> askList = (List<Ask>) gson.fromJson(askListJson,
        			 new AskCacheTypeToken(this).getType());
        		 (this.fragment).asks = askList;
         }

         String jsonMdd = ConfigPreferences.getString(
        		 this.fragment.appContext, "WoCanYuDeMDDJson");
         String jsonReplylist = ConfigPreferences.getString(
        		 this.fragment.appContext, "WoCanYuDeHuiFuJson");
         // Replies and destination names are fetched from the server again if either of their
         // caches is missing or refreshMode is 98, even when the asks came from cache.
         if ((jsonMdd == null) || ((this.fragment).refreshMode == 98) || (jsonReplylist == null)) {
        	 for (int index = 0; index < (this.fragment).asks.size(); ++index) {
        		 int askId = (this.fragment).asks.get(index).getID();
        		 List<AskReply> replyList = (this.fragment).dataService.listAskReplies(
        				 this.fragment.getActivity(), Integer.valueOf(askId) + "", "1",
        				 "10", "true", this.fragment.sessionKey);
        		 this.fragment.replyLists.add(replyList);
        		 // Both caches are rewritten after each ask, so a run cut short leaves fewer
        		 // cached names than cached asks; the next onPreExecute sees the counts differ and
        		 // drops the ask and name caches.
        		 String jsonReplyList = gson.toJson(this.fragment.replyLists);
        		 ConfigPreferences.putString(this.fragment.appContext,
        				 "WoCanYuDeHuiFuJson", jsonReplyList);
        		 int mddId = (this.fragment).asks.get(index).getDestinationID();
        		 List<Destination> selectedDestinations = this.fragment.dataService.listDestinationsById(
        				 this.fragment.getActivity(), mddId + "");
        		 String destinationName = (selectedDestinations == null || selectedDestinations.isEmpty())
        				 ? "" : selectedDestinations.get(0).getDestinationName();
        		 (this.fragment).destinationNames.add(destinationName);
        		 String jsonMDDName = gson.toJson((this.fragment).destinationNames);
        		 ConfigPreferences.putString(this.fragment.appContext,
        				 "WoCanYuDeMDDJson", jsonMDDName);
        		 List<String> picFileNames = (this.fragment).asks.get(index).getPics();
        		 if (picFileNames.size() > 0) {
        			 String picFiles = "";
        			 for (int i = 0; i < picFileNames.size(); ++i)
        				 picFiles = picFiles + picFileNames.get(i) + ",";
        			 picFiles = picFiles.substring(0, picFiles.length() - 1);
        			 this.resizedPics = (this.fragment).dataService.cutImage(
        					 this.fragment.getActivity(), picFiles, imageWidth + "x" + imageHeight);
        			 (this.fragment).asks.get(index).getPics().clear();
        			 (this.fragment).asks.get(index).getPics().addAll(this.resizedPics);
        		 }
        	 }
         } else {
        	 // Cached names are appended to destinationNames, while the cached replies replace
        	 // replyLists outright.
        	 Type mddType = new DestinationNamesCacheTypeToken(this).getType();
        	 List<String> mddList = (List<String>) gson.fromJson(jsonMdd, mddType);
        	 (this.fragment).destinationNames.addAll(mddList);

        	 Type replyListsType = new ReplyListsTypeToken(this).getType();
        	 List<List<AskReply>> replyListsList = (List<List<AskReply>>)gson.fromJson(jsonReplylist,
        			 replyListsType);
        	 (this.fragment).replyLists = replyListsList;
        	 for (int index3 = 0; index3 < (this.fragment).asks.size(); ++index3) {
        		 List<String> picFileNames = (this.fragment).asks.get(index3).getPics();
        		 if (picFileNames.size() > 0) {
        			 String picFiles = "";
        			 for (int index4 = 0; index4 < picFileNames.size(); ++index4)
        				 picFiles = picFiles + picFileNames.get(index4) + ",";
        			 picFiles = picFiles.substring(0, picFiles.length() - 1);
        			 this.resizedPics = (this.fragment).dataService.cutImage(
        					 this.fragment.getActivity(), picFiles, imageWidth + "x" + imageHeight);
        			 gson.toJson(this.resizedPics);
        			 (this.fragment).asks.get(index3).getPics().clear();
        			 (this.fragment).asks.get(index3).getPics().addAll(this.resizedPics);
        		 }
        	 }
         }

      }
      return (this.fragment).asks;
   }

   /**
    * Decides from the fragment's fields instead of askList, which is null after a failed page
    * fetch.
    */
   protected void showResult(List<Ask> askList) {
	  this.fragment.activity.backButton.setClickable(true);
      // With no asks the empty view is shown; with asks, a later page that added nothing only ends
      // the refresh.
      if ((this.fragment).asks != null && (this.fragment).asks.size() > 0) {
    	  (this.fragment).emptyLayout.setVisibility(View.GONE);
    	  if ((this.fragment).page == 1 || ((this.fragment).allAsks != null && (this.fragment).allAsks.size() > 0)) {
    		  // refreshMode 99 only notifies the adapter of the appended rows; any other mode sets
    		  // the adapter on the list again.
    		  if ((this.fragment).refreshMode != 99) {
    			  (this.fragment).listView.setAdapter((this.fragment).adapter);
    		  } else {
    			  (this.fragment).adapter.notifyDataSetChanged();
    		  }
    		  (this.fragment).listView.onRefreshComplete();
    		  // progressDialog is set only when onPreExecute showed it, so it may be null here.
    		  if (progressDialog != null)
    			  progressDialog.dismiss();
    		  super.onPostExecute(askList);
    	  } else {
    		  if (this.progressDialog != null)
    			  this.progressDialog.dismiss();
    		  (this.fragment).listView.onRefreshComplete();
    	  }
      } else {
         if (this.progressDialog != null)
            this.progressDialog.dismiss();
         (this.fragment).listView.onRefreshComplete();
         (this.fragment).emptyLayout.setVisibility(View.VISIBLE);
      }
   }

   protected void updateProgress(List<Ask> ... listOfAsks) {
   }
   
   @Override
	protected Object doInBackground(Object ... params)
	  {
	    return loadAsks((Void[])params);
	  }
   @Override
	protected void onPostExecute(Object result)
	  {
	    showResult((List<Ask>)result);
	  }
   
   @Override
	protected void onPreExecute()
	  {
		    this.gson = new Gson();
		    final String askListJson2 = ConfigPreferences.getString(
		         this.fragment.getActivity(), "WoCanYuDeJson");
		    final String jsonMdd2 = ConfigPreferences.getString(
		         this.fragment.appContext, "WoCanYuDeMDDJson");
		    // Asks and destination names are cached as parallel lists; if their lengths differ,
		    // both caches are removed, which makes loadAsks take the server path.
		    if (askListJson2 != null && jsonMdd2 != null) {
		    	
		       Type type = new DestinationNamesTypeToken(this).getType();
		       List<String> mddList = (List<String>) gson.fromJson(jsonMdd2, type);
		       type = new AskListTypeToken2(this).getType();
		       List<Ask> asks = (List<Ask>) gson.fromJson(askListJson2, type);
		       if (mddList.size() != asks.size()) {
		          ConfigPreferences.remove(this.fragment.appContext, "WoCanYuDeJson");
		          ConfigPreferences.remove(this.fragment.appContext, "WoCanYuDeMDDJson");
		       }
		    }
		    // Enabled again in showResult.
		    this.fragment.activity.backButton.setClickable(false);
		    // The dialog appears only on the first load and only when showDialog is set. Raising offset
		    // skips it on later loads.
		    if (this.fragment.offset == 0 && this.fragment.showDialog) {
		    	progressDialog = LoadingDialogUtils.showLoadingDialog(this.fragment.getActivity());
		    	this.fragment.offset = this.fragment.offset + 1;
		    }
	  }

	@Override
	protected void onProgressUpdate(Object ... values)
	  {
	    // Values go to updateProgress, which does nothing.
	    updateProgress((List[])values);
	  }
}
