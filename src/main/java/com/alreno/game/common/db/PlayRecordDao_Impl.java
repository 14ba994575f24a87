/*
 * Stores and reads play records in the play_record table through Room. Single and batch inserts
 * share one INSERT OR REPLACE adapter, and the two deletes reuse shared prepared statements; each
 * write runs in its own transaction on the RoomDatabase given to the constructor. Reads map each
 * cursor row to a PlayRecordEntity. getAllRecord returns LiveData that re-runs its query whenever
 * play_record is invalidated, while queryAll and queryAllLimit read once on the calling thread.
 * Every blocking method first checks that it is not called from inside a suspending transaction.
 */
package com.alreno.game.common.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alreno.game.common.db.entity.PlayRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayRecordDao_Impl implements PlayRecordDao {
  // Shared by every method. All statements, queries and transactions below run against this
  // database, including the invalidation that refreshes getAllRecord's LiveData.
  private final RoomDatabase __db;

  // Compiles the insert statement once and binds an entity's seven fields into it. insert and
  // insertBatch both use it, so both replace rows on conflict.
  private final EntityInsertionAdapter<PlayRecordEntity> __insertionAdapterOfPlayRecordEntity;

  // Pooled statement that must be acquired before use and released afterwards; remove releases it
  // in its finally block so the pool is not drained when a delete fails.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlayRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayRecordEntity = new EntityInsertionAdapter<PlayRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that violates a unique or primary key constraint deletes the old
        // row and writes the new one, so re-inserting a conflicting record updates it instead of
        // throwing.
        return "INSERT OR REPLACE INTO `play_record` (`user_name`,`path`,`logo`,`name`,`app_id`,`scheme`,`update_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecordEntity value) {
        // Placeholders are 1-based and follow the column list order above. Each string field binds
        // SQL NULL when absent instead of going through bindString.
        if (value.getUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogo());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppId());
        }
        if (value.getScheme() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScheme());
        }
        // update_time is a primitive long, so it has no null branch; it is also the sort key of
        // every read below.
        stmt.bindLong(7, value.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteByUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM play_record WHERE user_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM play_record";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PlayRecordEntity value) {
    // Room's guard that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayRecordEntity.insert(value);
      // Reached only if the insert did not throw; endTransaction then commits, otherwise it rolls
      // the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final String userName) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released only after endTransaction, so the
    // statement returns to the pool on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserName.acquire();
    int _argIndex = 1;
    // A null userName binds NULL, and in SQL "user_name = NULL" matches no row, so remove(null)
    // deletes nothing.
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a name with no rows finishes without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserName.release(_stmt);
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row in one statement, and the change is written only when the transaction
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertBatch(final List<PlayRecordEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: if any row throws, none of the list is kept.
      // An empty list commits without writing anything.
      __insertionAdapterOfPlayRecordEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PlayRecordEntity>> getAllRecord() {
    // Newest 20 rows by update_time, the same query as queryAllLimit but observable.
    final String _sql = "SELECT `play_record`.`user_name` AS `user_name`, `play_record`.`path` AS `path`, `play_record`.`logo` AS `logo`, `play_record`.`name` AS `name`, `play_record`.`app_id` AS `app_id`, `play_record`.`scheme` AS `scheme`, `play_record`.`update_time` AS `update_time` FROM play_record  ORDER BY update_time DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing play_record makes any committed write to that table, including insert, remove and
    // removeAll here, re-run call() for active observers; false means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"play_record"}, false, new Callable<List<PlayRecordEntity>>() {
      @Override
      public List<PlayRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
          final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // Pre-sized to the row count; an empty table yields an empty list, not null.
          final List<PlayRecordEntity> _result = new ArrayList<PlayRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayRecordEntity _item;
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            final String _tmpScheme;
            if (_cursor.isNull(_cursorIndexOfScheme)) {
              _tmpScheme = null;
            } else {
              _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
            }
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new PlayRecordEntity(_tmpUserName,_tmpPath,_tmpLogo,_tmpName,_tmpAppId,_tmpScheme,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but _statement is kept because the LiveData may run
          // this query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is returned to Room's pool only when this Callable is
        // garbage-collected, since it must stay valid for every refresh.
        _statement.release();
      }
    });
  }

  @Override
  public List<PlayRecordEntity> queryAll() {
    // Same columns as getAllRecord but with no LIMIT, so the whole table is read, newest first.
    final String _sql = "SELECT `play_record`.`user_name` AS `user_name`, `play_record`.`path` AS `path`, `play_record`.`logo` AS `logo`, `play_record`.`name` AS `name`, `play_record`.`app_id` AS `app_id`, `play_record`.`scheme` AS `scheme`, `play_record`.`update_time` AS `update_time` FROM play_record ORDER BY update_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<PlayRecordEntity> _result = new ArrayList<PlayRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayRecordEntity _item;
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpScheme;
        if (_cursor.isNull(_cursorIndexOfScheme)) {
          _tmpScheme = null;
        } else {
          _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new PlayRecordEntity(_tmpUserName,_tmpPath,_tmpLogo,_tmpName,_tmpAppId,_tmpScheme,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returned to Room's shared query pool only after the cursor is closed, on both normal
      // return and exception.
      _statement.release();
    }
  }

  @Override
  public List<PlayRecordEntity> queryAllLimit() {
    // One-shot form of getAllRecord's query: at most 20 rows, newest update_time first.
    final String _sql = "SELECT `play_record`.`user_name` AS `user_name`, `play_record`.`path` AS `path`, `play_record`.`logo` AS `logo`, `play_record`.`name` AS `name`, `play_record`.`app_id` AS `app_id`, `play_record`.`scheme` AS `scheme`, `play_record`.`update_time` AS `update_time` FROM play_record ORDER BY update_time DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<PlayRecordEntity> _result = new ArrayList<PlayRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayRecordEntity _item;
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpScheme;
        if (_cursor.isNull(_cursorIndexOfScheme)) {
          _tmpScheme = null;
        } else {
          _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new PlayRecordEntity(_tmpUserName,_tmpPath,_tmpLogo,_tmpName,_tmpAppId,_tmpScheme,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
