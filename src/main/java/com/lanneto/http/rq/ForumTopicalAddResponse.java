/*
 * Carries an int TopicalID on top of ResponseBase; it reads 0 until setTopicalID runs.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ForumTopicalAddResponse extends ResponseBase{

	
	private int TopicalID;

	public int getTopicalID() {
		return TopicalID;
	}

	public void setTopicalID(int topicalID) {
		TopicalID = topicalID;
	}

	
};
