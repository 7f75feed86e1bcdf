/*
 * Background task that loads one page of trades for MyTradesFragment and updates that fragment's
 * list on the main thread. fetchTrades runs on the worker thread and stores the response, the
 * page's trades and a duplicate flag in fields. publishProgress then hands those fields to
 * updateViews, which replaces the list for page 1 or appends to it for later pages. The refresh
 * indicator is closed on every path through updateViews.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Trade;
import com.lanneto.http.rq.TradesListGetV2Response;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class TradeListFetchTask extends AsyncTask<Void, Integer, Boolean> {
	final MyTradesFragment owner;
	
	TradeListFetchTask(MyTradesFragment owner) {
		super();
		this.owner = owner;
	}

	private TradesListGetV2Response response;
	private List<Trade> tradeList;
	private boolean duplicate;
	
	/**
	 * Both branches send the same request (page owner.pageNumber, page size "40"). The extra step
	 * for pages after the first sets duplicate to true if any returned trade ID is already in
	 * owner.trades. Example: the list holds A and B and the page returns B and C, so duplicate is
	 * true and nothing is appended.
	 */
	protected Boolean fetchTrades(Void... params) {
		this.duplicate = false;
		ApiService apiService = new ApiService();
		if (owner.pageIndex == 1) {
			response = apiService.listTrades(owner.getActivity(),
					owner.sessionKey, null , "8",
					null, null, null, owner.pageNumber, "40");
			if (response != null) {
				tradeList = response.getOrderLists();
			}
		}
		else {
			response = apiService.listTrades(owner.getActivity(),
					owner.sessionKey, null , "8",
					null, null, null, owner.pageNumber, "40");
			if (response != null) {
				tradeList = response.getOrderLists();
				
			}
			if (owner.trades != null && tradeList != null) {
				// a page that repeats an already listed trade is not appended
				for (Trade trade : owner.trades) {
					for (Trade trade1 : tradeList) {
						if (trade1.getTradeID().equals(trade.getTradeID())) {
							duplicate = true;
							// The break only leaves the inner loop, and the flag stays true for
							// the rest of the scan.
							break;
						}
					}
				}
			}
		}
		
		// updateViews runs through onProgressUpdate, before onPostExecute, and gets the fields
		// this method set. The task always returns true.
		publishProgress();
		return true;
	}

	/**
	 * The result is not used beyond the base class call.
	 */
	protected void applyResult(Boolean result) {

		super.onPostExecute(result);
	}

	protected void updateViews(Integer... values) {
		
		if (this.owner.pageIndex == 1) {
			// The list the adapter reads changes here, on the main thread.
			if (response != null) this.owner.trades = tradeList;
			// An empty or missing list shows the empty view in place of rows.
			if (this.owner.trades == null || this.owner.trades.size() == 0) {
				this.owner.emptyView.setVisibility(View.VISIBLE);
				this.owner.tradeListView.onRefreshComplete();
			} else {
				this.owner.emptyView.setVisibility(View.GONE);
				// Setting the adapter again makes the list read the newly assigned trades.
				this.owner.tradeListView.setAdapter(this.owner.helper);
				this.owner.tradeListView.onRefreshComplete();
			}
		} else {
			// A page is appended to the end only if it has no trade already listed. A failed
			// request (null tradeList) appends nothing.
			if (this.owner.trades != null && tradeList != null && !duplicate) this.owner.trades.addAll(this.owner.trades.size(), tradeList);
			if (this.owner.trades == null || this.owner.trades.size() == 0) {
				this.owner.emptyView.setVisibility(View.VISIBLE);
				this.owner.tradeListView.onRefreshComplete();
			} else {
				if (!duplicate) {
					this.owner.helper.notifyDataSetChanged();
					this.owner.tradeListView.onRefreshComplete();
				} else {
					// The toast tells the user that no new data remains.
					ToastUtil.show(this.owner.getActivity(), "亲，别划得太快哦，已经没有新数据了~~");
					this.owner.tradeListView.onRefreshComplete();
				}
			}
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return fetchTrades(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		applyResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateViews(values);
	}
	
}
