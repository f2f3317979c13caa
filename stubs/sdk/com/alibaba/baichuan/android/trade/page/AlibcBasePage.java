// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): only the members the app calls.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {

    /**
     * The page's web address, or null for pages that only the Taobao app opens.
     */
    public String getUrl() {
        return null;
    }
}
