/*
 * Sends a complaint from the report screen and reports the result. A loading dialog is shown
 * before the request and dismissed after it, but only while the activity's initialized flag is
 * set, and dismissing clears the flag. The worker step stores the server response on the activity
 * and returns null, so the result step reads that field instead of its argument.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.ComplainSubmitResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class ReportSubmitTask extends AsyncTask<Void, Void, ComplainSubmitResponse> {
	
	private Dialog progressDialog;
	final YueBanReportActivity activity;

    ReportSubmitTask(YueBanReportActivity activity) {
        super();
        this.activity = activity;
   }
    
    protected ComplainSubmitResponse submitReport(Void... params) {
    	
        ApiService apiService = new ApiService();
        activity.complainResponse = apiService.submitComplain(
        		activity.getApplicationContext(), activity.contentTypeId,
        		activity.contentId, activity.content, 
        		activity.deptNumber + "", null, 
        				activity.email, activity.reasonEdit.getText().toString().trim());
        
        
        return null;
    }
    protected void onSubmitFinished(ComplainSubmitResponse response) {
    	if(activity.initialized) {
    		progressDialog.dismiss();
    		activity.initialized = false;	
    	}
    	String errMsg1 = activity.complainResponse.getErrMsg();
    	// A non-empty error message is shown as is. Otherwise the success toast appears and the
    	// screen closes.
    	if (errMsg1 != null && !errMsg1.equals("")) {
    		ToastUtil.show(activity.getApplicationContext(), errMsg1);
    	} else {
    		ToastUtil.show(activity.getApplicationContext(), "举报成功");
    		activity.finish();
    	}
    }
    @Override
    protected ComplainSubmitResponse doInBackground(Void... params) {
            return submitReport(params);  
    }
    @Override
    protected void onPostExecute(ComplainSubmitResponse result) {    
            onSubmitFinished(result);
    }
    
    @Override
    protected void onPreExecute() { 
    	if (activity.initialized) {
    		progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
    	}
        super.onPreExecute();
    }
}
