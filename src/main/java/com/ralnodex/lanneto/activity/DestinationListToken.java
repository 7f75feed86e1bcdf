/*
 * Gson type token that lets a JSON array be read back as a typed List<Destination>, such as the
 * cached destination list.
 */
package com.ralnodex.lanneto.activity;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Destination;

import java.util.List;

/**
 * Destination列表类型Token
 * 
 * 用于Gson反序列化目的地列表
 * 
 */
class DestinationListToken extends TypeToken<List<Destination>> {
    
    /** 所属的Activity */
    final WenDaFenLeiActivity activity;

    /**
     * 创建Destination列表类型Token
     * 
     * @param activity 所属的Activity
     */
    DestinationListToken(WenDaFenLeiActivity activity) {
        // The subclass itself carries the generic type; the stored activity plays no part in it.
        this.activity = activity;
    }
}
