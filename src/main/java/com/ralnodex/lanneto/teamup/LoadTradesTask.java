/*
 * Loads one page of trades for a NoSendOrderFragment on a background thread and applies it to the
 * fragment's list on the main thread. doInBackground calls ApiService.listTrades with the
 * fragment's sessionKey and pageKey, flags a later page that repeats any loaded TradeID, and also
 * fetches the Order_Cancel_Whys key value while owner.initialized is set. It then calls
 * publishProgress, so updateProgress replaces or appends the list and parses the cancel reasons;
 * onPostExecute then clears owner.initialized, so later runs skip the key-value fetch.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.KeyValueGetResponse;
import com.lanneto.http.rq.Trade;
import com.lanneto.http.rq.TradesListGetV2Response;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.Iterator;
import java.util.List;

class LoadTradesTask extends AsyncTask<Void, Integer, Boolean> {

	private TradesListGetV2Response response;
	private String keyValue;
	private KeyValueGetResponse keyValueResponse;
	/**
	 * True when the fetched page shares a TradeID with an already loaded trade; it blocks the
	 * append and shows a toast instead.
	 */
	private boolean duplicateFound;
	final NoSendOrderFragment owner;
	private List<Trade> newTrades;

	LoadTradesTask(NoSendOrderFragment fragment) {
		owner = fragment;

	}

	@Override
	protected Boolean doInBackground(Void... params) {
		ApiService service = new ApiService();

		// Page 1 never runs the check, so this reset keeps the flag false there.
		duplicateFound = false;
		if (owner.page == 1) {
			// 第一页
			response = service.listTrades(owner.getActivity(),
					owner.sessionKey, null, "2", null, null, null,
					owner.pageKey, "40");
			if (response != null) {
				newTrades = this.response.getOrderLists();
			}
		} else {
			response = service.listTrades(owner.getActivity(),
					owner.sessionKey, null, "2", null, null, null,
					owner.pageKey, "40");
			if (response != null) {
				newTrades = response.getOrderLists();
			}
			// Example: loaded IDs A,B and a new page B,C set the flag, so neither B nor C is
			// appended; break exits only the inner loop.
			if (owner.trades != null && newTrades != null) {// 追加下一页，有重复订单则不追加
				Iterator<Trade> tradeIter = owner.trades.iterator();
				while (tradeIter.hasNext()) {
					Trade trade = tradeIter.next();
					Iterator<Trade> newTradeIter = newTrades.iterator();
					while (newTradeIter.hasNext()) {
						Trade newTrade = newTradeIter.next();
						if (newTrade.getTradeID().equals(trade.getTradeID())) {
							duplicateFound = true;
							break;
						}
					}
				}
			}
		}

		if (owner.initialized) {
			keyValueResponse = service.getKeyValue(owner
					.getActivity(), "Order_Cancel_Whys");
		}

		// No values are passed; the call only hands control to onProgressUpdate on the main
		// thread, where the fragment's views can be touched.
		this.publishProgress();
		return true;
	}

	protected void finishLoad(Boolean result) {
		if (owner.initialized) {
			owner.initialized = false;
		}
		super.onPostExecute(result);
	}

	protected void updateProgress(Integer... progress) {
		// Page 1 replaces the list; a null response keeps the previous trades.
		if (owner.page == 1) {
			// The list the adapter reads changes here, on the main thread.
			if (response != null) owner.trades = newTrades;
			if (owner.trades == null || owner.trades.size() == 0) {
				owner.emptyView.setVisibility(View.VISIBLE);
				owner.listView.onRefreshComplete();
			} else {
				owner.emptyView.setVisibility(View.GONE);
				owner.listView.setAdapter(owner.listAdapter);
				owner.listView.onRefreshComplete();
			}
		} else {
			if (owner.trades != null && newTrades != null && !duplicateFound) owner.trades.addAll(owner.trades.size(), newTrades);
			if (owner.trades == null || owner.trades.size() == 0) {
				owner.emptyView.setVisibility(View.VISIBLE);
				owner.listView.onRefreshComplete();
			} else {
				if (!duplicateFound) {
					owner.listAdapter.notifyDataSetChanged();
					owner.listView.onRefreshComplete();
				} else {
					ToastUtil.show(owner.getActivity(),
							"亲，别划得太快哦，已经没有新数据了~~");
					owner.listView.onRefreshComplete();
				}
			}

		}
		
		if (owner.initialized && keyValueResponse != null) {
			keyValue = this.keyValueResponse.getKeyValue();
			if (keyValue != null) {
				// The pipe is escaped because split takes a regex, so "a|b|c" yields three titles.
				owner.tabTitles = keyValue.split("\\|");
			}

			if (keyValue == null
					&& "Missing_key".equals(keyValueResponse
							.getErrCode())) {
				ToastUtil.show(owner.getActivity(),
						"参数丢失");
			}
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		finishLoad(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		updateProgress(progress);
	}

}
