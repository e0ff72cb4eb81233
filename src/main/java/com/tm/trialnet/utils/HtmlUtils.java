/*
 * Turns an HTML fragment into plain text using regex replacements and entity decoding.
 */
package com.tm.trialnet.utils;

import android.text.TextUtils;

public class HtmlUtils {

    /**
     * 去掉 html 标签得到纯文本：换行标签（br、段落、div 结束）变为换行，常见实体还原，末尾空行去掉。null 得到 ""。
     */
    public static String getTextFromHtml(String htmlStr) {
        if (TextUtils.isEmpty(htmlStr)) {
            return "";
        }
        // Line tags become newlines before the generic rule strips every tag; comments and script
        // or style blocks are removed whole, inner text included.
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
        // Drops trailing whitespace other than spaces: "A&B\n\n" becomes "A&B", but "A \n" stays
        // "A ".
        return text.replaceAll("[\\s&&[^ ]]+$", "");
    }
}
