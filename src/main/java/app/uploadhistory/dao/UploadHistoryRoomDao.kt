/*
 * Room DAO for the UploadHistoryFile table, exposing RxJava types: reads stream lists or a count,
 * and writes complete without a value.
 */
package app.uploadhistory.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDatabaseEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

@Dao
interface UploadHistoryRoomDao {

    /**
     * Each column is aliased to an entity property of the same name, and the Observable emits the
     * full list again whenever the table changes.
     */
    @Query("select `UploadHistoryFile`.`id` AS `id`, `UploadHistoryFile`.`path` AS `path`, `UploadHistoryFile`.`name` AS `name`, `UploadHistoryFile`.`date` AS `date` from UploadHistoryFile")
    fun observeAll(): Observable<List<UploadHistoryDatabaseEntity>>

    /**
     * A row whose primary key already exists is overwritten rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<UploadHistoryDatabaseEntity>): Completable

    /**
     * Matches the row by the entity's primary key.
     */
    @Delete
    fun delete(entity: UploadHistoryDatabaseEntity): Completable

    @Query("delete from UploadHistoryFile")
    fun deleteAll(): Completable

    /**
     * Together with deleteOldest, this count lets callers trim the table; a deleteOldest limit of
     * 0 removes nothing, and one above the count empties it.
     */
    @Query("select count(*) from UploadHistoryFile")
    fun getCount(): Single<Long>

    // Removes the given number of entries with the lowest ids
    @Query("delete from UploadHistoryFile where id in (select id from UploadHistoryFile order by id asc limit :limit)")
    fun deleteOldest(limit: Long): Completable
}
