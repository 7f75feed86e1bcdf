/*
 * Loads one refund's details off the UI thread and then fills the VIP service details screen with
 * them. doInBackground runs loadRefund, which asks ApiService for four things: the refund list
 * (filtered by activity.refundId, page "1", size "100"), the return address, the courier list and
 * the "Refund_Cancel_Whys" key value. It stores the results on the activity and in this task's
 * fields. onPostExecute runs bindRefund, which reads them on the UI thread and sets status text,
 * amounts, buttons and the return address section by refund type and status.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.lanneto.http.rq.Express;
import com.lanneto.http.rq.KeyValueGetResponse;
import com.lanneto.http.rq.Refund;
import com.lanneto.http.rq.UserAddress;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class RefundDetailTask extends AsyncTask<Void, Void, List<Refund>> {
	private UserAddress address;
	private KeyValueGetResponse cancelReasons;
	private String cancelReasonText;
	/**
	 * Set only on the run that shows the loading dialog and null otherwise, hence the null checks
	 * before each dismiss.
	 */
	private Dialog progressDialog;
	final ShoppingVipServiceDetailsActivity activity;

	RefundDetailTask(ShoppingVipServiceDetailsActivity paramShoppingVipServiceDetailsActivity) {
		this.activity = paramShoppingVipServiceDetailsActivity;
	}

	/**
	 * Creates the shared ApiService lazily, then makes four blocking calls in order. Returns
	 * activity.refunds, possibly null; subRefunds is replaced only when the first refund's ID
	 * matches activity.refundId, and otherwise keeps its previous value.
	 */
	protected List<Refund> loadRefund(Void[] paramArrayOfVoid) {
		if (activity.helper == null)
			activity.helper = new ApiService();
		activity.refunds = activity.helper.listRefunds(
				activity.getApplicationContext(), activity.refundId, null, null, "1",
				"100", activity.sessionKey);
		address = activity.helper.getRestoreGoodsAddress(
				activity.getApplicationContext(), "refund", activity.refundId);
		activity.expresses = activity.helper.listExpresses(activity
				.getApplicationContext());
		// Appends each courier name in list order to activity.expressNameList; the list is not
		// cleared here.
		if ((activity.expresses != null) && (activity.expresses.size() > 0))
			for (int i = 0; i < activity.expresses.size(); ++i)
				activity.expressNameList.add(activity.expresses.get(i)
						.getExpressName());
		cancelReasons = activity.helper.getKeyValue(activity.getApplicationContext(),
				"Refund_Cancel_Whys");
		if ((activity.refunds == null) || (activity.refunds.size() <= 0))
			return activity.refunds;
		String str = activity.refunds.get(0).getRefundID();
		// A first result for another refund ID still goes back to bindRefund, but its sub-refunds
		// are not used.
		if (!str.equals(activity.refundId))
			return activity.refunds;
		activity.subRefunds = activity.refunds.get(0)
				.getSubRefunds();
		return activity.refunds;
	}

	/**
	 * Reads activity.refunds rather than the parameter; both hold the list returned by loadRefund.
	 * With no refunds it shows a "no data" toast and dismisses the dialog.
	 */
	protected void bindRefund(List<Refund> paramList) {
		if ((activity.refunds == null) || (activity.refunds.size() <= 0)) {
			Toast.makeText(activity.getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
			if (progressDialog != null)
				progressDialog.dismiss();
		} else {
			// The cancel-reason value is split on "|" (escaped, since split takes a regex) into
			// activity.expressNames, the entries ServiceTabAdapter lists; "a|b|c" gives three
			// entries. A null value with error code "Missing_key" shows a "parameter missing"
			// toast instead.
			if (cancelReasons != null) {
				this.cancelReasonText = this.cancelReasons.getKeyValue();
				if (this.cancelReasonText != null)
					activity.expressNames = this.cancelReasonText.split("\\|");
				if (this.cancelReasonText == null)
					if ("Missing_key".equals(this.cancelReasons.getErrCode()))
						ToastUtil.show(activity.getApplicationContext(),
								"参数丢失");
			}
			// Binds activity.adapter so the rows are built from the sub-refunds stored during
			// loadRefund.
			activity.orderList.setAdapter(activity.adapter);
			// Only the first refund drives the header. Statuses 0 to 4 each set a fixed text; any
			// other value leaves the view's text as it was.
			int i = activity.refunds.get(0).getRefundStatus();
			int type = activity.refunds.get(0).getRefundType();
			if (i == 0)
				activity.refundStatusView.setText("等待卖家同意");
			if (i == 1)
				activity.refundStatusView.setText("等待买家发货");
			if (i == 2)
				activity.refundStatusView.setText("等待卖家收货");
			if (i == 3)
				activity.refundStatusView.setText("售后成功完成");
			if (i == 4)
				activity.refundStatusView.setText("售后取消");

			// refundTimeView gets the refund ID, refundAmountView the trade ID, refundReasonView
			// the formatted fee after "￥", and refundNumberView the description.
			activity.refundTimeView.setText(activity.refunds
					.get(0).getRefundID());
			activity.refundAmountView.setText(activity.refunds
					.get(0).getTradeID());
			String fee = PriceFormatter.formatPrice(activity.refunds
					.get(0).getRefund_fee());
			activity.refundReasonView
					.setText("￥" + fee);
			activity.refundNumberView.setText(activity.refunds
					.get(0).getRefundDesc());
			// The button is shown only when the refund reports a cancel link.
			if (activity.refunds.get(0).getHasCancelLink())
				activity.selectExpressButton.setVisibility(View.VISIBLE);
			else
				activity.selectExpressButton.setVisibility(View.GONE);
			// Type 0 shows the refund method only. Type 1 with status 1 also shows the bottom bar
			// and the return address; with a status above 1 it shows the address without the bar;
			// with status 0 it shows the method only. Other types leave these views untouched.
			if (type == 0) {
				activity.refundMethodView.setText("商品处理方式:退款");
				activity.refundMethodView.setVisibility(View.VISIBLE);
			} else if ((type == 1) && (i == 1)) {
				activity.bottomBar.setVisibility(View.VISIBLE);
				activity.refundMethodView.setText("商品处理方式:退货");
				activity.refundMethodView.setVisibility(View.VISIBLE);
				activity.refundTypeView.setVisibility(View.VISIBLE);
				if ((address != null) && (!address.equals(""))) {
					activity.refundAddressView.setVisibility(View.VISIBLE);
					activity.refundContactView.setVisibility(View.VISIBLE);
					activity.refundPhoneView.setVisibility(View.VISIBLE);
					activity.refundNoteView.setVisibility(View.VISIBLE);
					String province = address.getReceiver_province();
					String city = address.getReceiver_city();
					String area = address.getReceiver_district();
					String street = address.getReceiver_address();
					// Parts are joined with "-": province P, city C, district D and street S give
					// "P-C-D-S".
					String fullAddress = province + "-" + city + "-" + area
							+ "-" + street;
					activity.refundAddressView.setText(fullAddress);
					String refundContact = address.getReceiver_name();
					// refundPhoneView carries the recipient name and refundNoteView the phone
					// number.
					activity.refundPhoneView.setText("收件人:"
							+ refundContact);
					String phoneNumber = address.getReceiver_mobile();
					// Falls back to the landline field when the mobile number is null or empty.
					if ((phoneNumber == null) || (phoneNumber.equals("")))
						phoneNumber = address.getReceiver_phone();
					activity.refundNoteView.setText("联系电话:"
							+ phoneNumber);
				}
			} else if ((type == 1) && (i > 1)) {
				activity.refundMethodView.setText("商品处理方式:退货");
				activity.refundMethodView.setVisibility(View.VISIBLE);
				activity.refundTypeView.setVisibility(View.VISIBLE);
				if ((address != null) && (!address.equals(""))) {
					activity.refundAddressView.setVisibility(View.VISIBLE);
					activity.refundContactView.setVisibility(View.VISIBLE);
					activity.refundPhoneView.setVisibility(View.VISIBLE);
					activity.refundNoteView.setVisibility(View.VISIBLE);
					String province = address.getReceiver_province();
					String city = address.getReceiver_city();
					String area = address.getReceiver_district();
					String street = address.getReceiver_address();
					String fullAddress = province + "-" + city + "-" + area
							+ "-" + street;
					activity.refundAddressView.setText(fullAddress);
					String refundContact = address.getReceiver_name();
					activity.refundPhoneView.setText("收件人:"
							+ refundContact);
					String phoneNumber = address.getReceiver_mobile();
					if ((phoneNumber == null) || (phoneNumber.equals("")))
						phoneNumber = address.getReceiver_phone();
					activity.refundNoteView.setText("联系电话:"
							+ phoneNumber);
				}
			} else if ((type == 1) && (i == 0)) {
				activity.refundMethodView.setText("商品处理方式:退货");
				activity.refundMethodView.setVisibility(View.VISIBLE);
				activity.refundTypeView.setVisibility(View.VISIBLE);
			}
			if (progressDialog != null)
				progressDialog.dismiss();
			super.onPostExecute(paramList);
		}
	}

	protected List<Refund> doInBackground(Void[] paramArrayOfVoid) {
		return loadRefund(paramArrayOfVoid);
	}

	protected void onPostExecute(List<Refund> paramList) {
		bindRefund(paramList);
	}

	protected void onPreExecute() {
		// The loading dialog appears only while cacheIndex is 0; the increment makes later runs of
		// this task refresh without it.
		if (activity.cacheIndex == 0) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
			activity.cacheIndex += 1;
		}
		super.onPreExecute();
	}
}
