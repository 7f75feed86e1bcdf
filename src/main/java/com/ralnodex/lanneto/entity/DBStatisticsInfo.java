/*
 * Persists one event-count record in DB_StatisticsInfo as an integer id, an event code and a text
 * field of key parameters; it has plain accessors and no toString override.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 事件计数的缓存
 */
@Table(name = "DB_StatisticsInfo")
public class DBStatisticsInfo {
    @Column(column = "id")
    private int id;
    @Column(column = "EventCode")
    private String EventCode;
    @Column(column = "KeyParaments")
    private String KeyParaments;

    public  DBStatisticsInfo(){}

    /**
     * Stores the three arguments unchanged and does not check for a null event code or parameter
     * string.
     */
    public DBStatisticsInfo(int id, String eventCode, String keyParaments) {
        this.id = id;
        EventCode = eventCode;
        KeyParaments = keyParaments;
    }

    public String getEventCode() {
        return EventCode;
    }

    public int getId() {
        return id;
    }

    public String getKeyParaments() {
        return KeyParaments;
    }

    public void setEventCode(String eventCode) {
        EventCode = eventCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyParaments(String keyParaments) {
        KeyParaments = keyParaments;
    }
}
