package com.bratanor.dudu.bean;

/**
 * A column: its name, cover image and description.
 */
public class Column {
    private String name;
    private String cover;
    private String description;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }
}
