/*
 * Runs one of two network calls for the after-sale screen, chosen by activity.canSubmit. When the
 * flag is true the task loads the refund form and lays out the mode buttons and the sub-order
 * list. When it is false the task submits the application built from the activity's prepared text
 * fields. doInBackground stores the response in a field and publishes progress so that refreshUi
 * reads it on the UI thread. refreshUi runs before onPostExecute, which then dismisses the loading
 * dialog and clears canSubmit, so a later task submits instead of loading.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.RefundsSubmitV2Response;
import com.lanneto.http.rq.SubOrder;
import com.lanneto.http.rq.TradeRefundFormGetResponse;
import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ListViewHeightUtils;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class RefundSubmitTask extends AsyncTask{
	private Dialog progressDialog;
	final ShoppingVIPApplyForAfterSale activity;
	private TradeRefundFormGetResponse tradeRefundFormGetResponse;
	private RefundsSubmitV2Response refundsSubmitV2Response;

	RefundSubmitTask(final ShoppingVIPApplyForAfterSale required) 
	{
		super();
		activity = required;
	}

	protected Boolean loadInBackground(Void params[]) 
	{
		ApiService apiService = new ApiService();
		
		// A true canSubmit selects the form load, not the submission.
		if (activity.canSubmit)
			tradeRefundFormGetResponse = apiService.requestTradeRefundForm(activity, activity.sessionKey, activity.tradeMessage);
		else
			refundsSubmitV2Response = apiService.submitRefund(activity, activity.sessionKey, activity.tradeMessage,
		    			activity.subOrderIdsText, activity.applyCountsText, activity.tieIdsText,
		    			activity.tieSelectionsText, activity.suggestedRefundText, activity.refundAmountText,
		    			activity.selectedTabText, activity.description);
		
		// True is returned whatever the response, and a null response just leaves the screen
		// unchanged in refreshUi.
		publishProgress(new Integer[0]);
		return true;
	}
	
	protected void handleResult(Boolean result) 
	{
		if (progressDialog != null)
			progressDialog.dismiss();
		
		// Clearing the flag here, after refreshUi has already run with it set, is what switches
		// the next task to submission.
		if (activity.canSubmit)
			activity.canSubmit = false;
		super.onPostExecute(result);
	}
	
	protected void refreshUi(Integer... progress) 
	{
		if (activity.canSubmit)
		{
			if (tradeRefundFormGetResponse != null)
			{
				activity.trade = tradeRefundFormGetResponse.getTradeInfo();

				if (activity.trade == null)
					return;
			
				// The three option checks run in the order cancel (2), goods (1), money (0), and
				// each enabled option overwrites applyMode, so the last enabled one wins. With
				// goods and cancel enabled and money disabled, applyMode ends at 1. With none
				// enabled, applyMode keeps its previous value.
				if (activity.trade.getHasRefundCancelOption())
				{
					activity.applyMode = 2;
					activity.applyExchangeButton.setVisibility(View.VISIBLE);
				}else{
					activity.applyExchangeButton.setVisibility(View.GONE);
				}
		
				if (activity.trade.getHasRefundGoodsOption())
				{
					activity.applyMode = 1;
					activity.applyReturnButton.setVisibility(View.VISIBLE);
				}else{
					activity.applyReturnButton.setVisibility(View.GONE);
				}
				
				if (activity.trade.getHasRefundMoneysOption())
				{
					activity.applyMode = 0;
					activity.applyRefundButton.setVisibility(View.VISIBLE);
				}else{
					activity.applyRefundButton.setVisibility(View.GONE);
				}
		
				// The chosen mode's button gets hint_frame and color17, and the other two buttons
				// get hint_frame2 and color41.
				if (activity.applyMode == 0)
				{
					activity.applyRefundButton.setBackgroundResource(R.drawable.hint_frame);
					activity.applyRefundButton.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color17));
					activity.applyReturnButton.setBackgroundResource(R.drawable.hint_frame2);
					activity.applyReturnButton.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color41));
					activity.applyExchangeButton.setBackgroundResource(R.drawable.hint_frame2);
					activity.applyExchangeButton.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color41));
				}
				else if (activity.applyMode == 1)
				{
					activity.applyRefundButton.setBackgroundResource(R.drawable.hint_frame2);
					activity.applyRefundButton.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color41));
					activity.applyReturnButton.setBackgroundResource(R.drawable.hint_frame);
					activity.applyReturnButton.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color17));
					activity.applyExchangeButton.setBackgroundResource(R.drawable.hint_frame2);
					activity.applyExchangeButton.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color41));
				}
				else if (activity.applyMode == 2)
				{
					activity.applyRefundButton.setBackgroundResource(R.drawable.hint_frame2);
					activity.applyRefundButton.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color41));
					activity.applyReturnButton.setBackgroundResource(R.drawable.hint_frame2);
					activity.applyReturnButton.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color41));
					activity.applyExchangeButton.setBackgroundResource(R.drawable.hint_frame);
					activity.applyExchangeButton.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color17));
				}
				
				activity.subOrders = activity.trade.getSubOrders();
				
				if (activity.subOrders != null)
				{
					// A sub-order can enter more than one of the three lists, and these lists are
					// appended to here, not cleared.
					for (int i = 0; i < activity.subOrders.size(); i++)
					{
						if (activity.subOrders.get(i).getCanApplyRefundGoods())
							activity.exchangeSubOrders.add(activity.subOrders.get(i));
						
						if (activity.subOrders.get(i).getCanApplyRefundMoneys())
							activity.tieSubOrders.add(activity.subOrders.get(i));
						
						if (activity.subOrders.get(i).getCanCancelSubOrder())
							activity.repairSubOrders.add(activity.subOrders.get(i));
					}
			
					// selectedSubOrders is refilled from the list for the chosen mode, and then
					// that mode's reset method runs.
					if (activity.applyMode == 0)
					{
						if (activity.selectedSubOrders != null)
							activity.selectedSubOrders.clear();
				
						activity.selectedSubOrders.addAll(activity.tieSubOrders);
						activity.resetRefundSelections();
			
						// In refund mode, the index of each sub-order whose expressSupport is 1 is
						// added to checkedPositions as a string. tieNumsValid ends up describing
						// only the last such sub-order and is true when that sub-order has no
						// ties. With matches at 0 and 2 and ties only on 2, checkedPositions gets
						// "0" and "2" and tieNumsValid is false.
						for (int i = 0; i < activity.selectedSubOrders.size(); i++)
						{
					    	if (activity.selectedSubOrders.get(i).getExpressSupport() == 1)
							{
					    		activity.checkedPositions.add(String.valueOf(i));
					    		List<TradeTie> ties = activity.selectedSubOrders.get(i).getTradeTies();
					    		
					    		if (ties == null || ties.size() == 0)
					    			activity.tieNumsValid = true;
					    		else
					    			activity.tieNumsValid = false;
							}
						}
					}else if (activity.applyMode == 1)
					{
						if (activity.selectedSubOrders != null)
							activity.selectedSubOrders.clear();
				
						activity.selectedSubOrders.addAll(activity.exchangeSubOrders);
						activity.resetExchangeSelections();
					}else if (activity.applyMode == 2)
					{
						if (activity.selectedSubOrders != null)
							activity.selectedSubOrders.clear();
				
						activity.selectedSubOrders.addAll(activity.repairSubOrders);
						activity.resetRepairSelections();
					}
				
					// The adapter is attached only after the lists are filled, and the list is
					// sized to all its rows so it lays out fully inside scrollView.
					activity.refundList.setAdapter(activity.refundAdapter);
					ListViewHeightUtils.setListViewHeightBasedOnChildren(activity.refundList);
					activity.scrollView.smoothScrollTo(0, 20);
					return;
				}
			}
		}
		else
		{
			if (refundsSubmitV2Response != null)
			{
				// On success the server tip is shown and an analytics event is logged. All tracked
				// activities are finished and the order list is opened before this activity
				// finishes.
				if (refundsSubmitV2Response.getRefundApplyStatus())
				{
					String refundTip = refundsSubmitV2Response.getRefundTip();
					ToastUtil.show(activity, refundTip);
			    
				    MobclickAgent.onEvent(activity, "MyOrderListViewController");
			        Intent intent = new Intent(activity, ShoppingVIPMyOrder.class);
			        
			        ToastUtil.show(activity, "已成功提交售后申请");
			        LanneToApplication.finishAllActivities();
			        activity.startActivity(intent);
			        activity.finish();
				} else
				{
					refundsSubmitV2Response.getErrCode();
					// On failure only the server's errMsg is shown, and the screen stays open.
					String errMsg = refundsSubmitV2Response.getErrMsg();
						
					ToastUtil.show(activity, errMsg);
				}
			}
		}
	}

	protected Object doInBackground(Object... params)
	{
		return loadInBackground(new Void[0]);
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
		refreshUi((Integer[]) values);
	}
}
