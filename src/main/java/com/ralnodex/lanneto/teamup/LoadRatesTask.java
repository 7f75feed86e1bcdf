/*
 * Loads one page of ratings off the main thread and merges it into the rates list held by
 * VipRatedFragment. doInBackground runs loadRates, which fetches page fragment.page in pages of
 * 20, records each rate's picture IDs and asks cutImage for sized picture URLs. onPostExecute runs
 * showRates on the main thread, which replaces or extends fragment.rates and updates the list. The
 * fragment builds a new task for every load, so the page field starts null each time.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.ProductRate;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 线程，加载评价数据
 *
 */
class LoadRatesTask extends AsyncTask<Void, Void, List<ProductRate>>{
	
	final VipRatedFragment fragment;
	int width;
	int height;		
	private List<ProductRate> page;
	
	LoadRatesTask(VipRatedFragment fragment) {
		super();
		this.fragment = fragment;		
		// Thumbnail size in pixels, sent to cutImage as width x height: at density 2.0 these are
		// 200 and 140, giving "200x140".
		width=fragment.dipToPx(fragment.getActivity(), 100);//设置图片的宽度
		height=fragment.dipToPx(fragment.getActivity(), 70);//设置图片的高度		
	}
			
	protected List<ProductRate> loadRates(Void... params) {		
		
		if(fragment.rateRequests==null){
			fragment.rateRequests = new ApiService();
		}
		//加载更多
		if(fragment.page!=1){
			//得到新的内容
			fragment.newRates = fragment.rateRequests.listRateds(fragment.getActivity(), null, fragment.page+"", "20",fragment.sessionKey);
			if(fragment.newRates==null){
				return null;
			}			
			//看看是否和老列表数据重复
			fragment.duplicated=false;
			for(ProductRate oldItem:fragment.rates){
				for(ProductRate oldItem2:fragment.newRates){
					if(oldItem.getID()==oldItem2.getID()){
						fragment.duplicated=true;
						break;
					}
				}
			}
			//如果新的出现重复数据,不加入数组中
			if(fragment.newRates.size()>0 && !fragment.duplicated){
				page = fragment.newRates;
			}			
			
		}else{				
			page = fragment.rateRequests.listRateds(fragment.getActivity(), null, fragment.page+"", "20",fragment.sessionKey);
			if(page==null){
				return null;
			}			
		}
		
		//遍历这一页的每一个评价条目
		for(int i=0;page!=null && i<page.size();i++){
			//得到评价的图片ID
			String[] ratePics = page.get(i).getRatePics();
			int rateID = page.get(i).getID();
			
			//转化为字符串传输
			if(ratePics!=null && ratePics.length>0){
				List<String> picsList = new ArrayList<String>();
				// IDs 11 and 12 build "11,12,", and the substring below drops the trailing comma
				// to give "11,12".
				String picIds="";
				for(int j=0;j<ratePics.length;j++){
					picsList.add(ratePics[j]);
					picIds=picIds+ratePics[j]+",";						
				}
				
				// The map keeps the IDs as received, because they are copied before the
				// replacement below.
				fragment.ratePicsById.put(rateID, picsList);
				
				picIds = picIds.substring(0, picIds.length()-1);
									
				//请求URL
				picNames = fragment.rateRequests.cutImage(fragment.getActivity(), picIds, width+"x"+height);	
			}
			
			//替换ids为urls
			if(ratePics!=null && picNames !=null && 
					ratePics.length==picNames.size()) {
				for(int j=0;j<ratePics.length;j++){
					page.get(i).getRatePics()[j]=picNames.get(j);
				}				
			}			
		}	
		
		// Null is returned when a fetch fails. The returned value only reaches
		// super.onPostExecute, because showRates works from the page field.
		return fragment.rates;
	}
	
	/**用到的字段,每次全部刷新替换**/
	private Dialog dialog;
	private List<String> picNames;
	@Override
	protected void onPreExecute() {
		// loadCount goes from 0 to 1 here, so only the fragment's first task shows the dialog;
		// later tasks leave dialog null.
		if(fragment.loadCount==0){
			dialog = LoadingDialogUtils.showLoadingDialog(fragment.getActivity());	
			fragment.loadCount++;	
		}
		super.onPreExecute();
	}

	protected void showRates(List<ProductRate> rates) {	
		// The list the adapter reads changes here, on the main thread.
		if(fragment.page==1) fragment.rates = page;
		else if(page!=null) fragment.rates.addAll(fragment.rates.size(),page);
		
		// A failed first-page load sets rates to null and lands in the empty-view branch below.
		if (fragment.rates != null && fragment.rates.size() > 0) {
			fragment.emptyView.setVisibility(View.GONE);
			// Page 1 attaches the adapter because the list object was just replaced; a load-more
			// only notifies it.
			if(fragment.page==1){
				fragment.listView.setAdapter(fragment.adapter);
			}else{
				fragment.adapter.notifyDataSetChanged();					
			}
			
			if(dialog!=null){
				dialog.dismiss();				
			}
			// BOTH enables pull-up loading once rows exist; the empty branch leaves the mode
			// unchanged.
			fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
			fragment.listView.onRefreshComplete();			
			super.onPostExecute(rates);
		}else{
			if(dialog!=null){
				dialog.dismiss();				
			}
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.listView.onRefreshComplete();
		}
	
	}

	@Override
	protected void onPostExecute(List<ProductRate> rates) {			
		showRates(rates);
		
	}

	@Override
	protected List<ProductRate> doInBackground(Void... params) {
		return loadRates(params);
	}
	
}
