package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.lanneto.http.rq.AssociationTip;
import com.ralnodex.lanneto.utils.ApiService;

import java.util.List;

/**
 * 加载联想词数据的异步任务
 *
 */
@SuppressLint("InflateParams")
class TipLoadTask extends AsyncTask<Void, Void, List<AssociationTip>> {

	final SearchThinkFragment fragment;
	
	TipLoadTask(SearchThinkFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected void onPostExecute(List<AssociationTip> result) {
		showTips(result);
	}

	/**
	 * The result is stored in fragment.tips, which the adapter reads, and the adapter
	 * shows no rows when it is null.
	 */
	protected void showTips(List<AssociationTip> result) {
		fragment.tips = result;
		fragment.adapter = new TipAdapter(fragment);
		fragment.listView.setAdapter(fragment.adapter);
	}
	
	@Override
	protected List<AssociationTip> doInBackground(Void... params) {
		return loadTips(params);
	}

	protected List<AssociationTip> loadTips(Void... params) {
		ApiService apiService = new ApiService();
		// Kept local on the background thread; onPostExecute stores it on the fragment for
		// the adapter.
		List<AssociationTip> tips = apiService.listAssociationTips(fragment.getActivity(), fragment.searchName);
		if (tips == null) {
			return null;
		}
		return tips;
	}

}
