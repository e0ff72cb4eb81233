/*
 * Turns bracketed emoticon codes in message text into emoji characters. A fixed table, filled once
 * when the class loads, maps each code to its replacement string, and getSmiledText rewrites a
 * copy of the text one code at a time, in the table's insertion order.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表情：消息文字里的表情代码显示为对应的表情字符
 */
public class EaseSmileUtils {

    /**
     * The insertion order of the puts below is the order in which getSmiledText tries the codes.
     */
    private static final Map<String, String> EMOTICONS = new LinkedHashMap<>();

    static {
        EMOTICONS.put("[):]", "\uD83D\uDE0A");
        EMOTICONS.put("[:D]", "\uD83D\uDE03");
        EMOTICONS.put("[;)]", "\uD83D\uDE09");
        EMOTICONS.put("[:-o]", "\uD83D\uDE2E");
        EMOTICONS.put("[:p]", "\uD83D\uDE1B");
        EMOTICONS.put("[(H)]", "\uD83D\uDE0E");
        EMOTICONS.put("[:@]", "\uD83D\uDE20");
        EMOTICONS.put("[:s]", "\uD83D\uDE16");
        EMOTICONS.put("[:$]", "\uD83D\uDE33");
        EMOTICONS.put("[:(]", "\uD83D\uDE1E");
        EMOTICONS.put("[:'(]", "\uD83D\uDE22");
        EMOTICONS.put("[:|]", "\uD83D\uDE10");
        EMOTICONS.put("[(a)]", "\uD83D\uDE07");
        EMOTICONS.put("[8o|]", "\uD83D\uDE2C");
        EMOTICONS.put("[8-|]", "\uD83E\uDD13");
        EMOTICONS.put("[+o(]", "\uD83E\uDD22");
        EMOTICONS.put("[<o)]", "\uD83E\uDD21");
        EMOTICONS.put("[|-)]", "\uD83D\uDE34");
        EMOTICONS.put("[*-)]", "\uD83E\uDD14");
        EMOTICONS.put("[:-#]", "\uD83E\uDD10");
        EMOTICONS.put("[:-*]", "\uD83E\uDD2B");
        EMOTICONS.put("[^o)]", "\uD83D\uDE12");
        EMOTICONS.put("[8-)]", "\uD83D\uDE44");
        EMOTICONS.put("[(|)]", "\u2764");
        EMOTICONS.put("[(u)]", "\uD83D\uDC94");
        EMOTICONS.put("[(S)]", "\uD83C\uDF19");
        EMOTICONS.put("[(*)]", "\u2B50");
        EMOTICONS.put("[(#)]", "\u2600");
        EMOTICONS.put("[(R)]", "\uD83C\uDF08");
        EMOTICONS.put("[({)]", "\uD83E\uDD17");
        EMOTICONS.put("[(})]", "\uD83D\uDE18");
        EMOTICONS.put("[(k)]", "\uD83D\uDC8B");
        EMOTICONS.put("[(F)]", "\uD83C\uDF39");
        EMOTICONS.put("[(W)]", "\uD83E\uDD40");
        EMOTICONS.put("[(D)]", "\u2615");
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        // Null text becomes an empty builder, so the result is never null.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        for (Map.Entry<String, String> entry : EMOTICONS.entrySet()) {
            String code = entry.getKey();
            // Each search reads the builder's current contents, which already hold the
            // replacements made for earlier codes.
            int index = builder.toString().indexOf(code);
            while (index >= 0) {
                builder.replace(index, index + code.length(), entry.getValue());
                // The search resumes just past the inserted characters. For "a[:D]b", the code at
                // index 1 (4 chars) becomes a 2-char value, and the next search starts at index 3.
                index = builder.toString().indexOf(code, index + entry.getValue().length());
            }
        }
        // The builder itself is returned as the Spannable.
        return builder;
    }
}
