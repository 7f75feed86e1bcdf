/*
 * Maps the MyYueBan_DB table with a single int column named id and no accessors.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 本地数据库--约伴数据
 */
@Table( name="MyYueBan_DB")
public class MyYueBanDBDatas {
    @Column(column = "id")
    private int id;
}
