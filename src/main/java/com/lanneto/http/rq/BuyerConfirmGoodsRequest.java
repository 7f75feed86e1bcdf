/*
 * Builds one call to the remote method named in METHOD, typed through RequestInterface to
 * BuyerConfirmGoodsResponse. The caller supplies a trade ID through the constructor or the setter,
 * and may attach files. getValue, getFile and method then expose the parameters, the files and the
 * method name.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyerConfirmGoodsRequest implements RequestInterface<BuyerConfirmGoodsResponse> {

    private static final String METHOD = "API.Trades.BuyerConfirmGoods";

    public BuyerConfirmGoodsRequest(String TradeID) {
        super();
        this.TradeID = TradeID;
    }

    public BuyerConfirmGoodsRequest() {
    }
    // file data
    private HashMap<String, File> files = new HashMap<String, File>();

    /**
     * 添加文件参数
     */
    public void AddFiles(String key, File file) {
        files.put(key, file);
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    private String TradeID;

    public String getTradeID() {
        return TradeID;
    }

    public void setTradeID(String TradeID) {
        this.TradeID = TradeID;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // A fresh map is built on each call, and a null TradeID is left out rather than sent as an
        // empty value.
        HashMap<String, Object> mv = new HashMap<String, Object>();
        if (TradeID != null) {
            mv.put("TradeID", TradeID.toString());
        }

        return mv;

    }

    @Override
    public String method() {
        return METHOD;
    }

}
