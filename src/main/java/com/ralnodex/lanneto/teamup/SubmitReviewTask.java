/*
 * Uploads one review with up to three photos and, on success, drops its row from the list.
 * onPreExecute shows a progress dialog. The worker thread loads each selectedPics entry as a
 * bitmap, saves it to external storage, and sends the first three files through
 * ApiService.addTradeRate with the draft IDs, the three scores and the comment. showResult, called
 * from onPostExecute on the main thread, shows a toast with the outcome. On success it also
 * removes the row at currentPosition, refreshes the order list and clears the photos of every row
 * in picsById.
 */
package com.ralnodex.lanneto.teamup;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.lanneto.http.rq.TradeRateAddResponse;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.BitmapFileUtil;
import com.ralnodex.lanneto.utils.LoadingUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class SubmitReviewTask extends AsyncTask<Void, Void, Void> {
    private Boolean rateSuccess;
    private String errorMessage;
    private ProgressDialog progressDialog;

    protected Void submitReview(Void[] params) {

        if (host.rateRequests == null) {
            host.rateRequests = new ApiService();
        }
        if ((host.selectedPics != null) && (host.selectedPics.size() > 0)) {
            List<Bitmap> bitmaps = new ArrayList();
            List<File> files = new ArrayList();
            // A picture whose load throws IOException is skipped, so later files shift down; for
            // example, if the first of three fails, Pics1 and Pics2 hold the second and third.
            for (int i = 0; i < host.selectedPics.size(); i++) {
                try {
                    bitmaps.add(BitmapLoader.loadBitmap(host.selectedPics.get(i)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; i < bitmaps.size(); i++) {
                // File names follow the bitmap index. For example, the second loaded photo is
                // saved as Pics2 in the LanneTo folder on external storage.
                files.add(BitmapFileUtil.saveBitmap(bitmaps.get(i), new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append("/LanneTo").toString(), "Pics" + (i + 1)));
            }
            // Only the first three files are sent: extra photos are saved but not uploaded, and
            // unused slots stay null.
            if ((files != null) && (files.size() > 0)) {
                photo1File = files.get(0);
                if ((files != null) && (files.size() > 1)) {
                    photo2File = files.get(1);
                    if ((files != null) && (files.size() > 2)) {
                        photo3File = files.get(2);
                    }
                }
            }
        }
        TradeRateAddResponse response = host.rateRequests.addTradeRate(host.getActivity(), photo1File, this.photo2File, this.photo3File, host.draftOrderId, host.draftTitle, new StringBuilder(String.valueOf(host.itemsCount)).toString(), new StringBuilder(String.valueOf(host.ratedCount)).toString(), new StringBuilder(String.valueOf(host.refreshCount)).toString(), host.draftContent, host.sessionKey);
        // No answer (the server not reached) is shown as a failure, and the row stays.
        if (response == null) {
            errorMessage = "连接超时，请稍候再试哦";
            return null;
        }
        // showResult counts the submit as done only when this message is empty and rateSuccess is
        // true.
        rateSuccess = response.getRateStatus();
        errorMessage = response.getErrMsg();
        return null;
    }

    protected void showResult(Void result) {
        if ((errorMessage.equals("")) && (rateSuccess)) {
            Toast.makeText(host.getActivity(), "提交成功。", Toast.LENGTH_SHORT).show();
            // The removed row is the one at currentPosition, which SubmitReviewClickListener sets
            // to the submitted row.
            host.pendingList.remove(host.pendingList.get(host.currentPosition));
            host.orderListAdapter.notifyDataSetChanged();
            // This clears the photo lists of all rows, not only the submitted one.
            host.picsById.clear();
            LoadingUtil.dismissDialog(progressDialog);
        } else {
            Toast.makeText(host.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            LoadingUtil.dismissDialog(progressDialog);
        }
        super.onPostExecute(result);
    }

    protected void onPreExecute() {
        // Back can close the dialog, since setCancelable(true) is set, but touches outside it
        // cannot.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(host.getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
            // This must follow show(), since ProgressDialog builds its own layout when first shown
            // and would replace a view set earlier.
            progressDialog.setContentView(LoadingUtil.createLoadingView(host.getActivity(), "上传中..."));
        }
        super.onPreExecute();
    }

    final VipPendingFragment host;
    private File photo1File;
    private File photo2File;
    private File photo3File;

    SubmitReviewTask(VipPendingFragment host) {
        this.host = host;
    }

    protected Void doInBackground(Void[] params) {
        return submitReview(params);
    }

    protected void onPostExecute(Void result) {
        showResult(result);
    }
}
