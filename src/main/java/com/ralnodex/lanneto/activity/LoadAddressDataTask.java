/*
 * Loads in the background the three data sets the publishing form needs: tag names, destinations
 * and the province-to-city tree. doInBackground fetches tags over the network and rewrites the
 * local tag table when it differs. It fetches destinations and districts only when the activity
 * found none in the database, and otherwise rebuilds province and city names from stored rows. It
 * writes straight into the activity's fields, and onPostExecute then refills destinationNames and
 * tagNames on the main thread, preferring database rows over the network lists. A loading dialog
 * is shown only while activity.initialized is true.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.District;
import com.ralnodex.lanneto.entity.YueBanDBAddressCitys;
import com.ralnodex.lanneto.entity.YueBanDBAddressProvince;
import com.ralnodex.lanneto.entity.YueBanDBDestination;
import com.ralnodex.lanneto.entity.YueBanDBTag;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

//加载地址、目的地、标签的异步任务
class LoadAddressDataTask extends AsyncTask<Void, Void, List<String>> {

	private Dialog progressDialog;

	final YueBanPublishYueBanActivity activity;

	LoadAddressDataTask(YueBanPublishYueBanActivity ac) {
		activity = ac;
	}

	@Override
	protected List<String> doInBackground(Void... params) {
		ApiService apiService = new ApiService();
		// 网络请求拿Tag
		activity.pendingTags = apiService.listTeamUpTags(activity.getApplicationContext());
		try {
			// The table is replaced only when the network returned a list and the stored tags are
			// missing or differ in count. Lists of the same size with different names are kept as
			// stored.
			if (activity.pendingTags != null
					&& (activity.dbTags == null || activity.dbTags.size() == 0 || activity.pendingTags
							.size() != activity.dbTags.size())) {
				// 删除数据库已有的标签
				activity.dbUtils.deleteAll(YueBanDBTag.class);
				for (int i = 0; i < activity.pendingTags.size(); i++) {
					YueBanDBTag dbTag = new YueBanDBTag();
					dbTag.setTagsName(activity.pendingTags.get(i));
					activity.dbUtils.save(dbTag);
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

		// 数据库中没有目的地时从网络获取
		if (activity.dbDestinations == null || activity.dbDestinations.size() == 0) {
			activity.destinations = apiService.searchDestinations(activity.getApplicationContext(),
					null, null, "1", "100");
			// A failed destination request returns null at once, so province and city data is not
			// loaded either. onPostExecute still runs with the null result.
			if (activity.destinations == null) {
				return null;
			} else {
				if (activity.destinations != null && activity.destinations.size() != 0) {
					for (int i = 0; i < activity.destinations.size(); i++) {
						YueBanDBDestination destination = new YueBanDBDestination();
						destination.setDestinationName(activity.destinations.get(i)
								.getDestinationName());
						destination.setYueBanID(activity.destinations.get(i).getID());

						// A failed save is only logged, and the loop carries on with the next
						// destination.
						try {
							activity.dbUtils.save(destination);
						} catch (DbException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		// 数据库地址中没有拿到省时从网络请求
		if (activity.dbProvinces == null || activity.dbProvinces.size() == 0) {
			// Each returned district is a province, and its getSubDistricts gives that province's
			// cities.
			activity.districts = apiService.listDistricts(activity, null, "4");

			if (activity.districts == null) {
				return null;
			} else {
				if (activity.districts != null) {
					for (int i = 0; i < activity.districts.size(); i++) {
						activity.districtList = activity.districts.get(i).getSubDistricts();

						String ProvinceId = activity.districts.get(i).getID();
						String ProvinceName = activity.districts.get(i).getName();

						// selectedProvince and selectedCity are shared activity fields reused for
						// each row. After the loops they hold the last province and city built.
						activity.selectedProvince = new YueBanDBAddressProvince();
						activity.selectedProvince.setProvinceID(ProvinceId);
						activity.selectedProvince.setProvincename(ProvinceName);

						activity.provinceNames.add(ProvinceName);

						ArrayList<String> cityList = new ArrayList<String>();

						for (int j = 0; j < activity.districtList.size(); j++) {

							String cityId = activity.districtList.get(j).getID();
							String cityName = activity.districtList.get(j).getName();

							activity.selectedCity = new YueBanDBAddressCitys();
							activity.selectedCity.setCityID(cityId);
							activity.selectedCity.setCityname(cityName);
							activity.selectedCity.setProvince(activity.selectedProvince);

							cityList.add(cityName);

							try {
								// Each city is saved with its province attached through
								// saveBindingId. A failure is logged and the remaining cities are
								// still saved.
								activity.dbUtils.saveBindingId(activity.selectedCity);
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
						// Keyed by province name, so a repeated name replaces the earlier city
						// list.
						activity.cityMap.put(ProvinceName, cityList);
					}
				}
			}
		} else { // 数据库中已有地址数据时
			// A database error ends this loop, leaving only the provinces read so far in
			// provinceNames and cityMap.
			try {
				for (int i = 0; i < activity.dbProvinces.size(); i++) {
					String ProvinceId = activity.dbProvinces.get(i).getProvinceID();
					String ProvinceName = activity.dbProvinces.get(i).getProvincename();

					activity.provinceNames.add(ProvinceName);

					// Cities are matched to a province by the ProvinceId column. A province with
					// no stored cities gets an empty list.
					activity.dbCitys = activity.dbUtils.findAll(Selector.from(
							YueBanDBAddressCitys.class).where("ProvinceId", "=", ProvinceId));

					ArrayList<String> cityList = new ArrayList<String>();

					if ((activity.dbCitys != null && activity.dbCitys.size() != 0)) {
						for (int j = 0; j < activity.dbCitys.size(); j++) {
							String cityName = activity.dbCitys.get(j).getCityname();

							cityList.add(cityName);
						}
					}
					activity.cityMap.put(ProvinceName, cityList);
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		// Returns the network tag list, which is null if that request failed.
		return activity.pendingTags;
	}

	@Override
	protected void onPostExecute(List<String> pendingTags) {
		try {
			// Reads destinations again so that rows saved in doInBackground are included.
			activity.dbDestinations = activity.dbUtils.findAll(YueBanDBDestination.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Falls back to the network list when the database read failed or came back empty.
		if (activity.dbDestinations != null && activity.dbDestinations.size() != 0) {
			for (int i = 0; i < activity.dbDestinations.size(); i++) {
				activity.destinationNames.add(activity.dbDestinations.get(i).getDestinationName());
			}
		} else if (activity.destinations != null && activity.destinations.size() != 0) {
			for (int i = 0; i < activity.destinations.size(); i++) {
				activity.destinationNames.add(activity.destinations.get(i).getDestinationName());
			}
		}

		try {
			activity.dbTags = activity.dbUtils.findAll(YueBanDBTag.class);
		} catch (DbException e) {
			e.printStackTrace();
		}

		// Same preference for tags: stored rows first, then the list fetched in doInBackground.
		if (activity.dbTags != null && activity.dbTags.size() != 0) {
			for (int i = 0; i < activity.dbTags.size(); i++) {
				activity.tagNames.add(activity.dbTags.get(i).getTagsName());
			}
		} else if (activity.pendingTags != null) {
			for (int i = 0; i < activity.pendingTags.size(); i++) {
				activity.tagNames.add(activity.pendingTags.get(i));
			}
		}

		// The dialog exists only if onPreExecute saw initialized as true. Clearing the flag here
		// means later runs show no dialog.
		if (activity.initialized) {
			progressDialog.dismiss();
			activity.initialized = false;
		}
	}

	@Override
	protected void onPreExecute() {
		if (activity.initialized) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
		}
	}

}
