package com.bratanor.dudu.bean;

/**
 * Response wrapper of the commodity detail.
 */
public class Detail {
    private Commodity detail;

    public Commodity getDetail() {
        return detail;
    }
}
