package com.bratanor.uilib.bean;

/**
 * App config from pf/conf/app, stored as JSON by the config service. Gson keys are the field
 * names.
 */
public class Config {
    private Version version;
    private int minVersion;
    private String searchWord;
    private boolean duduHide;
    private String contactWechat;
    private boolean promptRate;

    public Version getVersion() {
        return version;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public boolean isDuduHide() {
        return duduHide;
    }

    public String getContactWechat() {
        return contactWechat;
    }

    public boolean isPromptRate() {
        return promptRate;
    }
}
