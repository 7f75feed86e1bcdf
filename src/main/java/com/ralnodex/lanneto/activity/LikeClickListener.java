/*
 * Handles a tap on the best-reply bar. If preferences hold no like for that reply, it disables the
 * like controls, sends the like through LikeTask on a new thread, and stores the reply ID followed
 * by "DianZan" as both key and value. Otherwise it disables the controls and shows a toast.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.Toast;

import com.lanneto.http.rq.AskReply;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 点赞按钮监听器
 * 
 */
class LikeClickListener implements View.OnClickListener {
    final LoadDetailTask task;
    private final AskReply bestReply;

    /**
     * @param task 读取问题详情的任务
     * @param bestReply 最佳回复
     */
    LikeClickListener(LoadDetailTask task, AskReply bestReply) {
        this.task = task;
        this.bestReply = bestReply;
    }

    @Override
    public void onClick(View v) {
        // Taps that NetworkUtils.isFastDoubleClick flags are ignored.
        if(!NetworkUtils.isFastDoubleClick()){
            int replyId = bestReply.getID();
            String topicLiked = AppPreferences.getString(task.detailActivity, replyId + "DianZan");
            if (topicLiked == null) {
                task.detailActivity.closeImage.setEnabled(false);
                task.detailActivity.footerText.setEnabled(false);
                new Thread(new LikeTask(this, replyId)).start();
                task.detailActivity.adapter.notifyDataSetChanged();
                // The key is stored right after the thread starts, so a second tap finds it even
                // before the server answers.
                AppPreferences.putString(task.detailActivity, replyId + "DianZan", replyId + "DianZan");
            }else {
                task.detailActivity.closeImage.setEnabled(false);
                task.detailActivity.footerText.setEnabled(false);
                Toast.makeText(task.detailActivity, "已经赞过啦！", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
