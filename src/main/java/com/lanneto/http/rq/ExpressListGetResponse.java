/*
 * Response holder exposing a list of Express items through a getter and setter; the list is stored
 * and returned as given, not copied.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class ExpressListGetResponse extends ResponseBase {
    private List<Express> Expresses;//物流列表

    public List<Express> getExpresses() {
        return Expresses;
    }

    public void setExpresses(List<Express> expresses) {
        Expresses = expresses;
    }
}
