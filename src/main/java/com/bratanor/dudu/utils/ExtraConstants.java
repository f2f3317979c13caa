package com.bratanor.dudu.utils;

/**
 * Keys for Intent extras and request parameters shared between screens. REFER is the extra under
 * which ActivityUtils stores a StatisticRefer.
 */
public final class ExtraConstants {

    /**
     * 预留字段分类id
     */
    public static final String CATEGORYID = "categoryId";

    /**
     * 预留字段的子tag id
     */
    public static final String TABID = "tabId";

    public static final String URL = "url";

    public static final String ID = "id";

    public static final String PARAMS_PAGE = "page";

    public static final String PARAMS_LISTCONTENT  = "listContent";

    public static final String PARAMS_PLATFORM = "platform";

    public static final String PARAMS_HAS_COUPON = "hasCoupon";

    public static final String KEYWORD = "keyword";

    public static final String COLUMNID = "columnId";

    public static final String REFER = "refer";

    public static final String COMMODITY = "commodity";

    public static final String TITLE = "title";

    public static final String BANNER = "banner";
}
