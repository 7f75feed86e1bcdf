/*
 * AsyncTask for the ask screen that submits a question. A static editingAsk switches it between
 * updating that question and adding a new one with images and a reward. A null or empty result
 * counts as success: the screen shows a toast and finishes. Any other string is shown as the
 * error. The picked images are cleared in both cases.
 */
package com.ralnodex.lanneto.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingUtil;

/**
 * 问题提交AsyncTask
 * 
 * 异步提交用户问题，处理新增和编辑两种情况
 * 
 */
public class QuestionSubmitTask extends AsyncTask<Void, Void, String> {
    
    /** 所属的我要问页面 */
    final WenDaWoYaoWen activity;
    
    /** 进度对话框 */
    private ProgressDialog progressDialog;

    /**
     * 创建问题提交任务
     * 
     * @param activity 所属的我要问页面
     */
    public QuestionSubmitTask(WenDaWoYaoWen activity) {
        this.activity = activity;
    }

    /**
     * 执行问题提交操作
     * 
     * @param params 无参数
     * @return 提交结果信息
     */
    @Override
    protected String doInBackground(Void... params) {
        // A new ApiService is created on each submission and stored on the activity.
        activity.helper = new ApiService();
        
        // editingAsk is static, so edit mode depends on whatever question was set there last.
        if (WenDaWoYaoWen.editingAsk != null) {
            // 编辑模式：更新已有问题
            int askId = WenDaWoYaoWen.editingAsk.getID();
            Boolean updated = activity.helper.updateAsk(activity.getApplicationContext(), 
                    activity.destinationId + "", 
                    activity.typeId + "", 
                    activity.title, 
                    activity.content, 
                    askId + "", 
                    activity.sessionKey);
            // The edit path returns null, which onQuestionSubmitted treats as success, only when
            // the server says the update was made.
            return updated != null && updated ? null : "服务器连接失败";
        } else {
            // 新增模式：提交新问题
            String result = activity.helper.addAsk(activity.getApplicationContext(), 
                    activity.destinationId + "", 
                    activity.typeId + "", 
                    activity.reward, 
                    activity.title, 
                    activity.content, 
                    activity.imageFiles, 
                    activity.sessionKey);
            // addAsk's string is passed through unchanged, so null or empty means success and any
            // other text becomes the error toast.
            return result;
        }
    }

    /**
     * 预执行操作
     * - 初始化进度对话框
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        
        // The dialog is made only once per task, but a task can run only once anyway.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(activity);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            // A back press can close the dialog, but the upload keeps running.
            this.progressDialog.setCancelable(true);
        }
        
        // The content view is set after show, and it replaces the dialog's default layout with the
        // "uploading" view.
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
            // LoadingUtil builds the custom view that carries the upload message.
            this.progressDialog.setContentView(LoadingUtil.createLoadingView(activity, "问题上传中..."));
        }
    }

    /**
     * 执行完成后的处理
     * 
     * @param result 提交结果信息
     */
    @Override
    protected void onPostExecute(String result) {
        onQuestionSubmitted(result);
    }

    /**
     * 处理问题提交完成
     * 
     * @param result 提交结果信息
     */
    protected void onQuestionSubmitted(String result) {
        // Either null or an empty string counts as success. Edit mode returns null exactly when
        // the update succeeded.
        if (result == null || result.length() == 0) {
            // 提交成功
            LoadingUtil.dismissDialog(this.progressDialog);
            Toast.makeText(activity.getApplicationContext(), "提交成功。", Toast.LENGTH_SHORT).show();
            
            // 清理临时数据
            activity.selectedPicPaths.clear();
            
            // The image files are cleared on success and on failure alike, so a retry starts with
            // no pictures selected.
            activity.imageFiles.clear();
            
            activity.bitmaps.clear();
            
            // The ask screen closes only on success; after a failure it stays open with the text
            // still filled in.
            activity.finish();
        } else {
            // 提交失败，清理临时数据
            activity.selectedPicPaths.clear();
            
            activity.imageFiles.clear();
            
            activity.bitmaps.clear();
            
            // The server's message or the connection-failure text is shown as is.
            Toast.makeText(activity.getApplicationContext(), result, Toast.LENGTH_SHORT).show();
            LoadingUtil.dismissDialog(this.progressDialog);
        }
    }
}
