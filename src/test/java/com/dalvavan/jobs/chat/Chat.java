package com.dalvavan.jobs.chat;

import com.dalvavan.host.Host;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.HuanXinUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

/** What the chat tests share: a signed-in session as MainActivity leaves it (token, accountId, user_info, IM login). */
final class Chat {

    private Chat() {
    }

    static String signIn(String mobile, String password) throws Exception {
        Host.loginAs(mobile, password);
        JsonObject info = Host.call("GET", "/api/getAccountInfoByToken/getAccountInfo", null).getAsJsonObject("data");
        AccountInfoEntity.DataEntity data = new Gson().fromJson(info, AccountInfoEntity.DataEntity.class);
        PreferenceUtils.setPrefObject(RuntimeEnvironment.getApplication(), "user_info", data);
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "accountId", data.getAccountId());
        AppUtils.initSdk(RuntimeEnvironment.getApplication());
        HuanXinUtils.login(data.getAccountId(), null);
        Host.settle(300);
        return data.getAccountId();
    }
}
