/*
 * Serializable holder for a logged-in user's record: session key, expiry, profile fields, level
 * and balance, each with a plain getter and setter. It does no checks or conversion; what is set
 * is what is read back.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class LoginResult implements Serializable {
    /**
     * Kept as a string; nothing here parses it as a date.
     */
    private String ExpireTime;
    private String Face;
    /**
     * ID and Leval are primitives, so an unset value reads as 0, while the unset string fields
     * read as null.
     */
    private int ID;
    private int Leval;
    private String Mobile;
    /**
     * Held as a double, so decimal amounts carry binary rounding; for example, 0.1 + 0.2 does not
     * equal 0.3 exactly.
     */
    private double Moneys;
    private String Nick;
    private String SessionKey;

    public String getExpireTime() {
        return ExpireTime;
    }

    public String getFace() {
        return Face;
    }

    public int getID() {
        return ID;
    }

    public int getLeval() {
        return Leval;
    }

    public String getMobile() {
        return Mobile;
    }

    public double getMoneys() {
        return Moneys;
    }

    public String getNick() {
        return Nick;
    }

    public String getSessionKey() {
        return SessionKey;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public void setFace(String face) {
        Face = face;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLeval(int leval) {
        Leval = leval;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setMoneys(double moneys) {
        Moneys = moneys;
    }

    public void setNick(String nick) {
        Nick = nick;
    }

    public void setSessionKey(String sessionKey) {
        SessionKey = sessionKey;
    }
}
