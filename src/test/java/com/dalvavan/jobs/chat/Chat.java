package com.dalvavan.jobs.chat;

import com.dalvavan.host.Host;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.HuanXinUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tm.tmnetwork.Const;

import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the chat tests share: a signed-in session as MainActivity leaves it (token, accountId, user_info, IM login), raw calls. */
final class Chat {

    private Chat() {
    }

    static String signIn(String mobile, String password) throws Exception {
        Host.loginAs(mobile, password);
        JsonObject info = call("GET", "/api/getAccountInfoByToken/getAccountInfo", null).getAsJsonObject("data");
        AccountInfoEntity.DataEntity data = new Gson().fromJson(info, AccountInfoEntity.DataEntity.class);
        PreferenceUtils.setPrefObject(RuntimeEnvironment.getApplication(), "user_info", data);
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "accountId", data.getAccountId());
        AppUtils.initSdk(RuntimeEnvironment.getApplication());
        HuanXinUtils.login(data.getAccountId(), null);
        Host.settle(300);
        return data.getAccountId();
    }

    /** A request to the stand-in with the stored token; returns the whole reply. */
    static JsonObject call(String method, String path, String json) throws Exception {
        String base = PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), Const.KEY_API_CONFIG, "");
        String token = PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "token", "");
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("TM-Header-Token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
