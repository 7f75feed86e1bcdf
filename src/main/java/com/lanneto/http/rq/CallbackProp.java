/*
 * Serializable bean for one callback property, the element type of the list in
 * CallbackPropsListGetResponse; it has only plain getters and setters, with no checks on any
 * value.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class CallbackProp implements Serializable {
	/**
	 * The field and its accessors spell the name with a double k, so the bean property is
	 * callbackkReg.
	 */
	private String callbackkReg;

    private int callbackMode;
    private String callbackHelper;
    /**
     * Order is held as a double rather than an int, so fractional values such as 1.5 are kept.
     */
    private double callbackOrder;
    private String callbackName;
    private int callbackOptions;
    private String Key;
    private String callbackValues;

    public String getCallbackkReg() {
        return callbackkReg;
    }

    public void setCallbackkReg(String callbackkReg) {
        this.callbackkReg = callbackkReg;
    }

    public void setCallbackMode(int callbackMode) {
        this.callbackMode = callbackMode;
    }

    public void setCallbackHelper(String callbackHelper) {
        this.callbackHelper = callbackHelper;
    }

    public void setCallbackOrder(double callbackOrder) {
        this.callbackOrder = callbackOrder;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public void setCallbackOptions(int callbackOptions) {
        this.callbackOptions = callbackOptions;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setCallbackValues(String callbackValues) {
        this.callbackValues = callbackValues;
    }

    public int getCallbackMode() {
        return callbackMode;
    }

    public String getCallbackHelper() {
        return callbackHelper;
    }

    public double getCallbackOrder() {
        return callbackOrder;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public int getCallbackOptions() {
        return callbackOptions;
    }

    public String getKey() {
        return Key;
    }

    public String getCallbackValues() {
        return callbackValues;
    }

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	/**
	 * Declared after its accessors, which is legal in Java; getID and setID above still use it,
	 * and it reads 0 until set.
	 */
	private int ID;
}
