/*
 * Fetches one page of asks for the fragment's categoryId in the background. For each ask it looks
 * up a destination name and swaps the ask's picture URLs for resized ones from cutImage, then
 * updates the list on the UI thread. Page 1 replaces asks outright. Load mode 99 refetches every
 * page up to pageIndex in one request. Any other later page is held in cachedAsks and appended in
 * onProgressUpdate only if none of its ids already appear in asks. onPreExecute must run first,
 * because it sets the page number and the thumbnail size that the background step uses.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.AskUser;
import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.ForumTopical;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class AskLoadTask extends AsyncTask<Void, List<ForumTopical>, Boolean> {
    /**
     * Holds the resized picture list returned by cutImage for the ask currently being processed in
     * the page-1 and append branches.
     */
    private List<String> joinedPics;
    /**
     * Computed in onPreExecute from 100 by 70 dp and sent to cutImage as a "WIDTHxHEIGHT" string.
     */
    private int picWidth, picHeight;
    /**
     * Set when any fetched ask's id already exists in asks. The whole fetched page is then
     * dropped. It is reset in onPreExecute.
     */
    private boolean flag = false;
    /**
     * The next page fetched in the background, kept apart from asks until onProgressUpdate merges
     * it on the UI thread.
     */
    private List<Ask> cachedAsks;
    final VipAskFragment fragment;

    AskLoadTask(VipAskFragment fragment) {
        this.fragment = fragment;
    }

    protected Boolean doInBackground(Void... params) {
        List<Destination> dstinations;
        // A fresh ApiService is stored on the fragment on every run. AskOpenRunnable later uses
        // that stored instance for addAskBrowser.
        this.fragment.dataHelper = new ApiService();

        // Three cases: page 1 replaces asks; loadMode 99 refetches everything shown so far;
        // otherwise only the next page is fetched, into cachedAsks.
        if (this.fragment.pageIndex == 1) {
            this.fragment.asks = this.fragment.dataHelper.listAsksByUser(this.fragment.getActivity(), this.fragment.categoryId, this.fragment.pageNumber, "10");
            if (this.fragment.asks != null) {
                for (int i = 0; i < this.fragment.asks.size(); i++) {
                    int destinationId = this.fragment.asks.get(i).getDestinationID();
                    dstinations = this.fragment.dataHelper.listDestinationsById(this.fragment.getActivity(), destinationId + "");
                    if (dstinations == null) {
                        // If any destination lookup fails, the task returns null at once.
                        // publishProgress is then skipped, so the list is not rebound, but
                        // onPostExecute still runs.
                        return null;
                    }
                    // Only the first destination returned is used. One name is appended per ask,
                    // in ask order, which is the order the adapter reads by position.
                    String cityName = dstinations.get(0).getDestinationName();
                    this.fragment.destinationNames.add(cityName);

                    List<String> anchorpics = this.fragment.asks.get(i).getPics();

                    if (anchorpics.size() > 0) {
                        String pics = "";
                        for (int j = 0; j < anchorpics.size(); j++) {
                            pics = new StringBuilder(String.valueOf(pics)).append(anchorpics.get(j)).append(",").toString();
                        }
                        // The URLs are joined with a trailing comma that is then cut off, e.g.
                        // ["a","b"] builds "a,b," and ends as "a,b".
                        pics = pics.substring(0, pics.length() - 1);

                        // The resized list replaces the ask's pictures in place. At density 2.0
                        // the size string is "200x140".
                        this.joinedPics = this.fragment.dataHelper.cutImage(this.fragment.getActivity(), pics, this.picWidth + "x" + this.picHeight);
                        this.fragment.asks.get(i).getPics().clear();
                        this.fragment.asks.get(i).getPics().addAll(this.joinedPics);
                    }
                }
            }
        } else {
            if (this.fragment.loadMode == 99) {
                // Everything loaded so far is fetched as one page, e.g. pageIndex 3 requests page
                // "1" with size "30".
                int totalCount = this.fragment.pageIndex * 10;
                this.fragment.asks = this.fragment.dataHelper.listAsksByUser(this.fragment.getActivity(), this.fragment.categoryId, "1", new StringBuilder(String.valueOf(totalCount)).toString());
                if (this.fragment.asks == null) {
                    return null;
                }
                for (int i = 0; i < this.fragment.asks.size(); i++) {
                    int destinationId = this.fragment.asks.get(i).getDestinationID();
                    dstinations = this.fragment.dataHelper.listDestinationsById(this.fragment.getActivity(), destinationId + "");
                    if (dstinations == null) {
                        return null;
                    }
                    String cityName = dstinations.get(0).getDestinationName();
                    this.fragment.destinationNames.add(cityName);

                    List<String> anchorpics = this.fragment.asks.get(i).getPics();

                    if (anchorpics.size() > 0) {
                        String pics = "";
                        for (int j = 0; j < anchorpics.size(); j++) {
                            pics = new StringBuilder(String.valueOf(pics)).append(anchorpics.get(j)).append(",").toString();
                        }
                        pics = pics.substring(0, pics.length() - 1);
                        List<String> cutPics = this.fragment.dataHelper.cutImage(this.fragment.getActivity(), pics, this.picWidth + "x" + this.picHeight);
                        this.fragment.asks.get(i).getPics().clear();
                        this.fragment.asks.get(i).getPics().addAll(cutPics);
                    }
                }
            } else {
                // Normal paging keeps the result out of asks here, because the merge changes data
                // the adapter reads and is done on the UI thread instead.
                this.cachedAsks = this.fragment.dataHelper.listAsksByUser(this.fragment.getActivity(), this.fragment.categoryId, this.fragment.pageNumber, "10");
                if (this.cachedAsks != null) {
                    for (int i = 0; i < this.cachedAsks.size(); i++) {
                        int destinationId = this.cachedAsks.get(i).getDestinationID();
                        dstinations = this.fragment.dataHelper.listDestinationsById(this.fragment.getActivity(), destinationId + "");
                        if (dstinations == null) {
                            return null;
                        }
                        String cityName = dstinations.get(0).getDestinationName();
                        this.fragment.destinationNames.add(cityName);

                        List<String> anchorpics = this.cachedAsks.get(i).getPics();

                        if (anchorpics.size() > 0) {
                            String pics = "";
                            for (int j = 0; j < anchorpics.size(); j++) {
                                pics = new StringBuilder(String.valueOf(pics)).append(anchorpics.get(j)).append(",").toString();
                            }
                            pics = pics.substring(0, pics.length() - 1);

                            this.joinedPics = this.fragment.dataHelper.cutImage(this.fragment.getActivity(), pics, this.picWidth + "x" + this.picHeight);
                            this.cachedAsks.get(i).getPics().clear();
                            this.cachedAsks.get(i).getPics().addAll(this.joinedPics);
                        }
                    }
                }
            }
        }
        // The published array is empty. onProgressUpdate reads the fragment's fields rather than
        // its arguments.
        publishProgress(new List[0]);
        return Boolean.valueOf(true);
    }

    protected void onPostExecute(Boolean result) {
        this.fragment.listView.onRefreshComplete();
        if (this.fragment.pageIndex != 1) {
        }
        // loadMode goes back to 0 after every completed run, so a value of 99 affects only one
        // load.
        if (this.fragment.loadMode != 0) {
            this.fragment.loadMode = 0;
        }
        super.onPostExecute(result);
    }

    protected void onProgressUpdate(List<ForumTopical>... values) {
        // Only the append case merges here. Page 1 and the 99 reload already replaced asks in the
        // background and just rebind.
        if (this.fragment.pageIndex != 1 && this.fragment.loadMode != 99) {
            if (this.cachedAsks == null || this.fragment.asks == null) {
                ToastUtil.show(this.fragment.getActivity(), "连接超时,没有新数据了~");
                return;
            }
            // Any single id match blocks the entire page. For example, cached ids {11, 12} with 12
            // already in asks means nothing is appended and the "no new data" toast is shown.
            for (int i = 0; i < this.cachedAsks.size(); i++) {
                int cachedAskId = this.cachedAsks.get(i).getID();
                for (int j = 0; j < this.fragment.asks.size(); j++) {
                    if (cachedAskId == this.fragment.asks.get(j).getID()) {
                        this.flag = true;
                        break;
                    }
                }
            }

            if (!this.flag) {
                this.fragment.asks.addAll(this.fragment.asks.size(), this.cachedAsks);
            }

            if (this.flag) {
                ToastUtil.show(this.fragment.getActivity(), "亲，已经没有新数据了~");
            } else if (this.cachedAsks != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        } else if (this.fragment.asks != null) {
            // For page 1 or a full reload, setting the adapter again rebinds the list to the newly
            // assigned asks.
            this.fragment.listView.setAdapter(this.fragment.adapter);
        }
        // The empty-state view replaces the level bar when there are no asks. Otherwise the level
        // icon comes from the first ask's user, and the bar is hidden when that icon URL is null
        // or empty.
        if (this.fragment.asks == null || this.fragment.asks.size() == 0) {
            this.fragment.levelLayout.setVisibility(View.GONE);
            this.fragment.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            AskUser record = this.fragment.asks.get(0).getUser();
            if (record != null) {
                String leavalIcon = record.getLevalIcon();
                if (leavalIcon == null || leavalIcon.isEmpty()) {
                    this.fragment.levelLayout.setVisibility(View.GONE);
                } else {
                    this.fragment.imageLoader.displayImage(leavalIcon, this.fragment.levelIcon, this.fragment.imageOptions);
                }
            }
            this.fragment.emptyLayout.setVisibility(View.GONE);
        }
    }

    protected void onPreExecute() {
        // pageNumber is derived from pageIndex here, before the background step sends it.
        this.fragment.pageNumber = String.valueOf(this.fragment.pageIndex);
        this.flag = false;
        // dpToPx gives thumbnail pixels for the current screen, e.g. 150 by 105 at density 1.5.
        this.picWidth = VipAskFragment.dpToPx(this.fragment.getActivity(), 100.0f);
        this.picHeight =VipAskFragment.dpToPx(this.fragment.getActivity(), 70.0f);

        super.onPreExecute();
    }

}
