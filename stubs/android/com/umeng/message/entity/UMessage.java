// Stand-in for Umeng push: one push message, read from its JSON form ({"body":{"custom":..},"extra":{..}}).
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads only custom and extra; the real class also parses title, text and others.
 */
public class UMessage {

    public String custom;
    public Map<String, String> extra = new HashMap<>();

    private final JSONObject mRaw;

    public UMessage(JSONObject raw) {
        mRaw = raw;
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            custom = body.optString("custom", null);
        }
        JSONObject extraJson = raw.optJSONObject("extra");
        if (extraJson != null) {
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return mRaw;
    }
}
