/*
 * Response holder for the FAQ category list; the list reference is stored and returned as given,
 * and stays null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class FAQTypesGetResponse extends ResponseBase {
    private List<FAQType> FAQTypes;

    /**
     * FAQ类型列表
     */
    public List<FAQType> getFAQTypes() {
        return FAQTypes;
    }

    public void setFAQTypes(List<FAQType> FAQTypes) {
        this.FAQTypes = FAQTypes;
    }
}
