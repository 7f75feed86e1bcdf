/*
 * Result of the callback-property list call: ResponseBase plus a list of CallbackProp, which stays
 * null unless the setter is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class CallbackPropsListGetResponse extends ResponseBase {


    private List<CallbackProp> CallbackProps;

    public List<CallbackProp> getCallbackProps()
    {
        return CallbackProps;
    }
    public void setCallbackProps(List<CallbackProp> CallbackProps)
    {
        this.CallbackProps = CallbackProps;
    }

}
