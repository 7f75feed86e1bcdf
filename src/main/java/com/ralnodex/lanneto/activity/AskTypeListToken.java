/*
 * Gson type token that lets a JSON array be read back as a typed List<AskType>, such as the
 * question-type list cached as JSON.
 */
package com.ralnodex.lanneto.activity;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.AskType;

import java.util.List;

/**
 * AskType列表类型Token
 * 
 * 用于Gson反序列化问题类型列表
 * 
 */
class AskTypeListToken extends TypeToken<List<AskType>> {
    
    /** 所属的Activity */
    final WenDaFenLeiActivity activity;

    /**
     * 创建AskType列表类型Token
     * 
     * @param activity 所属的Activity
     */
    AskTypeListToken(WenDaFenLeiActivity activity) {
        // The subclass itself carries the generic type; the stored activity plays no part in it.
        this.activity = activity;
    }
}
