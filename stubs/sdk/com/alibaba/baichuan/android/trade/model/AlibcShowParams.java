// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): only the members the app calls.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    public AlibcShowParams(OpenType openType, boolean isClose) {
    }
}
