/*
 * Carries the Hotel list of a HotelsSearch reply on top of ResponseBase; the list is null until
 * setHotels runs, and it is stored by reference.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class HotelsSearchResponse extends ResponseBase
{
    private List<Hotel> Hotels;
    
    /**
     * @return 返回 hotels
     */
    public List<Hotel> getHotels()
    {
        return Hotels;
    }
    
    /**
     * @param 对hotels进行赋值
     */
    public void setHotels(List<Hotel> hotels)
    {
        Hotels = hotels;
    }
}
