// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): only the members the app calls.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {

    public void setPid(String pid) {
    }
}
