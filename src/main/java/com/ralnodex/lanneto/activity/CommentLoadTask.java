/*
 * Runs one load for the travel comment screen off the UI thread and writes each result straight
 * into fields of TravelsCommentActivity. onPreExecute may show a loading dialog. doInBackground
 * either posts a reply and fetches a page of replies, or fetches likes and a page of replies. A
 * single publishProgress then hands off to applyCommentUpdates on the UI thread, which merges
 * pages and fills the counts and grids, and onPostExecute closes the dialog and toasts the post
 * result. The refreshing flag is read once in the constructor and picks the branch in every later
 * step.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.ForumReply;
import com.lanneto.http.rq.ForumReplyAddResponse;
import com.lanneto.http.rq.ForumReplysListGetResponse;
import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.TrevalLikesListGetResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class CommentLoadTask extends AsyncTask<Void, ForumTopical, Boolean> {

    final TravelsCommentActivity activity;

    /**
     * Response for a page above 1; its reply list goes to newReplies.
     */
    private ForumReplysListGetResponse moreReplyResponse;
    private ForumReplyAddResponse replyAddResponse;
    /**
     * Response for page 1; its list replaces activity.replies and its total fills the comment tab.
     */
    private ForumReplysListGetResponse replyListResponse;
    private TrevalLikesListGetResponse likesResponse;
    private List<ForumReply> newReplies;
    private Boolean replyAddStatus;
    /**
     * Set only when activity.loaded was true in onPreExecute.
     */
    private Dialog progressDialog;
    /**
     * Reset at the start of each load and set once a fetched reply's ID is already in
     * activity.replies.
     */
    private boolean duplicateFound;
    private final boolean refreshing;

    CommentLoadTask(TravelsCommentActivity activity) {
        this.activity = activity;
        // The post is this task's own: a task made while it runs (a pull) only loads.
        refreshing = activity.refreshing;
        // Cleared here so the next task made sees false; showLoadResult clears it again.
        activity.refreshing = false;
    }

    /**
     * With activity.refreshing set when the task was made, this posts a reply and then reloads
     * replies; otherwise it loads likes and then replies. Page 1 replaces activity.replies, while
     * later pages go to newReplies to be appended. It always returns true.
     */
    protected Boolean loadComments(Void... nothing) {
        ApiService apiService = new ApiService();
        duplicateFound = false;
        if(refreshing){
            // With no session key nothing is posted or fetched, so every response stays null and
            // the UI step sees a failed load.
            if(activity.sessionKey==null||activity.sessionKey.isEmpty()){}
            else {
                // The post goes first, so the page fetched after it can hold the new reply.
                replyAddResponse = apiService.addForumReply(activity, activity.sessionKey, activity.travelId, activity.nickname);
                if (activity.page == 1) {
                    replyListResponse = apiService.getForumReplies(activity, activity.travelId, activity.pageText);
                    if (replyListResponse != null) {
                        activity.replies = replyListResponse.getForumReplys();
                    }
                } else {
                    moreReplyResponse = apiService.getForumReplies(activity, activity.travelId, activity.pageText);
                    if (moreReplyResponse != null) {
                        newReplies=moreReplyResponse.getForumReplys();
                    }
                }
            }
        }else {
            // Likes are fetched with the fixed argument "0", and the user list goes to
            // activity.users for the image grid.
            likesResponse = apiService.getTravelLikes(activity, activity.travelId, "0");
            if (likesResponse!=null){
                activity.users = likesResponse.getForumUsers();
            }
            if (activity.page == 1) {
                replyListResponse = apiService.getForumReplies(activity, activity.travelId, activity.pageText);
                if (replyListResponse != null) {
                    activity.replies = replyListResponse.getForumReplys();
                }
            } else {
                moreReplyResponse = apiService.getForumReplies(activity, activity.travelId, activity.pageText);
                if (moreReplyResponse != null) {
                    newReplies=moreReplyResponse.getForumReplys();
                }
            }
        }
        // One publishProgress with no values, because all data travels through fields;
        // onProgressUpdate runs on the UI thread before onPostExecute.
        publishProgress();
        return  true;
    }

    @Override
    protected Boolean doInBackground(Void... nothing) {
        return loadComments(nothing);
    }

    /**
     * Runs on the UI thread on the fields filled by loadComments, and the progress argument is not
     * read. The load-only branch checks a later page for failure and duplicates, appends it, then
     * updates the like total and grids. The posting branch changes only the reply list and the
     * comment count.
     */
    protected void applyCommentUpdates(ForumTopical... progress) {
        if (!refreshing) {
            if (activity.page != 1) {
                if (newReplies == null || activity.replies == null) {
                    // The failed page is asked for again by the next footer pull.
                    activity.page -= 1;
                    // Keeps pageText in step with page: a failed page 3 leaves page 2 and pageText
                    // "2".
                    activity.pageText = String.valueOf(activity.page);
                    activity.replyList.onRefreshComplete();
                    ToastUtil.show(activity, "连接超时，请稍后再试哦");
                    return;
                }
                // stop as soon as a loaded reply is already in the list
                for (ForumReply newReplyItem : newReplies) {
                    for (ForumReply reply : activity.replies) {
                        // IDs are compared with ==. A match returns at once, so nothing is
                        // appended and notifyDataSetChanged is skipped for this pass.
                        if (reply.getID() == newReplyItem.getID()) {
                            duplicateFound = true;
                            return;
                        }
                    }
                }

                if (!duplicateFound) {
                    // Inserting at size() appends the new page after the replies already loaded.
                    activity.replies.addAll(activity.replies.size(), newReplies);
                } else {
                    activity.replyList.onRefreshComplete();
                }
                activity.itemAdapter.notifyDataSetChanged();
            } else {
                // On a failed page 1 nothing here touches the list; showLoadResult still ends the
                // pull.
                if (replyListResponse != null && activity.replies != null) {
                    activity.tabCommentView.setText("评论(" + replyListResponse.getTotals() + ")");
                    activity.replyList.onRefreshComplete();
                    activity.replyList.setAdapter(activity.itemAdapter);
                }
            }
            // With fewer than 6 users avatarView is hidden; with 6 or more its visibility is left
            // as it was.
            if (activity.users != null && activity.users.size() < 6) {
                activity.avatarView.setVisibility(View.GONE);
            }
            if (activity.users != null) {
                activity.imageGrid.setAdapter(activity.dataHandler);
            }
            if (likesResponse != null) {
                activity.emptyView.setText("喜欢(" + likesResponse.getTotals() + ")");
                // hintView is shown only for a total of 0 and is never hidden here.
                if (likesResponse.getTotals() == 0) {
                    activity.hintView.setVisibility(View.VISIBLE);
                }
            }
        }else{
            if (activity.page != 1) {
                // Unlike the load-only branch, a failed page here leaves page and pageText
                // unchanged.
                if (moreReplyResponse == null || newReplies == null) {
                    activity.replyList.onRefreshComplete();
                    ToastUtil.show(activity, "连接超时，请稍后再试哦");
                    return;
                }
                // stop as soon as a loaded reply is already in the list
                for (ForumReply newReplyItem : newReplies) {
                    for (ForumReply reply : activity.replies) {
                        if (reply.getID() == newReplyItem.getID()) {
                            duplicateFound = true;
                            return;
                        }
                    }
                }

                if (!duplicateFound) {
                    activity.replies.addAll(activity.replies.size(), newReplies);
                } else {
                    activity.replyList.onRefreshComplete();
                }
                // Later pages take the count from moreReplyResponse, since replyListResponse is
                // not fetched for them.
                activity.tabCommentView.setText("评论(" + moreReplyResponse.getTotals() + ")");
            } else {
                if (replyListResponse != null) {
                    activity.tabCommentView.setText("评论(" + replyListResponse.getTotals() + ")");
                    activity.replyList.onRefreshComplete();
                }
            }
            // Runs for page 1 even when its fetch failed.
            activity.itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs after applyCommentUpdates. The dialog is dismissed and loaded reset only while loaded
     * is true, so later tasks skip the dialog until loaded is set again.
     */
    protected void showLoadResult(Boolean loadResult) {
        if (activity.loaded) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            activity.loaded = false;
        }

        // Ends the pull-to-refresh for every outcome, including the early returns in
        // applyCommentUpdates.
        activity.replyList.onRefreshComplete();
        if (refreshing&&replyAddResponse!=null) {
            replyAddStatus = replyAddResponse.getReplyAddStatus();
            // A null status counts as failure. Only the error code user_Integrals_error gets its
            // own toast; other codes show nothing.
            if (replyAddStatus != null && replyAddStatus) {
                ToastUtil.show(activity, "评论成功~");
            } else {
                String errCode = replyAddResponse.getErrCode();
                if (errCode != null) {
                    if ("user_Integrals_error".equals(errCode)) {
                        ToastUtil.show(activity, "你的积分为负分哦，暂时不能回复~");
                    }
                }
            }
        }
        activity.refreshing = false;
        super.onPostExecute(loadResult);
    }

    /**
     * The dialog depends on activity.loaded, which showLoadResult resets.
     */
    protected void onPreExecute() {
        if (activity.loaded) {
            progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
        }

        super.onPreExecute();
    }

    protected void onProgressUpdate(ForumTopical... progress) {
        applyCommentUpdates(progress);
    }

    protected void onPostExecute(Boolean loadResult) {
        showLoadResult(loadResult);
    }
}
