/*
 * Maps one cache entry of the DB_Cache table as five text values: a key, a data key, an expiry
 * value, the cached payload and the URL it came from. The class only holds and prints these
 * values, so deciding whether an entry is stale is left to callers that read Expired.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 缓存数据库
 */
@Table(name = "DB_Cache")
public class DBCache {

    /**
     * The Java field Cachekey is stored in the column named "id", so a query by column must use
     * "id", not "Cachekey".
     */
    @Column(column = "id")
    private String Cachekey;
    @Column(column = "datakey")
    private String Datakey;
    /**
     * Expiry is text, so convert it before comparing it with the current time.
     */
    @Column(column = "Expired")
    private String Expired;
    @Column(column = "Data")
    private String Data;
    @Column(column = "Httpurl")
    private String Httpurl;


    public  DBCache(){}
    public DBCache(String cachekey, String datakey, String expired, String data, String httpurl) {
        Cachekey = cachekey;
        Datakey = datakey;
        Expired = expired;
        Data = data;
        Httpurl = httpurl;
    }

    public String getCachekey() {
        return Cachekey;
    }

    public String getData() {
        return Data;
    }

    public String getDatakey() {
        return Datakey;
    }

    public String getExpired() {
        return Expired;
    }

    public String getHttpurl() {
        return Httpurl;
    }

    public void setCachekey(String cachekey) {
        Cachekey = cachekey;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setDatakey(String datakey) {
        Datakey = datakey;
    }

    public void setExpired(String expired) {
        Expired = expired;
    }

    public void setHttpurl(String httpurl) {
        Httpurl = httpurl;
    }

    @Override
    public String toString() {
        return "DBCache [Cachekey=" + Cachekey + ", Datakey="
                + Datakey + ", Expired=" + Expired + ", Data=" + Data
                + ", Httpurl=" + Httpurl + "]";
    }



}
