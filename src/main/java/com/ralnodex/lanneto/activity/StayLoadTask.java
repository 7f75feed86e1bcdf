/*
 * Loads one page of hotels for the stay list and crops their pictures to 100 by 85 dp. Page 1
 * replaces activity.hotels and activity.pagedHotels. A later page is fetched into
 * activity.filteredHotels, and its pictures are appended only if none of its hotel IDs is already
 * in hotels. `onPostExecute` repeats that ID check on the UI thread, appends the hotels and
 * refreshes or creates StayAdapter. It then ends the pull-to-refresh and scrolls to the last old
 * row. A loading dialog appears only while activity.firstLoad is true.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.ListView;

import com.lanneto.http.rq.Hotel;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class StayLoadTask extends AsyncTask<List<Hotel>, Void, Boolean> {

    /**
     * The dialog is created only on a first load, so it is null on later runs and every dismiss is
     * guarded.
     */
    private Dialog progressDialog;

    /**
     * Set true when any fetched hotel's ID matches one already listed, or when a later page comes
     * back empty; true blocks the append.
     */
    private boolean hasNewData;

    final PackTravelsStayActivity activity;

    StayLoadTask(final PackTravelsStayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // firstLoad is cleared at the end of onPostExecute, so the dialog shows only until one
        // load gets that far.
        if (activity.firstLoad) {
            progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(final List<Hotel>... params) {
        // A null result marks a failed fetch or crop; true marks a finished page.
        Boolean hotelResponse = null;
        hasNewData = false;
        ApiService service = new ApiService();
        // At density 2 the two values give the crop size "200x170".
        int cutImageWidth = DensityUtil.dipToPx(activity.getApplicationContext(), 100);
        int cutImageHeight = DensityUtil.dipToPx(activity.getApplicationContext(), 85);
        // Joined to pagedHotels once the page is complete: the shown rows read pagedHotels meanwhile.
        List<List<String>> pagePictures = new ArrayList<List<String>>();
        //分页
        if (activity.pageNumber != 1) {
            // destinationName carries the page number as text, set by StayRefreshListener, and is
            // passed on to listHotels.
            activity.filteredHotels = service.listHotels(activity, activity.recreationId, null, activity.destinationName, "10", null);
            if (activity.filteredHotels == null)
                return hotelResponse;
            for (int i = 0; i < activity.filteredHotels.size(); i++) {
                List<String> imageUrls = activity.filteredHotels.get(i).getHotelPic();
                // A hotel with no pictures adds no entry, so pagePictures has one list per hotel
                // that has pictures.
                if (imageUrls.size() > 0) {
                    String imageUrlPicString = "";
                    // URLs are joined with commas and the trailing comma is cut; for example, "a"
                    // and "b" become "a,b".
                    for (int m = 0; m < imageUrls.size(); m++) {
                        imageUrlPicString = imageUrlPicString + imageUrls.get(m) + ",";
                    }
                    String strImageUrls = imageUrlPicString.substring(0, imageUrlPicString.length() - 1);//被切图片的路径
                    List<String> list = service.cutImage(activity.getApplicationContext(), strImageUrls, cutImageWidth + "x" + cutImageHeight);
                    // One failed crop drops the whole page: nothing is added to pagedHotels.
                    if (list == null)
                        return hotelResponse;
                    pagePictures.add(list);
                }
            }
            // The break leaves only the inner loop; the outer loop still visits every fetched
            // hotel.
            for (Hotel hotel1 : activity.filteredHotels) {
                for (Hotel hotel2 : activity.hotels) {
                    if (hotel2.getID() == hotel1.getID()) {
                        hasNewData = true;
                        break;
                    }
                }
            }
            // On a duplicate ID the page's pictures are discarded, and onPostExecute likewise
            // skips the hotels.
            if (!hasNewData) {
                activity.pagedHotels.addAll(pagePictures);
            }
        } else {
            // On page 1 hotels is replaced before cropping, so a failed crop leaves the new hotels
            // next to the old pagedHotels.
            activity.hotels = service.listHotels(activity, activity.recreationId, null, activity.destinationName, "10", null);
            if (activity.hotels == null)
                return hotelResponse;
            for (int i = 0; i < activity.hotels.size(); i++) {
                List<String> imageUrls = activity.hotels.get(i).getHotelPic();
                if (imageUrls.size() > 0) {
                    String imageUrlPicString = "";
                    for (int m = 0; m < imageUrls.size(); m++) {
                        imageUrlPicString = imageUrlPicString + imageUrls.get(m) + ",";
                    }
                    String strImageUrls = imageUrlPicString.substring(0, imageUrlPicString.length() - 1);//被切图片的路径
                    List<String> list = service.cutImage(activity.getApplicationContext(), strImageUrls, cutImageWidth + "x" + cutImageHeight);
                    if (list == null)
                        return hotelResponse;
                    pagePictures.add(list);
                }
            }
            // Clearing before adding keeps a pulled-down reload from stacking onto the previous
            // first page.
            activity.pagedHotels.clear();
            activity.pagedHotels.addAll(pagePictures);
        }
        hotelResponse = true;
        return hotelResponse;
    }

    @Override
    protected void onPostExecute(final Boolean hotelResponse) {
        // On page 1 with no hotels, a timeout toast is shown and the method returns early.
        // firstLoad stays true, so the next load shows the dialog again.
        if (activity.pageNumber == 1) {
            if (activity.hotels == null) {
                ToastUtil.show(activity, "连接超时，请稍候再试哦");
                if (progressDialog != null) {
                    //关闭动画对话框Dialog
                    progressDialog.dismiss();
                }
                activity.hotelListView.onRefreshComplete();
                return;
            } else {
                // Each page-1 load builds a new adapter, which reads the replaced hotels and
                // pagedHotels.
                activity.hotelAdapter = new StayAdapter(activity);
                activity.hotelListView.setAdapter(activity.hotelAdapter);
            }
        } else {//上拉刷新
            if (activity.hotels != null && activity.filteredHotels != null) {//连接上，重复数据
                // hasNewData may already be true from doInBackground; this pass only sets it,
                // never clears it.
                if (activity.filteredHotels.size() != 0) {
                    for (Hotel hotel1 : activity.filteredHotels) {
                        for (Hotel hotel2 : activity.hotels) {
                            if (hotel2.getID() == hotel1.getID()) {
                                hasNewData = true;
                                break;
                            }
                        }
                    }
                } else {
                    // An empty later page counts as no new data and shows the no-more-data toast.
                    hasNewData = true;
                }
                if (!hasNewData) {
                    // The page is appended at the end, after pagedHotels received its pictures in
                    // the background step.
                    activity.hotels.addAll(activity.hotels.size(), activity.filteredHotels);
                    if (activity.hotels == null) {
                        ToastUtil.show(activity, "连接超时，请稍候再试哦");
                        activity.hotelListView.onRefreshComplete();
                        return;
                    } else {
                        activity.hotelAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(activity, "亲，已经没有新数据了~");
                }
            }
        }
        if (progressDialog != null) {
            //关闭动画对话框Dialog
            progressDialog.dismiss();
        }
        // Cleared on every run that reaches this point, including later pages.
        activity.firstLoad = false;
        activity.hotelListView.onRefreshComplete();
        if (activity.pageNumber != 1) {
            if (!hasNewData && activity.hotels != null && activity.filteredHotels != null && activity.filteredHotels.size() != 0) {
                // The list scrolls to the last row that existed before the append; for example, 20
                // hotels after appending 10 gives 20 - 10 - 1 = 9.
                activity.hotelListView.getRefreshableView()
                        .setSelection(activity.hotels.size() - activity.filteredHotels.size() - 1);
            }
        }
        super.onPostExecute(hotelResponse);
    }

}
