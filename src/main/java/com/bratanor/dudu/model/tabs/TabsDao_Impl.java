/*
 * Room implementation of TabsDao over the "tab" table. The constructor prepares an insert adapter
 * and a reusable delete statement, both on the same database. insertTab and deleteAllTabs each run
 * inside their own transaction. getTabs reads every row through a cursor into new Tab objects.
 */
package com.bratanor.dudu.model.tabs;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bratanor.dudu.bean.Tab;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class TabsDao_Impl implements TabsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTab;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTabs;

  public TabsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTab = new EntityInsertionAdapter<Tab>(__db) {
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique constraint replaces
        // it instead of failing.
        return "INSERT OR REPLACE INTO `tab`(`id`,`name`,`imageUrl`,`title`,`desc`) VALUES (?,?,?,?,?)";
      }

      // Parameter indexes are 1-based and follow the column order of the query. A null string is
      // bound as SQL NULL, because bindString is never passed null.
      public void bind(SupportSQLiteStatement stmt, Tab value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
      }
    };
    this.__preparedStmtOfDeleteAllTabs = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM tab";
        return _query;
      }
    };
  }

  @Override
  public void insertTab(Tab tab) {
    // If insert throws before setTransactionSuccessful, endTransaction in the finally block rolls
    // the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTab.insert(tab);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTabs() {
    // acquire hands out the shared compiled statement. release in the finally block gives it back,
    // so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTabs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTabs.release(_stmt);
    }
  }

  @Override
  public List<Tab> getTabs() {
    final String _sql = "SELECT * FROM tab";
    // The query has no arguments, so it reserves 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, so the mapping does not depend on the column
      // order of SELECT *. A missing column throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      // The list is pre-sized to the row count. An empty table gives an empty list, not null.
      final List<Tab> _result = new ArrayList<Tab>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tab _item;
        _item = new Tab();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
