/*
 * Room data-access implementation for the auto-upload folder table, built over one RoomDatabase.
 * The constructor prepares three reusable statements: an insert-or-replace, a delete keyed by
 * folderUri, and an unconditional delete. Every write wraps its statement in its own transaction,
 * so a failure leaves the table unchanged. The three read methods run the same newest-first select
 * and map rows to AutoUploadFolderDatabaseEntity the same way. They differ only in delivery: a
 * one-shot Single, and a LiveData and an Observable that both re-query after the table changes.
 */
package com.belnonex.evmelix.db.room.entity.auto_upload;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AutoUploadFoldersDao_Impl implements AutoUploadFoldersDao {
  /**
   * All statements, transactions and invalidation tracking go through this one database; the field
   * is final and set once in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AutoUploadFolderDatabaseEntity> __insertionAdapterOfAutoUploadFolderDatabaseEntity;

  private final EntityDeletionOrUpdateAdapter<AutoUploadFolderDatabaseEntity> __deletionAdapterOfAutoUploadFolderDatabaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AutoUploadFoldersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes with an existing uniqueness constraint is
    // overwritten rather than rejected, so inserting a stored folder again updates it.
    this.__insertionAdapterOfAutoUploadFolderDatabaseEntity = new EntityInsertionAdapter<AutoUploadFolderDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AutoUploadFolderDatabaseEntity` (`folderUri`,`folderName`,`selectionDate`,`isAutoUploadable`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoUploadFolderDatabaseEntity value) {
        // Placeholders are bound 1 to 4 in the column order of the SQL above; nullable strings go
        // through bindNull because bindString does not accept null.
        if (value.getFolderUri() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFolderUri());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderName());
        }
        // selectionDate is a primitive long, so it needs no null branch and is stored as is.
        stmt.bindLong(3, value.getSelectionDate());
        final int _tmp;
        // SQLite has no boolean column type, so the flag is stored as 1 or 0; the read paths turn
        // any nonzero value back into true.
        _tmp = value.isAutoUploadable() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfAutoUploadFolderDatabaseEntity = new EntityDeletionOrUpdateAdapter<AutoUploadFolderDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on folderUri alone; the other fields of the passed entity play no part
        // in the delete.
        return "DELETE FROM `AutoUploadFolderDatabaseEntity` WHERE `folderUri` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoUploadFolderDatabaseEntity value) {
        // A null folderUri binds NULL, and `= NULL` never matches in SQL, so such an entity
        // deletes nothing.
        if (value.getFolderUri() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFolderUri());
        }
      }
    };
    // One compiled statement shared by all deleteAll calls; acquire hands it out and release takes
    // it back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AutoUploadFolderDatabaseEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<AutoUploadFolderDatabaseEntity> entities) {
    // Fails fast if called inside a suspending transaction context, before any database work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction. If any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row of this call.
      // An empty list commits nothing.
      __insertionAdapterOfAutoUploadFolderDatabaseEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(AutoUploadFolderDatabaseEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity variant with the same replace-on-conflict rule, one row per transaction.
      __insertionAdapterOfAutoUploadFolderDatabaseEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFolders(List<AutoUploadFolderDatabaseEntity> folders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the keyed delete once per entity; the affected-row count it returns is
      // dropped, so folders that are not stored pass silently.
      __deletionAdapterOfAutoUploadFolderDatabaseEntity.handleMultiple(folders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row because there is no WHERE clause; an already empty table is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<AutoUploadFolderDatabaseEntity>> getAll() {
    // Newest selectionDate comes first; rows with equal dates come back in an order SQLite does
    // not fix.
    final String _sql = "select `AutoUploadFolderDatabaseEntity`.`folderUri` AS `folderUri`, `AutoUploadFolderDatabaseEntity`.`folderName` AS `folderName`, `AutoUploadFolderDatabaseEntity`.`selectionDate` AS `selectionDate`, `AutoUploadFolderDatabaseEntity`.`isAutoUploadable` AS `isAutoUploadable` from AutoUploadFolderDatabaseEntity ORDER BY selectionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle defers the callable, so the query runs when the Single is subscribed,
    // not when getAll is called, and each subscription runs it again.
    return RxRoom.createSingle(new Callable<List<AutoUploadFolderDatabaseEntity>>() {
      @Override
      public List<AutoUploadFolderDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a lookup throws if the column
          // is missing from the result.
          final int _cursorIndexOfFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "folderUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfSelectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionDate");
          final int _cursorIndexOfIsAutoUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoUploadable");
          // Sized to the cursor's row count so the list does not grow while filling; an empty
          // table yields an empty list, never null.
          final List<AutoUploadFolderDatabaseEntity> _result = new ArrayList<AutoUploadFolderDatabaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AutoUploadFolderDatabaseEntity _item;
            final String _tmpFolderUri;
            // Text columns are null-checked, so a NULL cell maps to a null field.
            if (_cursor.isNull(_cursorIndexOfFolderUri)) {
              _tmpFolderUri = null;
            } else {
              _tmpFolderUri = _cursor.getString(_cursorIndexOfFolderUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final long _tmpSelectionDate;
            _tmpSelectionDate = _cursor.getLong(_cursorIndexOfSelectionDate);
            final boolean _tmpIsAutoUploadable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAutoUploadable);
            // Example: a stored 1 gives true, 0 gives false, and any other nonzero number also
            // gives true.
            _tmpIsAutoUploadable = _tmp != 0;
            _item = new AutoUploadFolderDatabaseEntity(_tmpFolderUri,_tmpFolderName,_tmpSelectionDate,_tmpIsAutoUploadable);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even if a column lookup or row mapping
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only when this callable is garbage-collected,
        // because every later subscription reuses the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AutoUploadFolderDatabaseEntity>> getAllLiveData() {
    final String _sql = "SELECT `AutoUploadFolderDatabaseEntity`.`folderUri` AS `folderUri`, `AutoUploadFolderDatabaseEntity`.`folderName` AS `folderName`, `AutoUploadFolderDatabaseEntity`.`selectionDate` AS `selectionDate`, `AutoUploadFolderDatabaseEntity`.`isAutoUploadable` AS `isAutoUploadable` FROM AutoUploadFolderDatabaseEntity ORDER BY selectionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches the table named here and re-runs the callable whenever that
    // table changes while the LiveData is active; false means the query runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AutoUploadFolderDatabaseEntity"}, false, new Callable<List<AutoUploadFolderDatabaseEntity>>() {
      @Override
      public List<AutoUploadFolderDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "folderUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfSelectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionDate");
          final int _cursorIndexOfIsAutoUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoUploadable");
          final List<AutoUploadFolderDatabaseEntity> _result = new ArrayList<AutoUploadFolderDatabaseEntity>(_cursor.getCount());
          // Rows map exactly as in getAll, so a change to the entity's columns must be made in all
          // three readers.
          while(_cursor.moveToNext()) {
            final AutoUploadFolderDatabaseEntity _item;
            final String _tmpFolderUri;
            if (_cursor.isNull(_cursorIndexOfFolderUri)) {
              _tmpFolderUri = null;
            } else {
              _tmpFolderUri = _cursor.getString(_cursorIndexOfFolderUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final long _tmpSelectionDate;
            _tmpSelectionDate = _cursor.getLong(_cursorIndexOfSelectionDate);
            final boolean _tmpIsAutoUploadable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAutoUploadable);
            _tmpIsAutoUploadable = _tmp != 0;
            _item = new AutoUploadFolderDatabaseEntity(_tmpFolderUri,_tmpFolderName,_tmpSelectionDate,_tmpIsAutoUploadable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as in getAll, since the LiveData may re-run the statement after
        // each change.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<AutoUploadFolderDatabaseEntity>> observeAll() {
    final String _sql = "SELECT `AutoUploadFolderDatabaseEntity`.`folderUri` AS `folderUri`, `AutoUploadFolderDatabaseEntity`.`folderName` AS `folderName`, `AutoUploadFolderDatabaseEntity`.`selectionDate` AS `selectionDate`, `AutoUploadFolderDatabaseEntity`.`isAutoUploadable` AS `isAutoUploadable` FROM AutoUploadFolderDatabaseEntity ORDER BY selectionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the list once on subscription and again after each change to the table; false again
    // means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"AutoUploadFolderDatabaseEntity"}, new Callable<List<AutoUploadFolderDatabaseEntity>>() {
      @Override
      public List<AutoUploadFolderDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "folderUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfSelectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionDate");
          final int _cursorIndexOfIsAutoUploadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoUploadable");
          final List<AutoUploadFolderDatabaseEntity> _result = new ArrayList<AutoUploadFolderDatabaseEntity>(_cursor.getCount());
          // Same row mapping as the other two readers; keep all three in step.
          while(_cursor.moveToNext()) {
            final AutoUploadFolderDatabaseEntity _item;
            final String _tmpFolderUri;
            if (_cursor.isNull(_cursorIndexOfFolderUri)) {
              _tmpFolderUri = null;
            } else {
              _tmpFolderUri = _cursor.getString(_cursorIndexOfFolderUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final long _tmpSelectionDate;
            _tmpSelectionDate = _cursor.getLong(_cursorIndexOfSelectionDate);
            final boolean _tmpIsAutoUploadable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAutoUploadable);
            _tmpIsAutoUploadable = _tmp != 0;
            _item = new AutoUploadFolderDatabaseEntity(_tmpFolderUri,_tmpFolderName,_tmpSelectionDate,_tmpIsAutoUploadable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because the Observable can re-run the
        // statement for as long as it is subscribed.
        _statement.release();
      }
    });
  }

  /**
   * Empty list: this DAO needs no type converters, since every column is read and written as a
   * String, long or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
