/*
 * Reads and writes the favorites table of a Room database for FavoriteFileInfoDatabaseEntity rows.
 * Writes go through four entity adapters and a shared DELETE statement, and each one runs inside
 * its own transaction that commits only if every statement in it finishes. Reads bind their
 * arguments into a pooled RoomSQLiteQuery up front. They then defer the SQL into an RxJava Maybe,
 * Single or Observable whose callable maps each cursor row, column by column, into an entity; the
 * pooled query goes back only when that callable is finalized. runQuery hands caller-built SQL to
 * a paging source, whose rows come back through readEntity.
 */
package app.favorite.dao

import android.database.Cursor
import androidx.room.rxjava3.RxRoom
import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity
import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.paging.PagingSource
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

/**
 * Every adapter and shared statement below is built once per DAO instance against this database,
 * and every method uses its transactions, statement pool and table invalidation.
 */
class FavoriteFileDaoImpl(private val __db: RoomDatabase) : FavoriteDao {
    /**
     * Backs insertFavorites with INSERT OR REPLACE of all 17 columns. A row that conflicts on a
     * unique key is deleted and the new one is written.
     */
    private val __insertionAdapterOfFavoriteFileInfoDatabaseEntity: EntityInsertionAdapter<FavoriteFileInfoDatabaseEntity> = FavoriteFileInsertionAdapter(__db)

    /**
     * Backs deleteFavorites and deletes by path alone.
     */
    private val __deletionAdapterOfFavoriteFileInfoDatabaseEntity: EntityDeletionOrUpdateAdapter<FavoriteFileInfoDatabaseEntity> = FavoriteFileDeletionAdapter(__db)

    /**
     * Backs insert with UPDATE OR ABORT keyed on path, so a constraint clash throws and the
     * surrounding transaction rolls back.
     */
    private val __updateAdapterOfFavoriteFileInfoDatabaseEntity: EntityDeletionOrUpdateAdapter<FavoriteFileInfoDatabaseEntity> = FavoriteFileUpdateAdapter(__db)

    /**
     * Backs insertAll with UPDATE OR REPLACE keyed on path. If the new values clash with another
     * row's unique value, that other row is deleted instead of the update failing.
     */
    private val __replaceAdapterOfFavoriteFileInfoDatabaseEntity: EntityDeletionOrUpdateAdapter<FavoriteFileInfoDatabaseEntity> = FavoriteFileReplaceAdapter(__db)

    private val __preparedStmtOfDeleteByUserId: SharedSQLiteStatement = DeleteByUserIdStatement(__db)

    /**
     * Compiled once and reused by deleteAll. acquire and release must come in pairs so the shared
     * compiled statement is free for the next call.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM favorites"
        }

    /**
     * Removes the favorites of every user in one transaction. The affected row count from
     * executeUpdateDelete is dropped, so callers cannot tell how many rows went.
     */
    override fun deleteAll() {
        // Room throws here when this blocking method is called from within a suspending
        // transaction.
        __db.assertNotSuspendingTransaction()
        // The statement is acquired before the transaction opens and released in the outer
        // finally. It therefore goes back to the shared slot even when beginTransaction or the
        // delete throws.
        val _stmt = __preparedStmtOfDeleteAll.acquire()
        try {
            // If the delete throws, setTransactionSuccessful is skipped and the transaction rolls
            // back.
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // This only marks the transaction as successful; the commit itself happens in
                // endTransaction.
                __db.setTransactionSuccessful()
            } finally {
                // Runs on every path: it commits when the transaction was marked successful and
                // rolls back otherwise.
                __db.endTransaction()
            }
        } finally {
            // Released only after the transaction has ended, so the statement is never handed on
            // while its delete may still be rolled back.
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    /**
     * Takes a list but writes through the replace adapter, UPDATE OR REPLACE ... WHERE path = ?,
     * running one statement per element inside one transaction. Each element rewrites all columns
     * of the row with the same path, and an element whose path has no row changes nothing.
     */
    override fun insertAll(file: List<FavoriteFileInfoDatabaseEntity>) {
        // Room throws here when this method is called from within a suspending transaction.
        // beginTransaction also runs Room's main-thread check, so these writes belong off the main
        // thread unless the database allows main-thread queries.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // handleMultiple binds and runs the update once per element, in list order, and
            // returns the summed affected count, which is not used. An empty list runs no
            // statement but still opens and commits an empty transaction.
            __replaceAdapterOfFavoriteFileInfoDatabaseEntity.handleMultiple(file)
            // Reached only if every element's update finished. A failure on the third of five
            // elements rolls back the first two as well.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Writes one entity through the update adapter, UPDATE OR ABORT matched on path. An existing
     * row with file.path gets all 17 columns overwritten, evmelixId included. With no such row the
     * statement matches nothing and nothing is written.
     */
    override fun insert(file: FavoriteFileInfoDatabaseEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // A constraint violation raised by OR ABORT propagates out of this call. It skips
            // setTransactionSuccessful, so endTransaction rolls the transaction back.
            __updateAdapterOfFavoriteFileInfoDatabaseEntity.handle(file)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Adds one row per vararg element, in argument order, inside one transaction, using INSERT OR
     * REPLACE. When two elements share a unique key value, the later one remains, because REPLACE
     * deletes the row the earlier one wrote.
     */
    override fun insertFavorites(vararg files: FavoriteFileInfoDatabaseEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // insert(Array) reuses one acquired statement for all elements and discards the new
            // row ids. An empty vararg executes nothing.
            __insertionAdapterOfFavoriteFileInfoDatabaseEntity.insert(files)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Deletes by path alone, one statement per element, so a favorite with the same path under a
     * different userId is deleted too. Everything runs in one transaction, so a failure part way
     * through leaves no element deleted.
     */
    override fun deleteFavorites(vararg file: FavoriteFileInfoDatabaseEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // handleMultiple returns the summed count of deleted rows, which is discarded. An
            // element whose path matches no row adds zero and raises no error.
            __deletionAdapterOfFavoriteFileInfoDatabaseEntity.handleMultiple(file)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Finds one favorite by exact path and owner. Maybe.fromCallable does no scheduling, so the
     * SQL runs at each subscription on the subscribing thread. A row makes the Maybe emit success,
     * and no row makes it complete empty.
     */
    override fun findFavorite(path: String, userId: String): Maybe<FavoriteFileInfoDatabaseEntity> {
        // Both conditions must hold. A path "/docs/a.txt" saved under userId "u1" is not found
        // when looked up with "u2".
        val _sql: String = "select * from favorites where path=? and userId=?"
        // Takes a pooled query sized for two arguments. The binding below happens now, once, so
        // every later subscription reuses these same values.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex = 1
        // Slots are 1-based and follow placeholder order: 1 is path and 2 is userId.
        _statement.bindString(_argIndex, path)
        _argIndex = 2
        _statement.bindString(_argIndex, userId)
        // The anonymous Callable holds _statement. Its finalize method, not call(), returns the
        // query to the pool, so call() can run again on resubscription.
        return Maybe.fromCallable(object : Callable<FavoriteFileInfoDatabaseEntity?> {
            override fun call(): FavoriteFileInfoDatabaseEntity? {
                // Runs the bound query with no cancellation signal. The resulting cursor must be
                // closed by the finally below, whatever goes wrong while it is read.
                val _cursor: Cursor = dbQuery(__db, _statement, false, null)
                try {
                    // Column positions are looked up by name once per call, before the cursor
                    // moves. An absent column throws IllegalArgumentException, so a table lacking
                    // any of these 17 columns fails here rather than reading the wrong data.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "evmelixId")
                    val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
                    val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
                    val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
                    val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
                    val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
                    val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
                    val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
                    val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                    val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
                    // The table's image_width and image_height columns feed the nested
                    // ImageInfoDatabaseEntity that is rebuilt below.
                    val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
                    val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
                    val _result: FavoriteFileInfoDatabaseEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpPath: String
                        // path, like mHash and userId below, is read without an isNull check, so
                        // this mapping relies on those three columns always holding a value.
                        _tmpPath = _cursor.getString(_cursorIndexOfPath)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpIsDirectory: Boolean
                        val _tmp: Int
                        // Booleans are stored as integers: 0 maps to false and any other value to
                        // true, so a stored 2 still reads as true.
                        _tmp = _cursor.getInt(_cursorIndexOfIsDirectory)
                        _tmpIsDirectory = _tmp != 0
                        val _tmpLastModified: Long
                        // The three long columns are copied as stored. Android's SQLite cursor
                        // returns 0 from getLong for a NULL.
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
                        val _tmpDecodedName: String?
                        if (_cursor.isNull(_cursorIndexOfDecodedName)) {
                            _tmpDecodedName = null
                        } else {
                            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
                        }
                        val _tmpNameCollationKey: ByteArray?
                        if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
                            _tmpNameCollationKey = null
                        } else {
                            // The collation key is a blob and is copied out as a ByteArray; NULL
                            // stays null.
                            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
                        }
                        val _tmpMHash: String
                        _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
                        val _tmpUserId: String
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                        val _tmpParentEntityId: String?
                        if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
                            _tmpParentEntityId = null
                        } else {
                            _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
                        }
                        val _tmpImageInfo: ImageInfoDatabaseEntity?
                        val _tmp_4: Int?
                        if (_cursor.isNull(_cursorIndexOfWidth)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfWidth)
                        }
                        val _tmp_5: Int?
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfHeight)
                        }
                        // ImageInfo exists when either side is set, and the missing side defaults
                        // to 0. For example, width 640 with height NULL gives
                        // ImageInfoDatabaseEntity(640, 0), and both NULL gives imageInfo null.
                        if (_tmp_4 != null || _tmp_5 != null) {
                            val _tmpWidth: Int
                            if (_tmp_4 == null) {
                                _tmpWidth = 0
                            } else {
                                _tmpWidth = _tmp_4
                            }
                            val _tmpHeight: Int
                            if (_tmp_5 == null) {
                                _tmpHeight = 0
                            } else {
                                _tmpHeight = _tmp_5
                            }
                            _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
                        } else {
                            _tmpImageInfo = null
                        }
                        // The constructor order differs from the column order: imageInfo is passed
                        // 11th, ahead of decodedName. Any change to the entity's constructor has
                        // to be matched in every call like this one.
                        _result = FavoriteFileInfoDatabaseEntity(_tmpId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpIsReadOnly,_tmpIsWritable,_tmpIsTeamfolder,_tmpImageInfo,_tmpDecodedName,_tmpNameCollationKey,_tmpMHash,_tmpUserId,_tmpParentEntityId)
                    } else {
                        // call() then returns null, which Maybe.fromCallable turns into completion
                        // without a value rather than an error.
                        _result = null
                    }
                    return _result
                } finally {
                    // Closed on every path, including a throw from getColumnIndexOrThrow, so the
                    // cursor's window is freed.
                    _cursor.close()
                }
            }

            // Runs only once the Callable is garbage-collected and hands the pooled query back.
            // Until then, each resubscription reruns the same bound statement.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns every favorite of one user as a list. RxRoom.createSingle runs call() at
     * subscription, and since call() never returns null here, no matching rows yields an empty
     * list instead of an error.
     */
    override fun findFavoritesByAccount(userId: String): Single<List<FavoriteFileInfoDatabaseEntity>> {
        val _sql: String = "select * from favorites where userId=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        // The only placeholder is userId, at slot 1.
        _statement.bindString(_argIndex, userId)
        return RxRoom.createSingle(object : Callable<List<FavoriteFileInfoDatabaseEntity>> {
            override fun call(): List<FavoriteFileInfoDatabaseEntity> {
                // Same cursor lifecycle as findFavorite: positions first, then the row loop, then
                // close in finally.
                val _cursor: Cursor = dbQuery(__db, _statement, false, null)
                try {
                    // The positions are resolved once per call, not once per row; every row in the
                    // loop below is read by these same indexes.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "evmelixId")
                    val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
                    val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
                    val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
                    val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
                    val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
                    val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
                    val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
                    val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                    val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
                    val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
                    val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
                    // Pre-sized from getCount, the number of rows the query produced, so the list
                    // does not grow while it fills.
                    val _result: MutableList<FavoriteFileInfoDatabaseEntity> = ArrayList<FavoriteFileInfoDatabaseEntity>(_cursor.getCount())
                    // moveToNext starts before the first row, so the loop visits each row once in
                    // cursor order. An empty cursor leaves the list empty.
                    while (_cursor.moveToNext()) {
                        val _item: FavoriteFileInfoDatabaseEntity
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpPath: String
                        _tmpPath = _cursor.getString(_cursorIndexOfPath)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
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
                        val _tmpDecodedName: String?
                        if (_cursor.isNull(_cursorIndexOfDecodedName)) {
                            _tmpDecodedName = null
                        } else {
                            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
                        }
                        val _tmpNameCollationKey: ByteArray?
                        if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
                            _tmpNameCollationKey = null
                        } else {
                            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
                        }
                        val _tmpMHash: String
                        _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
                        val _tmpUserId: String
                        // userId comes back from the row itself. Because of the WHERE clause it
                        // always equals the bound argument.
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                        val _tmpParentEntityId: String?
                        if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
                            _tmpParentEntityId = null
                        } else {
                            _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
                        }
                        val _tmpImageInfo: ImageInfoDatabaseEntity?
                        val _tmp_4: Int?
                        if (_cursor.isNull(_cursorIndexOfWidth)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfWidth)
                        }
                        val _tmp_5: Int?
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfHeight)
                        }
                        if (_tmp_4 != null || _tmp_5 != null) {
                            val _tmpWidth: Int
                            if (_tmp_4 == null) {
                                _tmpWidth = 0
                            } else {
                                _tmpWidth = _tmp_4
                            }
                            val _tmpHeight: Int
                            if (_tmp_5 == null) {
                                _tmpHeight = 0
                            } else {
                                _tmpHeight = _tmp_5
                            }
                            _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
                        } else {
                            _tmpImageInfo = null
                        }
                        // Built per row with the same field mapping and argument order as
                        // findFavorite.
                        _item = FavoriteFileInfoDatabaseEntity(_tmpId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpIsReadOnly,_tmpIsWritable,_tmpIsTeamfolder,_tmpImageInfo,_tmpDecodedName,_tmpNameCollationKey,_tmpMHash,_tmpUserId,_tmpParentEntityId)
                        _result.add(_item)
                    }
                    // A new list is built on each call, so every subscriber receives its own
                    // instance.
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Same finalize-time release as findFavorite. The query outlives call(), so
            // resubscribing to the Single reruns it with the same bound userId.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Finds a favorite of userId that matches either by path or by evmelixId, and returns at most
     * the first matching row. For example, with path "/x" and id "42", a row of that user with
     * path "/y" and evmelixId "42" is returned.
     */
    override fun findFavoriteByAccount(path: String, id: String, userId: String): Maybe<FavoriteFileInfoDatabaseEntity> {
        // The parentheses matter. Without them, AND binds tighter than OR and a evmelixId match
        // from any user would be returned.
        val _sql: String = "select * from favorites where (path=? or evmelixId=?) and userId=?"
        // Three slots, bound in order: path, id, then userId.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex = 1
        _statement.bindString(_argIndex, path)
        _argIndex = 2
        // id is bound as text and compared with evmelixId.
        _statement.bindString(_argIndex, id)
        _argIndex = 3
        _statement.bindString(_argIndex, userId)
        // Also uses Maybe.fromCallable, so no rows completes the Maybe empty and the query runs on
        // the subscribing thread.
        return Maybe.fromCallable(object : Callable<FavoriteFileInfoDatabaseEntity?> {
            override fun call(): FavoriteFileInfoDatabaseEntity? {
                val _cursor: Cursor = dbQuery(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "evmelixId")
                    val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
                    val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
                    val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
                    val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
                    val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
                    val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
                    val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
                    val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                    val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
                    val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
                    val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
                    val _result: FavoriteFileInfoDatabaseEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpPath: String
                        _tmpPath = _cursor.getString(_cursorIndexOfPath)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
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
                        val _tmpDecodedName: String?
                        if (_cursor.isNull(_cursorIndexOfDecodedName)) {
                            _tmpDecodedName = null
                        } else {
                            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
                        }
                        val _tmpNameCollationKey: ByteArray?
                        if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
                            _tmpNameCollationKey = null
                        } else {
                            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
                        }
                        val _tmpMHash: String
                        _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
                        val _tmpUserId: String
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                        val _tmpParentEntityId: String?
                        if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
                            _tmpParentEntityId = null
                        } else {
                            _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
                        }
                        val _tmpImageInfo: ImageInfoDatabaseEntity?
                        val _tmp_4: Int?
                        if (_cursor.isNull(_cursorIndexOfWidth)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfWidth)
                        }
                        val _tmp_5: Int?
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfHeight)
                        }
                        if (_tmp_4 != null || _tmp_5 != null) {
                            val _tmpWidth: Int
                            if (_tmp_4 == null) {
                                _tmpWidth = 0
                            } else {
                                _tmpWidth = _tmp_4
                            }
                            val _tmpHeight: Int
                            if (_tmp_5 == null) {
                                _tmpHeight = 0
                            } else {
                                _tmpHeight = _tmp_5
                            }
                            _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
                        } else {
                            _tmpImageInfo = null
                        }
                        // The returned entity's userId always equals the argument, because the AND
                        // with userId applies to both branches of the OR.
                        _result = FavoriteFileInfoDatabaseEntity(_tmpId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpIsReadOnly,_tmpIsWritable,_tmpIsTeamfolder,_tmpImageInfo,_tmpDecodedName,_tmpNameCollationKey,_tmpMHash,_tmpUserId,_tmpParentEntityId)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The pooled query is held until the Maybe and its Callable are unreachable, then
            // released here.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits a list, not a count: every favorite of userId matching path or evmelixId, using the
     * same filter as findFavoriteByAccount but keeping all matching rows.
     */
    override fun observeFavoriteCount(path: String, pid: String, userId: String): Observable<List<FavoriteFileInfoDatabaseEntity>> {
        // Same SQL text and grouping as findFavoriteByAccount.
        val _sql: String = "select * from favorites where (path=? or evmelixId=?) and userId=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex = 1
        // Slots are path, pid matched against evmelixId, then userId.
        _statement.bindString(_argIndex, path)
        _argIndex = 2
        _statement.bindString(_argIndex, pid)
        _argIndex = 3
        _statement.bindString(_argIndex, userId)
        // createObservable watches the favorites table and reruns call() on the database's query
        // executor after each change committed to that table. Each rerun emits a fresh list, even
        // when it equals the previous one or is empty. The false argument means the read is not
        // wrapped in a transaction.
        return RxRoom.createObservable(__db, false, arrayOf<String>("favorites"), object : Callable<List<FavoriteFileInfoDatabaseEntity>> {
            override fun call(): List<FavoriteFileInfoDatabaseEntity> {
                val _cursor: Cursor = dbQuery(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "evmelixId")
                    val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
                    val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
                    val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
                    val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
                    val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
                    val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
                    val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
                    val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                    val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
                    val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
                    val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
                    // Rebuilt on every rerun, so a subscriber that keeps an earlier emission is
                    // not affected by later ones.
                    val _result: MutableList<FavoriteFileInfoDatabaseEntity> = ArrayList<FavoriteFileInfoDatabaseEntity>(_cursor.getCount())
                    // Every matching row is kept, so a path match and an id match that are
                    // separate rows both appear, in cursor order.
                    while (_cursor.moveToNext()) {
                        val _item: FavoriteFileInfoDatabaseEntity
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpPath: String
                        _tmpPath = _cursor.getString(_cursorIndexOfPath)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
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
                        val _tmpDecodedName: String?
                        if (_cursor.isNull(_cursorIndexOfDecodedName)) {
                            _tmpDecodedName = null
                        } else {
                            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
                        }
                        val _tmpNameCollationKey: ByteArray?
                        if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
                            _tmpNameCollationKey = null
                        } else {
                            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
                        }
                        val _tmpMHash: String
                        _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
                        val _tmpUserId: String
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                        val _tmpParentEntityId: String?
                        if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
                            _tmpParentEntityId = null
                        } else {
                            _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
                        }
                        val _tmpImageInfo: ImageInfoDatabaseEntity?
                        val _tmp_4: Int?
                        if (_cursor.isNull(_cursorIndexOfWidth)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfWidth)
                        }
                        val _tmp_5: Int?
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfHeight)
                        }
                        if (_tmp_4 != null || _tmp_5 != null) {
                            val _tmpWidth: Int
                            if (_tmp_4 == null) {
                                _tmpWidth = 0
                            } else {
                                _tmpWidth = _tmp_4
                            }
                            val _tmpHeight: Int
                            if (_tmp_5 == null) {
                                _tmpHeight = 0
                            } else {
                                _tmpHeight = _tmp_5
                            }
                            _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
                        } else {
                            _tmpImageInfo = null
                        }
                        _item = FavoriteFileInfoDatabaseEntity(_tmpId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpIsReadOnly,_tmpIsWritable,_tmpIsTeamfolder,_tmpImageInfo,_tmpDecodedName,_tmpNameCollationKey,_tmpMHash,_tmpUserId,_tmpParentEntityId)
                        // Each item is mapped with findFavorite's rules, image-info defaulting
                        // included.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The release waits for finalization because every invalidation rerun reuses this
            // bound query. Releasing it after the first call() would let the pool rebind it under
            // the live observable.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Live list of the user's favorites at exactly one path. It is re-emitted on every change to
     * the favorites table, including changes to other users' rows, because invalidation works per
     * table.
     */
    override fun observeFavorites(path: String, userId: String): Observable<List<FavoriteFileInfoDatabaseEntity>> {
        // Same filter as findFavorite, but all matching rows are kept rather than only the first.
        val _sql: String = "select * from favorites where path=? and userId=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex = 1
        _statement.bindString(_argIndex, path)
        _argIndex = 2
        _statement.bindString(_argIndex, userId)
        // The single entry in the table array is what ties reruns to writes on favorites. Writes
        // to other tables do not trigger a new emission.
        return RxRoom.createObservable(__db, false, arrayOf<String>("favorites"), object : Callable<List<FavoriteFileInfoDatabaseEntity>> {
            override fun call(): List<FavoriteFileInfoDatabaseEntity> {
                val _cursor: Cursor = dbQuery(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "evmelixId")
                    val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
                    val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
                    val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
                    val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
                    val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
                    val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
                    val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
                    val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                    val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
                    val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
                    val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
                    // Usually holds zero or one item. It holds more only when several rows of the
                    // user share the same path.
                    val _result: MutableList<FavoriteFileInfoDatabaseEntity> = ArrayList<FavoriteFileInfoDatabaseEntity>(_cursor.getCount())
                    // Same row loop as findFavoritesByAccount.
                    while (_cursor.moveToNext()) {
                        val _item: FavoriteFileInfoDatabaseEntity
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpPath: String
                        _tmpPath = _cursor.getString(_cursorIndexOfPath)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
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
                        val _tmpDecodedName: String?
                        if (_cursor.isNull(_cursorIndexOfDecodedName)) {
                            _tmpDecodedName = null
                        } else {
                            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
                        }
                        val _tmpNameCollationKey: ByteArray?
                        if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
                            _tmpNameCollationKey = null
                        } else {
                            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
                        }
                        val _tmpMHash: String
                        _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
                        val _tmpUserId: String
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                        val _tmpParentEntityId: String?
                        if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
                            _tmpParentEntityId = null
                        } else {
                            _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
                        }
                        val _tmpImageInfo: ImageInfoDatabaseEntity?
                        val _tmp_4: Int?
                        if (_cursor.isNull(_cursorIndexOfWidth)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfWidth)
                        }
                        val _tmp_5: Int?
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfHeight)
                        }
                        if (_tmp_4 != null || _tmp_5 != null) {
                            val _tmpWidth: Int
                            if (_tmp_4 == null) {
                                _tmpWidth = 0
                            } else {
                                _tmpWidth = _tmp_4
                            }
                            val _tmpHeight: Int
                            if (_tmp_5 == null) {
                                _tmpHeight = 0
                            } else {
                                _tmpHeight = _tmp_5
                            }
                            _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
                        } else {
                            _tmpImageInfo = null
                        }
                        // Same constructor order as the other mappings, with imageInfo 11th.
                        _item = FavoriteFileInfoDatabaseEntity(_tmpId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpIsReadOnly,_tmpIsWritable,_tmpIsTeamfolder,_tmpImageInfo,_tmpDecodedName,_tmpNameCollationKey,_tmpMHash,_tmpUserId,_tmpParentEntityId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Released only once the observable's Callable is collected, as in
            // observeFavoriteCount.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Fetches the user's favorites whose path equals any of paths. The SQL is built on every call
     * because the number of placeholders follows paths.size.
     */
    override fun findFavoritesIn(userId: String, vararg paths: String): Single<List<FavoriteFileInfoDatabaseEntity>> {
        // Room's helper returns an empty builder that the SQL text is assembled in.
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("select * from favorites where path in(")
        val _inputSize: Int = paths.size
        // appendPlaceholders writes paths.size question marks separated by commas. With three
        // paths the SQL becomes "select * from favorites where path in(?,?,?) and userId=?". With
        // no paths the list is "in()", which SQLite accepts and which matches no row, so the
        // Single emits an empty list.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") and userId=")
        _stringBuilder.append("?")
        val _sql: String = _stringBuilder.toString()
        // One slot per path plus one for userId, so three paths give 4.
        val _argCount: Int = 1 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Paths fill slots 1 to size in vararg order. A duplicate path binds the same value twice
        // but does not duplicate result rows, since IN matches each row once.
        for (_item: String in paths) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // userId always takes the last slot, size + 1; with three paths that is slot 4.
        _argIndex = 1 + _inputSize
        _statement.bindString(_argIndex, userId)
        // createSingle runs the query at subscription; the list is never null, so an empty match
        // emits an empty list.
        return RxRoom.createSingle(object : Callable<List<FavoriteFileInfoDatabaseEntity>> {
            override fun call(): List<FavoriteFileInfoDatabaseEntity> {
                val _cursor: Cursor = dbQuery(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "evmelixId")
                    val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
                    val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
                    val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
                    val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
                    val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
                    val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
                    val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
                    val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                    val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
                    val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
                    val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
                    // Row order follows the cursor, not the order of paths; no ORDER BY is
                    // applied.
                    val _result: MutableList<FavoriteFileInfoDatabaseEntity> = ArrayList<FavoriteFileInfoDatabaseEntity>(_cursor.getCount())
                    // Same row loop and mapping as findFavoritesByAccount.
                    while (_cursor.moveToNext()) {
                        val _item_1: FavoriteFileInfoDatabaseEntity
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpPath: String
                        _tmpPath = _cursor.getString(_cursorIndexOfPath)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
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
                        val _tmpDecodedName: String?
                        if (_cursor.isNull(_cursorIndexOfDecodedName)) {
                            _tmpDecodedName = null
                        } else {
                            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
                        }
                        val _tmpNameCollationKey: ByteArray?
                        if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
                            _tmpNameCollationKey = null
                        } else {
                            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
                        }
                        val _tmpMHash: String
                        _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
                        val _tmpUserId: String
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                        val _tmpParentEntityId: String?
                        if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
                            _tmpParentEntityId = null
                        } else {
                            _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
                        }
                        val _tmpImageInfo: ImageInfoDatabaseEntity?
                        val _tmp_4: Int?
                        if (_cursor.isNull(_cursorIndexOfWidth)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfWidth)
                        }
                        val _tmp_5: Int?
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfHeight)
                        }
                        if (_tmp_4 != null || _tmp_5 != null) {
                            val _tmpWidth: Int
                            if (_tmp_4 == null) {
                                _tmpWidth = 0
                            } else {
                                _tmpWidth = _tmp_4
                            }
                            val _tmpHeight: Int
                            if (_tmp_5 == null) {
                                _tmpHeight = 0
                            } else {
                                _tmpHeight = _tmp_5
                            }
                            _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
                        } else {
                            _tmpImageInfo = null
                        }
                        // Each row's path is one of the bound paths and its userId equals the
                        // bound userId.
                        _item_1 = FavoriteFileInfoDatabaseEntity(_tmpId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpIsReadOnly,_tmpIsWritable,_tmpIsTeamfolder,_tmpImageInfo,_tmpDecodedName,_tmpNameCollationKey,_tmpMHash,_tmpUserId,_tmpParentEntityId)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The pooled query, sized for this call's argument count, returns to the pool when the
            // Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Lists the user's favorites directly inside parentPath, one level deep, by matching the text
     * of path rather than parentEntityId.
     */
    override fun findFavoritesInFolder(parentPath: String, userId: String): Single<List<FavoriteFileInfoDatabaseEntity>> {
        // In SQLite, || binds tighter than LIKE, so each pattern is the bound value with '/%' or
        // '/%/%' appended. For parentPath "/a", the row "/a/x" is kept, "/a/x/y" is dropped
        // because it also matches "/a/%/%", and "/a" itself is dropped because it lacks the slash.
        // SQLite's default LIKE ignores ASCII case, so "/A/x" also matches.
        val _sql: String = "select * from favorites where (path like ? || '/%' and path not like ? || '/%/%') and userId=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex = 1
        // The same parentPath fills both pattern slots, 1 and 2.
        _statement.bindString(_argIndex, parentPath)
        _argIndex = 2
        _statement.bindString(_argIndex, parentPath)
        _argIndex = 3
        // userId is slot 3 and applies to the whole parenthesized path test.
        _statement.bindString(_argIndex, userId)
        // Runs at subscription; no child rows emits an empty list.
        return RxRoom.createSingle(object : Callable<List<FavoriteFileInfoDatabaseEntity>> {
            override fun call(): List<FavoriteFileInfoDatabaseEntity> {
                val _cursor: Cursor = dbQuery(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "evmelixId")
                    val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
                    val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
                    val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
                    val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
                    val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
                    val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
                    val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
                    val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                    val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
                    val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
                    val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
                    // Pre-sized from the cursor's row count like the other list readers.
                    val _result: MutableList<FavoriteFileInfoDatabaseEntity> = ArrayList<FavoriteFileInfoDatabaseEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: FavoriteFileInfoDatabaseEntity
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpPath: String
                        _tmpPath = _cursor.getString(_cursorIndexOfPath)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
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
                        val _tmpDecodedName: String?
                        if (_cursor.isNull(_cursorIndexOfDecodedName)) {
                            _tmpDecodedName = null
                        } else {
                            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
                        }
                        val _tmpNameCollationKey: ByteArray?
                        if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
                            _tmpNameCollationKey = null
                        } else {
                            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
                        }
                        val _tmpMHash: String
                        _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
                        val _tmpUserId: String
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                        val _tmpParentEntityId: String?
                        if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
                            _tmpParentEntityId = null
                        } else {
                            _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
                        }
                        val _tmpImageInfo: ImageInfoDatabaseEntity?
                        val _tmp_4: Int?
                        if (_cursor.isNull(_cursorIndexOfWidth)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfWidth)
                        }
                        val _tmp_5: Int?
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfHeight)
                        }
                        if (_tmp_4 != null || _tmp_5 != null) {
                            val _tmpWidth: Int
                            if (_tmp_4 == null) {
                                _tmpWidth = 0
                            } else {
                                _tmpWidth = _tmp_4
                            }
                            val _tmpHeight: Int
                            if (_tmp_5 == null) {
                                _tmpHeight = 0
                            } else {
                                _tmpHeight = _tmp_5
                            }
                            _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
                        } else {
                            _tmpImageInfo = null
                        }
                        // Same field mapping and constructor order as findFavorite.
                        _item = FavoriteFileInfoDatabaseEntity(_tmpId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpIsReadOnly,_tmpIsWritable,_tmpIsTeamfolder,_tmpImageInfo,_tmpDecodedName,_tmpNameCollationKey,_tmpMHash,_tmpUserId,_tmpParentEntityId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Returns the pooled query once the Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Widens findFavoritesInFolder: a row counts as a child either by the path pattern or by
     * parentEntityId equal to parentPid, and in both cases it must belong to userId.
     */
    override fun findFavoriteInFolder(parentPath: String, parentPid: String, userId: String): Single<List<FavoriteFileInfoDatabaseEntity>> {
        // The outer parentheses group the path test with the parentEntityId test before AND
        // applies userId. A row whose parentEntityId is NULL can still qualify through the path
        // test, and a row with a deeper path can qualify through parentEntityId.
        val _sql: String = "select * from favorites where ((path like ? || '/%' and path not like ? || '/%/%') or parentEntityId=?) and userId=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex = 1
        // parentPath fills slots 1 and 2, the two LIKE patterns.
        _statement.bindString(_argIndex, parentPath)
        _argIndex = 2
        _statement.bindString(_argIndex, parentPath)
        _argIndex = 3
        // parentPid goes to slot 3 and is compared with parentEntityId.
        _statement.bindString(_argIndex, parentPid)
        _argIndex = 4
        // userId is slot 4, the last placeholder.
        _statement.bindString(_argIndex, userId)
        return RxRoom.createSingle(object : Callable<List<FavoriteFileInfoDatabaseEntity>> {
            override fun call(): List<FavoriteFileInfoDatabaseEntity> {
                val _cursor: Cursor = dbQuery(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "evmelixId")
                    val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfIsDirectory: Int = getColumnIndexOrThrow(_cursor, "isDirectory")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, "creationTime")
                    val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(_cursor, "contentLength")
                    val _cursorIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_cursor, "isReadOnly")
                    val _cursorIndexOfIsWritable: Int = getColumnIndexOrThrow(_cursor, "isWritable")
                    val _cursorIndexOfIsTeamfolder: Int = getColumnIndexOrThrow(_cursor, "isTeamfolder")
                    val _cursorIndexOfDecodedName: Int = getColumnIndexOrThrow(_cursor, "decodedName")
                    val _cursorIndexOfNameCollationKey: Int = getColumnIndexOrThrow(_cursor, "nameCollationKey")
                    val _cursorIndexOfMHash: Int = getColumnIndexOrThrow(_cursor, "mHash")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                    val _cursorIndexOfParentEntityId: Int = getColumnIndexOrThrow(_cursor, "parentEntityId")
                    val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "image_width")
                    val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "image_height")
                    // A row matching both the path test and parentEntityId still appears once,
                    // since the WHERE clause is evaluated per row.
                    val _result: MutableList<FavoriteFileInfoDatabaseEntity> = ArrayList<FavoriteFileInfoDatabaseEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: FavoriteFileInfoDatabaseEntity
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpPath: String
                        _tmpPath = _cursor.getString(_cursorIndexOfPath)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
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
                        val _tmpDecodedName: String?
                        if (_cursor.isNull(_cursorIndexOfDecodedName)) {
                            _tmpDecodedName = null
                        } else {
                            _tmpDecodedName = _cursor.getString(_cursorIndexOfDecodedName)
                        }
                        val _tmpNameCollationKey: ByteArray?
                        if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
                            _tmpNameCollationKey = null
                        } else {
                            _tmpNameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey)
                        }
                        val _tmpMHash: String
                        _tmpMHash = _cursor.getString(_cursorIndexOfMHash)
                        val _tmpUserId: String
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                        val _tmpParentEntityId: String?
                        if (_cursor.isNull(_cursorIndexOfParentEntityId)) {
                            _tmpParentEntityId = null
                        } else {
                            _tmpParentEntityId = _cursor.getString(_cursorIndexOfParentEntityId)
                        }
                        val _tmpImageInfo: ImageInfoDatabaseEntity?
                        val _tmp_4: Int?
                        if (_cursor.isNull(_cursorIndexOfWidth)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfWidth)
                        }
                        val _tmp_5: Int?
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfHeight)
                        }
                        if (_tmp_4 != null || _tmp_5 != null) {
                            val _tmpWidth: Int
                            if (_tmp_4 == null) {
                                _tmpWidth = 0
                            } else {
                                _tmpWidth = _tmp_4
                            }
                            val _tmpHeight: Int
                            if (_tmp_5 == null) {
                                _tmpHeight = 0
                            } else {
                                _tmpHeight = _tmp_5
                            }
                            _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
                        } else {
                            _tmpImageInfo = null
                        }
                        // Mapped with the same rules and constructor order as the other readers.
                        _item = FavoriteFileInfoDatabaseEntity(_tmpId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpIsReadOnly,_tmpIsWritable,_tmpIsTeamfolder,_tmpImageInfo,_tmpDecodedName,_tmpNameCollationKey,_tmpMHash,_tmpUserId,_tmpParentEntityId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Returns the pooled four-argument query once the Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Wraps a query built by the caller in FavoriteFilesLiveData, a LimitOffsetPagingSource that
     * pages it with LIMIT and OFFSET and invalidates when favorites changes. The DAO is passed in
     * so each page's rows can be mapped by readEntity through readEntityOf.
     */
    override fun runQuery(query: SupportSQLiteQuery): PagingSource<Int, FavoriteFileInfoDatabaseEntity> {
        return FavoriteFilesLiveData(query,this,__db, arrayOf<String>("favorites"))
    }

    companion object {
        /**
         * Room's hook for listing the type converters this DAO needs; the list is empty because
         * every column maps to a plain type.
         */
        fun getRequiredConverters(): List<Class<*>> = emptyList()

        /**
         * Lets FavoriteFilesLiveData, which is outside this class, reach the private readEntity;
         * it adds no behavior of its own.
         */
        internal fun readEntityOf(dao: FavoriteFileDaoImpl, cursor: Cursor): FavoriteFileInfoDatabaseEntity =
            dao.readEntity(cursor)
    }

    // Columns may be absent from a raw query result, so missing ones fall back to defaults or fail if NON-NULL.
    private fun readEntity(cursor: Cursor): FavoriteFileInfoDatabaseEntity {
            // getColumnIndex returns -1 for an absent column instead of throwing, and every field
            // below branches on that value.
            val _cursorIndexOfId: Int = getColumnIndex(cursor, "evmelixId")
            val _cursorIndexOfPath: Int = getColumnIndex(cursor, "path")
            val _cursorIndexOfName: Int = getColumnIndex(cursor, "name")
            val _cursorIndexOfIsDirectory: Int = getColumnIndex(cursor, "isDirectory")
            val _cursorIndexOfLastModified: Int = getColumnIndex(cursor, "lastModified")
            val _cursorIndexOfCreationTime: Int = getColumnIndex(cursor, "creationTime")
            val _cursorIndexOfContentLength: Int = getColumnIndex(cursor, "contentLength")
            val _cursorIndexOfIsReadOnly: Int = getColumnIndex(cursor, "isReadOnly")
            val _cursorIndexOfIsWritable: Int = getColumnIndex(cursor, "isWritable")
            val _cursorIndexOfIsTeamfolder: Int = getColumnIndex(cursor, "isTeamfolder")
            val _cursorIndexOfDecodedName: Int = getColumnIndex(cursor, "decodedName")
            val _cursorIndexOfNameCollationKey: Int = getColumnIndex(cursor, "nameCollationKey")
            val _cursorIndexOfMHash: Int = getColumnIndex(cursor, "mHash")
            val _cursorIndexOfUserId: Int = getColumnIndex(cursor, "userId")
            val _cursorIndexOfParentEntityId: Int = getColumnIndex(cursor, "parentEntityId")
            val _cursorIndexOfWidth: Int = getColumnIndex(cursor, "image_width")
            val _cursorIndexOfHeight: Int = getColumnIndex(cursor, "image_height")
            val _tmpId: String?
            if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
            } else {
                _tmpId = cursor.getString(_cursorIndexOfId)
            }
            val _tmpPath: String
            // path has no default. An absent column makes error() throw IllegalStateException,
            // which propagates out of the convertRows loop in FavoriteFilesLiveData.
            if (_cursorIndexOfPath == -1) {
                error("Missing value for a NON-NULL column 'path', found NULL value instead.")
            } else {
                _tmpPath = cursor.getString(_cursorIndexOfPath)
            }
            val _tmpName: String?
            if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
            } else {
                _tmpName = cursor.getString(_cursorIndexOfName)
            }
            val _tmpIsDirectory: Boolean
            // Absent flags default to false; present ones follow the 0 or non-0 rule.
            if (_cursorIndexOfIsDirectory == -1) {
                _tmpIsDirectory = false
            } else {
                val _tmp: Int
                _tmp = cursor.getInt(_cursorIndexOfIsDirectory)
                _tmpIsDirectory = _tmp != 0
            }
            val _tmpLastModified: Long
            // Absent timestamps and length default to 0L. For example, the projection "select
            // path, mHash, userId from favorites" yields name null, all flags false, all three
            // longs 0 and imageInfo null.
            if (_cursorIndexOfLastModified == -1) {
                _tmpLastModified = 0L
            } else {
                _tmpLastModified = cursor.getLong(_cursorIndexOfLastModified)
            }
            val _tmpCreationTime: Long
            if (_cursorIndexOfCreationTime == -1) {
                _tmpCreationTime = 0L
            } else {
                _tmpCreationTime = cursor.getLong(_cursorIndexOfCreationTime)
            }
            val _tmpContentLength: Long
            if (_cursorIndexOfContentLength == -1) {
                _tmpContentLength = 0L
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
            val _tmpDecodedName: String?
            if (_cursorIndexOfDecodedName == -1 || cursor.isNull(_cursorIndexOfDecodedName)) {
                _tmpDecodedName = null
            } else {
                _tmpDecodedName = cursor.getString(_cursorIndexOfDecodedName)
            }
            val _tmpNameCollationKey: ByteArray?
            if (_cursorIndexOfNameCollationKey == -1 || cursor.isNull(_cursorIndexOfNameCollationKey)) {
                _tmpNameCollationKey = null
            } else {
                _tmpNameCollationKey = cursor.getBlob(_cursorIndexOfNameCollationKey)
            }
            val _tmpMHash: String
            // mHash and userId, like path, have no default and abort the conversion when absent.
            if (_cursorIndexOfMHash == -1) {
                error("Missing value for a NON-NULL column 'mHash', found NULL value instead.")
            } else {
                _tmpMHash = cursor.getString(_cursorIndexOfMHash)
            }
            val _tmpUserId: String
            if (_cursorIndexOfUserId == -1) {
                error("Missing value for a NON-NULL column 'userId', found NULL value instead.")
            } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId)
            }
            val _tmpParentEntityId: String?
            if (_cursorIndexOfParentEntityId == -1 || cursor.isNull(_cursorIndexOfParentEntityId)) {
                _tmpParentEntityId = null
            } else {
                _tmpParentEntityId = cursor.getString(_cursorIndexOfParentEntityId)
            }
            val _tmpImageInfo: ImageInfoDatabaseEntity?
            val _tmp_4: Int?
            if (_cursorIndexOfWidth == -1 || cursor.isNull(_cursorIndexOfWidth)) {
                _tmp_4 = null
            } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfWidth)
            }
            val _tmp_5: Int?
            if (_cursorIndexOfHeight == -1 || cursor.isNull(_cursorIndexOfHeight)) {
                _tmp_5 = null
            } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfHeight)
            }
            if (_tmp_4 != null || _tmp_5 != null) {
                val _tmpWidth: Int
                if (_tmp_4 == null) {
                    _tmpWidth = 0
                } else {
                    _tmpWidth = _tmp_4
                }
                val _tmpHeight: Int
                if (_tmp_5 == null) {
                    _tmpHeight = 0
                } else {
                    _tmpHeight = _tmp_5
                }
                _tmpImageInfo = ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight)
            } else {
                _tmpImageInfo = null
            }
            // Same constructor order as the query methods' mapping, with imageInfo passed 11th.
            return FavoriteFileInfoDatabaseEntity(_tmpId,_tmpPath,_tmpName,_tmpIsDirectory,_tmpLastModified,_tmpCreationTime,_tmpContentLength,_tmpIsReadOnly,_tmpIsWritable,_tmpIsTeamfolder,_tmpImageInfo,_tmpDecodedName,_tmpNameCollationKey,_tmpMHash,_tmpUserId,_tmpParentEntityId)
        }
}
