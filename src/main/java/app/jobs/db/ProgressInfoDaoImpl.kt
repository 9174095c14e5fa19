/*
 * Stores and reads rows of the background_job_progress_info table with Room; each row holds a
 * target file path, a job id and an offset. The init block creates the insert adapter, the update
 * adapter and the shared delete statements once. Each write runs inside its own transaction in a
 * Completable, so nothing happens until subscription. Reads build and bind their query when the
 * method is called, then read the cursor inside the returned Single or Maybe. Filtering by type
 * joins background_job_progress on job_id.
 */
package app.jobs.db

import androidx.room.SharedSQLiteStatement
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.rxjava3.RxRoom
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressInfoDatabaseEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import java.util.ArrayList
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class ProgressInfoDaoImpl(private val database: RoomDatabase) :
    BackgroundJobProgressStore {

    /**
     * INSERT OR REPLACE means a row that clashes with an existing row on a unique key replaces it
     * instead of failing; which columns are unique is set by the table schema.
     */
    private val insertionAdapter: EntityInsertionAdapter<BackgroundJobProgressInfoDatabaseEntity>
    /**
     * UPDATE OR ABORT matches rows on target_file_path, and a constraint violation fails the
     * Completable.
     */
    private val updateAdapter: EntityDeletionOrUpdateAdapter<BackgroundJobProgressInfoDatabaseEntity>
    private val deleteByTargetPathAdapter: SharedSQLiteStatement
    /**
     * A SharedSQLiteStatement reuses one compiled statement, so every acquire must be paired with
     * a release, as deleteById does.
     */
    private val deleteByJobIdAdapter: SharedSQLiteStatement

    init {
        insertionAdapter = object : EntityInsertionAdapter<BackgroundJobProgressInfoDatabaseEntity>(
            database
        ) {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `background_job_progress_info` (`target_file_path`,`job_id`,`offset`) VALUES (?,?,?)"
            }

            override fun bind(statement: SupportSQLiteStatement, entity: BackgroundJobProgressInfoDatabaseEntity) {
                // Placeholder indexes are 1-based and follow the column order of the INSERT: path,
                // job id, offset.
                var _argIndex = 1
                statement.bindString(_argIndex, entity.targetPath)
                _argIndex = 2
                statement.bindLong(_argIndex, entity.jobId)
                _argIndex = 3
                statement.bindLong(_argIndex, entity.offset)
            }
        }
        updateAdapter = object : EntityDeletionOrUpdateAdapter<BackgroundJobProgressInfoDatabaseEntity>(
            database
        ) {
            override fun createQuery(): String {
                return "UPDATE OR ABORT `background_job_progress_info` SET `target_file_path` = ?,`job_id` = ?,`offset` = ? WHERE `target_file_path` = ?"
            }

            override fun bind(statement: SupportSQLiteStatement, entity: BackgroundJobProgressInfoDatabaseEntity) {
                var _argIndex = 1
                statement.bindString(_argIndex, entity.targetPath)
                _argIndex = 2
                statement.bindLong(_argIndex, entity.jobId)
                _argIndex = 3
                statement.bindLong(_argIndex, entity.offset)
                // The fourth placeholder is the WHERE key, bound to the same path as the SET
                // value, so the path of a row stays as it was.
                _argIndex = 4
                statement.bindString(_argIndex, entity.targetPath)
            }
        }
        deleteByTargetPathAdapter = object : SharedSQLiteStatement(
            database
        ) {
            override fun createQuery(): String {
                return "DELETE FROM background_job_progress_info WHERE target_file_path = ?"
            }
        }
        deleteByJobIdAdapter = object : SharedSQLiteStatement(
            database
        ) {
            override fun createQuery(): String {
                return "DELETE FROM background_job_progress_info WHERE job_id = ?"
            }
        }
    }

    override fun insertJobInfo(progress: BackgroundJobProgressInfoDatabaseEntity): Completable {
        return Completable.fromAction {
            // endTransaction commits only if setTransactionSuccessful was reached, so an insert
            // that throws is rolled back and the exception fails the Completable.
            database.beginTransaction()
            try {
                insertionAdapter.insert(progress)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Emits the matching rows once per subscription.
     */
    override fun observeAll(typeIds: List<Int>): Single<List<BackgroundJobProgressInfoDatabaseEntity>> {
        val _stringBuilder = newStringBuilder()
        // Rows without a progress match get a NULL type_id and fail the IN test, so only joined
        // rows whose type is listed come back; for typeIds [1, 3] the clause becomes in (?,?)
        // bound to 1 and 3.
        _stringBuilder.append("SELECT O.target_file_path, O.job_id, O.`offset` FROM background_job_progress_info O LEFT JOIN background_job_progress P ON O.job_id = P.job_id WHERE P.type_id in (")
        // With an empty typeIds the clause is in (), which SQLite accepts and which matches no
        // rows, giving an empty list.
        val _inputSize = typeIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        // The arguments are bound now, at call time, so changes to typeIds after the call do not
        // reach the query.
        val _statement = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex = 1
        for (_item in typeIds) {
            _statement.bindLong(_argIndex, _item.toLong())
            _argIndex++
        }
        return RxRoom.createSingle(object : Callable<List<BackgroundJobProgressInfoDatabaseEntity>> {
            override fun call(): List<BackgroundJobProgressInfoDatabaseEntity> {
                // Columns are read by position 0, 1 and 2, which must stay in the same order as
                // the SELECT list.
                val _cursor = query(database, _statement, false, null)
                try {
                    val _result: MutableList<BackgroundJobProgressInfoDatabaseEntity> = ArrayList(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item_1: BackgroundJobProgressInfoDatabaseEntity
                        val _tmpTargetPath: String
                        _tmpTargetPath = _cursor.getString(0)
                        val _tmpJobId: Long
                        _tmpJobId = _cursor.getLong(1)
                        val _tmpOffset: Long
                        _tmpOffset = _cursor.getLong(2)
                        _item_1 = BackgroundJobProgressInfoDatabaseEntity(
                            _tmpTargetPath,
                            _tmpJobId,
                            _tmpOffset
                        )
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    // The cursor is closed in the finally block, even when building a row throws.
                    _cursor.close()
                }
            }

            // Releases the query statement when the callable is collected
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * LIMIT 1 returns at most one row for the job id; when there is no row, the callable returns
     * null and the Maybe completes empty.
     */
    override fun findById(id: Long): Maybe<BackgroundJobProgressInfoDatabaseEntity> {
        val _sql = "SELECT * FROM background_job_progress_info WHERE job_id = ? LIMIT 1"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, id)
        return Maybe.fromCallable(object : Callable<BackgroundJobProgressInfoDatabaseEntity?> {
            override fun call(): BackgroundJobProgressInfoDatabaseEntity? {
                val _cursor = query(database, _statement, false, null)
                try {
                    // SELECT * gives no fixed column order, so indexes are looked up by name; a
                    // missing column throws and fails the Maybe.
                    val _cursorIndexOfTargetPath = getColumnIndexOrThrow(
                        _cursor,
                        "target_file_path"
                    )
                    val _cursorIndexOfJobId =
                        getColumnIndexOrThrow(_cursor, "job_id")
                    val _cursorIndexOfOffset =
                        getColumnIndexOrThrow(_cursor, "offset")
                    val _result: BackgroundJobProgressInfoDatabaseEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpTargetPath: String
                        _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath)
                        val _tmpJobId: Long
                        _tmpJobId = _cursor.getLong(_cursorIndexOfJobId)
                        val _tmpOffset: Long
                        _tmpOffset = _cursor.getLong(_cursorIndexOfOffset)
                        _result = BackgroundJobProgressInfoDatabaseEntity(
                            _tmpTargetPath,
                            _tmpJobId,
                            _tmpOffset
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Releases the query statement when the callable is collected
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Deletes every progress-info row with this job id, not just one.
     */
    override fun deleteById(id: Long): Completable {
        return Completable.fromAction {
            val _stmt = deleteByJobIdAdapter.acquire()
            var _argIndex = 1
            _stmt.bindLong(_argIndex, id)
            // The outer finally returns the shared statement even when the delete or the
            // transaction throws.
            try {
                database.beginTransaction()
                try {
                    // The count of deleted rows is ignored, so zero matches still complete
                    // normally.
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteByJobIdAdapter.release(_stmt)
            }
        }
    }

    /**
     * If no row has the entity's target path, nothing changes and the Completable still completes.
     */
    override fun updateJobInfo(progress: BackgroundJobProgressInfoDatabaseEntity): Completable {
        return Completable.fromAction {
            database.beginTransaction()
            try {
                updateAdapter.handle(progress)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    companion object {
        /**
         * Returns no converters, since every column is bound and read directly as a String or a
         * Long.
         */
        fun getRequiredConverters(): List<Class<*>> {
            return kotlin.collections.emptyList()
        }
    }
}
