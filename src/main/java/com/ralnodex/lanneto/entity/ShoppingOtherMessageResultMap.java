/*
 * Wraps a map from product number to ShoppingOtherMessage lists in a Serializable holder;
 * serializing it also needs the map and list implementations to be serializable.
 */
package com.ralnodex.lanneto.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Map  键 是商品编号 值是List<ShoppingOtherMessage> 的key value
 */
public class ShoppingOtherMessageResultMap implements Serializable {

    private Map<Integer, List<ShoppingOtherMessage>> map;

    public ShoppingOtherMessageResultMap() {
    }

    /**
     * Keeps the caller's map itself, not a copy.
     */
    public ShoppingOtherMessageResultMap(Map<Integer, List<ShoppingOtherMessage>> map) {
        this.map = map;
    }

    public Map<Integer, List<ShoppingOtherMessage>> getMap() {
        return map;
    }

    public void setMap(Map<Integer, List<ShoppingOtherMessage>> map) {
        this.map = map;
    }
}
