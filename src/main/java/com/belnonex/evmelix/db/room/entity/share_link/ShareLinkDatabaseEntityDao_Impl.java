/*
 * Stores and loads ShareLinkDatabaseEntity objects as rows of the ShareLinkDatabaseEntity table
 * through a Room database, implementing ShareLinkDatabaseEntityDao. Writes go through insert,
 * delete and update adapters and one shared DELETE statement, all built once in the constructor.
 * Each write method runs synchronously on the calling thread between beginTransaction and
 * endTransaction. Reads bind their arguments when called but run the query only on subscription.
 * They return RxJava Single or Maybe sources whose callables open a cursor, find columns by name
 * and rebuild each entity field by field. Status and file type travel as ints through static
 * converter methods, booleans as 0/1, and the nested image info as two nullable columns,
 * image_width and image_height.
 */
package com.belnonex.evmelix.db.room.entity.share_link;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belnonex.evmelix.core.api.dal.ShareLinkEntity.FileType;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity.Status;
import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Apart from the final fields below the class holds no state, so every call depends only on the
 * database handle and the statement holders created in the constructor.
 */
@SuppressWarnings("unchecked")
public final class ShareLinkDatabaseEntityDao_Impl implements ShareLinkDatabaseEntityDao {
  /**
   * Database handle behind every operation; it supplies the transaction calls, the cursor queries
   * and the compiled statements that each adapter acquires.
   */
  private final RoomDatabase __db;

  /**
   * Holds the 23-column INSERT and the code that binds one entity to it; saveEntity and
   * saveEntities both use it.
   */
  private final EntityInsertionAdapter<ShareLinkDatabaseEntity> __insertionAdapterOfShareLinkDatabaseEntity;

  /**
   * Matches rows by id alone, so the entity's other fields play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<ShareLinkDatabaseEntity> __deletionAdapterOfShareLinkDatabaseEntity;

  /**
   * Rewrites all 23 columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<ShareLinkDatabaseEntity> __updateAdapterOfShareLinkDatabaseEntity;

  /**
   * Parameterless DELETE used by deleteAll; it is acquired and released around each call so the
   * compiled statement can be handed out again later.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the four statement holders; none of their SQL is compiled or run until a write method
   * first acquires it.
   */
  public ShareLinkDatabaseEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding order must follow the column list in createQuery exactly, because bind position n
    // fills the nth placeholder; adding or moving a field means changing both together, and the
    // update adapter too.
    this.__insertionAdapterOfShareLinkDatabaseEntity = new EntityInsertionAdapter<ShareLinkDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it is stored, so 0 means "no id yet"
        // rather than a literal key; any other id, e.g. 12, is stored as given. OR ABORT makes a
        // constraint violation throw instead of being resolved.
        return "INSERT OR ABORT INTO `ShareLinkDatabaseEntity` (`id`,`createdTimestamp`,`timeToLive`,`lastModifiedTimestamp`,`downloadMaxCount`,`downloadsCount`,`downloadUri`,`path`,`entityId`,`password`,`status`,`writable`,`fileType`,`pid`,`valid_until`,`readable`,`remaining`,`has_password`,`fileName`,`fileSize`,`parentRemoteFileInfoId`,`image_width`,`image_height`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement: primitive fields bind directly, nullable strings
      // bind NULL when absent, and boolean and converter-backed fields are first turned into ints.
      @Override
      public void bind(SupportSQLiteStatement stmt, ShareLinkDatabaseEntity value) {
        // The raw id goes in position 1; an id of 0 reaches the nullif in the SQL instead of being
        // kept as 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedTimestamp());
        stmt.bindLong(3, value.getTimeToLive());
        stmt.bindLong(4, value.getLastModifiedTimestamp());
        stmt.bindLong(5, value.getDownloadMaxCount());
        stmt.bindLong(6, value.getDownloadsCount());
        // Each nullable text column gets an explicit bindNull rather than a null passed to
        // bindString, so an absent string is stored as SQL NULL and reads back as null.
        if (value.getDownloadUri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadUri());
        }
        if (value.getPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPath());
        }
        if (value.getEntityId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEntityId());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        // Status is stored only as the int that statusToInt returns, and readers map it back with
        // intToStatus; the two mappings must stay inverse or existing rows will read back as a
        // different status.
        final int _tmp = ShareLinkEntityStatusConverter.statusToInt(value.getStatus());
        stmt.bindLong(11, _tmp);
        // Booleans are stored as 1 or 0; every read path treats any non-zero int as true.
        final int _tmp_1 = value.getWritable() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // File type takes the same int round trip as status: fileTypeToInt here and intToFileType
        // on read.
        final int _tmp_2 = ShareLinkEntityFileTypeConverter.fileTypeToInt(value.getFileType());
        stmt.bindLong(13, _tmp_2);
        if (value.getPid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPid());
        }
        // valid_until, like the other long fields, binds with no null handling because the getter
        // yields a primitive-compatible value.
        stmt.bindLong(15, value.getValid_until());
        final int _tmp_3 = value.getReadable() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        stmt.bindLong(17, value.getRemaining());
        final int _tmp_4 = value.getHas_password() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        if (value.getFileName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFileName());
        }
        // fileSize and parentRemoteFileInfoId bind as plain longs; a parentRemoteFileInfoId stored
        // here is what getEntities(Long) later filters on.
        stmt.bindLong(20, value.getFileSize());
        stmt.bindLong(21, value.getParentRemoteFileInfoId());
        // Image info has no table of its own; its width and height are flattened into the
        // image_width and image_height columns of the same row.
        final ImageInfoDatabaseEntity _tmpImageInfo = value.getImageInfo();
        if (_tmpImageInfo != null) {
          stmt.bindLong(22, _tmpImageInfo.getWidth());
          stmt.bindLong(23, _tmpImageInfo.getHeight());
        } else {
          // A missing image info stores NULL in both columns, the one pattern the readers map back
          // to a null image info; e.g. an entity saved without it reads back with imageInfo null.
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    // handleMultiple runs this statement once per entity passed in.
    this.__deletionAdapterOfShareLinkDatabaseEntity = new EntityDeletionOrUpdateAdapter<ShareLinkDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // An entity whose id matches no row removes nothing and raises no error.
        return "DELETE FROM `ShareLinkDatabaseEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareLinkDatabaseEntity value) {
        // Only the id is bound; two entities with the same id but different fields delete the same
        // row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds the same 23 values as the insert, then the id once more for the WHERE clause.
    this.__updateAdapterOfShareLinkDatabaseEntity = new EntityDeletionOrUpdateAdapter<ShareLinkDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw instead of being resolved; an entity whose
        // id matches no row leaves the table unchanged.
        return "UPDATE OR ABORT `ShareLinkDatabaseEntity` SET `id` = ?,`createdTimestamp` = ?,`timeToLive` = ?,`lastModifiedTimestamp` = ?,`downloadMaxCount` = ?,`downloadsCount` = ?,`downloadUri` = ?,`path` = ?,`entityId` = ?,`password` = ?,`status` = ?,`writable` = ?,`fileType` = ?,`pid` = ?,`valid_until` = ?,`readable` = ?,`remaining` = ?,`has_password` = ?,`fileName` = ?,`fileSize` = ?,`parentRemoteFileInfoId` = ?,`image_width` = ?,`image_height` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareLinkDatabaseEntity value) {
        // Position 1 writes the id back with its own value, so a row's key never changes through
        // this statement.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedTimestamp());
        stmt.bindLong(3, value.getTimeToLive());
        stmt.bindLong(4, value.getLastModifiedTimestamp());
        stmt.bindLong(5, value.getDownloadMaxCount());
        stmt.bindLong(6, value.getDownloadsCount());
        if (value.getDownloadUri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadUri());
        }
        if (value.getPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPath());
        }
        if (value.getEntityId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEntityId());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        // Uses the same converter as the insert path, so updated and newly inserted rows encode
        // status the same way.
        final int _tmp = ShareLinkEntityStatusConverter.statusToInt(value.getStatus());
        stmt.bindLong(11, _tmp);
        final int _tmp_1 = value.getWritable() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2 = ShareLinkEntityFileTypeConverter.fileTypeToInt(value.getFileType());
        stmt.bindLong(13, _tmp_2);
        if (value.getPid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPid());
        }
        stmt.bindLong(15, value.getValid_until());
        final int _tmp_3 = value.getReadable() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        stmt.bindLong(17, value.getRemaining());
        final int _tmp_4 = value.getHas_password() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        if (value.getFileName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFileName());
        }
        stmt.bindLong(20, value.getFileSize());
        stmt.bindLong(21, value.getParentRemoteFileInfoId());
        // Uses the same NULL/NULL encoding as the insert, so updating an entity whose image info
        // is now null clears both columns of its row.
        final ImageInfoDatabaseEntity _tmpImageInfo = value.getImageInfo();
        if (_tmpImageInfo != null) {
          stmt.bindLong(22, _tmpImageInfo.getWidth());
          stmt.bindLong(23, _tmpImageInfo.getHeight());
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Position 24 fills the WHERE id; e.g. updating an entity with id 7 rewrites only row 7,
        // including any columns that other code changed since it was read.
        stmt.bindLong(24, value.getId());
      }
    };
    // Takes no parameters; the statement is compiled on first acquire and handed out again on
    // later calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShareLinkDatabaseEntity";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity and returns the row id SQLite reports for the new row. For an entity with
   * id 0 this is the only way the caller learns the id the database chose, because bind only reads
   * the entity and never writes the id back.
   */
  @Override
  public Long saveEntity(final ShareLinkDatabaseEntity value) {
    // Throws before any work starts if the calling thread is inside one of Room's suspending
    // transactions, where blocking DAO calls are not allowed.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful runs; an exception from the insert skips
    // that call, and the finally block then rolls the insert back.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's compiled statement, runs it and releases it, so
      // nothing here has to manage the statement.
      long _result = __insertionAdapterOfShareLinkDatabaseEntity.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing or rolling back, so the database is not left
      // inside it after an exception.
      __db.endTransaction();
    }
  }

  /**
   * Inserts all given entities in one transaction, so a failure on, say, the third of five also
   * undoes the first two; an empty array inserts nothing and still commits.
   */
  @Override
  public void saveEntities(final ShareLinkDatabaseEntity... values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShareLinkDatabaseEntity.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by id within one transaction; entities whose id matches no row are passed
   * over without error, and a failure undoes every delete in the batch.
   */
  @Override
  public void deleteEntities(final ShareLinkDatabaseEntity... values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfShareLinkDatabaseEntity.handleMultiple(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes each entity over the row with the same id, all within one transaction; entities with no
   * matching row change nothing, and the affected-row count from handleMultiple is discarded.
   */
  @Override
  public void updateEntities(final ShareLinkDatabaseEntity... values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfShareLinkDatabaseEntity.handleMultiple(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction, using the shared DELETE statement instead of per-entity
   * deletes.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, so the compiled
    // statement is not handed to another caller while this one is still using it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed; that count is not passed on, so
      // callers cannot tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release is in the finally block, after endTransaction, so the statement goes back for
      // reuse even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every row of the table, unfiltered and in no set order, as a Single that emits one list;
   * an empty table emits an empty list, not an error.
   */
  @Override
  public Single<List<ShareLinkDatabaseEntity>> getEntities() {
    // The columns are named one by one instead of with *, image columns first; every index below
    // is looked up by name, so their order in the select list does not matter.
    final String _sql = "select `image_width`, `image_height`, `ShareLinkDatabaseEntity`.`id` AS `id`, `ShareLinkDatabaseEntity`.`createdTimestamp` AS `createdTimestamp`, `ShareLinkDatabaseEntity`.`timeToLive` AS `timeToLive`, `ShareLinkDatabaseEntity`.`lastModifiedTimestamp` AS `lastModifiedTimestamp`, `ShareLinkDatabaseEntity`.`downloadMaxCount` AS `downloadMaxCount`, `ShareLinkDatabaseEntity`.`downloadsCount` AS `downloadsCount`, `ShareLinkDatabaseEntity`.`downloadUri` AS `downloadUri`, `ShareLinkDatabaseEntity`.`path` AS `path`, `ShareLinkDatabaseEntity`.`entityId` AS `entityId`, `ShareLinkDatabaseEntity`.`password` AS `password`, `ShareLinkDatabaseEntity`.`status` AS `status`, `ShareLinkDatabaseEntity`.`writable` AS `writable`, `ShareLinkDatabaseEntity`.`fileType` AS `fileType`, `ShareLinkDatabaseEntity`.`pid` AS `pid`, `ShareLinkDatabaseEntity`.`valid_until` AS `valid_until`, `ShareLinkDatabaseEntity`.`readable` AS `readable`, `ShareLinkDatabaseEntity`.`remaining` AS `remaining`, `ShareLinkDatabaseEntity`.`has_password` AS `has_password`, `ShareLinkDatabaseEntity`.`fileName` AS `fileName`, `ShareLinkDatabaseEntity`.`fileSize` AS `fileSize`, `ShareLinkDatabaseEntity`.`parentRemoteFileInfoId` AS `parentRemoteFileInfoId` from ShareLinkDatabaseEntity";
    // Takes a pooled query object sized for zero arguments; it goes back to the pool in finalize
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is queried yet: createSingle runs the callable only when the Single is subscribed,
    // and again on each later subscription, reusing the same statement.
    return RxRoom.createSingle(new Callable<List<ShareLinkDatabaseEntity>>() {
      @Override
      public List<ShareLinkDatabaseEntity> call() throws Exception {
        // false tells DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a name is missing from the result, so a renamed column
          // fails here instead of letting the code read the wrong data.
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfTimeToLive = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToLive");
          final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp");
          final int _cursorIndexOfDownloadMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadMaxCount");
          final int _cursorIndexOfDownloadsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadsCount");
          final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUri");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "writable");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
          final int _cursorIndexOfReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "readable");
          final int _cursorIndexOfRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining");
          final int _cursorIndexOfHasPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "has_password");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfParentRemoteFileInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRemoteFileInfoId");
          // Sized from the cursor's row count so that adding each row never makes the list grow.
          final List<ShareLinkDatabaseEntity> _result = new ArrayList<ShareLinkDatabaseEntity>(_cursor.getCount());
          // Builds one entity per row; on an empty result moveToNext is false at once and the list
          // stays empty.
          while(_cursor.moveToNext()) {
            final ShareLinkDatabaseEntity _item;
            final long _tmpId;
            // Numeric columns are read without a NULL check, so a NULL there comes back as
            // whatever getLong yields for NULL rather than failing.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreatedTimestamp;
            _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
            final long _tmpTimeToLive;
            _tmpTimeToLive = _cursor.getLong(_cursorIndexOfTimeToLive);
            final long _tmpLastModifiedTimestamp;
            _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
            final long _tmpDownloadMaxCount;
            _tmpDownloadMaxCount = _cursor.getLong(_cursorIndexOfDownloadMaxCount);
            final long _tmpDownloadsCount;
            _tmpDownloadsCount = _cursor.getLong(_cursorIndexOfDownloadsCount);
            final String _tmpDownloadUri;
            // Nullable text is checked for NULL first so that a SQL NULL becomes Java null instead
            // of going through getString.
            if (_cursor.isNull(_cursorIndexOfDownloadUri)) {
              _tmpDownloadUri = null;
            } else {
              _tmpDownloadUri = _cursor.getString(_cursorIndexOfDownloadUri);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final Status _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            // Inverse of statusToInt on the write side; the row itself holds only the int.
            _tmpStatus = ShareLinkEntityStatusConverter.intToStatus(_tmp);
            final boolean _tmpWritable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWritable);
            // Any non-zero value counts as true, so a stored 1, or even 2, reads back as writable.
            _tmpWritable = _tmp_1 != 0;
            final FileType _tmpFileType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            _tmpFileType = ShareLinkEntityFileTypeConverter.intToFileType(_tmp_2);
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            final long _tmpValid_until;
            _tmpValid_until = _cursor.getLong(_cursorIndexOfValidUntil);
            final boolean _tmpReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReadable);
            _tmpReadable = _tmp_3 != 0;
            final long _tmpRemaining;
            _tmpRemaining = _cursor.getLong(_cursorIndexOfRemaining);
            final boolean _tmpHas_password;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasPassword);
            _tmpHas_password = _tmp_4 != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final long _tmpParentRemoteFileInfoId;
            _tmpParentRemoteFileInfoId = _cursor.getLong(_cursorIndexOfParentRemoteFileInfoId);
            final ImageInfoDatabaseEntity _tmpImageInfo;
            // Image info is rebuilt unless both columns are NULL. With width 640 and height NULL
            // it is still built, and its height is whatever getInt yields for NULL; only NULL in
            // both columns, as the write paths store for a missing image info, gives null.
            if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            } else {
              _tmpImageInfo = null;
            }
            // The arguments follow the constructor's parameter order, not the query's column
            // order; all 22 values are passed by position, so a new field must be slotted in at
            // its matching place.
            _item = new ShareLinkDatabaseEntity(_tmpId,_tmpCreatedTimestamp,_tmpTimeToLive,_tmpLastModifiedTimestamp,_tmpDownloadMaxCount,_tmpDownloadsCount,_tmpDownloadUri,_tmpPath,_tmpEntityId,_tmpPassword,_tmpStatus,_tmpWritable,_tmpFileType,_tmpPid,_tmpValid_until,_tmpReadable,_tmpRemaining,_tmpHas_password,_tmpFileName,_tmpFileSize,_tmpParentRemoteFileInfoId,_tmpImageInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or a conversion
          // throws.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected, not after each
      // run, because a resubscribed Single needs the same bound statement again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the share links whose parentRemoteFileInfoId equals the argument. A null argument binds
   * NULL, and since parentRemoteFileInfoId=NULL is never true in SQL, it returns an empty list
   * rather than the rows whose parent is NULL.
   */
  @Override
  public Single<List<ShareLinkDatabaseEntity>> getEntities(final Long parentRemoteFileInfoId) {
    final String _sql = "select * from ShareLinkDatabaseEntity where parentRemoteFileInfoId=?";
    // Sized for exactly one argument, the single ? in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    if (parentRemoteFileInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parentRemoteFileInfoId);
    }
    return RxRoom.createSingle(new Callable<List<ShareLinkDatabaseEntity>>() {
      @Override
      public List<ShareLinkDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With select * the result holds every table column, so each index is found by name
          // instead of being assumed from its position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfTimeToLive = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToLive");
          final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp");
          final int _cursorIndexOfDownloadMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadMaxCount");
          final int _cursorIndexOfDownloadsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadsCount");
          final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUri");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "writable");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
          final int _cursorIndexOfReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "readable");
          final int _cursorIndexOfRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining");
          final int _cursorIndexOfHasPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "has_password");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfParentRemoteFileInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRemoteFileInfoId");
          // The image columns come back under their stored names as part of select *, so they
          // resolve here without the aliases the unfiltered query spells out.
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final List<ShareLinkDatabaseEntity> _result = new ArrayList<ShareLinkDatabaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShareLinkDatabaseEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreatedTimestamp;
            _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
            final long _tmpTimeToLive;
            _tmpTimeToLive = _cursor.getLong(_cursorIndexOfTimeToLive);
            final long _tmpLastModifiedTimestamp;
            _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
            final long _tmpDownloadMaxCount;
            _tmpDownloadMaxCount = _cursor.getLong(_cursorIndexOfDownloadMaxCount);
            final long _tmpDownloadsCount;
            _tmpDownloadsCount = _cursor.getLong(_cursorIndexOfDownloadsCount);
            final String _tmpDownloadUri;
            if (_cursor.isNull(_cursorIndexOfDownloadUri)) {
              _tmpDownloadUri = null;
            } else {
              _tmpDownloadUri = _cursor.getString(_cursorIndexOfDownloadUri);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final Status _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            // Uses the same int-to-status mapping as the other readers; changing only one read
            // path would make the queries disagree about the same row.
            _tmpStatus = ShareLinkEntityStatusConverter.intToStatus(_tmp);
            final boolean _tmpWritable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWritable);
            _tmpWritable = _tmp_1 != 0;
            final FileType _tmpFileType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            _tmpFileType = ShareLinkEntityFileTypeConverter.intToFileType(_tmp_2);
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            final long _tmpValid_until;
            _tmpValid_until = _cursor.getLong(_cursorIndexOfValidUntil);
            final boolean _tmpReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReadable);
            _tmpReadable = _tmp_3 != 0;
            final long _tmpRemaining;
            _tmpRemaining = _cursor.getLong(_cursorIndexOfRemaining);
            final boolean _tmpHas_password;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasPassword);
            _tmpHas_password = _tmp_4 != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final long _tmpParentRemoteFileInfoId;
            _tmpParentRemoteFileInfoId = _cursor.getLong(_cursorIndexOfParentRemoteFileInfoId);
            final ImageInfoDatabaseEntity _tmpImageInfo;
            // The same both-NULL rule for image info as in getEntities, so a row saved without
            // image info reads back without it from every query.
            if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            } else {
              _tmpImageInfo = null;
            }
            _item = new ShareLinkDatabaseEntity(_tmpId,_tmpCreatedTimestamp,_tmpTimeToLive,_tmpLastModifiedTimestamp,_tmpDownloadMaxCount,_tmpDownloadsCount,_tmpDownloadUri,_tmpPath,_tmpEntityId,_tmpPassword,_tmpStatus,_tmpWritable,_tmpFileType,_tmpPid,_tmpValid_until,_tmpReadable,_tmpRemaining,_tmpHas_password,_tmpFileName,_tmpFileSize,_tmpParentRemoteFileInfoId,_tmpImageInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query, with the parent id still bound in it, once this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the share links stored under exactly the given path; a null path matches nothing,
   * because path=NULL is never true in SQL.
   */
  @Override
  public Single<List<ShareLinkDatabaseEntity>> getEntities(final String path) {
    final String _sql = "select * from ShareLinkDatabaseEntity where path=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    return RxRoom.createSingle(new Callable<List<ShareLinkDatabaseEntity>>() {
      @Override
      public List<ShareLinkDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfTimeToLive = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToLive");
          final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp");
          final int _cursorIndexOfDownloadMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadMaxCount");
          final int _cursorIndexOfDownloadsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadsCount");
          final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUri");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "writable");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
          final int _cursorIndexOfReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "readable");
          final int _cursorIndexOfRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining");
          final int _cursorIndexOfHasPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "has_password");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfParentRemoteFileInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRemoteFileInfoId");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final List<ShareLinkDatabaseEntity> _result = new ArrayList<ShareLinkDatabaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShareLinkDatabaseEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreatedTimestamp;
            _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
            final long _tmpTimeToLive;
            _tmpTimeToLive = _cursor.getLong(_cursorIndexOfTimeToLive);
            final long _tmpLastModifiedTimestamp;
            _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
            final long _tmpDownloadMaxCount;
            _tmpDownloadMaxCount = _cursor.getLong(_cursorIndexOfDownloadMaxCount);
            final long _tmpDownloadsCount;
            _tmpDownloadsCount = _cursor.getLong(_cursorIndexOfDownloadsCount);
            final String _tmpDownloadUri;
            if (_cursor.isNull(_cursorIndexOfDownloadUri)) {
              _tmpDownloadUri = null;
            } else {
              _tmpDownloadUri = _cursor.getString(_cursorIndexOfDownloadUri);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final Status _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = ShareLinkEntityStatusConverter.intToStatus(_tmp);
            final boolean _tmpWritable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWritable);
            _tmpWritable = _tmp_1 != 0;
            final FileType _tmpFileType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            _tmpFileType = ShareLinkEntityFileTypeConverter.intToFileType(_tmp_2);
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            final long _tmpValid_until;
            _tmpValid_until = _cursor.getLong(_cursorIndexOfValidUntil);
            final boolean _tmpReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReadable);
            _tmpReadable = _tmp_3 != 0;
            final long _tmpRemaining;
            _tmpRemaining = _cursor.getLong(_cursorIndexOfRemaining);
            final boolean _tmpHas_password;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasPassword);
            _tmpHas_password = _tmp_4 != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final long _tmpParentRemoteFileInfoId;
            _tmpParentRemoteFileInfoId = _cursor.getLong(_cursorIndexOfParentRemoteFileInfoId);
            final ImageInfoDatabaseEntity _tmpImageInfo;
            if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            } else {
              _tmpImageInfo = null;
            }
            _item = new ShareLinkDatabaseEntity(_tmpId,_tmpCreatedTimestamp,_tmpTimeToLive,_tmpLastModifiedTimestamp,_tmpDownloadMaxCount,_tmpDownloadsCount,_tmpDownloadUri,_tmpPath,_tmpEntityId,_tmpPassword,_tmpStatus,_tmpWritable,_tmpFileType,_tmpPid,_tmpValid_until,_tmpReadable,_tmpRemaining,_tmpHas_password,_tmpFileName,_tmpFileSize,_tmpParentRemoteFileInfoId,_tmpImageInfo);
            _result.add(_item);
          }
          // One entity per matching row, so several share links stored under the same path all
          // appear in the list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as the other list queries: the bound path stays in the pooled
      // statement until the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the share links whose entityId is any of the given ids, building the IN list when
   * called, with one placeholder per id. Repeated ids do not repeat rows, since IN matches each
   * row at most once, and a null id binds NULL and matches nothing.
   */
  @Override
  public Single<List<ShareLinkDatabaseEntity>> getEntitiesWithShareIds(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ShareLinkDatabaseEntity where entityId in (");
    final int _inputSize = ids.length;
    // Writes one comma-separated ? per id; e.g. three ids give "in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The only arguments are the ids, so the pooled query is sized to their count; two ids give
    // two bindings, at positions 1 and 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id binds to the next position in order, matching the placeholders written above one for
    // one.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<ShareLinkDatabaseEntity>>() {
      @Override
      public List<ShareLinkDatabaseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfTimeToLive = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToLive");
          final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp");
          final int _cursorIndexOfDownloadMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadMaxCount");
          final int _cursorIndexOfDownloadsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadsCount");
          final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUri");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "writable");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
          final int _cursorIndexOfReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "readable");
          final int _cursorIndexOfRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining");
          final int _cursorIndexOfHasPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "has_password");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfParentRemoteFileInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRemoteFileInfoId");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final List<ShareLinkDatabaseEntity> _result = new ArrayList<ShareLinkDatabaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShareLinkDatabaseEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreatedTimestamp;
            _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
            final long _tmpTimeToLive;
            _tmpTimeToLive = _cursor.getLong(_cursorIndexOfTimeToLive);
            final long _tmpLastModifiedTimestamp;
            _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
            final long _tmpDownloadMaxCount;
            _tmpDownloadMaxCount = _cursor.getLong(_cursorIndexOfDownloadMaxCount);
            final long _tmpDownloadsCount;
            _tmpDownloadsCount = _cursor.getLong(_cursorIndexOfDownloadsCount);
            final String _tmpDownloadUri;
            if (_cursor.isNull(_cursorIndexOfDownloadUri)) {
              _tmpDownloadUri = null;
            } else {
              _tmpDownloadUri = _cursor.getString(_cursorIndexOfDownloadUri);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final Status _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = ShareLinkEntityStatusConverter.intToStatus(_tmp);
            final boolean _tmpWritable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWritable);
            _tmpWritable = _tmp_1 != 0;
            final FileType _tmpFileType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            _tmpFileType = ShareLinkEntityFileTypeConverter.intToFileType(_tmp_2);
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            final long _tmpValid_until;
            _tmpValid_until = _cursor.getLong(_cursorIndexOfValidUntil);
            final boolean _tmpReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReadable);
            _tmpReadable = _tmp_3 != 0;
            final long _tmpRemaining;
            _tmpRemaining = _cursor.getLong(_cursorIndexOfRemaining);
            final boolean _tmpHas_password;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasPassword);
            _tmpHas_password = _tmp_4 != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final long _tmpParentRemoteFileInfoId;
            _tmpParentRemoteFileInfoId = _cursor.getLong(_cursorIndexOfParentRemoteFileInfoId);
            final ImageInfoDatabaseEntity _tmpImageInfo;
            if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            } else {
              _tmpImageInfo = null;
            }
            _item_1 = new ShareLinkDatabaseEntity(_tmpId,_tmpCreatedTimestamp,_tmpTimeToLive,_tmpLastModifiedTimestamp,_tmpDownloadMaxCount,_tmpDownloadsCount,_tmpDownloadUri,_tmpPath,_tmpEntityId,_tmpPassword,_tmpStatus,_tmpWritable,_tmpFileType,_tmpPid,_tmpValid_until,_tmpReadable,_tmpRemaining,_tmpHas_password,_tmpFileName,_tmpFileSize,_tmpParentRemoteFileInfoId,_tmpImageInfo);
            _result.add(_item_1);
          }
          // Rows come back in whatever order SQLite returns them, not in the order the ids were
          // given.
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
   * Looks up one share link by entityId and returns it as a Maybe: it emits the entity when a row
   * matches and completes with no value when none does. If several rows hold the same entityId,
   * only the first row the cursor returns is used.
   */
  @Override
  public Maybe<ShareLinkDatabaseEntity> findEntityByShareId(final String id) {
    final String _sql = "select * from ShareLinkDatabaseEntity where entityId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Maybe.fromCallable treats a null return as "no value", so the null result below completes
    // the Maybe empty instead of signalling an error.
    return Maybe.fromCallable(new Callable<ShareLinkDatabaseEntity>() {
      @Override
      public ShareLinkDatabaseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfTimeToLive = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToLive");
          final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp");
          final int _cursorIndexOfDownloadMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadMaxCount");
          final int _cursorIndexOfDownloadsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadsCount");
          final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUri");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "writable");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
          final int _cursorIndexOfReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "readable");
          final int _cursorIndexOfRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining");
          final int _cursorIndexOfHasPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "has_password");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfParentRemoteFileInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRemoteFileInfoId");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final ShareLinkDatabaseEntity _result;
          // Only the first row is read; any further rows that match are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreatedTimestamp;
            _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
            final long _tmpTimeToLive;
            _tmpTimeToLive = _cursor.getLong(_cursorIndexOfTimeToLive);
            final long _tmpLastModifiedTimestamp;
            _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
            final long _tmpDownloadMaxCount;
            _tmpDownloadMaxCount = _cursor.getLong(_cursorIndexOfDownloadMaxCount);
            final long _tmpDownloadsCount;
            _tmpDownloadsCount = _cursor.getLong(_cursorIndexOfDownloadsCount);
            final String _tmpDownloadUri;
            if (_cursor.isNull(_cursorIndexOfDownloadUri)) {
              _tmpDownloadUri = null;
            } else {
              _tmpDownloadUri = _cursor.getString(_cursorIndexOfDownloadUri);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final Status _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = ShareLinkEntityStatusConverter.intToStatus(_tmp);
            final boolean _tmpWritable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWritable);
            _tmpWritable = _tmp_1 != 0;
            final FileType _tmpFileType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            _tmpFileType = ShareLinkEntityFileTypeConverter.intToFileType(_tmp_2);
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            final long _tmpValid_until;
            _tmpValid_until = _cursor.getLong(_cursorIndexOfValidUntil);
            final boolean _tmpReadable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReadable);
            _tmpReadable = _tmp_3 != 0;
            final long _tmpRemaining;
            _tmpRemaining = _cursor.getLong(_cursorIndexOfRemaining);
            final boolean _tmpHas_password;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasPassword);
            _tmpHas_password = _tmp_4 != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final long _tmpParentRemoteFileInfoId;
            _tmpParentRemoteFileInfoId = _cursor.getLong(_cursorIndexOfParentRemoteFileInfoId);
            final ImageInfoDatabaseEntity _tmpImageInfo;
            if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth,_tmpHeight);
            } else {
              _tmpImageInfo = null;
            }
            _result = new ShareLinkDatabaseEntity(_tmpId,_tmpCreatedTimestamp,_tmpTimeToLive,_tmpLastModifiedTimestamp,_tmpDownloadMaxCount,_tmpDownloadsCount,_tmpDownloadUri,_tmpPath,_tmpEntityId,_tmpPassword,_tmpStatus,_tmpWritable,_tmpFileType,_tmpPid,_tmpValid_until,_tmpReadable,_tmpRemaining,_tmpHas_password,_tmpFileName,_tmpFileSize,_tmpParentRemoteFileInfoId,_tmpImageInfo);
          } else {
            // No matching row gives null, which the Maybe turns into completion without a value.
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
   * Emits the number of rows whose id is not NULL. count() always produces exactly one row, so an
   * empty table emits 0, not an error.
   */
  @Override
  public Single<Long> getEntitiesCount() {
    final String _sql = "select count(id) from ShareLinkDatabaseEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          Long _result;
          // The count is column 0 of the single result row and is read by position, since the
          // query gives it no name.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          // A missing or NULL count becomes an EmptyResultSetException carrying the SQL, so the
          // Single never emits null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as the other reads, so repeated subscriptions reuse the one count
      // statement until it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that no type converter instances need to be supplied for this DAO; the status and
   * file-type conversions above are called as static methods on their classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
