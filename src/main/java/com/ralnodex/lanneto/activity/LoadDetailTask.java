/*
 * Loads a question's details, destination and replies on a background thread and fills the detail
 * activity's views with them. Almost all state lives in fields of WenDaXiangQingYe: doInBackground
 * writes askList, replies, newReplies, destinations, appendTexts and pendingPaths, and
 * onPostExecute reads them to update the list, header, picture grid and best-reply bar. The reply
 * query depends on pageSize, pageNumber, email and isAdopted. DetailRefreshListener, LikeTask,
 * AppendSubmitTask and ReplySubmitTask set these before they start a new task. The activity's
 * pageIndex limits the loading dialog to a run that starts while it is 0.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.AskReply;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 异步读取问题详情的任务
 */
class LoadDetailTask extends AsyncTask<Void, Void, List<Ask>> {
    final WenDaXiangQingYe detailActivity;
    private Dialog loadingDialog;
    /**
     * These hold only the views of the append row currently being built in onPostExecute's loop.
     */
    private TextView appendTitleView, appendContentView;
    /**
     * Stays 0 unless the question has a best reply. It is used to drop that reply from the reply
     * list.
     */
    private int bestReplyId = 0;

    /**
     * @param detailActivity 详情页
     */
    LoadDetailTask(WenDaXiangQingYe detailActivity) {
        super();
        this.detailActivity = detailActivity;
    }

    @Override
    protected void onPreExecute() {
        // Only while pageIndex is 0 is the dialog shown and the header controls hidden. The
        // increment then makes later reloads skip this block.
        if (detailActivity.pageIndex == 0) {
            loadingDialog = LoadingDialogUtils.showLoadingDialog(detailActivity);
            detailActivity.homeImage.setVisibility(View.GONE);
            detailActivity.emptyView.setVisibility(View.GONE);
            detailActivity.replyButton.setVisibility(View.GONE);
            detailActivity.headerImage.setVisibility(View.GONE);
            detailActivity.shareImage.setVisibility(View.GONE);
            detailActivity.pageIndex++;
        }
    }

    @Override
    protected List<Ask> doInBackground(Void... params) {
        // Crop size is 100 by 70 dp converted to pixels. Example: if dpToPx returns 300 and 210,
        // cutImage receives "300x210".
        int spaceWidth = WenDaXiangQingYe.dpToPx(detailActivity, 100.0F);
        int spaceHeight = WenDaXiangQingYe.dpToPx(detailActivity, 70.0F);
        // 读取问题ID
        String id = detailActivity.getIntent().getStringExtra("XiangQingID");

        // 初始化数据
        detailActivity.helper = new ApiService();

        // 查询问题详情
        detailActivity.askList = detailActivity.helper.listAsks(detailActivity.getApplicationContext(), id);

        // Null or an empty list counts as no data; onPostExecute then shows the no-data toast.
        if (detailActivity.askList == null || detailActivity.askList.isEmpty()) {
            // On this path, destinations and replies keep whatever values they held before.
            return null;
        }

        detailActivity.appendTexts = detailActivity.askList.get(0).getPics();

        // pendingPaths is refilled with the picture URLs before they are cropped, so
        // ShareClickListener shares one of these rather than a cropped one.
        detailActivity.pendingPaths.clear();
        detailActivity.pendingPaths.addAll(detailActivity.appendTexts);

        if (detailActivity.appendTexts.size() > 0) {// 裁剪问题补充配图
            // Joins the URLs with commas and then drops the trailing comma. For URLs a and b,
            // imageUris becomes "a,b," and paths becomes "a,b".
            String imageUris = "";
            for (int i = 0; i < detailActivity.appendTexts.size(); i++) {
                imageUris += detailActivity.appendTexts.get(i) + ",";
            }
            String paths = imageUris.substring(0, imageUris.length() - 1);
            // cutImage receives the joined URLs and the size string. The list it returns replaces
            // the question's pictures.
            List<String> images = detailActivity.helper.cutImage(detailActivity, paths, spaceWidth + "x" + spaceHeight);
            // 重组裁剪后的补充配图
            detailActivity.askList.get(0).getPics().clear();
            // The first Ask's picture list is replaced in place. onPostExecute reassigns
            // appendTexts from getPics(), and PicAdapter shows the result.
            detailActivity.askList.get(0).getPics().addAll(images);
        }

        // The destination is looked up by the first question's destination ID, passed as a string.
        int destinationId = detailActivity.askList.get(0).getDestinationID();
        // 查询问题目的地
        detailActivity.destinations = detailActivity.helper.listDestinationsById(detailActivity.getApplicationContext(),
                destinationId + "");

        // 查询问题回复
        if (detailActivity.pageSize == 1) {
            // The pageSize check comes before the pageNumber checks. While pageSize is 1, reloads
            // after a like, a reply or an append also land here and replace replies, with email
            // and "10" as the paging arguments.
            detailActivity.replies = detailActivity.helper.listAskReplies(
                    detailActivity.getApplicationContext(), id, detailActivity.email, "10", "false", "");
        } else if (detailActivity.pageNumber == 99) {
            // After a like (pageNumber 99), every page loaded so far is fetched in one request
            // from page "1". Example: pageSize 3 asks for 30 replies.
            int addNumber = detailActivity.pageSize * 10;
            detailActivity.replies = detailActivity.helper.listAskReplies(
                    detailActivity.getApplicationContext(), id, "1", addNumber + "", "false", "");
        } else if (detailActivity.pageNumber == 98) {
            // After a reply or an append (pageNumber 98), one more than the loaded count is
            // requested. Example: pageSize 3 asks for 31.
            int addNumber = detailActivity.pageSize * 10 + 1;
            detailActivity.replies = detailActivity.helper.listAskReplies(
                    detailActivity.getApplicationContext(), id, "1", addNumber + "", "false", "");
        } else {
            // Any other case fetches the page named by email into newReplies. onPostExecute merges
            // it, not this method.
            detailActivity.newReplies = detailActivity.helper.listAskReplies(
                    detailActivity.getApplicationContext(), id, detailActivity.email, "10", "false", "");
            // A null page returns early, and onPostExecute then appends nothing.
            if (detailActivity.newReplies == null) {
                return detailActivity.askList;
            }
            // isAdopted turns true when any fetched ID already exists in replies, and
            // onPostExecute then skips appending the page. The break leaves only the inner loop.
            for (AskReply existReply : detailActivity.replies) {
                for (AskReply newReply : detailActivity.newReplies) {
                    if (existReply.getID() == newReply.getID()) {
                        detailActivity.isAdopted = true;
                        break;
                    }
                }
            }
        }
        // 返回问题列表
        return detailActivity.askList;
    }

    @Override
    protected void onPostExecute(List<Ask> result) {
        // The no-data path only dismisses the dialog. The controls hidden in onPreExecute stay
        // hidden.
        if (detailActivity.askList == null || detailActivity.askList.isEmpty()) { // 无数据
            Toast.makeText(detailActivity.getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } else {
            // Remembered so that the best reply, which is shown in its own bar below, is dropped
            // from the reply list.
            if (detailActivity.askList.get(0).getBestReply() != null) {
                bestReplyId = detailActivity.askList.get(0).getBestReply().getID();
            }
            // pageNumber 98 or 99 takes the else branch, which only drops the best reply and
            // notifies the adapter. The list already holds the full refetch from doInBackground.
            if (detailActivity.pageNumber != 99 && detailActivity.pageNumber != 98) {
                // A later page is appended here, on the UI thread, as the list shows the replies.
                if (detailActivity.pageSize != 1 && detailActivity.newReplies != null
                        && detailActivity.newReplies.size() > 0 && !detailActivity.isAdopted) {
                    // Appending needs pageSize above 1, a non-empty page, and no overlap found by
                    // doInBackground.
                    detailActivity.replies.addAll(detailActivity.replies.size(), detailActivity.newReplies);
                }
                // Removes each entry whose ID equals bestReplyId.
                for (int i = 0; i < detailActivity.replies.size(); i++) {
                    int replyId = detailActivity.replies.get(i).getID();
                    if (bestReplyId == replyId) {
                        detailActivity.replies.remove(i);
                    }
                }

                // The first page attaches the adapter to the list. Later pages only notify the
                // adapter that is already attached.
                if (detailActivity.pageSize == 1) {
                    detailActivity.listView.setAdapter(detailActivity.adapter);
                } else {
                    detailActivity.adapter.notifyDataSetChanged();
                }
            } else {
                for (int i = 0; i < detailActivity.replies.size(); i++) {
                    int replyId = detailActivity.replies.get(i).getID();
                    if (bestReplyId == replyId) {
                        detailActivity.replies.remove(i);
                    }
                }
                detailActivity.adapter.notifyDataSetChanged();
            }
            // Ends the pull-to-refresh animation on every non-empty load.
            detailActivity.listView.onRefreshComplete();
            String face = detailActivity.askList.get(0).getUser().getFace();
            ImageLoader.getInstance().displayImage(face, detailActivity.backImage, detailActivity.imageOptions);
            detailActivity.nameText.setText(detailActivity.askList.get(0).getUser().getCustomNick());
            // The destination name stays empty when no destination entry was returned.
            String destinationName = "";
            if (detailActivity.destinations != null && !detailActivity.destinations.isEmpty()) {
                destinationName = detailActivity.destinations.get(0).getDestinationName();
            }
            detailActivity.levelText.setText(destinationName);
            // Field-to-view pairs as set here: type name into timeText, post time into countText,
            // title into viewCountText, and question text into answerCountText.
            detailActivity.timeText.setText(detailActivity.askList.get(0).getTypeName());
            // The reward gets the suffix "分". Example: 20 shows as "20分".
            detailActivity.rewardText.setText(detailActivity.askList.get(0).getRewards() + "分");
            detailActivity.countText.setText(detailActivity.askList.get(0).getPostTime());
            detailActivity.viewCountText.setText(detailActivity.askList.get(0).getTitle());
            detailActivity.answerCountText.setText(detailActivity.askList.get(0).getAskContext());
            detailActivity.askAppends = detailActivity.askList.get(0).getAskAppends();
            // The append rows are rebuilt on every load, so rows do not pile up across reloads.
            detailActivity.questionActions.removeAllViews();

            if (detailActivity.askAppends.size() > 0) {// 设置问题补充文字
                for (int i = 0; i < detailActivity.askAppends.size(); i++) {
                    // The first character of each append text picks its heading: "@" gives "追问",
                    // anything else gives "补充". Each append text must be non-empty, because
                    // charAt(0) is read.
                    String symbol = String.valueOf(detailActivity.askAppends.get(i).getAppendContext().charAt(0));
                    // The row is inflated with attachToRoot set to false and added to
                    // questionActions at the end of the loop.
                    View appendView = detailActivity.inflater.inflate(
                            R.layout.fragment_question_details_list_item04, detailActivity.questionActions, false);

                    appendTitleView = (TextView) appendView.findViewById(R.id.mTextViewAppend);
                    appendContentView = (TextView) appendView.findViewById(R.id.mTextViewContent);
                    if ("@".equals(symbol)) {
                        appendTitleView.setText("追问" + "("
                                + detailActivity.askAppends.get(i).getAppendTime() + "):");
                        appendContentView.setText(detailActivity.askAppends.get(i).getAppendContext());
                    } else {
                        appendTitleView.setText("补充" + "("
                                + detailActivity.askAppends.get(i).getAppendTime() + "):");
                        appendContentView.setText(detailActivity.askAppends.get(i).getAppendContext());
                    }
                    detailActivity.questionActions.addView(appendView);
                }
            }

            // Reassigned after the crop, so the grid's adapter reads the cropped URLs. The grid is
            // shown only when at least one picture exists.
            detailActivity.appendTexts = detailActivity.askList.get(0).getPics();
            if (detailActivity.appendTexts.size() > 0) {
                detailActivity.imageGrid.setVisibility(View.VISIBLE);
                detailActivity.imageGrid.setAdapter(detailActivity.replyAdapter);
            } else {
                detailActivity.imageGrid.setVisibility(View.GONE);
            }

            // The browser count goes into followText and the reply count into likeText.
            detailActivity.followText.setText(detailActivity.askList.get(0).getBrowsers() + "");
            detailActivity.likeText.setText(detailActivity.askList.get(0).getReplys() + "");

            AskReply bestReply = detailActivity.askList.get(0).getBestReply();
            if (bestReply != null) {
                detailActivity.answerBar.setVisibility(View.VISIBLE);
                detailActivity.followLayout.setVisibility(View.VISIBLE);
                int bestReplyLikeId = bestReply.getID();
                // The like controls are enabled only if no non-empty "DianZan" entry is stored for
                // this reply ID, the same key that LikeClickListener writes.
                String topicLiked = AppPreferences.getString(detailActivity, bestReplyLikeId + "DianZan");
                if (topicLiked != null && topicLiked.length() > 0) {
                    detailActivity.closeImage.setEnabled(false);
                    detailActivity.footerText.setEnabled(false);
                } else {
                    detailActivity.closeImage.setEnabled(true);
                    detailActivity.footerText.setEnabled(true);
                }

                // With a best reply, the avatar layout is hidden, the list margins are zeroed, the
                // reply button is hidden and the like button is shown.
                detailActivity.isLoading = true;
                detailActivity.avatarLayout.setVisibility(View.GONE);
                FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                        detailActivity.listView.getLayoutParams());
                lps.setMargins(0, 0, 0, 0);
                detailActivity.listView.setLayoutParams(lps);
                detailActivity.replyButton.setVisibility(View.GONE);
                detailActivity.likeButton.setVisibility(View.VISIBLE);
                detailActivity.replyText.setText(bestReply.getReplyContext());
                detailActivity.shareText.setText(bestReply.getReplyTime());
                detailActivity.submitText.setText(bestReply.getUser().getCustomNick());
                ImageLoader.getInstance().displayImage(bestReply.getUser().getFace(), detailActivity.vipImage,
                        detailActivity.imageOptions);
                // footerText shows the best reply's bests count and is also one of the like
                // controls enabled or disabled above.
                detailActivity.footerText.setText(bestReply.getBests() + "");
            } else {
                // Without a best reply, the bar is hidden and both buttons are shown. The reply
                // button can be hidden again below.
                detailActivity.answerBar.setVisibility(View.GONE);
                detailActivity.likeButton.setVisibility(View.VISIBLE);
                detailActivity.replyButton.setVisibility(View.VISIBLE);
            }

            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Controls hidden in onPreExecute come back only on a non-empty load.
            detailActivity.homeImage.setVisibility(View.VISIBLE);
            detailActivity.emptyView.setVisibility(View.VISIBLE);
            detailActivity.headerImage.setVisibility(View.VISIBLE);
            detailActivity.shareImage.setVisibility(View.VISIBLE);

            // userId is compared as a string with the asker's ID. The reply button stays visible
            // only on the asker's own question with no best reply; for the asker, the avatar
            // layout is also hidden and the margins are zeroed.
            int questionUserId = detailActivity.askList.get(0).getUserID();
            // 比较用户ID
            if (detailActivity.userId != null && detailActivity.userId.equals(questionUserId + "")) {
                detailActivity.isOwnQuestion = true;
                detailActivity.avatarLayout.setVisibility(View.GONE);
                FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                        detailActivity.listView.getLayoutParams());
                lps.setMargins(0, 0, 0, 0);
                detailActivity.listView.setLayoutParams(lps);
            } else {
                detailActivity.replyButton.setVisibility(View.GONE);
            }

            // Set even when bestReply is null, but in that case the bar was hidden at the else
            // branch above.
            detailActivity.answerBar.setOnClickListener(new LikeClickListener(this, bestReply));
        }
    }

}
