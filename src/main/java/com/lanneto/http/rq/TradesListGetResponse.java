package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class TradesListGetResponse extends ResponseBase{
    /**
     * Null until set; no empty list is put in its place.
     */
    private List<Trade> Trades;
    public List<Trade> getTrades() {
        return this.Trades;
    }

    public void setTrades(List<Trade> Trades) {
        this.Trades = Trades;
    }
}
