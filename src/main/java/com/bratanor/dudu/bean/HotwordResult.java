/*
 * Wraps the Hotword array; getHotWords returns the stored array itself.
 */
package com.bratanor.dudu.bean;

public class HotwordResult {

    private Hotword[] hotWords;

    public Hotword[] getHotWords() {
        return hotWords;
    }
}
