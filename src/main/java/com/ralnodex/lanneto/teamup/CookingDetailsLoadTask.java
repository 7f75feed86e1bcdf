/*
 * Loads a food venue's data off the main thread for CookingDetailsFragment and writes it into that
 * fragment's fields. The background step fetches the plans, crops each plan's pictures, then
 * fetches the restaurants and the current user. Any null reply stops it with a null result and no
 * view update. Only when all of them succeed does it publish progress, which fills the restaurant
 * views and sets the list adapter on the main thread. On completion, success or not, it dismisses
 * the loading dialog that onPreExecute may have shown.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class CookingDetailsLoadTask extends AsyncTask<Void, List<Plan>, Boolean> {

	CookingDetailsLoadTask(CookingDetailsFragment fragment) {
		this.fragment = fragment;
	}

	final CookingDetailsFragment fragment;

	private Dialog progressDialog;

	protected Boolean loadInBackground(Void... voids) {
		ApiService service = new ApiService();
		
		// Thumbnails are requested 100 dp square in pixels; at a density of 2 this is 200, giving
		// the size string "200x200".
		int width = DensityUtil.dipToPx(fragment.getActivity(), 100);
		int height = DensityUtil.dipToPx(fragment.getActivity(), 100);
		//拿到战友历史数据
		fragment.plans = service.listPlans(fragment.getActivity(),
				fragment.cookingId, fragment.sortFilter, fragment.typeFilter);
		if (fragment.plans == null)
			return null;
		//获取每条记录所带图片的裁剪图
		for (int i = 0; i < fragment.plans.size(); i++) {
			List<String> pictureList = fragment.plans.get(i).getPlanPics();
			if (pictureList.size() > 0) {
				// The URLs are joined with commas and the trailing comma cut, so ["a.jpg",
				// "b.jpg"] becomes "a.jpg,b.jpg", and all of them are cropped in one call.
				String cutPictures = "";
				for (int j = 0; j < pictureList.size(); j++) {
					cutPictures += pictureList.get(j) + ",";
				}
				cutPictures = cutPictures.substring(0,
						cutPictures.length() - 1);
				pictureList = service.cutImage(fragment.getActivity(), cutPictures, width + "x" + height);
				if (pictureList == null){
					return null;
				}
				fragment.pictureLists.add(pictureList);
			} else {
				// A null placeholder keeps pictureLists aligned with plans for plans without
				// pictures.
				fragment.pictureLists.add(null);
			}

		}
		//拿到餐厅数据，地址，电话，时间等
		fragment.restaurants = service.listRestaurants(fragment.getActivity(), 
				null, null, null, null, fragment.cookingId);
		if (fragment.restaurants == null)
			return null;
		
		fragment.user = service.getUserById(fragment.getActivity(), fragment.userId + "");
		if (fragment.user == null)
			return null;
		
		// Progress is published once, after every fetch, so the views are only touched after a
		// complete load.
		publishProgress(fragment.plans);
		return true;
	}

	protected void dismissDialog(Boolean result) {
		if (progressDialog != null)
			progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
	protected void updateViews(List<Plan>... params){
		if (fragment.user != null)
			fragment.email = fragment.user.getEmail();
		else
			ToastUtil.show(fragment.getActivity(), "网络不可用");
		
		// Only the first restaurant is shown; an empty list leaves these views as they are.
		if (fragment.restaurants != null && !fragment.restaurants.isEmpty()) {
			// 拿到餐厅地址
			fragment.restaurantAddress = fragment.restaurants.get(0).getRestaurantAddress();
			fragment.addressView.setText(fragment.restaurantAddress);
			// 拿到餐厅电话

			fragment.restaurantPhone = fragment.restaurants.get(0).getRestaurantTelePhone();
			fragment.phoneView.setText(fragment.restaurantPhone);

			// 拿到餐厅时间
			fragment.restaurantTime = fragment.restaurants.get(0).getRestaurantTime();
			fragment.timeView.setText(fragment.restaurantTime);

			// 拿到餐厅收费情况
			fragment.restaurantPrice = fragment.restaurants.get(0).getRestaurantPrice() + "";
			fragment.priceView.setText(fragment.restaurantPrice);
		}
		
		if (fragment.plans != null) {
			//显示列表
			fragment.adapter = new PlanListAdapter2(fragment);
			fragment.listView.setAdapter(fragment.adapter);
		}
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return loadInBackground(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		dismissDialog(result);
	}

	@Override
	protected void onPreExecute() {
		// The dialog is shown only on the first run for this fragment instance; on later runs
		// progressDialog stays null and there is nothing to dismiss.
		if (fragment.loadCount == 0) {
			progressDialog = LoadingDialogUtils
					.showLoadingDialog(fragment.getActivity());
			fragment.loadCount++;
		}
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(List<Plan>... params) {
		updateViews(params);
	}
}
