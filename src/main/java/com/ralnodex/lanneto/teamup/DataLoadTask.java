/*
 * Loads JinnangFragment's ads, banner images and destinations off the main thread, then updates
 * its views. doInBackground writes results straight into the fragment's ads, bannerUrls and
 * destinations fields. onPostExecute then reads those fields on the UI thread to build the
 * indicators, start the banner scroll and attach the grid adapter. A loading dialog shows only
 * while firstLoad is set.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class DataLoadTask extends AsyncTask<Object, Object, Object> {
    final JinnangFragment fragment;
    private Dialog progressDialog;

    DataLoadTask(JinnangFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns true when destinations were fetched and null on any failure. If the ads or the cut
     * banner URLs come back null, it returns before destinations are requested.
     */
    protected Boolean loadData(Void... arg0) {
        ApiService apiService = new ApiService();
        int height = DensityUtil.dipToPx(fragment.getActivity(), 150.0F);
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(fragment.getActivity().getResources().getDisplayMetrics());
        int width = metrics.widthPixels;
        fragment.ads = apiService.listAds(fragment.getActivity());
        if (fragment.ads == null) return null;

        if (fragment.ads.size() > 0) {

            // Ad picture URLs are joined with commas and the trailing comma is cut, so a and b
            // give "a,b". The size string is the screen width by 150 dp, e.g. 1080x450 at density
            // 3.
            String urlString = "";
            for (int i = 0; i < fragment.ads.size(); i++) {
                urlString = urlString + fragment.ads.get(i).getPosPicUrl() + ",";
            }
            urlString = urlString.substring(0, urlString.length() - 1);
            fragment.bannerUrls = apiService.cutImage(fragment.getActivity(), urlString, width + "x" + height);
            if (fragment.bannerUrls == null) return null;
        }

        fragment.destinations = apiService.searchDestinations(fragment.getActivity(), null, null,
                "1", "40");
        if (fragment.destinations != null) return true;
        return null;

    }

    @SuppressLint("NewApi")
    protected void showResult(Boolean result) {
        if (progressDialog != null) progressDialog.dismiss();
        if (fragment.firstLoad) fragment.firstLoad = false;

        // The indicators and banner scrolling are set up whatever the result, and only a null
        // destinations list brings the server-error toast.
        fragment.renderIndicators();

        fragment.startBannerScroll();

        if (fragment.destinations != null) {
            fragment.destinationAdapter = new DestinationAdapter2(fragment);
            fragment.gridView.setAdapter(fragment.destinationAdapter);
        } else {
            ToastUtil.show(fragment.getActivity(), "服务器出了问题");
        }


        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object... params) {

        return loadData();
    }


    @Override
    protected void onPostExecute(Object result) {
        showResult((Boolean) result);
    }

    @Override
    protected void onPreExecute() {

        if (fragment.firstLoad) {
            progressDialog = LoadingDialogUtils.showLoadingDialog(fragment.getActivity());
        }
        super.onPreExecute();
    }

}
