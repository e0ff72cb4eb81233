package com.dalvavan.jobs.mine;

import com.dalvavan.host.Host;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

/** Test helper: a signed-in session as MainActivity leaves it (token, accountId, user_info). */
final class Session {

    private Session() {
    }

    /** Logs in and stores what MainActivity.getAccountInfoCompleted stores. */
    static String signIn(String mobile, String password) throws Exception {
        Host.loginAs(mobile, password);
        JsonObject info = Host.call("GET", "/api/getAccountInfoByToken/getAccountInfo", null).getAsJsonObject("data");
        AccountInfoEntity.DataEntity data = new Gson().fromJson(info, AccountInfoEntity.DataEntity.class);
        PreferenceUtils.setPrefObject(RuntimeEnvironment.getApplication(), "user_info", data);
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "accountId", data.getAccountId());
        return data.getAccountId();
    }
}
