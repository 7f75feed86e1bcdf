/*
 * Groups Logistics records under one type name. A list reply is read in two levels: first each
 * type, then each Logistics entry inside it.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class LogisticsType implements Serializable {
    /**
     * Null until set; the setter stores the given list reference without copying it.
     */
    private List<Logistics> Logistics;
    private String LogisticsTypeName;

    public List<Logistics> getLogistics() {
        return Logistics;
    }

    public String getLogisticsTypeName() {
        return LogisticsTypeName;
    }

    public void setLogistics(List<Logistics> logistics) {
        Logistics = logistics;
    }

    public void setLogisticsTypeName(String logisticsTypeName) {
        LogisticsTypeName = logisticsTypeName;
    }
}
