/*
 * Serializable holder for a named command: its name, a list of string parameters, and an error
 * flag with a message.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class MessageCommand implements Serializable {
    private String CommandName;
    /**
     * Stored by reference and null until set.
     */
    private List<String> CommandParaments;
    private String ErrMsg;
    /**
     * A boxed Boolean, so it can be null. Unboxing a null getIsError() into a boolean throws
     * NullPointerException.
     */
    private Boolean IsError;

    public String getCommandName() {
        return CommandName;
    }

    public List<String> getCommandParaments() {
        return CommandParaments;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public Boolean getIsError() {
        return IsError;
    }

    public void setCommandName(String commandName) {
        CommandName = commandName;
    }

    public void setCommandParaments(List<String> commandParaments) {
        CommandParaments = commandParaments;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public void setIsError(Boolean isError) {
        IsError = isError;
    }
}
