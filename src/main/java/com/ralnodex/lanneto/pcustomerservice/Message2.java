/*
 * Chat message model read by MessageAdapter, which chooses the row layout from which of content
 * and imagePath are null and the view type from mine.
 */
package com.ralnodex.lanneto.pcustomerservice;

public class Message2 {
	private String title;// 消息发送方名字
	private String subtitle;// 标题
	/**
	 * Text with emoji codes or, for a voice message, a file name containing '.wav' that is
	 * resolved under the voice folder.
	 */
	private String content;// 消息内容
	private String nickname;// 昵称
	/**
	 * Defaults to true, so a message counts as sent by the user unless setMine(false) is called.
	 */
	private boolean mine = true;// 是否是自己发送的消息
	private String imagePath;// 图片消息路径
	private String avatarUrl;// 头像地址
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setMine(boolean mine) {
		this.mine = mine;
	}
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getTitle() {
		return title;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getContent() {
		return content;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public boolean isMine() {
		return mine;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
