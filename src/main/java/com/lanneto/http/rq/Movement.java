/*
 * Serializable holder for one Movement record: id fields, an interface name with its parameters,
 * id-list strings, dates, tips, and several int settings. It has a getter and setter for each
 * field and no logic, so every value reads back exactly as set. Unset int fields read as 0 and
 * unset string fields as null.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Movement implements Serializable {
    /**
     * AdminID and ID are primitives, so 0 is what an unset record shows.
     */
    private int AdminID;
    private int ID;
    private String InterfaceFullName;
    /**
     * Kept as one string; nothing here splits or parses it.
     */
    private String InterfaceParaments;
    /**
     * MovementCids and MovementPids are single strings. Any list they hold has to be split by the
     * caller; this class does not split them.
     */
    private String MovementCids;
    /**
     * The created, start and end dates are plain strings. Nothing checks that the start comes
     * before the end or that the text is a date at all.
     */
    private String MovementCreated;
    private String MovementDesc;
    private String MovementEndDate;
    /**
     * An int, not a boolean, so any number can be stored; this class gives no meaning to its
     * values.
     */
    private int MovementIsShop;
    private int MovementLeval;
    private String MovementName;
    private String MovementPids;
    /**
     * MovementPlatform, MovementPriority and MovementLeval are ints with no range check. Nothing
     * here sorts by priority.
     */
    private int MovementPlatform;
    private int MovementPriority;
    private String MovementStartDate;
    /**
     * Free text, null until set.
     */
    private String MovementTips;

    public int getAdminID() {
        return AdminID;
    }

    public int getID() {
        return ID;
    }

    public String getInterfaceFullName() {
        return InterfaceFullName;
    }

    public String getInterfaceParaments() {
        return InterfaceParaments;
    }

    public String getMovementCids() {
        return MovementCids;
    }

    public String getMovementCreated() {
        return MovementCreated;
    }

    public String getMovementDesc() {
        return MovementDesc;
    }

    public String getMovementEndDate() {
        return MovementEndDate;
    }

    public int getMovementIsShop() {
        return MovementIsShop;
    }

    public int getMovementLeval() {
        return MovementLeval;
    }

    public String getMovementName() {
        return MovementName;
    }

    public String getMovementPids() {
        return MovementPids;
    }

    public int getMovementPlatform() {
        return MovementPlatform;
    }

    public int getMovementPriority() {
        return MovementPriority;
    }

    public String getMovementStartDate() {
        return MovementStartDate;
    }

    public String getMovementTips() {
        return MovementTips;
    }

    public void setAdminID(int adminID) {
        AdminID = adminID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setInterfaceFullName(String interfaceFullName) {
        InterfaceFullName = interfaceFullName;
    }

    public void setInterfaceParaments(String interfaceParaments) {
        InterfaceParaments = interfaceParaments;
    }

    public void setMovementCids(String movementCids) {
        MovementCids = movementCids;
    }

    public void setMovementCreated(String movementCreated) {
        MovementCreated = movementCreated;
    }

    public void setMovementDesc(String movementDesc) {
        MovementDesc = movementDesc;
    }

    public void setMovementEndDate(String movementEndDate) {
        MovementEndDate = movementEndDate;
    }

    public void setMovementIsShop(int movementIsShop) {
        MovementIsShop = movementIsShop;
    }

    public void setMovementLeval(int movementLeval) {
        MovementLeval = movementLeval;
    }

    public void setMovementName(String movementName) {
        MovementName = movementName;
    }

    public void setMovementPids(String movementPids) {
        MovementPids = movementPids;
    }

    public void setMovementPlatform(int movementPlatform) {
        MovementPlatform = movementPlatform;
    }

    public void setMovementPriority(int movementPriority) {
        MovementPriority = movementPriority;
    }

    public void setMovementStartDate(String movementStartDate) {
        MovementStartDate = movementStartDate;
    }

    public void setMovementTips(String movementTips) {
        MovementTips = movementTips;
    }
}
