package com.dalvavan.event;

/**
 * Asks the top screen to check whether the community norms must be accepted; register tells that the account was just registered.
 */
public class CheckNormsEvent {
    boolean register;

    public CheckNormsEvent(boolean register) {
        this.register = register;
    }

    public boolean isRegister() {
        return register;
    }
}
