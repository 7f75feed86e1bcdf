/*
 * Loads a stay's plans, each plan's resized pictures, the hotel record and the publishing user
 * into StayDetailsFragment fields on a background thread, then binds them to the fragment's lists
 * on the UI thread. The API calls run in a fixed order and stop at the first null reply, returning
 * null rather than false. onPostExecute fills whatever was set, so partial data still reaches the
 * screen. A loading dialog appears only on the fragment's first load, tracked by loadCount.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;

import com.ralnodex.lanneto.adapter.HotelAgreeAdapter;
import com.ralnodex.lanneto.adapter.HotelHardAdapter;
import com.ralnodex.lanneto.adapter.HotelTrafficAdapter;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class HotelLoadTask extends AsyncTask<Void, Void, Boolean> {
	final StayDetailsFragment fragment;
	/**
	 * Set only when onPreExecute showed the dialog; it stays null on later runs, so the dismiss is
	 * skipped.
	 */
	private Dialog progressDialog;

	HotelLoadTask(StayDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadHotelInfo();
	}

	/**
	 * 获取后台数据
	 */
	protected Boolean loadHotelInfo() {

		ApiService api = new ApiService();
		// Thumbnail size for the resize service: 100x70 dp in pixels, e.g. 300 by 210 at density
		// 3, sent as "300x210".
		int width = DensityUtil.dipToPx(this.fragment.getActivity(), 100);
		int height = DensityUtil.dipToPx(this.fragment.getActivity(), 70);

		// 获取酒店的方案
		this.fragment.plans = api.listPlans(this.fragment.getActivity(), this.fragment.stayId, this.fragment.targetType, this.fragment.sourceType);
		if (this.fragment.plans == null) {
			// 加载酒店的方案数据失败
			return null;
		} else {
			// planPicLists gets one entry per plan, in plan order, with null for a plan that has
			// no pictures.
			for (int x = 0; x < this.fragment.plans.size(); x++) {
				// 遍历获取每套方案的图片
				List<String> bigPics = this.fragment.plans.get(x).getPlanPics();
				if (bigPics.size() > 0) {
					// 判断该套方案是否有图片
					String picstrs = "";
					for (int y = 0; y < bigPics.size(); y++) {
						picstrs += bigPics.get(y) + ",";
					}
					// Drops the trailing comma, so pictures "a" and "b" become "a,b"; the list has
					// at least one entry here, so there is always a comma to remove.
					picstrs = picstrs.substring(0, picstrs.length() - 1);
					List<String> cutedPlanPics = api.cutImage(this.fragment.getActivity(), picstrs, width + "x" + height);
					// A failed resize ends the whole load, leaving planPicLists filled only up to
					// the previous plan.
					if (cutedPlanPics == null) {
						// 获取任务方案图片失败
						return null;
					} else {
						this.fragment.planPicLists.add(cutedPlanPics);
					}
				} else {
					this.fragment.planPicLists.add(null);
					continue;
				}
			}

			// 获取酒店的信息
			this.fragment.hotels = api.listHotels(this.fragment.getActivity(), null, null, null, null, this.fragment.stayId);
			if (this.fragment.hotels == null) {
				// 加载酒店信息失败
				return null;
			} else {
				// 获取发布酒店的发布者
				this.fragment.user = api.getUserById(this.fragment.getActivity(), this.fragment.userId + "");
				if (this.fragment.user == null) {
					// 获取发布者失败
					return null;
				} else {
					// 获取酒店成功
					return true;
				}
			}
		}
	}

	@Override
	protected void onPreExecute() {

		// 加载并显示出进度条
		if (this.fragment.loadCount == 0) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(this.fragment.getActivity());
			this.fragment.loadCount++;
		}
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Boolean b) {
		showHotelInfo(b);
	}

	/**
	 * 加载完成后显示数据
	 */
	protected void showHotelInfo(Boolean loadSuccess) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		// loadSuccess is not checked; each field is guarded by its own null test instead.
		if (this.fragment.user != null) {
			this.fragment.mEmail = this.fragment.user.getEmail();
		}
		if (this.fragment.hotels != null) {

			// Only the first hotel in the reply is shown.
			this.fragment.stayLabel2 = this.fragment.hotels.get(0).getHotelNameEng();
			this.fragment.stayLabel = this.fragment.hotels.get(0).getHotelName();
			this.fragment.stayName2 = this.fragment.hotels.get(0).getHotelAbout();
			this.fragment.nameText.setText(this.fragment.stayName2);
			this.fragment.destName2 = this.fragment.hotels.get(0).getHotelAddress();
			this.fragment.destText.setText(this.fragment.destName2);

			// 给酒店详情界面的交通列表赋值
			this.fragment.traffics = this.fragment.hotels.get(0).getHotelTraffics();
			this.fragment.hotelDetail = new HotelTrafficAdapter(this.fragment.traffics, this.fragment.getActivity());
			this.fragment.commentList.setAdapter(this.fragment.hotelDetail);

			// 给酒店详情界面的方案列表赋值
			this.fragment.agrees = this.fragment.hotels.get(0).getHotelAgrees();
			this.fragment.roomInfo = new HotelAgreeAdapter(this.fragment.agrees, this.fragment.getActivity());
			this.fragment.planList.setAdapter(this.fragment.roomInfo);

			// 给酒店详情页面的硬件设施
			this.fragment.hards = this.fragment.hotels.get(0).getHotelHards();
			this.fragment.searchInfo = new HotelHardAdapter(this.fragment.hards, this.fragment.getActivity());
			this.fragment.hotelList.setAdapter(this.fragment.searchInfo);

			// 列出酒店的活动方案
			this.fragment.planAdapter = new PlanListAdapter4(this.fragment);
			this.fragment.listView.setAdapter(this.fragment.planAdapter);
		}
		super.onPostExecute(loadSuccess);
	}

}
