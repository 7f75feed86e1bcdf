/*
 * Loads the personal center header in the background: the user profile, the published travel list
 * and the favorited travel list, fetched one after another through ApiClient. A loading dialog is
 * shown in onPreExecute and dismissed in onPostExecute. The results reach the UI through
 * publishProgress, so onProgressUpdate fills the tab counts, avatar and nickname on the main
 * thread before the dialog closes.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.TrevalListMyListResponse;
import com.lanneto.http.rq.UserGetResponse;
import com.ralnodex.lanneto.utils.ApiClient;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class PersonalCenterLoadTask extends AsyncTask<Void, List<ForumTopical>, Boolean> {
    final TravelsPersonalCenterActivity activity;

    PersonalCenterLoadTask(TravelsPersonalCenterActivity activity) {
        this.activity = activity;
    }

    private Dialog progressDialog;
    private UserGetResponse userInfo;
    private TrevalListMyListResponse favoritesInfo;

    @Override
    protected Boolean doInBackground(Void... params) {
        Boolean result = null;

        ApiClient apiService = new ApiClient();
        // Each call blocks this worker thread, and any of them may return null, which
        // onProgressUpdate checks before use.
        userInfo = apiService.getUserInfo(activity, String.valueOf(activity.userId));
        // The same call with "0" feeds the published-count tab and is kept on the activity. With
        // "1" it feeds the favorites-count tab and is kept only in this task.
        activity.myListResponse = apiService.getMyTravelList(activity, activity.sessionKey, "0");
        favoritesInfo = apiService.getMyTravelList(activity, activity.sessionKey, "1");

        result = true;

        // publishProgress moves the view updates onto the main thread; onProgressUpdate reads the
        // task and activity fields rather than the list passed here.
        publishProgress(activity.topicalList);

        return result;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = LoadingDialogUtils.showLoadingDialog(activity);

        super.onPreExecute();
    }

    @Override
    // doInBackground执行完毕后，其返回的Boolean结果传递给onPostExecute()
    protected void onPostExecute(Boolean result) {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        super.onPostExecute(result);
    }

    @Override
    // 对应 publishProgress(topicalList);函数，doInBackgroup()回调的函数
    protected void onProgressUpdate(List<ForumTopical>... values) {

        if (activity.myListResponse != null) {
            int travels = activity.myListResponse.getTotals();
            activity.travelsTab.setText("已发表：" + travels + "篇");
        }

        if (favoritesInfo != null) {
            int favorites = favoritesInfo.getTotals();
            activity.footprintTab.setText("已收藏：" + favorites + "篇");
        }

        if (userInfo != null) {
            String icon = userInfo.getUser().getFace();
            String nick = userInfo.getUser().getCustomNick();
            activity.imageLoader.displayImage(icon, activity.avatarView, activity.avatarOptions);
            activity.nameView.setText(nick);
        }
    }
}
