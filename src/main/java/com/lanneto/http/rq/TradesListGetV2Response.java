/*
 * Response for the V2 trades list call. The trades arrive in OrderLists, a list of Trade that
 * stays null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class TradesListGetV2Response extends ResponseBase{
    private List<Trade> OrderLists;
    public List<Trade> getOrderLists() {
        return this.OrderLists;
    }

    public void setOrderLists(List<Trade> OrderLists) {
        this.OrderLists = OrderLists;
    }
}
