/*
 * Holds the Boolean result of a comment-add call, which stays null until setCommentAddStatus
 * stores a value.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class TeamUpCommentAddResponse extends ResponseBase {
	private Boolean CommentAddStatus;
	public Boolean getCommentAddStatus(){
		return CommentAddStatus;
	}
	public void setCommentAddStatus(Boolean commentAddStatus){
		this.CommentAddStatus = commentAddStatus;
	}
}
