package com.dalvavan.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * html 文本：纯文本同 com.tm.trialnet.utils.HtmlUtils，另加取图片地址。
 */
public class HtmlUtils extends com.tm.trialnet.utils.HtmlUtils {

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]?([^'\"\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * 取出 html 里全部图片（img 的 src），按出现顺序
     */
    public static List<String> getImgStr(String htmlStr) {
        List<String> pics = new ArrayList<>();
        if (TextUtils.isEmpty(htmlStr)) {
            return pics;
        }
        Matcher matcher = IMG_SRC.matcher(htmlStr);
        while (matcher.find()) {
            pics.add(matcher.group(1));
        }
        return pics;
    }
}
