/*
 * Serializes the three path lists into the single message shape that TMH5Manager sends to H5.
 */
package com.quavebex.cameralibrary.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class JsonUtil {

    /**
     * 本地文件列表发给 H5 的消息：{"action":"nativeFiles","data":{"picList":[],"videoList":[],"voiceList":[]}}
     */
    public static String parseJson(List<String> picList, List<String> videoList, List<String> voiceList) {
        JSONObject root = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            // JSONArray copies the list in order, so later changes to the list do not alter the
            // built message.
            data.put("picList", new JSONArray(picList));
            data.put("videoList", new JSONArray(videoList));
            data.put("voiceList", new JSONArray(voiceList));
            root.put("action", "nativeFiles");
            root.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }
}
