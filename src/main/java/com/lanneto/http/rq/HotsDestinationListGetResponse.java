/*
 * Holds the list of Destination items for a HotsDestinationListGet reply, in addition to what
 * ResponseBase carries; it stays null until setDestinations is called and is stored by reference.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class HotsDestinationListGetResponse extends ResponseBase
{
    private List<Destination> Destinations;
    
    /**
     * @return 返回 destinations
     */
    public List<Destination> getDestinations()
    {
        return Destinations;
    }
    
    /**
     * @param 对destinations进行赋值
     */
    public void setDestinations(List<Destination> destinations)
    {
        Destinations = destinations;
    }
    
}
