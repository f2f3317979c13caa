package com.bratanor.dudu.model.commodity;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bratanor.dudu.bean.Commodity;

@Dao
public interface CommodityDao {

    /**
     * Inserts a Commodity in the database. If the Commodity already exists, replace it.
     * @param commodity the Commodity to insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCommodity(Commodity commodity);

    /**
     * Select a Commodity by id.
     * @param commodityId The Commodity id.
     * @return the Commodity with that id, as LiveData.
     */
    @Query("SELECT * FROM commodity WHERE id = :commodityId")
    LiveData<Commodity> load(long commodityId);

    @Query("SELECT * FROM commodity WHERE id = :commodityId")
    Commodity getCommodity(long commodityId);

    /**
     * Delete all commodities.
     */
    @Query("DELETE FROM commodity")
    void deleteAllCommodity();

    /**
     * Update the isFavorited part of a Commodity.
     */
    @Query("UPDATE commodity set isFavorited = :isCollect WHERE id = :commodityId")
    void updateCollect(long commodityId, boolean isCollect);

    @Query("DELETE FROM commodity where id = :commodityId")
    void deleteCommodityById(long commodityId);
}
