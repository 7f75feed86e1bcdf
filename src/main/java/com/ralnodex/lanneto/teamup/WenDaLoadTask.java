/*
 * Loads one batch of asks off the main thread for WenDaListFragment2, working on the fragment's
 * fields instead of returning a separate result. onPreExecute checks the two cache entries,
 * "WoDeTiWenJson" for asks and "WoDeTiWenMDDJson" for destination names, disables back and may
 * show a dialog. doInBackground runs loadAsks, which picks a branch from pageNumber and
 * requestMode, fills askList and destinationNames index by index, and swaps picture URLs for
 * cropped ones. onPostExecute runs showResult, which updates the list or shows the empty view.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanneto.http.rq.Ask;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class WenDaLoadTask extends AsyncTask {
    final WenDaListFragment2 owner;

    WenDaLoadTask(WenDaListFragment2 arg2) {
        super();
        this.owner = arg2;

    }

    protected List<Ask> loadAsks(Void[] params) {

        // Crop size in pixels; at density 2 this is 200 by 140, sent to cutImage as "200x140".
        int cropImageWidth = WenDaListFragment2.dipToPx(this.owner.getActivity(), 100f);
        int cropImageHeight = WenDaListFragment2.dipToPx(this.owner.getActivity(), 70f);

        // A new ApiService is created on each run and stored on the fragment, where
        // WenDaItemClickTask later uses it.
        this.owner.dataLoader = new ApiService();
        if (this.owner.pageNumber == 1 && this.owner.requestMode != 99) {
            String listJson = ConfigPreferences
                    .getString(this.owner.context, "WoDeTiWenJson");
            // A first-page load rebuilds the names from index 0 so they stay aligned with askList.
            this.owner.destinationNames.removeAll(this.owner.destinationNames);
            // The network is used when no asks are cached or on pull-down (mode 1); otherwise the
            // cached list is shown.
            if ((listJson == null) || (this.owner.requestMode == 1)) {
                // network
                this.owner.askList = this.owner.dataLoader.listMyAsks(this.owner.getActivity(), this.owner.pageText,
                        10 + "", this.owner.sessionKey);
                // A null result leaves askList null, so showResult shows the empty view.
                if (null == this.owner.askList) {
                    return null;
                }
                // The JSON is written before the pictures are cropped, so the cache keeps the
                // original picture URLs and each load crops them again.
                this.owner.cachedJson = gson.toJson(this.owner.askList);
                ConfigPreferences.putString(this.owner.context,
                        "WoDeTiWenJson", this.owner.cachedJson);
            } else {
                // cache
                this.owner.askList = gson.fromJson(listJson, new WenDaAskListFromJsonType(this).getType());
                this.owner.cachedAsks = this.owner.dataLoader.listMyAsks(this.owner.getActivity(), this.owner.pageText,
                        10 + "", this.owner.sessionKey);
                if (this.owner.cachedAsks != null) {
                    for (Ask askCached : this.owner.askList) {
                        for (Ask askNew : this.owner.cachedAsks) {
                            // The flag is set only when the fetched page is longer and an ID
                            // differs; for example, 8 cached and 10 fetched sets it, while 10 and
                            // 10 does not. The break leaves only the inner loop.
                            if ((askCached.getID() != askNew.getID())
                                    && (this.owner.cachedAsks.size() > this.owner.askList
                                            .size())) {
                                this.owner.hasNewerData = true;
                                break;
                            }
                        }
                    }
                }
            }
            
            String destinationJson = ConfigPreferences
                    .getString(this.owner.context, "WoDeTiWenMDDJson");
            if ((destinationJson == null) || (this.owner.requestMode == 1)) {
                // network
                for (int i = 0; i < this.owner.askList.size(); i++) {
                    int destinationId = this.owner.askList.get(i)
                            .getDestinationID();
                    // Uses the first match only. An empty name stands in when there is no
                    // destination.
                    final String destinationName = firstDestinationName(destinationId);
                    this.owner.destinationNames.add(destinationName);
                    
                    // The names cache is rewritten after each name; if the loop stops early, the
                    // lengths disagree and onPreExecute drops both caches.
                    destinationJson = gson.toJson(this.owner.destinationNames);
                    ConfigPreferences.putString(this.owner.context, "WoDeTiWenMDDJson", destinationJson);

                   
                    List pics = this.owner.askList.get(i).getPics();
                    
                    // Pictures are joined with commas and the trailing comma is cut; for example,
                    // "a" and "b" give "a,b," and then "a,b".
                    String picStringParam = "";
                    if (pics.size() > 0) {
                        for (int j = 0; j < pics.size(); j++) {
                            picStringParam += (pics.get(j) + ",");
                        }
                        picStringParam = picStringParam.substring(0,
                                picStringParam.length() - 1);
                        // The cropped URLs replace the ask's picture list in place.
                        this.picUrls = this.owner.dataLoader.cutImage(
                                this.owner.getActivity(), picStringParam,
                                cropImageWidth + "x" + cropImageHeight);
                        this.owner.askList.get(i).getPics()
                                .clear();
                        this.owner.askList.get(i).getPics()
                                .addAll(this.picUrls);
                    }

                    
                }
               
            } else {
                // cache
            	List<String> fromJsonDestinations = gson.fromJson(destinationJson, new WenDaPicListType(this).getType());
            	 // The cached names are taken as they are, with no lookups, so they must already
            	 // match the cached asks one for one.
            	 this.owner.destinationNames.addAll(fromJsonDestinations); 
            	 
            	 for (int i = 0; i < this.owner.askList.size(); i++) {
            		 
            		 List pics = this.owner.askList.get(i).getPics(); 
            		 
             		                     
                     String picStringParam = "";
                     if (pics.size() > 0) {
                         for (int j = 0; j < pics.size(); j++) {
                             picStringParam += (pics.get(j) + ",");
                         }
                         picStringParam = picStringParam.substring(0,
                                 picStringParam.length() - 1);
                         this.picUrls = this.owner.dataLoader.cutImage(
                                 this.owner.getActivity(), picStringParam,
                                 cropImageWidth + "x" + cropImageHeight);
                         
                         String cachedPicsUrlsJson = gson.toJson(this.picUrls);
                         
                         this.owner.askList.get(i).getPics().clear();
                         this.owner.askList.get(i).getPics().addAll(this.picUrls);
                     }
            	 }
                }

        } else {
            // Reached for later pages, and for mode 99 on any page.
            if (this.owner.requestMode != 99) {
                // 往上滚动加载
                this.owner.extraAsks = this.owner.dataLoader.listMyAsks(this.owner.getActivity(), this.owner.pageText,
                        10 + "", this.owner.sessionKey);
                // A null page returns null; showResult then only ends the refresh, because
                // extraAsks is null.
                if (null == this.owner.extraAsks) {
                    return this.owner.extraAsks;
                }
                // Any ID the new page shares with the list marks the page as not new.
                for (Ask askA : this.owner.askList) {
                    for (Ask askB : this.owner.extraAsks) {
                        if (askA.getID() == askB.getID()) {
                            this.owner.hasNewItems = false;
                            break;
                        }
                    }
                }
                // An empty or overlapping page leaves askList unchanged; appended pages are never
                // written to the caches.
                if ((this.owner.extraAsks.size() <= 0) || (!this.owner.hasNewItems)) {
                    return this.owner.askList;
                } else {
                    for (int i = 0; i < this.owner.extraAsks.size(); i++) {
                        int destinationId = this.owner.extraAsks.get(i)
                                .getDestinationID();
                        final String destinationName = firstDestinationName(destinationId);
                        this.owner.destinationNames.add(
                                this.owner.destinationNames.size(),
                                destinationName);
                    }
                    // Appended after its names, so a list drawn meanwhile never has a row without one.
                    this.owner.askList.addAll(this.owner.askList.size(),
                            this.owner.extraAsks);
                    // This walks the whole list, so the URLs of rows from earlier pages are also
                    // sent through cutImage again.
                    for (int i = 0; i < this.owner.askList.size(); i++) {
                        List pics = this.owner.askList.get(i).getPics();
                        String picStringParam = "";
                        if (pics.size() > 0) {
                            for (int j = 0; j < pics.size(); j++) {
                                picStringParam += (pics.get(j) + ",");
                            }
                            picStringParam = picStringParam.substring(0,
                                    picStringParam.length() - 1);
                            List picUrls = this.owner.dataLoader.cutImage(this.owner
                                    .getActivity(), picStringParam,
                                    cropImageWidth + "x" + cropImageHeight);
                            this.owner.askList.get(i).getPics()
                                    .clear();
                            this.owner.askList.get(i).getPics()
                                    .addAll(picUrls);
                        }
                    }
                    return this.owner.askList;
                }
            } else {
                this.owner.destinationNames.removeAll(this.owner.destinationNames);
                // Mode 99 refetches every page so far in one request; for example, pageNumber 3
                // asks for page "1" with size "30", then rewrites both caches.
                int pageSize = 10 * this.owner.pageNumber;
                this.owner.askList = this.owner.dataLoader.listMyAsks(this.owner.getActivity(), 1 + "",
                        pageSize + "", this.owner.sessionKey);
                if (null == this.owner.askList) {
                    return null;
                }
                String listJson = gson.toJson(this.owner.askList);
                ConfigPreferences.putString(this.owner.context,
                        "WoDeTiWenJson", listJson);
                for (int i = 0; i < this.owner.askList.size(); i++) {
                    int destinationId = this.owner.askList.get(i)
                            .getDestinationID();
                    final String destinationName = firstDestinationName(destinationId);
                    this.owner.destinationNames.add(destinationName);
                    
                    listJson = gson.toJson(this.owner.destinationNames);
                    ConfigPreferences.putString(this.owner.context,
                            "WoDeTiWenMDDJson", listJson);
                    
                    List pics = this.owner.askList.get(i).getPics();
                    String picStringParam = "";
                    if (pics.size() > 0) {
                        for (int j = 0; j < pics.size(); j++) {
                            picStringParam += (pics.get(j) + ",");
                        }
                        picStringParam = picStringParam.substring(0,
                                picStringParam.length() - 1);
                        this.picUrls = this.owner.dataLoader.cutImage(
                                this.owner.getActivity(), picStringParam,
                                cropImageWidth + "x" + cropImageHeight);
                        this.owner.askList.get(i).getPics()
                                .clear();
                        this.owner.askList.get(i).getPics()
                                .addAll(this.picUrls);
                    }
                }
            }
        }
        return this.owner.askList;
    }

    protected void showResult(List<Ask> asks) {
        // Back was disabled in onPreExecute.
        this.owner.activity.backButton.setClickable(true);
        // A null or empty list, such as after a failed first fetch, shows the empty view.
        if ((this.owner.askList != null) && (this.owner.askList.size() > 0)) {
            this.owner.emptyView.setVisibility(View.GONE);
            // On a later page where nothing was fetched, only the refresh indicator stops; the
            // adapter is left untouched.
            if ((this.owner.pageNumber != 1)
                    && ((this.owner.extraAsks == null) || (this.owner.extraAsks
                            .size() <= 0))) {
                if (this.loadingDialog != null) {
                    this.loadingDialog.dismiss();
                }
                this.owner.listView.onRefreshComplete();
                return;
            } else {
                // The newer-data toast appears only on the first load of this view.
                if ((this.owner.hasNewerData) && (this.owner.loadCount == 0)) {
                    Toast.makeText(this.owner.getActivity(),
                            "有最新数据,请下拉刷新", Toast.LENGTH_SHORT).show();
                }
                // The initial load and pull-down attach the adapter; other modes only notify the
                // adapter that is already attached.
                if ((this.owner.requestMode == 1)
                        || (this.owner.requestMode == -1)) {
                    this.owner.listView.setAdapter(this.owner.adapter);
                } else {
                    this.owner.adapter.notifyDataSetChanged();
                }
                this.owner.listView.onRefreshComplete();
                if (this.loadingDialog != null) {
                    this.loadingDialog.dismiss();
                }
                // After this, later loads show neither the dialog nor the toast until
                // onDestroyView resets the count.
                this.owner.loadCount += 1;
                super.onPostExecute(asks);
                return;
            }
        } else {
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }
            this.owner.listView.onRefreshComplete();
            this.owner.emptyView.setVisibility(View.VISIBLE);
            return;
        }
    }

    protected void updateProgress(List<Ask>[] values) {
    }

    /**
     * Makes one lookup call per ask; a null result list throws NullPointerException and an empty
     * one throws IndexOutOfBoundsException, and both give "".
     */
    private String firstDestinationName(int destinationId) {
        try {
            return this.owner.dataLoader.listDestinationsById(
                    this.owner.getActivity(), destinationId + "").get(0).getDestinationName();
        } catch (NullPointerException e) {
            return "";
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    /**
     * Scratch holder reused for each ask's cropped URLs inside loadAsks.
     */
    private List<String> picUrls;
    /**
     * Set only when onPreExecute shows the dialog, so every dismiss is guarded by a null check.
     */
    private Dialog loadingDialog;
    /**
     * Created in onPreExecute, which AsyncTask runs before doInBackground, so loadAsks can use it.
     */
    private Gson gson;

    // ///////////////////////////////////////////////////////////////////////////
    // AsyncTask callbacks
    // ///////////////////////////////////////////////////////////////////////////

    @Override
    protected Object doInBackground(Object[] params) {
        // The raw params array is cast to Void[], so callers must pass a Void[] as execute(new
        // Void[0]) does.
        return this.loadAsks((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object object) {
        this.showResult((List<Ask>) object);
    }

    @Override
    protected void onPreExecute() {
        gson = new Gson();
        String listJson = ConfigPreferences.getString(
                this.owner.getActivity(), "WoDeTiWenJson");
        String destinationJson = ConfigPreferences
                .getString(this.owner.context, "WoDeTiWenMDDJson");

        // If both caches exist but their lengths differ, for example 10 asks and 7 names, both are
        // removed, so loadAsks fetches both from the network.
        if (listJson != null && destinationJson != null) {
            List<String> cachedDestinations = gson.fromJson(destinationJson,
                    new WenDaDestinationListType(this).getType());
            List<Ask> cachedAsks = gson.fromJson(listJson,
                    new WenDaCachedAskListType(this).getType());
            if (cachedDestinations.size() != cachedAsks.size()) {
                ConfigPreferences.remove(this.owner.context, "WoDeTiWenJson");
                ConfigPreferences.remove(this.owner.context, "WoDeTiWenMDDJson");
            }
        }

        this.owner.activity.backButton.setClickable(false);

        // The dialog appears only for the first load and only when the fragment's showDialog flag
        // is set.
        if (this.owner.loadCount == 0 && this.owner.showDialog) {
            this.loadingDialog = LoadingDialogUtils.showLoadingDialog(this.owner
                    .getActivity());
        }
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        this.updateProgress((List[]) values);
    }
}
