package com.dalvavan.jobs.chat;

import com.dalvavan.host.Host;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.HuanXinUtils;

import org.robolectric.RuntimeEnvironment;

/** What the chat tests share: a signed-in session as MainActivity leaves it (token, accountId, user_info, IM login). */
final class Chat {

    private Chat() {
    }

    static String signIn(String mobile, String password) throws Exception {
        String accountId = Host.signIn(mobile, password);
        AppUtils.initSdk(RuntimeEnvironment.getApplication());
        HuanXinUtils.login(accountId, null);
        Host.settle(300);
        return accountId;
    }
}
