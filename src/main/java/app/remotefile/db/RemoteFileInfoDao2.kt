/*
 * Reads and writes RemoteFileInfoDatabaseEntity rows through a Room database for the abstract DAO
 * it extends. Writes run synchronously, each in its own transaction, using a shared compiled
 * statement or an adapter, and must be called off the main thread. Reads bind their arguments at
 * once and return RxJava sources that query on subscription, plus a paging source for caller-built
 * queries. Typed reads all rebuild an entity the same way: integers become booleans, a text column
 * is decoded into a ByteArrayWrapper and two image columns fold into an optional
 * ImageInfoDatabaseEntity. Caller-built queries use readEntity, which tolerates absent columns.
 */
package app.remotefile.db

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.rxjava3.EmptyResultSetException
import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

/**
 * Takes the RoomDatabase it works against. Every adapter and shared statement below is created
 * from that database once, at construction, and lives as long as this instance.
 */
class RemoteFileInfoDao2(__db: RoomDatabase) : RemoteFileInfoDao() {
  /**
   * Every statement, transaction, cursor and invalidation observer in this class goes through this
   * one database, so all writes here share its transaction and change-notification machinery.
   */
  private val database: RoomDatabase = __db

  /**
   * One insertion adapter serves both insertAll and insert, and its statement is reused for each
   * entity. It binds through the InsertAdapter class below.
   */
  private val insertAdapter: InsertAdapter = InsertAdapter(database)

  /**
   * The update adapter is keyed by id and used only by updateAll. It rewrites every column of the
   * matched row.
   */
  private val updateAdapter: UpdateAdapter = UpdateAdapter(database)

  /**
   * A SharedSQLiteStatement holds one compiled statement that acquire hands out and release takes
   * back. This one removes every row and backs clearAll.
   */
  private val deleteAllStatement: SharedSQLiteStatement = DeleteAllStatement(database)

  /**
   * This statement deletes the rows matching one exact path and backs deleteByPath.
   */
  private val deleteByPathStatement: SharedSQLiteStatement = DeleteByPathStatement(database)

  /**
   * This statement deletes the descendants of a path and backs deleteChildrenByPath. The rows it
   * removes are spelled out on its class.
   */
  private val deleteByPathPrefixStatement: SharedSQLiteStatement = DeleteByPathPrefixStatement(database)

  /**
   * This statement backs deleteAll: it rewrites a column and leaves the row count unchanged.
   */
  private val clearDecodedNameStatement: SharedSQLiteStatement = ClearDecodedNameStatement(database)

  // Resets the decoded name of every row; no row is removed.
  public override fun deleteAll() {
    // Throws when called on the main thread, so this blocking write must be scheduled on a
    // background thread.
    database.assertNotMainThread()
    // The statement is acquired before the transaction and released in the outer finally. That
    // returns it to the shared slot even when begin, execute or commit throws.
    val lockedStmt: SupportSQLiteStatement = clearDecodedNameStatement.acquire()
    try {
      database.beginTransaction()
      try {
        // Rows already holding the cleared value are filtered out by the statement's WHERE clause,
        // so the changed-row count covers only rows that actually changed. That count is discarded
        // here.
        lockedStmt.executeUpdateDelete()
        // This marks the transaction for commit. If executeUpdateDelete throws, the line is
        // skipped and endTransaction rolls the change back.
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      clearDecodedNameStatement.release(lockedStmt)
    }
  }

  /**
   * Deletes every row of the table in one transaction. A later read of any kind sees an empty
   * table.
   */
  public override fun clearAll() {
    database.assertNotMainThread()
    // The nesting matches deleteAll: the statement is acquired outside the transaction so that its
    // release never depends on whether the commit succeeded.
    val lockedStmt: SupportSQLiteStatement = deleteAllStatement.acquire()
    try {
      database.beginTransaction()
      try {
        // The number of deleted rows is returned by the statement but not passed to the caller.
        lockedStmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        // Ending a committed transaction lets Room's invalidation tracker see the change. That
        // re-runs the observe queries and invalidates the paging source.
        database.endTransaction()
      }
    } finally {
      deleteAllStatement.release(lockedStmt)
    }
  }

  /**
   * Deletes the rows whose path equals the argument exactly; descendants are left in place. A path
   * that matches no row is a no-op, not an error.
   */
  public override fun deleteByPath(path: String) {
    database.assertNotMainThread()
    val lockedStmt: SupportSQLiteStatement = deleteByPathStatement.acquire()
    // SQLite parameters are numbered from 1, and this statement has a single placeholder.
    var _argIndex: Int = 1
    lockedStmt.bindString(_argIndex, path)
    try {
      database.beginTransaction()
      try {
        // The delete runs in its own transaction, so a concurrent reader sees the row either
        // before or after, never half-removed.
        lockedStmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteByPathStatement.release(lockedStmt)
    }
  }

  /**
   * Removes every row below the given path but keeps the row for the path itself. Use deleteByPath
   * as well to drop the folder's own entry.
   */
  public override fun deleteChildrenByPath(path: String) {
    database.assertNotMainThread()
    val lockedStmt: SupportSQLiteStatement = deleteByPathPrefixStatement.acquire()
    var _argIndex: Int = 1
    // One bind is enough: both placeholders in the statement's SQL are numbered ?1, so index 1
    // fills each of them.
    lockedStmt.bindString(_argIndex, path)
    try {
      database.beginTransaction()
      try {
        // All descendants go in one statement, so a whole subtree disappears atomically rather
        // than row by row.
        lockedStmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      deleteByPathPrefixStatement.release(lockedStmt)
    }
  }

  /**
   * Wraps the inherited applyChanges in one transaction so the delete, insert and update lists
   * take effect together.
   */
  override fun applyChanges(
    entitiesToDelete: List<RemoteFileInfoDatabaseEntity>,
    entitiesToInsert: List<RemoteFileInfoDatabaseEntity>,
    entitiesToUpdate: List<RemoteFileInfoDatabaseEntity>) {
    database.beginTransaction()
    try {
      // Calls the parent's implementation explicitly; this override only supplies the transaction
      // around it.
      super@RemoteFileInfoDao2.applyChanges(entitiesToDelete, entitiesToInsert,
          entitiesToUpdate)
      // Reached only if the inherited call returned normally. An exception skips it and
      // endTransaction rolls back the whole batch, including any changes from earlier lists.
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Returns every row whose parentId equals jobId, as a Single that re-runs the query on each
   * subscription. No match gives an empty list, not an error.
   */
  public override fun findByJobId(jobId: Long): Single<List<RemoteFileInfoDatabaseEntity>> {
    // The pooled query is acquired and bound now, at call time, not at subscription. Every later
    // subscription reuses the same bound query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from RemoteFileInfoDatabaseEntity where parentId=?", 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, jobId)
    return RxRoom.createSingle(object : Callable<MutableList<RemoteFileInfoDatabaseEntity>> {
      // finalize runs only when the garbage collector reclaims the callable. The pooled statement
      // therefore stays held while anything, such as the returned Single, still references it.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): MutableList<RemoteFileInfoDatabaseEntity> {
        // Each subscription opens its own cursor. The finally below closes it even when a column
        // lookup or a row conversion throws.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          // Column positions are resolved by name once per query, not per row.
          // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks a column,
          // so all twenty listed columns must exist.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entityId")
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
          val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
          val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
          val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
          val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
          val _cursorIndexOfMembersCount: Int = getColumnIndexOrThrow(_cursor, "membersCount")
          val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
          val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
          val _cursorIndexOfExportedDirectoryKey: Int = getColumnIndexOrThrow(_cursor, "exportedDirectoryKey")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
          val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
          val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
          val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
          // The list is presized to the cursor's row count so appending rows never grows it.
          val _result: MutableList<RemoteFileInfoDatabaseEntity> = ArrayList<RemoteFileInfoDatabaseEntity>(_cursor.getCount())
          // The cursor starts before the first row, so the first moveToNext lands on row 0. Zero
          // rows skip the loop and return the empty list.
          while (_cursor.moveToNext()) {
            val _item: RemoteFileInfoDatabaseEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpEntityId: String
            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId)
            val _tmpPath: String
            _tmpPath = _cursor.getString(_cursorIndexOfPath)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpIsDirectory: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory)
            // SQLite stores booleans as integers: 1 gives true, 0 gives false, and any other
            // nonzero value also gives true.
            _tmpIsDirectory = _tmp != 0
            val _tmpLastModified: Long
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified)
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpContentLength: Long
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength)
            val _tmpIsReadOnly: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadOnly)
            _tmpIsReadOnly = _tmp_1 != 0
            val _tmpIsWritable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWritable)
            _tmpIsWritable = _tmp_2 != 0
            val _tmpIsTeamfolder: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTeamfolder)
            _tmpIsTeamfolder = _tmp_3 != 0
            val _tmpMembersCount: Int
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount)
            val _tmpMHash: String
            _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
            val _tmpDecodedName: String
            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
            // A NULL key maps to null without calling the converter. Otherwise the stored text is
            // passed to ByteArrayConverter.decode to rebuild the wrapper.
            val _tmpExportedDirectoryKey: ByteArrayWrapper?
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmpExportedDirectoryKey = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfExportedDirectoryKey)
              _tmpExportedDirectoryKey = ByteArrayConverter.decode(_tmp_4)
            }
            val _tmpParentId: Long
            // parentId is read as a plain long. A NULL here would come back from getLong rather
            // than as null.
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpNameCollationKey: ByteArray
            // The collation key is stored as a blob and read back as raw bytes, unlike the text
            // columns around it.
            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
            // parentEntityId is nullable, so NULL is tested first instead of being read through
            // getString.
            val _tmpParentEntityId: String?
            if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
              _tmpParentEntityId = null
            } else {
              _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
            }
            // Image info is null only when width and height are both NULL. If just one is NULL, an
            // object is still built and that side is read through getInt from a NULL cell.
            val _tmpImageInfo: ImageInfoDatabaseEntity?
            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
              _tmpImageInfo = null
            } else {
              val _tmpWidth: Int
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
              val _tmpHeight: Int
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
              _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
            }
            // The constructor order differs from the column order: imageInfo comes before
            // decodedName and exportedDirectoryKey. Place a new field by the constructor's
            // parameter list, not by the SELECT.
            _item = RemoteFileInfoDatabaseEntity(_tmpId, _tmpEntityId, _tmpPath, _tmpName,
                _tmpIsDirectory, _tmpLastModified, _tmpCreationTime, _tmpContentLength,
                _tmpIsReadOnly, _tmpIsWritable, _tmpIsTeamfolder, _tmpMembersCount, _tmpMHash,
                _tmpImageInfo, _tmpDecodedName, _tmpExportedDirectoryKey, _tmpParentId,
                _tmpNameCollationKey, _tmpParentEntityId)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally frees the cursor window whether the method returns the list or
          // throws part-way through the rows.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Lists the rows under jobId whose name ends with fileExtension. With ".jpg", the name "a.jpg"
   * matches and "a.jpg.bak" does not. SQLite LIKE ignores ASCII case by default, so "A.JPG" also
   * matches, and a % or _ inside the argument acts as a wildcard.
   */
  public override fun findByJobIdAndPath(jobId: Long, fileExtension: String):
      Single<List<RemoteFileInfoDatabaseEntity>> {
    // The pattern is built in SQL by prefixing '%' to the bound value, so callers pass only the
    // suffix.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from RemoteFileInfoDatabaseEntity where (parentId=? and name like '%' || ?)", 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, jobId)
    _argIndex = 2
    // Parameters follow their order in the SQL: index 1 is parentId and index 2 is the suffix.
    _statement.bindString(_argIndex, fileExtension)
    return RxRoom.createSingle(object : Callable<MutableList<RemoteFileInfoDatabaseEntity>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): MutableList<RemoteFileInfoDatabaseEntity> {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entityId")
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
          val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
          val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
          val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
          val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
          val _cursorIndexOfMembersCount: Int = getColumnIndexOrThrow(_cursor, "membersCount")
          val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
          val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
          val _cursorIndexOfExportedDirectoryKey: Int = getColumnIndexOrThrow(_cursor, "exportedDirectoryKey")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
          val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
          val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
          val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
          // From here the row mapping is the same as in findByJobId, so a change to the entity's
          // columns must be made in both.
          val _result: MutableList<RemoteFileInfoDatabaseEntity> = ArrayList<RemoteFileInfoDatabaseEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RemoteFileInfoDatabaseEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpEntityId: String
            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId)
            val _tmpPath: String
            _tmpPath = _cursor.getString(_cursorIndexOfPath)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpIsDirectory: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory)
            _tmpIsDirectory = _tmp != 0
            val _tmpLastModified: Long
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified)
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpContentLength: Long
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength)
            val _tmpIsReadOnly: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadOnly)
            _tmpIsReadOnly = _tmp_1 != 0
            val _tmpIsWritable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWritable)
            _tmpIsWritable = _tmp_2 != 0
            val _tmpIsTeamfolder: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTeamfolder)
            _tmpIsTeamfolder = _tmp_3 != 0
            val _tmpMembersCount: Int
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount)
            val _tmpMHash: String
            _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
            val _tmpDecodedName: String
            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
            val _tmpExportedDirectoryKey: ByteArrayWrapper?
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmpExportedDirectoryKey = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfExportedDirectoryKey)
              _tmpExportedDirectoryKey = ByteArrayConverter.decode(_tmp_4)
            }
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpNameCollationKey: ByteArray
            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
            val _tmpParentEntityId: String?
            if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
              _tmpParentEntityId = null
            } else {
              _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
            }
            val _tmpImageInfo: ImageInfoDatabaseEntity?
            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
              _tmpImageInfo = null
            } else {
              val _tmpWidth: Int
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
              val _tmpHeight: Int
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
              _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
            }
            _item = RemoteFileInfoDatabaseEntity(_tmpId, _tmpEntityId, _tmpPath, _tmpName,
                _tmpIsDirectory, _tmpLastModified, _tmpCreationTime, _tmpContentLength,
                _tmpIsReadOnly, _tmpIsWritable, _tmpIsTeamfolder, _tmpMembersCount, _tmpMHash,
                _tmpImageInfo, _tmpDecodedName, _tmpExportedDirectoryKey, _tmpParentId,
                _tmpNameCollationKey, _tmpParentEntityId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Looks up the row whose id column equals jobId, not parentId as in findByJobId.
   * Maybe.fromCallable completes empty when call returns null, so a missing row is neither an
   * error nor a value.
   */
  public override fun findOptionalByJobId(jobId: Long): Maybe<RemoteFileInfoDatabaseEntity> {
    // The query filters on id, so it matches at most one row when id is the table's key.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from RemoteFileInfoDatabaseEntity where id=?", 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, jobId)
    return Maybe.fromCallable(object : Callable<RemoteFileInfoDatabaseEntity?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): RemoteFileInfoDatabaseEntity? {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entityId")
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
          val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
          val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
          val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
          val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
          val _cursorIndexOfMembersCount: Int = getColumnIndexOrThrow(_cursor, "membersCount")
          val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
          val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
          val _cursorIndexOfExportedDirectoryKey: Int = getColumnIndexOrThrow(_cursor, "exportedDirectoryKey")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
          val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
          val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
          val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
          val _result: RemoteFileInfoDatabaseEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpEntityId: String
            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId)
            val _tmpPath: String
            _tmpPath = _cursor.getString(_cursorIndexOfPath)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpIsDirectory: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory)
            _tmpIsDirectory = _tmp != 0
            val _tmpLastModified: Long
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified)
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpContentLength: Long
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength)
            val _tmpIsReadOnly: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadOnly)
            _tmpIsReadOnly = _tmp_1 != 0
            val _tmpIsWritable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWritable)
            _tmpIsWritable = _tmp_2 != 0
            val _tmpIsTeamfolder: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTeamfolder)
            _tmpIsTeamfolder = _tmp_3 != 0
            val _tmpMembersCount: Int
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount)
            val _tmpMHash: String
            _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
            val _tmpDecodedName: String
            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
            val _tmpExportedDirectoryKey: ByteArrayWrapper?
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmpExportedDirectoryKey = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfExportedDirectoryKey)
              _tmpExportedDirectoryKey = ByteArrayConverter.decode(_tmp_4)
            }
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpNameCollationKey: ByteArray
            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
            val _tmpParentEntityId: String?
            if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
              _tmpParentEntityId = null
            } else {
              _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
            }
            val _tmpImageInfo: ImageInfoDatabaseEntity?
            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
              _tmpImageInfo = null
            } else {
              val _tmpWidth: Int
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
              val _tmpHeight: Int
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
              _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
            }
            _result = RemoteFileInfoDatabaseEntity(_tmpId, _tmpEntityId, _tmpPath, _tmpName,
                _tmpIsDirectory, _tmpLastModified, _tmpCreationTime, _tmpContentLength,
                _tmpIsReadOnly, _tmpIsWritable, _tmpIsTeamfolder, _tmpMembersCount, _tmpMHash,
                _tmpImageInfo, _tmpDecodedName, _tmpExportedDirectoryKey, _tmpParentId,
                _tmpNameCollationKey, _tmpParentEntityId)
          } else {
            // Returning null makes the Maybe complete without a value instead of failing.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns the row whose path equals the argument, or completes empty. If several rows share a
   * path, only the first one the cursor yields is used, and SQLite guarantees no order without
   * ORDER BY.
   */
  public override fun findOptionalByPath(path: String): Maybe<RemoteFileInfoDatabaseEntity> {
    // Unlike deleteByPath, this uses = instead of is; for a non-null bound path the two behave the
    // same.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from RemoteFileInfoDatabaseEntity where path=?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, path)
    return Maybe.fromCallable(object : Callable<RemoteFileInfoDatabaseEntity?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): RemoteFileInfoDatabaseEntity? {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entityId")
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
          val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
          val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
          val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
          val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
          val _cursorIndexOfMembersCount: Int = getColumnIndexOrThrow(_cursor, "membersCount")
          val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
          val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
          val _cursorIndexOfExportedDirectoryKey: Int = getColumnIndexOrThrow(_cursor, "exportedDirectoryKey")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
          val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
          val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
          val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
          // This single-row mapping matches the one in findOptionalByJobId, including the null
          // result when moveToFirst finds nothing.
          val _result: RemoteFileInfoDatabaseEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpEntityId: String
            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId)
            val _tmpPath: String
            _tmpPath = _cursor.getString(_cursorIndexOfPath)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpIsDirectory: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory)
            _tmpIsDirectory = _tmp != 0
            val _tmpLastModified: Long
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified)
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpContentLength: Long
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength)
            val _tmpIsReadOnly: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadOnly)
            _tmpIsReadOnly = _tmp_1 != 0
            val _tmpIsWritable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWritable)
            _tmpIsWritable = _tmp_2 != 0
            val _tmpIsTeamfolder: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTeamfolder)
            _tmpIsTeamfolder = _tmp_3 != 0
            val _tmpMembersCount: Int
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount)
            val _tmpMHash: String
            _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
            val _tmpDecodedName: String
            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
            val _tmpExportedDirectoryKey: ByteArrayWrapper?
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmpExportedDirectoryKey = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfExportedDirectoryKey)
              _tmpExportedDirectoryKey = ByteArrayConverter.decode(_tmp_4)
            }
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpNameCollationKey: ByteArray
            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
            val _tmpParentEntityId: String?
            if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
              _tmpParentEntityId = null
            } else {
              _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
            }
            val _tmpImageInfo: ImageInfoDatabaseEntity?
            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
              _tmpImageInfo = null
            } else {
              val _tmpWidth: Int
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
              val _tmpHeight: Int
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
              _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
            }
            _result = RemoteFileInfoDatabaseEntity(_tmpId, _tmpEntityId, _tmpPath, _tmpName,
                _tmpIsDirectory, _tmpLastModified, _tmpCreationTime, _tmpContentLength,
                _tmpIsReadOnly, _tmpIsWritable, _tmpIsTeamfolder, _tmpMembersCount, _tmpMHash,
                _tmpImageInfo, _tmpDecodedName, _tmpExportedDirectoryKey, _tmpParentId,
                _tmpNameCollationKey, _tmpParentEntityId)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Finds the entry called name inside the folder path. A row matches when its own path equals the
   * argument path followed by its name or decoded name, and name equals either of those. For
   * example, path "/docs/" and name "a.txt" match the row named "a.txt" at "/docs/a.txt"; passing
   * "/docs" without the separator would require the row path "/docsa.txt".
   */
  public override fun findByPathAndName(path: String, name: String):
      Single<RemoteFileInfoDatabaseEntity> {
    // The SQL uses four unnumbered placeholders, so the path is bound twice (indexes 1 and 2) and
    // the name twice (indexes 3 and 4).
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from RemoteFileInfoDatabaseEntity where (path is ?||name or path is ?||decodedName)  and (decodedName is ? or name is ?)", 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, path)
    _argIndex = 2
    _statement.bindString(_argIndex, path)
    _argIndex = 3
    _statement.bindString(_argIndex, name)
    _argIndex = 4
    _statement.bindString(_argIndex, name)
    // The callable returns a non-null entity, so an empty result has to be signalled by throwing
    // rather than returning null.
    return RxRoom.createSingle(object : Callable<RemoteFileInfoDatabaseEntity> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): RemoteFileInfoDatabaseEntity {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entityId")
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
          val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
          val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
          val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
          val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
          val _cursorIndexOfMembersCount: Int = getColumnIndexOrThrow(_cursor, "membersCount")
          val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
          val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
          val _cursorIndexOfExportedDirectoryKey: Int = getColumnIndexOrThrow(_cursor, "exportedDirectoryKey")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
          val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
          val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
          val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
          val _result: RemoteFileInfoDatabaseEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpEntityId: String
            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId)
            val _tmpPath: String
            _tmpPath = _cursor.getString(_cursorIndexOfPath)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpIsDirectory: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory)
            _tmpIsDirectory = _tmp != 0
            val _tmpLastModified: Long
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified)
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpContentLength: Long
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength)
            val _tmpIsReadOnly: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadOnly)
            _tmpIsReadOnly = _tmp_1 != 0
            val _tmpIsWritable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWritable)
            _tmpIsWritable = _tmp_2 != 0
            val _tmpIsTeamfolder: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTeamfolder)
            _tmpIsTeamfolder = _tmp_3 != 0
            val _tmpMembersCount: Int
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount)
            val _tmpMHash: String
            _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
            val _tmpDecodedName: String
            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
            val _tmpExportedDirectoryKey: ByteArrayWrapper?
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmpExportedDirectoryKey = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfExportedDirectoryKey)
              _tmpExportedDirectoryKey = ByteArrayConverter.decode(_tmp_4)
            }
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpNameCollationKey: ByteArray
            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
            val _tmpParentEntityId: String?
            if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
              _tmpParentEntityId = null
            } else {
              _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
            }
            val _tmpImageInfo: ImageInfoDatabaseEntity?
            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
              _tmpImageInfo = null
            } else {
              val _tmpWidth: Int
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
              val _tmpHeight: Int
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
              _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
            }
            _result = RemoteFileInfoDatabaseEntity(_tmpId, _tmpEntityId, _tmpPath, _tmpName,
                _tmpIsDirectory, _tmpLastModified, _tmpCreationTime, _tmpContentLength,
                _tmpIsReadOnly, _tmpIsWritable, _tmpIsTeamfolder, _tmpMembersCount, _tmpMHash,
                _tmpImageInfo, _tmpDecodedName, _tmpExportedDirectoryKey, _tmpParentId,
                _tmpNameCollationKey, _tmpParentEntityId)
          } else {
            _result = null
          }
          // No match turns into an EmptyResultSetException that carries the SQL text, so the
          // Single fails instead of emitting a value.
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Matches a row by entityId or by path; either equality is enough. A null entityId is bound as
   * NULL, and entityId = NULL is never true in SQL, so only the path can match. For example,
   * ("/a", null) finds only the row at "/a".
   */
  public override fun findOptionalByPathAndName(path: String, entityId: String?):
      Maybe<RemoteFileInfoDatabaseEntity> {
    // With no ORDER BY, a result where entityId and path match different rows returns them in an
    // unspecified order.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM RemoteFileInfoDatabaseEntity WHERE entityId=? OR path=?", 2)
    var _argIndex: Int = 1
    // A null must go through bindNull, because bindString takes only a non-null String.
    if (entityId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, entityId)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, path)
    return Maybe.fromCallable(object : Callable<RemoteFileInfoDatabaseEntity?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): RemoteFileInfoDatabaseEntity? {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entityId")
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
          val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
          val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
          val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
          val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
          val _cursorIndexOfMembersCount: Int = getColumnIndexOrThrow(_cursor, "membersCount")
          val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
          val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
          val _cursorIndexOfExportedDirectoryKey: Int = getColumnIndexOrThrow(_cursor, "exportedDirectoryKey")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
          val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
          val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
          val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
          // Only the first row is read. If two different rows match, one by entityId and one by
          // path, the other is ignored.
          val _result: RemoteFileInfoDatabaseEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpEntityId: String
            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId)
            val _tmpPath: String
            _tmpPath = _cursor.getString(_cursorIndexOfPath)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpIsDirectory: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory)
            _tmpIsDirectory = _tmp != 0
            val _tmpLastModified: Long
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified)
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpContentLength: Long
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength)
            val _tmpIsReadOnly: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadOnly)
            _tmpIsReadOnly = _tmp_1 != 0
            val _tmpIsWritable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWritable)
            _tmpIsWritable = _tmp_2 != 0
            val _tmpIsTeamfolder: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTeamfolder)
            _tmpIsTeamfolder = _tmp_3 != 0
            val _tmpMembersCount: Int
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount)
            val _tmpMHash: String
            _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
            val _tmpDecodedName: String
            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
            val _tmpExportedDirectoryKey: ByteArrayWrapper?
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmpExportedDirectoryKey = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfExportedDirectoryKey)
              _tmpExportedDirectoryKey = ByteArrayConverter.decode(_tmp_4)
            }
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpNameCollationKey: ByteArray
            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
            val _tmpParentEntityId: String?
            if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
              _tmpParentEntityId = null
            } else {
              _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
            }
            val _tmpImageInfo: ImageInfoDatabaseEntity?
            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
              _tmpImageInfo = null
            } else {
              val _tmpWidth: Int
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
              val _tmpHeight: Int
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
              _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
            }
            _result = RemoteFileInfoDatabaseEntity(_tmpId, _tmpEntityId, _tmpPath, _tmpName,
              _tmpIsDirectory, _tmpLastModified, _tmpCreationTime, _tmpContentLength,
              _tmpIsReadOnly, _tmpIsWritable, _tmpIsTeamfolder, _tmpMembersCount, _tmpMHash,
              _tmpImageInfo, _tmpDecodedName, _tmpExportedDirectoryKey, _tmpParentId,
              _tmpNameCollationKey, _tmpParentEntityId)
          } else {
            // null completes the Maybe empty, just as in findOptionalByPath.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns only the id of the row at path, skipping full row mapping. The Maybe completes empty
   * when no such row exists.
   */
  public override fun findOptionalByUploadDir(path: String): Maybe<Long> {
    // Only the id column is selected, so it sits at cursor position 0.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select id from RemoteFileInfoDatabaseEntity where path=?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, path)
    return Maybe.fromCallable(object : Callable<Long?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Long? {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            // A NULL id is treated like a missing row, so the Maybe also completes empty.
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getLong(0)
            }
          } else {
            // An empty cursor yields null, which Maybe.fromCallable turns into completion without
            // a value.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Runs a caller-built query and maps each row through readEntity, so the SELECT may return any
   * subset of columns that includes the ones readEntity requires. Nothing is acquired from the
   * pool here, so there is no finalize; the caller owns the query object.
   */
  public override fun findByKey(query: SupportSQLiteQuery): Single<List<RemoteFileInfoDatabaseEntity>> {
    return RxRoom.createSingle(object : Callable<MutableList<RemoteFileInfoDatabaseEntity>> {
      public override fun call(): MutableList<RemoteFileInfoDatabaseEntity> {
        // The parameter named query has no invoke operator, so this four-argument call resolves to
        // the imported Room query helper.
        val _cursor: Cursor = query(database, query, false, null)
        try {
          // The rows come from readEntity rather than inline code, because the column set is known
          // only at run time.
          val _result: MutableList<RemoteFileInfoDatabaseEntity> = ArrayList<RemoteFileInfoDatabaseEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RemoteFileInfoDatabaseEntity
            _item = readEntity(_cursor)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  // Pages through the rows of a raw query, invalidated by changes to either table.
  public override fun findOneByKey(query: SupportSQLiteQuery):
      PagingSource<Int, RemoteFileInfoDatabaseEntity> {
    // Both table names are passed, so a write to either table invalidates this source. The pager
    // then builds a new source and reloads.
    return object : LimitOffsetPagingSource<RemoteFileInfoDatabaseEntity>(query, database, "RemoteFileInfoDatabaseEntity", "ShareLinkDatabaseEntity") {
      // Room's paging starts its own watch of the tables later, on another thread, and ignores a
      // change reported while its first load runs: a write landing then (the folder's first load
      // from the server) left the list empty. This watch is in place before any load.
      private val changes = object : InvalidationTracker.Observer(arrayOf("RemoteFileInfoDatabaseEntity", "ShareLinkDatabaseEntity")) {
        // Any change reported for either table invalidates this source, whatever rows the change
        // touched.
        override fun onInvalidated(tables: Set<String>) = invalidate()
      }

      init {
        // The observer is registered weakly, so the tracker does not keep it alive. It lasts as
        // long as this source holds it in changes and drops out once the source is collected.
        database.invalidationTracker.addWeakObserver(changes)
      }

      /**
       * Reads every remaining row from the cursor's current position. readEntity tolerates absent
       * optional columns, matching whatever the caller's query selects.
       */
      protected override fun convertRows(cursor: Cursor): List<RemoteFileInfoDatabaseEntity> {
          val _result: MutableList<RemoteFileInfoDatabaseEntity> = ArrayList<RemoteFileInfoDatabaseEntity>(cursor.getCount())
          while (cursor.moveToNext()) {
            val _item: RemoteFileInfoDatabaseEntity
            _item = readEntity(cursor)
            _result.add(_item)
          }
          return _result
        }

      // Room's paging hands convertRows a cursor over its own statement, which reads no blobs (the
      // collation key is one): the page is read through the database's cursor, bound as the query.
      override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<RemoteFileInfoDatabaseEntity> =
          database.query(object : SupportSQLiteQuery by query { override val sql = limitOffsetQuery.sql }).use { convertRows(it) }
    }
  }

  // Only rows whose name starts with a dot.
  public override fun getAll(): Single<List<RemoteFileInfoDatabaseEntity>> {
    // Columns are read by fixed position, so the SELECT list order is the contract: image_width is
    // 0, image_height is 1, id is 2, then the table columns in order up to parentEntityId at 19.
    // For example, 16 is exportedDirectoryKey and 18 is nameCollationKey. Moving a column means
    // renumbering every read below; the 0 is the argument count.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select `image_width`, `image_height`, `RemoteFileInfoDatabaseEntity`.`id` AS `id`, `RemoteFileInfoDatabaseEntity`.`entityId` AS `entityId`, `RemoteFileInfoDatabaseEntity`.`path` AS `path`, `RemoteFileInfoDatabaseEntity`.`name` AS `name`, `RemoteFileInfoDatabaseEntity`.`isDirectory` AS `isDirectory`, `RemoteFileInfoDatabaseEntity`.`lastModified` AS `lastModified`, `RemoteFileInfoDatabaseEntity`.`creationTime` AS `creationTime`, `RemoteFileInfoDatabaseEntity`.`contentLength` AS `contentLength`, `RemoteFileInfoDatabaseEntity`.`isReadOnly` AS `isReadOnly`, `RemoteFileInfoDatabaseEntity`.`isWritable` AS `isWritable`, `RemoteFileInfoDatabaseEntity`.`isTeamfolder` AS `isTeamfolder`, `RemoteFileInfoDatabaseEntity`.`membersCount` AS `membersCount`, `RemoteFileInfoDatabaseEntity`.`mHash` AS `mHash`, `RemoteFileInfoDatabaseEntity`.`decodedName` AS `decodedName`, `RemoteFileInfoDatabaseEntity`.`exportedDirectoryKey` AS `exportedDirectoryKey`, `RemoteFileInfoDatabaseEntity`.`parentId` AS `parentId`, `RemoteFileInfoDatabaseEntity`.`nameCollationKey` AS `nameCollationKey`, `RemoteFileInfoDatabaseEntity`.`parentEntityId` AS `parentEntityId` from RemoteFileInfoDatabaseEntity where name like '.%'", 0)
    // The statement has no arguments, but it is still pooled and released only when the callable
    // is finalized.
    return RxRoom.createSingle(object : Callable<MutableList<RemoteFileInfoDatabaseEntity>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): MutableList<RemoteFileInfoDatabaseEntity> {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _result: MutableList<RemoteFileInfoDatabaseEntity> = ArrayList<RemoteFileInfoDatabaseEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RemoteFileInfoDatabaseEntity
            val _tmpId: Long
            // Index 2 because the two image columns come first in the SELECT list.
            _tmpId = _cursor.getLong(2)
            val _tmpEntityId: String
            _tmpEntityId = _cursor.getString(3)
            val _tmpPath: String
            _tmpPath = _cursor.getString(4)
            val _tmpName: String
            _tmpName = _cursor.getString(5)
            val _tmpIsDirectory: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(6)
            _tmpIsDirectory = _tmp != 0
            val _tmpLastModified: Long
            _tmpLastModified = _cursor.getLong(7)
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(8)
            val _tmpContentLength: Long
            _tmpContentLength = _cursor.getLong(9)
            val _tmpIsReadOnly: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(10)
            _tmpIsReadOnly = _tmp_1 != 0
            val _tmpIsWritable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(11)
            _tmpIsWritable = _tmp_2 != 0
            val _tmpIsTeamfolder: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(12)
            _tmpIsTeamfolder = _tmp_3 != 0
            val _tmpMembersCount: Int
            _tmpMembersCount = _cursor.getInt(13)
            val _tmpMHash: String
            _tmpMHash = _cursor.getString(14)
            val _tmpDecodedName: String
            _tmpDecodedName = _cursor.getString(15)
            // Position 16 is exportedDirectoryKey. NULL maps to null; any other value is decoded
            // through ByteArrayConverter.
            val _tmpExportedDirectoryKey: ByteArrayWrapper?
            if (_cursor.isNull(16)) {
              _tmpExportedDirectoryKey = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(16)
              _tmpExportedDirectoryKey = ByteArrayConverter.decode(_tmp_4)
            }
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(17)
            val _tmpNameCollationKey: ByteArray
            // Position 18 holds the collation key blob.
            _tmpNameCollationKey = _cursor.getBlob(18)
            val _tmpParentEntityId: String?
            if (_cursor.isNull(19)) {
              _tmpParentEntityId = null
            } else {
              _tmpParentEntityId = _cursor.getString(19)
            }
            // Positions 0 and 1 are the image columns. Image info is null only when both are NULL,
            // as in the name-based readers.
            val _tmpImageInfo: ImageInfoDatabaseEntity?
            if (_cursor.isNull(0) && _cursor.isNull(1)) {
              _tmpImageInfo = null
            } else {
              val _tmpWidth: Int
              _tmpWidth = _cursor.getInt(0)
              val _tmpHeight: Int
              _tmpHeight = _cursor.getInt(1)
              _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
            }
            _item = RemoteFileInfoDatabaseEntity(_tmpId, _tmpEntityId, _tmpPath, _tmpName,
                _tmpIsDirectory, _tmpLastModified, _tmpCreationTime, _tmpContentLength,
                _tmpIsReadOnly, _tmpIsWritable, _tmpIsTeamfolder, _tmpMembersCount, _tmpMHash,
                _tmpImageInfo, _tmpDecodedName, _tmpExportedDirectoryKey, _tmpParentId,
                _tmpNameCollationKey, _tmpParentEntityId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Emits the number of rows whose path contains parentPath anywhere, first on subscription and
   * again after every change to the table. INSTR matches substrings, so "/a" counts "/a", "/a/x",
   * "/ab" and "/x/a".
   */
  public override fun observeByPath(parentPath: String): Observable<Long> {
    // INSTR returns the 1-based position of the first occurrence, or 0 when there is none, hence
    // the test > 0.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM RemoteFileInfoDatabaseEntity WHERE INSTR(path, ?) > 0", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, parentPath)
    // The false runs the callable outside a transaction. Only RemoteFileInfoDatabaseEntity is
    // watched, so writes to other tables do not trigger a recount.
    return RxRoom.createObservable(database, false, arrayOf("RemoteFileInfoDatabaseEntity"), object : Callable<Long> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Long {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _result: Long
          // COUNT(*) without GROUP BY returns exactly one row, so the 0 fallback applies only to
          // an unexpected empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getLong(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Emits the row whose path equals the argument, and emits again after each change to the table;
   * LIMIT 1 keeps at most one row. When no such row exists, the callable throws
   * IllegalStateException, which reaches subscribers as an error and ends the stream.
   */
  public override fun observeByParent(path: String): Observable<RemoteFileInfoDatabaseEntity> {
    // LIMIT 1 with no ORDER BY picks an unspecified row when several share the path.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM RemoteFileInfoDatabaseEntity WHERE path=? LIMIT 1", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, path)
    // Same table watch as observeByPath. A change to any row re-runs the lookup, even when it does
    // not touch this path.
    return RxRoom.createObservable(database, false, arrayOf("RemoteFileInfoDatabaseEntity"), object : Callable<RemoteFileInfoDatabaseEntity> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): RemoteFileInfoDatabaseEntity {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entityId")
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
          val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
          val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
          val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
          val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
          val _cursorIndexOfMembersCount: Int = getColumnIndexOrThrow(_cursor, "membersCount")
          val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
          val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
          val _cursorIndexOfExportedDirectoryKey: Int = getColumnIndexOrThrow(_cursor, "exportedDirectoryKey")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
          val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
          val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
          val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
          val _result: RemoteFileInfoDatabaseEntity
          // The callable's return type is a non-null entity, so an empty result cannot be
          // expressed as null and is thrown as an exception instead.
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpEntityId: String
            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId)
            val _tmpPath: String
            _tmpPath = _cursor.getString(_cursorIndexOfPath)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpIsDirectory: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory)
            _tmpIsDirectory = _tmp != 0
            val _tmpLastModified: Long
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified)
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpContentLength: Long
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength)
            val _tmpIsReadOnly: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadOnly)
            _tmpIsReadOnly = _tmp_1 != 0
            val _tmpIsWritable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWritable)
            _tmpIsWritable = _tmp_2 != 0
            val _tmpIsTeamfolder: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTeamfolder)
            _tmpIsTeamfolder = _tmp_3 != 0
            val _tmpMembersCount: Int
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount)
            val _tmpMHash: String
            _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
            val _tmpDecodedName: String
            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
            val _tmpExportedDirectoryKey: ByteArrayWrapper?
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmpExportedDirectoryKey = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfExportedDirectoryKey)
              _tmpExportedDirectoryKey = ByteArrayConverter.decode(_tmp_4)
            }
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpNameCollationKey: ByteArray
            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
            val _tmpParentEntityId: String?
            if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
              _tmpParentEntityId = null
            } else {
              _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
            }
            val _tmpImageInfo: ImageInfoDatabaseEntity?
            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
              _tmpImageInfo = null
            } else {
              val _tmpWidth: Int
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
              val _tmpHeight: Int
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
              _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
            }
            _result = RemoteFileInfoDatabaseEntity(_tmpId, _tmpEntityId, _tmpPath, _tmpName,
                _tmpIsDirectory, _tmpLastModified, _tmpCreationTime, _tmpContentLength,
                _tmpIsReadOnly, _tmpIsWritable, _tmpIsTeamfolder, _tmpMembersCount, _tmpMHash,
                _tmpImageInfo, _tmpDecodedName, _tmpExportedDirectoryKey, _tmpParentId,
                _tmpNameCollationKey, _tmpParentEntityId)
          } else {
            // The message names the expected entity type so the failure can be traced to this
            // query.
            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity>.")
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Emits a list holding at most one row, matched by entityId or path as in
   * findOptionalByPathAndName, and re-emits it after each change to the table. No match emits an
   * empty list rather than an error, so callers test for emptiness.
   */
  public override fun observeByPathAndName(path: String, entityId: String?):
      Observable<List<RemoteFileInfoDatabaseEntity>> {
    // A null entityId is bound as NULL below, which leaves the path as the only condition that can
    // match.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM RemoteFileInfoDatabaseEntity WHERE entityId=? OR path=? LIMIT 1", 2)
    var _argIndex: Int = 1
    if (entityId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, entityId)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, path)
    // Only this table is watched, and the callable runs outside a transaction.
    return RxRoom.createObservable(database, false, arrayOf("RemoteFileInfoDatabaseEntity"), object : Callable<MutableList<RemoteFileInfoDatabaseEntity>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): MutableList<RemoteFileInfoDatabaseEntity> {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entityId")
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
          val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
          val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
          val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
          val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
          val _cursorIndexOfMembersCount: Int = getColumnIndexOrThrow(_cursor, "membersCount")
          val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
          val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
          val _cursorIndexOfExportedDirectoryKey: Int = getColumnIndexOrThrow(_cursor, "exportedDirectoryKey")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
          val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
          val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
          val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
          val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
          // LIMIT 1 caps the list at one element, so the presized capacity is 0 or 1.
          val _result: MutableList<RemoteFileInfoDatabaseEntity> = ArrayList<RemoteFileInfoDatabaseEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RemoteFileInfoDatabaseEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpEntityId: String
            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId)
            val _tmpPath: String
            _tmpPath = _cursor.getString(_cursorIndexOfPath)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpIsDirectory: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory)
            _tmpIsDirectory = _tmp != 0
            val _tmpLastModified: Long
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified)
            val _tmpCreationTime: Long
            _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime)
            val _tmpContentLength: Long
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength)
            val _tmpIsReadOnly: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReadOnly)
            _tmpIsReadOnly = _tmp_1 != 0
            val _tmpIsWritable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWritable)
            _tmpIsWritable = _tmp_2 != 0
            val _tmpIsTeamfolder: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTeamfolder)
            _tmpIsTeamfolder = _tmp_3 != 0
            val _tmpMembersCount: Int
            _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount)
            val _tmpMHash: String
            _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
            val _tmpDecodedName: String
            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
            val _tmpExportedDirectoryKey: ByteArrayWrapper?
            if (_cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
              _tmpExportedDirectoryKey = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfExportedDirectoryKey)
              _tmpExportedDirectoryKey = ByteArrayConverter.decode(_tmp_4)
            }
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpNameCollationKey: ByteArray
            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
            val _tmpParentEntityId: String?
            if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
              _tmpParentEntityId = null
            } else {
              _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
            }
            val _tmpImageInfo: ImageInfoDatabaseEntity?
            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
              _tmpImageInfo = null
            } else {
              val _tmpWidth: Int
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
              val _tmpHeight: Int
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
              _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
            }
            _item = RemoteFileInfoDatabaseEntity(_tmpId, _tmpEntityId, _tmpPath, _tmpName,
                _tmpIsDirectory, _tmpLastModified, _tmpCreationTime, _tmpContentLength,
                _tmpIsReadOnly, _tmpIsWritable, _tmpIsTeamfolder, _tmpMembersCount, _tmpMHash,
                _tmpImageInfo, _tmpDecodedName, _tmpExportedDirectoryKey, _tmpParentId,
                _tmpNameCollationKey, _tmpParentEntityId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Runs a caller-built query once per subscription and returns the integer in the first column of
   * its first row. No table is watched, so it never re-emits after a change. No rows, or a NULL in
   * that column, fails the Single; for example, MAX(x) over an empty table yields NULL and fails,
   * while COUNT(*) always yields a number.
   */
  public override fun observeByKey(query: SupportSQLiteQuery): Single<Int> {
    // The callable is typed Int? so the NULL case can be represented before it is turned into an
    // exception.
    return RxRoom.createSingle(object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(database, query, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getInt(0)
            }
          } else {
            _result = null
          }
          // Both the empty cursor and the NULL value end up here and raise the same
          // EmptyResultSetException, carrying the query's SQL text.
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: " + query.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Inserts each entity with INSERT OR IGNORE inside one transaction. An entity that hits a
   * constraint conflict is skipped silently while the others still go in. An empty argument list
   * commits an empty transaction.
   */
  public override fun insertAll(vararg fileInfoEntity: RemoteFileInfoDatabaseEntity) {
    database.assertNotMainThread()
    database.beginTransaction()
    try {
      // The adapter binds and executes its compiled statement once per entity, in argument order.
      insertAdapter.insert(fileInfoEntity)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row because of a conflict. An entity
   * id of 0 is sent as NULL; see InsertAdapter.
   */
  public override fun insert(fileInfoEntity: RemoteFileInfoDatabaseEntity): Long {
    database.assertNotMainThread()
    database.beginTransaction()
    try {
      // insertAndReturnId runs the insert and returns executeInsert's row id for this single
      // entity.
      val _result: Long = insertAdapter.insertAndReturnId(fileInfoEntity)
      database.setTransactionSuccessful()
      // The finally still runs after this return, so endTransaction commits once the id has been
      // captured.
      return _result
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Updates each entity's row by id in one transaction. An entity whose id matches no row changes
   * nothing and raises no error.
   */
  public override fun updateAll(vararg entities: RemoteFileInfoDatabaseEntity) {
    database.assertNotMainThread()
    database.beginTransaction()
    try {
      // handleMultiple returns the number of changed rows, which this method discards.
      updateAdapter.handleMultiple(entities)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Binds an entity's fields to the twenty insert placeholders in column order. The adapter
   * prepares one statement and rebinds it for each entity.
   */
  private class InsertAdapter(database: RoomDatabase) :
      EntityInsertionAdapter<RemoteFileInfoDatabaseEntity>(database) {
    /**
     * nullif(?, 0) turns an id of 0 into NULL, so 0 is inserted as NULL and 42 as 42; a zero id
     * thus leaves SQLite to choose the key instead of storing 0. OR IGNORE drops a conflicting row
     * without an error instead of aborting the statement.
     */
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `RemoteFileInfoDatabaseEntity` (`id`,`entityId`,`path`,`name`,`isDirectory`,`lastModified`,`creationTime`,`contentLength`,`isReadOnly`,`isWritable`,`isTeamfolder`,`membersCount`,`mHash`,`decodedName`,`exportedDirectoryKey`,`parentId`,`nameCollationKey`,`parentEntityId`,`image_width`,`image_height`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement,
        entity: RemoteFileInfoDatabaseEntity) {
      val _stmt: SupportSQLiteStatement = statement
      val _entity: RemoteFileInfoDatabaseEntity = entity
      // The id goes in as given; the nullif in the SQL does the 0-to-NULL step.
      _stmt.bindLong(1, _entity.id)
      _stmt.bindString(2, _entity.entityId)
      _stmt.bindString(3, _entity.path)
      _stmt.bindString(4, _entity.name)
      val _tmp: Int
      // Booleans become 1 or 0, the inverse of the != 0 test used when reading.
      _tmp = if (_entity.isDirectory) 1 else 0
      _stmt.bindLong(5, _tmp.toLong())
      _stmt.bindLong(6, _entity.lastModified)
      _stmt.bindLong(7, _entity.creationTime)
      _stmt.bindLong(8, _entity.contentLength)
      val _tmp_1: Int
      _tmp_1 = if (_entity.isReadable) 1 else 0
      _stmt.bindLong(9, _tmp_1.toLong())
      val _tmp_2: Int
      _tmp_2 = if (_entity.isWritable) 1 else 0
      _stmt.bindLong(10, _tmp_2.toLong())
      val _tmp_3: Int
      _tmp_3 = if (_entity.isTeamfolder) 1 else 0
      _stmt.bindLong(11, _tmp_3.toLong())
      _stmt.bindLong(12, _entity.membersCount.toLong())
      _stmt.bindString(13, _entity.mHash)
      _stmt.bindString(14, _entity.decodedName)
      // The key wrapper is turned into text by ByteArrayConverter. A null result is stored as
      // NULL, which the readers turn back into null without decoding.
      val _tmpExportedDirectoryKey: ByteArrayWrapper? = _entity.exportedDirectoryKey
      val _tmp_4: String?
      _tmp_4 = ByteArrayConverter.encode(_tmpExportedDirectoryKey)
      if (_tmp_4 == null) {
        _stmt.bindNull(15)
      } else {
        _stmt.bindString(15, _tmp_4)
      }
      _stmt.bindLong(16, _entity.parentId)
      // The collation key is stored as a blob and read back with getBlob.
      _stmt.bindBlob(17, _entity.nameCollationKey)
      val _tmpParentEntityId: String? = _entity.parentEntityId
      if (_tmpParentEntityId == null) {
        _stmt.bindNull(18)
      } else {
        _stmt.bindString(18, _tmpParentEntityId)
      }
      // A null imageInfo writes NULL to both image columns, which readers map back to null. A
      // present one writes both values, so this adapter never leaves one image column set and the
      // other NULL.
      val __imageInfoDatabaseEntity: ImageInfoDatabaseEntity? = _entity.imageInfo
      if (__imageInfoDatabaseEntity != null) {
        _stmt.bindLong(19, __imageInfoDatabaseEntity.width.toLong())
        _stmt.bindLong(20, __imageInfoDatabaseEntity.height.toLong())
      } else {
        _stmt.bindNull(19)
        _stmt.bindNull(20)
      }
    }
  }

  /**
   * Rewrites every column of the row whose id equals the entity's id. The bindings for 1 to 20
   * follow the same order and conversions as InsertAdapter.
   */
  private class UpdateAdapter(database: RoomDatabase) :
      EntityDeletionOrUpdateAdapter<RemoteFileInfoDatabaseEntity>(database) {
    /**
     * OR REPLACE means a new value that clashes with a uniqueness constraint on another row
     * deletes that other row instead of failing the update.
     */
    protected override fun createQuery(): String =
        "UPDATE OR REPLACE `RemoteFileInfoDatabaseEntity` SET `id` = ?,`entityId` = ?,`path` = ?,`name` = ?,`isDirectory` = ?,`lastModified` = ?,`creationTime` = ?,`contentLength` = ?,`isReadOnly` = ?,`isWritable` = ?,`isTeamfolder` = ?,`membersCount` = ?,`mHash` = ?,`decodedName` = ?,`exportedDirectoryKey` = ?,`parentId` = ?,`nameCollationKey` = ?,`parentEntityId` = ?,`image_width` = ?,`image_height` = ? WHERE `id` = ?"

    protected override fun bind(statement: SupportSQLiteStatement,
        entity: RemoteFileInfoDatabaseEntity) {
      val _stmt: SupportSQLiteStatement = statement
      val _entity: RemoteFileInfoDatabaseEntity = entity
      // The id is written back unchanged, since parameter 21 below selects the row by the same
      // value.
      _stmt.bindLong(1, _entity.id)
      _stmt.bindString(2, _entity.entityId)
      _stmt.bindString(3, _entity.path)
      _stmt.bindString(4, _entity.name)
      val _tmp: Int
      _tmp = if (_entity.isDirectory) 1 else 0
      _stmt.bindLong(5, _tmp.toLong())
      _stmt.bindLong(6, _entity.lastModified)
      _stmt.bindLong(7, _entity.creationTime)
      _stmt.bindLong(8, _entity.contentLength)
      val _tmp_1: Int
      _tmp_1 = if (_entity.isReadable) 1 else 0
      _stmt.bindLong(9, _tmp_1.toLong())
      val _tmp_2: Int
      _tmp_2 = if (_entity.isWritable) 1 else 0
      _stmt.bindLong(10, _tmp_2.toLong())
      val _tmp_3: Int
      _tmp_3 = if (_entity.isTeamfolder) 1 else 0
      _stmt.bindLong(11, _tmp_3.toLong())
      _stmt.bindLong(12, _entity.membersCount.toLong())
      _stmt.bindString(13, _entity.mHash)
      _stmt.bindString(14, _entity.decodedName)
      val _tmpExportedDirectoryKey: ByteArrayWrapper? = _entity.exportedDirectoryKey
      val _tmp_4: String?
      _tmp_4 = ByteArrayConverter.encode(_tmpExportedDirectoryKey)
      if (_tmp_4 == null) {
        _stmt.bindNull(15)
      } else {
        _stmt.bindString(15, _tmp_4)
      }
      _stmt.bindLong(16, _entity.parentId)
      _stmt.bindBlob(17, _entity.nameCollationKey)
      val _tmpParentEntityId: String? = _entity.parentEntityId
      if (_tmpParentEntityId == null) {
        _stmt.bindNull(18)
      } else {
        _stmt.bindString(18, _tmpParentEntityId)
      }
      val __imageInfoDatabaseEntity: ImageInfoDatabaseEntity? = _entity.imageInfo
      if (__imageInfoDatabaseEntity != null) {
        _stmt.bindLong(19, __imageInfoDatabaseEntity.width.toLong())
        _stmt.bindLong(20, __imageInfoDatabaseEntity.height.toLong())
      } else {
        _stmt.bindNull(19)
        _stmt.bindNull(20)
      }
      // Parameter 21 is the WHERE id. Because it equals parameter 1, an update through this
      // adapter never changes a row's id.
      _stmt.bindLong(21, _entity.id)
    }
  }

  /**
   * With no WHERE clause, this statement removes every row of the table.
   */
  private class DeleteAllStatement(database: RoomDatabase) :
      SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "delete from RemoteFileInfoDatabaseEntity"
  }

  /**
   * For a non-null argument, `is` matches like =; deleteByPath only ever binds a string.
   */
  private class DeleteByPathStatement(database: RoomDatabase) :
      SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "delete from RemoteFileInfoDatabaseEntity where path is ?"
  }

  /**
   * Traced with "/a": length("/a") + 1 is 3, so substr keeps the first three characters. "/a/x"
   * gives "/a/" and matches "/a/", while "/ab" gives "/ab" and "/a" gives "/a", so neither is
   * deleted.
   */
  private class DeleteByPathPrefixStatement(database: RoomDatabase) :
      SharedSQLiteStatement(database) {
    /**
     * This deletes rows below the given path only. For example, "/a" removes "/a/x" and "/a/x/y"
     * but not "/a" itself or "/ab". The prefix is compared exactly, so case, % and _ count as
     * written.
     */
    public override fun createQuery(): String =
        "delete from RemoteFileInfoDatabaseEntity where substr(path, 1, length(?1) + 1) = ?1||'/'"
  }

  /**
   * The WHERE clause skips rows that already hold the new value, so they are not rewritten. No row
   * is deleted.
   */
  private class ClearDecodedNameStatement(database: RoomDatabase) :
      SharedSQLiteStatement(database) {
    public override fun createQuery(): String =
        "update RemoteFileInfoDatabaseEntity set decodedName=\"\" where decodedName!=\"\""
  }

  // Reads one row of a raw query, whose columns may be any subset of the table's.
  private fun readEntity(cursor: Cursor): RemoteFileInfoDatabaseEntity {
    // getColumnIndex returns -1 for a column the cursor lacks, instead of throwing like
    // getColumnIndexOrThrow in the typed queries.
    val _cursorIndexOfId: Int = getColumnIndex(cursor, "id")
    val _cursorIndexOfEntityId: Int = getColumnIndex(cursor, "entityId")
    val _cursorIndexOfPath: Int = getColumnIndex(cursor, "path")
    val _cursorIndexOfName: Int = getColumnIndex(cursor, "name")
    val _cursorIndexOfIsDirectory: Int = getColumnIndex(cursor, "isDirectory")
    val _cursorIndexOfLastModified: Int = getColumnIndex(cursor, "lastModified")
    val _cursorIndexOfCreationTime: Int = getColumnIndex(cursor, "creationTime")
    val _cursorIndexOfContentLength: Int = getColumnIndex(cursor, "contentLength")
    val _cursorIndexOfIsReadOnly: Int = getColumnIndex(cursor, "isReadOnly")
    val _cursorIndexOfIsWritable: Int = getColumnIndex(cursor, "isWritable")
    val _cursorIndexOfIsTeamfolder: Int = getColumnIndex(cursor, "isTeamfolder")
    val _cursorIndexOfMembersCount: Int = getColumnIndex(cursor, "membersCount")
    val _cursorIndexOfMHash: Int = getColumnIndex(cursor, "mHash")
    val _cursorIndexOfDecodedName: Int = getColumnIndex(cursor, "decodedName")
    val _cursorIndexOfExportedDirectoryKey: Int = getColumnIndex(cursor, "exportedDirectoryKey")
    val _cursorIndexOfParentId: Int = getColumnIndex(cursor, "parentId")
    val _cursorIndexOfNameCollationKey: Int = getColumnIndex(cursor, "nameCollationKey")
    val _cursorIndexOfParentEntityId: Int = getColumnIndex(cursor, "parentEntityId")
    val _cursorIndexOfWidth: Int = getColumnIndex(cursor, "image_width")
    val _cursorIndexOfHeight: Int = getColumnIndex(cursor, "image_height")
    val _result: RemoteFileInfoDatabaseEntity
    val _tmpId: Long
    // A missing id column gives 0. Missing numeric and boolean columns below likewise default to 0
    // or false.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId)
    }
    val _tmpEntityId: String
    if (_cursorIndexOfEntityId == -1) {
      // The columns the entity cannot do without (entityId, path, name, mHash, decodedName and
      // nameCollationKey) stop the read with IllegalStateException from error() when absent.
      error("Missing value for a NON-NULL column 'entityId', found NULL value instead.")
    } else {
      _tmpEntityId = cursor.getString(_cursorIndexOfEntityId)
    }
    val _tmpPath: String
    if (_cursorIndexOfPath == -1) {
      error("Missing value for a NON-NULL column 'path', found NULL value instead.")
    } else {
      _tmpPath = cursor.getString(_cursorIndexOfPath)
    }
    val _tmpName: String
    if (_cursorIndexOfName == -1) {
      error("Missing value for a NON-NULL column 'name', found NULL value instead.")
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName)
    }
    val _tmpIsDirectory: Boolean
    if (_cursorIndexOfIsDirectory == -1) {
      _tmpIsDirectory = false
    } else {
      val _tmp: Int
      _tmp = cursor.getInt(_cursorIndexOfIsDirectory)
      _tmpIsDirectory = _tmp != 0
    }
    val _tmpLastModified: Long
    if (_cursorIndexOfLastModified == -1) {
      _tmpLastModified = 0
    } else {
      _tmpLastModified = cursor.getLong(_cursorIndexOfLastModified)
    }
    val _tmpCreationTime: Long
    if (_cursorIndexOfCreationTime == -1) {
      _tmpCreationTime = 0
    } else {
      _tmpCreationTime = cursor.getLong(_cursorIndexOfCreationTime)
    }
    val _tmpContentLength: Long
    if (_cursorIndexOfContentLength == -1) {
      _tmpContentLength = 0
    } else {
      _tmpContentLength = cursor.getLong(_cursorIndexOfContentLength)
    }
    val _tmpIsReadOnly: Boolean
    if (_cursorIndexOfIsReadOnly == -1) {
      _tmpIsReadOnly = false
    } else {
      val _tmp_1: Int
      _tmp_1 = cursor.getInt(_cursorIndexOfIsReadOnly)
      _tmpIsReadOnly = _tmp_1 != 0
    }
    val _tmpIsWritable: Boolean
    if (_cursorIndexOfIsWritable == -1) {
      _tmpIsWritable = false
    } else {
      val _tmp_2: Int
      _tmp_2 = cursor.getInt(_cursorIndexOfIsWritable)
      _tmpIsWritable = _tmp_2 != 0
    }
    val _tmpIsTeamfolder: Boolean
    if (_cursorIndexOfIsTeamfolder == -1) {
      _tmpIsTeamfolder = false
    } else {
      val _tmp_3: Int
      _tmp_3 = cursor.getInt(_cursorIndexOfIsTeamfolder)
      _tmpIsTeamfolder = _tmp_3 != 0
    }
    val _tmpMembersCount: Int
    if (_cursorIndexOfMembersCount == -1) {
      _tmpMembersCount = 0
    } else {
      _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount)
    }
    val _tmpMHash: String
    if (_cursorIndexOfMHash == -1) {
      error("Missing value for a NON-NULL column 'mHash', found NULL value instead.")
    } else {
      _tmpMHash = cursor.getString(_cursorIndexOfMHash)
    }
    val _tmpDecodedName: String
    if (_cursorIndexOfDecodedName == -1) {
      error("Missing value for a NON-NULL column 'decodedName', found NULL value instead.")
    } else {
      _tmpDecodedName = cursor.getString(_cursorIndexOfDecodedName)
    }
    // Absent or NULL both give null; only text that is actually present is decoded.
    val _tmpExportedDirectoryKey: ByteArrayWrapper?
    if (_cursorIndexOfExportedDirectoryKey == -1) {
      _tmpExportedDirectoryKey = null
    } else {
      val _tmp_4: String?
      if (cursor.isNull(_cursorIndexOfExportedDirectoryKey)) {
        _tmp_4 = null
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfExportedDirectoryKey)
      }
      if (_tmp_4 == null) {
        _tmpExportedDirectoryKey = null
      } else {
        _tmpExportedDirectoryKey = ByteArrayConverter.decode(_tmp_4)
      }
    }
    val _tmpParentId: Long
    if (_cursorIndexOfParentId == -1) {
      _tmpParentId = 0
    } else {
      _tmpParentId = cursor.getLong(_cursorIndexOfParentId)
    }
    // This column has no default: a raw query that omits nameCollationKey fails here rather than
    // producing an empty key.
    val _tmpNameCollationKey: ByteArray
    if (_cursorIndexOfNameCollationKey == -1) {
      error("Missing value for a NON-NULL column 'nameCollationKey', found NULL value instead.")
    } else {
      _tmpNameCollationKey = cursor.getBlob(_cursorIndexOfNameCollationKey)
    }
    // An absent column and a NULL value are treated alike, and both give null.
    val _tmpParentEntityId: String?
    if (_cursorIndexOfParentEntityId == -1 || cursor.isNull(_cursorIndexOfParentEntityId)) {
      _tmpParentEntityId = null
    } else {
      _tmpParentEntityId = cursor.getString(_cursorIndexOfParentEntityId)
    }
    // Image info is null when each image column is absent or NULL. Otherwise a missing side
    // defaults to 0, so a query selecting only image_width = 640 builds width 640 and height 0.
    val _tmpImageInfo: ImageInfoDatabaseEntity?
    if ((_cursorIndexOfWidth == -1 || cursor.isNull(_cursorIndexOfWidth)) &&
        (_cursorIndexOfHeight == -1 || cursor.isNull(_cursorIndexOfHeight))) {
      _tmpImageInfo = null
    } else {
      val _tmpWidth: Int
      // Only absence defaults to 0 here. A present NULL is read through getInt, as in the typed
      // queries.
      if (_cursorIndexOfWidth == -1) {
        _tmpWidth = 0
      } else {
        _tmpWidth = cursor.getInt(_cursorIndexOfWidth)
      }
      val _tmpHeight: Int
      if (_cursorIndexOfHeight == -1) {
        _tmpHeight = 0
      } else {
        _tmpHeight = cursor.getInt(_cursorIndexOfHeight)
      }
      _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
    }
    // The constructor order matches the typed queries, so a change to the entity's parameters must
    // be made here too.
    _result = RemoteFileInfoDatabaseEntity(_tmpId, _tmpEntityId, _tmpPath, _tmpName,
        _tmpIsDirectory, _tmpLastModified, _tmpCreationTime, _tmpContentLength,
        _tmpIsReadOnly, _tmpIsWritable, _tmpIsTeamfolder, _tmpMembersCount, _tmpMHash,
        _tmpImageInfo, _tmpDecodedName, _tmpExportedDirectoryKey, _tmpParentId,
        _tmpNameCollationKey, _tmpParentEntityId)
    return _result
  }

  public companion object {
    /**
     * Returns an empty list: no converter classes are listed for Room to supply, and
     * ByteArrayConverter is called statically instead.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
