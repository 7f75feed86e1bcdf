/*
 * Handles a click that is not a fast repeat. It reads the form into the activity's receiver
 * fields, then shows a hint label for each empty field and hides it for each filled one. It starts
 * AddressSubmitTask in save mode only when all five checks pass and network is available.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * 地址修改提交
 */
class SaveAddressClickListener implements View.OnClickListener {
	
	final ShoppingManageAddressActivity activity;
	/**
	 * These flags are fields, but every click reassigns all five, so no result carries over
	 * between clicks.
	 */
	private boolean receiverFilled;
	private boolean cityFilled;
	private boolean phoneFilled;
	private boolean zipFilled;
	private boolean addressFilled;
	
	SaveAddressClickListener(ShoppingManageAddressActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(!NetworkUtils.isFastDoubleClick()) {
			activity.receiverName = activity.receiverNameInput.getText().toString().trim();
			activity.receiverMobile = activity.mobileInput.getText().toString().trim();
			activity.receiverPhone = activity.phoneInput.getText().toString().trim();
			// receiverAddress is read from zipInput and receiverZip from addressInput. The checks
			// below follow these fields as named, so an empty zipInput shows zipLabel.
			activity.receiverAddress = activity.zipInput.getText().toString().trim();
			activity.receiverZip =  activity.addressInput.getText().toString().trim();
			String region = activity.regionText.getText().toString().trim();
			
			if(activity.receiverName != null && !activity.receiverName.isEmpty()) {
				receiverFilled = true;
				activity.nameLabel.setVisibility(View.GONE);
			}
			else {
				activity.nameLabel.setVisibility(View.VISIBLE);
				receiverFilled = false;
			}
			
			if(activity.receiverAddress != null && !activity.receiverAddress.isEmpty()) {
				cityFilled = true;
				activity.zipLabel.setVisibility(View.GONE);
			}
			else {
				activity.zipLabel.setVisibility(View.VISIBLE);
				cityFilled = false;
			}
			
			if(activity.receiverZip != null && !activity.receiverZip.isEmpty()) {
				phoneFilled = true;
				activity.addressLabel.setVisibility(View.GONE);
			}
			else {
				activity.addressLabel.setVisibility(View.VISIBLE);
				phoneFilled = false;
			}
			
			if(region != null && !region.isEmpty()) {
				zipFilled = true;
				activity.regionLabel.setVisibility(View.GONE);
			}
			else {
				activity.regionLabel.setVisibility(View.VISIBLE);
				zipFilled = false;
			}
			
			// Either the phone or the mobile number is enough. Both labels are shown or hidden
			// together.
			if((activity.receiverPhone != null && !activity.receiverPhone.isEmpty()) || (activity.receiverMobile != null && !activity.receiverMobile.isEmpty())) {
				addressFilled = true;
				activity.mobileLabel.setVisibility(View.GONE);
				activity.phoneLabel.setVisibility(View.GONE);
			}
			else {
				addressFilled = false;
				activity.mobileLabel.setVisibility(View.VISIBLE);
				activity.phoneLabel.setVisibility(View.VISIBLE);
				
			}
			
			if(zipFilled && cityFilled && phoneFilled && receiverFilled && addressFilled) {
				if(NetworkUtils.isNetworkAvailable(activity)) {
					// isDefaultAddress selects the save branch of AddressSubmitTask, which also
					// needs isLoading to be false.
					activity.isDefaultAddress = true;
					activity.districtTask = new AddressSubmitTask(activity);
					activity.districtTask.execute(new Void[0]);
				}
				else {
					ToastUtil.show(activity, "请检查你的网络哦");
				}
			}
			else {
				ToastUtil.show(activity, "亲，你填写的资料不完整哦，宝贝会走失的");
			}

		}
	}
	
}
