/*
 * Keeps a table of files that were uploaded automatically, each stored as a URI paired with a hash
 * string. Files are written one at a time through a reusable INSERT OR REPLACE adapter, and the
 * whole table can be cleared with one shared DELETE statement. Each write first checks it is not
 * inside a suspending transaction and runs in its own transaction. The table is read back as a
 * Single that runs the query once per subscription.
 */
package autoupload

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.rxjava3.RxRoom
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadLoadedFileDatabaseEntity
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

/**
 * Room DAO implementation for the AutoUploadLoadedFileDatabaseEntity table
 */
class AutoUploadLoadedFileDaoImpl(private val __db: RoomDatabase) :
    AutoUploadLoadedFileDao {

    /**
     * Binds uri and then mHash to the two placeholders in that order. Inserting an entity whose
     * unique key is already stored replaces the old row.
     */
    private val __insertionAdapterOfCom: EntityInsertionAdapter<AutoUploadLoadedFileDatabaseEntity> =
        object : EntityInsertionAdapter<AutoUploadLoadedFileDatabaseEntity>(__db) {

            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `AutoUploadLoadedFileDatabaseEntity` (`uri`,`mHash`) VALUES (?,?)"
            }

            override fun bind(
                statement: SupportSQLiteStatement,
                entity: AutoUploadLoadedFileDatabaseEntity
            ) {
                statement.bindString(1, entity.uri)
                statement.bindString(2, entity.mHash)
            }
        }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {

            public override fun createQuery(): String {
                return "DELETE FROM AutoUploadLoadedFileDatabaseEntity"
            }
        }

    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        // The statement is borrowed from the shared pool and returned in the outer finally, even
        // if the transaction fails. A failed delete is rolled back when endTransaction runs
        // without setTransactionSuccessful.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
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
     * Adds or overwrites one file row inside its own transaction.
     */
    override fun insert(entity: AutoUploadLoadedFileDatabaseEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfCom.insert(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * The query has no ORDER BY, so SQLite sets the order of the rows; callers should not rely on
     * insertion order. An empty table gives an empty list.
     */
    override fun getAll(): Single<List<AutoUploadLoadedFileDatabaseEntity>> {
        val _sql: String =
            "select `AutoUploadLoadedFileDatabaseEntity`.`uri` AS `uri`, `AutoUploadLoadedFileDatabaseEntity`.`mHash` AS `mHash` from AutoUploadLoadedFileDatabaseEntity"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return RxRoom.createSingle(object : Callable<List<AutoUploadLoadedFileDatabaseEntity>> {

            override fun call(): List<AutoUploadLoadedFileDatabaseEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _item: MutableList<AutoUploadLoadedFileDatabaseEntity> =
                        ArrayList<AutoUploadLoadedFileDatabaseEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: AutoUploadLoadedFileDatabaseEntity
                        val _tmpUri: String
                        _tmpUri = _cursor.getString(0)
                        val _tmpMHash: String
                        _tmpMHash = _cursor.getString(1)
                        _item_1 = AutoUploadLoadedFileDatabaseEntity(_tmpUri, _tmpMHash)
                        _item.add(_item_1)
                    }
                    return _item
                } finally {
                    _cursor.close()
                }
            }

            // The query object is released to Room only when this callable is garbage-collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    companion object {
        /**
         * Returns an empty list
         */
        fun getRequiredConverters(): List<Class<*>> {
            return kotlin.collections.emptyList()
        }
    }
}
