/*
 * Result of the shipping-fee query, holding a carrier name, a support flag and a province name,
 * each with a plain getter and setter. IsSupport is a boxed Boolean, so it reads null rather than
 * false when never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ExpressfeeGetResponse extends ResponseBase {
    /**
     * 快递公司名称
     */
    private String ExpressTitle;

    public String getExpressTitle() {
        return ExpressTitle;
    }

    public void setExpressTitle(String title) {
        ExpressTitle = title;
    }

    /**
     * 是否支持配送
     */
    private Boolean IsSupport;

    public Boolean getIsSupport() {
        return IsSupport;
    }

    public void setIsSupport(Boolean isSupport) {
        IsSupport = isSupport;
    }

    /**
     * 省份名称
     */
    private String ProvinceName;

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }
}
