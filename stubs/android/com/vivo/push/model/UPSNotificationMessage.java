// Stand-in for the vivo push SDK: a clicked notification with its custom parameters.
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage {

    private Map<String, String> mParams = new HashMap<>();

    public Map<String, String> getParams() {
        return mParams;
    }

    public void setParams(Map<String, String> params) {
        mParams = params != null ? params : new HashMap<String, String>();
    }
}
