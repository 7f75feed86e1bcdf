/*
 * Logistics-list reply: a list of LogisticsType groups, each holding its own Logistics list, on
 * top of ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class LogisticsListGetResponse extends ResponseBase{
    private  List<LogisticsType> Logistics;
    public List<LogisticsType> getLogistics() {
        return Logistics;
    }
    public void setLogistics(List<LogisticsType> logistics) {
        Logistics = logistics;
    }

}
