/*
 * Loads interest categories off the UI thread and shows them as selectable tags. onPreExecute
 * shows a loading dialog only while the activity's index is 0, then increments index.
 * doInBackground stores the fetched list in the activity's categories field. onPostExecute builds
 * an InterestTagAdapter, marks ids that were already chosen and installs TagClickListener, which
 * edits selectedInterests. The task, its listener and the adapter all read and write the same
 * activity fields.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lanneto.http.rq.Category;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class InterestsLoadTask extends AsyncTask<Void, Void, List<Category>> {

    final ShoppingVipPersonalSettingsInterestsActivity activity;
    /**
     * Null when onPreExecute skipped the dialog, which is why both dismiss calls check for null
     * first.
     */
    private Dialog progressDialog;

    InterestsLoadTask(ShoppingVipPersonalSettingsInterestsActivity a) {
        activity = a;
    }

    @Override
    protected List<Category> doInBackground(Void... params) {
        if (activity.dialog == null) {
            activity.dialog = new ApiService();
        }
        // The result is also stored on the activity so that TagClickListener can map tag positions
        // back to categories.
        activity.categories = activity.dialog.listCategorys(activity.getApplicationContext(), "0", "0", "1", "100");
        if (activity.categories == null) {
            return activity.categories;
        }
        return activity.categories;
    }

    @Override
    protected void onPostExecute(List<Category> result) {
        showCategories(result);
    }

    protected void showCategories(List<Category> result) {
        // Checks the activity field rather than result; both hold the same list returned by
        // doInBackground.
        if (activity.categories != null) {
            InterestTagAdapter tagAdapter = new InterestTagAdapter(activity, activity.categories);
            activity.tagLayout.setAdapter(tagAdapter);
            // Pre-select the tags the user has already chosen
            for (int i = 0; i < activity.selectedInterests.size(); i++) {
                for (int j = 0; j < activity.categories.size(); j++) {
                    // Ids are compared as strings because selectedInterests holds text; for
                    // example, id 12 becomes "12".
                    if (activity.selectedInterests.get(i).equals(activity.categories.get(j).getID() + "")) {
                        tagAdapter.setSelectedList(new int[]{j});
                    }
                }
            }
            // TagClickListener reaches the activity through this task.
            activity.tagLayout.setOnTagClickListener(new TagClickListener(this));

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            super.onPostExecute(result);
        } else {
            // A null list shows a no-data toast and closes any loading dialog.
            Toast.makeText(activity.getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        // Because index is incremented here, only the first load on this activity shows the
        // loading dialog; later loads run without it.
        if (activity.index == 0) {
            progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
            activity.index++;
        }
        super.onPreExecute();
    }
}
