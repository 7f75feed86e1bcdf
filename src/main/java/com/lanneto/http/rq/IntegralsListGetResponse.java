/*
 * Wraps the single IntegralData object of an IntegralsListGet reply on top of ResponseBase; it is
 * null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class IntegralsListGetResponse extends ResponseBase
{
    private IntegralData IntegralData;
    
    /**
     * @return 返回 integralData
     */
    public IntegralData getIntegralData()
    {
        return IntegralData;
    }
    
    /**
     * @param 对integralData进行赋值
     */
    public void setIntegralData(IntegralData integralData)
    {
        IntegralData = integralData;
    }
    
}
