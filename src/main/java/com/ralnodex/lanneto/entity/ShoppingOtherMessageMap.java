/*
 * Wraps a map from product number to a list of CallbackProp values in a Serializable holder.
 */
package com.ralnodex.lanneto.entity;

import com.lanneto.http.rq.CallbackProp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ShoppingOtherMessageMap implements Serializable {
    //键 是商品编号 值是List<CallbackProp> 的key value
    private Map<Integer, List<CallbackProp>> map;

    public ShoppingOtherMessageMap() {
    }

    /**
     * Stores the given map reference, so later changes to that map show through getMap.
     */
    public ShoppingOtherMessageMap(Map<Integer, List<CallbackProp>> map) {
        this.map = map;
    }

    public Map<Integer, List<CallbackProp>> getMap() {
        return map;
    }

    public void setMap(Map<Integer, List<CallbackProp>> map) {
        this.map = map;
    }
}
