/*
 * Stores Commodity objects in the commodity table of a Room database and reads them back, mapping
 * every field to a column by name and position. Writes go through one reusable INSERT OR REPLACE
 * adapter and three shared statements (delete by id, delete all, set the favorited flag), each run
 * inside its own transaction on the shared RoomDatabase. Both readers run the same "SELECT * ...
 * WHERE id = ?" and rebuild a Commodity from the first row, including the nested Coupon and Status
 * objects kept in prefixed columns. load wraps that read in a LiveData that re-queries whenever
 * the commodity table changes, while getCommodity queries once on the calling thread. The array
 * fields photo and descContentList travel through CommodityTypeConverter as single strings in both
 * directions.
 */
package com.bratanor.dudu.model.commodity;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.bean.Content;
import com.bratanor.dudu.bean.Coupon;
import com.bratanor.dudu.bean.ImageInfo;
import com.bratanor.dudu.bean.Status;
import com.bratanor.dudu.model.commodity.converter.CommodityTypeConverter;

import java.util.Set;

/**
 * The insertion adapter field is declared with a raw type, so passing a Commodity to its insert
 * method raises an unchecked warning; this annotation silences it for the whole class.
 */
@SuppressWarnings("unchecked")
public class CommodityDao_Impl implements CommodityDao {
  /**
   * Database that every statement below is compiled against and that every transaction in this
   * class is opened on. It is handed in by whoever constructs the DAO and is never replaced
   * afterwards.
   */
  private final RoomDatabase __db;

  /**
   * Owns the insert statement for the commodity table; its createQuery supplies the SQL and its
   * bind copies one Commodity into the placeholders before each insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCommodity;

  /**
   * Reusable "delete one row" statement. Each caller acquires it, binds the id, executes, and
   * releases it again so the next call can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCommodityById;

  /**
   * Reusable statement that empties the commodity table. It takes no arguments, so acquiring and
   * executing it is all a call needs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCommodity;

  /**
   * Reusable statement that flips the favorited flag of a single row; it takes the new flag first
   * and the row id second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCollect;

  /**
   * Only wires up the adapter and statements; each anonymous subclass supplies nothing but SQL
   * text, which the library compiles when a statement is first acquired, so no database work
   * happens here.
   */
  public CommodityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery gives the column list and bind fills it, so the two must stay
    // in the same order whenever a column is added, removed or moved, and both readers further
    // down must be updated to match.
    this.__insertionAdapterOfCommodity = new EntityInsertionAdapter<Commodity>(__db) {
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique or primary key
        // replaces it, so inserting an already stored commodity acts as an update. The column list
        // fixes the placeholder numbers used in bind: the 36 top-level columns take 1 to 36, the
        // 12 coupon_ columns take 37 to 48 and the 13 status_ columns take 49 to 61.
        return "INSERT OR REPLACE INTO `commodity`(`couponId`,`image`,`saleNum`,`originPrice`,`id`,`commodityDetailUrl`,`commodityId`,`subTitle`,`title`,`introduction`,`dsr`,`commission`,`sellerId`,`thumbnail`,`price`,`planLink`,`isTianmao`,`createTime`,`combineLink`,`cid`,`url`,`tbPassword`,`commissionType`,`photo`,`hasCoupon`,`isFreePostage`,`descContentList`,`isFavorited`,`helpUrl`,`itemType`,`isSoldOut`,`agentCommission`,`platform`,`couponValue`,`couponApiUrl`,`isExpired`,`coupon_expireMsg`,`coupon_day`,`coupon_link`,`coupon_couponId`,`coupon_shortLink`,`coupon_receive`,`coupon_price`,`coupon_id`,`coupon_condition`,`coupon_surplus`,`coupon_countDownTime`,`coupon_expireDate`,`status_status`,`status_pid`,`status_create_time`,`status_isTop`,`status_id`,`status_topTime`,`status_from`,`status_cid`,`status_day`,`status_isApply`,`status_statusContent`,`status_fid`,`status_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all 61 placeholders on every call, either with a value or with NULL. Because the
      // compiled statement is reused between inserts, binding every index each time keeps a value
      // left over from the previous commodity from leaking into this row.
      public void bind(SupportSQLiteStatement stmt, Commodity value) {
        stmt.bindLong(1, value.getCouponId());
        // Nullable strings take the bindNull branch, so a missing image is stored as SQL NULL
        // rather than being handed to bindString; the same pattern repeats for every String column
        // below.
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        // Numeric fields are bound straight from their getters with no null check, so they always
        // store a number, and a zero in the object is stored as 0 rather than NULL.
        stmt.bindLong(3, value.getSaleNum());
        // Prices and ratings are bound as doubles and stored as REAL; the readers bring them back
        // with getDouble.
        stmt.bindDouble(4, value.getOriginPrice());
        // Placeholder 5 holds the numeric id column that the delete, update and select statements
        // in this class all filter on.
        stmt.bindLong(5, value.getId());
        if (value.getCommodityDetailUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCommodityDetailUrl());
        }
        if (value.getCommodityId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCommodityId());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubTitle());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIntroduction());
        }
        stmt.bindDouble(11, value.getDsr());
        stmt.bindDouble(12, value.getCommission());
        if (value.getSellerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSellerId());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getThumbnail());
        }
        stmt.bindDouble(15, value.getPrice());
        if (value.getPlanLink() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlanLink());
        }
        // Booleans have no SQL type of their own, so each is stored as 1 for true and 0 for false;
        // the readers invert this with "!= 0", which turns any nonzero value back into true.
        final int _tmp;
        _tmp = value.isTianmao() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.getCreateTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreateTime());
        }
        if (value.getCombineLink() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCombineLink());
        }
        // cid and the other int fields are widened to long by bindLong; the readers narrow them
        // back with getInt.
        stmt.bindLong(20, value.getCid());
        if (value.getUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUrl());
        }
        if (value.getTbPassword() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTbPassword());
        }
        stmt.bindLong(23, value.getCommissionType());
        // The photo array cannot be stored in one column directly, so CommodityTypeConverter turns
        // it into a single string; when the converter returns null the column gets NULL. Whatever
        // format it writes, toImageInfos in the readers must be able to parse it back.
        final String _tmp_1;
        _tmp_1 = CommodityTypeConverter.fromImageInfos(value.getPhoto());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isHasCoupon() ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFreePostage() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        // The description content array goes through the same string conversion as photo, using
        // the matching fromContentList and toContentList pair.
        final String _tmp_4;
        _tmp_4 = CommodityTypeConverter.fromContentList(value.getDescContentList());
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_4);
        }
        // isFavorited uses the same 1/0 encoding that updateCollect writes, so a row changed by
        // updateCollect reads back exactly as if the whole object had been inserted with that
        // flag.
        final int _tmp_5;
        _tmp_5 = value.isFavorited() ? 1 : 0;
        stmt.bindLong(28, _tmp_5);
        if (value.getHelpUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getHelpUrl());
        }
        stmt.bindLong(30, value.getItemType());
        final int _tmp_6;
        _tmp_6 = value.isSoldOut() ? 1 : 0;
        stmt.bindLong(31, _tmp_6);
        // agentCommission is bound as a double but both readers fetch it with getFloat, so after a
        // round trip the value carries only float precision.
        stmt.bindDouble(32, value.getAgentCommission());
        stmt.bindLong(33, value.getPlatform());
        if (value.getCouponValue() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCouponValue());
        }
        if (value.getCouponApiUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCouponApiUrl());
        }
        // isExpired is the last top-level column (placeholder 36); the nested objects start right
        // after it.
        final int _tmp_7;
        _tmp_7 = value.isExpired() ? 1 : 0;
        stmt.bindLong(36, _tmp_7);

        // The nested Coupon is flattened into the twelve coupon_ columns instead of a separate
        // table. When it is present its day, receive, price, id and surplus numbers are always
        // bound, so a stored coupon always leaves at least one non-NULL coupon_ column, which is
        // what lets the readers tell it apart from a missing one.
        final Coupon _tmpCoupon = value.getCoupon();
        if (_tmpCoupon != null) {
          if (_tmpCoupon.getExpireMsg() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpCoupon.getExpireMsg());
          }
          stmt.bindLong(38, _tmpCoupon.getDay());
          if (_tmpCoupon.getLink() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpCoupon.getLink());
          }
          if (_tmpCoupon.getCouponId() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpCoupon.getCouponId());
          }
          if (_tmpCoupon.getShortLink() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpCoupon.getShortLink());
          }
          stmt.bindLong(42, _tmpCoupon.getReceive());
          stmt.bindDouble(43, _tmpCoupon.getPrice());
          stmt.bindLong(44, _tmpCoupon.getId());
          if (_tmpCoupon.getCondition() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpCoupon.getCondition());
          }
          stmt.bindLong(46, _tmpCoupon.getSurplus());
          if (_tmpCoupon.getCountDownTime() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpCoupon.getCountDownTime());
          }
          if (_tmpCoupon.getExpireDate() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpCoupon.getExpireDate());
          }
        } else {
          // A missing coupon sets every coupon_ column, 37 through 48, to NULL; the readers test
          // for exactly this all-NULL pattern to restore a null Coupon.
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
        }

        // Status is flattened the same way into the thirteen status_ columns, 49 to 61; its ints
        // and both booleans are always bound when it is present, so a stored Status never reads
        // back as null.
        final Status _tmpStatus = value.getStatus();
        if (_tmpStatus != null) {
          stmt.bindLong(49, _tmpStatus.getStatus());
          stmt.bindLong(50, _tmpStatus.getPid());
          if (_tmpStatus.getCreate_time() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpStatus.getCreate_time());
          }
          final int _tmp_8;
          // The isTop flag inside Status uses the same 1/0 encoding as the top-level booleans, and
          // the readers decode it with "!= 0".
          _tmp_8 = _tmpStatus.isTop() ? 1 : 0;
          stmt.bindLong(52, _tmp_8);
          stmt.bindLong(53, _tmpStatus.getId());
          if (_tmpStatus.getTopTime() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpStatus.getTopTime());
          }
          stmt.bindLong(55, _tmpStatus.getFrom());
          stmt.bindLong(56, _tmpStatus.getCid());
          stmt.bindLong(57, _tmpStatus.getDay());
          final int _tmp_9;
          _tmp_9 = _tmpStatus.isApply() ? 1 : 0;
          stmt.bindLong(58, _tmp_9);
          if (_tmpStatus.getStatusContent() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpStatus.getStatusContent());
          }
          stmt.bindLong(60, _tmpStatus.getFid());
          stmt.bindLong(61, _tmpStatus.getType());
        } else {
          // A missing Status sets all thirteen status_ columns to NULL, the pattern the readers
          // treat as "no status".
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
        }
      }
    };
    // Filters on the numeric id column, so the long passed to deleteCommodityById is compared
    // against id and not against the text commodityId column.
    this.__preparedStmtOfDeleteCommodityById = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM commodity where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCommodity = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed in one statement.
        final String _query = "DELETE FROM commodity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCollect = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Writes only isFavorited and leaves the rest of the row untouched; placeholder 1 is the
        // flag and placeholder 2 the row id.
        final String _query = "UPDATE commodity set isFavorited = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCommodity(Commodity commodity) {
    // The insert runs in its own transaction. endTransaction in the finally block commits only
    // when setTransactionSuccessful was reached, so an exception from insert rolls the change back
    // and then propagates to the caller.
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, calls bind with this commodity, executes the insert
      // and releases the statement again.
      __insertionAdapterOfCommodity.insert(commodity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCommodityById(long commodityId) {
    // The statement is acquired before the transaction starts and released only after it ends,
    // both steps outside the try body, so it goes back to its owner even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommodityById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The single placeholder takes the id; a value that matches no row deletes nothing and is
      // not treated as an error.
      _stmt.bindLong(_argIndex, commodityId);
      _stmt.executeUpdateDelete();
      // Marking success after the delete lets the finally block commit; without it endTransaction
      // would roll the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCommodityById.release(_stmt);
    }
  }

  @Override
  public void deleteAllCommodity() {
    // Same acquire, execute and release sequence as deleteCommodityById, only with nothing to
    // bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCommodity.acquire();
    __db.beginTransaction();
    try {
      // Removes all stored commodities at once; any LiveData returned by load then recomputes and
      // emits null, because its row is gone.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCommodity.release(_stmt);
    }
  }

  @Override
  public void updateCollect(long commodityId, boolean isCollect) {
    // Updates the flag in a transaction of its own, using the same acquire, bind, execute and
    // release order as the deletes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCollect.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // The flag is encoded as 1 or 0, matching the encoding bind uses for isFavorited. For
      // example, updateCollect(7, true) binds 1 and then 7, running "UPDATE commodity set
      // isFavorited = 1 WHERE id = 7".
      _tmp = isCollect ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      // The second placeholder is the id in the WHERE clause; swapping the two bind calls would
      // write the id into the flag.
      _argIndex = 2;
      _stmt.bindLong(_argIndex, commodityId);
      // An id with no matching row updates nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCollect.release(_stmt);
    }
  }

  @Override
  public LiveData<Commodity> load(long commodityId) {
    final String _sql = "SELECT * FROM commodity WHERE id = ?";
    // The query is taken from a pool with room for one argument and bound only once here; every
    // later compute reuses this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commodityId);
    // ComputableLiveData calls compute off the main thread when it first becomes active and again
    // each time invalidate is called, and posts each returned value, null included, to its
    // observers.
    return new ComputableLiveData<Commodity>() {
      // Created on the first compute and kept for the life of this LiveData, so only one observer
      // is ever registered for it.
      private InvalidationTracker.Observer _observer;

      @Override
      protected Commodity compute() {
        // The null check makes registration happen once; without it every recompute would add
        // another observer and each table change would trigger extra recomputes.
        if (_observer == null) {
          // The observer watches the commodity table, which insertCommodity, both deletes and
          // updateCollect all write to, so any of them reaching a commit leads to onInvalidated
          // here.
          _observer = new InvalidationTracker.Observer("commodity") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate schedules compute to run again, which re-queries the row and pushes the
              // fresh Commodity, or null when the row was deleted.
              invalidate();
            }
          };
          // The tracker holds the observer only weakly, so its lifetime follows this
          // ComputableLiveData's field; once nothing references the LiveData, the observer can be
          // collected and stops firing.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor from the shared statement and closes it in the finally
        // block, so an exception while mapping still releases the cursor.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, not by the order used in the insert, so the SELECT *
          // column order does not matter; getColumnIndexOrThrow throws IllegalArgumentException if
          // a column is missing from the table.
          final int _cursorIndexOfCouponId = _cursor.getColumnIndexOrThrow("couponId");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfSaleNum = _cursor.getColumnIndexOrThrow("saleNum");
          final int _cursorIndexOfOriginPrice = _cursor.getColumnIndexOrThrow("originPrice");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCommodityDetailUrl = _cursor.getColumnIndexOrThrow("commodityDetailUrl");
          final int _cursorIndexOfCommodityId = _cursor.getColumnIndexOrThrow("commodityId");
          final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
          final int _cursorIndexOfDsr = _cursor.getColumnIndexOrThrow("dsr");
          final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
          final int _cursorIndexOfSellerId = _cursor.getColumnIndexOrThrow("sellerId");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfPlanLink = _cursor.getColumnIndexOrThrow("planLink");
          final int _cursorIndexOfTianmao = _cursor.getColumnIndexOrThrow("isTianmao");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfCombineLink = _cursor.getColumnIndexOrThrow("combineLink");
          final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("cid");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfTbPassword = _cursor.getColumnIndexOrThrow("tbPassword");
          final int _cursorIndexOfCommissionType = _cursor.getColumnIndexOrThrow("commissionType");
          final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
          final int _cursorIndexOfHasCoupon = _cursor.getColumnIndexOrThrow("hasCoupon");
          final int _cursorIndexOfFreePostage = _cursor.getColumnIndexOrThrow("isFreePostage");
          final int _cursorIndexOfDescContentList = _cursor.getColumnIndexOrThrow("descContentList");
          final int _cursorIndexOfFavorited = _cursor.getColumnIndexOrThrow("isFavorited");
          final int _cursorIndexOfHelpUrl = _cursor.getColumnIndexOrThrow("helpUrl");
          final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
          final int _cursorIndexOfSoldOut = _cursor.getColumnIndexOrThrow("isSoldOut");
          final int _cursorIndexOfAgentCommission = _cursor.getColumnIndexOrThrow("agentCommission");
          final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
          final int _cursorIndexOfCouponValue = _cursor.getColumnIndexOrThrow("couponValue");
          final int _cursorIndexOfCouponApiUrl = _cursor.getColumnIndexOrThrow("couponApiUrl");
          final int _cursorIndexOfExpired = _cursor.getColumnIndexOrThrow("isExpired");
          // The embedded columns carry coupon_ and status_ prefixes; their index variables get _1
          // or _2 suffixes where a name would clash with a top-level column, as with couponId,
          // price, id, createTime, cid and day.
          final int _cursorIndexOfExpireMsg = _cursor.getColumnIndexOrThrow("coupon_expireMsg");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("coupon_day");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("coupon_link");
          final int _cursorIndexOfCouponId_1 = _cursor.getColumnIndexOrThrow("coupon_couponId");
          final int _cursorIndexOfShortLink = _cursor.getColumnIndexOrThrow("coupon_shortLink");
          final int _cursorIndexOfReceive = _cursor.getColumnIndexOrThrow("coupon_receive");
          final int _cursorIndexOfPrice_1 = _cursor.getColumnIndexOrThrow("coupon_price");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("coupon_id");
          final int _cursorIndexOfCondition = _cursor.getColumnIndexOrThrow("coupon_condition");
          final int _cursorIndexOfSurplus = _cursor.getColumnIndexOrThrow("coupon_surplus");
          final int _cursorIndexOfCountDownTime = _cursor.getColumnIndexOrThrow("coupon_countDownTime");
          final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("coupon_expireDate");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status_status");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("status_pid");
          final int _cursorIndexOfCreateTime_1 = _cursor.getColumnIndexOrThrow("status_create_time");
          final int _cursorIndexOfTop = _cursor.getColumnIndexOrThrow("status_isTop");
          final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("status_id");
          final int _cursorIndexOfTopTime = _cursor.getColumnIndexOrThrow("status_topTime");
          final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("status_from");
          final int _cursorIndexOfCid_1 = _cursor.getColumnIndexOrThrow("status_cid");
          final int _cursorIndexOfDay_1 = _cursor.getColumnIndexOrThrow("status_day");
          final int _cursorIndexOfApply = _cursor.getColumnIndexOrThrow("status_isApply");
          final int _cursorIndexOfStatusContent = _cursor.getColumnIndexOrThrow("status_statusContent");
          final int _cursorIndexOfFid = _cursor.getColumnIndexOrThrow("status_fid");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("status_type");
          // Stays null when the id matches no row; the LiveData then emits null, so observers must
          // handle a missing commodity.
          final Commodity _result;
          // Only the first row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final Coupon _tmpCoupon;
            // A Coupon is built only when at least one of its twelve columns is non-NULL. A
            // commodity inserted with a null coupon stored NULL in all twelve, so it comes back
            // null; one inserted with a coupon always has its numeric columns filled, so it comes
            // back as an object.
            if (!(_cursor.isNull(_cursorIndexOfExpireMsg) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfCouponId_1) && _cursor.isNull(_cursorIndexOfShortLink) && _cursor.isNull(_cursorIndexOfReceive) && _cursor.isNull(_cursorIndexOfPrice_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCondition) && _cursor.isNull(_cursorIndexOfSurplus) && _cursor.isNull(_cursorIndexOfCountDownTime) && _cursor.isNull(_cursorIndexOfExpireDate))) {
              // Fields are copied through setters one by one; a NULL in a String column comes back
              // from getString as null.
              _tmpCoupon = new Coupon();
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfExpireMsg);
              _tmpCoupon.setExpireMsg(_tmp_1);
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDay);
              _tmpCoupon.setDay(_tmp_2);
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfLink);
              _tmpCoupon.setLink(_tmp_3);
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfCouponId_1);
              _tmpCoupon.setCouponId(_tmp_4);
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfShortLink);
              _tmpCoupon.setShortLink(_tmp_5);
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfReceive);
              _tmpCoupon.setReceive(_tmp_6);
              final double _tmp_7;
              _tmp_7 = _cursor.getDouble(_cursorIndexOfPrice_1);
              _tmpCoupon.setPrice(_tmp_7);
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfId_1);
              _tmpCoupon.setId(_tmp_8);
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfCondition);
              _tmpCoupon.setCondition(_tmp_9);
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfSurplus);
              _tmpCoupon.setSurplus(_tmp_10);
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfCountDownTime);
              _tmpCoupon.setCountDownTime(_tmp_11);
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfExpireDate);
              _tmpCoupon.setExpireDate(_tmp_12);
            }  else  {
              _tmpCoupon = null;
            }
            final Status _tmpStatus;
            // Status follows the same rule as Coupon over its thirteen columns: all NULL gives a
            // null Status, any non-NULL column gives a populated one.
            if (!(_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTopTime) && _cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfCid_1) && _cursor.isNull(_cursorIndexOfDay_1) && _cursor.isNull(_cursorIndexOfApply) && _cursor.isNull(_cursorIndexOfStatusContent) && _cursor.isNull(_cursorIndexOfFid) && _cursor.isNull(_cursorIndexOfType))) {
              _tmpStatus = new Status();
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus.setStatus(_tmp_13);
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfPid);
              _tmpStatus.setPid(_tmp_14);
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfCreateTime_1);
              _tmpStatus.setCreate_time(_tmp_15);
              final boolean _tmp_16;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfTop);
              // The stored 1/0 is turned back into a boolean here, so any nonzero value reads as
              // true.
              _tmp_16 = _tmp_17 != 0;
              _tmpStatus.setTop(_tmp_16);
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfId_2);
              _tmpStatus.setId(_tmp_18);
              final String _tmp_19;
              _tmp_19 = _cursor.getString(_cursorIndexOfTopTime);
              _tmpStatus.setTopTime(_tmp_19);
              final int _tmp_20;
              _tmp_20 = _cursor.getInt(_cursorIndexOfFrom);
              _tmpStatus.setFrom(_tmp_20);
              final int _tmp_21;
              _tmp_21 = _cursor.getInt(_cursorIndexOfCid_1);
              _tmpStatus.setCid(_tmp_21);
              final int _tmp_22;
              _tmp_22 = _cursor.getInt(_cursorIndexOfDay_1);
              _tmpStatus.setDay(_tmp_22);
              final boolean _tmp_23;
              final int _tmp_24;
              _tmp_24 = _cursor.getInt(_cursorIndexOfApply);
              _tmp_23 = _tmp_24 != 0;
              _tmpStatus.setApply(_tmp_23);
              final String _tmp_25;
              _tmp_25 = _cursor.getString(_cursorIndexOfStatusContent);
              _tmpStatus.setStatusContent(_tmp_25);
              final int _tmp_26;
              _tmp_26 = _cursor.getInt(_cursorIndexOfFid);
              _tmpStatus.setFid(_tmp_26);
              final int _tmp_27;
              _tmp_27 = _cursor.getInt(_cursorIndexOfType);
              _tmpStatus.setType(_tmp_27);
            }  else  {
              _tmpStatus = null;
            }
            // The Commodity itself is built after both nested objects so they can be attached at
            // the end; the field order of the setters below has no effect on the result.
            _result = new Commodity();
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfCouponId);
            _result.setCouponId(_tmp_28);
            final String _tmp_29;
            _tmp_29 = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmp_29);
            final int _tmp_30;
            _tmp_30 = _cursor.getInt(_cursorIndexOfSaleNum);
            _result.setSaleNum(_tmp_30);
            final double _tmp_31;
            _tmp_31 = _cursor.getDouble(_cursorIndexOfOriginPrice);
            _result.setOriginPrice(_tmp_31);
            final long _tmp_32;
            // id is the only top-level field read with getLong, matching its long setter; the
            // other integer columns are read with getInt.
            _tmp_32 = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmp_32);
            final String _tmp_33;
            _tmp_33 = _cursor.getString(_cursorIndexOfCommodityDetailUrl);
            _result.setCommodityDetailUrl(_tmp_33);
            final String _tmp_34;
            _tmp_34 = _cursor.getString(_cursorIndexOfCommodityId);
            _result.setCommodityId(_tmp_34);
            final String _tmp_35;
            _tmp_35 = _cursor.getString(_cursorIndexOfSubTitle);
            _result.setSubTitle(_tmp_35);
            final String _tmp_36;
            _tmp_36 = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmp_36);
            final String _tmp_37;
            _tmp_37 = _cursor.getString(_cursorIndexOfIntroduction);
            _result.setIntroduction(_tmp_37);
            final double _tmp_38;
            _tmp_38 = _cursor.getDouble(_cursorIndexOfDsr);
            _result.setDsr(_tmp_38);
            final double _tmp_39;
            _tmp_39 = _cursor.getDouble(_cursorIndexOfCommission);
            _result.setCommission(_tmp_39);
            final String _tmp_40;
            _tmp_40 = _cursor.getString(_cursorIndexOfSellerId);
            _result.setSellerId(_tmp_40);
            final String _tmp_41;
            _tmp_41 = _cursor.getString(_cursorIndexOfThumbnail);
            _result.setThumbnail(_tmp_41);
            final double _tmp_42;
            _tmp_42 = _cursor.getDouble(_cursorIndexOfPrice);
            _result.setPrice(_tmp_42);
            final String _tmp_43;
            _tmp_43 = _cursor.getString(_cursorIndexOfPlanLink);
            _result.setPlanLink(_tmp_43);
            final boolean _tmp_44;
            final int _tmp_45;
            _tmp_45 = _cursor.getInt(_cursorIndexOfTianmao);
            _tmp_44 = _tmp_45 != 0;
            _result.setTianmao(_tmp_44);
            final String _tmp_46;
            _tmp_46 = _cursor.getString(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmp_46);
            final String _tmp_47;
            _tmp_47 = _cursor.getString(_cursorIndexOfCombineLink);
            _result.setCombineLink(_tmp_47);
            final int _tmp_48;
            _tmp_48 = _cursor.getInt(_cursorIndexOfCid);
            _result.setCid(_tmp_48);
            final String _tmp_49;
            _tmp_49 = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmp_49);
            final String _tmp_50;
            _tmp_50 = _cursor.getString(_cursorIndexOfTbPassword);
            _result.setTbPassword(_tmp_50);
            final int _tmp_51;
            _tmp_51 = _cursor.getInt(_cursorIndexOfCommissionType);
            _result.setCommissionType(_tmp_51);
            final ImageInfo[] _tmp_52;
            final String _tmp_53;
            _tmp_53 = _cursor.getString(_cursorIndexOfPhoto);
            // The stored string goes back through CommodityTypeConverter, so toImageInfos must
            // accept whatever fromImageInfos produced; a NULL column hands null to the converter.
            _tmp_52 = CommodityTypeConverter.toImageInfos(_tmp_53);
            _result.setPhoto(_tmp_52);
            final boolean _tmp_54;
            final int _tmp_55;
            _tmp_55 = _cursor.getInt(_cursorIndexOfHasCoupon);
            _tmp_54 = _tmp_55 != 0;
            _result.setHasCoupon(_tmp_54);
            final boolean _tmp_56;
            final int _tmp_57;
            _tmp_57 = _cursor.getInt(_cursorIndexOfFreePostage);
            _tmp_56 = _tmp_57 != 0;
            _result.setFreePostage(_tmp_56);
            final Content[] _tmp_58;
            final String _tmp_59;
            _tmp_59 = _cursor.getString(_cursorIndexOfDescContentList);
            // Description content is rebuilt the same way, through toContentList, the reverse of
            // fromContentList used when binding.
            _tmp_58 = CommodityTypeConverter.toContentList(_tmp_59);
            _result.setDescContentList(_tmp_58);
            final boolean _tmp_60;
            final int _tmp_61;
            _tmp_61 = _cursor.getInt(_cursorIndexOfFavorited);
            _tmp_60 = _tmp_61 != 0;
            _result.setFavorited(_tmp_60);
            final String _tmp_62;
            _tmp_62 = _cursor.getString(_cursorIndexOfHelpUrl);
            _result.setHelpUrl(_tmp_62);
            final int _tmp_63;
            _tmp_63 = _cursor.getInt(_cursorIndexOfItemType);
            _result.setItemType(_tmp_63);
            final boolean _tmp_64;
            final int _tmp_65;
            _tmp_65 = _cursor.getInt(_cursorIndexOfSoldOut);
            _tmp_64 = _tmp_65 != 0;
            _result.setSoldOut(_tmp_64);
            final float _tmp_66;
            // Read as a float although bound as a double, so the value comes back at float
            // precision.
            _tmp_66 = _cursor.getFloat(_cursorIndexOfAgentCommission);
            _result.setAgentCommission(_tmp_66);
            final int _tmp_67;
            _tmp_67 = _cursor.getInt(_cursorIndexOfPlatform);
            _result.setPlatform(_tmp_67);
            final String _tmp_68;
            _tmp_68 = _cursor.getString(_cursorIndexOfCouponValue);
            _result.setCouponValue(_tmp_68);
            final String _tmp_69;
            _tmp_69 = _cursor.getString(_cursorIndexOfCouponApiUrl);
            _result.setCouponApiUrl(_tmp_69);
            final boolean _tmp_70;
            final int _tmp_71;
            _tmp_71 = _cursor.getInt(_cursorIndexOfExpired);
            _tmp_70 = _tmp_71 != 0;
            _result.setExpired(_tmp_70);
            // Either nested object may be null here, following the all-NULL test above, so callers
            // must check them before use.
            _result.setCoupon(_tmpCoupon);
            _result.setStatus(_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor here does not release _statement, because the same statement must
          // serve every later recompute.
          _cursor.close();
        }
      }

      // The pooled query statement is returned only when this ComputableLiveData is
      // garbage-collected, since each compute reuses it; when it goes back to the pool therefore
      // depends on the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Commodity getCommodity(long commodityId) {
    final String _sql = "SELECT * FROM commodity WHERE id = ?";
    // Acquired from the pool for this single call and released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commodityId);
    // The query runs at once; the cursor and the pooled statement are both released in the finally
    // block whether mapping succeeds or throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same name-based column lookup as in load; a column missing from the table makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfCouponId = _cursor.getColumnIndexOrThrow("couponId");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfSaleNum = _cursor.getColumnIndexOrThrow("saleNum");
      final int _cursorIndexOfOriginPrice = _cursor.getColumnIndexOrThrow("originPrice");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCommodityDetailUrl = _cursor.getColumnIndexOrThrow("commodityDetailUrl");
      final int _cursorIndexOfCommodityId = _cursor.getColumnIndexOrThrow("commodityId");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
      final int _cursorIndexOfDsr = _cursor.getColumnIndexOrThrow("dsr");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfSellerId = _cursor.getColumnIndexOrThrow("sellerId");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPlanLink = _cursor.getColumnIndexOrThrow("planLink");
      final int _cursorIndexOfTianmao = _cursor.getColumnIndexOrThrow("isTianmao");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfCombineLink = _cursor.getColumnIndexOrThrow("combineLink");
      final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("cid");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfTbPassword = _cursor.getColumnIndexOrThrow("tbPassword");
      final int _cursorIndexOfCommissionType = _cursor.getColumnIndexOrThrow("commissionType");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfHasCoupon = _cursor.getColumnIndexOrThrow("hasCoupon");
      final int _cursorIndexOfFreePostage = _cursor.getColumnIndexOrThrow("isFreePostage");
      final int _cursorIndexOfDescContentList = _cursor.getColumnIndexOrThrow("descContentList");
      final int _cursorIndexOfFavorited = _cursor.getColumnIndexOrThrow("isFavorited");
      final int _cursorIndexOfHelpUrl = _cursor.getColumnIndexOrThrow("helpUrl");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfSoldOut = _cursor.getColumnIndexOrThrow("isSoldOut");
      final int _cursorIndexOfAgentCommission = _cursor.getColumnIndexOrThrow("agentCommission");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfCouponValue = _cursor.getColumnIndexOrThrow("couponValue");
      final int _cursorIndexOfCouponApiUrl = _cursor.getColumnIndexOrThrow("couponApiUrl");
      final int _cursorIndexOfExpired = _cursor.getColumnIndexOrThrow("isExpired");
      final int _cursorIndexOfExpireMsg = _cursor.getColumnIndexOrThrow("coupon_expireMsg");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("coupon_day");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("coupon_link");
      final int _cursorIndexOfCouponId_1 = _cursor.getColumnIndexOrThrow("coupon_couponId");
      final int _cursorIndexOfShortLink = _cursor.getColumnIndexOrThrow("coupon_shortLink");
      final int _cursorIndexOfReceive = _cursor.getColumnIndexOrThrow("coupon_receive");
      final int _cursorIndexOfPrice_1 = _cursor.getColumnIndexOrThrow("coupon_price");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("coupon_id");
      final int _cursorIndexOfCondition = _cursor.getColumnIndexOrThrow("coupon_condition");
      final int _cursorIndexOfSurplus = _cursor.getColumnIndexOrThrow("coupon_surplus");
      final int _cursorIndexOfCountDownTime = _cursor.getColumnIndexOrThrow("coupon_countDownTime");
      final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("coupon_expireDate");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status_status");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("status_pid");
      final int _cursorIndexOfCreateTime_1 = _cursor.getColumnIndexOrThrow("status_create_time");
      final int _cursorIndexOfTop = _cursor.getColumnIndexOrThrow("status_isTop");
      final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("status_id");
      final int _cursorIndexOfTopTime = _cursor.getColumnIndexOrThrow("status_topTime");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("status_from");
      final int _cursorIndexOfCid_1 = _cursor.getColumnIndexOrThrow("status_cid");
      final int _cursorIndexOfDay_1 = _cursor.getColumnIndexOrThrow("status_day");
      final int _cursorIndexOfApply = _cursor.getColumnIndexOrThrow("status_isApply");
      final int _cursorIndexOfStatusContent = _cursor.getColumnIndexOrThrow("status_statusContent");
      final int _cursorIndexOfFid = _cursor.getColumnIndexOrThrow("status_fid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("status_type");
      // Null when no row has the requested id, which is also the result right after
      // deleteAllCommodity.
      final Commodity _result;
      // The mapping below duplicates the one in load step for step, so any change to columns or
      // conversions must be made in both places.
      if(_cursor.moveToFirst()) {
        final Coupon _tmpCoupon;
        // Twelve coupon_ columns all NULL means the commodity was stored without a coupon, and the
        // result gets a null Coupon.
        if (!(_cursor.isNull(_cursorIndexOfExpireMsg) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfCouponId_1) && _cursor.isNull(_cursorIndexOfShortLink) && _cursor.isNull(_cursorIndexOfReceive) && _cursor.isNull(_cursorIndexOfPrice_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCondition) && _cursor.isNull(_cursorIndexOfSurplus) && _cursor.isNull(_cursorIndexOfCountDownTime) && _cursor.isNull(_cursorIndexOfExpireDate))) {
          _tmpCoupon = new Coupon();
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfExpireMsg);
          _tmpCoupon.setExpireMsg(_tmp);
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDay);
          _tmpCoupon.setDay(_tmp_1);
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfLink);
          _tmpCoupon.setLink(_tmp_2);
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfCouponId_1);
          _tmpCoupon.setCouponId(_tmp_3);
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfShortLink);
          _tmpCoupon.setShortLink(_tmp_4);
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfReceive);
          _tmpCoupon.setReceive(_tmp_5);
          final double _tmp_6;
          _tmp_6 = _cursor.getDouble(_cursorIndexOfPrice_1);
          _tmpCoupon.setPrice(_tmp_6);
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfId_1);
          _tmpCoupon.setId(_tmp_7);
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfCondition);
          _tmpCoupon.setCondition(_tmp_8);
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfSurplus);
          _tmpCoupon.setSurplus(_tmp_9);
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfCountDownTime);
          _tmpCoupon.setCountDownTime(_tmp_10);
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfExpireDate);
          _tmpCoupon.setExpireDate(_tmp_11);
        }  else  {
          _tmpCoupon = null;
        }
        final Status _tmpStatus;
        // Thirteen status_ columns all NULL means no Status was stored, and the result gets a null
        // Status.
        if (!(_cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTopTime) && _cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfCid_1) && _cursor.isNull(_cursorIndexOfDay_1) && _cursor.isNull(_cursorIndexOfApply) && _cursor.isNull(_cursorIndexOfStatusContent) && _cursor.isNull(_cursorIndexOfFid) && _cursor.isNull(_cursorIndexOfType))) {
          _tmpStatus = new Status();
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfStatus);
          _tmpStatus.setStatus(_tmp_12);
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfPid);
          _tmpStatus.setPid(_tmp_13);
          final String _tmp_14;
          _tmp_14 = _cursor.getString(_cursorIndexOfCreateTime_1);
          _tmpStatus.setCreate_time(_tmp_14);
          final boolean _tmp_15;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfTop);
          // A stored 1 becomes true and a stored 0 false; any other nonzero value would also read
          // as true.
          _tmp_15 = _tmp_16 != 0;
          _tmpStatus.setTop(_tmp_15);
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfId_2);
          _tmpStatus.setId(_tmp_17);
          final String _tmp_18;
          _tmp_18 = _cursor.getString(_cursorIndexOfTopTime);
          _tmpStatus.setTopTime(_tmp_18);
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(_cursorIndexOfFrom);
          _tmpStatus.setFrom(_tmp_19);
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfCid_1);
          _tmpStatus.setCid(_tmp_20);
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfDay_1);
          _tmpStatus.setDay(_tmp_21);
          final boolean _tmp_22;
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(_cursorIndexOfApply);
          _tmp_22 = _tmp_23 != 0;
          _tmpStatus.setApply(_tmp_22);
          final String _tmp_24;
          _tmp_24 = _cursor.getString(_cursorIndexOfStatusContent);
          _tmpStatus.setStatusContent(_tmp_24);
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(_cursorIndexOfFid);
          _tmpStatus.setFid(_tmp_25);
          final int _tmp_26;
          _tmp_26 = _cursor.getInt(_cursorIndexOfType);
          _tmpStatus.setType(_tmp_26);
        }  else  {
          _tmpStatus = null;
        }
        // Top-level fields are copied after the nested objects have been decided, then both nested
        // objects are attached last.
        _result = new Commodity();
        final int _tmp_27;
        _tmp_27 = _cursor.getInt(_cursorIndexOfCouponId);
        _result.setCouponId(_tmp_27);
        final String _tmp_28;
        _tmp_28 = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmp_28);
        final int _tmp_29;
        _tmp_29 = _cursor.getInt(_cursorIndexOfSaleNum);
        _result.setSaleNum(_tmp_29);
        final double _tmp_30;
        _tmp_30 = _cursor.getDouble(_cursorIndexOfOriginPrice);
        _result.setOriginPrice(_tmp_30);
        final long _tmp_31;
        _tmp_31 = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmp_31);
        final String _tmp_32;
        _tmp_32 = _cursor.getString(_cursorIndexOfCommodityDetailUrl);
        _result.setCommodityDetailUrl(_tmp_32);
        final String _tmp_33;
        _tmp_33 = _cursor.getString(_cursorIndexOfCommodityId);
        _result.setCommodityId(_tmp_33);
        final String _tmp_34;
        _tmp_34 = _cursor.getString(_cursorIndexOfSubTitle);
        _result.setSubTitle(_tmp_34);
        final String _tmp_35;
        _tmp_35 = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmp_35);
        final String _tmp_36;
        _tmp_36 = _cursor.getString(_cursorIndexOfIntroduction);
        _result.setIntroduction(_tmp_36);
        final double _tmp_37;
        _tmp_37 = _cursor.getDouble(_cursorIndexOfDsr);
        _result.setDsr(_tmp_37);
        final double _tmp_38;
        _tmp_38 = _cursor.getDouble(_cursorIndexOfCommission);
        _result.setCommission(_tmp_38);
        final String _tmp_39;
        _tmp_39 = _cursor.getString(_cursorIndexOfSellerId);
        _result.setSellerId(_tmp_39);
        final String _tmp_40;
        _tmp_40 = _cursor.getString(_cursorIndexOfThumbnail);
        _result.setThumbnail(_tmp_40);
        final double _tmp_41;
        _tmp_41 = _cursor.getDouble(_cursorIndexOfPrice);
        _result.setPrice(_tmp_41);
        final String _tmp_42;
        _tmp_42 = _cursor.getString(_cursorIndexOfPlanLink);
        _result.setPlanLink(_tmp_42);
        final boolean _tmp_43;
        final int _tmp_44;
        _tmp_44 = _cursor.getInt(_cursorIndexOfTianmao);
        _tmp_43 = _tmp_44 != 0;
        _result.setTianmao(_tmp_43);
        final String _tmp_45;
        _tmp_45 = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmp_45);
        final String _tmp_46;
        _tmp_46 = _cursor.getString(_cursorIndexOfCombineLink);
        _result.setCombineLink(_tmp_46);
        final int _tmp_47;
        _tmp_47 = _cursor.getInt(_cursorIndexOfCid);
        _result.setCid(_tmp_47);
        final String _tmp_48;
        _tmp_48 = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmp_48);
        final String _tmp_49;
        _tmp_49 = _cursor.getString(_cursorIndexOfTbPassword);
        _result.setTbPassword(_tmp_49);
        final int _tmp_50;
        _tmp_50 = _cursor.getInt(_cursorIndexOfCommissionType);
        _result.setCommissionType(_tmp_50);
        final ImageInfo[] _tmp_51;
        final String _tmp_52;
        _tmp_52 = _cursor.getString(_cursorIndexOfPhoto);
        // Same converter round trip as in load; the column's string, or null for NULL, is parsed
        // back into an ImageInfo array.
        _tmp_51 = CommodityTypeConverter.toImageInfos(_tmp_52);
        _result.setPhoto(_tmp_51);
        final boolean _tmp_53;
        final int _tmp_54;
        _tmp_54 = _cursor.getInt(_cursorIndexOfHasCoupon);
        _tmp_53 = _tmp_54 != 0;
        _result.setHasCoupon(_tmp_53);
        final boolean _tmp_55;
        final int _tmp_56;
        _tmp_56 = _cursor.getInt(_cursorIndexOfFreePostage);
        _tmp_55 = _tmp_56 != 0;
        _result.setFreePostage(_tmp_55);
        final Content[] _tmp_57;
        final String _tmp_58;
        _tmp_58 = _cursor.getString(_cursorIndexOfDescContentList);
        // Content descriptions come back through toContentList, the inverse of the conversion used
        // when binding.
        _tmp_57 = CommodityTypeConverter.toContentList(_tmp_58);
        _result.setDescContentList(_tmp_57);
        final boolean _tmp_59;
        final int _tmp_60;
        _tmp_60 = _cursor.getInt(_cursorIndexOfFavorited);
        _tmp_59 = _tmp_60 != 0;
        _result.setFavorited(_tmp_59);
        final String _tmp_61;
        _tmp_61 = _cursor.getString(_cursorIndexOfHelpUrl);
        _result.setHelpUrl(_tmp_61);
        final int _tmp_62;
        _tmp_62 = _cursor.getInt(_cursorIndexOfItemType);
        _result.setItemType(_tmp_62);
        final boolean _tmp_63;
        final int _tmp_64;
        _tmp_64 = _cursor.getInt(_cursorIndexOfSoldOut);
        _tmp_63 = _tmp_64 != 0;
        _result.setSoldOut(_tmp_63);
        final float _tmp_65;
        // Read as a float, as in load, although stored from a double bind.
        _tmp_65 = _cursor.getFloat(_cursorIndexOfAgentCommission);
        _result.setAgentCommission(_tmp_65);
        final int _tmp_66;
        _tmp_66 = _cursor.getInt(_cursorIndexOfPlatform);
        _result.setPlatform(_tmp_66);
        final String _tmp_67;
        _tmp_67 = _cursor.getString(_cursorIndexOfCouponValue);
        _result.setCouponValue(_tmp_67);
        final String _tmp_68;
        _tmp_68 = _cursor.getString(_cursorIndexOfCouponApiUrl);
        _result.setCouponApiUrl(_tmp_68);
        final boolean _tmp_69;
        final int _tmp_70;
        _tmp_70 = _cursor.getInt(_cursorIndexOfExpired);
        _tmp_69 = _tmp_70 != 0;
        _result.setExpired(_tmp_69);
        // The nested objects are attached even when null, so the returned Commodity can carry a
        // null coupon or status.
        _result.setCoupon(_tmpCoupon);
        _result.setStatus(_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement goes back to the pool. Unlike load, it can
      // be released right away because this query never runs again.
      _cursor.close();
      _statement.release();
    }
  }
}
