/*
 * Sends the cached trip notes to the server off the main thread, then routes the user to the next
 * screen. onPreExecute shows a loading dialog, and doInBackground runs saveTravelData.
 * onPostExecute then runs onUploadFinished, which dismisses the dialog, shows the outcome and
 * finishes the activity. The action "From_PRE_UPDATE" handles a draft using only the first cached
 * note: it deletes the draft when loggedIn is false and sends the edited fields when it is true.
 * Any other action uploads every note as a new fragment. The outcome flags are fields set on the
 * worker thread and read afterwards.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.lanneto.http.rq.ForumTopical;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.cache.PhotoCache;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class MyTrackUploadTask extends AsyncTask<List<ForumTopical>, List<ForumTopical>, Boolean> {
    
    final TravelsMyTrackActivity activity;
    /** 加载等待框 */
    private Dialog progressDialog;
    /** 上传游记是否成功 */
    private Boolean uploadSuccess;
    /** 更新游记是否成功 */
    private boolean updateSuccess;
    /** 删除游记是否成功 */
    private boolean deleteSuccess;
    
    MyTrackUploadTask(TravelsMyTrackActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Returns true on every path. The real outcome is left in uploadSuccess, updateSuccess or
     * deleteSuccess.
     */
    protected Boolean saveTravelData(List<ForumTopical>... params) {
        ApiService apiService = new ApiService();
        // 用于转换String为Date的方法的对象
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        
        //如果是草稿再操作，否则正常提交
        if ("From_PRE_UPDATE".equals(activity.action)) {
            // Overwrites activity.pendingCount from the launching intent's "travelid" extra.
            // onUploadFinished later passes this value to the preview screen.
            activity.pendingCount = activity.intent.getExtras().getInt("travelid");
            // The travel id is sent to the API as a string.
            String travelstr = String.valueOf(activity.pendingCount);
            String pretravelstr = activity.trevalPre.getStrID();
            //如果未登录，仅作删除处理。
            if (!activity.loggedIn) {
                deleteSuccess = apiService.deleteTrevalPre(activity, activity.sessionKey, travelstr, pretravelstr);
            } else {
                // The update path reads only entry 0, so the cache must hold at least one note
                // here.
                String photoTime = PhotoCache.preInfoMap.get(0).getPhotoTime();
                //判断更改过照片到服务器，如果没有更改就不会将照片的file发送到服务器
                File pic = PhotoCache.preInfoMap.get(0).getPic();
                if (pic != null && pic.equals(activity.picFile)) {
                    pic = null;
                }
                String noteText = PhotoCache.preInfoMap.get(0).getNoteText();
                
                String lanLat  = PhotoCache.preInfoMap.get(0).getLanLat();
                String spotName  = PhotoCache.preInfoMap.get(0).getSpotName();
                
                File sound = PhotoCache.preInfoMap.get(0).getSoundRecording();
                
                // A recording equal to the file at trevalPre's recording URL is sent as null, the
                // same way as an unchanged picture. getSoundRecordingUrl must not return null
                // here.
                if(sound != null && !activity.trevalPre.getSoundRecordingUrl().isEmpty()){
                    File sound2 = new File(activity.trevalPre.getSoundRecordingUrl());
                    if(sound.equals(sound2)){
                        sound=null;
                }
                }
                String soundSecondstime = PhotoCache.preInfoMap.get(0).getSoundSecondstime();
                // An empty duration is sent as null instead of an empty string.
                if(soundSecondstime.isEmpty()){
                    soundSecondstime=null;
                }
                try {
                    // A photoTime that is not "yyyy-MM-dd HH:mm:ss" throws ParseException. The
                    // update call is then skipped, and updateSuccess stays false.
                    Date photoDate = formatter.parse(photoTime);
                    //判断更改过时间到服务器，如果没有更改就不会将时间发送到服务器
                    String trevalShootTime = activity.dateFormat.format(activity.trevalPre.getShootTime());
                    // Compared as text: the shoot time formatted with activity.dateFormat must
                    // equal photoTime exactly to count as unchanged.
                    if(trevalShootTime.equals(photoTime)){
                       photoDate = null;
                    }
                    System.out.println("+++++++++++++++++++更新的片段id+++++++++++"+pretravelstr);
                    updateSuccess = apiService.updateTrevalPre(activity, activity.sessionKey, travelstr, photoDate, spotName, lanLat, pic, noteText, sound, soundSecondstime,pretravelstr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Each item is uploaded separately, and uploadSuccess is true only if every item
            // succeeded. An item whose time fails to parse is skipped and counts as a failure.
            for (int i = 0; i < PhotoCache.preInfoMap.size(); i++) {
                // Each cached note becomes one addTrevalPre call, in list order.
                String photoTime = PhotoCache.preInfoMap.get(i).getPhotoTime();
                
                String spotName = PhotoCache.preInfoMap.get(i).getSpotName();
                
                String lanLat  = PhotoCache.preInfoMap.get(i).getLanLat();
                
                File pic = PhotoCache.preInfoMap.get(i).getPic();
                String noteText = PhotoCache.preInfoMap.get(i).getNoteText();
                
                File sound = PhotoCache.preInfoMap.get(i).getSoundRecording();
                
                String soundSecondstime = PhotoCache.preInfoMap.get(i).getSoundSecondstime();
            
                try {
                    // uploadSuccess starts as null and becomes true only if this call returns TRUE
                    // and no earlier item set it false. Example: three items returning TRUE,
                    // FALSE, TRUE take it from null to true, then to false, where it stays.
                    Date photoDate = formatter.parse(photoTime);
                    // New fragments use activity.travelId, not pendingCount.
                    uploadSuccess = Boolean.TRUE.equals(apiService.addTrevalPre(activity, activity.sessionKey, activity.travelId, photoDate, spotName ,lanLat , pic, noteText, sound,soundSecondstime)) && !Boolean.FALSE.equals(uploadSuccess);
                } catch (ParseException e) {
                    // A parse failure marks the whole batch as failed, but the loop still goes on
                    // to the later items.
                    uploadSuccess = false;
                    e.printStackTrace();
                }
            }
        }
        // onUploadFinished does not use this value to decide success.
        return true;
    }
    
    @SuppressWarnings("unused")
    protected void updateProgress(List<ForumTopical>... values) {
    }
    
    protected void onUploadFinished(Boolean result) {
        // Dismissed first, before any toast or navigation below.
        progressDialog.dismiss();
        if ("From_PRE_UPDATE".equals(activity.action)) {
            // A draft handled while not logged in was only deleted, so the delete result is shown.
            if (!activity.loggedIn) {
                if (deleteSuccess) {
                    ToastUtil.show(activity, "删除成功");
                } 
                else {
                    ToastUtil.show(activity, "出了点小问题哦，没有删除成功");
                }
            } else {if (updateSuccess) {
                ToastUtil.show(activity, "更新成功");
            } else {
                ToastUtil.show(activity, "出了点小问题哦，没有更新成功");
            }}
            // "activity_type" picks the next screen. "preview" opens TravelsPreviewActivity for
            // pendingCount, and "release" fires From_MyTrack as an update. Any other value only
            // finishes this screen.
            String skip = activity.getIntent().getStringExtra("activity_type");
            if ("preview".equals(skip)) {
                MobclickAgent.onEvent(activity, "seeTravelViewController");
                Intent intent = new Intent(activity,TravelsPreviewActivity.class);
                intent.putExtra("rull", false);
                intent.putExtra("travelsid", activity.pendingCount);
                // Every activity tracked by the application is finished before the preview is
                // started.
                LanneToApplication.finishAllActivities();
                activity.startActivity(intent);
            } else if ("release".equals(skip)) {
                MobclickAgent.onEvent(activity, "setTravelViewController");
                Intent intent = new Intent();
                intent.putExtra("isupdate", true);
                intent.putExtra("PRESTATE", true);
                intent.setAction("From_MyTrack");
                LanneToApplication.finishAllActivities();
                activity.startActivity(intent);
            }
        } else {
            // Boolean.TRUE.equals treats null as failure. An empty cache never sets uploadSuccess,
            // so it shows the failure toast.
            if (Boolean.TRUE.equals(uploadSuccess)) {
                // The cache is cleared only after full success, so a failed upload leaves the
                // notes in place.
                PhotoCache.preInfoMap.clear();
                ToastUtil.show(activity, "上传成功");
                MobclickAgent.onEvent(activity, "setTravelViewController");
                Intent intent = new Intent();
                intent.putExtra("isupdate", false);
                intent.putExtra("PRESTATE", true);
                intent.setAction("From_MyTrack");
                LanneToApplication.finishAllActivities();
                activity.startActivity(intent);
            } else {
                ToastUtil.show(activity, "上传失败");
            }
        }
        // The activity is finished in every branch, whether the upload succeeded or not.
        activity.finish();
        super.onPostExecute(result);
    }
    
    @Override
    protected Boolean doInBackground(List<ForumTopical>... params) {
        // Runs on a worker thread, yet reads and writes activity fields and PhotoCache from there.
        return saveTravelData(params);
    }
    
    @Override
    protected void onPostExecute(Boolean result) {
        onUploadFinished(result);
    };
    
    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the background work, so the dialog field is set by the
        // time onUploadFinished dismisses it.
        progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
        super.onPreExecute();
    };
    
    @SuppressWarnings("unchecked")
    @Override
    protected void onProgressUpdate(List<ForumTopical>... values) {
        // Forwards to updateProgress, which does nothing.
        updateProgress(values);
    };
}
