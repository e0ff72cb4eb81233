package com.dalvavan.jobs.mine;

import com.dalvavan.host.Host;

/** Test helper: a signed-in session as MainActivity leaves it (token, accountId, user_info). */
final class Session {

    private Session() {
    }

    /** Logs in and stores what MainActivity.getAccountInfoCompleted stores. */
    static String signIn(String mobile, String password) throws Exception {
        return Host.signIn(mobile, password);
    }
}
