/*
 * Read-only holder for the home screen's data. Nothing in the class assigns its fields, and each
 * getter returns the stored reference itself, so callers receive the live arrays and ResultList
 * rather than copies.
 */
package com.bratanor.dudu.bean;

import com.peltara.listmodule.entity.ResultList;

/**
 * Home screen payload. It holds several ImageLink sections (activities, banners, grids, gridsV2,
 * categories, recs, selections), a ResultList of items, a top list with its column id, and title
 * and note strings. Any absent section stays null.
 */
public class HomeContent {

    private ImageLink[] activities;
    private ImageLink[] banners;
    private ResultList<ListContent> items;
    /**
     * A single Category object, separate from the categories array of ImageLink entries below.
     */
    private Category category;
    private String note;
    private String subNote;
    private ImageLink[] grids;
    private ImageLink[] categories;
    private ImageLink[] recs;
    private String categoriesTitle;
    private String categoryTitle;
    private String categoryValue;
    private ImageLink[] gridsV2;
    private ImageLink[] selections;
    /**
     * A plain array, whereas items comes wrapped in a ResultList.
     */
    private ListContent[] topList;
    /**
     * A primitive int, so it reads as 0 when never assigned, unlike the reference fields, which
     * stay null.
     */
    private int topListColumnId;

    public ImageLink[] getBanners() {
        return banners;
    }

    public ResultList<ListContent> getItems() {
        return items;
    }

    public Category getCategory() {
        return category;
    }

    public String getNote() {
        return note;
    }

    public ImageLink[] getGrids() {
        return grids;
    }

    public ImageLink[] getCategories() {
        return categories;
    }

    public String getCategoriesTitle() {
        return categoriesTitle;
    }

    public ImageLink[] getRecs() {
        return recs;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getCategoryValue() {
        return categoryValue;
    }

    public ImageLink[] getGridsV2() {
        return gridsV2;
    }

    public ListContent[] getTopList() {
        return topList;
    }

    public int getTopListColumnId() {
        return topListColumnId;
    }

    public ImageLink[] getActivities() {
        return activities;
    }

    public ImageLink[] getSelections() {
        return selections;
    }

    public String getSubNote() {
        return subNote;
    }
}
