/*
 * Implements AppDatabase by giving Room its table set-up, schema check, table clearing, change
 * tracking and DAO creation. createOpenHelper wraps a RoomOpenHelper delegate: it creates or drops
 * the two tables, checks them after a migration, and records a fixed identity hash that must match
 * the hash passed to RoomOpenHelper. onOpen stores the opened database and starts the invalidation
 * tracker, which watches the same two table names the SQL creates. clearAllTables empties both
 * tables in one transaction, then checkpoints and vacuums the file. Each DAO getter builds its DAO
 * on first use and returns that same object afterwards.
 */
package com.bratanor.dudu.model.util;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.bratanor.dudu.model.commodity.CommodityDao;
import com.bratanor.dudu.model.commodity.CommodityDao_Impl;
import com.bratanor.dudu.model.tabs.TabsDao;
import com.bratanor.dudu.model.tabs.TabsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class AppDatabase_Impl extends AppDatabase {
  // Written only inside synchronized(this) in tabsDao(); volatile lets the unlocked fast-path read
  // see a fully constructed DAO.
  private volatile TabsDao _tabsDao;

  // Follows the same rule as _tabsDao, guarded by commodityDao().
  private volatile CommodityDao _commodityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate version 1 must equal the @Database version, and the hash string passed at the
    // end must stay identical to the one inserted into room_master_table, or opening the database
    // reports a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id is NOT NULL and it is the primary key; the other columns are nullable TEXT,
        // which matches the expected map built in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab` (`id` INTEGER NOT NULL, `name` TEXT, `imageUrl` TEXT, `title` TEXT, `desc` TEXT, PRIMARY KEY(`id`))");
        // Primitive fields become NOT NULL columns, while every coupon_ and status_ prefixed
        // column is nullable, so a row may hold none of those values; the primary key is id, not
        // couponId or commodityId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `commodity` (`couponId` INTEGER NOT NULL, `image` TEXT, `saleNum` INTEGER NOT NULL, `originPrice` REAL NOT NULL, `id` INTEGER NOT NULL, `commodityDetailUrl` TEXT, `commodityId` TEXT, `subTitle` TEXT, `title` TEXT, `introduction` TEXT, `dsr` REAL NOT NULL, `commission` REAL NOT NULL, `sellerId` TEXT, `thumbnail` TEXT, `price` REAL NOT NULL, `planLink` TEXT, `isTianmao` INTEGER NOT NULL, `createTime` TEXT, `combineLink` TEXT, `cid` INTEGER NOT NULL, `url` TEXT, `tbPassword` TEXT, `commissionType` INTEGER NOT NULL, `photo` TEXT, `hasCoupon` INTEGER NOT NULL, `isFreePostage` INTEGER NOT NULL, `descContentList` TEXT, `isFavorited` INTEGER NOT NULL, `helpUrl` TEXT, `itemType` INTEGER NOT NULL, `isSoldOut` INTEGER NOT NULL, `agentCommission` REAL NOT NULL, `platform` INTEGER NOT NULL, `couponValue` TEXT, `couponApiUrl` TEXT, `isExpired` INTEGER NOT NULL, `coupon_expireMsg` TEXT, `coupon_day` INTEGER, `coupon_link` TEXT, `coupon_couponId` TEXT, `coupon_shortLink` TEXT, `coupon_receive` INTEGER, `coupon_price` REAL, `coupon_id` INTEGER, `coupon_condition` TEXT, `coupon_surplus` INTEGER, `coupon_countDownTime` TEXT, `coupon_expireDate` TEXT, `status_status` INTEGER, `status_pid` INTEGER, `status_create_time` TEXT, `status_isTop` INTEGER, `status_id` INTEGER, `status_topTime` TEXT, `status_from` INTEGER, `status_cid` INTEGER, `status_day` INTEGER, `status_isApply` INTEGER, `status_statusContent` TEXT, `status_fid` INTEGER, `status_type` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash; the fixed row id combined with INSERT
        // OR REPLACE keeps it to a single row that is overwritten on each create.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c9e65e838fcdd0a085a697a02a92e927\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left in place, and
        // createAllTables overwrites its hash row when it rebuilds.
        _db.execSQL("DROP TABLE IF EXISTS `tab`");
        _db.execSQL("DROP TABLE IF EXISTS `commodity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when no callback was registered on the builder, so the null check
        // guards the loop; each callback gets onCreate in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned and the tracker initialized before user callbacks run, so a
        // callback that queries or observes tables already sees a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the schema this code expects and compares it with what TableInfo.read finds in
        // the file after a migration. Column arguments are name, type, notNull and primary-key
        // position, where 1 marks the first key column and 0 means not in the key.
        final HashMap<String, TableInfo.Column> _columnsTab = new HashMap<String, TableInfo.Column>(5);
        _columnsTab.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTab.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTab.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsTab.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTab.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTab = new TableInfo("tab", _columnsTab, _foreignKeysTab, _indicesTab);
        final TableInfo _existingTab = TableInfo.read(_db, "tab");
        // TableInfo equality covers columns, foreign keys and indices; a table the migration left
        // out reads with no columns, so it also fails here and the message prints both
        // descriptions.
        if (! _infoTab.equals(_existingTab)) {
          throw new IllegalStateException("Migration didn't properly handle tab(com.bratanor.dudu.bean.Tab).\n"
                  + " Expected:\n" + _infoTab + "\n"
                  + " Found:\n" + _existingTab);
        }
        // The commodity check runs only after tab has passed, so the first mismatching table stops
        // validation; the map holds all 61 commodity columns, matching the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsCommodity = new HashMap<String, TableInfo.Column>(61);
        _columnsCommodity.put("couponId", new TableInfo.Column("couponId", "INTEGER", true, 0));
        _columnsCommodity.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsCommodity.put("saleNum", new TableInfo.Column("saleNum", "INTEGER", true, 0));
        _columnsCommodity.put("originPrice", new TableInfo.Column("originPrice", "REAL", true, 0));
        _columnsCommodity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCommodity.put("commodityDetailUrl", new TableInfo.Column("commodityDetailUrl", "TEXT", false, 0));
        _columnsCommodity.put("commodityId", new TableInfo.Column("commodityId", "TEXT", false, 0));
        _columnsCommodity.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0));
        _columnsCommodity.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCommodity.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0));
        _columnsCommodity.put("dsr", new TableInfo.Column("dsr", "REAL", true, 0));
        _columnsCommodity.put("commission", new TableInfo.Column("commission", "REAL", true, 0));
        _columnsCommodity.put("sellerId", new TableInfo.Column("sellerId", "TEXT", false, 0));
        _columnsCommodity.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsCommodity.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsCommodity.put("planLink", new TableInfo.Column("planLink", "TEXT", false, 0));
        _columnsCommodity.put("isTianmao", new TableInfo.Column("isTianmao", "INTEGER", true, 0));
        _columnsCommodity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
        _columnsCommodity.put("combineLink", new TableInfo.Column("combineLink", "TEXT", false, 0));
        _columnsCommodity.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0));
        _columnsCommodity.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsCommodity.put("tbPassword", new TableInfo.Column("tbPassword", "TEXT", false, 0));
        _columnsCommodity.put("commissionType", new TableInfo.Column("commissionType", "INTEGER", true, 0));
        _columnsCommodity.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
        _columnsCommodity.put("hasCoupon", new TableInfo.Column("hasCoupon", "INTEGER", true, 0));
        _columnsCommodity.put("isFreePostage", new TableInfo.Column("isFreePostage", "INTEGER", true, 0));
        _columnsCommodity.put("descContentList", new TableInfo.Column("descContentList", "TEXT", false, 0));
        _columnsCommodity.put("isFavorited", new TableInfo.Column("isFavorited", "INTEGER", true, 0));
        _columnsCommodity.put("helpUrl", new TableInfo.Column("helpUrl", "TEXT", false, 0));
        _columnsCommodity.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0));
        _columnsCommodity.put("isSoldOut", new TableInfo.Column("isSoldOut", "INTEGER", true, 0));
        _columnsCommodity.put("agentCommission", new TableInfo.Column("agentCommission", "REAL", true, 0));
        _columnsCommodity.put("platform", new TableInfo.Column("platform", "INTEGER", true, 0));
        _columnsCommodity.put("couponValue", new TableInfo.Column("couponValue", "TEXT", false, 0));
        _columnsCommodity.put("couponApiUrl", new TableInfo.Column("couponApiUrl", "TEXT", false, 0));
        _columnsCommodity.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", true, 0));
        _columnsCommodity.put("coupon_expireMsg", new TableInfo.Column("coupon_expireMsg", "TEXT", false, 0));
        _columnsCommodity.put("coupon_day", new TableInfo.Column("coupon_day", "INTEGER", false, 0));
        _columnsCommodity.put("coupon_link", new TableInfo.Column("coupon_link", "TEXT", false, 0));
        _columnsCommodity.put("coupon_couponId", new TableInfo.Column("coupon_couponId", "TEXT", false, 0));
        _columnsCommodity.put("coupon_shortLink", new TableInfo.Column("coupon_shortLink", "TEXT", false, 0));
        _columnsCommodity.put("coupon_receive", new TableInfo.Column("coupon_receive", "INTEGER", false, 0));
        _columnsCommodity.put("coupon_price", new TableInfo.Column("coupon_price", "REAL", false, 0));
        _columnsCommodity.put("coupon_id", new TableInfo.Column("coupon_id", "INTEGER", false, 0));
        _columnsCommodity.put("coupon_condition", new TableInfo.Column("coupon_condition", "TEXT", false, 0));
        _columnsCommodity.put("coupon_surplus", new TableInfo.Column("coupon_surplus", "INTEGER", false, 0));
        _columnsCommodity.put("coupon_countDownTime", new TableInfo.Column("coupon_countDownTime", "TEXT", false, 0));
        _columnsCommodity.put("coupon_expireDate", new TableInfo.Column("coupon_expireDate", "TEXT", false, 0));
        _columnsCommodity.put("status_status", new TableInfo.Column("status_status", "INTEGER", false, 0));
        _columnsCommodity.put("status_pid", new TableInfo.Column("status_pid", "INTEGER", false, 0));
        _columnsCommodity.put("status_create_time", new TableInfo.Column("status_create_time", "TEXT", false, 0));
        _columnsCommodity.put("status_isTop", new TableInfo.Column("status_isTop", "INTEGER", false, 0));
        _columnsCommodity.put("status_id", new TableInfo.Column("status_id", "INTEGER", false, 0));
        _columnsCommodity.put("status_topTime", new TableInfo.Column("status_topTime", "TEXT", false, 0));
        _columnsCommodity.put("status_from", new TableInfo.Column("status_from", "INTEGER", false, 0));
        _columnsCommodity.put("status_cid", new TableInfo.Column("status_cid", "INTEGER", false, 0));
        _columnsCommodity.put("status_day", new TableInfo.Column("status_day", "INTEGER", false, 0));
        _columnsCommodity.put("status_isApply", new TableInfo.Column("status_isApply", "INTEGER", false, 0));
        _columnsCommodity.put("status_statusContent", new TableInfo.Column("status_statusContent", "TEXT", false, 0));
        _columnsCommodity.put("status_fid", new TableInfo.Column("status_fid", "INTEGER", false, 0));
        _columnsCommodity.put("status_type", new TableInfo.Column("status_type", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommodity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommodity = new HashSet<TableInfo.Index>(0);
        // Both expected sets are empty, so any index or foreign key that a migration adds to
        // commodity also counts as a mismatch.
        final TableInfo _infoCommodity = new TableInfo("commodity", _columnsCommodity, _foreignKeysCommodity, _indicesCommodity);
        final TableInfo _existingCommodity = TableInfo.read(_db, "commodity");
        if (! _infoCommodity.equals(_existingCommodity)) {
          throw new IllegalStateException("Migration didn't properly handle commodity(com.bratanor.dudu.bean.Commodity).\n"
                  + " Expected:\n" + _infoCommodity + "\n"
                  + " Found:\n" + _existingCommodity);
        }
      }
    }, "c9e65e838fcdd0a085a697a02a92e927");
    // The file name comes from the configuration, which AppDatabase sets to "AppDatabase.db", and
    // the callback above drives create, open and migration for that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory chosen in the configuration builds the helper; no file is opened until a
    // readable or writable database is requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM block the thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or, on failure,
      // neither changes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tab`");
      _db.execSQL("DELETE FROM `commodity`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction and then runs a FULL WAL checkpoint, which
      // moves logged pages into the main file before VACUUM rewrites it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one; the rows are still deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the CREATE TABLE names exactly, or observers of a table are never
    // told about its changes.
    return new InvalidationTracker(this, "tab","commodity");
  }

  @Override
  public TabsDao tabsDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // check inside the lock stops two racing first callers from each creating one.
    if (_tabsDao != null) {
      return _tabsDao;
    } else {
      synchronized(this) {
        if(_tabsDao == null) {
          _tabsDao = new TabsDao_Impl(this);
        }
        return _tabsDao;
      }
    }
  }

  @Override
  public CommodityDao commodityDao() {
    // Uses the same double-checked pattern as tabsDao and locks the same monitor, so the two
    // getters also wait on each other during first creation.
    if (_commodityDao != null) {
      return _commodityDao;
    } else {
      synchronized(this) {
        if(_commodityDao == null) {
          _commodityDao = new CommodityDao_Impl(this);
        }
        return _commodityDao;
      }
    }
  }
}
