/*
 * Room DAO for the tab table, which reads all rows, inserts or overwrites one tab, and clears the
 * table.
 */
package com.bratanor.dudu.model.tabs;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratanor.dudu.bean.Tab;

import java.util.List;

@Dao
public interface TabsDao {

    @Query("SELECT * FROM tab")
    List<Tab> getTabs();

    /**
     * REPLACE means that a tab whose primary key already exists overwrites the old row instead of
     * failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTab(Tab tab);

    @Query("DELETE FROM tab")
    void deleteAllTabs();
}
