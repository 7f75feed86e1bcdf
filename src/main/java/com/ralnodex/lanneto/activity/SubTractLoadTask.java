/*
 * Loads the sub-tract list for activity.tradeMessage in the background. On the UI thread it then
 * stores the list in the activity, attaches listAdapter to subTractList and shows the sum of all
 * entries' money in summaryText. The loading dialog from onPreExecute is dismissed when the task
 * ends.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.TradeSubTractsListGetResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.PriceFormatter;

class SubTractLoadTask extends AsyncTask
{
	final ShoppingVIPRentActivity activity;
	private TradeSubTractsListGetResponse tradeSubTractsListGetResponse;
	private Dialog progressDialog;
    
	SubTractLoadTask(ShoppingVIPRentActivity required)
	{
		activity = required;
	}

	protected Boolean loadSubTracts(Void... params) 
	{
		tradeSubTractsListGetResponse = new ApiService().requestTradeSubTracts(activity, activity.sessionKey, activity.tradeMessage);
		
		publishProgress(new Integer[0]);
		// Null is returned here. handleResult's cast of null to Boolean succeeds, and the value is
		// only passed on to super.
		return null;
	}
	
	protected void handleResult(Boolean result) 
	{
		if (progressDialog != null)
			progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
	protected void showTotal(Integer... progress) 
	{
		activity.subTracts = tradeSubTractsListGetResponse.getSubTracts();
		
		if (activity.subTracts != null)
		{
			activity.subTractList.setAdapter(activity.listAdapter);
			
			double totalMoney = 0;
			
			// The entries are summed before formatting: 10.0 and 25.5 give 35.5, which
			// PriceFormatter turns into the text after "¥".
			for (int i = 0; i < activity.subTracts.size(); i++)
				totalMoney += activity.subTracts.get(i).getSubTractMoneys();
			
			String moneyString = PriceFormatter.formatPrice(totalMoney);
			activity.summaryText.setText("¥" + moneyString);
		}
	}

	protected Object doInBackground(Object... params)
	{
		return loadSubTracts(new Void[0]);
	}

	protected void onPostExecute(Object result)
	{
		handleResult((Boolean) result);
	}

	protected void onPreExecute()
	{
		progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
		super.onPreExecute();
	}

	protected void onProgressUpdate(Object... values)
	{
		showTotal((Integer[]) values);
	}
}
