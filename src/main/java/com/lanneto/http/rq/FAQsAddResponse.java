/*
 * Response holder for adding a question; AddStatus is a boxed Boolean, so it is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class FAQsAddResponse extends ResponseBase {
    private Boolean AddStatus;

    /**
     * 添加状态
     */
    public Boolean getAddStatus() {
        return AddStatus;
    }

    public void setAddStatus(Boolean addStatus) {
        AddStatus = addStatus;
    }
}
