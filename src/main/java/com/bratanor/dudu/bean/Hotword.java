/*
 * Holds one word and a highlight flag, both exposed read-only.
 */
package com.bratanor.dudu.bean;

public class Hotword {

    private boolean highlight;
    private String word;

    public String getWord() {
        return word;
    }

    public boolean isHighlight() {
        return highlight;
    }
}
