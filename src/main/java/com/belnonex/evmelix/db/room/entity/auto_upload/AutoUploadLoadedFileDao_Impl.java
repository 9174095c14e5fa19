/*
 * Room data-access implementation for the table of auto-uploaded files, where each row holds a uri
 * and an mHash string. It prepares an insert-or-replace statement and a delete-all statement over
 * one RoomDatabase and runs each write in its own transaction. It reads the whole table once
 * through a Single.
 */
package com.belnonex.evmelix.db.room.entity.auto_upload;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AutoUploadLoadedFileDao_Impl implements AutoUploadLoadedFileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AutoUploadLoadedFileDatabaseEntity> __insertionAdapterOfAutoUploadLoadedFileDatabaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AutoUploadLoadedFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAutoUploadLoadedFileDatabaseEntity = new EntityInsertionAdapter<AutoUploadLoadedFileDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with a uniqueness constraint is replaced, so recording an already
        // stored entry again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `AutoUploadLoadedFileDatabaseEntity` (`uri`,`mHash`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoUploadLoadedFileDatabaseEntity value) {
        // Both columns are nullable text: null goes through bindNull, and the placeholders follow
        // the column order uri, then mHash.
        if (value.getUri() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUri());
        }
        if (value.getMHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMHash());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AutoUploadLoadedFileDatabaseEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(AutoUploadLoadedFileDatabaseEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row per transaction; on failure, endTransaction rolls back because success was never
      // marked.
      __insertionAdapterOfAutoUploadLoadedFileDatabaseEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired first and released after the transaction ends, even if the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<AutoUploadLoadedFileDatabaseEntity>> getAll() {
    // There is no ORDER BY, so callers must not rely on row order.
    final String _sql = "select `AutoUploadLoadedFileDatabaseEntity`.`uri` AS `uri`, `AutoUploadLoadedFileDatabaseEntity`.`mHash` AS `mHash` from AutoUploadLoadedFileDatabaseEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on each subscription, not when getAll is called, and always yields a list,
    // which is empty for an empty table.
    return RxRoom.createSingle(new Callable<List<AutoUploadLoadedFileDatabaseEntity>>() {
      @Override
      public List<AutoUploadLoadedFileDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfMHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mHash");
          final List<AutoUploadLoadedFileDatabaseEntity> _result = new ArrayList<AutoUploadLoadedFileDatabaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AutoUploadLoadedFileDatabaseEntity _item;
            final String _tmpUri;
            // A NULL cell becomes a null field rather than an empty string.
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpMHash;
            if (_cursor.isNull(_cursorIndexOfMHash)) {
              _tmpMHash = null;
            } else {
              _tmpMHash = _cursor.getString(_cursorIndexOfMHash);
            }
            _item = new AutoUploadLoadedFileDatabaseEntity(_tmpUri,_tmpMHash);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failing column lookup still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is collected, after which no further
        // subscription can run it.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because both columns are plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
