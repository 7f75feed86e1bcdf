/*
 * Runs on a background thread and then updates the preview activity, either loading a travel note
 * or sending a like or favourite for it. activity.busy picks the path. When it is set, loadData
 * posts the favourite request and onLoadResult reports the outcome and the new count. When it is
 * clear, loadData fetches the note and copies its parts into activity and task fields, and
 * updateViews fills the header views from them. The shared showRules flag opens a loading dialog
 * in onPreExecute and closes it in onLoadResult.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.ForumTopical;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class TravelsPreviewTask extends AsyncTask<Void, ForumTopical, Boolean> {

    final TravelsPreviewActivity activity;
    private int hp11 = 0;
    private int totalCount;
    private String t1;
    private String forumName;
    private String nick;
    private String t2;
    /**
     * hp1 and hp1s hold the daysIndex of the last day entry. hp1s stays null when there are no
     * entries, and updateViews then shows 0 days.
     */
    private int hp1 = 0;
    private String hp1s;
    private String ts;
    /**
     * Created in onPreExecute only when showRules is set and dismissed in onLoadResult under the
     * same flag, so showRules must not change in between.
     */
    private Dialog progressDialog;
    private String groupCountText;
    private int browserTotal;
    private int replyTotal;

    TravelsPreviewTask(TravelsPreviewActivity topicalActivity) {
        activity = topicalActivity;
    }

    protected Boolean loadData(Void... arg0) {

        ApiService apiService = new ApiService();

        // In favourite mode, extraText is passed through as the action type. A null response
        // leaves favAddResponse null, which onLoadResult reports as a network timeout.
        if (activity.busy) {
            activity.favAddResponse = apiService.addForumTopicalFav(activity, activity.userId, activity.travelsIdText, activity.extraText);
            if (activity.favAddResponse!=null) {
                totalCount = activity.favAddResponse.getTotals();
            }
        }else {

            // firstLoad is cleared even when no network is available, so a skipped browse report
            // is not retried while the flag stays false.
            if (activity.firstLoad){
                if (NetworkUtils.isNetworkAvailable(activity)){
                    apiService.addTopicalBrowser(activity,activity.travelsIdText);
                }
                activity.firstLoad = false;
            }
            activity.topicalResponse = apiService.getForumTopical(activity, activity.travelsIdText);
            if (activity.topicalResponse != null) {
                activity.topical = activity.topicalResponse.getForumTopical();
                // A response without a topical keeps the earlier activity data, and updateViews
                // then shows the server's error message.
                if (activity.topical != null) {
                    activity.imageUrls=activity.topical.getTrevalBody().getGroupNames();
                    activity.groups = activity.topical.getTrevalBody().getTrevalPreGroups();
                    forumName = activity.topical.getForumName();
                    nick = activity.topical.getUser().getCustomNick();
                    t1 = activity.topical.getUser().getFace();
                    ts = activity.topical.getCreateTime();
                    t2 = activity.topical.getTopical();
                    int dayCount = activity.topical.getTrevalBody().getTrevalPres().size();
                    // Example: day entries with daysIndex 1, 2 and 5 give hp1 5, and the header
                    // shows 5 days.
                    if (dayCount!=0){
                        int dayIndex = activity.topical.getTrevalBody().getTrevalPres().get(dayCount -1).getDaysIndex();
                        hp1 = dayIndex;
                        hp1s = String.valueOf(hp1);
                    }
                    int groupsuit=activity.topical.getTrevalBody().getTrevalPreGroups().size();
                    hp11=groupsuit;
                    groupCountText = String.valueOf(hp11);

                    // Go by the values, not the names: loadCount holds the picture count, scrollY
                    // the sound count, pageCount the likes and pageIndex the favourites.
                    // updateViews and onLoadResult read them with those meanings.
                    activity.previews = activity.topical.getTrevalBody().getTrevalPres();
                    activity.loadCount = activity.topical.getTrevalBody().getAllPictures();
                    activity.scrollY = activity.topical.getTrevalBody().getAllSounds();
                    activity.pageCount = activity.topical.getLikes();
                    browserTotal = activity.topical.getBrowsers();
                    replyTotal = activity.topical.getReplys();
                    activity.pageIndex = activity.topical.getFavs();
                }
            }
        }
        // No values are published; updateViews reads everything from the fields set above, on the
        // UI thread, before onLoadResult runs.
        publishProgress();
        return true;
    }

    /**
     * Runs on the UI thread. extraText "0" means like and "1" means favourite. On success the
     * shown count is the loaded count plus one; pageCount and pageIndex themselves are left
     * unchanged.
     */
    protected void onLoadResult(Boolean result) {

        if (activity.busy){
            if (activity.favAddResponse!=null) {
                if (activity.favAddResponse.getFavStatus()) {
                    if (activity.extraText.equals("0")){
                        int likes = activity.pageCount + 1;
                        activity.shareCount.setText("(" + likes + ")");
                        ToastUtil.show(activity,"点赞成功~");
                        activity.isFavorite = true;
                    }else if (activity.extraText.equals("1")){
                        int favs = activity.pageIndex + 1;
                        activity.viewCount.setText("(" + favs + ")");
                        ToastUtil.show(activity,"收藏成功~");
                        activity.isFollowed = true;
                    }
                }else {
                    // Error codes other than the two below show nothing and still clear busy.
                    String errCode = activity.favAddResponse.getErrCode();
                    if (errCode.equals("Topical_is_faved")){
                        if (activity.extraText.equals("0")){
                            activity.isFavorite = true;
                            ToastUtil.show(activity,"亲,您已经赞过了");
                        }else if (activity.extraText.equals("1")){
                            activity.isFollowed = true;
                            ToastUtil.show(activity,"您已经收藏过这个游记了");
                        }
                    }else if (errCode.equals("user_Integrals_error")){
                        activity.isFollowed = true;
                        activity.isFavorite = true;
                        ToastUtil.show(activity,"亲，您的积分为负分哦，不能执行这个操作，快去赚取更多积分吧");
                    }
                }

                // busy is cleared only after a response arrives. After a timeout it stays set, so
                // the next task run takes the favourite path again.
                activity.busy = false;
            }else {
                ToastUtil.show(activity,"网络连接超时，请检查你的网络");
            }
        }
        // Closes the dialog opened in onPreExecute and clears showRules, so later loads run
        // without a dialog and updateViews takes its notify branch.
        if (activity.showRules) {
            progressDialog.dismiss();
            activity.showRules = false;
        }
        super.onPostExecute(result);
    }

    protected void updateViews(ForumTopical... values) {
        if (!activity.busy){
            if (activity.topicalResponse != null) {
                if (activity.topical != null) {
                    // The header view is hidden once the note has at least one day entry.
                    if (activity.previews != null && activity.previews.size() != 0){
                        activity.headerView.setVisibility(View.GONE);
                    }
                    if (hp1s!=null){
                        activity.countView.setText("时间：" + ts+ "("+hp1s+"天)");
                    }else {
                        activity.countView.setText("时间：" + ts+ "(0天)");
                    }
                    activity.nameView.setText("目的地：" + forumName);
                    activity.dateView.setText(t2);
                    activity.titleView.setText(nick);

                    // t1 holds the author's face URL set in loadData, shown here in backView.
                    activity.imageLoader.displayImage(t1,
                            activity.backView,activity.imageOptions);
                    if (activity.topical.getTrevalBody().getIsCompleted()){
                        activity.avatarView.setImageResource(R.drawable.travels_state_completed_02f8);
                    }else {
                        activity.avatarView.setImageResource(R.drawable.travels_state_ongoing_02f7);
                    }

                    // An imageUrl already set on the activity replaces the note's surface image as
                    // the cover.
                    if (activity.imageUrl == null || activity.imageUrl.isEmpty()){
                        activity.imageLoader.displayImage(activity.topical.getTrevalBody().getSurfaceImageUrl(),
                                activity.photoView,activity.imageOptions);
                    }else {
                        activity.imageLoader.displayImage(activity.imageUrl,
                                activity.photoView,activity.imageOptions);
                    }
                    activity.priceView.setText("景点：" + groupCountText+"个");

                    String photoCountText=String.valueOf(activity.loadCount);
                    activity.descView.setText("照片：" + photoCountText+"张");

                    String tt=String.valueOf(activity.scrollY);
                    activity.timeView.setText("录音：" + tt+"段");


                    String str = String.valueOf(activity.pageCount);
                    String replyTotalText = String.valueOf(replyTotal);
                    String haiyoutu = String.valueOf(activity.pageIndex);

                    // commentCount shows the number of groups, the same list counted for the spots
                    // line above.
                    if (activity.groups!=null){
                        String commentCountText = String.valueOf(activity.groups.size());
                        activity.commentCount.setText("("+ commentCountText +")");
                    }else {
                        String commentCountText = String.valueOf(activity.groups.size());
                        activity.commentCount.setText("(0)");
                    }
                    // Labels and values differ here: likeCount gets the reply total, viewCount the
                    // favourites and shareCount the likes, matching the counts that onLoadResult
                    // raises by one.
                    activity.likeCount.setText("(" + replyTotalText + ")");
                    activity.viewCount.setText("(" + haiyoutu + ")");
                    activity.shareCount.setText("(" + str + ")");

                    // Both branches attach the adapter; only a reload without the dialog also
                    // calls notifyDataSetChanged.
                    if (activity.showRules) {
                        activity.listView.setAdapter(activity.adapter);
                    } else {
                        activity.listView.setAdapter(activity.adapter);
                        activity.adapter.notifyDataSetChanged();
                    }
                    // Attached only after a topical has loaded, so the menu's report actions can
                    // read activity.topical; each update attaches a fresh listener.
                    activity.menuButton.setOnClickListener(new MoreMenuClickListener(this));
                } else {
                    String str = activity.topicalResponse.getErrMsg();
                    ToastUtil.show(activity, str);
                }
            }else {
                ToastUtil.show(activity,"网络连接超时，请检查你的网络");
            }
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadData(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onLoadResult(result);
    }

    @Override
    protected void onProgressUpdate(ForumTopical... values) {
        updateViews(values);
    }

    /**
     * The dialog is shown only for a load with showRules set, and onLoadResult dismisses it.
     */
    @Override
    protected void onPreExecute() {
        if (activity.showRules) {
            progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
        }
        super.onPreExecute();
    }

}
