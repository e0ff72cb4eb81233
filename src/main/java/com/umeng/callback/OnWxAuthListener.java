package com.umeng.callback;

import java.util.Map;

/**
 * 微信授权结果：code 1 为授权成功，data 为授权返回的用户信息（uid、openid、iconurl 等）；其它 code 为失败或取消
 */
public interface OnWxAuthListener {

    void onItemClick(int code, Map<String, String> data);
}
