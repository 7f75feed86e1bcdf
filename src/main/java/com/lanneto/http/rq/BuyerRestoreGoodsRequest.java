/*
 * Request object for the remote method named in METHOD, typed by RequestInterface to
 * BuyerRestoreGoodsResponse. It carries a trade ID plus Express_ID and Express_no, set through the
 * constructor or the setters, and an optional map of files. getValue turns whichever of the three
 * fields are set into a parameter map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyerRestoreGoodsRequest implements RequestInterface<BuyerRestoreGoodsResponse> {

    private static final String METHOD = "API.Trades.BuyerRestoreGoods";

    /**
     * Any argument may be null; a null field is simply omitted from the map that getValue returns.
     */
    public BuyerRestoreGoodsRequest(String TradeID, String Express_ID, String Express_no) {
        super();
        this.TradeID = TradeID;
        this.Express_ID = Express_ID;
        this.Express_no = Express_no;
    }

    public BuyerRestoreGoodsRequest() {
    }
    // file data
    private HashMap<String, File> files = new HashMap<String, File>();

    /**
     * 添加文件参数
     */
    public void AddFiles(String key, File file) {
        // A second call with the same key replaces the earlier file.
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

    private String Express_ID;

    public String getExpress_ID() {
        return Express_ID;
    }

    public void setExpress_ID(String Express_ID) {
        this.Express_ID = Express_ID;
    }

    private String Express_no;

    public String getExpress_no() {
        return Express_no;
    }

    public void setExpress_no(String Express_no) {
        this.Express_no = Express_no;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Each field goes in under a key equal to its own name; for example, with only TradeID "5"
        // set the map is {TradeID=5}.
        HashMap<String, Object> mv = new HashMap<String, Object>();
        if (TradeID != null) {
            mv.put("TradeID", TradeID.toString());
        }

        if (Express_ID != null) {
            mv.put("Express_ID", Express_ID.toString());
        }

        if (Express_no != null) {
            mv.put("Express_no", Express_no.toString());
        }

        return mv;

    }

    @Override
    public String method() {
        return METHOD;
    }

}
