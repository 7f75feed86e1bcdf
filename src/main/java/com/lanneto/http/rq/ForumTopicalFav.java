/*
 * Holds four int fields, ID, TopicalID, Type and UserID, each read and written through a plain
 * getter/setter pair and 0 until set; the class has no other logic.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * 
 *　論壇貼文收藏
 *
 */
public class ForumTopicalFav implements Serializable{
	
    private int ID;
	
    private int TopicalID;
	
    private int Type;
    
    private int UserID;

	public int getID() {
		return ID;
	}

	public int getTopicalID() {
		return TopicalID;
	}

	public int getType() {
		return Type;
	}

	public int getUserID() {
		return UserID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setTopicalID(int topicalID) {
		TopicalID = topicalID;
	}

	public void setType(int type) {
		Type = type;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}
    

}
