/*
 * Serializable record of one forum, holding its ID, name, icon, post and reply counts, a
 * travel-note flag, its parent forum ID and a list of ForumUser entries. Each field sits behind a
 * plain getter and setter.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class Forum implements Serializable {
    private String ForumIcon;

    /**
     * 论坛图标
     */
    public String getForumIcon() {
        return ForumIcon;
    }

    public void setForumIcon(String forumIcon) {
        ForumIcon = forumIcon;
    }

    private String ForumName;

    /**
     * 论坛名称
     */
    public String getForumName() {
        return ForumName;
    }

    public void setForumName(String forumName) {
        ForumName = forumName;
    }

    private int ForumPosts;

    /**
     * 论坛发帖数
     */
    public int getForumPosts() {
        return ForumPosts;
    }

    public void setForumPosts(int forumPosts) {
        ForumPosts = forumPosts;
    }

    private int ForumReplys;

    /**
     * 论坛回复数
     */
    public int getForumReplys() {
        return ForumReplys;
    }

    public void setForumReplys(int forumReplys) {
        ForumReplys = forumReplys;
    }

    /**
     * An unset value reads 0, which the class does not distinguish from a real ID of 0.
     */
    private int ForumTOPID;

    /**
     * 父论坛ID
     */
    public int getForumTOPID() {
        return ForumTOPID;
    }

    public void setForumTOPID(int forumTOPID) {
        ForumTOPID = forumTOPID;
    }

    /**
     * Stored and returned as the same list reference, and null until set.
     */
    private List<ForumUser> ForumUsers;

    /**
     * 论坛用户
     */
    public List<ForumUser> getForumUsers() {
        return ForumUsers;
    }

    public void setForumUsers(List<ForumUser> forumUsers) {
        this.ForumUsers = forumUsers;
    }

    private int ID;

    /**
     * 论坛ID
     */
    public int getID() {
        return ID;
    }

    public void setID(int id) {
        ID = id;
    }

    /**
     * Held as an int rather than a boolean, so any integer is accepted; the class does not limit
     * it to 0 and 1.
     */
    private int IsTravelNotesForum;

    /**
     * 是否游记论坛
     */
    public int getIsTravelNotesForum() {
        return IsTravelNotesForum;
    }

    public void setIsTravelNotesForum(int isTravelNotesForum) {
        IsTravelNotesForum = isTravelNotesForum;
    }
}
