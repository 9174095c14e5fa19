/*
 * Implements RenmeBexDao on a RoomDatabase. Writes run synchronously in their own transactions,
 * through a prepared insert adapter and a shared delete statement. The two reads return RxJava
 * Observables that re-query whenever the RenmeBexDatabaseEntity table changes. replaceAll wraps
 * the interface's default delete-then-insert in an outer transaction, so the inner transactions of
 * deleteAll and insert nest inside it and nothing commits unless both succeed.
 */
package app.renmebex.db

import android.database.Cursor
import androidx.room.rxjava3.RxRoom
import com.belnonex.evmelix.db.room.entity.synced_folder.RenmeBexDatabaseEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.SharedSQLiteStatement
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.ArrayList
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Observable

class RenmeBexDaoImpl(__db: RoomDatabase) : RenmeBexDao {
    private val __db: RoomDatabase = __db
    /**
     * Prepared INSERT OR IGNORE that writes one path per entity.
     */
    private val __insertionAdapterOfRenmeBexDatabaseEntity: EntityInsertionAdapter<RenmeBexDatabaseEntity>
    /**
     * Shared DELETE statement, acquired and released around each deleteAll call.
     */
    private val __deletionAdapterOfRenmeBexDatabaseEntity: SharedSQLiteStatement
    init {
        this.__insertionAdapterOfRenmeBexDatabaseEntity = RenmeBexInsertAdapter(__db)
        this.__deletionAdapterOfRenmeBexDatabaseEntity = RenmeBexDeleteAllQuery(__db)
    }

    override fun replaceAll(vararg entities: RenmeBexDatabaseEntity) {
        // Runs the delete and insert of the default implementation in one transaction
        __db.beginTransaction()
        try {
            // The default method calls this class's deleteAll and insert, whose own begin/end
            // pairs nest inside the transaction opened above.
            super.replaceAll(*entities)
            __db.setTransactionSuccessful()
        } finally {
            // If either step threw, the success mark was never set, so ending here rolls back the
            // delete and the insert together and the old rows stay.
            __db.endTransaction()
        }
    }

    override fun insert(vararg entities: RenmeBexDatabaseEntity): Unit {
        // A Room guard against calling this blocking method from inside a suspending transaction.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // All entities go through one statement in one transaction. Rows rejected by OR IGNORE
            // are skipped, while the rest are still inserted.
            __insertionAdapterOfRenmeBexDatabaseEntity.insert(entities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        // The statement is shared, so the outer finally releases it even when the delete throws,
        // keeping it reusable by later calls.
        val _stmt: SupportSQLiteStatement = __deletionAdapterOfRenmeBexDatabaseEntity.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __deletionAdapterOfRenmeBexDatabaseEntity.release(_stmt)
        }
    }

    override fun getAllPaths(): Observable<List<RenmeBexDatabaseEntity>> {
        // path is the only selected column, which is why the reader below can take column index 0
        // without a lookup.
        val _sql: String = "SELECT `RenmeBexDatabaseEntity`.`path` AS `path` FROM RenmeBexDatabaseEntity"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Queries depend on the RenmeBexDatabaseEntity table so observers are re-run when it
        // changes.
        return RxRoom.createObservable(__db, false, arrayOf<String>("RenmeBexDatabaseEntity"),
            object : Callable<List<RenmeBexDatabaseEntity>> {
            // Runs on each subscription and again after every change to the table. The cursor is
            // closed even when reading a row throws.
            override fun call(): List<RenmeBexDatabaseEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Pre-sized to the row count; an empty table yields an empty list.
                    val _result: MutableList<RenmeBexDatabaseEntity> = ArrayList<RenmeBexDatabaseEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: RenmeBexDatabaseEntity
                        val _tmpPath: String
                        _tmpPath = _cursor.getString(0)
                        _item = RenmeBexDatabaseEntity(_tmpPath)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The pooled query is reused by every re-run, so it is released only when this
            // callable is finalized.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    override fun findByPath(path: String): Observable<List<RenmeBexDatabaseEntity>> {
        val _sql: String = "SELECT * FROM RenmeBexDatabaseEntity WHERE path=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // The path is bound once here, and every re-query reuses this binding.
        _statement.bindString(_argIndex, path)
        return RxRoom.createObservable(__db, false, arrayOf<String>("RenmeBexDatabaseEntity"),
            object : Callable<List<RenmeBexDatabaseEntity>> {
            override fun call(): List<RenmeBexDatabaseEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Looked up by name because SELECT * fixes no column position in this code.
                    val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
                    val _result: MutableList<RenmeBexDatabaseEntity> = ArrayList<RenmeBexDatabaseEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: RenmeBexDatabaseEntity
                        val _tmpPath: String
                        _tmpPath = _cursor.getString(_cursorIndexOfPath)
                        _item = RenmeBexDatabaseEntity(_tmpPath)
                        _result.add(_item)
                    }
                    return _result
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
     * Binds the entity's path as parameter 1, the only column the insert writes.
     */
    class RenmeBexInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<RenmeBexDatabaseEntity>(database) {
        override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `RenmeBexDatabaseEntity` (`path`) VALUES (?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: RenmeBexDatabaseEntity) {
            statement.bindString(1, entity.path)
        }
    }

    /**
     * A parameterless statement that empties the table; deleteAll acquires and releases it.
     */
    class RenmeBexDeleteAllQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            return "DELETE FROM RenmeBexDatabaseEntity"
        }
    }

    companion object {
        /**
         * No type converters are used, so the list is empty.
         */
        fun getRequiredConverters(): List<Class<*>> {
            return emptyList()
        }
    }
}
