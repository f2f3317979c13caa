package com.bratanor.uilib.bean;

/**
 * Newest app version named by the config: its version code, download URL and release notes.
 */
public class Version {
    private int version;
    private String url;
    private String introduction;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getIntroduction() {
        return introduction;
    }
}
