/*
 * Implements the data-access object for background jobs and their progress rows on top of Room,
 * using hand-written SQL against the background_job, background_job_progress and
 * background_job_progress_info tables. Blocking inserts run right away in a transaction, while
 * updates, deletes and queries are wrapped in RxJava Completable, Single, Maybe or Flowable
 * sources, so nothing touches the database until a subscriber triggers the callable. Each
 * list-filtered method expands its IN clauses with one placeholder per element and binds the
 * values in the same order. Reads that return BackgroundJobInfo take two passes: first they
 * collect the job ids from the progress rows, then they load the matching background_job rows
 * through fetchJobs, and finally they pair each progress row with its job. The nested adapter and
 * callable classes hold the insert, update and bulk-statement SQL that the DAO methods delegate
 * to.
 */
package app.jobs.db

import androidx.collection.LongSparseArray
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.rxjava3.EmptyResultSetException
import androidx.room.rxjava3.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobDatabaseEntity
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressDatabaseEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import app.access.DownloadStatusUtils
import app.access.TransferState
import java.util.concurrent.Callable

/**
 * Concrete DAO over the given RoomDatabase. Each write commits only after setTransactionSuccessful
 * is reached. Each reactive read builds its statement once, when the method is called, and reuses
 * it on every subscription.
 */
class BackgroundJobProgressDao(private val db: RoomDatabase) : BackgroundJobDao() {

    /**
     * Writes background_job rows with INSERT OR REPLACE, so inserting a job whose id already
     * exists overwrites that row.
     */
    private val jobInsertAdapter = BackgroundJobInsertAdapter(db)
    /**
     * Writes progress rows. An id of 0 reaches SQL as NULL, through the nullif in its query.
     */
    private val progressInsertAdapter = BackgroundJobProgressInsertAdapter(db)
    /**
     * Rewrites every column of a progress row, matching the row by its id.
     */
    private val progressUpdateAdapter = BackgroundJobProgressUpdateAdapter(db)
    /**
     * Pooled statement that changes status_id on every progress row with a given job_id. It is
     * shared by every call to updateJobProgressStatus, so each acquire must be paired with a
     * release.
     */
    private val statusUpdateStatement = UpdateProgressStatusByJobIdStatement(db)

    /**
     * Inserts the job synchronously and returns the row id reported by the insert adapter. A row
     * with the same id is replaced, not rejected.
     */
    override fun insertJob(job: BackgroundJobDatabaseEntity): Long {
        // Room check that this blocking call is not being made from inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val id = jobInsertAdapter.insertAndReturnId(job)
            // Marks the transaction to commit. If insertAndReturnId throws, this line is skipped
            // and the finally block ends the transaction without committing, so nothing is
            // written.
            db.setTransactionSuccessful()
            return id
        } finally {
            // Runs on both success and failure, so the transaction opened above is always closed.
            db.endTransaction()
        }
    }

    /**
     * Inserts one progress row synchronously, replacing any row with the same id. An id of 0 is
     * stored as NULL, so the table decides the key.
     */
    override fun insertProgress(progress: BackgroundJobProgressDatabaseEntity) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            progressInsertAdapter.insert(progress)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Runs the base-class implementation inside one transaction, so the progress rows it writes
     * for the whole jobs list are committed together, or not at all if it throws.
     */
    override fun insertProgressEntities(jobs: List<BackgroundJobDatabaseEntity>, type: DownloadStatusUtils, status: TransferState) {
        db.beginTransaction()
        try {
            super.insertProgressEntities(jobs, type, status)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Deferred update: the adapter runs only when the Completable is subscribed. It affects at
     * most the row whose id equals progress.id, and a missing row changes nothing.
     */
    override fun updateProgress(progress: BackgroundJobProgressDatabaseEntity): Completable =
        Completable.fromCallable(object : Callable<Void?> {
            override fun call(): Void? {
                db.beginTransaction()
                try {
                    // handle binds the entity twice over, once for the SET values and once for the
                    // WHERE id, then executes the update.
                    progressUpdateAdapter.handle(progress)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // A Completable built from a Callable only needs the call to finish, so null is
                // returned.
                return null
            }
        })

    /**
     * Deletes background_job rows by id when subscribed. Ids are bound with toLong, so they are
     * not narrowed to Int the way status and type ids are elsewhere.
     */
    override fun deleteByIdsBatch(ids: List<Number>): Completable =
        Completable.fromCallable(DeleteJobsByIdsCallable(ids, this))

    /**
     * Deletes jobs whose progress status is NOT in statusIds and whose type is in typeIds,
     * provided they have no target file path. Here the statusIds act as statuses to keep, not to
     * match.
     */
    override fun deleteJobsByTypeIds(statusIds: List<Number>, typeIds: List<Number>): Completable =
        Completable.fromCallable(DeleteUnusedJobsCallable(statusIds, typeIds, this))

    /**
     * Sets status_id to newStatus on progress rows whose status is in statusIds and whose type is
     * in typeIds.
     */
    override fun updateStatus(newStatus: Int, statusIds: List<Number>, typeIds: List<Number>): Completable =
        Completable.fromCallable(UpdateStatusByStatusAndTypeCallable(statusIds, typeIds, this, newStatus))

    /**
     * Performs the same kind of status update as updateStatus, but the callable builds the WHERE
     * clause with the type list before the status list, and it changes rows instead of removing
     * them.
     */
    override fun deleteByStatus(newStatus: Int, typesId: List<Number>, statusIds: List<Number>): Completable =
        Completable.fromCallable(UpdateStatusByTypeAndStatusCallable(typesId, statusIds, this, newStatus))

    /**
     * Emits the number of progress rows whose type is in typeIds. It emits again each time Room
     * reports the background_job_progress table as changed.
     */
    override fun observeJobsByIds(typeIds: List<Number>): Flowable<Int> {
        val builder = newStringBuilder()
        builder.append("SELECT COUNT(id) FROM background_job_progress WHERE type_id IN (")
        val typeCount = typeIds.size
        appendPlaceholders(builder, typeCount)
        builder.append(")")
        val sql = builder.toString()
        val statement = RoomSQLiteQuery.acquire(sql, typeCount)
        var typeIndex = 1
        for (typeId in typeIds) {
            // Number.toInt narrows each id to 32 bits before binding. For example, a Long of
            // 4294967297 is bound as 1.
            statement.bindLong(typeIndex, typeId.toInt().toLong())
            typeIndex++
        }
        // The false marks the query as running outside a transaction. The table array tells Room
        // which invalidations re-run the callable.
        return RxRoom.createFlowable(db, false, arrayOf("background_job_progress"), object : Callable<Int> {
            override fun call(): Int =
                query(db, statement, false, null).use {
                    // COUNT always yields one row, so the 0 branch only covers a cursor with no
                    // rows at all.
                    if (it.moveToFirst()) {
                        it.getInt(0)
                    } else {
                        0
                    }
                }

            // The statement is reused by every emission, so it cannot be released after each call.
            // It is handed back to Room's pool only when the callable itself is finalized.
            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Sets status_id on every progress row of the given job when subscribed. More than one row is
     * updated if the job has several progress rows.
     */
    override fun updateJobProgressStatus(jobId: Long, status: Int): Completable =
        Completable.fromCallable(object : Callable<Void?> {
            override fun call(): Void? {
                // Takes the shared statement. Binding starts at 1 for the SET value and 2 for the
                // job_id, matching the order of the ? marks in its query.
                val statement = statusUpdateStatement.acquire()
                statement.bindLong(1, status.toLong())
                statement.bindLong(2, jobId)
                try {
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    // In the outer finally, so the statement goes back to the shared pool even
                    // when beginTransaction or the update throws.
                    statusUpdateStatement.release(statement)
                }
                return null
            }
        })

    /**
     * Counts progress rows matching both lists. For example, statusIds [1,2] and typeIds [5]
     * produce "status_id IN (?,?) AND type_id IN (?)", with statuses bound at 1 and 2 and the type
     * at 3.
     */
    override fun countByStatusAndType(statusIds: List<Number>, typeIds: List<Number>): Single<Int> {
        val builder = newStringBuilder()
        builder.append("SELECT COUNT (id) FROM background_job_progress WHERE status_id IN (")
        val statusCount = statusIds.size
        appendPlaceholders(builder, statusCount)
        builder.append(") AND type_id IN (")
        val typeCount = typeIds.size
        appendPlaceholders(builder, typeCount)
        builder.append(")")
        val sql = builder.toString()
        // The argument count must equal the total number of placeholders appended, here
        // statusCount plus typeCount.
        val statement = RoomSQLiteQuery.acquire(sql, typeCount + statusCount)
        var statusIndex = 1
        for (statusId in statusIds) {
            statement.bindLong(statusIndex, statusId.toInt().toLong())
            statusIndex++
        }
        // Type bindings start right after the last status placeholder, so their positions follow
        // the order in which the SQL text was built.
        var typeIndex = statusCount + 1
        for (typeId in typeIds) {
            statement.bindLong(typeIndex, typeId.toInt().toLong())
            typeIndex++
        }
        // Each subscription re-runs the count with the same bound arguments.
        return RxRoom.createSingle(object : Callable<Int> {
            override fun call(): Int {
                val cursor = query(db, statement, false, null)
                try {
                    var result: Int? = null
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getInt(0)
                    }
                    if (result == null) {
                        // A COUNT normally returns a non-null value, so this only fires if the
                        // cursor has no row or a NULL first column. The Single then fails with
                        // EmptyResultSetException.
                        throw EmptyResultSetException("Query returned empty result set: " + statement.sql)
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Returns the first matching progress row paired with its job. The Maybe completes empty when
     * nothing matches, and it fails with IllegalStateException when the referenced job row is
     * missing.
     */
    override fun getFirstByStatusAndType(statusIds: List<Number>, typeIds: List<Number>): Maybe<BackgroundJobInfo> {
        val builder = newStringBuilder()
        builder.append("SELECT * FROM background_job_progress WHERE status_id IN (")
        val statusCount = statusIds.size
        appendPlaceholders(builder, statusCount)
        builder.append(") AND type_id IN (")
        val typeCount = typeIds.size
        appendPlaceholders(builder, typeCount)
        builder.append(") LIMIT 1")
        val sql = builder.toString()
        val statement = RoomSQLiteQuery.acquire(sql, typeCount + statusCount)
        var statusIndex = 1
        for (statusId in statusIds) {
            statement.bindLong(statusIndex, statusId.toInt().toLong())
            statusIndex++
        }
        var typeIndex = statusCount + 1
        for (typeId in typeIds) {
            statement.bindLong(typeIndex, typeId.toInt().toLong())
            typeIndex++
        }
        return Maybe.fromCallable(object : Callable<BackgroundJobInfo?> {
            override fun call(): BackgroundJobInfo? {
                // The progress query and the job lookup run in one transaction, so both read the
                // same database state.
                db.beginTransaction()
                try {
                    var result: BackgroundJobInfo? = null
                    val cursor = query(db, statement, true, null)
                    try {
                        // Indexes are resolved by name because the query uses SELECT *. A missing
                        // column throws before any row is read.
                        val idIndex = getColumnIndexOrThrow(cursor, "id")
                        val jobIdIndex = getColumnIndexOrThrow(cursor, "job_id")
                        val typeIdIndex = getColumnIndexOrThrow(cursor, "type_id")
                        val statusIdIndex = getColumnIndexOrThrow(cursor, "status_id")
                        // Keys are the job ids seen in the result, and values start as null
                        // placeholders for fetchJobs to fill. Duplicate job ids collapse into one
                        // key.
                        val jobs = LongSparseArray<BackgroundJobDatabaseEntity?>()
                        while (cursor.moveToNext()) {
                            jobs.put(cursor.getLong(jobIdIndex), null)
                        }
                        // Rewinds to before the first row so the cursor can be walked again after
                        // collecting the keys.
                        cursor.moveToPosition(-1)
                        fetchJobs(jobs)
                        // Only the first row is mapped; the query's LIMIT 1 keeps at most one row
                        // anyway.
                        if (cursor.moveToFirst()) {
                            val progress = BackgroundJobProgressDatabaseEntity(
                                cursor.getLong(idIndex),
                                cursor.getLong(jobIdIndex),
                                cursor.getInt(typeIdIndex),
                                cursor.getInt(statusIdIndex)
                            )
                            // A job id whose background_job row was not found stays null in the
                            // map, which fails the whole read instead of returning a partial
                            // result.
                            val job = jobs.get(cursor.getLong(jobIdIndex))
                                ?: throw IllegalStateException("Relationship item 'job' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'job_id' and entityColumn named 'id'.")
                            result = BackgroundJobInfo(job, progress)
                        }
                        // Reached only when mapping succeeded. An exception skips it, so the
                        // transaction ends without being marked successful.
                        db.setTransactionSuccessful()
                    } finally {
                        cursor.close()
                    }
                    return result
                } finally {
                    db.endTransaction()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Lists background_job ids whose progress row matches both lists. The WHERE filter on P
     * columns drops jobs without a progress row, and a job with several matching progress rows is
     * listed once per row.
     */
    override fun getJobIdsByStatusAndType(statusIds: List<Number>, typeIds: List<Number>): Single<List<Long>> {
        val builder = newStringBuilder()
        builder.append("SELECT J.id FROM background_job J LEFT JOIN background_job_progress P ON J.id = P.job_id WHERE P.status_id IN (")
        val statusCount = statusIds.size
        appendPlaceholders(builder, statusCount)
        builder.append(") AND P.type_id IN (")
        val typeCount = typeIds.size
        appendPlaceholders(builder, typeCount)
        builder.append(") ")
        val sql = builder.toString()
        val statement = RoomSQLiteQuery.acquire(sql, typeCount + statusCount)
        var statusIndex = 1
        for (statusId in statusIds) {
            statement.bindLong(statusIndex, statusId.toInt().toLong())
            statusIndex++
        }
        var typeIndex = statusCount + 1
        for (typeId in typeIds) {
            statement.bindLong(typeIndex, typeId.toInt().toLong())
            typeIndex++
        }
        return RxRoom.createSingle(object : Callable<List<Long>> {
            override fun call(): List<Long> {
                val cursor = query(db, statement, false, null)
                try {
                    // Pre-sizes the list with the cursor's row count, so it does not grow while
                    // rows are added.
                    val result = ArrayList<Long>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(cursor.getLong(0))
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Looks up the progress row for one job and pairs it with that job, using the same two-pass
     * lookup as getFirstByStatusAndType. The Maybe is empty when the job has no progress row.
     */
    override fun getByJobId(jobId: Long): Maybe<BackgroundJobInfo> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM background_job_progress WHERE job_id = ? LIMIT 1", 1)
        statement.bindLong(1, jobId)
        return Maybe.fromCallable(object : Callable<BackgroundJobInfo?> {
            override fun call(): BackgroundJobInfo? {
                db.beginTransaction()
                try {
                    var result: BackgroundJobInfo? = null
                    val cursor = query(db, statement, true, null)
                    try {
                        val idIndex = getColumnIndexOrThrow(cursor, "id")
                        val jobIdIndex = getColumnIndexOrThrow(cursor, "job_id")
                        val typeIdIndex = getColumnIndexOrThrow(cursor, "type_id")
                        val statusIdIndex = getColumnIndexOrThrow(cursor, "status_id")
                        val jobs = LongSparseArray<BackgroundJobDatabaseEntity?>()
                        while (cursor.moveToNext()) {
                            jobs.put(cursor.getLong(jobIdIndex), null)
                        }
                        cursor.moveToPosition(-1)
                        fetchJobs(jobs)
                        // With LIMIT 1, at most one row exists, so moveToFirst decides between an
                        // empty Maybe and a result.
                        if (cursor.moveToFirst()) {
                            val progress = BackgroundJobProgressDatabaseEntity(
                                cursor.getLong(idIndex),
                                cursor.getLong(jobIdIndex),
                                cursor.getInt(typeIdIndex),
                                cursor.getInt(statusIdIndex)
                            )
                            val job = jobs.get(cursor.getLong(jobIdIndex))
                                ?: throw IllegalStateException("Relationship item 'job' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'job_id' and entityColumn named 'id'.")
                            result = BackgroundJobInfo(job, progress)
                        }
                        db.setTransactionSuccessful()
                    } finally {
                        cursor.close()
                    }
                    return result
                } finally {
                    db.endTransaction()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Returns every matching progress row with its job. One fetchJobs call loads all distinct jobs
     * first, so the number of job queries does not grow with the number of rows, except for the
     * batching done inside fetchJobs.
     */
    override fun getAllByStatusAndType(statusIds: List<Number>, typeIds: List<Number>): Single<List<BackgroundJobInfo>> {
        val builder = newStringBuilder()
        builder.append("SELECT * FROM background_job_progress WHERE status_id IN (")
        val statusCount = statusIds.size
        appendPlaceholders(builder, statusCount)
        builder.append(") AND type_id IN (")
        val typeCount = typeIds.size
        appendPlaceholders(builder, typeCount)
        builder.append(")")
        val sql = builder.toString()
        val statement = RoomSQLiteQuery.acquire(sql, typeCount + statusCount)
        var statusIndex = 1
        for (statusId in statusIds) {
            statement.bindLong(statusIndex, statusId.toInt().toLong())
            statusIndex++
        }
        var typeIndex = statusCount + 1
        for (typeId in typeIds) {
            statement.bindLong(typeIndex, typeId.toInt().toLong())
            typeIndex++
        }
        return RxRoom.createSingle(object : Callable<List<BackgroundJobInfo>> {
            override fun call(): List<BackgroundJobInfo> {
                db.beginTransaction()
                try {
                    val cursor = query(db, statement, true, null)
                    try {
                        val idIndex = getColumnIndexOrThrow(cursor, "id")
                        val jobIdIndex = getColumnIndexOrThrow(cursor, "job_id")
                        val typeIdIndex = getColumnIndexOrThrow(cursor, "type_id")
                        val statusIdIndex = getColumnIndexOrThrow(cursor, "status_id")
                        val jobs = LongSparseArray<BackgroundJobDatabaseEntity?>()
                        while (cursor.moveToNext()) {
                            jobs.put(cursor.getLong(jobIdIndex), null)
                        }
                        cursor.moveToPosition(-1)
                        fetchJobs(jobs)
                        // Sized from the row count. An empty result returns an empty list, not an
                        // error.
                        val result = ArrayList<BackgroundJobInfo>(cursor.count)
                        while (cursor.moveToNext()) {
                            val progress = BackgroundJobProgressDatabaseEntity(
                                cursor.getLong(idIndex),
                                cursor.getLong(jobIdIndex),
                                cursor.getInt(typeIdIndex),
                                cursor.getInt(statusIdIndex)
                            )
                            // If any row's job is missing, the whole Single fails instead of
                            // skipping that row.
                            val job = jobs.get(cursor.getLong(jobIdIndex))
                                ?: throw IllegalStateException("Relationship item 'job' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'job_id' and entityColumn named 'id'.")
                            result.add(BackgroundJobInfo(job, progress))
                        }
                        db.setTransactionSuccessful()
                        // Returned inside the inner try, so the cursor is closed and the
                        // transaction ended by the finally blocks after the commit mark.
                        return result
                    } finally {
                        cursor.close()
                    }
                } finally {
                    db.endTransaction()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Sums background_job.length over jobs whose progress matches both lists. For example, lengths
     * 100 and 250 give 350. Each matching progress row adds its job's length once.
     */
    override fun getTotalLengthByStatusAndType(statusIds: List<Number>, typeIds: List<Number>): Single<Long> {
        val builder = newStringBuilder()
        // IFNULL turns the NULL that SUM gives for no matching rows into 0, so an empty match
        // returns 0 instead of failing.
        builder.append("SELECT IFNULL(SUM(J.length), 0) FROM background_job J LEFT JOIN background_job_progress P ON J.id = P.job_id WHERE P.status_id IN (")
        val statusCount = statusIds.size
        appendPlaceholders(builder, statusCount)
        builder.append(") AND P.type_id IN (")
        val typeCount = typeIds.size
        appendPlaceholders(builder, typeCount)
        builder.append(")")
        val sql = builder.toString()
        val statement = RoomSQLiteQuery.acquire(sql, typeCount + statusCount)
        var statusIndex = 1
        for (statusId in statusIds) {
            statement.bindLong(statusIndex, statusId.toInt().toLong())
            statusIndex++
        }
        var typeIndex = statusCount + 1
        for (typeId in typeIds) {
            statement.bindLong(typeIndex, typeId.toInt().toLong())
            typeIndex++
        }
        return RxRoom.createSingle(object : Callable<Long> {
            override fun call(): Long {
                val cursor = query(db, statement, false, null)
                try {
                    var result: Long? = null
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getLong(0)
                    }
                    if (result == null) {
                        throw EmptyResultSetException("Query returned empty result set: " + statement.sql)
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Reports whether any progress row has a type in typeIds. The EXISTS subquery always yields a
     * single 0 or 1.
     */
    override fun existsByType(typeIds: List<Number>): Single<Boolean> {
        val builder = newStringBuilder()
        builder.append("SELECT EXISTS (SELECT 1 FROM background_job_progress WHERE type_id IN (")
        val typeCount = typeIds.size
        appendPlaceholders(builder, typeCount)
        builder.append("))")
        val sql = builder.toString()
        val statement = RoomSQLiteQuery.acquire(sql, typeCount)
        var typeIndex = 1
        for (typeId in typeIds) {
            statement.bindLong(typeIndex, typeId.toInt().toLong())
            typeIndex++
        }
        return RxRoom.createSingle(object : Callable<Boolean> {
            override fun call(): Boolean {
                val cursor = query(db, statement, false, null)
                try {
                    var result: Boolean? = null
                    if (cursor.moveToFirst()) {
                        // Reads the column as nullable, so a NULL falls through to the
                        // EmptyResultSetException below instead of becoming false.
                        val value: Int? = if (cursor.isNull(0)) null else cursor.getInt(0)
                        if (value != null) {
                            // Any non-zero value maps to true; EXISTS only produces 1 for a match.
                            result = value != 0
                        }
                    }
                    if (result == null) {
                        throw EmptyResultSetException("Query returned empty result set: " + statement.sql)
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Reports whether a progress row matches both a status in statusIds and a type in typeIds.
     */
    override fun existsByStatusAndType(statusIds: List<Number>, typeIds: List<Number>): Single<Boolean> {
        val builder = newStringBuilder()
        builder.append("SELECT EXISTS (SELECT 1 FROM background_job_progress WHERE status_id IN (")
        val statusCount = statusIds.size
        appendPlaceholders(builder, statusCount)
        builder.append(") AND type_id IN (")
        val typeCount = typeIds.size
        appendPlaceholders(builder, typeCount)
        builder.append("))")
        val sql = builder.toString()
        val statement = RoomSQLiteQuery.acquire(sql, typeCount + statusCount)
        var statusIndex = 1
        for (statusId in statusIds) {
            statement.bindLong(statusIndex, statusId.toInt().toLong())
            statusIndex++
        }
        var typeIndex = statusCount + 1
        for (typeId in typeIds) {
            statement.bindLong(typeIndex, typeId.toInt().toLong())
            typeIndex++
        }
        return RxRoom.createSingle(object : Callable<Boolean> {
            override fun call(): Boolean {
                val cursor = query(db, statement, false, null)
                try {
                    var result: Boolean? = null
                    if (cursor.moveToFirst()) {
                        val value: Int? = if (cursor.isNull(0)) null else cursor.getInt(0)
                        if (value != null) {
                            result = value != 0
                        }
                    }
                    if (result == null) {
                        throw EmptyResultSetException("Query returned empty result set: " + statement.sql)
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Runs exactly the same SQL and binding as existsByStatusAndType and returns the same Boolean.
     */
    override fun hasJobsWithStatusAndType(statusIds: List<Number>, typeIds: List<Number>): Single<Boolean> {
        val builder = newStringBuilder()
        builder.append("SELECT EXISTS (SELECT 1 FROM background_job_progress WHERE status_id IN (")
        val statusCount = statusIds.size
        appendPlaceholders(builder, statusCount)
        builder.append(") AND type_id IN (")
        val typeCount = typeIds.size
        appendPlaceholders(builder, typeCount)
        builder.append("))")
        val sql = builder.toString()
        val statement = RoomSQLiteQuery.acquire(sql, typeCount + statusCount)
        var statusIndex = 1
        for (statusId in statusIds) {
            statement.bindLong(statusIndex, statusId.toInt().toLong())
            statusIndex++
        }
        var typeIndex = statusCount + 1
        for (typeId in typeIds) {
            statement.bindLong(typeIndex, typeId.toInt().toLong())
            typeIndex++
        }
        return RxRoom.createSingle(object : Callable<Boolean> {
            override fun call(): Boolean {
                val cursor = query(db, statement, false, null)
                try {
                    var result: Boolean? = null
                    if (cursor.moveToFirst()) {
                        val value: Int? = if (cursor.isNull(0)) null else cursor.getInt(0)
                        if (value != null) {
                            result = value != 0
                        }
                    }
                    if (result == null) {
                        throw EmptyResultSetException("Query returned empty result set: " + statement.sql)
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    // Loads the jobs whose ids are the keys of the given map into that map.
    private fun fetchJobs(jobs: LongSparseArray<BackgroundJobDatabaseEntity?>) {
        // Fills a map whose keys are job ids with the matching background_job rows. Keys with no
        // matching row keep their null value, and an empty map needs no query.
        if (jobs.isEmpty()) {
            return
        }
        // Above 999 keys, the map is split into smaller batches that each re-enter this method.
        // Their results are copied back into the original map, which keeps every IN list within
        // SQLite's long-standing default limit on bound parameters.
        if (jobs.size() > 999) {
            recursiveFetchLongSparseArray(jobs, false) {
                fetchJobs(it)
            }
            return
        }
        val builder = newStringBuilder()
        // The column order here fixes the cursor positions 0 to 4 that the entity constructor
        // below reads by index.
        builder.append("SELECT `id`,`uri`,`parent_uri`,`upload_dir_path`,`length` FROM `background_job` WHERE `id` IN (")
        val count = jobs.size()
        appendPlaceholders(builder, count)
        builder.append(")")
        val sql = builder.toString()
        val statement = RoomSQLiteQuery.acquire(sql, count)
        var argIndex = 1
        // Binds keys in the map's own key order; keyAt(i) is the i-th key, and argument positions
        // start at 1.
        for (i in 0 until jobs.size()) {
            statement.bindLong(argIndex, jobs.keyAt(i))
            argIndex++
        }
        val cursor = query(db, statement, false, null)
        try {
            val idIndex = getColumnIndex(cursor, "id")
            // Without an id column no row can be matched, so the keys keep their null values and
            // callers then throw on the first row they map.
            if (idIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIndex)
                // Only ids that were requested are stored, so the map never gains keys the caller
                // did not ask for.
                if (jobs.containsKey(id)) {
                    // Builds the job from fixed column positions. parent_uri is the only column
                    // read as nullable.
                    val entity = BackgroundJobDatabaseEntity(
                        cursor.getLong(0),
                        cursor.getString(1),
                        if (cursor.isNull(2)) null else cursor.getString(2),
                        cursor.getString(3),
                        cursor.getLong(4)
                    )
                    jobs.put(id, entity)
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Binds a BackgroundJobDatabaseEntity to five positional parameters for an INSERT OR REPLACE
     * into background_job. The id is bound as given, with no conversion of 0.
     */
    class BackgroundJobInsertAdapter(db: RoomDatabase) : EntityInsertionAdapter<BackgroundJobDatabaseEntity>(db) {

        override fun bind(statement: SupportSQLiteStatement, entity: BackgroundJobDatabaseEntity) {
            statement.let {
                it.bindLong(1, entity.id)
                it.bindString(2, entity.uri)

                // A null parentUri skips apply, so the elvis branch binds SQL NULL at position 3.
                entity.parentUri?.apply {
                    it.bindString(3, this)
                } ?: it.bindNull(3)

                it.bindString(4, entity.uploadDirPath)
                it.bindLong(5, entity.length)
            }
        }

        /**
         * Column order in this SQL must match the bind positions 1 to 5 above.
         */
        override fun createQuery(): String = "INSERT OR REPLACE INTO `background_job` (`id`,`uri`,`parent_uri`," +
                "`upload_dir_path`,`length`) VALUES (?,?,?,?,?)"
    }

    /**
     * Binds a progress entity to a four-column INSERT OR REPLACE into background_job_progress.
     */
    class BackgroundJobProgressInsertAdapter(db: RoomDatabase) : EntityInsertionAdapter<BackgroundJobProgressDatabaseEntity>(db) {

        override fun bind(statement: SupportSQLiteStatement, entity: BackgroundJobProgressDatabaseEntity) {
            statement.let {
                it.bindLong(1, entity.id)
                it.bindLong(2, entity.jobId)
                it.bindLong(3, entity.typeId.toLong())
                it.bindLong(4, entity.statusId.toLong())
            }
        }

        /**
         * nullif(?, 0) sends NULL instead of an id of 0, so 0 means "no id given"; any other id
         * replaces the row holding that id.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `background_job_progress` (`id`,`job_id`,`type_id`,`status_id`) VALUES (nullif(?, 0),?,?,?)"
    }

    /**
     * Updates a progress row by its id. The id is bound at position 1 for the SET and again at
     * position 5 for the WHERE, so the key itself is left unchanged.
     */
    class BackgroundJobProgressUpdateAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<BackgroundJobProgressDatabaseEntity>(db) {

        override fun bind(statement: SupportSQLiteStatement, entity: BackgroundJobProgressDatabaseEntity) {
            statement.let {
                it.bindLong(1, entity.id)
                it.bindLong(2, entity.jobId)
                it.bindLong(3, entity.typeId.toLong())
                it.bindLong(4, entity.statusId.toLong())
                it.bindLong(5, entity.id)
            }
        }

        /**
         * OR ABORT makes a constraint violation fail this statement; that failure ends the
         * enclosing transaction in updateProgress without a commit.
         */
        override fun createQuery(): String =
            "UPDATE OR ABORT `background_job_progress` SET `id` = ?,`job_id` = ?,`type_id` = ?,`status_id` = ? WHERE `id` = ?"
    }

    /**
     * Room shares one compiled instance of this statement through acquire and release, as used in
     * updateJobProgressStatus.
     */
    class UpdateProgressStatusByJobIdStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {

        public override fun createQuery(): String = "UPDATE background_job_progress SET status_id = ? WHERE job_id = ?"
    }

    /**
     * Builds and runs the status update behind updateStatus. It compiles a new statement on each
     * call, with no pooling.
     */
    class UpdateStatusByStatusAndTypeCallable(
        private val statusIds: List<Number>,
        private val typeIds: List<Number>,
        private val dao: BackgroundJobProgressDao,
        private val newStatus: Int
    ) : Callable<Void?> {

        override fun call(): Void? {
            val builder = newStringBuilder()
            builder.append("UPDATE background_job_progress SET status_id = ")
            builder.append("?")
            builder.append(" WHERE status_id IN (")
            val statusCount = statusIds.size
            appendPlaceholders(builder, statusCount)
            builder.append(") AND type_id IN (")
            appendPlaceholders(builder, typeIds.size)
            builder.append(")")
            val query = builder.toString()
            val statement = dao.db.compileStatement(query)
            // Position 1 is the new status. For example, statusIds [3,4] and typeIds [7] bind 3 at
            // 2, 4 at 3 and 7 at 4.
            statement.bindLong(1, newStatus.toLong())
            var statusIndex = 2
            for (statusId in statusIds) {
                statement.bindLong(statusIndex, statusId.toInt().toLong())
                statusIndex++
            }
            // Offset by 2 because position 1 holds newStatus and the statuses occupy the next
            // statusCount positions.
            var typeIndex = statusCount + 2
            for (typeId in typeIds) {
                statement.bindLong(typeIndex, typeId.toInt().toLong())
                typeIndex++
            }
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
            return null
        }
    }

    /**
     * Same update as UpdateStatusByStatusAndTypeCallable, but the type list comes first in both
     * the SQL and the binding order. Swapping the constructor's first two lists would swap which
     * ids are read as types and which as statuses.
     */
    class UpdateStatusByTypeAndStatusCallable(
        private val typesId: List<Number>,
        private val statusIds: List<Number>,
        private val dao: BackgroundJobProgressDao,
        private val newStatus: Int
    ) : Callable<Void?> {

        override fun call(): Void? {
            val builder = newStringBuilder()
            builder.append("UPDATE background_job_progress SET status_id = ")
            builder.append("?")
            builder.append(" WHERE type_id IN (")
            val typeCount = typesId.size
            appendPlaceholders(builder, typeCount)
            builder.append(") AND status_id IN (")
            appendPlaceholders(builder, statusIds.size)
            builder.append(")")
            val query = builder.toString()
            val statement = dao.db.compileStatement(query)
            statement.bindLong(1, newStatus.toLong())
            var typeIndex = 2
            for (typeId in typesId) {
                statement.bindLong(typeIndex, typeId.toInt().toLong())
                typeIndex++
            }
            // Statuses start after newStatus and the typeCount type placeholders; for example, two
            // types put the first status at position 4.
            var statusIndex = typeCount + 2
            for (statusId in statusIds) {
                statement.bindLong(statusIndex, statusId.toInt().toLong())
                statusIndex++
            }
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
            return null
        }
    }

    /**
     * Deletes background_job rows whose ids are in the list, in one transaction. An id that has no
     * row is ignored by the DELETE.
     */
    class DeleteJobsByIdsCallable(
        private val ids: List<Number>,
        private val dao: BackgroundJobProgressDao
    ) : Callable<Void?> {

        override fun call(): Void? {
            val builder = newStringBuilder()
            builder.append("DELETE FROM background_job WHERE id IN ( ")
            appendPlaceholders(builder, ids.size)
            builder.append(" )")
            val query = builder.toString()
            val statement = dao.db.compileStatement(query)
            var index = 1
            for (id in ids) {
                // Uses toLong, so large ids keep their full 64-bit value here.
                statement.bindLong(index, id.toLong())
                index++
            }
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
            return null
        }
    }

    /**
     * Deletes jobs chosen by a subquery over their progress and progress_info rows, where
     * statusIds lists the statuses to exclude and typeIds the types to include.
     */
    class DeleteUnusedJobsCallable(
        private val statusIds: List<Number>,
        private val typeIds: List<Number>,
        private val dao: BackgroundJobProgressDao
    ) : Callable<Void?> {

        override fun call(): Void? {
            val builder = newStringBuilder()
            // jobs that still have a target file path in background_job_progress_info are kept
            builder.append("DELETE FROM background_job WHERE id IN (     SELECT J.id FROM background_job J     LEFT JOIN background_job_progress P ON J.id = P.job_id     LEFT JOIN background_job_progress_info O ON J.id = O.job_id    WHERE P.status_id NOT IN (")
            val statusCount = statusIds.size
            appendPlaceholders(builder, statusCount)
            builder.append(") AND P.type_id IN (")
            appendPlaceholders(builder, typeIds.size)
            builder.append(") AND O.target_file_path IS NULL)")
            val query = builder.toString()
            val statement = dao.db.compileStatement(query)
            // The NOT IN statuses take positions 1 to statusCount, and the types follow at
            // statusCount + 1.
            var statusIndex = 1
            for (statusId in statusIds) {
                statement.bindLong(statusIndex, statusId.toInt().toLong())
                statusIndex++
            }
            var typeIndex = statusCount + 1
            for (typeId in typeIds) {
                statement.bindLong(typeIndex, typeId.toInt().toLong())
                typeIndex++
            }
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
            return null
        }
    }

    /**
     * No type converters are needed, because every column is bound and read as a long, an int or a
     * string directly.
     */
    companion object {
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
