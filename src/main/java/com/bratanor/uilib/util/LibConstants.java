/*
 * Holds shared string constants: three lowercase keys and an app key string.
 */
package com.bratanor.uilib.util;

public class LibConstants {

    public final static String ID = "id";

    public static final String TITLE = "title";

    public static final String REFER = "refer";

    public static final String UMENG_ID = "YOUR_UMENG_APP_KEY";

}
