/*
 * Reply for the deduction list call, adding the list of SubTract records to what ResponseBase
 * holds.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

/**
 *  订单扣费记录
 */
public class SubTractsListGetResponse extends ResponseBase {
    private List<SubTract> SubTracts;


    public List<SubTract> getSubTracts() {
        return this.SubTracts;
    }

    public void setSubTracts(List<SubTract> aSubTracts) {
        this.SubTracts = aSubTracts;
    }
}
