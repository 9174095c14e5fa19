/*
 * Stores and loads RemoteFileInfoDatabaseEntity rows through a RoomDatabase. Writes are blocking
 * calls. Reads come back as RxJava Single, Maybe and Observable sources, or as a paging DataSource
 * factory. Every write runs inside a transaction on the shared database, and that transaction
 * commits only when the work finishes without an exception. Most reads bind their arguments once,
 * when the source is built. They then run the query on each subscription and rebuild each row
 * field by field. Along the way the exportedDirectoryKey text passes through
 * RemoteFileInfoDatabaseEntityEncryptionKeyConverter, and image_width and image_height are folded
 * into one ImageInfoDatabaseEntity. Caller-supplied queries go through a lenient cursor converter
 * that tolerates absent columns. Insert and update share one column layout, so a column change
 * must reach both bind methods, every read mapper and the converter.
 */
package com.belnonex.evmelix.db.room.entity.remote_file_info;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO for the RemoteFileInfoDatabaseEntity table. The abstract base class supplies the
 * body of deleteThenInsertThenUpdate, and this class wraps that body in a transaction. Every other
 * method talks to the database directly through the adapters and statements built in the
 * constructor.
 */
public final class RemoteFileInfoDatabaseEntityDao_Impl extends RemoteFileInfoDatabaseEntityDao {
  /**
   * Runs every statement and owns every transaction opened here. Each beginTransaction on it must
   * be matched by an endTransaction in a finally block, or the connection stays inside an open
   * transaction.
   */
  private final RoomDatabase __db;

  /**
   * Builds and runs the INSERT OR IGNORE statement. Its bind method must fill placeholders 1 to 21
   * in the same order as the column list in createQuery.
   */
  private final EntityInsertionAdapter<RemoteFileInfoDatabaseEntity> __insertionAdapterOfRemoteFileInfoDatabaseEntity;

  /**
   * Builds and runs the UPDATE OR REPLACE statement, which has 22 placeholders. The first 21
   * mirror the insert layout, and the last one selects the row by id.
   */
  private final EntityDeletionOrUpdateAdapter<RemoteFileInfoDatabaseEntity> __updateAdapterOfRemoteFileInfoDatabaseEntity;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands the same statement back from
   * acquire while no one else holds it. Every acquire in this class is paired with a release in a
   * finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Backs deleteEntityByPath. It matches with "is" rather than "=", so a null path is a usable
   * argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEntityByPath;

  /**
   * Backs deleteAllEntitiesThatStartWith. The caller's path is combined with a slash-wildcard
   * suffix to form a LIKE pattern.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEntitiesThatStartWith;

  /**
   * Backs clearEncryptionData. It takes no arguments and rewrites decodedName across the whole
   * table.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearEncryptionData;

  /**
   * Builds every adapter and shared statement against the given database. Nothing is compiled
   * here, because each createQuery is only called when its statement is first needed.
   */
  public RemoteFileInfoDatabaseEntityDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfRemoteFileInfoDatabaseEntity = new EntityInsertionAdapter<RemoteFileInfoDatabaseEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteFileInfoDatabaseEntity value) {
        // Placeholder 1 is wrapped in nullif(?, 0) in the SQL. An entity with id 0 therefore
        // inserts NULL and SQLite assigns the next rowid. An entity with id 42 keeps 42, or is
        // skipped by OR IGNORE if row 42 already exists.
        stmt.bindLong(1, value.getId());
        // Nullable text columns bind NULL explicitly. bindString does not accept a null value on
        // Android, so skipping this check would throw instead of storing NULL.
        if (value.getEntityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntityId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Booleans are stored as 1 or 0 in integer columns. The readers map any non-zero value
        // back to true.
        final int _tmp;
        _tmp = value.isDirectory() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The time and length fields are longs bound as they are, with no conversion or unit
        // change in this layer.
        stmt.bindLong(6, value.getLastModified());
        stmt.bindLong(7, value.getCreationTime());
        stmt.bindLong(8, value.getContentLength());
        final int _tmp_1;
        _tmp_1 = value.getSizeWasCalculated() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isHidden() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isReadable() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isWritable() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isTeamfolder() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        // membersCount is an int widened to long for binding, and it is read back with getInt.
        stmt.bindLong(14, value.getMembersCount());
        if (value.getMHash() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMHash());
        }
        if (value.getDecodedName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDecodedName());
        }
        // The key object is turned into text by the converter. A null text result stores NULL. The
        // readers feed this column back through stringToObject, so the two converter methods must
        // stay inverse to each other.
        final String _tmp_6;
        _tmp_6 = RemoteFileInfoDatabaseEntityEncryptionKeyConverter.INSTANCE.objectToString(value.getExportedDirectoryKey());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        // parentId is bound as a plain long. Unlike the id column, a zero parentId is stored as 0
        // and not turned into NULL.
        stmt.bindLong(18, value.getParentId());
        // The collation key is stored as a blob. A null array stores NULL and is read back as
        // null.
        if (value.getNameCollationKey() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindBlob(19, value.getNameCollationKey());
        }
        // The embedded image info fills two columns. A null ImageInfo writes NULL to both columns,
        // which is exactly the state the readers map back to a null ImageInfo. A present one
        // writes both dimensions.
        final ImageInfoDatabaseEntity _tmpImageInfo = value.getImageInfo();
        if (_tmpImageInfo != null) {
          stmt.bindLong(20, _tmpImageInfo.getWidth());
          stmt.bindLong(21, _tmpImageInfo.getHeight());
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }

      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite drop a row that breaks a primary-key or uniqueness constraint
        // instead of raising an error. The column list defines placeholder positions 1 to 21,
        // which the bind method above relies on.
        return "INSERT OR IGNORE INTO `RemoteFileInfoDatabaseEntity` (`id`,`entityId`,`path`,`name`,`isDirectory`,`lastModified`,`creationTime`,`contentLength`,`sizeWasCalculated`,`isHidden`,`isReadOnly`,`isWritable`,`isTeamfolder`,`membersCount`,`mHash`,`decodedName`,`exportedDirectoryKey`,`parentId`,`nameCollationKey`,`image_width`,`image_height`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfRemoteFileInfoDatabaseEntity = new EntityDeletionOrUpdateAdapter<RemoteFileInfoDatabaseEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteFileInfoDatabaseEntity value) {
        // Binds the same 21 values as the insert adapter, then adds the id once more. Any change
        // to one bind method has to be repeated in the other, or the statements drift apart.
        stmt.bindLong(1, value.getId());
        if (value.getEntityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntityId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp;
        _tmp = value.isDirectory() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getLastModified());
        stmt.bindLong(7, value.getCreationTime());
        stmt.bindLong(8, value.getContentLength());
        final int _tmp_1;
        _tmp_1 = value.getSizeWasCalculated() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isHidden() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isReadable() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isWritable() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isTeamfolder() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        stmt.bindLong(14, value.getMembersCount());
        if (value.getMHash() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMHash());
        }
        if (value.getDecodedName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDecodedName());
        }
        final String _tmp_6;
        _tmp_6 = RemoteFileInfoDatabaseEntityEncryptionKeyConverter.INSTANCE.objectToString(value.getExportedDirectoryKey());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        stmt.bindLong(18, value.getParentId());
        if (value.getNameCollationKey() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindBlob(19, value.getNameCollationKey());
        }
        final ImageInfoDatabaseEntity _tmpImageInfo = value.getImageInfo();
        if (_tmpImageInfo != null) {
          stmt.bindLong(20, _tmpImageInfo.getWidth());
          stmt.bindLong(21, _tmpImageInfo.getHeight());
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // Placeholder 22 feeds WHERE id = ?. The SET clause also writes id at position 1 with the
        // same value, so the row keeps its key. An entity whose id has no row changes nothing.
        stmt.bindLong(22, value.getId());
      }

      @Override
      public String createQuery() {
        // OR REPLACE means that when the new values collide with another row's uniqueness
        // constraint, SQLite deletes that other row and completes the update. A constraint clash
        // therefore does not fail here.
        return "UPDATE OR REPLACE `RemoteFileInfoDatabaseEntity` SET `id` = ?,`entityId` = ?,`path` = ?,`name` = ?,`isDirectory` = ?,`lastModified` = ?,`creationTime` = ?,`contentLength` = ?,`sizeWasCalculated` = ?,`isHidden` = ?,`isReadOnly` = ?,`isWritable` = ?,`isTeamfolder` = ?,`membersCount` = ?,`mHash` = ?,`decodedName` = ?,`exportedDirectoryKey` = ?,`parentId` = ?,`nameCollationKey` = ?,`image_width` = ?,`image_height` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed in one statement.
        final String _query = "delete from RemoteFileInfoDatabaseEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntityByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // "is" compares NULL as a value. A null argument deletes rows whose path is NULL, while
        // "/a" deletes only rows whose path is exactly "/a".
        final String _query = "delete from RemoteFileInfoDatabaseEntity where path is ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEntitiesThatStartWith = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The pattern is the argument followed by "/%". With "/docs", rows "/docs/a" and
        // "/docs/x/y" are deleted, while "/docs" itself and "/docsx" are kept. SQLite LIKE ignores
        // ASCII case by default, and any % or _ inside the argument also acts as a wildcard. A
        // null argument makes the pattern NULL, so nothing is deleted.
        final String _query = "delete from RemoteFileInfoDatabaseEntity where path like ?||'/%'";
        return _query;
      }
    };
    this.__preparedStmtOfClearEncryptionData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose decodedName differs from the empty value are rewritten. Rows holding
        // NULL are skipped, because a comparison with NULL is never true.
        final String _query = "update RemoteFileInfoDatabaseEntity set decodedName=\"\" where decodedName!=\"\"";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity in its own transaction and returns the rowid reported by the insert
   * adapter.
   */
  @Override
  public Long saveEntity(RemoteFileInfoDatabaseEntity entity) {
    // Fails fast if this blocking call is made while a suspending transaction is active on the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the new rowid. When OR IGNORE skips the row, no row is inserted and the id
      // comes back as -1.
      final Long _result = __insertionAdapterOfRemoteFileInfoDatabaseEntity.insertAndReturnId(entity);
      // Marking success before the finally block is what lets endTransaction commit. An exception
      // thrown earlier skips this step, and the transaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveEntities(RemoteFileInfoDatabaseEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction. Duplicates skipped by OR IGNORE do not abort
      // the rest, but an exception rolls back the whole batch. An empty array commits an empty
      // transaction.
      __insertionAdapterOfRemoteFileInfoDatabaseEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntities(RemoteFileInfoDatabaseEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once per entity. The count of changed rows it
      // produces is discarded.
      __updateAdapterOfRemoteFileInfoDatabaseEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's delete, insert and update steps as one unit of work.
   */
  @Override
  public void deleteThenInsertThenUpdate(List<RemoteFileInfoDatabaseEntity> toDelete,
      List<RemoteFileInfoDatabaseEntity> toInsert, List<RemoteFileInfoDatabaseEntity> toUpdate) {
    // The transaction opened here spans all three steps, so an exception during the updates also
    // undoes the deletes and inserts. Any transactions the base method opens on the same database
    // nest inside this one. This method does not call assertNotSuspendingTransaction, unlike the
    // other writes.
    __db.beginTransaction();
    try {
      super.deleteThenInsertThenUpdate(toDelete, toInsert, toUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released after it ends.
    // The finally block returns it even on failure, so later calls can reuse the compiled
    // statement.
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
  public void deleteEntityByPath(String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntityByPath.acquire();
    // The argument is bound before the transaction opens. Binding touches only the statement, not
    // the database.
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    // The delete runs inside a transaction of its own, like every other write in this class.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntityByPath.release(_stmt);
    }
  }

  @Override
  public void deleteAllEntitiesThatStartWith(String path) {
    __db.assertNotSuspendingTransaction();
    // Shares the acquire, bind, execute and release order of deleteEntityByPath. Only the SQL
    // differs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEntitiesThatStartWith.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEntitiesThatStartWith.release(_stmt);
    }
  }

  @Override
  public void clearEncryptionData() {
    // Needs no binding. It just runs the fixed update under a transaction and releases the
    // statement afterwards.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearEncryptionData.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows changed, and that number is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearEncryptionData.release(_stmt);
    }
  }

  /**
   * Returns every row of the table as one list. The list is built fresh on each subscription.
   */
  @Override
  public Single<List<RemoteFileInfoDatabaseEntity>> getEntities() {
    // This query lists the image columns first, with explicit aliases. Because column positions
    // are looked up by name below, the select order does not matter. Only the aliases must match
    // the lookup names.
    final String _sql = "select `image_width`, `image_height`, `RemoteFileInfoDatabaseEntity`.`id` AS `id`, `RemoteFileInfoDatabaseEntity`.`entityId` AS `entityId`, `RemoteFileInfoDatabaseEntity`.`path` AS `path`, `RemoteFileInfoDatabaseEntity`.`name` AS `name`, `RemoteFileInfoDatabaseEntity`.`isDirectory` AS `isDirectory`, `RemoteFileInfoDatabaseEntity`.`lastModified` AS `lastModified`, `RemoteFileInfoDatabaseEntity`.`creationTime` AS `creationTime`, `RemoteFileInfoDatabaseEntity`.`contentLength` AS `contentLength`, `RemoteFileInfoDatabaseEntity`.`sizeWasCalculated` AS `sizeWasCalculated`, `RemoteFileInfoDatabaseEntity`.`isHidden` AS `isHidden`, `RemoteFileInfoDatabaseEntity`.`isReadOnly` AS `isReadOnly`, `RemoteFileInfoDatabaseEntity`.`isWritable` AS `isWritable`, `RemoteFileInfoDatabaseEntity`.`isTeamfolder` AS `isTeamfolder`, `RemoteFileInfoDatabaseEntity`.`membersCount` AS `membersCount`, `RemoteFileInfoDatabaseEntity`.`mHash` AS `mHash`, `RemoteFileInfoDatabaseEntity`.`decodedName` AS `decodedName`, `RemoteFileInfoDatabaseEntity`.`exportedDirectoryKey` AS `exportedDirectoryKey`, `RemoteFileInfoDatabaseEntity`.`parentId` AS `parentId`, `RemoteFileInfoDatabaseEntity`.`nameCollationKey` AS `nameCollationKey` from RemoteFileInfoDatabaseEntity";
    // The query object comes from a pool sized for zero arguments. It is kept by the Callable and
    // returned to the pool in finalize, so every subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the Callable at subscription time. No scheduler is applied here, so the
    // thread is chosen by whoever subscribes.
    return RxRoom.createSingle(new Callable<List<RemoteFileInfoDatabaseEntity>>() {
      @Override
      public List<RemoteFileInfoDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at query time if an expected column is missing. That keeps
          // a schema mismatch from silently producing defaults.
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
          final int _cursorIndexOfSizeWasCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeWasCalculated");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
          final int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
          final int _cursorIndexOfIsTeamfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamfolder");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfMHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mHash");
          final int _cursorIndexOfDecodedName = CursorUtil.getColumnIndexOrThrow(_cursor, "decodedName");
          final int _cursorIndexOfExportedDirectoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "exportedDirectoryKey");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfNameCollationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCollationKey");
          // The list is presized to the cursor's row count. An empty table yields an empty list,
          // not an error.
          final List<RemoteFileInfoDatabaseEntity> _result = new ArrayList<RemoteFileInfoDatabaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemoteFileInfoDatabaseEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEntityId;
            // Each nullable text column is checked with isNull before getString, so SQL NULL
            // becomes Java null.
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsDirectory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory);
            // The flag is true for any non-zero stored value. For example, a stored 2 still reads
            // as true.
            _tmpIsDirectory = _tmp != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            final boolean _tmpSizeWasCalculated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSizeWasCalculated);
            _tmpSizeWasCalculated = _tmp_1 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final boolean _tmpIsReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadable);
            _tmpIsReadable = _tmp_3 != 0;
            final boolean _tmpIsWritable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsWritable);
            _tmpIsWritable = _tmp_4 != 0;
            final boolean _tmpIsTeamfolder;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTeamfolder);
            _tmpIsTeamfolder = _tmp_5 != 0;
            final int _tmpMembersCount;
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
            final String _tmpMHash;
            if (_cursor.isNull(_cursorIndexOfMHash)) {
              _tmpMHash = null;
            } else {
              _tmpMHash = _cursor.getString(_cursorIndexOfMHash);
            }
            final String _tmpDecodedName;
            if (_cursor.isNull(_cursorIndexOfDecodedName)) {
              _tmpDecodedName = null;
            } else {
              _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName);
            }
            final Object _tmpExportedDirectoryKey;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExportedDirectoryKey);
            }
            // stringToObject is called even when the column is NULL, so the converter decides what
            // a missing key turns into.
            _tmpExportedDirectoryKey = RemoteFileInfoDatabaseEntityEncryptionKeyConverter.INSTANCE.stringToObject(_tmp_6);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final byte[] _tmpNameCollationKey;
            if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
              _tmpNameCollationKey = null;
            } else {
              _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey);
            }
            final ImageInfoDatabaseEntity _tmpImageInfo;
            // ImageInfo becomes null only when both dimensions are NULL. If width is 640 and
            // height is NULL, an ImageInfoDatabaseEntity is still built, with its height taken
            // from getInt on the NULL column.
            if ((_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              _tmpImageInfo = null;
            } else {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            }
            // The constructor expects imageInfo between mHash and decodedName, which is not the
            // column order. The arguments are positional and must follow the constructor.
            _item = new RemoteFileInfoDatabaseEntity(_tmpId,_tmpEntityId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpSizeWasCalculated,_tmpIsHidden,_tmpIsReadable,_tmpIsWritable,_tmpIsTeamfolder,_tmpMembersCount,_tmpMHash,_tmpImageInfo,_tmpDecodedName,_tmpExportedDirectoryKey,_tmpParentId,_tmpNameCollationKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, even when a mapping step or the converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the Callable is garbage-collected, not after each
        // call. The same Single may be subscribed again and still needs its statement.
        _statement.release();
      }
    });
  }

  /**
   * Returns only the rows flagged as hidden, using the same mapping as getEntities.
   */
  @Override
  public Single<List<RemoteFileInfoDatabaseEntity>> getHiddenFiles() {
    // Filtering on isHidden = 1 matches every hidden row, because the bind methods only ever store
    // 1 or 0 for this flag.
    final String _sql = "select `image_width`, `image_height`, `RemoteFileInfoDatabaseEntity`.`id` AS `id`, `RemoteFileInfoDatabaseEntity`.`entityId` AS `entityId`, `RemoteFileInfoDatabaseEntity`.`path` AS `path`, `RemoteFileInfoDatabaseEntity`.`name` AS `name`, `RemoteFileInfoDatabaseEntity`.`isDirectory` AS `isDirectory`, `RemoteFileInfoDatabaseEntity`.`lastModified` AS `lastModified`, `RemoteFileInfoDatabaseEntity`.`creationTime` AS `creationTime`, `RemoteFileInfoDatabaseEntity`.`contentLength` AS `contentLength`, `RemoteFileInfoDatabaseEntity`.`sizeWasCalculated` AS `sizeWasCalculated`, `RemoteFileInfoDatabaseEntity`.`isHidden` AS `isHidden`, `RemoteFileInfoDatabaseEntity`.`isReadOnly` AS `isReadOnly`, `RemoteFileInfoDatabaseEntity`.`isWritable` AS `isWritable`, `RemoteFileInfoDatabaseEntity`.`isTeamfolder` AS `isTeamfolder`, `RemoteFileInfoDatabaseEntity`.`membersCount` AS `membersCount`, `RemoteFileInfoDatabaseEntity`.`mHash` AS `mHash`, `RemoteFileInfoDatabaseEntity`.`decodedName` AS `decodedName`, `RemoteFileInfoDatabaseEntity`.`exportedDirectoryKey` AS `exportedDirectoryKey`, `RemoteFileInfoDatabaseEntity`.`parentId` AS `parentId`, `RemoteFileInfoDatabaseEntity`.`nameCollationKey` AS `nameCollationKey` from RemoteFileInfoDatabaseEntity where isHidden = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A table with no hidden rows produces an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<RemoteFileInfoDatabaseEntity>>() {
      @Override
      public List<RemoteFileInfoDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
          final int _cursorIndexOfSizeWasCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeWasCalculated");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
          final int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
          final int _cursorIndexOfIsTeamfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamfolder");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfMHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mHash");
          final int _cursorIndexOfDecodedName = CursorUtil.getColumnIndexOrThrow(_cursor, "decodedName");
          final int _cursorIndexOfExportedDirectoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "exportedDirectoryKey");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfNameCollationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCollationKey");
          final List<RemoteFileInfoDatabaseEntity> _result = new ArrayList<RemoteFileInfoDatabaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemoteFileInfoDatabaseEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsDirectory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory);
            _tmpIsDirectory = _tmp != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            final boolean _tmpSizeWasCalculated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSizeWasCalculated);
            _tmpSizeWasCalculated = _tmp_1 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final boolean _tmpIsReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadable);
            _tmpIsReadable = _tmp_3 != 0;
            final boolean _tmpIsWritable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsWritable);
            _tmpIsWritable = _tmp_4 != 0;
            final boolean _tmpIsTeamfolder;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTeamfolder);
            _tmpIsTeamfolder = _tmp_5 != 0;
            final int _tmpMembersCount;
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
            final String _tmpMHash;
            if (_cursor.isNull(_cursorIndexOfMHash)) {
              _tmpMHash = null;
            } else {
              _tmpMHash = _cursor.getString(_cursorIndexOfMHash);
            }
            final String _tmpDecodedName;
            if (_cursor.isNull(_cursorIndexOfDecodedName)) {
              _tmpDecodedName = null;
            } else {
              _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName);
            }
            final Object _tmpExportedDirectoryKey;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExportedDirectoryKey);
            }
            _tmpExportedDirectoryKey = RemoteFileInfoDatabaseEntityEncryptionKeyConverter.INSTANCE.stringToObject(_tmp_6);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final byte[] _tmpNameCollationKey;
            if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
              _tmpNameCollationKey = null;
            } else {
              _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey);
            }
            final ImageInfoDatabaseEntity _tmpImageInfo;
            if ((_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              _tmpImageInfo = null;
            } else {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            }
            _item = new RemoteFileInfoDatabaseEntity(_tmpId,_tmpEntityId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpSizeWasCalculated,_tmpIsHidden,_tmpIsReadable,_tmpIsWritable,_tmpIsTeamfolder,_tmpMembersCount,_tmpMHash,_tmpImageInfo,_tmpDecodedName,_tmpExportedDirectoryKey,_tmpParentId,_tmpNameCollationKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one row by its id and maps it to an entity.
   */
  @Override
  public Maybe<RemoteFileInfoDatabaseEntity> findEntityById(long id) {
    // select * returns the table's columns in table order. The lookups below are by name, so this
    // does not depend on the column list used in getEntities.
    final String _sql = "select * from RemoteFileInfoDatabaseEntity where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound when the Maybe is built. Every later subscription reruns the same lookup
    // with this same id.
    _statement.bindLong(_argIndex, id);
    // Maybe.fromCallable completes empty, without an error, when the Callable returns null. A
    // missing id therefore reaches the subscriber as a completion. This source does not watch the
    // table for changes.
    return Maybe.fromCallable(new Callable<RemoteFileInfoDatabaseEntity>() {
      @Override
      public RemoteFileInfoDatabaseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
          final int _cursorIndexOfSizeWasCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeWasCalculated");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
          final int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
          final int _cursorIndexOfIsTeamfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamfolder");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfMHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mHash");
          final int _cursorIndexOfDecodedName = CursorUtil.getColumnIndexOrThrow(_cursor, "decodedName");
          final int _cursorIndexOfExportedDirectoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "exportedDirectoryKey");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfNameCollationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCollationKey");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final RemoteFileInfoDatabaseEntity _result;
          // Only the first row is read, and any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsDirectory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory);
            _tmpIsDirectory = _tmp != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            final boolean _tmpSizeWasCalculated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSizeWasCalculated);
            _tmpSizeWasCalculated = _tmp_1 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final boolean _tmpIsReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadable);
            _tmpIsReadable = _tmp_3 != 0;
            final boolean _tmpIsWritable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsWritable);
            _tmpIsWritable = _tmp_4 != 0;
            final boolean _tmpIsTeamfolder;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTeamfolder);
            _tmpIsTeamfolder = _tmp_5 != 0;
            final int _tmpMembersCount;
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
            final String _tmpMHash;
            if (_cursor.isNull(_cursorIndexOfMHash)) {
              _tmpMHash = null;
            } else {
              _tmpMHash = _cursor.getString(_cursorIndexOfMHash);
            }
            final String _tmpDecodedName;
            if (_cursor.isNull(_cursorIndexOfDecodedName)) {
              _tmpDecodedName = null;
            } else {
              _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName);
            }
            final Object _tmpExportedDirectoryKey;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExportedDirectoryKey);
            }
            _tmpExportedDirectoryKey = RemoteFileInfoDatabaseEntityEncryptionKeyConverter.INSTANCE.stringToObject(_tmp_6);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final byte[] _tmpNameCollationKey;
            if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
              _tmpNameCollationKey = null;
            } else {
              _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey);
            }
            final ImageInfoDatabaseEntity _tmpImageInfo;
            if ((_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              _tmpImageInfo = null;
            } else {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            }
            _result = new RemoteFileInfoDatabaseEntity(_tmpId,_tmpEntityId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpSizeWasCalculated,_tmpIsHidden,_tmpIsReadable,_tmpIsWritable,_tmpIsTeamfolder,_tmpMembersCount,_tmpMHash,_tmpImageInfo,_tmpDecodedName,_tmpExportedDirectoryKey,_tmpParentId,_tmpNameCollationKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists every row whose parentId equals the argument.
   */
  @Override
  public Single<List<RemoteFileInfoDatabaseEntity>> findEntitiesByParentId(long parentFolderId) {
    // There is no ORDER BY, so the order of the returned list is whatever SQLite produces. For
    // example, a parentFolderId of 7 returns all rows stored with parentId 7, in no guaranteed
    // order.
    final String _sql = "select * from RemoteFileInfoDatabaseEntity where parentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentFolderId);
    return RxRoom.createSingle(new Callable<List<RemoteFileInfoDatabaseEntity>>() {
      @Override
      public List<RemoteFileInfoDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
          final int _cursorIndexOfSizeWasCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeWasCalculated");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
          final int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
          final int _cursorIndexOfIsTeamfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamfolder");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfMHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mHash");
          final int _cursorIndexOfDecodedName = CursorUtil.getColumnIndexOrThrow(_cursor, "decodedName");
          final int _cursorIndexOfExportedDirectoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "exportedDirectoryKey");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfNameCollationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCollationKey");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          // A folder with no children yields an empty list, and the Single still succeeds.
          final List<RemoteFileInfoDatabaseEntity> _result = new ArrayList<RemoteFileInfoDatabaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemoteFileInfoDatabaseEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsDirectory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory);
            _tmpIsDirectory = _tmp != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            final boolean _tmpSizeWasCalculated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSizeWasCalculated);
            _tmpSizeWasCalculated = _tmp_1 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final boolean _tmpIsReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadable);
            _tmpIsReadable = _tmp_3 != 0;
            final boolean _tmpIsWritable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsWritable);
            _tmpIsWritable = _tmp_4 != 0;
            final boolean _tmpIsTeamfolder;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTeamfolder);
            _tmpIsTeamfolder = _tmp_5 != 0;
            final int _tmpMembersCount;
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
            final String _tmpMHash;
            if (_cursor.isNull(_cursorIndexOfMHash)) {
              _tmpMHash = null;
            } else {
              _tmpMHash = _cursor.getString(_cursorIndexOfMHash);
            }
            final String _tmpDecodedName;
            if (_cursor.isNull(_cursorIndexOfDecodedName)) {
              _tmpDecodedName = null;
            } else {
              _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName);
            }
            final Object _tmpExportedDirectoryKey;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExportedDirectoryKey);
            }
            _tmpExportedDirectoryKey = RemoteFileInfoDatabaseEntityEncryptionKeyConverter.INSTANCE.stringToObject(_tmp_6);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final byte[] _tmpNameCollationKey;
            if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
              _tmpNameCollationKey = null;
            } else {
              _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey);
            }
            final ImageInfoDatabaseEntity _tmpImageInfo;
            if ((_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              _tmpImageInfo = null;
            } else {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            }
            _item = new RemoteFileInfoDatabaseEntity(_tmpId,_tmpEntityId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpSizeWasCalculated,_tmpIsHidden,_tmpIsReadable,_tmpIsWritable,_tmpIsTeamfolder,_tmpMembersCount,_tmpMHash,_tmpImageInfo,_tmpDecodedName,_tmpExportedDirectoryKey,_tmpParentId,_tmpNameCollationKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists rows in a folder whose name ends with the given text.
   */
  @Override
  public Single<List<RemoteFileInfoDatabaseEntity>> findEntitiesByParentIdAndFileExtension(
      long folderId, String extension) {
    // The pattern is '%' followed by the argument. With ".jpg" it matches "a.jpg" and, since
    // SQLite LIKE ignores ASCII case by default, "B.JPG" too. A % or _ inside the extension also
    // acts as a wildcard. Only name is tested, not decodedName.
    final String _sql = "select * from RemoteFileInfoDatabaseEntity where (parentId=? and name like '%' || ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // A null extension binds NULL, which makes the whole pattern NULL, so the query matches no
    // rows and returns an empty list.
    if (extension == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extension);
    }
    return RxRoom.createSingle(new Callable<List<RemoteFileInfoDatabaseEntity>>() {
      @Override
      public List<RemoteFileInfoDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
          final int _cursorIndexOfSizeWasCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeWasCalculated");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
          final int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
          final int _cursorIndexOfIsTeamfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamfolder");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfMHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mHash");
          final int _cursorIndexOfDecodedName = CursorUtil.getColumnIndexOrThrow(_cursor, "decodedName");
          final int _cursorIndexOfExportedDirectoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "exportedDirectoryKey");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfNameCollationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCollationKey");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final List<RemoteFileInfoDatabaseEntity> _result = new ArrayList<RemoteFileInfoDatabaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemoteFileInfoDatabaseEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsDirectory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory);
            _tmpIsDirectory = _tmp != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            final boolean _tmpSizeWasCalculated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSizeWasCalculated);
            _tmpSizeWasCalculated = _tmp_1 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final boolean _tmpIsReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadable);
            _tmpIsReadable = _tmp_3 != 0;
            final boolean _tmpIsWritable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsWritable);
            _tmpIsWritable = _tmp_4 != 0;
            final boolean _tmpIsTeamfolder;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTeamfolder);
            _tmpIsTeamfolder = _tmp_5 != 0;
            final int _tmpMembersCount;
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
            final String _tmpMHash;
            if (_cursor.isNull(_cursorIndexOfMHash)) {
              _tmpMHash = null;
            } else {
              _tmpMHash = _cursor.getString(_cursorIndexOfMHash);
            }
            final String _tmpDecodedName;
            if (_cursor.isNull(_cursorIndexOfDecodedName)) {
              _tmpDecodedName = null;
            } else {
              _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName);
            }
            final Object _tmpExportedDirectoryKey;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExportedDirectoryKey);
            }
            _tmpExportedDirectoryKey = RemoteFileInfoDatabaseEntityEncryptionKeyConverter.INSTANCE.stringToObject(_tmp_6);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final byte[] _tmpNameCollationKey;
            if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
              _tmpNameCollationKey = null;
            } else {
              _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey);
            }
            final ImageInfoDatabaseEntity _tmpImageInfo;
            if ((_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              _tmpImageInfo = null;
            } else {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            }
            _item = new RemoteFileInfoDatabaseEntity(_tmpId,_tmpEntityId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpSizeWasCalculated,_tmpIsHidden,_tmpIsReadable,_tmpIsWritable,_tmpIsTeamfolder,_tmpMembersCount,_tmpMHash,_tmpImageInfo,_tmpDecodedName,_tmpExportedDirectoryKey,_tmpParentId,_tmpNameCollationKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up the entity stored at an exact path.
   */
  @Override
  public Maybe<RemoteFileInfoDatabaseEntity> findEntityByPath(String path) {
    // "=" never matches NULL. A null path therefore finds nothing, and the Maybe completes empty.
    // deleteEntityByPath uses "is" and does match NULL.
    final String _sql = "select * from RemoteFileInfoDatabaseEntity where path=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    return Maybe.fromCallable(new Callable<RemoteFileInfoDatabaseEntity>() {
      @Override
      public RemoteFileInfoDatabaseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
          final int _cursorIndexOfSizeWasCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeWasCalculated");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
          final int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
          final int _cursorIndexOfIsTeamfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamfolder");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfMHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mHash");
          final int _cursorIndexOfDecodedName = CursorUtil.getColumnIndexOrThrow(_cursor, "decodedName");
          final int _cursorIndexOfExportedDirectoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "exportedDirectoryKey");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfNameCollationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCollationKey");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final RemoteFileInfoDatabaseEntity _result;
          // If several rows share the path, only the first one returned by SQLite is mapped.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsDirectory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory);
            _tmpIsDirectory = _tmp != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            final boolean _tmpSizeWasCalculated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSizeWasCalculated);
            _tmpSizeWasCalculated = _tmp_1 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final boolean _tmpIsReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadable);
            _tmpIsReadable = _tmp_3 != 0;
            final boolean _tmpIsWritable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsWritable);
            _tmpIsWritable = _tmp_4 != 0;
            final boolean _tmpIsTeamfolder;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTeamfolder);
            _tmpIsTeamfolder = _tmp_5 != 0;
            final int _tmpMembersCount;
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
            final String _tmpMHash;
            if (_cursor.isNull(_cursorIndexOfMHash)) {
              _tmpMHash = null;
            } else {
              _tmpMHash = _cursor.getString(_cursorIndexOfMHash);
            }
            final String _tmpDecodedName;
            if (_cursor.isNull(_cursorIndexOfDecodedName)) {
              _tmpDecodedName = null;
            } else {
              _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName);
            }
            final Object _tmpExportedDirectoryKey;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExportedDirectoryKey);
            }
            _tmpExportedDirectoryKey = RemoteFileInfoDatabaseEntityEncryptionKeyConverter.INSTANCE.stringToObject(_tmp_6);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final byte[] _tmpNameCollationKey;
            if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
              _tmpNameCollationKey = null;
            } else {
              _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey);
            }
            final ImageInfoDatabaseEntity _tmpImageInfo;
            if ((_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              _tmpImageInfo = null;
            } else {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            }
            _result = new RemoteFileInfoDatabaseEntity(_tmpId,_tmpEntityId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpSizeWasCalculated,_tmpIsHidden,_tmpIsReadable,_tmpIsWritable,_tmpIsTeamfolder,_tmpMembersCount,_tmpMHash,_tmpImageInfo,_tmpDecodedName,_tmpExportedDirectoryKey,_tmpParentId,_tmpNameCollationKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds one entity by a directory prefix and a file name, where the name may be either the
   * stored name or the decoded name.
   */
  @Override
  public Single<RemoteFileInfoDatabaseEntity> findEntityByPathAndName(String path, String name) {
    // path must equal the argument followed by name or by decodedName, and name must equal either
    // decodedName or name. For example, a path argument of "/docs/" and a name of "a.txt" match a
    // row whose path is "/docs/a.txt" and whose name is "a.txt". A null path makes both
    // concatenations NULL, so only rows with a NULL path pass the first test.
    final String _sql = "select * from RemoteFileInfoDatabaseEntity where (path is ?||name or path is ?||decodedName)  and (decodedName is ? or name is ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Placeholders are positional, so the path is bound twice (1 and 2) and the name twice (3 and
    // 4), once for each "?" in the SQL.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    _argIndex = 2;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<RemoteFileInfoDatabaseEntity>() {
      @Override
      public RemoteFileInfoDatabaseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
          final int _cursorIndexOfSizeWasCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeWasCalculated");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
          final int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
          final int _cursorIndexOfIsTeamfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamfolder");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfMHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mHash");
          final int _cursorIndexOfDecodedName = CursorUtil.getColumnIndexOrThrow(_cursor, "decodedName");
          final int _cursorIndexOfExportedDirectoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "exportedDirectoryKey");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfNameCollationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCollationKey");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final RemoteFileInfoDatabaseEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsDirectory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory);
            _tmpIsDirectory = _tmp != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            final boolean _tmpSizeWasCalculated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSizeWasCalculated);
            _tmpSizeWasCalculated = _tmp_1 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final boolean _tmpIsReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadable);
            _tmpIsReadable = _tmp_3 != 0;
            final boolean _tmpIsWritable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsWritable);
            _tmpIsWritable = _tmp_4 != 0;
            final boolean _tmpIsTeamfolder;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTeamfolder);
            _tmpIsTeamfolder = _tmp_5 != 0;
            final int _tmpMembersCount;
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
            final String _tmpMHash;
            if (_cursor.isNull(_cursorIndexOfMHash)) {
              _tmpMHash = null;
            } else {
              _tmpMHash = _cursor.getString(_cursorIndexOfMHash);
            }
            final String _tmpDecodedName;
            if (_cursor.isNull(_cursorIndexOfDecodedName)) {
              _tmpDecodedName = null;
            } else {
              _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName);
            }
            final Object _tmpExportedDirectoryKey;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExportedDirectoryKey);
            }
            _tmpExportedDirectoryKey = RemoteFileInfoDatabaseEntityEncryptionKeyConverter.INSTANCE.stringToObject(_tmp_6);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final byte[] _tmpNameCollationKey;
            if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
              _tmpNameCollationKey = null;
            } else {
              _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey);
            }
            final ImageInfoDatabaseEntity _tmpImageInfo;
            if ((_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              _tmpImageInfo = null;
            } else {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            }
            _result = new RemoteFileInfoDatabaseEntity(_tmpId,_tmpEntityId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpSizeWasCalculated,_tmpIsHidden,_tmpIsReadable,_tmpIsWritable,_tmpIsTeamfolder,_tmpMembersCount,_tmpMHash,_tmpImageInfo,_tmpDecodedName,_tmpExportedDirectoryKey,_tmpParentId,_tmpNameCollationKey);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes an EmptyResultSetException error
          // that carries the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts every row in the table.
   */
  @Override
  public Single<Long> getEntitiesCount() {
    // count(*) always yields exactly one non-NULL row, which is 0 on an empty table. In practice
    // the empty-result check below does not fire.
    final String _sql = "select count(*) from RemoteFileInfoDatabaseEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts rows at an exact path. A null path counts 0, because "=" never matches NULL.
   */
  @Override
  public Single<Long> getEntitiesCountByPath(String path) {
    final String _sql = "select count(*) from RemoteFileInfoDatabaseEntity where path=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts rows sharing an mHash value. A null argument gives 0 for the same reason as a null
   * path.
   */
  @Override
  public Single<Long> getEntitiesCountByMHash(String mHash) {
    final String _sql = "select count(*) from RemoteFileInfoDatabaseEntity where mHash=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mHash);
    }
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fetches only the id for a path, skipping the full row mapping.
   */
  @Override
  public Maybe<Long> findEntityIdByPath(String path) {
    final String _sql = "select id from RemoteFileInfoDatabaseEntity where path=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // The id arrives boxed. With no row, or a NULL id, the result is null and the Maybe
          // completes empty. With duplicate paths, the first row's id is returned.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the entity at a path and emits again whenever the table changes.
   */
  @Override
  public Observable<RemoteFileInfoDatabaseEntity> pathFileObservable(String path) {
    // LIMIT 1 means at most one row is read, even when several rows share the path.
    final String _sql = "SELECT * FROM RemoteFileInfoDatabaseEntity WHERE path=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // createObservable runs the Callable on subscription and again after each write to the listed
    // table through this database. When the Callable returns null, that round emits nothing and
    // the stream stays open. A deleted row therefore produces no emission rather than an error.
    return RxRoom.createObservable(__db, false, new String[]{"RemoteFileInfoDatabaseEntity"}, new Callable<RemoteFileInfoDatabaseEntity>() {
      @Override
      public RemoteFileInfoDatabaseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
          final int _cursorIndexOfSizeWasCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeWasCalculated");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
          final int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
          final int _cursorIndexOfIsTeamfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamfolder");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfMHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mHash");
          final int _cursorIndexOfDecodedName = CursorUtil.getColumnIndexOrThrow(_cursor, "decodedName");
          final int _cursorIndexOfExportedDirectoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "exportedDirectoryKey");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfNameCollationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCollationKey");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final RemoteFileInfoDatabaseEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsDirectory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory);
            _tmpIsDirectory = _tmp != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final long _tmpCreationTime;
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            final boolean _tmpSizeWasCalculated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSizeWasCalculated);
            _tmpSizeWasCalculated = _tmp_1 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final boolean _tmpIsReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadable);
            _tmpIsReadable = _tmp_3 != 0;
            final boolean _tmpIsWritable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsWritable);
            _tmpIsWritable = _tmp_4 != 0;
            final boolean _tmpIsTeamfolder;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTeamfolder);
            _tmpIsTeamfolder = _tmp_5 != 0;
            final int _tmpMembersCount;
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
            final String _tmpMHash;
            if (_cursor.isNull(_cursorIndexOfMHash)) {
              _tmpMHash = null;
            } else {
              _tmpMHash = _cursor.getString(_cursorIndexOfMHash);
            }
            final String _tmpDecodedName;
            if (_cursor.isNull(_cursorIndexOfDecodedName)) {
              _tmpDecodedName = null;
            } else {
              _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName);
            }
            final Object _tmpExportedDirectoryKey;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfExportedDirectoryKey);
            }
            _tmpExportedDirectoryKey = RemoteFileInfoDatabaseEntityEncryptionKeyConverter.INSTANCE.stringToObject(_tmp_6);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final byte[] _tmpNameCollationKey;
            if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
              _tmpNameCollationKey = null;
            } else {
              _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey);
            }
            final ImageInfoDatabaseEntity _tmpImageInfo;
            if ((_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              _tmpImageInfo = null;
            } else {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            }
            _result = new RemoteFileInfoDatabaseEntity(_tmpId,_tmpEntityId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpSizeWasCalculated,_tmpIsHidden,_tmpIsReadable,_tmpIsWritable,_tmpIsTeamfolder,_tmpMembersCount,_tmpMHash,_tmpImageInfo,_tmpDecodedName,_tmpExportedDirectoryKey,_tmpParentId,_tmpNameCollationKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams a live count of rows whose path contains the argument.
   */
  @Override
  public Observable<Long> parentChildCountObservable(String pathSubstring) {
    // INSTR finds the argument anywhere in path, and it compares case-sensitively, unlike the LIKE
    // queries. For example, "/a/" counts "/a/b" and also "/x/a/c". A null argument makes INSTR
    // return NULL, so the count is 0.
    final String _sql = "SELECT COUNT(*) FROM RemoteFileInfoDatabaseEntity WHERE INSTR(path, ?) > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pathSubstring == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pathSubstring);
    }
    // The count is recomputed and emitted after every write to the table, including writes that
    // leave the count unchanged.
    return RxRoom.createObservable(__db, false, new String[]{"RemoteFileInfoDatabaseEntity"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // count(*) always returns one row, so this Callable does not return null, and every
          // invalidation yields one emission.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages through the results of a caller-built query for the paging library.
   */
  @Override
  public DataSource.Factory<Integer, RemoteFileInfoDatabaseEntity> getEntitiesFactory(
      final SupportSQLiteQuery _internalQuery) {
    // The factory creates a new LimitOffsetDataSource each time paging asks for one. That happens
    // again after the previous source is invalidated.
    return new DataSource.Factory<Integer, RemoteFileInfoDatabaseEntity>() {
      @Override
      public LimitOffsetDataSource<RemoteFileInfoDatabaseEntity> create() {
        // The data source is tied to both named tables, so a write to either one invalidates the
        // loaded pages. The caller's query can therefore join share-link data.
        return new LimitOffsetDataSource<RemoteFileInfoDatabaseEntity>(__db, _internalQuery, false, true, "RemoteFileInfoDatabaseEntity","ShareLinkDatabaseEntity") {
          @Override
          protected List<RemoteFileInfoDatabaseEntity> convertRows(Cursor cursor) {
            // Receives a cursor holding one page. Each row goes through the lenient converter, so
            // the caller's query may select any subset of columns.
            final List<RemoteFileInfoDatabaseEntity> _res = new ArrayList<RemoteFileInfoDatabaseEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final RemoteFileInfoDatabaseEntity _item;
              _item = __entityCursorConverter_comStratoEvmelixDbRoomEntityRemoteFileInfoRemoteFileInfoDatabaseEntity(cursor);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  /**
   * Runs a caller-built query once per subscription and returns every row as an entity.
   */
  @Override
  public Single<List<RemoteFileInfoDatabaseEntity>> getEntitiesByRawQuery(
      final SupportSQLiteQuery _internalQuery) {
    // There is no finalize here, because the query object belongs to the caller and is not pooled.
    // The table is not watched, so the Single completes after one result.
    return RxRoom.createSingle(new Callable<List<RemoteFileInfoDatabaseEntity>>() {
      @Override
      public List<RemoteFileInfoDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<RemoteFileInfoDatabaseEntity> _result = new ArrayList<RemoteFileInfoDatabaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemoteFileInfoDatabaseEntity _item;
            _item = __entityCursorConverter_comStratoEvmelixDbRoomEntityRemoteFileInfoRemoteFileInfoDatabaseEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns the first column of the first row, read as an int, from a caller-built query.
   */
  @Override
  public Single<Integer> performIntQuery(final SupportSQLiteQuery _internalQuery) {
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Either a missing row or a NULL value ends in EmptyResultSetException. For example,
          // "select max(id)" on an empty table returns one NULL row and fails here.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _internalQuery.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns an empty list. The key converter used in this class is reached directly through its
   * INSTANCE field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the current cursor row to an entity, tolerating projections that lack some columns. It is
   * used only by the raw-query paths, whose column set is unknown in advance.
   */
  private RemoteFileInfoDatabaseEntity __entityCursorConverter_comStratoEvmelixDbRoomEntityRemoteFileInfoRemoteFileInfoDatabaseEntity(
      Cursor cursor) {
    // getColumnIndex returns -1 for an absent column instead of throwing. Each field below checks
    // for -1 before reading.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfEntityId = cursor.getColumnIndex("entityId");
    final int _cursorIndexOfPath = cursor.getColumnIndex("path");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfIsDirectory = cursor.getColumnIndex("isDirectory");
    final int _cursorIndexOfLastModified = cursor.getColumnIndex("lastModified");
    final int _cursorIndexOfCreationTime = cursor.getColumnIndex("creationTime");
    final int _cursorIndexOfContentLength = cursor.getColumnIndex("contentLength");
    final int _cursorIndexOfSizeWasCalculated = cursor.getColumnIndex("sizeWasCalculated");
    final int _cursorIndexOfIsHidden = cursor.getColumnIndex("isHidden");
    final int _cursorIndexOfIsReadable = cursor.getColumnIndex("isReadOnly");
    final int _cursorIndexOfIsWritable = cursor.getColumnIndex("isWritable");
    final int _cursorIndexOfIsTeamfolder = cursor.getColumnIndex("isTeamfolder");
    final int _cursorIndexOfMembersCount = cursor.getColumnIndex("membersCount");
    final int _cursorIndexOfMHash = cursor.getColumnIndex("mHash");
    final int _cursorIndexOfDecodedName = cursor.getColumnIndex("decodedName");
    final int _cursorIndexOfExportedDirectoryKey = cursor.getColumnIndex("exportedDirectoryKey");
    final int _cursorIndexOfParentId = cursor.getColumnIndex("parentId");
    final int _cursorIndexOfNameCollationKey = cursor.getColumnIndex("nameCollationKey");
    final int _cursorIndexOfWidth = cursor.getColumnIndex("image_width");
    final int _cursorIndexOfHeight = cursor.getColumnIndex("image_height");

      final RemoteFileInfoDatabaseEntity _item;
      final long _tmpId;
      // Absent number columns default to 0. For example, "select name from
      // RemoteFileInfoDatabaseEntity" produces entities with id 0, parentId 0 and a null path.
      if (_cursorIndexOfId == -1) {
        _tmpId = 0;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      final String _tmpEntityId;
      // An absent text column and a NULL text value both become null, so a caller cannot tell the
      // two apart from the entity.
      if (_cursorIndexOfEntityId == -1) {
        _tmpEntityId = null;
      } else {
        if (cursor.isNull(_cursorIndexOfEntityId)) {
          _tmpEntityId = null;
        } else {
          _tmpEntityId = cursor.getString(_cursorIndexOfEntityId);
        }
      }
      final String _tmpPath;
      if (_cursorIndexOfPath == -1) {
        _tmpPath = null;
      } else {
        if (cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = cursor.getString(_cursorIndexOfPath);
        }
      }
      final String _tmpName;
      if (_cursorIndexOfName == -1) {
        _tmpName = null;
      } else {
        if (cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = cursor.getString(_cursorIndexOfName);
        }
      }
      final boolean _tmpIsDirectory;
      // Absent flag columns default to false. That includes isHidden, so a projection without it
      // reports every row as not hidden.
      if (_cursorIndexOfIsDirectory == -1) {
        _tmpIsDirectory = false;
      } else {
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfIsDirectory);
        _tmpIsDirectory = _tmp != 0;
      }
      final long _tmpLastModified;
      if (_cursorIndexOfLastModified == -1) {
        _tmpLastModified = 0;
      } else {
        _tmpLastModified = cursor.getLong(_cursorIndexOfLastModified);
      }
      final long _tmpCreationTime;
      if (_cursorIndexOfCreationTime == -1) {
        _tmpCreationTime = 0;
      } else {
        _tmpCreationTime = cursor.getLong(_cursorIndexOfCreationTime);
      }
      final long _tmpContentLength;
      if (_cursorIndexOfContentLength == -1) {
        _tmpContentLength = 0;
      } else {
        _tmpContentLength = cursor.getLong(_cursorIndexOfContentLength);
      }
      final boolean _tmpSizeWasCalculated;
      if (_cursorIndexOfSizeWasCalculated == -1) {
        _tmpSizeWasCalculated = false;
      } else {
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfSizeWasCalculated);
        _tmpSizeWasCalculated = _tmp_1 != 0;
      }
      final boolean _tmpIsHidden;
      if (_cursorIndexOfIsHidden == -1) {
        _tmpIsHidden = false;
      } else {
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_2 != 0;
      }
      final boolean _tmpIsReadable;
      if (_cursorIndexOfIsReadable == -1) {
        _tmpIsReadable = false;
      } else {
        final int _tmp_3;
        _tmp_3 = cursor.getInt(_cursorIndexOfIsReadable);
        _tmpIsReadable = _tmp_3 != 0;
      }
      final boolean _tmpIsWritable;
      if (_cursorIndexOfIsWritable == -1) {
        _tmpIsWritable = false;
      } else {
        final int _tmp_4;
        _tmp_4 = cursor.getInt(_cursorIndexOfIsWritable);
        _tmpIsWritable = _tmp_4 != 0;
      }
      final boolean _tmpIsTeamfolder;
      if (_cursorIndexOfIsTeamfolder == -1) {
        _tmpIsTeamfolder = false;
      } else {
        final int _tmp_5;
        _tmp_5 = cursor.getInt(_cursorIndexOfIsTeamfolder);
        _tmpIsTeamfolder = _tmp_5 != 0;
      }
      final int _tmpMembersCount;
      if (_cursorIndexOfMembersCount == -1) {
        _tmpMembersCount = 0;
      } else {
        _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
      }
      final String _tmpMHash;
      if (_cursorIndexOfMHash == -1) {
        _tmpMHash = null;
      } else {
        if (cursor.isNull(_cursorIndexOfMHash)) {
          _tmpMHash = null;
        } else {
          _tmpMHash = cursor.getString(_cursorIndexOfMHash);
        }
      }
      final String _tmpDecodedName;
      if (_cursorIndexOfDecodedName == -1) {
        _tmpDecodedName = null;
      } else {
        if (cursor.isNull(_cursorIndexOfDecodedName)) {
          _tmpDecodedName = null;
        } else {
          _tmpDecodedName = cursor.getString(_cursorIndexOfDecodedName);
        }
      }
      final Object _tmpExportedDirectoryKey;
      // An absent key column yields null without calling the converter. A present NULL column
      // still goes through stringToObject, which may produce a different value.
      if (_cursorIndexOfExportedDirectoryKey == -1) {
        _tmpExportedDirectoryKey = null;
      } else {
        final String _tmp_6;
        if (cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = cursor.getString(_cursorIndexOfExportedDirectoryKey);
        }
        _tmpExportedDirectoryKey = RemoteFileInfoDatabaseEntityEncryptionKeyConverter.INSTANCE.stringToObject(_tmp_6);
      }
      final long _tmpParentId;
      if (_cursorIndexOfParentId == -1) {
        _tmpParentId = 0;
      } else {
        _tmpParentId = cursor.getLong(_cursorIndexOfParentId);
      }
      final byte[] _tmpNameCollationKey;
      if (_cursorIndexOfNameCollationKey == -1) {
        _tmpNameCollationKey = null;
      } else {
        if (cursor.isNull(_cursorIndexOfNameCollationKey)) {
          _tmpNameCollationKey = null;
        } else {
          _tmpNameCollationKey = cursor.getBlob(_cursorIndexOfNameCollationKey);
        }
      }
      final ImageInfoDatabaseEntity _tmpImageInfo;
      // ImageInfo is null only when each dimension is either absent or NULL. If width is 640 and
      // the height column is absent, an ImageInfoDatabaseEntity is built with width 640 and height
      // 0.
      if ((_cursorIndexOfWidth == -1 || cursor.isNull(_cursorIndexOfWidth)) && (_cursorIndexOfHeight == -1 || cursor.isNull(_cursorIndexOfHeight))) {
        _tmpImageInfo = null;
      } else {
        final int _tmpWidth;
        if (_cursorIndexOfWidth == -1) {
          _tmpWidth = 0;
        } else {
          _tmpWidth = cursor.getInt(_cursorIndexOfWidth);
        }
        final int _tmpHeight;
        if (_cursorIndexOfHeight == -1) {
          _tmpHeight = 0;
        } else {
          _tmpHeight = cursor.getInt(_cursorIndexOfHeight);
        }
        _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
      }
      // The constructor arguments follow the same order as the query mappers, with imageInfo
      // placed after mHash.
      _item = new RemoteFileInfoDatabaseEntity(_tmpId,_tmpEntityId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpSizeWasCalculated,_tmpIsHidden,_tmpIsReadable,_tmpIsWritable,_tmpIsTeamfolder,_tmpMembersCount,_tmpMHash,_tmpImageInfo,_tmpDecodedName,_tmpExportedDirectoryKey,_tmpParentId,_tmpNameCollationKey);
      return _item;
  }
}
