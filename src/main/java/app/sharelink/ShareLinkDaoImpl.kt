/*
 * Reads and writes share-link rows through Room. Writes go through three entity adapters (insert,
 * delete, update) and two shared delete statements, and each write runs inside its own
 * transaction. Reads build a RoomSQLiteQuery and turn the cursor into entities in readList:
 * getAll, getById and getByRemoteIds as Singles, getStatusById as an Observable that re-queries
 * when the table changes, getByFileId as a Maybe, and getChildren and getByIds synchronously.
 * bindAll fills parameters 1 to 20 in the column order shared by the insert and update queries.
 */
package app.sharelink

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.rxjava3.EmptyResultSetException
import androidx.room.rxjava3.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.ShareLink.ShareLinkStatus
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO implementation of [ShareLinkRepository] for the ShareLinkDatabaseEntity table of
 * EvmelixDatabase (schema v14). Status and file type are stored through [ShareLinkStatusConverter]
 * and [ShareLinkFileTypeConverter]; remote ids are the entityId column.
 */
class ShareLinkDaoImpl(private val __db: RoomDatabase) : ShareLinkRepository {

    /**
     * nullif(?, 0) inserts an id of 0 as NULL rather than 0. With OR REPLACE, a row that clashes
     * with an existing key replaces that row instead of failing the insert.
     */
    private val __insertionAdapter: EntityInsertionAdapter<ShareLinkDatabaseEntity> =
        object : EntityInsertionAdapter<ShareLinkDatabaseEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ShareLinkDatabaseEntity` (`id`,`createdTimestamp`,`timeToLive`,`lastModifiedTimestamp`,`downloadMaxCount`,`downloadsCount`,`downloadUri`,`path`,`entityId`,`password`,`status`,`writable`,`fileType`,`pid`,`valid_until`,`readable`,`remaining`,`has_password`,`parentRemoteFileInfoId`,`fileSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Parameter positions follow the column list above, so a new column must go in at the
            // same position here, in the update query and in readList.
            override fun bind(statement: SupportSQLiteStatement, entity: ShareLinkDatabaseEntity) {
                bindAll(statement, entity)
            }
        }

    /**
     * Only the id is bound, so the entity's other fields play no part in choosing which row is
     * deleted.
     */
    private val __deletionAdapter: EntityDeletionOrUpdateAdapter<ShareLinkDatabaseEntity> =
        object : EntityDeletionOrUpdateAdapter<ShareLinkDatabaseEntity>(__db) {
            override fun createQuery(): String = "DELETE FROM `ShareLinkDatabaseEntity` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: ShareLinkDatabaseEntity) {
                statement.bindLong(1, entity.id)
            }
        }

    /**
     * OR ABORT makes a constraint clash throw. The exception skips setTransactionSuccessful in
     * update, so the whole batch is rolled back.
     */
    private val __updateAdapter: EntityDeletionOrUpdateAdapter<ShareLinkDatabaseEntity> =
        object : EntityDeletionOrUpdateAdapter<ShareLinkDatabaseEntity>(__db) {
            override fun createQuery(): String =
                "UPDATE OR ABORT `ShareLinkDatabaseEntity` SET `id` = ?,`createdTimestamp` = ?,`timeToLive` = ?,`lastModifiedTimestamp` = ?,`downloadMaxCount` = ?,`downloadsCount` = ?,`downloadUri` = ?,`path` = ?,`entityId` = ?,`password` = ?,`status` = ?,`writable` = ?,`fileType` = ?,`pid` = ?,`valid_until` = ?,`readable` = ?,`remaining` = ?,`has_password` = ?,`parentRemoteFileInfoId` = ?,`fileSize` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: ShareLinkDatabaseEntity) {
                bindAll(statement, entity)
                // Position 21 is the WHERE id that follows the twenty SET values. Because the same
                // id is also written into the SET, an update never moves a row to another id, and
                // an id with no row changes nothing.
                statement.bindLong(21, entity.id)
            }
        }

    /**
     * A shared statement is compiled once and reused; each acquire must be matched by a release,
     * which deleteById does in its outer finally.
     */
    private val __preparedStmtOfDeleteById: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM ShareLinkDatabaseEntity WHERE id = ?"
        }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM ShareLinkDatabaseEntity"
        }

    /**
     * The query is built when getAll is called, but readList runs only on subscription. An empty
     * table emits an empty list, not an error.
     */
    override fun getAll(): Single<List<ShareLinkDatabaseEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ShareLinkDatabaseEntity", 0)
        return RxRoom.createSingle { readList(_statement) }
    }

    /**
     * All entities go in within one transaction: if any insert throws, endTransaction runs without
     * the success mark and none of them are kept.
     */
    override fun insert(vararg shareLinkEntity: ShareLinkDatabaseEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapter.insert(shareLinkEntity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Since id is the key used for deletes and updates, at most one row is expected. No row makes
     * the Single fail with EmptyResultSetException instead of emitting null.
     */
    override fun getById(id: Long): Single<ShareLinkDatabaseEntity> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ShareLinkDatabaseEntity WHERE id = ?", 1)
        _statement.bindLong(1, id)
        return RxRoom.createSingle {
            readList(_statement).firstOrNull()
                ?: throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
        }
    }

    /**
     * Re-runs the query each time ShareLinkDatabaseEntity is invalidated. Only status is selected,
     * so it is read at column 0. A missing row yields null, which RxRoom's observable drops
     * instead of emitting.
     */
    override fun getStatusById(shareLinkId: Long): Observable<ShareLinkStatus> {
        val _statement = RoomSQLiteQuery.acquire("SELECT status FROM ShareLinkDatabaseEntity WHERE id = ?", 1)
        _statement.bindLong(1, shareLinkId)
        return RxRoom.createObservable(__db, false, arrayOf("ShareLinkDatabaseEntity")) {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                if (_cursor.moveToFirst()) ShareLinkStatusConverter.fromInt(_cursor.getInt(0)) else null
            } finally {
                _cursor.close()
            }
        }
    }

    /**
     * Unlike the RxRoom readers, Maybe.fromCallable runs the query on the thread that subscribes.
     * No row completes the Maybe empty, and when several rows share an entityId only the first is
     * returned.
     */
    override fun getByFileId(fileId: String): Maybe<ShareLinkDatabaseEntity> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ShareLinkDatabaseEntity WHERE entityId = ?", 1)
        _statement.bindString(1, fileId)
        return Maybe.fromCallable { readList(_statement).firstOrNull() }
    }

    /**
     * The statement is bound before the transaction starts and released even if the delete throws.
     * An id with no row deletes nothing and raises no error.
     */
    override fun deleteById(shareLinkId: Long) {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteById.acquire()
        _stmt.bindLong(1, shareLinkId)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteById.release(_stmt)
        }
    }

    /**
     * handleMultiple runs the update statement once per entity, all inside the one transaction.
     */
    override fun update(vararg shareLinkEntity: ShareLinkDatabaseEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __updateAdapter.handleMultiple(shareLinkEntity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Two ids give "entityId IN (?,?)", bound at positions 1 and 2. An empty vararg gives IN (),
     * which SQLite accepts and which matches no row, so the Single emits an empty list.
     */
    override fun getByRemoteIds(vararg remoteIds: String): Single<List<ShareLinkDatabaseEntity>> {
        val _statement = inQuery("SELECT * FROM ShareLinkDatabaseEntity WHERE entityId IN (", remoteIds.asList())
        return RxRoom.createSingle { readList(_statement) }
    }

    /**
     * Each entity is matched only by its id, inside one transaction.
     */
    override fun delete(vararg shareLinkEntity: ShareLinkDatabaseEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapter.handleMultiple(shareLinkEntity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Removes every row, using the same acquire, transaction and release order as deleteById.
     */
    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    /**
     * Runs on the calling thread and binds each parent as text.
     */
    override fun getChildren(parents: List<String>): List<ShareLinkDatabaseEntity> {
        __db.assertNotSuspendingTransaction()
        return readList(inQuery("SELECT * FROM ShareLinkDatabaseEntity WHERE parentRemoteFileInfoId IN (", parents))
    }

    /**
     * Builds the IN list like inQuery but binds longs: ids [5, 9] give "id IN (?,?)" with 5 at
     * position 1 and 9 at position 2.
     */
    override fun getByIds(ids: List<Long>): List<ShareLinkDatabaseEntity> {
        __db.assertNotSuspendingTransaction()
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM ShareLinkDatabaseEntity WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size)
        ids.forEachIndexed { index, id -> _statement.bindLong(index + 1, id) }
        return readList(_statement)
    }

    /**
     * SQLite parameters count from 1, hence index + 1. Three args give prefix + "?,?,?" + ")", and
     * the query is acquired with room for exactly args.size bindings.
     */
    private fun inQuery(prefix: String, args: List<String>): RoomSQLiteQuery {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append(prefix)
        appendPlaceholders(_stringBuilder, args.size)
        _stringBuilder.append(")")
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), args.size)
        args.forEachIndexed { index, arg -> _statement.bindString(index + 1, arg) }
        return _statement
    }

    /**
     * Column indexes are looked up by name, so the query must select every column: a missing one
     * makes getColumnIndexOrThrow throw. The cursor is closed in finally, even when mapping a row
     * fails.
     */
    private fun readList(_statement: RoomSQLiteQuery): List<ShareLinkDatabaseEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Sized to the cursor's row count, so the list does not grow while rows are added.
            val _result = ArrayList<ShareLinkDatabaseEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(
                    ShareLinkDatabaseEntity(
                        id = _cursor.getLong(getColumnIndexOrThrow(_cursor, "id")),
                        createdTimestamp = _cursor.getLong(getColumnIndexOrThrow(_cursor, "createdTimestamp")),
                        timeToLive = _cursor.getLong(getColumnIndexOrThrow(_cursor, "timeToLive")),
                        lastModifiedTimestamp = _cursor.getLong(getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp")),
                        downloadMaxCount = _cursor.getLong(getColumnIndexOrThrow(_cursor, "downloadMaxCount")),
                        downloadsCount = _cursor.getLong(getColumnIndexOrThrow(_cursor, "downloadsCount")),
                        downloadUri = _cursor.getString(getColumnIndexOrThrow(_cursor, "downloadUri")),
                        path = _cursor.getString(getColumnIndexOrThrow(_cursor, "path")),
                        entityId = _cursor.getString(getColumnIndexOrThrow(_cursor, "entityId")),
                        password = _cursor.getString(getColumnIndexOrThrow(_cursor, "password")),
                        status = ShareLinkStatusConverter.fromInt(_cursor.getInt(getColumnIndexOrThrow(_cursor, "status"))),
                        writable = _cursor.getInt(getColumnIndexOrThrow(_cursor, "writable")) != 0,
                        fileType = ShareLinkFileTypeConverter.fromInt(_cursor.getInt(getColumnIndexOrThrow(_cursor, "fileType"))),
                        pid = _cursor.getString(getColumnIndexOrThrow(_cursor, "pid")),
                        valid_until = _cursor.getLong(getColumnIndexOrThrow(_cursor, "valid_until")),
                        readable = _cursor.getInt(getColumnIndexOrThrow(_cursor, "readable")) != 0,
                        remaining = _cursor.getLong(getColumnIndexOrThrow(_cursor, "remaining")),
                        has_password = _cursor.getInt(getColumnIndexOrThrow(_cursor, "has_password")) != 0,
                        parentRemoteFileInfoId = _cursor.getLong(getColumnIndexOrThrow(_cursor, "parentRemoteFileInfoId")),
                        fileSize = _cursor.getLong(getColumnIndexOrThrow(_cursor, "fileSize"))
                    )
                )
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    companion object {
        /**
         * Booleans are stored as 1 or 0 and read back as true for any non-zero value. Status and
         * file type are stored as the ints their converters give, and readList turns them back
         * with fromInt.
         */
        private fun bindAll(statement: SupportSQLiteStatement, entity: ShareLinkDatabaseEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.createdTimestamp)
            statement.bindLong(3, entity.timeToLive)
            statement.bindLong(4, entity.lastModifiedTimestamp)
            statement.bindLong(5, entity.downloadMaxCount)
            statement.bindLong(6, entity.downloadsCount)
            statement.bindString(7, entity.downloadUri)
            statement.bindString(8, entity.path)
            statement.bindString(9, entity.entityId)
            statement.bindString(10, entity.password)
            statement.bindLong(11, ShareLinkStatusConverter.toInt(entity.status).toLong())
            statement.bindLong(12, if (entity.writable) 1L else 0L)
            statement.bindLong(13, ShareLinkFileTypeConverter.toInt(entity.fileType).toLong())
            statement.bindString(14, entity.pid)
            statement.bindLong(15, entity.valid_until)
            statement.bindLong(16, if (entity.readable) 1L else 0L)
            statement.bindLong(17, entity.remaining)
            statement.bindLong(18, if (entity.has_password) 1L else 0L)
            statement.bindLong(19, entity.parentRemoteFileInfoId)
            statement.bindLong(20, entity.fileSize)
        }

        /**
         * Returns an empty list: the status and file-type converters are called directly as
         * objects in this class.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
