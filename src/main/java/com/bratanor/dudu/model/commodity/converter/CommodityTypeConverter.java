/*
 * Room type converters let commodity rows store ImageInfo and Content arrays as JSON text columns,
 * using the shared Gson instance from GsonManager. Each to/from pair must stay symmetric so that a
 * saved array reads back as the same element type.
 */
package com.bratanor.dudu.model.commodity.converter;

import android.arch.persistence.room.TypeConverter;

import com.peltara.servicemodule.manager.GsonManager;
import com.bratanor.dudu.bean.Content;
import com.bratanor.dudu.bean.ImageInfo;

public class CommodityTypeConverter {

    @TypeConverter
    public static ImageInfo[] toImageInfos(String gsonImageInfos) {
        return GsonManager.instance().fromJson(gsonImageInfos, ImageInfo[].class);
    }

    @TypeConverter
    public static String fromImageInfos(ImageInfo[] imageInfos) {
        return GsonManager.instance().toJson(imageInfos);
    }

    @TypeConverter
    public static Content[] toContentList(String gsonContentList) {
        return GsonManager.instance().fromJson(gsonContentList, Content[].class);
    }

    @TypeConverter
    public static String fromContentList(Content[] contents) {
        return GsonManager.instance().toJson(contents);
    }
}
