/*
 * Holds a command result; IsError is boxed, so unboxing a null value throws.
 */
package com.ralnodex.lanneto.entity;

import java.util.List;

public class MessageCommand {

    public  Boolean IsError;
    public String ErrMsg;
    public String CommandName;
    public List<String> CommandParaments;


}
