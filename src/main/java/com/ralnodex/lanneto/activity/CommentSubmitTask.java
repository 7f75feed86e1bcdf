/*
 * Submits a destination comment in the background and then refreshes the comment screen.
 * doInBackground fetches a plans configuration. Only when the activity's submitType is 2 does it
 * also upload the images, ratings and text. A missing configuration or response yields null. A
 * non-null run calls publishProgress, so updateUi runs on the UI thread: it dismisses the loading
 * dialog, clears the picked images after a submission, and fills the four rating labels and the
 * hint. onPostExecute then acts only on null, showing a timeout toast. The activity's fields are
 * shared state read and written from both threads.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.PlansConfig;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class CommentSubmitTask extends AsyncTask<Void, PlansConfig, Boolean> {

    private Dialog progressDialog;
    private PlansConfig plansConfig;
    final PackTravelsDestinationsCommentActivity activity;

    CommentSubmitTask(PackTravelsDestinationsCommentActivity packTravelsDestinationsCommentActivity) {
        this.activity = packTravelsDestinationsCommentActivity;
    }

    /**
     * 提交点评
     */
    protected Boolean submitComment(Void... params) {
        ApiService apiService = new ApiService();
        plansConfig = apiService.getPlansConfig(activity, "0");
        if (plansConfig != null) {
            // Type 2 is the only case that uploads; other types only load the configuration for
            // the labels.
            if (activity.submitType == 2) {
                // The summary string joins four scores with labels, e.g. foodRating 4,
                // serviceScore 3, foodScore 5 and priceScore 2 give "吃:4,喝:3,玩:5,乐:2".
                activity.addResponse = apiService.addPlan(
                        activity.getApplicationContext(),
                        activity.sessionKey,
                        activity.imageFiles,
                        "0",
                        activity.destinationId,
                        String.valueOf(activity.serviceRating),
                        activity.commentEdit.getText().toString(),
                        "吃:" + activity.foodRating + ",喝:" + activity.serviceScore + ",玩:"
                                + activity.foodScore + ",乐:" + activity.priceScore,
                        null);
                if (activity.addResponse == null) {
                    // Returning null skips publishProgress, so the labels are not filled and
                    // handleResult reports a timeout.
                    return null;
                }
                // Stored on the activity so that updateUi, on the UI thread, can pick the success
                // or error branch.
                activity.hasSubmitted = activity.addResponse.getPlansAddStatus();
            }
            // Hands the configuration to onProgressUpdate, which does all the UI work for a
            // non-null run.
            publishProgress(plansConfig);
            return true;
        } else {
            return null;
        }
    }

    protected void handleResult(Boolean result) {
        super.onPostExecute(result);
        // Only the null case is handled here; on true the dialog was already dismissed by
        // updateUi.
        if (result == null) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtil.show(activity.getApplicationContext(), "连接超时，请稍后再试哦");
        }
    }

    /**
     * 更新界面
     */
    protected void updateUi(PlansConfig... values) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Cleared so later runs of this task skip the loading dialog in onPreExecute.
        if (activity.canSubmit) {
            activity.canSubmit = false;
        }

        if (activity.submitType == 2) {
            if (activity.hasSubmitted == true) {
                ToastUtil.show(activity.getApplicationContext(), "点评成功");

                // Removing from the last index down empties each list; the lists are cleared on
                // success and on failure alike.
                for (int i = activity.selectedPathList.size() - 1; i >= 0; i--) {
                    activity.selectedPathList.remove(i);
                }
                for (int i = activity.imageFiles.size() - 1; i >= 0; i--) {
                    activity.imageFiles.remove(i);
                }
                for (int i = activity.bitmaps.size() - 1; i >= 0; i--) {
                    activity.bitmaps.remove(i);
                }
                activity.finish();
            } else {
                for (int i = activity.selectedPathList.size() - 1; i >= 0; i--) {
                    activity.selectedPathList.remove(i);
                }
                for (int i = activity.imageFiles.size() - 1; i >= 0; i--) {
                    activity.imageFiles.remove(i);
                }
                for (int i = activity.bitmaps.size() - 1; i >= 0; i--) {
                    activity.bitmaps.remove(i);
                }
                ToastUtil.show(activity.getApplicationContext(), activity.addResponse.getErrMsg());
            }
        }

        // Needs at least four entries: index 0 to 3 fill the four rating labels in order.
        String[] settings = plansConfig.getDetailsSetting();
        String one = settings[0];
        String two = settings[1];
        String three = settings[2];
        String four = settings[3];
        activity.ratingLabelOne.setText(one);
        activity.ratingLabelTwo.setText(two);
        activity.ratingLabelThree.setText(three);
        activity.ratingLabelFour.setText(four);
        activity.commentEdit.setHint(plansConfig.getPlanContextTitle());
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return submitComment(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        if (activity.canSubmit) {
            progressDialog = LoadingDialogUtils
                    .showLoadingDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(PlansConfig... values) {
        updateUi(values);
    }

}
