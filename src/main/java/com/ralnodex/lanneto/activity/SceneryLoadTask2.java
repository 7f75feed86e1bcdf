/*
 * Loads one scenery spot by sceneryId and fills the details header. The background step fetches
 * the spots and crops their pictures to the screen width by 150 dp. It then fetches the plan
 * images. Each result is written straight into fields of the activity. `onPostExecute` reads the
 * first spot into the title, type, score, comment-tab and cover views. It also shows the picture
 * count on the second tab, and that count is later passed to the picture fragment by
 * SceneryPagerAdapter.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.lanneto.http.rq.Spot;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class SceneryLoadTask2 extends AsyncTask<Void, Void, List<Spot>> {

    final PackTravelsSceneryDetailsActivity activity;

    SceneryLoadTask2(final PackTravelsSceneryDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<Spot> doInBackground(final Void... params) {
        List<Spot> spots = null;
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Crop size is full screen width by 150 dp in pixels; at density 2 on a 1080 px screen
        // this is "1080x300".
        int cutImageWidth = outMetrics.widthPixels;
        int cutImageHeight = DensityUtil.dipToPx(activity.getApplicationContext(), 150);
        ApiService service = new ApiService();
        //调用网络接口
        activity.spotList = service.searchSpots(activity, null, null,
                null, null, "350x150", activity.sceneryId);
        if (activity.spotList != null) {
            if (activity.spotList.size() > 0) {
                //图片循环
                for (int i = 0; i < activity.spotList.size(); i++) {
                    // Appending a comma and then cutting the last character leaves the text of
                    // getSpotPic() unchanged.
                    String imageUrlString = activity.spotList.get(i).getSpotPic() + ",";
                    // 图片
                    String imageUrlString1 = imageUrlString.substring(0, imageUrlString.length() - 1);
                    // Each pass overwrites imageUrls, so only the last spot's cropped list
                    // remains; a null crop ends the task with null.
                    activity.imageUrls = service.cutImage(activity.getApplicationContext(), imageUrlString1, cutImageWidth + "x" + cutImageHeight);
                    if (activity.imageUrls == null)
                        return spots;
                }

            }
            // Plan images are fetched only when the spot list is non-null, and the task returns
            // the spots only if this call also succeeds.
            activity.photos = service.listPlanImages(activity, "1", null, "200", null, activity.sceneryId);
            if (activity.photos != null) {
                spots = activity.spotList;
            }

        }
        return spots;
    }

    @Override
    protected void onPostExecute(final List<Spot> spots) {
        // The branch tests the shared spotList rather than the returned value, so the header fills
        // even when the photo fetch failed.
        if (activity.spotList != null && activity.spotList.size() > 0) {//加载内容
            activity.mapLocation = activity.spotList.get(0).getLanLat();
            // The spot's plan count, as text, becomes the label of the comment tab.
            activity.sceneryCode = activity.spotList.get(0).getPlans() + "";
            activity.tabThree.setText("评论(" + activity.sceneryCode + ")");
            // The cover uses the first cropped URL, and falls back to the bundled icon when there
            // is no list or the URL is empty.
            activity.imageUrlMain = (activity.imageUrls == null || activity.imageUrls.isEmpty()) ? null : activity.imageUrls.get(0);
            if (activity.imageUrlMain == null || activity.imageUrlMain.equals("")) {
                activity.coverImage.setBackgroundResource(R.drawable.pack_icon);
            } else {
                activity.imageLoader.displayImage(activity.imageUrlMain, activity.coverImage, activity.imageOptions);
            }
            activity.description = activity.spotList.get(0).getTypeName();
            activity.priceView.setText("景点类型:" + activity.description);
            activity.rating = activity.spotList.get(0).getGrades();
            // The grade is turned into text and shown with a score suffix; for example, a grade of
            // 4 shows "4分".
            activity.sceneryDetail = activity.rating + "";
            activity.addressView.setText(activity.sceneryDetail + "分");
            activity.spotNameEng = activity.spotList.get(0).getSpotNameEng();
            activity.spotName = activity.spotList.get(0).getSpotName();
            activity.titleView.setText(activity.spotName);
            activity.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD) );
        } else {
            //网络不可用
            ToastUtil.show(activity.getApplicationContext(), "网络不可用");
        }
        //加载美图数量
        if (activity.photos != null && activity.photos.size() != 0) {
            // currentPosition holds the photo count, not a page index; SceneryPagerAdapter passes
            // it to the picture fragment as "cuteImageSize".
            activity.currentPosition = activity.photos.size();
            activity.tabTwo.setText("美图(" + activity.currentPosition + ")");
        }
        super.onPostExecute(spots);
    }
}
