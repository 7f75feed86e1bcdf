package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * One service agent entry, as held in ServiceListResponse. No serialVersionUID is declared, so the
 * JVM derives one from the class shape. Adding, removing or renaming any member makes earlier
 * serialized copies fail to load.
 */
public class ServiceAdmin implements Serializable{

    /**
     * The status and count fields are plain ints, so a value that was never set reads as 0 rather
     * than as absent, and callers cannot tell the two apart.
     */
    private int acceptStatus;
    private int Accepts;
    private int AdminID;
    private int enabledStatus;
    private int GroupID;
    /**
     * The String fields stay null until set, and the getters return that null as is.
     */
    private String GroupName; 
    private int ID; 
    /**
     * Kept as an int, not a boolean; this class defines no mapping from its values to online
     * states.
     */
    private int IsOnline;
    private String ServiceFace; 
    private String ServiceNick;
    private int serviceStatus;
    private String SessionKey;

    /**
     * @return the acceptStatus
     */
    public int getAcceptStatus() {
        return acceptStatus;
    }

    /**
     * @return the accepts
     */
    public int getAccepts() {
        return Accepts;
    }

    /**
     * @return the adminID
     */
    public int getAdminID() {
        return AdminID;
    }

    /**
     * @return the enabledStatus
     */
    public int getEnabledStatus() {
        return enabledStatus;
    }

    /**
     * @return the groupID
     */
    public int getGroupID() {
        return GroupID;
    }

    /**
     * @return the groupName
     */
    public String getGroupName() {
        return GroupName;
    }

    /**
     * @return the iD
     */
    public int getID() {
        return ID;
    }

    /**
     * @return the isOnline
     */
    public int getIsOnline() {
        return IsOnline;
    }

    /**
     * @return the serviceFace
     */
    public String getServiceFace() {
        return ServiceFace;
    }

    /**
     * @return the serviceNick
     */
    public String getServiceNick() {
        return ServiceNick;
    }

    /**
     * @return the serviceStatus
     */
    public int getServiceStatus() {
        return serviceStatus;
    }

    /**
     * @return the sessionKey
     */
    public String getSessionKey() {
        return SessionKey;
    }

    /**
     * @param acceptStatus the acceptStatus to set
     */
    public void setAcceptStatus(int acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    /**
     * @param accepts the accepts to set
     */
    public void setAccepts(int accepts) {
        Accepts = accepts;
    }

    /**
     * @param adminID the adminID to set
     */
    public void setAdminID(int adminID) {
        AdminID = adminID;
    }

    /**
     * @param enabledStatus the enabledStatus to set
     */
    public void setEnabledStatus(int enabledStatus) {
        this.enabledStatus = enabledStatus;
    }

    /**
     * @param groupID the groupID to set
     */
    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    /**
     * @param groupName the groupName to set
     */
    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    /**
     * @param iD the iD to set
     */
    public void setID(int iD) {
        ID = iD;
    }

    /**
     * @param isOnline the isOnline to set
     */
    public void setIsOnline(int isOnline) {
        IsOnline = isOnline;
    }

    /**
     * @param serviceFace the serviceFace to set
     */
    public void setServiceFace(String serviceFace) {
        ServiceFace = serviceFace;
    }

    /**
     * @param serviceNick the serviceNick to set
     */
    public void setServiceNick(String serviceNick) {
        ServiceNick = serviceNick;
    }

    /**
     * @param serviceStatus the serviceStatus to set
     */
    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    /**
     * @param sessionKey the sessionKey to set
     */
    public void setSessionKey(String sessionKey) {
        SessionKey = sessionKey;
    }
    
}
