/*
 * Response holder for the help question list; each element is an FAQ, and the list is null until
 * set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class FAQsGetResponse extends ResponseBase {
    private List<FAQ> FAQs;

    /**
     * 帮助问题列表
     */
    public List<FAQ> getFAQs() {
        return FAQs;
    }

    public void setFAQs(List<FAQ> fAQs) {
        this.FAQs = fAQs;
    }
}
