/*
 * Response for the trade statistics call. It adds a TradeStats list of TradeStatus entries, which
 * stays null until setTradeStats stores one.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class TradesStatListGetResponse extends ResponseBase{
    private List<TradeStatus> TradeStats;
    public List<TradeStatus> getTradeStats() {
        return this.TradeStats;
    }

    public void setTradeStats(List<TradeStatus> TradeStats) {
        this.TradeStats = TradeStats;
    }
}
