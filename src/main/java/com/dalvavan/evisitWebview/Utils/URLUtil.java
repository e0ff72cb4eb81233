/*
 * Resolves server addresses per environment: one method reads a two-level JSON asset, the other
 * picks a fixed upload address from a switch, and the two share no state.
 */
package com.dalvavan.evisitWebview.Utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class URLUtil
{
    /**
     * Takes the string stored under envKey inside the object stored under mode; a missing key or
     * malformed JSON throws JSONException, which is logged, and the method then returns null.
     */
    public static String getUrlByEnv(Context context, String mode, String envKey) {
        String json = JSONUtil.getAssetJson(context, "UrlConfig.json");
        Log.d("json====", json);
        String result = null;
        try {
            JSONObject root = new JSONObject(json);
            JSONObject obj = root.getJSONObject(mode);
            result = obj.getString(envKey);
            Log.d("'url====='", result);
        } catch (JSONException e) {
            Log.d("error", e.getMessage());
        }

        return result;
    }

    public static String getFileUrlByEnv(String envKey) {
        String result = null;
        // Any key other than "demo", "uat" or "product" falls to default, whatever the order of
        // the cases; a null envKey throws NullPointerException.
        switch (envKey) {
            default:
                result = "http://file.dev-env.example/file/upload";
                break;
            case "demo":
                result = "https://demo-file.clinic-app.example/file/upload";
                break;
            case "uat":
                result = "https://uat-file.clinic-app.example/file/upload";
                break;
            case "product":
                result = "https://file.clinic-app.example/file/upload";
                break;
        }

        return result;
    }
}
