/*
 * Holds module-wide constants. MDM_TYPE_0 has no initializer, so it defaults to 0.
 */
package com.tm.trialnet;

public class Const {
    public static int MDM_TYPE_0;
    public static int MDM_TYPE_1 = 1;

    /**
     * 项目别名
     */
    public static final String KEY_PROJECT_ALIAS = "key_project_alias";

    public static String NO_MATCH_PROJECT_NAME = "临床试验项目";
}
