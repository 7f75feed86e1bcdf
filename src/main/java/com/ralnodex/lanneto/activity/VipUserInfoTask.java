/*
 * Fetches the VIP centre's target user in the background and fills the header. The user lands in
 * activity.user, then updateUserView shows the nickname in tabText1 and loads the face image
 * through AvatarLoadingListener, and finally onLoadFinished builds the pager with setupPager.
 * publishProgress is queued before the result, so the header update runs before setupPager.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.ForumTopical;
import com.ralnodex.lanneto.utils.ApiService;

import java.util.List;

class VipUserInfoTask extends AsyncTask<Void, List<ForumTopical>, Boolean> {
    final VIPCenterActivity activity;

    VipUserInfoTask(VIPCenterActivity centerActivity) {
        activity = centerActivity;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onLoadFinished(result);
    }

    protected Boolean loadUserInfo(Void... data) {

        ApiService apiService = new ApiService();
        activity.user = apiService.getUserById(activity, activity.targetUserId);
        publishProgress();
        return true;
    }

    protected void onLoadFinished(Boolean success) {
        activity.setupPager();
        super.onPostExecute(success);
    }

    protected void updateUserView(List<ForumTopical>... values) {
        // A null user leaves the header untouched, while setupPager still runs in onLoadFinished.
        if(activity.user != null) {

            String iUrl = activity.user.getFace();
            if (iUrl != null) {
                activity.imageLoader.loadImage(iUrl, activity.bannerOptions, new AvatarLoadingListener(this));
            }

            String nick = activity.user.getCustomNick();
            activity.tabText1.setText(nick);
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadUserInfo(params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(List<ForumTopical>... values) {
        updateUserView(values);
    }

}
