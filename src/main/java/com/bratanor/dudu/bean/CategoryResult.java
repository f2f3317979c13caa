/*
 * Pairs a category name with a ResultList of ListContent, and both are read-only through getters.
 */
package com.bratanor.dudu.bean;

import com.peltara.listmodule.entity.ResultList;

public class CategoryResult {
    private String categoryName;
    private ResultList<ListContent> items;

    public ResultList<ListContent> getItems() {
        return items;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
