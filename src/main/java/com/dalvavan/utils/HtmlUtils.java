package com.dalvavan.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]?([^'\"\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * 去掉 html 标签得到纯文本：换行标签（br、段落、div 结束）变为换行，常见实体还原，末尾空行去掉。null 得到 ""。
     */
    public static String getTextFromHtml(String htmlStr) {
        if (TextUtils.isEmpty(htmlStr)) {
            return "";
        }
        String text = htmlStr.replaceAll("(?i)<br\\s*/?>", "\n")
                .replaceAll("(?i)</(p|div|li|h[1-6])>", "\n")
                .replaceAll("(?s)<!--.*?-->", "")
                .replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("<[^>]*>", "");
        text = text.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
        return text.replaceAll("[\\s&&[^ ]]+$", "");
    }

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
