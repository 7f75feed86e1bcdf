/*
 * Maps one menu entry of the DB_Main_Menu table: an @Id int key, a MenuID and two picture strings.
 * The Java names differ from the column names: Highlight is stored as HighlightIconLinkPic and
 * IconDownPic as IconDownloadUrlPic, so queries by column must use the column names.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * No constructor is declared, so only the implicit no-argument one exists and values are set
 * through the setters.
 */
@Table(name = "DB_Main_Menu")
public class MainDiBuCaiDanDB {

    @Id
    private int id;
    @Column(column = "HighlightIconLinkPic")
    private String Highlight;
    @Column(column = "IconDownloadUrlPic")
    private String IconDownPic;
    @Column(column = "MenuID")
    private String MenuID;


    public String getHighlight() {
        return Highlight;
    }

    public String getIconDownPic() {
        return IconDownPic;
    }

    public int getId() {
        return id;
    }


    public String getMenuID() {
        return MenuID;
    }

    public void setHighlight(String highlight) {
        Highlight = highlight;
    }

    public void setIconDownPic(String iconDownPic) {
        IconDownPic = iconDownPic;
    }

    public void setId(int id) {
        this.id = id;
    }



    public void setMenuID(String menuID) {
        MenuID = menuID;
    }

    @Override
    public String toString() {
        return "MainDiBuCaiDanDB [id=" + id + ", IconDownPic="
                + IconDownPic + ", Highlight=" + Highlight + ", MenuID="
                + MenuID + "]";
    }

}
