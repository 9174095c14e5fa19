/*
 * Implements the upload-history DAO directly against Room's runtime classes. Inserts and updates
 * go through entity adapters, deletes through reusable shared statements, and reads through a
 * cursor that maps rows to entities. Each write is a Completable that does nothing until
 * subscribed and then runs inside a database transaction. observeAll queries again whenever Room
 * reports a change to UploadHistoryFile, while getAll and getCount read only once. Columns map in
 * the order id, path, name, date.
 */
package app.uploadhistory.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.rxjava3.RxRoom
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.belnonex.evmelix.db.room.converter.DateConverter
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDatabaseEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Room DAO implementation of [UploadHistoryDao] for the UploadHistoryFile table of
 * EvmelixDatabase; the date is stored as epoch milliseconds ([DateConverter]).
 */
class UploadHistoryDaoImpl(private val __db: RoomDatabase) : UploadHistoryDao {

    private val __insertionAdapter: EntityInsertionAdapter<UploadHistoryDatabaseEntity> =
        object : EntityInsertionAdapter<UploadHistoryDatabaseEntity>(__db) {
            // nullif(?, 0) stores an entity id of 0 as NULL, which for an integer primary key lets
            // SQLite assign the id. OR REPLACE overwrites a row that already has the same id.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `UploadHistoryFile` (`id`,`path`,`name`,`date`) VALUES (nullif(?, 0),?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: UploadHistoryDatabaseEntity) {
                bindAll(statement, entity)
            }
        }

    private val __updateAdapter: EntityDeletionOrUpdateAdapter<UploadHistoryDatabaseEntity> =
        object : EntityDeletionOrUpdateAdapter<UploadHistoryDatabaseEntity>(__db) {
            override fun createQuery(): String =
                "UPDATE OR ABORT `UploadHistoryFile` SET `id` = ?,`path` = ?,`name` = ?,`date` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: UploadHistoryDatabaseEntity) {
                bindAll(statement, entity)
                // Parameter 5 is the WHERE id. The entity's id is also bound as the new id, so an
                // update never moves a row to another key.
                statement.bindLong(5, entity.id)
            }
        }

    private val __preparedStmtOfDeleteById: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "delete from UploadHistoryFile where id = ?"
        }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "delete from UploadHistoryFile"
        }

    private val __preparedStmtOfDeleteOldest: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            // Removes the rows with the lowest ids. For example, limit 3 deletes the three
            // smallest ids, a limit above the row count empties the table, and in SQLite a
            // negative limit means no limit.
            override fun createQuery(): String =
                "delete from UploadHistoryFile where id in (select id from UploadHistoryFile order by id asc limit ?)"
        }

    override fun insert(uploadedPhoto: UploadHistoryDatabaseEntity): Completable =
        Completable.fromAction { inTransaction { __insertionAdapter.insert(uploadedPhoto) } }

    override fun insertAll(uploadedPhoto: List<UploadHistoryDatabaseEntity>): Completable =
        Completable.fromAction { inTransaction { __insertionAdapter.insert(uploadedPhoto) } }

    override fun observeAll(): Observable<List<UploadHistoryDatabaseEntity>> {
        val _statement = RoomSQLiteQuery.acquire(
            "select `UploadHistoryFile`.`id` AS `id`, `UploadHistoryFile`.`path` AS `path`, `UploadHistoryFile`.`name` AS `name`, `UploadHistoryFile`.`date` AS `date` from UploadHistoryFile", 0
        )
        // false means the query runs outside a transaction. The array names the table whose
        // changes trigger a new read.
        return RxRoom.createObservable(__db, false, arrayOf("UploadHistoryFile")) { readList(_statement) }
    }

    /**
     * An id with no row deletes nothing and still completes.
     */
    override fun deleteById(id: Long): Completable =
        Completable.fromAction { execute(__preparedStmtOfDeleteById) { it.bindLong(1, id) } }

    /** Reads the whole table once and completes. */
    override fun getAll(): Completable {
        val _statement = RoomSQLiteQuery.acquire("select * from UploadHistoryFile", 0)
        // The rows are read and discarded; subscribers only learn whether the read finished or
        // failed.
        return Completable.fromAction { readList(_statement) }
    }

    override fun getCount(): Single<Int> {
        val _statement = RoomSQLiteQuery.acquire("select count(*) from UploadHistoryFile", 0)
        return RxRoom.createSingle {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // count(*) always returns one row, so the fallback to 0 only guards an empty
                // cursor.
                if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
            } finally {
                _cursor.close()
            }
        }
    }

    /**
     * An entity whose id is not in the table changes nothing and completes; OR ABORT makes a
     * constraint violation fail the Completable.
     */
    override fun update(uploadedPhoto: UploadHistoryDatabaseEntity): Completable =
        Completable.fromAction { inTransaction { __updateAdapter.handle(uploadedPhoto) } }

    override fun deleteAll(): Completable =
        Completable.fromAction { execute(__preparedStmtOfDeleteAll) {} }

    override fun deleteOldest(limit: Long): Completable =
        Completable.fromAction { execute(__preparedStmtOfDeleteOldest) { it.bindLong(1, limit) } }

    /**
     * Commits only if block returns. An exception skips setTransactionSuccessful, so
     * endTransaction rolls back, and the exception reaches the subscriber as an error.
     */
    private fun inTransaction(block: () -> Unit) {
        __db.beginTransaction()
        try {
            block()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * The acquire/release pair lets Room reuse the compiled statement. Releasing in finally
     * returns it even when binding or the update throws.
     */
    private fun execute(shared: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
        val _stmt = shared.acquire()
        try {
            bind(_stmt)
            inTransaction { _stmt.executeUpdateDelete() }
        } finally {
            shared.release(_stmt)
        }
    }

    private fun readList(_statement: RoomSQLiteQuery): List<UploadHistoryDatabaseEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Sized to the cursor's row count.
            val _result = ArrayList<UploadHistoryDatabaseEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                // A null path or name becomes an empty string, and a null date becomes 0 before
                // DateConverter turns it into a date.
                _result.add(
                    UploadHistoryDatabaseEntity(
                        _cursor.getLong(0),
                        _cursor.getString(1) ?: "",
                        _cursor.getString(2) ?: "",
                        DateConverter.toDate(if (_cursor.isNull(3)) 0L else _cursor.getLong(3))
                    )
                )
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    companion object {
        private fun bindAll(statement: SupportSQLiteStatement, entity: UploadHistoryDatabaseEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.path)
            statement.bindString(3, entity.name)
            statement.bindLong(4, DateConverter.fromDate(entity.date))
        }

        /**
         * Returns no converter classes; DateConverter is called directly in the bind and read
         * code.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
