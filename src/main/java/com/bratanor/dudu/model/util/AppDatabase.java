/*
 * Declares the Room database over the tab and commodity tables at schema version 1, applies
 * CommodityTypeConverter to commodity fields, and hands out one shared instance through
 * getInstance along with its two DAO accessors.
 */
package com.bratanor.dudu.model.util;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.bean.Tab;
import com.bratanor.dudu.model.commodity.CommodityDao;
import com.bratanor.dudu.model.commodity.converter.CommodityTypeConverter;
import com.bratanor.dudu.model.tabs.TabsDao;

@Database(entities = {Tab.class, Commodity.class}, version = 1, exportSchema = false)
@TypeConverters({CommodityTypeConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    // The JVM initializes this holder on the first getInstance call, so the database is built once
    // and lazily, and MainApplication.instance() must already return a context at that moment.
    private static class SingletonHolder {
        private final static AppDatabase INSTANCE = Room.databaseBuilder(MainApplication.instance(), AppDatabase.class, "AppDatabase.db").build();
    }

    public static AppDatabase getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public abstract TabsDao tabsDao();

    public abstract CommodityDao commodityDao();
}
