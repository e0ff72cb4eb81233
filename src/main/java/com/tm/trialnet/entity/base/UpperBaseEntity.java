package com.tm.trialnet.entity.base;

/**
 * Replies whose keys are capitalised (Code, Msg, Data). Success is Code "200"; Msg is the message.
 */
public class UpperBaseEntity {

    /**
     * Code : 200
     * Msg : xxxxx
     */

    String Code;
    String Msg;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Msg;
    }
}
