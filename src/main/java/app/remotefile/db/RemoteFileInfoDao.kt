/*
 * Room data access object for the remote_file_infos table, offering lookups by path, by parent
 * dirPath and name, or by jobId, plus raw caller-built queries and deletes. Single, Maybe,
 * Observable and PagingSource wrappers let callers run the reads off the main thread or watch for
 * changes. applyChanges runs deletes, then inserts, then updates inside one transaction, so a
 * failure in any step rolls back the whole batch.
 */
package app.remotefile.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity
import androidx.paging.PagingSource
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

@Dao
abstract class RemoteFileInfoDao {

    /**
     * The default conflict strategy aborts, so a duplicate key throws. The returned Long is the
     * new rowid.
     */
    @Insert
    abstract fun insert(item: RemoteFileInfoDatabaseEntity): Long

    /**
     * With REPLACE, a row that clashes on a unique or primary key is removed and the new row is
     * written in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(vararg items: RemoteFileInfoDatabaseEntity)

    @Update
    abstract fun updateAll(vararg items: RemoteFileInfoDatabaseEntity)

    /**
     * Empties the whole table.
     */
    @Query("DELETE FROM remote_file_infos")
    abstract fun deleteAll()

    @Query("DELETE FROM remote_file_infos")
    abstract fun clearAll()

    @Query("DELETE FROM remote_file_infos WHERE path = :path")
    abstract fun deleteByPath(path: String)

    /**
     * Matches only descendants: for "/a" the prefix is "/a/", so "/ab" and "/a" itself are kept.
     */
    @Query("DELETE FROM remote_file_infos WHERE substr(path, 1, length(:path) + 1) = :path || '/'")
    abstract fun deleteChildrenByPath(path: String)

    /**
     * LIMIT 1 caps the list at zero or one entity. When no row matches, the Single emits an empty
     * list rather than an error.
     */
    @Query("SELECT * FROM remote_file_infos WHERE jobId = :jobId LIMIT 1")
    abstract fun findByJobId(jobId: Long): Single<List<RemoteFileInfoDatabaseEntity>>

    /**
     * Completes empty, without an error, when no row has this jobId.
     */
    @Query("SELECT * FROM remote_file_infos WHERE jobId = :jobId LIMIT 1")
    abstract fun findOptionalByJobId(jobId: Long): Maybe<RemoteFileInfoDatabaseEntity>

    @Query("SELECT * FROM remote_file_infos")
    abstract fun getAll(): Single<List<RemoteFileInfoDatabaseEntity>>

    /**
     * The caller builds the full SQL, so Room cannot check it at compile time.
     */
    @RawQuery
    abstract fun findByKey(query: SupportSQLiteQuery): Single<List<RemoteFileInfoDatabaseEntity>>

    /**
     * observedEntities lets the PagingSource invalidate whenever remote_file_infos changes.
     */
    @RawQuery(observedEntities = [RemoteFileInfoDatabaseEntity::class])
    abstract fun findOneByKey(query: SupportSQLiteQuery): PagingSource<Int, RemoteFileInfoDatabaseEntity>

    @RawQuery
    abstract fun observeByKey(query: SupportSQLiteQuery): Single<Int>

    @Query("SELECT * FROM remote_file_infos WHERE jobId = :jobId AND path = :path LIMIT 1")
    abstract fun findByJobIdAndPath(jobId: Long, path: String): Single<List<RemoteFileInfoDatabaseEntity>>

    @Query("SELECT * FROM remote_file_infos WHERE path = :path LIMIT 1")
    abstract fun findOptionalByPath(path: String): Maybe<RemoteFileInfoDatabaseEntity>

    @Query("SELECT * FROM remote_file_infos WHERE path = :path LIMIT 1")
    abstract fun observeByPath(path: String): Observable<Long>

    @Query("SELECT * FROM remote_file_infos WHERE dirPath = :path LIMIT 1")
    abstract fun observeByParent(path: String): Observable<RemoteFileInfoDatabaseEntity>

    /**
     * Room makes this Single fail with EmptyResultSetException when no row matches.
     */
    @Query("SELECT * FROM remote_file_infos WHERE dirPath = :dirPath AND name = :name LIMIT 1")
    abstract fun findByPathAndName(dirPath: String, name: String): Single<RemoteFileInfoDatabaseEntity>

    /**
     * When name is null, the SQL comparison name = NULL is never true, so this Maybe completes
     * empty.
     */
    @Query("SELECT * FROM remote_file_infos WHERE dirPath = :dirPath AND name = :name LIMIT 1")
    abstract fun findOptionalByPathAndName(dirPath: String, name: String?): Maybe<RemoteFileInfoDatabaseEntity>

    @Query("SELECT * FROM remote_file_infos WHERE dirPath = :path AND name = :name LIMIT 1")
    abstract fun observeByPathAndName(path: String, name: String?): Observable<List<RemoteFileInfoDatabaseEntity>>

    @Query("SELECT * FROM remote_file_infos WHERE path = :uploadDir LIMIT 1")
    abstract fun findOptionalByUploadDir(uploadDir: String): Maybe<Long>

    @Transaction
    open fun applyChanges(
        entitiesToDelete: List<RemoteFileInfoDatabaseEntity>,
        entitiesToInsert: List<RemoteFileInfoDatabaseEntity>,
        entitiesToUpdate: List<RemoteFileInfoDatabaseEntity>
    ) {
        // Each deleted entry takes its subtree with it. For path /a, rows /a/b and /a/b/c are
        // removed first, then /a itself.
        entitiesToDelete.forEach {
            deleteChildrenByPath(it.path)
            deleteByPath(it.path)
        }

        // Empty lists are skipped, so the vararg methods are only called with at least one item.
        if (entitiesToInsert.isNotEmpty()) {
            val array = entitiesToInsert.toTypedArray()
            insertAll(*array)
        }

        // Updates run after inserts, so an entity that appears in both lists ends up with the
        // values from the update.
        if (entitiesToUpdate.isNotEmpty()) {
            val array = entitiesToUpdate.toTypedArray()
            updateAll(*array)
        }
    }
}
