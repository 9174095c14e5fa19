package app.jobs.db

import Y1.A_2
import Y1.i_2
import Y1.j_2
import Y1.r_2
import Y1.v_2
import c2.h_2
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressInfoDatabaseEntity
import app.sqlbatch.a_2
import g2.k_2
import java.util.ArrayList
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class ProgressInfoDaoImpl(private val database: r_2) :
    BackgroundJobProgressStore {

    private val insertionAdapter: j_2<BackgroundJobProgressInfoDatabaseEntity>
    private val updateAdapter: i_2<BackgroundJobProgressInfoDatabaseEntity>
    private val deleteByTargetPathAdapter: A_2
    private val deleteByJobIdAdapter: A_2

    init {
        insertionAdapter = object : j_2<BackgroundJobProgressInfoDatabaseEntity>(
            database
        ) {
            override fun e(): String {
                // A row with an existing key is replaced rather than rejected, so inserting the
                // same target path twice keeps only the last values.
                return "INSERT OR REPLACE INTO `background_job_progress_info` (`target_file_path`,`job_id`,`offset`) VALUES (?,?,?)"
            }

            override fun i(statement: k_2, entity: BackgroundJobProgressInfoDatabaseEntity) {
                var _argIndex = 1
                // Argument indexes are one based and must follow the column order of the statement
                // above.
                statement.y0(_argIndex, entity.targetPath)
                _argIndex = 2
                statement.O0(_argIndex, entity.jobId)
                _argIndex = 3
                statement.O0(_argIndex, entity.offset)
            }
        }
        updateAdapter = object : i_2<BackgroundJobProgressInfoDatabaseEntity>(
            database
        ) {
            override fun e(): String {
                // The row is matched by its old target path, bound a second time as the fourth
                // argument; if no row matches, nothing changes.
                return "UPDATE OR ABORT `background_job_progress_info` SET `target_file_path` = ?,`job_id` = ?,`offset` = ? WHERE `target_file_path` = ?"
            }

            override fun i(statement: k_2, entity: BackgroundJobProgressInfoDatabaseEntity) {
                var _argIndex = 1
                statement.y0(_argIndex, entity.targetPath)
                _argIndex = 2
                statement.O0(_argIndex, entity.jobId)
                _argIndex = 3
                statement.O0(_argIndex, entity.offset)
                _argIndex = 4
                statement.y0(_argIndex, entity.targetPath)
            }
        }
        deleteByTargetPathAdapter = object : A_2(
            database
        ) {
            override fun e(): String {
                return "DELETE FROM background_job_progress_info WHERE target_file_path = ?"
            }
        }
        deleteByJobIdAdapter = object : A_2(
            database
        ) {
            override fun e(): String {
                return "DELETE FROM background_job_progress_info WHERE job_id = ?"
            }
        }
    }

    override fun insertJobInfo(progress: BackgroundJobProgressInfoDatabaseEntity): Completable {
        return Completable.w {
            // The insert runs inside a transaction; it is committed only when the insert returns,
            // and the transaction is always ended in the finally block.
            database.e()
            try {
                insertionAdapter.k(progress)
                database.E()
            } finally {
                database.i()
            }
        }
    }

    override fun observeAll(typeIds: List<Int>): Single<List<BackgroundJobProgressInfoDatabaseEntity>> {
        val _stringBuilder = d2.e_2.b()
        // The left join only keeps rows whose progress type is in the list, so info rows without a
        // progress row are dropped by the filter.
        _stringBuilder.append("SELECT O.target_file_path, O.job_id, O.`offset` FROM background_job_progress_info O LEFT JOIN background_job_progress P ON O.job_id = P.job_id WHERE P.type_id in (")
        val _inputSize = typeIds.size
        // Appends one placeholder per type id; for three ids the clause becomes "in (?,?,?)".
        d2.e_2.a(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _statement = v_2.i.a(_sql, _inputSize)
        var _argIndex = 1
        for (_item in typeIds) {
            // Type ids are bound as longs starting at index one, in list order.
            _statement.O0(_argIndex, _item.toLong())
            _argIndex++
        }
        return h_2.l(object : Callable<List<BackgroundJobProgressInfoDatabaseEntity>> {
            override fun call(): List<BackgroundJobProgressInfoDatabaseEntity> {
                val _cursor = d2.b_2.b(database, _statement, false, null)
                try {
                    // Columns are read by position, which matches the order of the select list.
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
                    // The cursor is closed even if reading a row fails.
                    _cursor.close()
                }
            }

            // Releases the query statement when the callable is collected
            protected fun finalize() {
                _statement.g()
            }
        })
    }

    override fun findById(id: Long): Maybe<BackgroundJobProgressInfoDatabaseEntity> {
        // At most one row is returned even if several share the job id.
        val _sql = "SELECT * FROM background_job_progress_info WHERE job_id = ? LIMIT 1"
        val _statement = v_2.i.a(_sql, 1)
        var _argIndex = 1
        _statement.O0(_argIndex, id)
        return Maybe.w(object : Callable<BackgroundJobProgressInfoDatabaseEntity?> {
            override fun call(): BackgroundJobProgressInfoDatabaseEntity? {
                val _cursor = d2.b_2.b(database, _statement, false, null)
                try {
                    // Columns are looked up by name because the query selects all columns, whose
                    // order is not fixed by the statement.
                    val _cursorIndexOfTargetPath = a_2.e(
                        _cursor,
                        "target_file_path"
                    )
                    val _cursorIndexOfJobId =
                        a_2.e(_cursor, "job_id")
                    val _cursorIndexOfOffset =
                        a_2.e(_cursor, "offset")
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
                        // With no matching row the result is null, which leaves the maybe empty.
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Releases the query statement when the callable is collected
            protected fun finalize() {
                _statement.g()
            }
        })
    }

    override fun deleteById(id: Long): Completable {
        return Completable.w {
            // The shared prepared delete statement is acquired here and always released in the
            // outer finally, even when the delete fails.
            val _stmt = deleteByJobIdAdapter.b()
            var _argIndex = 1
            _stmt.O0(_argIndex, id)
            try {
                database.e()
                try {
                    // Executes the delete; committing follows only if it does not throw.
                    _stmt.I()
                    database.E()
                } finally {
                    database.i()
                }
            } finally {
                deleteByJobIdAdapter.h(_stmt)
            }
        }
    }

    override fun updateJobInfo(progress: BackgroundJobProgressInfoDatabaseEntity): Completable {
        return Completable.w {
            // Like the insert, the update is committed only when it completes without throwing.
            database.e()
            try {
                updateAdapter.j(progress)
                database.E()
            } finally {
                database.i()
            }
        }
    }

    companion object {
        fun emptyList(): List<BackgroundJobProgressInfoDatabaseEntity> {
            return kotlin.collections.emptyList()
        }
    }
}
