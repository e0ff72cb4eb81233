package com.dalvavan.event;

/**
 * Posted after login (true) and after logout or an expired login (false).
 */
public class LoginSuccessEvent {
    boolean login;

    public LoginSuccessEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
