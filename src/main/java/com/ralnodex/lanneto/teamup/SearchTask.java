package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.FullSearchResult;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * Full-text search for searchName: page "1", five results, scoped by deptNumber.
 */
class SearchTask extends AsyncTask {
	final BigSearchFragment2 fragment;
	private Dialog progressDialog;

	SearchTask(BigSearchFragment2 fragment) {
		this.fragment = fragment;
	}

	/**
	 * Returns null on failure and true otherwise. showSearchResults checks fragment.searchResults
	 * instead.
	 */
	protected Boolean searchInBackground(Void... params) {

		ApiService dataService = new ApiService();
		fragment.searchResults = dataService.searchFull(fragment.getActivity(),
				fragment.searchName, "1", "5", fragment.deptNumber + "");

		if (fragment.searchResults == null) {
			return null;
		}

		return true;
	}

	protected void showSearchResults(Boolean result1) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (fragment.searchResults != null && fragment.searchResults.size() != 0) {
			for (int i = 0; i < fragment.searchResults.size(); i++) {
				fragment.searchItems = fragment.searchResults
						.get(i).getFullSearchItems();
				// Each result's items become one expandable group. groupedItems is appended to,
				// never cleared here.
				fragment.groupedItems.add(fragment.searchItems);
			}
			fragment.resultList.setAdapter(fragment.expandAdapter);
			int count = fragment.resultList.getCount();
			// Expands every group so the items show without tapping.
			for (int i = 0; i < count; i++) {
				fragment.resultList.expandGroup(i);
			}
		} else
			// result为0时
			ToastUtil.show(fragment.getActivity(), "没有该关键字,请重新输入");
		super.onPostExecute(result1);
	}

	@Override
	protected Object doInBackground(Object... params) {
		 return searchInBackground();
	}

	@Override
	protected void onPostExecute(Object result) {
		 showSearchResults((Boolean) result);
	}

	@Override
	protected void onPreExecute() {
		// pageSize serves as a first-run flag. The loading dialog appears only when it is 0, and
		// the increment suppresses it afterwards.
		if (fragment.pageSize == 0) {
			progressDialog = LoadingDialogUtils
					.showLoadingDialog(fragment.getActivity());
			fragment.pageSize = fragment.pageSize + 1;
		}
		super.onPreExecute();
	}
}
