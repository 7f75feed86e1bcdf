/*
 * Runs one of three network jobs off the main thread for the address screen: loading the region
 * tree, saving the address or deleting it. Flags on the shared ShoppingManageAddressActivity pick
 * the job. onPreExecute shows a loading dialog and doInBackground calls executeRequest.
 * onPostExecute then passes the Boolean to handleResult, which closes the dialog and acts on the
 * main thread. Both methods test isLoading before isDefaultAddress, so a save or delete runs only
 * while isLoading is false. Results cross from the background step to handleResult through the
 * addResponse and deleteResponse fields.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;

import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.District;
import com.lanneto.http.rq.UserAddressAddResponse;
import com.lanneto.http.rq.UserAddressDeleteResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息异步请求
 *
 */
class AddressSubmitTask extends AsyncTask {
	
	final ShoppingManageAddressActivity activity;
	/**
	 * Sent as the address id. It is "0" for any action other than Update_Address.
	 */
	private String addressId;
	/**
	 * Set in the background step and read in handleResult. It stays null unless the save branch
	 * ran.
	 */
	private UserAddressAddResponse addResponse;
	private UserAddressDeleteResponse deleteResponse;
	//显示加载进度的对话框  
	private Dialog progressDialog; 
	
	AddressSubmitTask(ShoppingManageAddressActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Always returns true. The outcome travels in the response fields and in the activity
	 * collections filled here.
	 */
	protected Boolean executeRequest(Void... params) {
		
		ApiService apiService = new ApiService();
		if(activity.isLoading) {
			// Each province's city names go into cityMap under the province name, and each city's
			// district names go into districtMap under the city name. Because keys are names, two
			// cities with the same name keep only the district list read last.
			List<District> districts = apiService.listDistricts(activity, null, "5");
			for(int i = 0; i < districts.size(); i++) {
				districts.get(i).getID();
				String provinceName = districts.get(i).getName();
				activity.provinceList.add(provinceName);
				List<District> cities = districts.get(i).getSubDistricts(); 
				ArrayList<String> cityNames = new ArrayList<>();
				for(int j = 0; j < cities.size(); j++) {
					cities.get(j).getID();
					String cityName = cities.get(j).getName();
					cityNames.add(cityName);
					ArrayList<String> districtNames = new ArrayList<>();
					List<District> districtsOfCity = cities.get(j).getSubDistricts();
					for(int k = 0; k < districtsOfCity.size(); k++) {
						districtsOfCity.get(k).getID();
						String districtName = districtsOfCity.get(k).getName();
						districtNames.add(districtName);
					}
					activity.districtMap.put(cityName, districtNames);
				}
				activity.cityMap.put(provinceName, cityNames);
			}
		}
		else if(activity.isDefaultAddress) {
			if("Update_Address".equals(activity.action)) {
				if(activity.address != null) {
					addressId = String.valueOf(activity.address.getID());
				}
			}
			else {
				// Any action other than Update_Address sends id "0", and the save request is still
				// made.
				addressId = "0";
			}
			addResponse = apiService.addUserAddress(activity, activity.sessionKey, addressId, activity.receiverName, activity.province, activity.city, activity.district, activity.receiverAddress, activity.receiverZip, activity.receiverMobile, activity.receiverPhone);
		}
		else {
			// A delete request is made only for Update_Address. Otherwise deleteResponse stays
			// null and handleResult only closes the dialog.
			if("Update_Address".equals(activity.action)) {
				addressId = String.valueOf(activity.address.getID());
				deleteResponse = apiService.deleteUserAddress(activity, activity.sessionKey, addressId);
			}
		}
		publishProgress(new List[] {});
		return true;
	}
	
	protected void handleResult(Boolean result) {
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
		
		if(activity.isLoading) {
			RegionPickerPopup timePickerPopup = new RegionPickerPopup(activity, activity);
			timePickerPopup.showAtLocation(activity.deleteButton, Gravity.BOTTOM, 0, 0);
			// Cleared here so that the next task, started by a save or delete click, does not take
			// the loading branch again.
			activity.isLoading = false;
		}
		else if(activity.isDefaultAddress) {
			if(addResponse != null) {
				if(addResponse.getUserAddressAddStatus()) {
					ToastUtil.showCentered(activity, "更新成功");
					addResponse.getAddressID();
					MobclickAgent.onEvent(activity, "AddressViewController");
					// Add_Address starts a new screen through an intent action. Other actions
					// return result code 20 with the launching intent. Both paths finish this
					// screen.
					if("Add_Address".equals(activity.action)) {
						Intent intent = new Intent();
						intent.setAction("From_Confirm_Indenta_To_Shipping");
						activity.startActivity(intent);
						activity.finish();
					}
					else {
						Intent intent = activity.getIntent();
						activity.setResult(20, intent);
						activity.finish();
					}
				}
				else {
					String errMsg = addResponse.getErrMsg();
					ToastUtil.show(activity, errMsg);
				}
			}
		}
		else {
			if(deleteResponse != null) {
				if(deleteResponse.getRemoveStatus()) {
					ToastUtil.showCentered(activity, "删除成功");
					MobclickAgent.onEvent(activity, "AddressViewController");
					
					Intent intent = activity.getIntent();
					activity.setResult(20, intent);
					activity.finish();
				}
				else {
					String errMsg = deleteResponse.getErrMsg();
					ToastUtil.show(activity, errMsg);
				}
			}
		}
		super.onPostExecute(result);
	}
	
	
	protected void updateProgress(List<Ask>... values) {
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast holds because the shown callers pass new Void[0].
		return executeRequest((Void[]) params);
	}


	@Override
	protected void onPostExecute(Object result) {
		handleResult((Boolean)result);
	}


	@Override
	protected void onPreExecute() {
		progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
		super.onPreExecute();
	}


	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((List<Ask>[]) values);
	}
	
}
