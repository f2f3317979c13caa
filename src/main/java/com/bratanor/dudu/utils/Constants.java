/*
 * Holds app-wide constants: the deep-link schemes used to build and rewrite intents, preference
 * and parameter keys, and a page type value.
 */
package com.bratanor.dudu.utils;

public class Constants {
    public final static String APP_SCHEME = "baby";

    public final static String APP_SCHEME_YOUXUAN = "youxuan";

    //列表单独页面
    public static final int COMMODITY_PAGE = 1;

    public static final String PREF_UPDATE_DAY = "pref_update_day";

    public static final String CONTACT_QQ = "";

    /**
     * type描述
     */
    public static final String DEC = "dec";

    public static final String WEB_USER_ID = "web_user_id";

    public static final String REFERER_ID = "referer_id";

    public static final String TAOKE_PID = "YOUR_TAOKE_PID";
}
