/*
 * Stores, reads and watches the folders chosen for automatic upload, one table row per folder with
 * its URI, name, selection time and upload flag. Each write method checks that it is not inside a
 * suspending transaction, then runs its statement in its own transaction, which rolls back if the
 * statement throws. The read methods all run the same query, newest selection first, but return it
 * in different ways: an RxJava Observable and a LiveData both re-run the query after each change
 * to the table, while a Single runs it once per subscription. The adapters and the shared delete
 * statement are built once per DAO and reused for every call.
 */
package autoupload

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.rxjava3.RxRoom
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadFolderDatabaseEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

/**
 * Room DAO implementation for the AutoUploadFolderDatabaseEntity table
 */
class AutoUploadFolderDaoImpl(private val __db: RoomDatabase) : AutoUploadFolderDao {

    /**
     * Writes whole entities through a single prepared INSERT OR REPLACE statement; insert and
     * updateAll share it.
     */
    private val __insertionAdapterOfCom: EntityInsertionAdapter<AutoUploadFolderDatabaseEntity> =
        object : EntityInsertionAdapter<AutoUploadFolderDatabaseEntity>(__db) {

            override fun createQuery(): String {
                // On a clash with a unique key, OR REPLACE removes the old row and writes the new
                // one, so inserting a folder that is already stored overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `AutoUploadFolderDatabaseEntity` (`folderUri`,`folderName`,`selectionDate`,`isAutoUploadable`) VALUES (?,?,?,?)"
            }

            override fun bind(
                statement: SupportSQLiteStatement,
                entity: AutoUploadFolderDatabaseEntity
            ) {
                // Bind indices are 1-based and follow the column order in the query above;
                // changing one without the other would store values in the wrong columns.
                statement.bindString(1, entity.folderUri)
                statement.bindString(2, entity.folderName)
                statement.bindLong(3, entity.selectionDate)
                // SQLite has no boolean type, so the flag is stored as an integer: true is written
                // as 1 and false as 0.
                val _tmp: Int = if (entity.isAutoUploadable) 1 else 0
                statement.bindLong(4, _tmp.toLong())
            }
        }

    /**
     * Deletes one row per entity, matched only on folderUri, so the other fields of the entity
     * passed in are ignored.
     */
    private val __deletionAdapterOfCom: EntityDeletionOrUpdateAdapter<AutoUploadFolderDatabaseEntity> =
        object : EntityDeletionOrUpdateAdapter<AutoUploadFolderDatabaseEntity>(__db) {

            override fun createQuery(): String {
                return "DELETE FROM `AutoUploadFolderDatabaseEntity` WHERE `folderUri` = ?"
            }

            override fun bind(
                statement: SupportSQLiteStatement,
                entity: AutoUploadFolderDatabaseEntity
            ) {
                statement.bindString(1, entity.folderUri)
            }
        }

    /**
     * One compiled DELETE statement that deleteAll borrows and returns on each call, so the SQL is
     * not compiled again every time.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {

            public override fun createQuery(): String {
                return "DELETE FROM AutoUploadFolderDatabaseEntity"
            }
        }

    override fun deleteAll() {
        // Room throws here if this blocking call is made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction()
        // The acquired statement must be handed back in the outer finally, even when the delete or
        // the transaction fails; otherwise later calls cannot reuse it.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                // Empties the whole table; if this throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back.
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
     * Emits the full list at once and again each time a write touches
     * AutoUploadFolderDatabaseEntity, because the query is re-run on every change. The false
     * argument means it does not run inside a transaction.
     */
    override fun observeFolders(): Observable<List<AutoUploadFolderDatabaseEntity>> {
        val _sql: String =
            "SELECT `AutoUploadFolderDatabaseEntity`.`folderUri` AS `folderUri`, `AutoUploadFolderDatabaseEntity`.`folderName` AS `folderName`, `AutoUploadFolderDatabaseEntity`.`selectionDate` AS `selectionDate`, `AutoUploadFolderDatabaseEntity`.`isAutoUploadable` AS `isAutoUploadable` FROM AutoUploadFolderDatabaseEntity ORDER BY selectionDate DESC"
        // The query has no bind arguments, so it is acquired with a count of zero.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return RxRoom.createObservable(
            __db, false, arrayOf<String>("AutoUploadFolderDatabaseEntity"),
            object : Callable<List<AutoUploadFolderDatabaseEntity>> {

                override fun call(): List<AutoUploadFolderDatabaseEntity> {
                    // Runs once for each emission. Column indices 0 to 3 follow the order of the
                    // SELECT list above.
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        val _item: MutableList<AutoUploadFolderDatabaseEntity> =
                            ArrayList<AutoUploadFolderDatabaseEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item_1: AutoUploadFolderDatabaseEntity
                            val _tmpFolderUri: String
                            _tmpFolderUri = _cursor.getString(0)
                            val _tmpFolderName: String
                            _tmpFolderName = _cursor.getString(1)
                            val _tmpSelectionDate: Long
                            _tmpSelectionDate = _cursor.getLong(2)
                            val _tmpIsAutoUploadable: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(3)
                            // Any nonzero value reads as true, so a stored 1 or even 5 gives true
                            // and only 0 gives false.
                            _tmpIsAutoUploadable = _tmp != 0
                            _item_1 = AutoUploadFolderDatabaseEntity(
                                _tmpFolderUri, _tmpFolderName, _tmpSelectionDate,
                                _tmpIsAutoUploadable
                            )
                            _item.add(_item_1)
                        }
                        return _item
                    } finally {
                        _cursor.close()
                    }
                }

                // The query object is held for the life of the Observable and is released back to
                // Room only when this callable is garbage-collected.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Returns the same rows in the same order as observeFolders, as a LiveData that Room refreshes
     * after writes to the table, not a number.
     */
    override fun observeFolderCount(): LiveData<List<AutoUploadFolderDatabaseEntity>> {
        val _sql: String =
            "SELECT `AutoUploadFolderDatabaseEntity`.`folderUri` AS `folderUri`, `AutoUploadFolderDatabaseEntity`.`folderName` AS `folderName`, `AutoUploadFolderDatabaseEntity`.`selectionDate` AS `selectionDate`, `AutoUploadFolderDatabaseEntity`.`isAutoUploadable` AS `isAutoUploadable` FROM AutoUploadFolderDatabaseEntity ORDER BY selectionDate DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return __db.invalidationTracker.createLiveData(
            arrayOf<String>("AutoUploadFolderDatabaseEntity"), false,
            object : Callable<List<AutoUploadFolderDatabaseEntity>?> {

                override fun call(): List<AutoUploadFolderDatabaseEntity>? {
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        val _item: MutableList<AutoUploadFolderDatabaseEntity> =
                            ArrayList<AutoUploadFolderDatabaseEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item_1: AutoUploadFolderDatabaseEntity
                            val _tmpFolderUri: String
                            _tmpFolderUri = _cursor.getString(0)
                            val _tmpFolderName: String
                            _tmpFolderName = _cursor.getString(1)
                            val _tmpSelectionDate: Long
                            _tmpSelectionDate = _cursor.getLong(2)
                            val _tmpIsAutoUploadable: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(3)
                            _tmpIsAutoUploadable = _tmp != 0
                            _item_1 = AutoUploadFolderDatabaseEntity(
                                _tmpFolderUri, _tmpFolderName, _tmpSelectionDate,
                                _tmpIsAutoUploadable
                            )
                            _item.add(_item_1)
                        }
                        return _item
                    } finally {
                        _cursor.close()
                    }
                }

                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Writes one folder through the OR REPLACE adapter, so an existing row with the same key is
     * replaced.
     */
    override fun insert(entity: AutoUploadFolderDatabaseEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfCom.insert(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun insertAll(folders: List<AutoUploadFolderDatabaseEntity>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfCom.handleMultiple(folders)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Writes every entity in one transaction through the OR REPLACE insert, so either all of them
     * are stored or, if one fails, none are.
     */
    override fun updateAll(entities: List<AutoUploadFolderDatabaseEntity>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfCom.insert(entities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Runs the query once per subscription and gives the rows ordered by selectionDate, highest
     * first; for example, a folder with 300 comes before one with 100.
     */
    override fun getAll(): Single<List<AutoUploadFolderDatabaseEntity>> {
        val _sql: String =
            "select `AutoUploadFolderDatabaseEntity`.`folderUri` AS `folderUri`, `AutoUploadFolderDatabaseEntity`.`folderName` AS `folderName`, `AutoUploadFolderDatabaseEntity`.`selectionDate` AS `selectionDate`, `AutoUploadFolderDatabaseEntity`.`isAutoUploadable` AS `isAutoUploadable` from AutoUploadFolderDatabaseEntity ORDER BY selectionDate DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return RxRoom.createSingle(object : Callable<List<AutoUploadFolderDatabaseEntity>> {

            override fun call(): List<AutoUploadFolderDatabaseEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _item: MutableList<AutoUploadFolderDatabaseEntity> =
                        ArrayList<AutoUploadFolderDatabaseEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: AutoUploadFolderDatabaseEntity
                        val _tmpFolderUri: String
                        _tmpFolderUri = _cursor.getString(0)
                        val _tmpFolderName: String
                        _tmpFolderName = _cursor.getString(1)
                        val _tmpSelectionDate: Long
                        _tmpSelectionDate = _cursor.getLong(2)
                        val _tmpIsAutoUploadable: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(3)
                        _tmpIsAutoUploadable = _tmp != 0
                        _item_1 = AutoUploadFolderDatabaseEntity(
                            _tmpFolderUri, _tmpFolderName, _tmpSelectionDate,
                            _tmpIsAutoUploadable
                        )
                        _item.add(_item_1)
                    }
                    return _item
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Every column is read and bound directly as a String, Long or 0/1 integer in this class, so
     * no converters are listed.
     */
    companion object {
        /**
         * Returns an empty list
         */
        fun getRequiredConverters(): List<Class<*>> {
            return kotlin.collections.emptyList()
        }
    }
}
